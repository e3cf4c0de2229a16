/*
 * Displays team members in a RecyclerView, one row per `TeamUserEntity`, with the full name, total
 * flights and last flight. The list starts empty, so the adapter shows no rows until `updateItems`
 * supplies one. `updateItems` swaps the list reference without notifying the adapter, so the
 * caller has to refresh it afterwards.
 */
package io.sellavo.dashboard.content.profile.teams.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.entity.TeamUserEntity;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {
    /**
     * Starting with an empty list rather than null lets `getItemCount` return 0 before the first
     * `updateItems`.
     */
    private List<TeamUserEntity> mTeamUserEntityList = new ArrayList<>();

    @Override
    public MembersViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_team_members, parent, false);

        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembersViewHolder membersViewHolder, int i) {
        TeamUserEntity entity = mTeamUserEntityList.get(i);

        // First and last name are joined by one space. A missing part comes out as the text null,
        // because that is how string concatenation treats it.
        membersViewHolder.mMemberName.setText(entity.getFirstName() + " " + entity.getLastName());
        // The total is followed by a fixed label, so a value of 12 shows as "12 Flight Hours".
        membersViewHolder.mTotalFlight.setText(entity.getTotalUserFlights() + " Flight Hours");
        membersViewHolder.mLastFlight.setText(entity.getLastFlight());
    }

    @Override
    public int getItemCount() {
        return mTeamUserEntityList.size();
    }

    public void updateItems(List<TeamUserEntity> teamsEntityList) {
        // The given list is kept as is, not copied. Passing null would make `getItemCount` throw
        // on the next layout pass.
        mTeamUserEntityList = teamsEntityList;
    }

    public class MembersViewHolder extends RecyclerView.ViewHolder {
        public TextView mMemberName;
        public TextView mTotalFlight;
        public TextView mLastFlight;

        public MembersViewHolder(View view) {
            super(view);
            mMemberName = (TextView) view.findViewById(R.id.text_view_team_member_pilot_name);
            mLastFlight = (TextView) view.findViewById(R.id.text_view_team_member_last_flight);
            mTotalFlight = (TextView) view.findViewById(R.id.text_view_team_member_total_flight);
        }
    }
}
