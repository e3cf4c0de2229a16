/*
 * Declares callbacks to switch profile content by key and set a save button's visibility.
 */
package io.sellavo.ui.home.profile;

import android.support.annotation.NonNull;

public interface ProfileContentChangeListener {
    void changeContent(@NonNull final String contentKey);

    void setSaveButtonState(Integer visibility);
}
