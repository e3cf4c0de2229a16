/*
 * Dialog that lists map sources and map styles as switchable rows under two headers, each header
 * with a reset action. onActivityCreated merges the repository's source and style LiveData through
 * a MediatorLiveData whose value is one map keyed by SOURCE_ITEMS and STYLE_ITEMS. Each emission
 * from either side rebuilds that side's row view models, and an observer flattens the map into
 * headers and rows and publishes them to the activity-scoped MapSettingsViewModel. Reset
 * subscriptions go into this fragment's disposables, which onDestroy disposes, and onResume sizes
 * the dialog window for the current orientation.
 */
package io.sellavo.ui.mapbox.mapsettings.views;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.sellavo.R;
import io.sellavo.databinding.FragmentMapSettingsDialogBinding;
import io.sellavo.di.Injectable;
import io.sellavo.repository.AtlasRepository;
import io.sellavo.ui.mapbox.mapsettings.adapter.MapSettingsListAdapter;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsViewModel;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MapSettingsDialogFragment extends DialogFragment implements Injectable {

    /**
     * Map keys for the two row groups held in the mediator's value.
     */
    public static final String STYLE_ITEMS = "STYLE_ITEMS";
    public static final String SOURCE_ITEMS = "SOURCE_ITEMS";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AtlasRepository atlasRepository;

    /**
     * Holds only the header reset subscriptions; the row view models keep their save subscriptions
     * in their own disposables.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    private MapSettingsListAdapter adapter;
    private MapSettingsViewModel mapSettingsViewModel;
    private FragmentMapSettingsDialogBinding fragmentMapSettingsDialogBinding;

    public MapSettingsDialogFragment() {
        // Required empty constructor
    }

    public static MapSettingsDialogFragment newInstance() {
        return new MapSettingsDialogFragment();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog builds the dialog, so the no-title style and the theme
        // take effect.
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.AppDialogTheme;
        setStyle(style, theme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentMapSettingsDialogBinding = FragmentMapSettingsDialogBinding.inflate(inflater, container, false);
        // Lets LiveData bound in the layout update the views for this fragment's lifecycle.
        fragmentMapSettingsDialogBinding.setLifecycleOwner(this);

        // Create Map Settings List Adapter
        adapter = new MapSettingsListAdapter();
        return fragmentMapSettingsDialogBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();

        if (window != null) {
            // Landscape swaps the two dimensions: dialog_height becomes the window width and
            // dialog_width the window height.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.setLayout(
                        getResources().getDimensionPixelSize(R.dimen.dialog_height),
                        getResources().getDimensionPixelSize(R.dimen.dialog_width));
            } else {
                window.setLayout(
                        getResources().getDimensionPixelSize(R.dimen.dialog_width),
                        getResources().getDimensionPixelSize(R.dimen.dialog_height));
            }
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get View Model
        mapSettingsViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(MapSettingsViewModel.class);
        // Scoped to the activity, not this fragment, so the same instance and its row list remain
        // when the dialog is dismissed and opened again within that activity.
        fragmentMapSettingsDialogBinding.setMapSettingsViewModel(mapSettingsViewModel);

        // Its value is one HashMap that both callbacks change in place and set again; setValue
        // still notifies the observer even though the same map object is passed each time.
        MediatorLiveData<HashMap<String, List<AbstractMapSettingsItemViewModel>>> mediatorLiveDataConstructor =
                new MediatorLiveData<>();

        LiveData<List<MapSource>> allMapSources = atlasRepository.getAllMapSources();
        mediatorLiveDataConstructor.addSource(allMapSources, mapSources -> {
            // A null list is skipped, leaving any earlier source rows in the map.
            if (mapSources != null) {
                List<AbstractMapSettingsItemViewModel> sourceItems = new ArrayList<>();
                // New row view models are built on each emission, so their enabled state comes
                // from the latest MapSource objects.
                for (int i = 0; i < mapSources.size(); i++) {
                    MapSource mapSource = mapSources.get(i);
                    MapSettingsSourceItemViewModel mapSettingsSourceItemViewModel =
                            new MapSettingsSourceItemViewModel(atlasRepository, mapSource);
                    // Only the last row loses its divider: with three sources index 2 does, and
                    // with one source that single row does.
                    if (i == mapSources.size() - 1) {
                        mapSettingsSourceItemViewModel.setShouldShowDivider(false);
                    }
                    sourceItems.add(mapSettingsSourceItemViewModel);
                }
                HashMap<String, List<AbstractMapSettingsItemViewModel>> existingItemsMap =
                        mediatorLiveDataConstructor.getValue();
                // The first emission from either side finds no value yet and starts the map.
                if (existingItemsMap == null) {
                    existingItemsMap = new HashMap<>();
                }
                // Replaces only this side's list, so style rows already in the map stay; an empty
                // source list still stores an entry, so its header is shown with no rows under it.
                existingItemsMap.put(SOURCE_ITEMS, sourceItems);
                mediatorLiveDataConstructor.setValue(existingItemsMap);
            }
        });

        LiveData<List<MapStyle>> allMapStyles = atlasRepository.getAllMapStyles();
        mediatorLiveDataConstructor.addSource(allMapStyles, mapStyles -> {
            if (mapStyles != null) {
                List<AbstractMapSettingsItemViewModel> styleItems = new ArrayList<>();
                for (int i = 0; i < mapStyles.size(); i++) {
                    MapStyle mapStyle = mapStyles.get(i);
                    MapSettingsStyleItemViewModel mapSettingsStyleItemViewModel =
                            new MapSettingsStyleItemViewModel(atlasRepository, mapStyle);
                    // Same last-row rule as for sources.
                    if (i == mapStyles.size() - 1) {
                        mapSettingsStyleItemViewModel.setShouldShowDivider(false);
                    }
                    styleItems.add(mapSettingsStyleItemViewModel);
                }
                HashMap<String, List<AbstractMapSettingsItemViewModel>> existingItemsMap = mediatorLiveDataConstructor.getValue();
                if (existingItemsMap == null) {
                    existingItemsMap = new HashMap<>();
                }
                existingItemsMap.put(STYLE_ITEMS, styleItems);
                mediatorLiveDataConstructor.setValue(existingItemsMap);
            }
        });

        // Observed with this fragment as owner, so the flattening stops once the fragment is
        // destroyed.
        mediatorLiveDataConstructor.observe(this, map -> {
            if (map != null) {
                List<AbstractMapSettingsItemViewModel> stylesAndSources = new ArrayList<>();
                // Sources always come first, whichever side emitted first: with 3 sources and 2
                // styles the list is the source header, 3 sources, the style header and 2 styles,
                // 7 rows in all. A side with no entry yet adds neither a header nor rows.
                if (map.containsKey(SOURCE_ITEMS)) {
                    // Headers are rebuilt on each emission with their title as ID, so their row id
                    // stays the same; a reset click subscribes to resetMapSources on an IO thread
                    // and keeps the subscription in this fragment's disposables.
                    MapSettingsHeaderViewModel mapSourceHeaderViewModel =
                            new MapSettingsHeaderViewModel(
                                    getString(R.string.map_layers),
                                    () -> disposables.add(atlasRepository.resetMapSources()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe()));
                    stylesAndSources.add(mapSourceHeaderViewModel);
                    List<AbstractMapSettingsItemViewModel> mapSettingsSourceItemViewModels = map.get(SOURCE_ITEMS);
                    stylesAndSources.addAll(mapSettingsSourceItemViewModels);
                }

                if (map.containsKey(STYLE_ITEMS)) {
                    // Built the same way as the source header, but its reset clears the styles
                    // instead.
                    MapSettingsHeaderViewModel mapStylesHeaderViewModel =
                            new MapSettingsHeaderViewModel(
                                    getString(R.string.map_styles),
                                    () -> disposables.add(atlasRepository.resetMapStyles()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe()));
                    stylesAndSources.add(mapStylesHeaderViewModel);
                    List<AbstractMapSettingsItemViewModel> mapSettingsStyleItemViewModels = map.get(STYLE_ITEMS);
                    stylesAndSources.addAll(mapSettingsStyleItemViewModels);
                }

                // Publishes the whole rebuilt list, which replaces the previous one instead of
                // being merged into it.
                mapSettingsViewModel.setData(stylesAndSources);
            }
        });

        // Runs after the observers are set up; it needs only the adapter made in onCreateView.
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = fragmentMapSettingsDialogBinding.recyclerView;

        // One row per line in a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override public void onDestroy() {
        // Cancels any reset still running; after dispose, any later add to this
        // CompositeDisposable is disposed at once.
        disposables.dispose();
        super.onDestroy();
    }
}
