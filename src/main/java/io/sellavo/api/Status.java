/*
 * Tells whether a result succeeded, failed, or is still loading.
 */
package io.sellavo.api;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
