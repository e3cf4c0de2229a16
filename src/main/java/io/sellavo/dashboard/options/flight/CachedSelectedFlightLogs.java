/*
 * Gives holders access to one shared LogFlightPresenter instance.
 */
package io.sellavo.dashboard.options.flight;

public interface CachedSelectedFlightLogs {
    LogFlightPresenter getPresenter();
}
