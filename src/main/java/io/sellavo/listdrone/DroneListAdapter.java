/*
 * Binds drone entities to list rows and turns row taps, switch taps and right swipes into
 * DroneListPresenter calls. Each bind fills a row in a fixed order: the airworthy switch, the
 * craft icon, the details, then the mode-specific handling. The last step can hide views that
 * earlier steps showed. In the mode set by setAdapterNonAsset, the asset details, badge and switch
 * are hidden, and a radio button marks the one drone picked for logging; otherwise a row tap just
 * reports the drone. updateItems replaces the list, and updateDroneList changes it in place after
 * a toggle; neither one notifies the view.
 */
package io.sellavo.listdrone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.entity.DroneEntity;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of drone list recycler view
 */

public class DroneListAdapter extends RecyclerView.Adapter<DroneListAdapter.DroneListViewHolder> {
    private DroneListPresenter mPresenter;
    /**
     * Starts empty, so getItemCount is 0 before the first updateItems; updateItems replaces it
     * without copying.
     */
    private List<DroneEntity> mDroneEntities;

    private Context mContext;
    /**
     * Set by a row tap in non-asset mode and kept across updateItems, although updateItems clears
     * every drone's selection flag.
     */
    private DroneEntity mSelectedDroneEntity;
    /**
     * Only setAdapterNonAsset sets this, and nothing in this class sets it back to false.
     */
    private boolean mIsNonAsset;
    private UserRepository userRepository;

    public DroneListAdapter(UserRepository userRepository, DroneListPresenter presenter, Context context) {
        mPresenter = presenter;
        mDroneEntities = new ArrayList<>();
        mContext = context;
        this.userRepository = userRepository;
    }

    @Override
    public DroneListAdapter.DroneListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_drone, parent, false);
        return new DroneListAdapter.DroneListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DroneListViewHolder holder, int position) {
        final DroneEntity droneEntity = mDroneEntities.get(position);
        // The position given here is captured by the switch and row listeners, so they use the
        // row's position as of its last bind.
        setToggle(droneEntity, holder, position);
        setCraftType(droneEntity, holder);
        setDetails(droneEntity, holder);
        modifyAdapterForLogsActivity(droneEntity, position, holder);
    }

    @Override
    public int getItemCount() {
        return mDroneEntities.size();
    }

    private void setToggle(final DroneEntity mDroneEntity, final DroneListViewHolder holder, final int position) {
        // The listener is cleared before setChecked, so restoring a recycled row's state cannot
        // fire an old handler; clicks are handled by the OnClickListener below.
        holder.mSwitchAirworthyToggle.setOnCheckedChangeListener(null);
        // Only the values 1 and 0 are handled; any other airworthy value leaves the recycled row's
        // switch and label as they were.
        if (mDroneEntity.getAirworthy() == 1) {
            holder.mSwitchAirworthyToggle.setChecked(true);
            holder.mTextViewToggleValue.setText("Airworthy");
        } else if (mDroneEntity.getAirworthy() == 0) {
            holder.mSwitchAirworthyToggle.setChecked(false);
            holder.mTextViewToggleValue.setText("Grounded");
        }

        holder.mSwitchAirworthyToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch flips its own checked state on click before the presenter answers;
                // updateDroneList flips the entity's value later if the call succeeds.
                mPresenter.toggleDroneAirWorthy(position, mDroneEntity);
            }
        });
    }

    private void setDetails(final DroneEntity mDroneEntity, final DroneListViewHolder holder) {
        holder.mTextViewIdentifier.setText(mDroneEntity.getIdentifier());
        holder.mTextViewManufacturer.setText(mDroneEntity.getManufacturer());
        holder.mTextViewModel.setText(mDroneEntity.getModel());

        // A null total clears the recycled row's previous text. The same applies to
        // flight time.
        if (mDroneEntity.getTotalFlights() != null) {
            holder.mTextViewTotalFlights.setText(mDroneEntity.getTotalFlights().toString());
        } else {
            holder.mTextViewTotalFlights.setText("");
        }

        if (mDroneEntity.getTotalFlightTime() != null) {
            holder.mTextViewFlightHours.setText(mDroneEntity.getTotalFlightTime().toString());
        } else {
            holder.mTextViewFlightHours.setText("");
        }

        // A null last-flight value becomes empty text, for the same recycling reason.
        holder.mTextViewLastFlown.setText((mDroneEntity.getLastFlight() == null) ? "" : mDroneEntity.getLastFlight());
        // Stored on the holder so the swipe callback can find this row's drone.
        holder.mDroneEntity = mDroneEntity;

        // A null or empty status returns early, after showing the type image colours and FAA
        // views as non-commercial.
        if(mDroneEntity.getCommercialStatus() == null||mDroneEntity.getCommercialStatus().equals("")){
            holder.mImageViewDroneType.setBackgroundResource(R.drawable.bg_select_drone_default);
            holder.mImageViewDroneType.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_blue_gray));
            holder.mTextViewFaaNumberLabel.setVisibility(View.INVISIBLE);
            holder.mTextViewFaaNumberValue.setVisibility(View.INVISIBLE);
            holder.mImageViewFaaBadge.setVisibility(View.INVISIBLE);
            return;
        }
        // parseBoolean is true only for "true" in any letter case. For example, "TRUE" takes the
        // commercial branch, while "1" or "yes" take the non-commercial one.
        if (Boolean.parseBoolean(mDroneEntity.getCommercialStatus())) {
            holder.mImageViewDroneType.setBackgroundResource(R.color.dark_blue_gray);
            holder.mImageViewDroneType.setColorFilter(ContextCompat.getColor(mContext, R.color.primary));
            holder.mTextViewFaaNumberLabel.setVisibility(View.VISIBLE);
            holder.mTextViewFaaNumberValue.setVisibility(View.VISIBLE);
            holder.mImageViewFaaBadge.setVisibility(View.VISIBLE);
            holder.mTextViewFaaNumberValue.setText(mDroneEntity.getFaaDroneId().toString());
        } else {
            holder.mImageViewDroneType.setBackgroundResource(R.drawable.bg_select_drone_default);
            holder.mImageViewDroneType.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_blue_gray));
            holder.mTextViewFaaNumberLabel.setVisibility(View.INVISIBLE);
            holder.mTextViewFaaNumberValue.setVisibility(View.INVISIBLE);
            holder.mImageViewFaaBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void setCraftType(DroneEntity droneEntity, DroneListViewHolder holder) {
        // Each of the four craft types sets its own icon as the image; the background and tint on
        // the same view come later, from setDetails.
        switch (droneEntity.getCraftType()) {
            case FIXED_WING:
                holder.mImageViewDroneType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fixed_wing));
                break;
            case HELICOPTER:
                holder.mImageViewDroneType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_heli));
                break;
            case MULTIROTOR:
                holder.mImageViewDroneType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multi_rotor));
                break;
            case OTHER_CRAFT:
                holder.mImageViewDroneType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_others));
                break;
        }
    }

    private void modifyAdapterForLogsActivity(final DroneEntity droneEntity, final int selectedPosition, DroneListViewHolder holder) {
        // Runs after setDetails, so the GONE settings here override the badge visibility chosen
        // there.
        if (mIsNonAsset) {
            holder.mLayoutDroneAssetsInformation.setVisibility(View.GONE);
            holder.mImageViewFaaBadge.setVisibility(View.GONE);

            holder.mSwitchAirworthyToggle.setVisibility(View.GONE);
            holder.mTextViewToggleValue.setVisibility(View.GONE);

            holder.mRadioButtonLoggingDrone.setVisibility(View.VISIBLE);
            holder.mRadioButtonLoggingDrone.setOnCheckedChangeListener(null);
            // The listener is cleared before setChecked for the same recycling reason as the
            // switch; the checked state mirrors the entity's logging flag.
            holder.mRadioButtonLoggingDrone.setChecked(droneEntity.isSelectedForLogging());
            holder.mRadioButtonLoggingDrone.setOnTouchListener(null);
            holder.mLayoutParentItemListDrone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap marks only the drone with the matching id and then tells the
                    // presenter. Nothing here notifies the adapter, so other rows' radio buttons
                    // show the change only once they are bound again.
                    mSelectedDroneEntity = mDroneEntities.get(selectedPosition);
                    performSelectionAction(mSelectedDroneEntity);
                    DroneEntity selectedDrone = mDroneEntities.get(selectedPosition);
                    selectedDrone.setSelectedForLogging(true);
                    mPresenter.droneSelected(droneEntity);
                }
            });
        } else {
            holder.mLayoutParentItemListDrone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In asset mode a tap only reports the drone and changes no selection state.
                    mPresenter.droneSelected(droneEntity);
                }
            });
        }
    }

    private void performSelectionAction(DroneEntity droneEntity) {
        updateSelectedStatus(droneEntity);
    }

    private void updateSelectedStatus(DroneEntity droneEntity) {
        // Matches by getDroneId with equals, so entries that share an id are all marked. For
        // example, ids 7, 9, 7 with 7 picked give true, false, true.
        for (DroneEntity drone : mDroneEntities) {
            if (drone.getDroneId().equals(droneEntity.getDroneId())) {
                drone.setSelectedForLogging(true);
            } else {
                drone.setSelectedForLogging(false);
            }
        }
    }

    public void updateItems(List<DroneEntity> droneEntities) {
        // Every incoming drone's logging flag is cleared first, so no radio button is checked
        // after a reload, even though mSelectedDroneEntity still holds the earlier pick.
        for (DroneEntity drone : droneEntities) {
            drone.setSelectedForLogging(false);
        }

        // The caller's list is kept as it is, so the set call in updateDroneList writes into that
        // same list.
        mDroneEntities = droneEntities;

        if (mSelectedDroneEntity == null) {
            return;
        }
    }

    public void updateDroneList(boolean isSuccessful, int droneListSelectedPosition, DroneEntity droneEntity) {
        // On success the value flips: 1 becomes 0, and any other value, 0 included, becomes 1. The
        // entity is then stored back at the given position. On failure nothing changes.
        if (isSuccessful) {
            int droneEntityAirworthy = droneEntity.getAirworthy();
            droneEntity.setAirworthy((droneEntityAirworthy == 1) ? 0 : 1);
            mDroneEntities.set(droneListSelectedPosition, droneEntity);
        }
    }

    public void setAdapterNonAsset() {
        mIsNonAsset = true;
    }

    /**
     * A swipe callback for right swipes only; swiping a row reports its drone to the presenter and
     * tints the row while it slides.
     */
    public static class SwipeDroneToEdit extends ItemTouchHelper.SimpleCallback {
        private Context mContext;
        private DroneListPresenter mPresenter;
        private int mRootAlpha;

        public SwipeDroneToEdit(Context context, DroneListPresenter droneListPresenter) {
            // 0 allows no drag directions, and RIGHT is the only swipe direction.
            super(0, ItemTouchHelper.RIGHT);
            mContext = context;
            mPresenter = droneListPresenter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Drag moves are always refused.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            DroneListViewHolder droneListViewHolder = (DroneListViewHolder) viewHolder;
            if (direction == ItemTouchHelper.RIGHT) {
                // Reports the drone that was stored on the holder at its last bind.
                mPresenter.droneSelected(droneListViewHolder.mDroneEntity);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            DroneListViewHolder droneListViewHolder = (DroneListViewHolder) viewHolder;
            // One counter serves every row. It grows by 5 per draw while the touch is active,
            // resets to 0 on release, and stops at 255. For example, 51 active draws reach 255.
            mRootAlpha += 5;
            if (!isCurrentlyActive) {
                mRootAlpha = 0;
            }

            if (mRootAlpha >= 255) {
                mRootAlpha = 255;
            }
            // Only the content layout slides with dX; the root stays still, so its tinted
            // background shows through behind it.
            droneListViewHolder.mLayoutContentItems.setX(dX);
            droneListViewHolder.alphanizeRootView(mRootAlpha);
        }
    }


    /**
     * Holds one row's views, looked up once in the constructor, plus the drone last bound to it.
     */
    public class DroneListViewHolder extends RecyclerView.ViewHolder {
        public View mRootView;
        public RelativeLayout mLayoutDroneAssetsInformation;
        public ImageView mImageViewDroneType;
        public ImageView mImageViewFaaBadge;
        public TextView mTextViewIdentifier;
        public TextView mTextViewManufacturer;
        public TextView mTextViewModel;
        public TextView mTextViewTotalFlights;
        public TextView mTextViewFlightHours;
        public TextView mTextViewLastFlown;
        public TextView mTextViewFaaNumberLabel;
        public TextView mTextViewFaaNumberValue;
        public TextView mTextViewToggleValue;
        public DroneEntity mDroneEntity;
        public SwitchCompat mSwitchAirworthyToggle;
        public RadioButton mRadioButtonLoggingDrone;
        public RelativeLayout mLayoutParentItemListDrone;
        public RelativeLayout mLayoutContentItems;

        public DroneListViewHolder(View rootView) {
            super(rootView);
            mRootView = rootView;
            mLayoutDroneAssetsInformation = (RelativeLayout) rootView.findViewById(R.id.layout_drone_assets_information);
            mLayoutContentItems = (RelativeLayout) rootView.findViewById(R.id.layout_content_item_list_drone);
            mLayoutParentItemListDrone = (RelativeLayout) rootView.findViewById(R.id.layout_parent_item_list_drone);
            mImageViewDroneType = (ImageView) rootView.findViewById(R.id.image_view_item_drone_asset_type);
            mImageViewFaaBadge = (ImageView) rootView.findViewById(R.id.image_view_item_drone_asset_faa_badge);
            mTextViewIdentifier = (TextView) rootView.findViewById(R.id.text_view_drone_asset_identifier);
            mTextViewManufacturer = (TextView) rootView.findViewById(R.id.text_view_drone_asset_manufacturer);
            mTextViewModel = (TextView) rootView.findViewById(R.id.text_view_drone_asset_model);
            mTextViewTotalFlights = (TextView) rootView.findViewById(R.id.text_view_drone_asset_total_flights_value);
            mTextViewFlightHours = (TextView) rootView.findViewById(R.id.text_view_drone_asset_flight_hours_value);
            mTextViewLastFlown = (TextView) rootView.findViewById(R.id.text_view_drone_asset_last_flown_value);
            mTextViewFaaNumberLabel = (TextView) rootView.findViewById(R.id.text_view_drone_asset_faa_number_label);
            mTextViewFaaNumberValue = (TextView) rootView.findViewById(R.id.text_view_drone_asset_faa_number_value);
            mTextViewToggleValue = (TextView) rootView.findViewById(R.id.text_view_toggle);
            mSwitchAirworthyToggle = (SwitchCompat) rootView.findViewById(R.id.switch_airworthy_toggle);
            mRadioButtonLoggingDrone = (RadioButton) rootView.findViewById(R.id.radio_button_select_drone_for_log);
            // A new row starts with a fully transparent background.
            alphanizeRootView(0);
        }

        public void alphanizeRootView(int alpha) {
            // The alpha, from 0 to 255, sets how strongly the fixed RGB colour shows: 0 is
            // invisible and 255 is fully opaque.
            mRootView.setBackgroundColor(Color.argb(alpha, 137, 193, 171));
        }
    }
}
