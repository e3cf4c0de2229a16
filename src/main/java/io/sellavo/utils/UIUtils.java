/*
 * Static, stateless helpers for views: theme and system dimension lookups, dp/sp/px conversion, a
 * window flag check, title-casing of strings and a support-phone dialog. Most read metrics from
 * the given Context, while the dp and px converters read the system Resources instead.
 */
package io.sellavo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;

public class UIUtils {
    /**
     * Single-attribute array, so index 0 of the styled attributes is actionBarSize.
     */
    private final static int[] RES_IDS_ACTION_BAR_SIZE = new int[]{R.attr.actionBarSize};
    /**
     * Returns the height of the action bar in pixels
     *
     * @param context Who wants to know
     * @return height in pixels
     */
    public static int getToolbarHeight(Context context) {
        // Each null step returns 0 instead of throwing, giving callers a zero height when no theme
        // or attribute is available.
        if (context == null) {
            return 0;
        }
        final Resources.Theme theme = context.getTheme();
        if (theme == null) {
            return 0;
        }
        final TypedArray actionbarArray = theme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE);
        if (actionbarArray == null) {
            return 0;
        }
        final float rawHeight = actionbarArray.getDimension(0, 0);
        // The TypedArray is recycled after reading because the framework pools it; it must not be
        // read after this.
        actionbarArray.recycle();
        return (int) rawHeight;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the framework dimen does not exist, which leaves the result
        // at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isTranslucentStatusBar(Window window) {
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // True only when FLAG_TRANSLUCENT_STATUS is set, whatever other flags are present.
        return (window.getAttributes().flags & bits) == bits;
    }

    public static float getListItemHeight(Context context) {

        TypedValue typedValue = new TypedValue();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Resolving references follows theme indirection down to the dimension, which
        // complexToDimension converts to pixels using the default display's metrics.
        context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);

        return TypedValue.complexToDimension(typedValue.data, displayMetrics);
    }


    public static int convertDpToPixel(float dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // densityDpi/160 is the scale factor: 10 dp at 480 dpi gives 10 × 3 = 30 px, and the cast
        // truncates any fraction.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    public static int convertPixelToDp(int px) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 30 px at density 3.0 gives 10 dp; truncation means 31 px also gives 10.
        return (int) (px / metrics.density);
    }

    public static int convertSpToPixels(float sp, Context context) {
        Resources r = context.getResources();
        // COMPLEX_UNIT_SP applies density and the user's font scale, so the result grows with the
        // font-size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    public static String toTitleCase(final CharSequence str) {
        if(str == null) {
            return null;
        }

        if(str.equals("")) {
            return "";
        }
        // Starting in whitespace mode title-cases the first letter; later letters are lowered
        // unless they follow whitespace, so "hELLO wORLD" becomes "Hello World".
        boolean space = true;
        final StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for(int i = 0; i < len; ++i) {
            final char c = builder.charAt(i);
            if(space) {
                if(!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if(Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    public static String toMethodTitleCase(final CharSequence str) {
        if(str == null) {
            return null;
        }

        if(str.equals("")) {
            return "";
        }
        // Starting outside whitespace mode lowers the first word. With plain spaces removed, "Get
        // user name" becomes "getUserName". Tabs and other whitespace are kept.
        boolean space = false;
        final StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for(int i = 0; i < len; ++i) {
            final char c = builder.charAt(i);
            if(space) {
                if(!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if(Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString().replace(" ", "");
    }

    public static MaterialDialog showCallTheTeamDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .title(R.string.call_the_team)
                .content(R.string.support_phone_number)
                .onAny((dialog, which) -> {
                    // Only a positive button is defined, and its case runs no code.
                    switch (which) {
                        case POSITIVE:
                            break;
                    }
                })
                .positiveText(android.R.string.ok)
                .show();
    }

    public static Point getLocationOnScreen(View view) {
        final int[] ownCoordinates = new int[2];
        view.getLocationOnScreen(ownCoordinates);

        return new Point(ownCoordinates[0], ownCoordinates[1]);
    }
}
