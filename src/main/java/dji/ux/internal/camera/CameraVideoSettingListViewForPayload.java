/*
 * A camera setting list view for a payload camera that builds a camera-type key for this view's
 * keyIndex and registers it as a dependent key. It fills its list from a fixed item table and, on
 * each selection, removes any child view before showing one. The default-setting and
 * value-transform hooks have empty bodies.
 */
package dji.ux.internal.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dji.keysdk.CameraKey;
import dji.keysdk.DJIKey;
import dji.ux.model.c;

public class CameraVideoSettingListViewForPayload extends CameraSettingListView {

    private static final c.a[] SETTING_ITEM_PROPERTY = new c.a[] {};

    private DJIKey cameraTypeKey;

    //region Lifecycle
    public CameraVideoSettingListViewForPayload(Context context) {
        this(context, null);
    }

    public CameraVideoSettingListViewForPayload(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraVideoSettingListViewForPayload(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    //region Customization
    @Override
    public void initKey() {
        // The key is built with the view's keyIndex, so it names the same camera index the list
        // uses.
        cameraTypeKey = CameraKey.create(CameraKey.CAMERA_TYPE, keyIndex);
        addDependentKey(cameraTypeKey);
    }

    @Override
    protected void onInitData() {
        // One item is added per table entry, in array order.
        for (int i = 0; i < SETTING_ITEM_PROPERTY.length; i++) {
            addItem(SETTING_ITEM_PROPERTY[i]);
        }
    }

    @Override
    public void updateSelectedItem(c itemModel, View itemView) {
        // Removal runs before showChildView, so an earlier child view is cleared before the new
        // one appears.
        removeChildViewIfNeeded();
        // show child view to let user set the value.
        showChildView();
    }

    @Override
    protected void onUpdateDefaultSetting() {

    }

    /**
     * The body is empty, so incoming key values change nothing in this view.
     */
    @Override
    public void transformValue(Object value, DJIKey key) {
    }
    //endregion
}
