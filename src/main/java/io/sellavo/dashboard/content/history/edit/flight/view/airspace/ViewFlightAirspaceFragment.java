/*
 * Shows one flight's airspace details. newInstance stores the flight as a JSON string in the
 * fragment arguments. onCreateView decodes it, binds the views, attaches empty status and advisory
 * adapters, then hands the flight to a presenter. The presenter calls back through the View
 * methods, which swap each adapter's list and refresh it, set the two text views, or hide the
 * advisories section. The adapters must exist before the presenter runs, since it fills them
 * synchronously while onCreateView is still executing.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightAdvisoriesAdapter;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightAdvisoryItem;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightStatusAdapter;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightStatusItem;
import io.sellavo.entity.FlightEntity;

import java.util.List;

public class ViewFlightAirspaceFragment extends BaseFragment implements ViewFlightAirspaceContract.View {

    @BindView(R.id.recycler_view_edit_flight_stats)
    RecyclerView mRecyclerViewStats;

    @BindView(R.id.recycler_view_edit_flight_advisories)
    RecyclerView mRecyclerViewAdvisories;

    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;

    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    @BindView(R.id.text_view_edit_flight_airspace_advisories_header)
    TextView mTextViewAdvisoriesHeader;

    private ViewFlightAirspacePresenter mPresenter;
    private FlightStatusAdapter mStatusAdapter;
    private FlightAdvisoriesAdapter mAdvisoriesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_flight_view_airspace, container, false);
        ButterKnife.bind(this, view);

        // Reads the JSON that newInstance wrote under the same key, so a fresh FlightEntity is
        // decoded each time the view is created.
        String serializedFlight = getArguments().getString("Serialized-Flight-Argument");
        FlightEntity flightEntity = new Gson().fromJson(serializedFlight, FlightEntity.class);

        mStatusAdapter = new FlightStatusAdapter();
        mAdvisoriesAdapter = new FlightAdvisoriesAdapter();

        mRecyclerViewStats.setAdapter(mStatusAdapter);
        mRecyclerViewStats.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerViewAdvisories.setAdapter(mAdvisoriesAdapter);
        mRecyclerViewAdvisories.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created only after both adapters are attached, because initViewFlightAirspace
        // immediately calls populateStatus and populateAdvisories, which use them.
        mPresenter = new ViewFlightAirspacePresenter(this);
        mPresenter.initViewFlightAirspace(flightEntity);

        return view;
    }

    public static ViewFlightAirspaceFragment newInstance(FlightEntity flightEntity) {
        ViewFlightAirspaceFragment Instance = new ViewFlightAirspaceFragment();

        // The flight travels as a JSON string, so the Bundle only has to hold a String rather than
        // a Parcelable or Serializable object.
        String serializedFlight = new Gson().toJson(flightEntity);
        Bundle args = new Bundle();
        args.putString("Serialized-Flight-Argument", serializedFlight);
        Instance.setArguments(args);

        return Instance;
    }

    @Override
    public void populateAdvisories(List<FlightAdvisoryItem> flightAdvisoryItemList) {
        // The adapter keeps the given list itself, so notifyDataSetChanged is what makes the
        // RecyclerView rebind every row.
        mAdvisoriesAdapter.updateItems(flightAdvisoryItemList);
        mAdvisoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void populateStatus(List<FlightStatusItem> statusItems) {
        mStatusAdapter.updateItems(statusItems);
        mStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEditTypeLabel(String label) {
        mTextViewEditType.setText(label);
    }

    @Override
    public void setEditTypeValue(String status) {
        mTextViewValue.setText(status);
    }

    @Override
    public void hideFlightAdvisories() {
        // The header is hidden along with the list so no section title stands over nothing; GONE
        // also removes both from the layout.
        mRecyclerViewAdvisories.setVisibility(View.GONE);
        mTextViewAdvisoriesHeader.setVisibility(View.GONE);
    }


}
