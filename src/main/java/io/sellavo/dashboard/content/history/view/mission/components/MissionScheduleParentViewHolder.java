/*
 * Shows a group's category text as the header row. Tapping the header does not collapse or expand
 * the group. Combined with groups starting expanded, missions stay visible unless expansion is
 * changed in some other way.
 */
package io.sellavo.dashboard.content.history.view.mission.components;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.view.mission.MissionSchedulePresenter;

/**
 * Mission schedule parent view holder for date/category solution.
 */
public class MissionScheduleParentViewHolder extends ParentViewHolder {

    private MissionSchedulePresenter mPresenter;
    private TextView mTextViewCategory;

    public MissionScheduleParentViewHolder(View parentItemView, MissionSchedulePresenter presenter) {
        super(parentItemView);
        mPresenter = presenter;
        mTextViewCategory = (TextView) parentItemView.findViewById(R.id.text_view_category);
    }

    public void bind(MissionScheduleParentItem item) {
        // The item's category must be non-null, or this throws a NullPointerException.
        mTextViewCategory.setText(item.getCategory().getText());
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning false stops a tap on the header row from toggling the group.
        return false;
    }

}
