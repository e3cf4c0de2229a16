package io.sellavo.dashboard.content.assets.edit.checklist.main.components;

/**
 * Helper for dragging and reordering items in {@link io.sellavo.dashboard.content.assets.edit.checklist.main.components.EditChecklistMainAdapter}.
 */
public interface ChecklistItemDragHelper {
    /**
     * Called on item moved in a new position.
     *
     * @param fromPosition the from adapter position.
     * @param toPosition   the moved adapter position.
     */
    void onItemMove(int fromPosition, int toPosition);
}
