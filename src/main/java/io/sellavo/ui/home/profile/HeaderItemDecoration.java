package io.sellavo.ui.home.profile;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the header of the topmost visible item's group over the list. When the next group's header
 * reaches it, the current one is pushed up.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private StickyHeaderInterface mListener;
    private int mStickyHeaderHeight;

    public HeaderItemDecoration(RecyclerView recyclerView, @NonNull StickyHeaderInterface listener) {
        mListener = listener;

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // Touches within the sticky header's height are taken here so they do not reach
                // the row drawn beneath it. mStickyHeaderHeight stays 0 until the first header is
                // measured.
                if (event.getY() <= mStickyHeaderHeight) {
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent event) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Index 0 is the topmost attached child, so an empty list draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child that is being removed or is not yet bound has no adapter position, so no header
        // can be chosen for it.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // A header view is bound and measured again on every frame. Its bottom edge is the line
        // where the next header makes contact.
        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        fixLayoutSize(parent, currentHeader);
        View childInContact = getChildInContact(parent, currentHeader.getBottom());
        if (childInContact == null) {
            return;
        }

        // If the child at the contact line is itself a header, the current header is pushed up
        // instead of drawn in place.
        if (mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(canvas, currentHeader, childInContact);
            return;
        }

        drawHeader(canvas, currentHeader);
    }

    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerPosition = mListener.getHeaderPositionForItem(itemPosition);
        return mListener.onBindViewHolder(parent, headerPosition);
    }

    private void drawHeader(Canvas c, View currentHeader) {
        c.save();
        c.translate(0, 0);
        currentHeader.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas canvas, View currentHeader, View nextHeader) {
        canvas.save();
        // This offset puts the current header's bottom on the next header's top. For example, a
        // next top of 30 and a height of 48 translate by -18, so the header is drawn partly above
        // the list.
        canvas.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the first child whose vertical span covers contactPoint, with the top inclusive and
     * the bottom exclusive. Returns null if no child does.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    /**
     * The header view is never attached to the list, so it is measured here by hand: full list
     * width minus horizontal padding, with unbounded height.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidth, childHeight);

        // The assignment inside the call keeps the touch interception height in step with the last
        // measured header.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {

        /**
         * This method gets called by {@link HeaderItemDecoration} to fetch the position of the header
         * item in the adapter that is used for (represents) item at specified position.
         *
         * @param itemPosition int. Adapter's position of the item for which to do the search of
         *                     the position of the header item.
         * @return int. Position of the header item in the adapter.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * This method gets called by {@link HeaderItemDecoration} to get ViewHolder object you need
         * to inflate and bind holder object to return it to decoration for rendering.
         * <p>
         * Any additional decoration should be done at this point.
         *
         * @param parent        ViewGroup: RecyclerView in this case.
         * @param headerPosition int. Position of the header item in the adapter.
         */
        View onBindViewHolder(ViewGroup parent, int headerPosition);

        /***
         * This method gets called by {@link HeaderItemDecoration} to get information if a
         * given RecyclerView element at [position] is header
         *
         * @param position int. Position of the item in the adapter
         */
        boolean isHeader(int position);
    }
}
