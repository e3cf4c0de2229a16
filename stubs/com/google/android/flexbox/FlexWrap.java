package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexWrap: whether items that do not fit on a line move to a new line.
 */
public final class FlexWrap {

    /** An item that does not fit starts a new line. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
