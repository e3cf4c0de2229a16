package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexDirection: the main axis items are laid out along. ROW lays them
 * out left to right.
 */
public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
