/*
 * Holds integer request codes for activity results and runtime permission requests, so a result
 * callback can tell which request it answers.
 */
package io.sellavo.commons.constants;

public class RequestFlags {

    public static final int INTERNET_SETTINGS_REQUEST_CODE = 0x01;

    public static final int LOCATION_SETTING_REQUEST_CODE = 0x02;

    public static final int ADD_BATTERY_REQUEST_CODE = 0x03;
    public static final int ADD_DRONE_REQUEST_CODE = 0x04;
    public static final int ADD_LOCATION_REQUEST_CODE = 0x05;

    public static final int EDIT_DRONE_REQUEST_CODE = 0x06;
    public static final int EDIT_LOCATION_REQUEST_CODE = 0x07;
    public static final int EDIT_BATTERY_REQUEST_CODE = 0x08;

    /**
     * The permission codes are distinct from the activity codes 1 to 8, so one handler can switch
     * on either kind.
     */
    public static final int CALL_PERMISSION_REQUEST_CODE = 0x65;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 0x66;
}
