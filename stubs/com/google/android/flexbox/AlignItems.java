package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's AlignItems: how items sit across a line.
 */
public final class AlignItems {

    /** Items are stretched to the height of the tallest item in their line. */
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
