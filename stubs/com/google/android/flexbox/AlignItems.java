package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's AlignItems: how items sit across a line.
 */
public final class AlignItems {

    /** Items keep their own height at the top of the line. */
    public static final int FLEX_START = 0;
    /** Items are stretched to the height of the tallest item in their line. */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
