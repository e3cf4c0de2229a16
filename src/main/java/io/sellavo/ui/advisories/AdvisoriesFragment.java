/*
 * Shows a list of airspace advisories around the last saved map position, below a child map.
 * onCreateView binds the views and wires the list and pull-to-refresh. onActivityCreated then gets
 * the view model, observes its advisories, shows the loading overlay, adds or finds the map and
 * calls initData with the stored coordinates. initData asks the API for rulesets at that point and
 * passes the view model a key made of the point, the comma-joined ruleset ids and an eight-day UTC
 * window. The refresh listener, the observer and the error callback each change the overlay's
 * views.
 */
package io.sellavo.ui.advisories;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import io.sellavo.R;
import io.sellavo.api.AirmapApiService;
import io.sellavo.api.Status;
import io.sellavo.api.response.airspace.RulesResponse;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.di.qualifier.Airmap;
import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.utils.AutoClearedValue;
import io.sellavo.utils.SettingsUtils;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class AdvisoriesFragment extends BaseFragment {

    /**
     * Prints the window bounds with milliseconds and a literal Z; initData sets its zone to UTC so
     * the Z holds, and the io-thread callback then formats with it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private AdvisoriesViewModel advisoriesViewModel;
    /**
     * Held through AutoClearedValue with this fragment as owner; the list, the refresh listener
     * and the observer all reach it via get().
     */
    private AutoClearedValue<AdvisoriesListAdapter> adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    SharedPreferences sp;

    @Airmap
    @Inject
    AirmapApiService airmapApiService;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_view)
    ConstraintLayout loadingView;

    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;

    @BindView(R.id.loading_image)
    ImageView loadingImage;

    @BindView(R.id.loading_message)
    TextView loadingMessage;

    @BindView(R.id.loading_btn)
    Button loadingBtn;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private MapFragment mapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advisories, container, false);
        ButterKnife.bind(this, view);

        AdvisoriesListAdapter adapter = new AdvisoriesListAdapter(this);
        this.adapter = new AutoClearedValue<>(this, adapter);
        recyclerView.setAdapter(this.adapter.get());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()));
        recyclerView.setLayoutManager(mLayoutManager);
        // Fixed size tells RecyclerView that data changes don't alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        swipeRefresh.requestFocus();
        // Empties the list, re-posts the last key through the view model and shows the overlay; it
        // relies on advisoriesViewModel, which onActivityCreated assigns after this view is built.
        swipeRefresh.setOnRefreshListener(() -> {
            Timber.d("onRefresh called from swipeRefresh");
            this.adapter.get().clearData();
            advisoriesViewModel.refresh();
            loadingView.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.VISIBLE);
            loadingMessage.setVisibility(View.VISIBLE);
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() != null) { getActivity().setTitle(getString(R.string.airspace)); }

        advisoriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(AdvisoriesViewModel.class);

        // A success fills the list and hides the overlay; an error shows its message in it. Either
        // stops the pull-to-refresh spinner.
        advisoriesViewModel.getAdvisories().removeObservers(this);
        advisoriesViewModel.getAdvisories().observe(this, listResource -> {
            // Null and LOADING updates change nothing, so the overlay and spinner keep whatever
            // state they had.
            if (listResource == null || listResource.status.equals(Status.LOADING)) {
                return;
            }
            swipeRefresh.setRefreshing(false);
            if (listResource.status.equals(Status.SUCCESS)) {
                // setData ignores an empty list, so an empty or null success leaves the list as it
                // was cleared before the fetch and only hides the overlay.
                if (listResource.data != null) {
                    adapter.get().setData(listResource.data);
                }
                loadingView.setVisibility(View.GONE);
            } else {
                // The message view keeps its visibility; only its text changes to the error's
                // message.
                loadingView.setVisibility(View.VISIBLE);
                loadingProgressBar.setVisibility(View.GONE);
                loadingImage.setVisibility(View.VISIBLE);
                loadingMessage.setText(listResource.message);
            }
        });

        // Start state until the first non-loading result: spinner and loading message shown, error
        // image hidden.
        loadingImage.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingMessage.setVisibility(View.VISIBLE);

        // After a restore the framework has already recreated the child map, so it is looked up by
        // the same tag rather than added twice.
        if (savedInstanceState == null) {

            Bundle args = new Bundle();
            args.putInt(MapFragment.ARG_MAP_START_MODE, MapViewModel.INTERACTIVE);
            mapFragment = MapFragment.newInstance(args);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.add(R.id.map_container, mapFragment, "com.mapbox.map");
            transaction.commit();

        } else {
            mapFragment = (MapFragment)getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }

        // Runs on every activity creation, restores included, so each one starts a new ruleset
        // fetch.
        initData(SettingsUtils.getLastLat(sp), SettingsUtils.getLastLong(sp));
    }

    private void initData(double lat, double lng)
    {
        adapter.get().clearData();
        loadingMessage.setText(R.string.loading_ruleset_msg);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Results are observed on the io scheduler, not the main thread. The success callback
        // touches no views, and setKey posts its value; the error callback posts its view changes.
        disposables.add(
                airmapApiService.getAirspaceAdvisoryRules(createRulesetRequestBody(lat, lng))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(rulesResponse -> {

                            // Every id is followed by a comma: ids a and b give "a,b,", and no
                            // rulesets give an empty string.
                            StringBuilder rulesetIds = new StringBuilder();
                            for (RulesResponse.Ruleset ruleset : rulesResponse.getRulesets()) {
                                rulesetIds.append(ruleset.getId()).append(",");
                            }

                            // Start is now; adding 8 to DAY_OF_YEAR moves the calendar eight days
                            // on, rolling into the next year when needed, and both instants are
                            // printed in UTC.
                            Calendar calendar = new GregorianCalendar();

                            String start = dateFormat.format(calendar.getTime());

                            calendar.add(Calendar.DAY_OF_YEAR, 8);
                            String end = dateFormat.format(calendar.getTime());

                            // The geometry is a polygon whose four corners are the same point,
                            // longitude first: lat 1.5 and lng 2.5 give
                            // [[[2.5,1.5],[2.5,1.5],[2.5,1.5],[2.5,1.5]]], the same text
                            // createRulesetRequestBody sends.
                            advisoriesViewModel.setKey("{\"coordinates\":[[[" + lng + "," + lat + "],[" +
                                            lng + "," + lat + "],[" +
                                            lng + "," + lat + "],[" +
                                            lng + "," + lat + "]]],\"type\":\"Polygon\"}",
                                    rulesetIds.toString(),
                                    start,
                                    end);

                        }, throwable -> {
                            Timber.e(throwable);
                            // Posting to loadingView's queue moves these changes onto the main
                            // thread.
                            loadingView.post(() -> {
                                swipeRefresh.setRefreshing(false);
                                loadingProgressBar.setVisibility(View.GONE);
                                loadingImage.setVisibility(View.VISIBLE);
                                loadingMessage.setText(throwable.getMessage());
                            });
                        }));

    }

    /**
     * Returns an object with one property, geometry, whose value is the polygon text stored as a
     * JSON string, not as a nested object; the point appears as in the key's geometry.
     */
    public JsonObject createRulesetRequestBody(double lat, double lng) {

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("geometry", "{\"coordinates\":[[[" + lng + "," + lat + "],[" +
                                lng + "," + lat + "],[" +
                                lng + "," + lat + "],[" +
                                lng + "," + lat + "]]],\"type\":\"Polygon\"}");

        return requestBody;
    }
}
