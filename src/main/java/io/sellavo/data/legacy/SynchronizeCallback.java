/*
 * Reports the end of a sync, either as a string and an integer or as the exception that made it
 * fail.
 */
package io.sellavo.data.legacy;

public interface SynchronizeCallback {
    void onSyncDone(String s, int i);

    void onFail(Exception e);
}
