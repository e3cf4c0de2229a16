/*
 * Fills one checklist row with its title, item count, type text and last-used text, and reports a
 * tap on the row to the presenter as the selected checklist. setPresenter has to be called before
 * the first tap; ChecklistAdapter does this as soon as it creates the holder.
 */
package io.sellavo.dashboard.content.assets.view.checklist.components;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistPresenter;
import io.sellavo.entity.ChecklistEntity;

public class ChecklistViewHolder extends ChildViewHolder {

    private ViewAllChecklistPresenter mPresenter;
    private RelativeLayout mLayoutMain;
    private TextView mTextViewChecklistName;
    private TextView mTextViewItemCount;
    private ChecklistEntity mChecklistEntity;
    private TextView mTextViewLastUsed;
    private TextView mTextViewType;

    public ChecklistViewHolder(View itemView) {
        super(itemView);
        mTextViewType = itemView.findViewById(R.id.text_view_item_checklist_item_type);
        mLayoutMain = itemView.findViewById(R.id.layout_main_item_list_available_checklist);
        mTextViewChecklistName = itemView.findViewById(R.id.text_view_item_availabe_checklist_name);
        mTextViewItemCount = itemView.findViewById(R.id.text_view_item_checklist_item_count);
        mTextViewLastUsed = itemView.findViewById(R.id.text_view_item_checklist_item_last_used);
    }


    public void bind(ChecklistEntity checklistEntity) {

        mTextViewChecklistName.setText(checklistEntity.getTitle());
        // Appending "" turns the int into a String; setText with a bare int would be taken as a
        // string resource id.
        mTextViewItemCount.setText(checklistEntity.getChecklistItemEntities().size() + "");
        mTextViewType.setText(checklistEntity.getType().displayValue());

        // The null test comes first, so the equals and contains calls never run on a null value.
        if (checklistEntity.getLastHistory() == null ||
                checklistEntity.getLastHistory().equals("") ||
                checklistEntity.getLastHistory().contains("0000-00-00")) {
            mTextViewLastUsed.setText("New Checklist");
        } else {
            mTextViewLastUsed.setText(checklistEntity.getLastHistory());
        }


        // Kept in a field so that the listener reads the entity bound last, and a recycled holder
        // reports its current checklist rather than an earlier one.
        mChecklistEntity = checklistEntity;
        mLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setPresenter was never called.
                mPresenter.setSelectedChecklistEntity(mChecklistEntity);
            }
        });
    }

    public void setPresenter(ViewAllChecklistPresenter presenter) {
        mPresenter = presenter;
    }

}
