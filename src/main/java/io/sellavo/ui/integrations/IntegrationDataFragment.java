/*
 * Shows the user's connected integrations and their imported flight records in a list, under a
 * header that reports status and offers a connect, sync or queued button. Once the activity is
 * created, the fragment gets its view model, shows the loading panel and starts observing
 * integrations. A successful, non-empty integration list then starts observation of flights, which
 * fill the adapter. Swipe-to-refresh and a successful return from the connect screen both call
 * refresh on the view model. Tapping a flight row opens a dialog chosen by the flight's status,
 * and the error dialog can ask the view model to reset that flight.
 */
package io.sellavo.ui.integrations;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionInflater;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.api.Status;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.data.UserDao;
import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.integrations.connect.ConnectActivity;
import io.sellavo.utils.AutoClearedValue;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.vo.Integration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IntegrationDataFragment extends BaseFragment {

  /**
   * Request code for the connect screen; onActivityResult refreshes only when this code comes back
   * with RESULT_OK.
   */
  private static final int ADD_DJI_INTEGRATION = 1;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.frame_header)
  ConstraintLayout frameHeader;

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

  @BindView(R.id.btn_sync_edit)
  Button btnSyncEdit;

  @BindView(R.id.text_status)
  TextView textStatus;

  /**
   * Read by setHeader for the last sync time, which decides whether the sync button shows as
   * queued.
   */
  @Inject
  SharedPreferences sp;

  @Inject
  UserRepository userRepository;
  @Inject
  IntegrationRepository integrationRepository;

  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  UserDao userDao;

  /**
   * Assigned in onActivityCreated, so the refresh, click and result callbacks that use it assume
   * that method has already run.
   */
  private IntegrationDataViewModel integrationDataViewModel;
  /**
   * Tied to this fragment through AutoClearedValue; every use in this class goes through get().
   */
  private AutoClearedValue<IntegrationDataListAdapter> adapter;

  /**
   * Copy of the last successful non-empty integration list; the sync button walks it to queue a
   * sync for the enabled ones.
   */
  private List<Integration> integrations = new ArrayList<>();
  /**
   * Title of the sole integration when exactly one exists, otherwise empty; it picks the wording
   * of the empty-flights message.
   */
  private String integrationName = "";

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == ADD_DJI_INTEGRATION && resultCode == Activity.RESULT_OK) {
      Timber.d("onActivityResult - ADD_DJI_INTEGRATION:RESULT_OK");
      integrationDataViewModel.refresh();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = inflater.inflate(R.layout.fragment_integration_data, container, false);
    ButterKnife.bind(this, view);

    // Row clicks are routed by the flight's status string: "queued" and "error" have their own
    // dialogs, and any other value is treated as completed.
    IntegrationDataListAdapter integrationListAdapter = new IntegrationDataListAdapter(this, flight -> {
      switch (flight.getStatus()) {
        case "queued":
          showAlreadyQueuedDialog(getContext());
          break;
        case "error":
          showRetryErrorDialog(getContext(), flight.getId(), flight.getError());
          break;
        default:
          showCompletedDialog(getContext());
          break;
      }

    });

    // The same adapter instance is given to the recycler view and later updated through setData,
    // so both must come from this one wrapper.
    this.adapter = new AutoClearedValue<>(this, integrationListAdapter);
    recyclerView.setAdapter(adapter.get());

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setItemPrefetchEnabled(true);
    // Divider orientation is taken from the layout manager, so the dividers match the list
    // direction.
    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
        layoutManager.getOrientation()));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);

    swipeRefresh.requestFocus();
    // The pull-down spinner is stopped in observeFlights when the next non-null flight resource
    // arrives.
    swipeRefresh.setOnRefreshListener(() -> {
      Timber.d("onRefresh called from swipeRefresh");
      integrationDataViewModel.refresh();
    });

    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // This menu only appears after setHasOptionsMenu(true), which initData calls once integrations
    // load with at least one entry.
    inflater.inflate(R.menu.menu_integrations, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_edit_integration) {
      Timber.d("Edit integrations.");
      IntegrationsEditFragment integrationsEditFragment = new IntegrationsEditFragment();
      // Fade transitions on both fragments make the swap to the edit screen a cross-fade.
      setExitTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade));
      integrationsEditFragment.setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade));

        // Adding to the back stack lets Back return here; commitAllowingStateLoss lets the commit
        // go through even after state is saved, and executePendingTransactions applies it at once.
        getFragmentManager()
          .beginTransaction()
            .setReorderingAllowed(true)
            .addToBackStack(null)
        .replace(R.id.container, integrationsEditFragment).commitAllowingStateLoss();
      getFragmentManager().executePendingTransactions();

      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The title is set only while the fragment is attached to an activity.
    if(getActivity() != null) {
      getActivity().setTitle("Integrations");
    }

    // Scoped to this fragment, so the same view model instance is reused across configuration
    // changes.
    integrationDataViewModel = ViewModelProviders.of(this, viewModelFactory).get(IntegrationDataViewModel.class);

    // The loading panel starts with spinner and message visible; the observers later hide it or
    // turn it into an empty or error state.
    loadingView.setVisibility(View.VISIBLE);
    loadingProgressBar.setVisibility(View.VISIBLE);
    loadingMessage.setVisibility(View.VISIBLE);

    // Must follow the view model assignment above, because initData observes the view model's
    // data.
    initData();
  }

  @OnClick(R.id.btn_sync_edit)
  void btnEditSync(View view) {
    // Chooses by the button's current text: "CONNECT" opens the connect screen. Any other text
    // disables the button, shows "QUEUED" and requests a sync for each integration whose enabled
    // flag is 1.
    TextView btn = (TextView)view;
    if(btn.getText().equals("CONNECT")) {
      startActivity(new Intent(getActivity(), ConnectActivity.class));
    } else {
      btn.setEnabled(false);
      btn.setText("QUEUED");

      for (Integration integration : integrations) {
        if(integration.getEnabled() == 1) {
          integrationDataViewModel.syncIntegration(integration.getId());
        }
      }
    }
  }

  /**
   * The content quotes the flight's error and then adds the retry prompt. Only the positive button
   * resets the flight through the view model; cancel just closes the dialog.
   */
  private void showRetryErrorDialog(Context context, int flightId, String message) {
    new MaterialDialog.Builder(context)
        .title(R.string.error)
        .content(String.format("'%s'\n\n%s", message, context.getString(R.string.retry_import_flight_record)))
        .onAny((dialog, which) -> {
          switch (which) {
            case POSITIVE:
              integrationDataViewModel.resetIntegrationFlight(flightId);
              break;
          }
        })
        .negativeText(android.R.string.cancel)
        .positiveText(R.string.btn_retry)
        .show();
  }

  /**
   * Information-only dialog for a flight that is already waiting in the queue.
   */
  private void showAlreadyQueuedDialog(Context context) {
    new MaterialDialog.Builder(context)
        .title(R.string.queued)
        .content(R.string.already_queued)
        .positiveText(android.R.string.ok)
        .show();
  }

  /**
   * Information-only dialog for a flight that has already been imported.
   */
  private void showCompletedDialog(Context context) {
    new MaterialDialog.Builder(context)
        .title(R.string.flights_imported)
        .content(R.string.flight_has_been_imported)
        .positiveText(android.R.string.ok)
        .show();
  }

  /**
   * Writes "Status: <status>" with a bold label, then sets up the button: "None" means connect,
   * and any other status means sync or queued.
   */
  public void setHeader(String status) {
    textStatus.setText(Html.fromHtml(String.format("<b>%s:</b> %s", "Status", status)));

    if(status.equals("None")) {
      btnSyncEdit.setText(R.string.connect);
      btnSyncEdit.setEnabled(true);
    } else {
      long lastSync = SettingsUtils.getDjiIntegrationLastSyncTime(sp);

      // The button stays queued and disabled for five minutes after the last recorded sync.
      // Example: a sync at time T shows queued until T + 300000 ms. A stored -1 means no sync has
      // been recorded, so sync is shown.
      if (lastSync != -1 && lastSync + (5 * 60 * 1000) > System.currentTimeMillis()) {
        btnSyncEdit.setText(R.string.queued);
        btnSyncEdit.setEnabled(false);
      } else {
        btnSyncEdit.setText(R.string.sync);
        btnSyncEdit.setEnabled(true);
      }
    }
  }

  private void initData() {

    // Removing earlier observers first keeps a repeated call from stacking duplicate callbacks on
    // the same data.
    integrationDataViewModel.getIntegrations().removeObservers(this);
    integrationDataViewModel.getIntegrations().observe(this, listResource -> {
      if (listResource != null) {
        // A resource that is neither success nor error keeps this "Loading..." status.
        String status = "Loading...";

        if (listResource.status.equals(Status.SUCCESS)) {
          if (listResource.data != null && listResource.data.size() > 0) {
            setHasOptionsMenu(true);
            status = "Ok";
            // With exactly one integration, a non-empty error on it replaces "Ok" in the header;
            // with several, their errors are not shown there.
            if(listResource.data.size() == 1) {
              Integration integration = listResource.data.get(0);
              if (!TextUtils.isEmpty(integration.getError())) {
                status = integration.getError();
              }
            }
            frameHeader.setVisibility(View.VISIBLE);

            integrations.clear();
            integrations.addAll(listResource.data);
            // integrationName is kept only for a single integration, but the adapter is given the
            // first integration's title in every case.
            integrationName = (listResource.data.size() == 1) ? listResource.data.get(0).getTitle() : "";
            adapter.get().setIntegrationTitle(listResource.data.get(0).getTitle());
            // Flights are observed only once integrations exist, and the observer is registered
            // again each time this branch runs.
            observeFlights();
          } else {
            // With no integrations, the header and menu are hidden and the loading panel becomes
            // an empty state whose button opens the connect screen for a result.
            status = "None";
            setHasOptionsMenu(false);
            frameHeader.setVisibility(View.GONE);

            loadingView.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.GONE);
            loadingMessage.setText(getText(R.string.no_dji_integrations_found));

            loadingBtn.setVisibility(View.VISIBLE);
            loadingBtn.setOnClickListener(v -> {
              startActivityForResult(new Intent(getActivity(), ConnectActivity.class),
                  IntegrationDataFragment.ADD_DJI_INTEGRATION);
            });
          }
        } else if (listResource.status.equals(Status.ERROR)) {
          // On error the panel shows the resource's message with no spinner, image or button.
          status = "Error";
          frameHeader.setVisibility(View.GONE);
          loadingView.setVisibility(View.VISIBLE);
          loadingProgressBar.setVisibility(View.GONE);
          loadingImage.setVisibility(View.GONE);
          loadingBtn.setVisibility(View.GONE);
          loadingMessage.setText(listResource.message);
        }

        // Runs for every non-null resource, loading included, so the header and button stay
        // current.
        setHeader(status);

      } else {
        Timber.d("resource is null");
      }
    });
  }

  private void observeFlights() {
    // Earlier observers are removed for the same reason as in initData, since this method runs on
    // each successful integration load.
    integrationDataViewModel.getIntegrationFlights().removeObservers(this);
    integrationDataViewModel.getIntegrationFlights().observe(this, listResource -> {
      if (listResource != null) {
        // Any non-null flight resource ends the pull-to-refresh spinner.
        swipeRefresh.setRefreshing(false);

        // On error the adapter's load-more state is turned off and the first row redrawn, while
        // the data already shown is left in place.
        if (listResource.status.equals(Status.ERROR)) {
          adapter.get().setLoadingMore(false);
          adapter.get().notifyItemChanged(0);
        } else {
          // A null data list leaves the current display unchanged.
          if (listResource.data != null) {
            if (listResource.data.size() > 0) {
              adapter.get().setData(listResource.data);
              loadingView.setVisibility(View.GONE);
            } else {
              // An empty list keeps the header but turns the loading panel into a message naming
              // either the single integration or all connected integrations, depending on
              // integrationName.
              frameHeader.setVisibility(View.VISIBLE);
              loadingView.setVisibility(View.VISIBLE);
              loadingProgressBar.setVisibility(View.GONE);
              loadingImage.setVisibility(View.GONE);
              loadingBtn.setVisibility(View.GONE);
              if (TextUtils.isEmpty(integrationName)) {
                loadingMessage.setText(Html.fromHtml(String.format("%s<br><b>%s</b>",
                    getText(R.string.no_flight_logs_for),
                    getText(R.string.all_connected_integrations))));
              } else {
                loadingMessage.setText(Html.fromHtml(String.format("%s<br><b>'%s'</b>",
                    getText(R.string.no_flight_logs_for_integration),
                    integrationName)));
              }
              adapter.get().setLoadingMore(false);
            }
          }
        }
      } else {
        Timber.d("listResource is null");
        // A null resource clears the list.
        adapter.get().setData(Collections.emptyList());
      }
    });
  }
}
