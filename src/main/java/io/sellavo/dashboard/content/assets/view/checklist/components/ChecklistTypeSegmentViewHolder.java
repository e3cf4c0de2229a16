/*
 * Holds one segment header row, which shows the segment's type text and toggles its section when
 * tapped. It can also show or hide the header layout.
 */
package io.sellavo.dashboard.content.assets.view.checklist.components;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import io.sellavo.R;

public class ChecklistTypeSegmentViewHolder extends ParentViewHolder {

    private TextView mTextViewChecklistType;
    private RelativeLayout mLayoutParent;

    public ChecklistTypeSegmentViewHolder(View itemView) {
        super(itemView);
        mLayoutParent = (RelativeLayout) itemView.findViewById(R.id.layout_header_checklist_type);
        mTextViewChecklistType = (TextView) itemView.findViewById(R.id.text_view_header_checklist_type);
    }

    public void bind(ChecklistTypeSegment checklistTypeSegment) {
        mTextViewChecklistType.setText(checklistTypeSegment.getChecklistType());
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning true makes a tap anywhere on the row expand or collapse the segment's child
        // rows, not only a dedicated button.
        return true;
    }

    public void setVisible(boolean isVisible) {
        if (isVisible) {
            mLayoutParent.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden header takes up no space in the list.
            mLayoutParent.setVisibility(View.GONE);
        }
    }
}
