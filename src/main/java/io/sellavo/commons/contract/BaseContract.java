/*
 * Groups the interfaces for a Wi-Fi settings prompt: the view shows the prompt and opens settings,
 * and the listener hears the user's answer.
 */
package io.sellavo.commons.contract;

public interface BaseContract {

    interface View {
        void showAskDialogForWifiSettings(String msg);
        void openWifiSettings();
    }

    interface UserActionListener {
        void openWifiSettingsConfirmed();
        void openWifiSettingsCancelled();
    }

    interface ApplicationControl {
        void invalidSession();
    }

    interface Settings {
        void wifiDisabled();
    }

}
