/*
 * Text view that moves its start compound drawable up so it lines up with the first line of text
 * instead of the view's vertical center. The shift is recomputed on every draw, just before normal
 * TextView drawing.
 */
package io.sellavo.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class DrawableTopLeftTextView extends AppCompatTextView {

    /**
     * Reused by getTextBounds on each draw so no Rect is allocated per frame.
     */
    Rect bounds = new Rect();

    public DrawableTopLeftTextView(Context context) {
        super(context);
    }

    public DrawableTopLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTopLeftTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Empty text, or no start drawable, leaves the drawable where TextView puts it.
        if (!TextUtils.isEmpty(getText())) {
            Drawable start = getCompoundDrawablesRelative()[0];

            if (start != null) {
                Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
                getPaint().getTextBounds(getText().toString(), 0, length(), bounds);

                // Both tops lie above the baseline, so this is the gap between the font's top and
                // the tallest glyph; e.g. font top -30 and bounds.top -22 give 8.
                float textHeight = bounds.top - fontMetricsInt.top;

                // Example: height 100, drawable height 20 and gap 8 give 40 - 4 = 36, so the
                // drawable is shifted up by 36 pixels.
                int trailingSpace = (getHeight() - start.getIntrinsicHeight()) / 2 - Math.round(textHeight) / 2;
                start.setBounds(0, -trailingSpace, start.getIntrinsicWidth(), start.getIntrinsicHeight() - trailingSpace);
            }
        }

        // The bounds are set before super.onDraw so this frame paints the shifted drawable.
        super.onDraw(canvas);
    }
}
