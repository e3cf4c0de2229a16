package dji.ux.internal.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import dji.keysdk.DJIKey;
import dji.ux.model.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DJI UX SDK's CameraSettingListView: the base of a list of camera settings for
 * the camera at {@link #keyIndex}. When the view is attached, a subclass names the keys it depends
 * on (initKey), adds its rows (onInitData) and sets its defaults (onUpdateDefaultSetting). Tapping
 * a row calls updateSelectedItem with the row's model and view; the subclass then shows a child
 * panel for the setting (showChildView) after removing an earlier one (removeChildViewIfNeeded).
 * Values of the dependent keys come from a connected aircraft's camera; with no aircraft none
 * arrive, so transformValue is not called.
 */
public abstract class CameraSettingListView extends FrameLayout {

    /** Which camera the settings are for: 0 for the first. */
    protected int keyIndex;

    private final List<DJIKey> dependentKeys = new ArrayList<>();
    private final List<c> items = new ArrayList<>();
    private final LinearLayout list;
    private final FrameLayout childPanel;
    private boolean initialised;

    public CameraSettingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        childPanel = new FrameLayout(context);
        childPanel.setVisibility(GONE);
        addView(childPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialised) {
            initialised = true;
            initKey();
            onInitData();
            onUpdateDefaultSetting();
        }
    }

    /** Names the keys the list depends on, through addDependentKey. */
    public abstract void initKey();

    /** Adds the list's rows, through addItem. */
    protected abstract void onInitData();

    /** Called with the model and view of the row the user tapped. */
    public abstract void updateSelectedItem(c itemModel, View itemView);

    /** Sets the rows' values before any aircraft value arrives. */
    protected abstract void onUpdateDefaultSetting();

    /** Called with a new value of a dependent key. */
    public abstract void transformValue(Object value, DJIKey key);

    /** Adds a key whose values the list follows; a key already added is not added twice. */
    protected void addDependentKey(DJIKey key) {
        if (key != null && !dependentKeys.contains(key)) {
            dependentKeys.add(key);
        }
    }

    /** Adds a row for a setting-item property at the end of the list. */
    protected void addItem(c.a property) {
        final c item = new c(property);
        items.add(item);
        final View row = new View(getContext());
        row.setClickable(true);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectedItem(item, row);
            }
        });
        list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the child panel over the list. */
    protected void showChildView() {
        childPanel.setVisibility(VISIBLE);
        list.setVisibility(GONE);
    }

    /** Empties and hides the child panel if it is shown, bringing the list back. */
    protected void removeChildViewIfNeeded() {
        if (childPanel.getVisibility() == VISIBLE || childPanel.getChildCount() > 0) {
            childPanel.removeAllViews();
            childPanel.setVisibility(GONE);
            list.setVisibility(VISIBLE);
        }
    }
}
