package io.sellavo.utils;

import java.util.concurrent.TimeUnit;

/**
 * Rate limit window for fetches keyed by KEY, kept in milliseconds.
 *
 * @param <KEY> the key type
 */
public class RateLimiter<KEY> {

    private final long timeout;

    public RateLimiter(int timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }
}
