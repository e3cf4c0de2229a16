/*
 * Connects RecyclerView's ItemTouchHelper to a ChecklistItemDragHelper. A long press starts a
 * vertical drag, and each step of the drag is passed on as a pair of from and to adapter positions
 * so the adapter can reorder its data. Swipe gestures are switched off, so the swipe callback
 * never has work to do.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main.components;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * This will be the callback for ItemTouchHelper
 */
public class DragItemAndReorder extends ItemTouchHelper.SimpleCallback {
    private ChecklistItemDragHelper mAdapter;

    /**
     * Constructor
     *
     * @param checklistItemDragHelper Adapter.
     */
    public DragItemAndReorder(ChecklistItemDragHelper checklistItemDragHelper) {
        super(0, ItemTouchHelper.RIGHT);

        this.mAdapter = checklistItemDragHelper;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {

        // Returning true tells ItemTouchHelper the move has been applied, so it keeps dragging
        // from the target position. By then the adapter must have reordered its list and sent the
        // notification.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Returning false means swipe gestures never start, even though getMovementFlags reports
        // START and END as swipe directions.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
