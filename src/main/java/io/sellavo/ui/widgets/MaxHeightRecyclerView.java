package io.sellavo.ui.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Any negative value means no cap.
     */
    private int mMaxHeight = -1;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Example: max 600 with a parent offering 1000 gives AT_MOST 600. An EXACTLY spec at or below
     * the max passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        final int specHeightMode = View.MeasureSpec.getMode(heightSpec);
        final int specHeightSize = View.MeasureSpec.getSize(heightSpec);
        // if max height is defined
        if (mMaxHeight >= 0) {
            // check whether the height is unbounded or larger than the max height
            if (specHeightMode == View.MeasureSpec.UNSPECIFIED || specHeightSize > mMaxHeight) {
                // just use the max height as the new, specific height
                heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Set a specific max height in pixels
     */
    public void setMaxHeight(int maxHeight) {
        // A new layout is requested only when the value actually changes.
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }
}
