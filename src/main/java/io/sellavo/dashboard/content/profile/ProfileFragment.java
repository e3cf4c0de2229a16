/*
 * Hosts the profile tab. It inflates the header layout, builds the ProfilePresenter and puts the
 * main listing into the content area. It then swaps detail screens into the same area on a child
 * back stack whenever the presenter calls a navigate method. Listing taps and dashboard back
 * presses reach the presenter through setSelectedMainProfileItem and dashboardBackPressEvent. The
 * location flow runs from the askToEnableLocation dialog, to the presenter's
 * openGpsSettingsConfirmed, to openLocationSettings; on return, onActivityResult reports the
 * location state and refreshes the listing. setDashboardActivityCallback must be called before
 * dashboard events arrive; backPressEvent uses the callback without a null check.
 */
package io.sellavo.dashboard.content.profile;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.NetworkUtil;
import io.sellavo.dashboard.callback.ProfileTabEventCallback;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.main.ProfileMainListingFragment;
import io.sellavo.dashboard.content.profile.pilot.PilotFragment;
import io.sellavo.dashboard.content.profile.rpic.RpicFragment;
import io.sellavo.dashboard.content.profile.suas.SuasFragment;
import io.sellavo.dashboard.content.profile.support.SupportAndResourceFragment;
import io.sellavo.dashboard.content.profile.teams.TeamsAndAccountsFragment;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.UIUtils;
import io.sellavo.vo.user.Account;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment implements ProfileContract.View, BaseFragment.ToolbarInfo {

    /**
     * Back stack name for every screen opened from the main listing. The main listing itself is
     * not added to the back stack.
     */
    private static String STACK = "profile";

    /**
     * Read when the presenter is built in onCreateView, so it has to be injected before then.
     */
    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.layout_logged_as_header)
    RelativeLayout mLayoutLoggedAs;

    @BindView(R.id.layout_rpic_header)
    RelativeLayout mLayoutRpic;

    @BindView(R.id.layout_suas_header)
    RelativeLayout mLayoutSuas;

    @BindView(R.id.text_view_logged_in_as)
    TextView mTextViewLoggedInAs;

    @BindView(R.id.text_view_logged_in_account_level)
    TextView mTextViewLoggedInAccountLevel;

    @BindView(R.id.imageView8)
    ImageView mImageViewK;


    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Stays null if the presenter constructor throws, because that exception is only logged.
     */
    private ProfilePresenter mPresenter;
    /**
     * Supplied from outside through setDashboardActivityCallback; it is null until then.
     */
    private ProfileTabEventCallback mDashboardActivityCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(ProfileFragment.this, returnView);

        // Sets a top margin equal to the status bar height, which pushes the content below the
        // status bar. The cast requires the container's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.container.getLayoutParams();
        lp.setMargins(0, UIUtils.getStatusBarHeight(returnView.getContext()), 0, 0);
        this.container.setLayoutParams(lp);

        try {
            mPresenter = new ProfilePresenter(getContext(), ProfileFragment.this, mUserRepository);
        } catch (Exception e) {
            Timber.e(e);
        }
        // The main listing goes in first, once, outside the back stack. It is tagged with its
        // simple class name, which refreshProfileMainList uses to find it.
        String mainTag = ProfileMainListingFragment.class.getSimpleName();
        // When the child fragment manager already holds the listing, for example after it was
        // restored on re-creation, the listing is not added a second time.
        if (getChildFragmentManager().findFragmentByTag(mainTag) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_profile_content, new ProfileMainListingFragment(), mainTag)
                    .commit();
            // Runs the commit at once, so the listing exists when onCreateView returns and a later
            // tag lookup finds it.
            getChildFragmentManager().executePendingTransactions();
        }
        return returnView;
    }

    /**
     * Tags the fragment with its simple class name and records the swap under backStackName.
     * Running it at once makes getBackStackCount reflect the new screen immediately. Popping
     * reverses the replace, so after the last pop the main listing shows again.
     */
    public void replaceFragment(final Fragment fragment, int containerId, final String backStackName) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(backStackName)
                .commit();
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and result code are not checked, so any result delivered to this
        // fragment re-reads the location state and refreshes the listing.
        super.onActivityResult(requestCode, resultCode, data);

        mPresenter.locationEnabled(isLocationEnabled());
        refreshProfileMainList();

    }

    @Override
    public void setLoggedInAs(String fullName) {
        mTextViewLoggedInAs.setText(fullName);
    }

    @Override
    public void setAccountLevel(Account account) {
        mTextViewLoggedInAccountLevel.setText(account.getName());
    }

    @Override
    public void navigateToEditPilotFragment() {
        replaceFragment(new PilotFragment(), R.id.layout_profile_content, STACK);
    }

    @Override
    public void navigateToSuas() {
        replaceFragment(new SuasFragment(), R.id.layout_profile_content, STACK);
    }

    @Override
    public void navigateToRpic() {
        replaceFragment(new RpicFragment(), R.id.layout_profile_content, STACK);
    }

    @Override
    public void navigateToTeamsAndAccounts() {
        replaceFragment(new TeamsAndAccountsFragment(), R.id.layout_profile_content, STACK);
    }

    @Override
    public void navigateToContactsAndResources() {
        replaceFragment(new SupportAndResourceFragment(), R.id.layout_profile_content, STACK);
    }

    @Override
    public void navigateToUnitPreferences() {
    }

    @Override
    public void navigateToMapDisplayStyle() {
    }

    /**
     * Zero means only the main listing is showing.
     */
    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * Pops one detail screen synchronously. It returns false when nothing was on the back stack,
     * so the caller can handle the back press itself.
     */
    public boolean popFragment() {
        boolean isPop = false;
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getChildFragmentManager().popBackStackImmediate();
        }
        return isPop;
    }

    @Override
    public void backPressEvent() {
        // Switches off the back arrow and the pager expansion that the two notify methods below
        // switch on.
        mDashboardActivityCallback.showBackNavigationOnProfileTransaction(false);
        mDashboardActivityCallback.expandViewPagerLayout(false);
    }

    @Override
    public void showBottomTabs(boolean show) {
        if (mDashboardActivityCallback != null) {
            mDashboardActivityCallback.requestToShowBottomTabs(show);
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return NetworkUtil.getInstance().isLocationSettingsEnabled();
    }

    @Override
    public void askToEnableLocation() {

        // A dialog needs an attached activity; when the fragment is detached, no prompt is shown.
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content("Location is currently disabled. Would you like to go to settings to change?")
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onAny(((dialog, which) -> {
                    // Only "yes" reaches the presenter, which can then call openLocationSettings;
                    // "no" just closes the dialog.
                    switch (which) {
                        case POSITIVE:
                            mPresenter.openGpsSettingsConfirmed();
                            break;
                        case NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                })).show();
    }

    @Override
    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen's return comes back through onActivityResult.
        startActivityForResult(intent, 0x2);
    }

    @Override
    public void showHeader(boolean show) {
        // Toggles the same header layout as showProfileHeader.
        mLayoutLoggedAs.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDashboardActivityToShowBackNavigation() {
        if (mDashboardActivityCallback != null) {
            mDashboardActivityCallback.showBackNavigationOnProfileTransaction(true);
        }
    }

    @Override
    public void notifyDashboardActivityToExpandViewPager() {
        if (mDashboardActivityCallback != null) {
            mDashboardActivityCallback.expandViewPagerLayout(true);
        }
    }

    public Fragment getFragmentFromBackstack(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }


    @Override
    public void refreshProfileMainList() {
        // Finds the listing by the tag given in onCreateView; the cast assumes the fragment under
        // that tag is the listing.
        ProfileMainListingFragment mainListingFragment = (ProfileMainListingFragment) getFragmentFromBackstack(ProfileMainListingFragment.class.getSimpleName());
        mainListingFragment.refreshListing();
    }

    @Override
    public void showRpicHeader(boolean show) {
        mLayoutRpic.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuasHeader(boolean show) {
        mLayoutSuas.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProfileHeader(boolean show) {
        mLayoutLoggedAs.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitle() {
        // getString needs an attached fragment, so the title is empty before attachment.
        return !isAdded() ? "" : getString(R.string.tab_toolbar_title_profile);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    public void setSelectedMainProfileItem(ProfileItem profileItem) {
        // Passes the current context along with the tapped item, so the presenter can decide which
        // View method to call.
        mPresenter.setSelectedProfileItem(getContext(), profileItem);
    }

    public void setDashboardActivityCallback(ProfileTabEventCallback dashboardActivityCallback) {
        mDashboardActivityCallback = dashboardActivityCallback;
    }

    public void dashboardBackPressEvent() {
        // The presenter decides how the back press is handled, for example through popFragment and
        // backPressEvent.
        mPresenter.backPressed();
    }
}
