package io.sellavo.commons.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableBoundsUtil {

    /**
     * Check if right drawable is touched.
     * @param x touch event range.
     * @param view TextView to get right view on screen.
     * @param rightDrawable drawable object of right side.
     * @return true if touched, otherwise false.
     */
    public static boolean isTouched(float x, View view, Drawable rightDrawable) {
        boolean touched = false;
        if (rightDrawable == null) {
            return false;
        }

        // The drawable is taken as flush with the view's right edge; x must fall in [right -
        // width, right).
        int bounds = view.getRight() - rightDrawable.getBounds().width();
        if (x >= bounds && x < view.getRight()) {
            touched = true;
        }

        return touched;
    }
}
