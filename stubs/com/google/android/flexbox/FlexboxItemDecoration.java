package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for Flexbox's FlexboxItemDecoration: draws a drawable as a divider between items.
 * With VERTICAL the divider is a vertical strip, as wide as the drawable, to the right of each
 * item, which gives the gap between neighbours in a row; otherwise a horizontal strip, as tall as
 * the drawable, also goes below each item. A strip that would fall outside the list is not drawn.
 */
public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 2;
    private static final int HORIZONTAL = 1;
    private static final int BOTH = HORIZONTAL | VERTICAL;

    private Drawable drawable;
    private int orientation = BOTH;

    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.drawable = drawable;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (drawable == null) {
            return;
        }
        if ((orientation & VERTICAL) != 0) {
            outRect.right = Math.max(0, drawable.getIntrinsicWidth());
        }
        if ((orientation & HORIZONTAL) != 0) {
            outRect.bottom = Math.max(0, drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int innerRight = parent.getWidth() - parent.getPaddingRight();
        int innerBottom = parent.getHeight() - parent.getPaddingBottom();
        int width = Math.max(0, drawable.getIntrinsicWidth());
        int height = Math.max(0, drawable.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if ((orientation & VERTICAL) != 0 && width > 0) {
                int left = child.getRight() + lp.rightMargin;
                if (left + width <= innerRight) {
                    drawable.setBounds(left, child.getTop() - lp.topMargin, left + width,
                            child.getBottom() + lp.bottomMargin);
                    drawable.draw(canvas);
                }
            }
            if ((orientation & HORIZONTAL) != 0 && height > 0) {
                int top = child.getBottom() + lp.bottomMargin;
                if (top + height <= innerBottom) {
                    drawable.setBounds(child.getLeft() - lp.leftMargin, top,
                            child.getRight() + lp.rightMargin, top + height);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
