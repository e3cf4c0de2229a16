/*
 * Shows checklist items in a RecyclerView, one row per entity. Each row has a 1-based label, the
 * entity's title, and delete controls whose visibility follows the entity's edit, delete and
 * empty-slot flags. Row taps, delete activation and deletion are passed to the presenter, and the
 * adapter itself only holds the list it receives through update. During a drag, onItemMove
 * reorders that same list in place and notifies the view of the move.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.edit.checklist.main.EditChecklistMainPresenter;
import io.sellavo.entity.ChecklistItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter for the {@link RecyclerView} used in {@link io.sellavo.dashboard.content.assets.edit.checklist.main.EditChecklistMainFragment}.
 */
public class EditChecklistMainAdapter extends RecyclerView.Adapter<EditChecklistMainAdapter.ItemViewHolder>
        implements ChecklistItemDragHelper {
    /**
     * Held by reference: update stores the caller's list as is, and onItemMove swaps elements in
     * it directly.
     */
    private List<ChecklistItemEntity> mChecklistItemEntities;
    private EditChecklistMainPresenter mPresenter;

    public EditChecklistMainAdapter(EditChecklistMainPresenter presenter) {
        mChecklistItemEntities = new ArrayList<>();
        mPresenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_edit_checklist_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final ChecklistItemEntity itemEntity = mChecklistItemEntities.get(position);

        //manage delete option visibility state
        if (itemEntity.isOnDeleteMode() && itemEntity.isOnEditMode()) {
            holder.mButtonDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mButtonDelete.setVisibility(View.GONE);
        }

        //manage activate delete option visibility state
        if (itemEntity.isOnEditMode() && !itemEntity.isEmptySlot()) {
            holder.mImageViewActivateDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewActivateDelete.setVisibility(View.GONE);
        }

        //populate item data
        holder.mTextViewLabel.setText("Item # " + (position + 1));
        holder.mTextViewValue.setText(itemEntity.getTitle());

        //listen for item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not the holder's current
                // adapter position.
                mPresenter.setSelectedItemAndPosition(position);
            }
        });

        //listen for activate delete option
        holder.mImageViewActivateDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the entity before the presenter is told, so the entity
                // already reports delete mode when the presenter reacts.
                itemEntity.setIsOnDeleteMode(true);
                mPresenter.deleteModeOnItemClicked();
            }
        });

        //listen for deleting an item
        holder.mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteChecklistItem(itemEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when update was given null.
        return mChecklistItemEntities != null ? mChecklistItemEntities.size() : 0;
    }

    /**
     * Updates the old list with the new one.
     *
     * @param checklistItemEntities the new list.
     */
    public void update(List<ChecklistItemEntity> checklistItemEntities) {
        // Only the reference is replaced and the RecyclerView is not notified, so the new rows
        // appear only after the caller triggers a refresh.
        mChecklistItemEntities = checklistItemEntities;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves one item by swapping neighbours step by step, which shifts each item in between by
        // one place. Example: with [A, B, C, D] and a move from 1 to 3, the code swaps (1,2) and
        // then (2,3), giving [A, C, D, B]. When both positions are equal, no swap happens and
        // notifyItemMoved still runs.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mChecklistItemEntities, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mChecklistItemEntities, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * A {@link android.support.v7.widget.RecyclerView.ViewHolder} to cache views for
     * {@link EditChecklistMainAdapter}.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View mRootView;

        public TextView mTextViewLabel;
        public TextView mTextViewValue;
        public ImageView mImageViewActivateDelete;
        public Button mButtonDelete;

        /**
         * Looks up the four child views once per inflated row, so binding a row does not search
         * the layout again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            mRootView = itemView;
            mTextViewLabel = (TextView) itemView.findViewById(R.id.text_view_item_edit_checklist_label);
            mTextViewValue = (TextView) itemView.findViewById(R.id.text_view_item_edit_checklist_value);
            mImageViewActivateDelete = (ImageView) itemView.findViewById(R.id.image_view_edit_checklist_activate_delete);
            mButtonDelete = (Button) itemView.findViewById(R.id.button_item_edit_checklist_delete);
        }
    }
}
