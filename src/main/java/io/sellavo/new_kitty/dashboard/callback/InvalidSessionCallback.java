/*
 * Declares one no-argument callback, onInvalidSession, for implementers to handle.
 */
package io.sellavo.new_kitty.dashboard.callback;

public interface InvalidSessionCallback {
    void onInvalidSession();
}
