package dji.common.util;

import dji.common.error.DJIError;

/**
 * Stand-in for the DJI Mobile SDK's CommonCallbacks: the callbacks its commands answer through.
 */
public final class CommonCallbacks {

    private CommonCallbacks() {
    }

    /** Told how a command went: error is null when the aircraft took the command. */
    public interface CompletionCallback {
        void onResult(DJIError error);
    }
}
