/*
 * Runs the search panel by sharing activity-scoped view models with the map and forwarding the
 * device location and stored search history into the search view model. It also sets up two result
 * lists whose row clicks land in onClick. The search field's focus and text drive the search
 * state: focus gives SEARCH, typing gives SEARCHING, emptying the field gives SEARCH again and
 * losing focus gives DEFAULT. The state observer then hides the keyboard and moves the bottom
 * sheet. A picked result that has a center becomes the map's selected location.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.DataRepository;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentSearchModeBinding;
import io.sellavo.ui.LocationViewModel;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.airspace.viewmodels.SearchModeViewModel;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.utils.ImeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchModeFragment extends BaseFragment implements ResultClickCallback {
  private FragmentSearchModeBinding fragmentSearchModeBinding;
  private SearchModeViewModel searchModeViewModel;
  private LocationViewModel locationViewModel;
  private AirspaceViewModel airspaceViewModel;
  private MapViewModel mapViewModel;

  @Inject
  ViewModelProvider.Factory viewModelFactory;
  public static SearchModeFragment newInstance() {
    return new SearchModeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //noinspection ConstantConditions
    locationViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LocationViewModel.class);
    searchModeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SearchModeViewModel.class);
    airspaceViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AirspaceViewModel.class);
    mapViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MapViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater themeInflater, @Nullable ViewGroup viewGroup,
                           @Nullable Bundle savedInstanceState) {
    // Inflated with no parent; the fragment manager attaches the returned root.
    fragmentSearchModeBinding = FragmentSearchModeBinding.inflate(themeInflater);
    fragmentSearchModeBinding.setLifecycleOwner(this);
    return fragmentSearchModeBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fragmentSearchModeBinding.setSearchModeViewModel(searchModeViewModel);
    // Only click events of type 0 are handled. The current-location button copies whatever value
    // the location view model currently holds into the map's selection.
    disposables.add(searchModeViewModel.getViewEventSubject()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(viewEvent -> {
          switch (viewEvent.getViewEventType()) {
            // click interaction carrying the clicked view id
            case 0:
              int viewId = (int) viewEvent.getData();
              if (viewId == R.id.current_location) {
                mapViewModel.setSelectedLocation(locationViewModel.getCurrentLocation().getValue());
              }
              break;
          }
        }));

    // DEFAULT hides the keyboard, drops focus from the field and requests bottom sheet state 4.
    // SEARCH requests state 3. SEARCHING and any other state leave the sheet as it is.
    searchModeViewModel.getState().observe(this, state -> {
      if (state != null) {
        switch (state) {
          case SearchModeViewModel.DEFAULT:
            ImeUtils.hideIme(fragmentSearchModeBinding.getRoot());
            // If the field had focus, clearing it triggers the focus listener below, which sets
            // DEFAULT again.
            fragmentSearchModeBinding.searchViewText.clearFocus();
            airspaceViewModel.setBottomSheetState(4);
            break;
          case SearchModeViewModel.SEARCH:
            airspaceViewModel.setBottomSheetState(3);
            break;
          default:
            break;
        }
      }
    });
    initLists();
    subscribeGeocoding();
    subscribeLocation();
    fragmentSearchModeBinding.searchViewText.setOnFocusChangeListener((hasFocusView, isFocused) -> {
      searchModeViewModel.setState(isFocused ? SearchModeViewModel.SEARCH : SearchModeViewModel.DEFAULT);
    });
    fragmentSearchModeBinding.searchViewText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Only edits made while the field has focus change state.
        if (fragmentSearchModeBinding.searchViewText.hasFocus()) {
          // Example: typing "a" into a focused, empty field gives length 1 and SEARCHING; deleting
          // it gives length 0 and SEARCH again.
          searchModeViewModel.setState(s.length() > 0 ? SearchModeViewModel.SEARCHING : SearchModeViewModel.SEARCH);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }
    });
    // Enter is consumed for both its down and up events, so it never inserts text or triggers an
    // editor action. The keyboard is hidden only when the view model holds non-empty search text.
    // Every other key returns false and keeps its default handling.
    fragmentSearchModeBinding.searchViewText.setOnKeyListener((keyboardView, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        if (!TextUtils.isEmpty(searchModeViewModel.getSearchText())) {
          ImeUtils.hideIme(fragmentSearchModeBinding.getRoot());
        }
        return true;
      }
      return false;
    });
  }

  @Override
  public void onClick(CarmenFeature result) {
    // A result without a center point has no position to select, so only a snackbar is shown.
    // Otherwise the view model records the click before the map selection changes.
    if (result.center() != null) {
      searchModeViewModel.onCarmenFeatureClick(result);
      mapViewModel.setSelectedLocation(result);
    } else {
      showSnackBarMsg(fragmentSearchModeBinding.getRoot(),
          "Invalid location, please try again.");
    }
  }

  private void initLists() {
    // Without an attached context there are no resources to build from, so both lists stay without
    // adapters.
    if (getContext() == null) {
      return;
    }
    // One divider, inset by the same horizontal margin on both sides, is shared by both lists.
    Drawable drawable = getResources().getDrawable(R.drawable.list_divider);
    InsetDrawable insetDrawable = new InsetDrawable(drawable,
        getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_with_padding),
        0,
        getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_with_padding),
        0);
    DividerItemDecoration divider = new DividerItemDecoration(
        getContext(), DividerItemDecoration.VERTICAL);
    divider.setDrawable(insetDrawable);
    RecyclerView searchResultsList = fragmentSearchModeBinding.searchResultsRecycler;
    searchResultsList.addItemDecoration(divider);
    searchResultsList.setLayoutManager(new LinearLayoutManager(getContext()));
    searchResultsList.setNestedScrollingEnabled(false);
    // Both adapters report row clicks to this fragment. The mode passed in only selects the row
    // icon.
    SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getContext(),
        SearchResultAdapter.SEARCH);
    searchResultAdapter.setOnItemClickListener(this);
    searchResultsList.setAdapter(searchResultAdapter);
    RecyclerView historyList = fragmentSearchModeBinding.recentSearchesRecycler;
    historyList.addItemDecoration(divider);
    historyList.setLayoutManager(new LinearLayoutManager(getContext()));
    historyList.setNestedScrollingEnabled(false);
    SearchResultAdapter historyAdapter = new SearchResultAdapter(getContext(),
        SearchResultAdapter.HISTORY);
    historyAdapter.setOnItemClickListener(this);
    historyList.setAdapter(historyAdapter);
  }

  private void subscribeGeocoding() {
    // The history comes from the places plugin's database-backed repository and is pushed into the
    // view model on each change while this fragment's lifecycle is active.
    DataRepository.getInstance(SearchHistoryDatabase.getInstance(getActivity())).getSearchHistory()
        .observe(this, recentSearches -> searchModeViewModel.setRecentSearches(recentSearches));
  }

  private void subscribeLocation() {
    // Each update of the device location is copied into the search view model. Nothing is
    // subscribed when the fragment has no activity.
    if (getActivity() == null) {
      return;
    }
    locationViewModel.getCurrentLocation().observe(this,
        currentLocation -> searchModeViewModel.setCurrentLocation(currentLocation));
  }
}
