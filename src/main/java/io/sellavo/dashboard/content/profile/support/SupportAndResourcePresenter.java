/*
 * Turns selections from the support-and-resources list into calls on the view, and loads the list
 * itself. The call and email items go through a confirmation dialog whose callback is the view's
 * own publish method, so the intent fires only after the user confirms. The other items call the
 * view directly. Logout runs through the repository and then restarts the app.
 */
package io.sellavo.dashboard.content.profile.support;

import android.content.Context;

import io.sellavo.R;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.profile.components.BaseProfilePresenter;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.util.ProfileItemBuilder;
import io.sellavo.repository.UserRepository;

public class SupportAndResourcePresenter extends BaseProfilePresenter
        implements SupportAndResourceContract.UserActionListener {

    private SupportAndResourceContract.View mView;
    private UserRepository userRepository;

    public SupportAndResourcePresenter(SupportAndResourceContract.View view, UserRepository userRepository) {
        mView = view;
        this.userRepository = userRepository;
    }

    @Override
    public void setSelectedProfileItem(ProfileItem item) {
        // Item types not listed here fall through and do nothing.
        switch (item.type) {
            case ITEM_CALL_THE_TEAM:
                // The emoji code is read from an integer resource through the application
                // instance. EmojiUtil turns it into text, which goes after a newline in the
                // message.
                final int openHandsCode = SellavoApplication.getInstance().getResources().getInteger(R.integer.emoji_open_hands);
                mView.showCallSupportDialog("Seriously, we'd love to hear from you\n"
                        + EmojiUtil.parseCode(openHandsCode), SupportAndResourceContract.DialogType.CALL, mView::publishCallIntent);
                break;
            case ITEM_CHAT:
                mView.openIntercomMessenger();
                break;
            case ITEM_EMAIL_THE_TEAM:
                mView.showCallSupportDialog("Have ideas or questions?\nWe'd love to hear what's on your mind.",
                        SupportAndResourceContract.DialogType.EMAIL, mView::publishEmailIntent);
                break;
            case ITEM_KH_YOUTUBE:
                mView.openWebToKHYoutube();
                break;
            case ITEM_KH_BLOG:
                mView.openWebToKHBlog();
                break;
            case ITEM_LEAVE_REVIEW:
                mView.openLinkToPlayStore();
                break;
            case ITEM_PRIVACY_POLICY:
                mView.openWebToPrivacyPolicy();
                break;
            case ITEM_TERMS_OF_SERVICE:
                mView.oepnWebToTermsOfService();
                break;
            case ITEM_LOGOUT:
                mView.showLogoutDialog();
                break;
        }
    }

    public void initSupportAndResource(Context context) {
        // The view must already answer getRunningVersion, because the version string goes into the
        // item list before that list is handed back to the view.
        mView.populateSupportAndResourceItems(ProfileItemBuilder.getSupportAndResourceItems(context, userRepository, mView.getRunningVersion()));
    }

    @Override
    public void logoutConfirmed(Context context) {
        // Logout runs first, so the relaunched welcome screen comes after the repository logout
        // has finished.
        userRepository.logoutSellavo(context);
        mView.restartApplicationOnLogout();
    }

}
