package io.sellavo.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Bottom navigation helpers.
 */
public class BottomNavigationViewHelper {

    private BottomNavigationViewHelper() {
    }

    /**
     * Turns off the shifting style the view uses for more than three items: every item keeps its
     * label and its place when selected.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
