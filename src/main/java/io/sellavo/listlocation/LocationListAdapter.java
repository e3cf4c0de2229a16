/*
 * Shows a flat list of LocationEntity rows in a RecyclerView, one item_list_location row per
 * entity, and reports both taps and right swipes to LocationListPresenter.locationSelected. update
 * swaps in the list and the coordinate unit that binding later reads, so it must run before new
 * data can appear. Each bind fills the texts through setDisplay and then wires a tap listener that
 * reads the entity setDisplay stored in the holder. SwipeLocationToEdit is a separate
 * ItemTouchHelper callback that slides a row's content with the finger and tints its background
 * while the swipe lasts.
 */
package io.sellavo.listlocation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationListViewHolder> {

    private Context mActivityContext;
    private Drawable mDrawableSelected;
    private Drawable mDrawableUnselected;
    /**
     * Starts empty, so getItemCount returns 0 until update supplies a list; update keeps the
     * caller's list reference rather than copying it.
     */
    private List<LocationEntity> mLocationEntities;

    private LocationListPresenter mPresenter;
    /**
     * Null means coordinates are shown exactly as stored; only DECIMAL_MINUTES makes setDisplay
     * convert them.
     */
    private Unit.Coordinates mPreferredUnit;
    private Integer mSelectedPosition;
    private boolean mHandleMarkerClick;
    private boolean mIsForSelecting;
    private boolean mIsNotForEdit;

    public LocationListAdapter(Context context, LocationListPresenter presenter, boolean handleMarkerClick) {
        mPresenter = presenter;
        mActivityContext = context;
        mHandleMarkerClick = handleMarkerClick;
        mLocationEntities = new ArrayList<>();
        mDrawableSelected = ContextCompat.getDrawable(mActivityContext, R.drawable.ic_location_selected);
        mDrawableUnselected = ContextCompat.getDrawable(mActivityContext, R.drawable.ic_location_unselected);
    }

    @Override
    public LocationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_location, parent, false);
        return new LocationListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LocationListViewHolder holder, final int position) {
        // setDisplay must run before the listener from setItemSelection can fire, because that
        // listener reports holder.mLocationEntity, which setDisplay assigns.
        setDisplay(mLocationEntities.get(position), holder);
        setItemSelection(holder, position);
        setLocationFromSelectedItem(holder, position);
    }

    private void setLocationFromSelectedItem(LocationListViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mLocationEntities.size();
    }

    private void setDisplay(LocationEntity locationEntity, LocationListViewHolder locationViewHolder) {
        locationViewHolder.mTextViewIdentifier.setText(locationEntity.getFriendlyName());

        // Conversion happens only when the unit is DECIMAL_MINUTES and both strings are non-blank;
        // if either side is null or blank, both are shown raw, and a non-numeric value makes
        // Double.parseDouble throw NumberFormatException out of the bind.
        String latitude = locationEntity.getLatitude();
        String longitude = locationEntity.getLongitude();
        if (mPreferredUnit != null) {
            if (mPreferredUnit.equals(Unit.Coordinates.DECIMAL_MINUTES)) {
                if (latitude != null && latitude.trim().length() > 0
                        && longitude != null && longitude.trim().length() > 0) {
                    latitude = UnitUtil.toLatitudeMinutes(Double.parseDouble(latitude));
                    longitude = UnitUtil.toLongitudeMinutes(Double.parseDouble(longitude));
                }
            }
        }

        locationViewHolder.mTextViewLatitude.setText(latitude);
        locationViewHolder.mTextViewLongitude.setText(longitude);
        locationViewHolder.mTextViewLastFlown.setText(locationEntity.getLastFlightHere());
        // Kept on the holder so the tap listener and the swipe callback can find the entity behind
        // a recycled row.
        locationViewHolder.mLocationEntity = locationEntity;
    }

    private void setItemSelection(final LocationListViewHolder holder, final int position) {
        // The listener is replaced on every bind; it reads holder.mLocationEntity when clicked,
        // but position is the value captured when this bind ran.
        holder.mLayoutParentItemLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests a rebind of all rows before the presenter is told which entity was
                // picked.
                notifyDataSetChanged();
                mPresenter.locationSelected(holder.mLocationEntity);
                mSelectedPosition = position;
            }
        });
    }

    /**
     * Replaces the list and unit without notifying the RecyclerView, so visible rows change only
     * after a notify call or a later bind.
     */
    public void update(List<LocationEntity> mLocationEntities, Unit.Coordinates unit) {
        this.mLocationEntities = mLocationEntities;
        this.mPreferredUnit = unit;
    }

    /**
     * Clears the logging flag on every entity in place; no rows are rebound.
     */
    public void unselectAll() {
        for (int i = 0; i < mLocationEntities.size(); i++)
            mLocationEntities.get(i).setSelectedForLogging(false);
    }

    public void isForEdit(boolean val) {
        mIsNotForEdit = val;
    }

    public void isForSelecting(boolean val) {
        mIsForSelecting = val;
    }

    public class LocationListViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mLayoutParentItemLocation;
        public RelativeLayout mLayoutContentItems;
        public TextView mTextViewIdentifier;
        public TextView mTextViewLatitude;
        public TextView mTextViewLongitude;
        public TextView mTextViewLastFlown;
        public LocationEntity mLocationEntity;
        public View mRootView;

        public LocationListViewHolder(View rootView) {
            super(rootView);
            mRootView = rootView;

            mLayoutParentItemLocation = (RelativeLayout) mRootView.findViewById(R.id.layout_parent_item_location);
            mLayoutContentItems = (RelativeLayout) mRootView.findViewById(R.id.layout_content_item_list_location);
            mTextViewIdentifier = (TextView) mRootView.findViewById(R.id.text_view_item_location_identifier);
            mTextViewLatitude = (TextView) mRootView.findViewById(R.id.text_view_item_location_latitude_value);
            mTextViewLongitude = (TextView) mRootView.findViewById(R.id.text_view_item_location_longitude_value);
            mTextViewLastFlown = (TextView) mRootView.findViewById(R.id.text_view_item_location_last_flown_value);
            // Rows start with a fully transparent tint, so the colour appears only while a swipe
            // draws.
            alphanizeRootView(0);
        }

        public void alphanizeRootView(int alpha) {
            // Alpha runs from 0 (clear) to 255 (opaque) over a fixed RGB of 137, 193, 171.
            mRootView.setBackgroundColor(Color.argb(alpha, 137, 193, 171));
        }

    }

    /**
     * For swipe to edit feature
     */
    public static class SwipeLocationToEdit extends ItemTouchHelper.SimpleCallback {

        private Context mContext;
        private int mRootAlpha;
        private LocationListPresenter mPresenter;

        public SwipeLocationToEdit(Context context, LocationListPresenter presenter) {
            // No drag directions, and swiping is allowed only to the right.
            super(0, ItemTouchHelper.RIGHT);
            mContext = context;
            mPresenter = presenter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means rows are never reordered by dragging.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The cast assumes every holder in the attached RecyclerView is a
            // LocationListViewHolder.
            LocationListViewHolder viewHolder2 = (LocationListViewHolder) viewHolder;
            if (direction == ItemTouchHelper.RIGHT) {
                mPresenter.locationSelected(viewHolder2.mLocationEntity);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            LocationListViewHolder viewHolder2 = (LocationListViewHolder) viewHolder;

            // One counter per callback instance, shared by every row it draws: each draw while the
            // finger is down adds 5, so the tint reaches 255 after 51 frames (51 × 5); once the
            // finger lifts, the next draw resets it to 0.
            mRootAlpha += 5;
            if (!isCurrentlyActive)
                mRootAlpha = 0;
            if (mRootAlpha >= 255)
                mRootAlpha = 255;

            // super.onChildDraw is not called, so the item view itself is not translated; only the
            // content layout is shifted by dX.
            viewHolder2.mLayoutContentItems.setX(dX);
            viewHolder2.alphanizeRootView(mRootAlpha);
        }

    }

}
