/*
 * Shows LocationEntity rows grouped under section headers in a RecyclerView, using the
 * ExpandableRecyclerAdapter library: each LocationTypeSegment is a parent whose child list holds
 * the entities. Headers show the segment's type text and hide it when the segment is empty; child
 * rows bind like the flat adapter, with taps and right swipes reported to
 * LocationListPresenter.locationSelected. The parent list given to the constructor is the data
 * source, and getParentItemList reads it back, which is how unselectAll reaches every entity.
 * SwipeLocationToEdit limits swiping to child rows so its casts hold, and tints a row while it is
 * swiped.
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

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import io.sellavo.R;
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationListExpandableAdapter extends ExpandableRecyclerAdapter<LocationListExpandableAdapter.LocationParentViewHolder, LocationListExpandableAdapter.LocationListViewHolder> {

    private Context mActivityContext;
    private Drawable mDrawableSelected;
    private Drawable mDrawableUnselected;
    private LocationListPresenter mPresenter;
    private Unit.Coordinates mPreferredUnit;
    private Integer mSelectedPosition;
    private boolean mHandleMarkerClick;
    private boolean mIsForSelecting;
    private boolean mIsNotForEdit;

    /**
     * Filled only by unselectAll, which rebuilds it from the parent items on each call; the rows
     * shown come from the parent list, not from here.
     */
    private List<LocationEntity> mLocationEntities;

    public LocationListExpandableAdapter(LocationListPresenter presenter, Context context, List<? extends ParentListItem> list, boolean handleMarkerClick) {
        // Given the casts in the bind methods and unselectAll, every parent must be a
        // LocationTypeSegment and every child a LocationEntity.
        super(list);
        mPresenter = presenter;
        mActivityContext = context;
        mHandleMarkerClick = handleMarkerClick;
        mLocationEntities = new ArrayList<>();
        mDrawableSelected = ContextCompat.getDrawable(mActivityContext, R.drawable.ic_location_selected);
        mDrawableUnselected = ContextCompat.getDrawable(mActivityContext, R.drawable.ic_location_unselected);
    }

    @Override
    public LocationParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_list_section_header, parentViewGroup, false);
        return new LocationParentViewHolder(view);
    }

    @Override
    public LocationListViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_list_location, childViewGroup, false);
        LocationListViewHolder viewHolder = new LocationListViewHolder(view);
        // Each child holder receives the same presenter the adapter was built with.
        viewHolder.setPresenter(mPresenter);
        return viewHolder;
    }

    @Override
    public void onBindParentViewHolder(LocationParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        LocationTypeSegment locationTypeSegment = (LocationTypeSegment) parentListItem;
        parentViewHolder.bind(locationTypeSegment);

        // An empty segment hides only the header's TextView; the header item itself stays in the
        // list.
        if (locationTypeSegment.getChildItemList().isEmpty()) {
            parentViewHolder.setVisible(false);
        } else {
            parentViewHolder.setVisible(true);
        }

    }

    @Override
    public void onBindChildViewHolder(LocationListViewHolder childViewHolder, int position, Object childListItem) {
        // setDisplay runs first so holder.mLocationEntity is set before the tap listener from
        // setItemSelection can read it.
        setDisplay((LocationEntity) childListItem, childViewHolder);
        setItemSelection(childViewHolder, position);
        setLocationFromSelectedItem(childViewHolder, position);
    }

    private void setLocationFromSelectedItem(LocationListViewHolder holder, int position) {
    }

    private void setDisplay(LocationEntity locationEntity, LocationListViewHolder locationViewHolder) {
        locationViewHolder.mTextViewIdentifier.setText(locationEntity.getFriendlyName());

        // Converted only for DECIMAL_MINUTES with both strings non-blank; otherwise both are shown
        // raw, and a non-numeric value makes Double.parseDouble throw NumberFormatException out of
        // the bind.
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
        // The listener is replaced on each bind; it reads holder.mLocationEntity when clicked,
        // while position stays the value captured at this bind.
        holder.mLayoutParentItemLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests a rebind of all rows before the presenter hears which entity was
                // tapped.
                notifyDataSetChanged();
                mPresenter.locationSelected(holder.mLocationEntity);
                mSelectedPosition = position;
            }
        });
    }

    public void unselectAll() {
        // Clearing first keeps repeated calls from stacking duplicates; the loops then flatten
        // every segment's children in header order. For example, segments with 2 and 3 children
        // give 5 entries, and each gets selectedForLogging set to false, with no rows rebound.
        mLocationEntities.clear();
        for (ParentListItem parentListItem : getParentItemList())
            for (Object child : parentListItem.getChildItemList())
                mLocationEntities.add((LocationEntity) child);
        for (int i = 0; i < mLocationEntities.size(); i++)
            mLocationEntities.get(i).setSelectedForLogging(false);
    }

    public void isForEdit(boolean val) {
        mIsNotForEdit = val;
    }

    public void isForSelecting(boolean val) {
        mIsForSelecting = val;
    }

    public static class LocationParentViewHolder extends ParentViewHolder {

        private TextView section;

        public LocationParentViewHolder(View itemView) {
            super(itemView);
            section = (TextView) itemView.findViewById(R.id.section_text);
        }

        public void bind(LocationTypeSegment locationTypeSegment) {
            section.setText(locationTypeSegment.getChecklistType());
        }

        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return true;
        }

        /**
         * Visibility is set in both directions, since a recycled header may still carry GONE from
         * an empty segment.
         */
        public void setVisible(boolean isVisible) {
            if (isVisible) {
                section.setVisibility(View.VISIBLE);
            } else {
                section.setVisibility(View.GONE);
            }
        }

    }

    public static class LocationTypeSegment implements ParentListItem {

        private List<LocationEntity> mLocationEntities;
        private String mChecklistType;

        public LocationTypeSegment(String checklistType, List<LocationEntity> locationEntities) {
            mLocationEntities = locationEntities;
            mChecklistType = checklistType;
        }

        public String getChecklistType() {
            return mChecklistType;
        }

        @Override
        public List<LocationEntity> getChildItemList() {
            return mLocationEntities;
        }

        @Override
        public boolean isInitiallyExpanded() {
            // Every segment starts expanded, so all entities show without tapping a header.
            return true;
        }
    }

    public static class LocationListViewHolder extends ChildViewHolder {

        public RelativeLayout mLayoutParentItemLocation;
        public RelativeLayout mLayoutContentItems;
        public TextView mTextViewIdentifier;
        public TextView mTextViewLatitude;
        public TextView mTextViewLongitude;
        public TextView mTextViewLastFlown;
        private LocationListPresenter mPresenter;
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
            alphanizeRootView(0);
        }

        public void alphanizeRootView(int alpha) {
            // Alpha runs from 0 (clear) to 255 (opaque) over a fixed RGB of 137, 193, 171; the
            // constructor starts at 0.
            mRootView.setBackgroundColor(Color.argb(alpha, 137, 193, 171));
        }

        public void setPresenter(LocationListPresenter presenter) {
            this.mPresenter = presenter;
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
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Headers return 0 and cannot be swiped, which keeps the LocationListViewHolder casts
            // in onSwiped and onChildDraw valid.
            if (!(viewHolder instanceof LocationListViewHolder))
                return 0;
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            LocationListViewHolder viewHolder2 = (LocationListViewHolder) viewHolder;
            if (direction == ItemTouchHelper.RIGHT) {
                // A right swipe makes the same presenter call as a tap, with the entity stored at
                // bind time.
                mPresenter.locationSelected(viewHolder2.mLocationEntity);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            LocationListViewHolder viewHolder2 = (LocationListViewHolder) viewHolder;

            // One counter per callback, shared by all rows it draws: each draw while the finger is
            // down adds 5, reaching the 255 cap after 51 frames, and the first draw after release
            // resets it to 0.
            mRootAlpha += 5;
            if (!isCurrentlyActive)
                mRootAlpha = 0;
            if (mRootAlpha >= 255)
                mRootAlpha = 255;

            // super.onChildDraw is not called, so the item view stays in place and only the
            // content layout is shifted by dX.
            viewHolder2.mLayoutContentItems.setX(dX);
            viewHolder2.alphanizeRootView(mRootAlpha);
        }

    }

}
