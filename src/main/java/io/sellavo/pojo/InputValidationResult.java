package io.sellavo.pojo;

import android.support.annotation.Nullable;

/**
 * Outcome of checking one input field: whether it is valid, the message to show when it is not,
 * and whether it differs from its original value.
 */
public class InputValidationResult {

    private final boolean isValid;

    @Nullable
    private final String errorMessage;

    private final boolean hasChanged;

    public InputValidationResult(boolean isValid, @Nullable String errorMessage) {
        this(isValid, errorMessage, false);
    }

    public InputValidationResult(boolean isValid, @Nullable String errorMessage, boolean hasChanged) {
        this.isValid = isValid;
        this.errorMessage = errorMessage;
        this.hasChanged = hasChanged;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Null when the input is valid.
     */
    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasChanged() {
        return hasChanged;
    }
}
