/*
 * Shows the user's connected integrations in a swipe-to-refresh list and lets the user update
 * credentials or switch an integration on or off. onCreateView builds the list and its adapter,
 * and onActivityCreated obtains IntegrationsEditViewModel, shows the loading overlay and starts
 * observing the integrations. Each emitted resource either fills the list, shows an empty state
 * with a button to connect a new account, or hides the overlay and shows the error. Tapping a row
 * opens a credentials dialog leading to ConnectActivity, and toggling a row's switch sends an
 * enabled flag through the view model.
 */
package io.sellavo.ui.integrations;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import io.sellavo.R;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.Status;
import io.sellavo.api.request.AddUpdateIntegrationRequest;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.ui.integrations.connect.ConnectActivity;
import io.sellavo.utils.AutoClearedValue;
import io.sellavo.vo.Integration;

import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A fragment that shows DJI Connected Accounts for a given user
 */
public class IntegrationsEditFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Request code for launching ConnectActivity from the empty-state button.
     */
    private final static int ADD_DJI_INTEGRATION = 1;

    @BindView(R.id.loading_view)
    ConstraintLayout loadingView;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.loading_message)
    TextView loadingMessage;
    @BindView(R.id.loading_image)
    ImageView loadingImage;
    @BindView(R.id.loading_btn)
    Button loadingBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Sellavo
    @Inject
    SellavoApiService service;
    private AutoClearedValue<IntegrationsEditListAdapter> adapter;

    /**
     * Set in onActivityCreated; it is still null while onCreateView runs.
     */
    private IntegrationsEditViewModel integrationsEditViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_integrations, container, false);
        ButterKnife.bind(this, view);

        // The third argument is the fragment as a CompoundButton.OnCheckedChangeListener;
        // onCheckedChanged below expects each button it receives to carry an integration_id tag.
        IntegrationsEditListAdapter adapter = new IntegrationsEditListAdapter(this,
                (Integration integration) -> {

                    // The phrase check is case-sensitive, so only errors containing that exact
                    // wording show the error text in the dialog. Any other tap, with or without an
                    // error, shows the general edit prompt.
                    if (!TextUtils.isEmpty(integration.getError()) && integration.getError()
                            .contains("credentials need to be updated")){
                        showUpdateCredentialsDialog(getContext(), integration, true);
                    }
                    else {
                        showUpdateCredentialsDialog(getContext(), integration, false);
                    }

                },
                this);

        this.adapter = new AutoClearedValue<>(this, adapter);
        recyclerView.setAdapter(this.adapter.get());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);

        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.requestFocus();
        // The listener uses integrationsEditViewModel, which is set in onActivityCreated; that
        // runs after onCreateView, before the list can be swiped.
        swipeRefresh.setOnRefreshListener(() -> {
            Timber.d("onRefresh called from swipeRefresh");
            integrationsEditViewModel.refresh();
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            getActivity().setTitle("Connected Integrations");
        }

        integrationsEditViewModel = ViewModelProviders.of(this, viewModelFactory).get(IntegrationsEditViewModel.class);
        // The overlay starts with the progress bar and message visible, so something shows until
        // the first resource arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingMessage.setVisibility(View.VISIBLE);

        initData();
    }

    private void showUpdateCredentialsDialog(Context context, Integration integration, boolean hasError) {
        // With an error such as "Login failed", the content reads 'Login failed', then a blank
        // line, then the update_integration_credentials text. Without an error, only the
        // edit_integration_credentials text is shown.
        String content = hasError ? String.format("'%s'\n\n%s",
                integration.getError(),
                context.getString(R.string.update_integration_credentials))
                : context.getString(R.string.edit_integration_credentials);
        // onAny sees every button press; only the positive button acts, and cancel or any other
        // choice does nothing further.
        new MaterialDialog.Builder(context)
                .title(R.string.update_credentials)
                .content(content)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:
                            Intent connectIntent = new Intent(getActivity(), ConnectActivity.class);
                            // These extras carry the update flag, the integration's identifier
                            // under the key integration_email, and its id for ConnectActivity.
                            connectIntent.putExtra("update_credentials", true);
                            connectIntent.putExtra("integration_email", integration.getIdentifier());
                            connectIntent.putExtra("integration_id", integration.getId());
                            startActivity(connectIntent);
                            break;
                        default:
                    }
                })
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.update)
                .show();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // Removing earlier observers first keeps repeated initData calls from stacking observers
        // that would each handle every emission.
        integrationsEditViewModel.getIntegrations().removeObservers(this);
        integrationsEditViewModel.getIntegrations().observe(this, listResource -> {
            if (listResource != null) {
                Timber.d("listResource is NOT null");

                // Any non-null resource ends the swipe refresh indicator, whatever its status.
                swipeRefresh.setRefreshing(false);

                if (listResource.status.equals(Status.ERROR)) {

                    // On error, the loading row is turned off and row 0 redrawn. The overlay is
                    // hidden so the list can be refreshed by swiping, and the error is shown.
                    adapter.get().setLoadingMore(false);
                    adapter.get().notifyItemChanged(0);
                    loadingView.setVisibility(View.GONE);
                    showSnackBarMsg(getView(), listResource.message);

                } else {
                    // A non-error resource with null data leaves the list and the overlay as they
                    // are.
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0) {
                            adapter.get().setData(listResource.data);
                            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
                            loadingView.setVisibility(View.GONE);
                        } else {
                            // An empty list reuses the loading overlay as an empty state: the
                            // progress bar and image are hidden, and a message and a button to
                            // connect an account are shown.
                            loadingView.setVisibility(View.VISIBLE);
                            loadingProgressBar.setVisibility(View.GONE);
                            loadingImage.setVisibility(View.GONE);
                            loadingMessage.setText(getString(R.string.no_dji_integrations_found));
                            loadingBtn.setVisibility(View.VISIBLE);
                            loadingBtn.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), ConnectActivity.class), ADD_DJI_INTEGRATION));
                        }
                    }
                }
            } else {
                Timber.d("listResource is null");

                // A null resource empties the list and turns off nested scrolling, the reverse of
                // the filled case.
                adapter.get().setData(Collections.emptyList());
                ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            }
        });
    }

    public JsonObject createUpdateIntegrationBody(boolean checked) {
        // Example: true yields {"enabled":true}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enabled", checked);
        return jsonObject;
    }

    /**
     * Shows or hides the loading views.
     *
     * @param constraint     whether the top level ConstraintLayout view is visible
     * @param progress       whether the progress bar view is visible
     * @param image          whether the image view is visible
     * @param button         whether the button view is visible
     * @param initialMessage the loading message, or null to hide the message view
     */
    private void setLoading(boolean constraint, boolean progress, boolean image, boolean button, String initialMessage) {
        loadingView.setVisibility(constraint ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        loadingBtn.setVisibility(button ? View.VISIBLE : View.GONE);
        loadingImage.setVisibility(image ? View.VISIBLE : View.GONE);
        // A null message hides the message view but leaves its old text in place.
        if (initialMessage != null) {
            loadingMessage.setText(initialMessage);
            loadingMessage.setVisibility(View.VISIBLE);
        } else {
            loadingMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button must carry an Integer under R.id.integration_id; a missing tag fails when it
        // is unboxed.
        int integrationId = (int)buttonView.getTag(R.id.integration_id);
        AddUpdateIntegrationRequest updateRequest = new AddUpdateIntegrationRequest();
        // The request encodes the switch state as 1 for on and 0 for off.
        updateRequest.setEnabled(isChecked ? 1 : 0);
        integrationsEditViewModel.updateIntegration(updateRequest, integrationId);
    }
}
