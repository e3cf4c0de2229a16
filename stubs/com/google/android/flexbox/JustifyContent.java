package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's JustifyContent: how a line's free space is shared along the main axis.
 */
public final class JustifyContent {

    /** Items packed at the start of the line. */
    public static final int FLEX_START = 0;
    /** First item at the start, last at the end, free space shared evenly between items. */
    public static final int SPACE_BETWEEN = 3;

    private JustifyContent() {
    }
}
