/*
 * Base for the fragments that fill the profile content area: it keeps the listener used to ask the
 * parent for other content, and makes each subclass handle the parent's header save button.
 */
package io.sellavo.ui.home.profile.views;

import io.sellavo.commons.app.BaseFragment;
import io.sellavo.ui.home.profile.ProfileContentChangeListener;

abstract public class AbstractProfileContentFragment extends BaseFragment {

    /**
     * Null until the parent calls setProfileContentChangeListener.
     */
    protected ProfileContentChangeListener profileContentChangeListener;

    public AbstractProfileContentFragment() {
    }

    public void setProfileContentChangeListener(ProfileContentChangeListener profileContentChangeListener) {
        this.profileContentChangeListener = profileContentChangeListener;
    }

    // --------------------------------------------------------------------------------//
    // Exposed Methods                                                                 //
    // --------------------------------------------------------------------------------//
    abstract void onHeaderSaveButtonClicked();
}
