/*
 * Dialog that shows map tile-set layers in a four-column grid, where tapping a cell flips that
 * layer's enabled flag. The binding and the MapLayersListAdapter are made in onCreateView.
 * onActivityCreated then fetches MapTilesetViewModel from the injected factory, hands it to the
 * binding and attaches the adapter, so the recycler setup depends on onCreateView having run
 * first.
 */
package io.sellavo.ui.mapbox.mapsettings.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.databinding.FragmentMapLayersBottomSheetBinding;
import io.sellavo.di.Injectable;
import io.sellavo.ui.mapbox.MapLayersListAdapter;
import io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel;
import io.sellavo.vo.atlas.MapTileSet;

import javax.inject.Inject;

public class MapLayersDialogFragment extends DialogFragment
        implements MapLayersListAdapter.Callback, Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MapLayersListAdapter adapter;
    private MapTilesetViewModel mapTilesetViewModel;
    private FragmentMapLayersBottomSheetBinding fragmentMapLayersBottomSheetBinding;

    public MapLayersDialogFragment() {
        // Required empty constructor
    }

    public static MapLayersDialogFragment newInstance() {
        return new MapLayersDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and theme are set in onCreate, before the framework builds the dialog, so the app
        // dialog theme applies to it.
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.AppDialogTheme;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentMapLayersBottomSheetBinding = FragmentMapLayersBottomSheetBinding.inflate(inflater, container, false);
        // Lets LiveData bound in the layout update the views while this fragment is active.
        fragmentMapLayersBottomSheetBinding.setLifecycleOwner(this);

        // Create Map Layers List Adapter
        adapter = new MapLayersListAdapter(this);
        return fragmentMapLayersBottomSheetBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get View Model
        mapTilesetViewModel = ViewModelProviders.of(this, viewModelFactory).get(MapTilesetViewModel.class);
        // Scoped to this fragment, so the view model lives only as long as this dialog, unlike the
        // activity-scoped view model in the settings dialog.
        fragmentMapLayersBottomSheetBinding.setViewModel(mapTilesetViewModel);

        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = fragmentMapLayersBottomSheetBinding.recyclerView;

        // Four cells per grid row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    // MapLayersListAdapter.Callback Listener
    @Override
    public void onClick(MapTileSet mapTileSet) {
        // Flips the flag on the MapTileSet object the adapter passed in, so an enabled layer
        // becomes disabled and the reverse.
        mapTileSet.setEnabled(!mapTileSet.isEnabled());
    }
}
