/*
 * Android screen that lists support and resource actions and carries them out. onCreateView builds
 * the presenter, which asks this fragment for the running version and then pushes the item list
 * back through populateSupportAndResourceItems. Selections reach the presenter, which calls back
 * into the View methods here to launch phone, email, chat or browser intents. The three contact
 * channels are gated on userRepository feature flags. Calling asks for the CALL_PHONE runtime
 * permission and resumes from onRequestPermissionsResult once it is granted. Logout is confirmed
 * in a dialog, then the presenter logs out and this fragment relaunches the welcome screen in a
 * fresh task.
 */
package io.sellavo.dashboard.content.profile.support;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.intercom.android.sdk.Intercom;
import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseNestedProfile;
import io.sellavo.dashboard.content.profile.components.ProfileAdapter;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class SupportAndResourceFragment extends BaseNestedProfile
        implements SupportAndResourceContract.View, BaseFragment.ToolbarInfo {
    /**
     * Assigned by ButterKnife.bind in onCreateView; it is null before that call and after unbind.
     */
    @BindView(R.id.recycler_view_support_and_resources)
    RecyclerView mRecylcerViewSupportAndResources;

    /**
     * Must be injected before onCreateView, because the presenter is built with it there and the
     * publish methods read it.
     */
    @Inject
    UserRepository userRepository;

    private SupportAndResourcePresenter mPresenter;
    private ProfileAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_and_resources, container, false);
        ButterKnife.bind(this, view);
        // Order matters here. initSupportAndResource calls back into
        // populateSupportAndResourceItems, which hands mPresenter to the adapter, so the presenter
        // must already be assigned.
        mPresenter = new SupportAndResourcePresenter(this, userRepository);
        mPresenter.initSupportAndResource(getContext());
        mRecylcerViewSupportAndResources.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void populateSupportAndResourceItems(List<ProfileSegment> segments) {
        // Each call builds a new adapter that replaces the previous one, with the presenter passed
        // in alongside the segments.
        mAdapter = new ProfileAdapter(getActivity(), mPresenter, segments);
        mRecylcerViewSupportAndResources.setAdapter(mAdapter);
    }

    @Override
    public String getRunningVersion() {
        // If the package lookup fails, the empty default is returned, so the version shows blank
        // instead of the screen failing.
        String version = "";
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the same request code passed to requestPermissions in publishCallIntent. Each
        // granted CALL_PHONE entry reruns the call flow, which now passes the permission check.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CALL_PHONE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    publishCallIntent();
                }
            }
        }
    }

    @Override
    public void publishCallIntent() {
        // Without the Support.Phone feature, FeatureUtils shows its dialog and no call is
        // attempted.
        if (userRepository.hasFeature("Support.Phone")) {
            final Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + getString(R.string.support_phone_number)));
            // Runtime permissions apply from API 23. When CALL_PHONE is not granted, the request
            // is made and the method returns early; the call resumes from
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 23) {
                if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                    return;
                }
            }

            // ACTION_CALL needs telephony hardware, so devices without it get the UIUtils dialog
            // instead.
            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                startActivity(callIntent);
            } else {
                UIUtils.showCallTheTeamDialog(getActivity());
            }
        } else {
            FeatureUtils.showDialog(getContext());
        }
    }

    @Override
    public void openIntercomMessenger() {
        // Same gating as the phone option, using the Support.Chat feature.
        if (userRepository.hasFeature("Support.Chat")) {
            Intercom.client().displayMessenger();
        } else {
            FeatureUtils.showDialog(getContext());
        }

    }

    @Override
    public void publishEmailIntent() {
        if (userRepository.hasFeature("Support.Email")) {
            Intent email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle email. EXTRA_EMAIL
            // takes a String array, so the single address is wrapped in one.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"team@exampleco.example"});
            startActivity(Intent.createChooser(email, "Email Example Co."));
        } else {
            FeatureUtils.showDialog(getContext());
        }
    }

    /**
     * This method and the link methods below each open a fixed web address with ACTION_VIEW,
     * leaving the choice of browser or app to the system.
     */
    @Override
    public void openWebToKHYoutube() {
        Intent ytIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/featured"));
        startActivity(ytIntent);
    }

    @Override
    public void openWebToKHBlog() {
        Intent blogIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.exampleco.example/"));
        startActivity(blogIntent);
    }

    @Override
    public void openWebToPrivacyPolicy() {
        // The utm query parameters tag the visit as coming from the Android app.
        Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://exampleco.example/privacy?utm_source=mobileApp&utm_medium=Android"));
        startActivity(privacyPolicyIntent);
    }

    @Override
    public void oepnWebToTermsOfService() {
        Intent tosIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://exampleco.example/terms-and-conditions?utm_source=mobileApp&utm_medium=Android"));
        startActivity(tosIntent);
    }

    @Override
    public void openLinkToPlayStore() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=io.sellavo"));
        startActivity(rateIntent);
    }

    @Override
    public void showLogoutDialog() {
        // The dialog needs an attached activity, so nothing happens when the fragment is detached.
        // The context is captured now, so the button callback does not call getActivity() later.
        if (getActivity() == null) return;
        final Context context = getActivity();
        // cancelable(false) means the dialog closes only through its buttons. POSITIVE hands off
        // to the presenter, which logs out and then calls restartApplicationOnLogout.
        new MaterialDialog.Builder(getActivity())
                .title("Log out")
                .content("Are you sure that you want to log out?")
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:
                            mPresenter.logoutConfirmed(context);
                            break;
                        case NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    @Override
    public void restartApplicationOnLogout() {
        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // cannot return to logged-in screens. finish() then ends this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showCallSupportDialog(String message, SupportAndResourceContract.DialogType type,
                                      ConfirmCallback callback) {
        if (getActivity() == null) return;

        // Each DialogType constant sets its own label. A null type would make the switch throw
        // NullPointerException.
        String button = null;
        switch (type) {
            case CALL:
                button = getString(R.string.call);
                break;
            case TEXT:
                button = getString(R.string.text);
                break;
            case EMAIL:
                button = getString(R.string.email);
                break;
        }

        // Only POSITIVE runs the callback. Cancel, or any other way of closing the dialog, leaves
        // the action untaken.
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(button)
                .negativeText(android.R.string.cancel)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:
                            callback.onConfirm();
                            break;
                        case NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    @Override
    public String getTitle() {
        // getString needs the fragment to be attached, so an unattached fragment reports an empty
        // title.
        if (!isAdded()) {
            return "";
        }
        return getString(R.string.tab_toolbar_title_support_and_resources);
    }

    /**
     * This screen has no toolbar menu, so both menu hooks return null, and shouldShow always
     * returns true.
     */
    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
