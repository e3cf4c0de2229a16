package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flexbox's FlexboxLayoutManager, for the support RecyclerView: lays items out left
 * to right in lines (FlexDirection.ROW), starting a new line when the next item does not fit the
 * width (FlexWrap.WRAP), shares each line's free space by JustifyContent (FLEX_START or
 * SPACE_BETWEEN) and sizes items across the line by AlignItems (STRETCH to the line's tallest
 * item; otherwise each keeps its own height at the top of the line). The lines scroll
 * vertically. An item's trailing decoration gap on the right may run past the last item of a
 * line, so a gap decoration separates items without pushing the last one of a line onto the next. Every item stays attached, which suits the short
 * lists it is used for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.STRETCH;

    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("Only FlexDirection.ROW is supported");
        }
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }

        int available = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            boolean fits = lineWidth + width - getRightDecorationWidth(child) <= available;
            if (!line.isEmpty() && flexWrap == FlexWrap.WRAP && !fits) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += width;
        }
        lines.add(line);

        contentHeight = 0;
        List<Integer> lineHeights = new ArrayList<>();
        for (List<View> l : lines) {
            int height = 0;
            for (View child : l) {
                height = Math.max(height, outerHeight(child));
            }
            if (alignItems == AlignItems.STRETCH) {
                for (View child : l) {
                    stretch(child, height);
                }
            }
            lineHeights.add(height);
            contentHeight += height;
        }

        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        int top = getPaddingTop() - scrollOffset;
        for (int n = 0; n < lines.size(); n++) {
            List<View> l = lines.get(n);
            int used = 0;
            for (View child : l) {
                used += outerWidth(child);
            }
            used -= getRightDecorationWidth(l.get(l.size() - 1));
            float gap = 0;
            if (justifyContent == JustifyContent.SPACE_BETWEEN && l.size() > 1) {
                gap = Math.max(0, available - used) / (float) (l.size() - 1);
            }
            float left = getPaddingLeft();
            for (View child : l) {
                int width = outerWidth(child);
                int x = Math.round(left);
                layoutDecoratedWithMargins(child, x, top, x + width, top + outerHeight(child));
                left += width + gap;
            }
            top += lineHeights.get(n);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int delta = target - scrollOffset;
        if (delta != 0) {
            offsetChildrenVertical(-delta);
            scrollOffset = target;
        }
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Re-measures the child so that, with its decorations and margins, it is as tall as its line. */
    private void stretch(View child, int lineHeight) {
        if (outerHeight(child) >= lineHeight) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int height = lineHeight - lp.topMargin - lp.bottomMargin
                - getTopDecorationHeight(child) - getBottomDecorationHeight(child);
        child.measure(
                View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }
}
