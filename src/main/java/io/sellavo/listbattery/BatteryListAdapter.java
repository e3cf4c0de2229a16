/*
 * Binds battery records to list rows and handles selection in two modes. By default, tapping a row
 * reports that battery to the presenter. After setAdapterIsFromLogsActivity, rows show a radio
 * button instead of health details, and the adapter keeps one row checked by tracking checked
 * states and bound buttons per position. updateItems must run before any logging-mode binding,
 * because it allocates those arrays. A nested swipe callback reports a battery on a right swipe
 * and tints the row while it is dragged.
 */
package io.sellavo.listbattery;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.List;

public class BatteryListAdapter extends RecyclerView.Adapter<BatteryListAdapter.BatteryListViewHolder> {

    private Context                mContext;
    private List<BatteryEntity>    mBatteryEntities;
    private BatteryListPresenter   mPresenter;
    /**
     * One flag per adapter position, where true marks the row chosen for logging. It is
     * reallocated in updateItems, so its length always equals the list size.
     */
    private boolean[]              mCheckedStatesOfRadioButtons;

    /**
     * Button last bound at each position. Holders are recycled, so one button can sit at several
     * indices, which unSelectOthersBasedOnSelected checks for.
     */
    private RadioButton[] mArrayRadioButtons;

    /**
     * Set only by setAdapterIsFromLogsActivity and never cleared, so the mode lasts for the
     * adapter's lifetime.
     */
    private boolean mIsFromLogs;

    public BatteryListAdapter(BatteryListPresenter presenter, Context context) {
        this.mContext = context;
        this.mBatteryEntities = new ArrayList<>();
        this.mPresenter = presenter;
    }

    @Override
    public BatteryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_battery, parent, false);
        return new BatteryListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BatteryListViewHolder holder, int position) {
        BatteryEntity batteryEntity = mBatteryEntities.get(position);

        setDetails(batteryEntity, holder);

        modifyAdapterForLogsActivity(batteryEntity, position, holder);
    }

    @Override
    public int getItemCount() {
        return mBatteryEntities.size();
    }

    private void setDetails(BatteryEntity batteryEntity, BatteryListViewHolder holder) {
        // The cycle count is unboxed into an int here, so it must be non-null for a row to bind.
        int cycles = batteryEntity.getCycles();

        Drawable cycleHealthDrawable;
        // Bands are checked from the highest down, so each count lands in exactly one. For
        // example, 170 fails 200 but passes 150 and gets the 150 icon, while 49 falls through to
        // the new-battery icon.
        if (cycles >= 200) {
            cycleHealthDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_battery_200);
        } else if (cycles >= 150) {
            cycleHealthDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_battery_150);
        } else if (cycles >= 100) {
            cycleHealthDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_battery_100);
        } else if (cycles >= 50) {
            cycleHealthDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_battery_50);
        } else {
            cycleHealthDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_battery_new);
        }

        holder.mImageViewCycleHealth.setImageDrawable(cycleHealthDrawable);
        holder.mTextViewIdentifier.setText(batteryEntity.getBatteryIdentifier());
        holder.mTextViewManufacturer.setText(batteryEntity.getManufacturer());
        holder.mTextViewModel.setText(batteryEntity.getModel());
        holder.mTextViewCycles.setText(batteryEntity.getCycles().toString());
        holder.mTextViewLastFlown.setText(batteryEntity.getLastFlight());

        // Kept on the holder so the swipe callback, which receives only the holder, can report
        // which battery was swiped.
        holder.mBatteryEntity = batteryEntity;
    }

    private void modifyAdapterForLogsActivity(BatteryEntity batteryEntity, int position, BatteryListViewHolder holder) {
        if (mIsFromLogs) {
            holder.mLayoutBatteryAssetsInformation.setVisibility(View.GONE);
            holder.mImageViewCycleHealth.setVisibility(View.GONE);
            holder.mTextViewCycleHealthLabel.setVisibility(View.GONE);
            holder.mRadioButtonLoggingBattery.setVisibility(View.VISIBLE);
            // Clearing the checked-change listener first stops restored state on a recycled button
            // from firing a listener left by an earlier binding.
            holder.mRadioButtonLoggingBattery.setOnCheckedChangeListener(null);
            // Restores this position's stored state, since a recycled button may still show the
            // check of the row it displayed before.
            holder.mRadioButtonLoggingBattery.setChecked(mCheckedStatesOfRadioButtons[position]);

            // The button must be registered before it can be selected below
            collectAllRadioButtonsForBatteryLogging(position, holder.mRadioButtonLoggingBattery);

            // An entity already flagged for logging is selected on every bind of its row, which
            // unchecks the others and reports it to the presenter again.
            if (batteryEntity.isSelectedForLogging()) {
                holder.mRadioButtonLoggingBattery.setChecked(true);
                performRadioButtonActions(position);
                mPresenter.batterySelected(batteryEntity);
            }

            // Tapping the row and tapping the button have the same effect: mark this position,
            // clear the rest, and report the battery.
            holder.mLayoutItemListBattery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performRadioButtonActions(position);
                    mPresenter.batterySelected(batteryEntity);
                }
            });

            holder.mRadioButtonLoggingBattery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performRadioButtonActions(position);
                    mPresenter.batterySelected(batteryEntity);
                }
            });
        } else {
            // Outside logging mode a tap only reports the battery, and no check state is kept.
            holder.mLayoutItemListBattery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.batterySelected(batteryEntity);
                }
            });
        }
    }

    /**
     * The flag is stored before the view is touched, so a later rebind of this position restores
     * it as checked.
     */
    private void performRadioButtonActions(int position) {
        mCheckedStatesOfRadioButtons[position] = true;
        mArrayRadioButtons[position].setChecked(true);
        unSelectOthersBasedOnSelected(position);
    }

    /**
     * Clears every other checked position. The flag is always reset, but the view is skipped when
     * the selected index holds the same recycled button. For example, if positions 0 and 8 share
     * one button and 8 is selected, position 0's flag goes false while the button stays checked.
     */
    private void unSelectOthersBasedOnSelected(int selectedPosition) {
        for (int i = 0; i < mCheckedStatesOfRadioButtons.length; i++) {
            if (i != selectedPosition && mCheckedStatesOfRadioButtons[i]) {
                if (mArrayRadioButtons[i] != mArrayRadioButtons[selectedPosition]) {
                    mArrayRadioButtons[i].setChecked(false);
                }
                mCheckedStatesOfRadioButtons[i] = false;
            }
        }
    }

    private void collectAllRadioButtonsForBatteryLogging(int position, RadioButton radioButton) {
        mArrayRadioButtons[position] = radioButton;
    }

    /**
     * Replaces the list and allocates fresh arrays of the same size, which drops all previous
     * selection state. An empty list gives zero-length arrays.
     */
    public void updateItems(List<BatteryEntity> batteryEntities) {
        this.mBatteryEntities = batteryEntities;
        mCheckedStatesOfRadioButtons = new boolean[batteryEntities.size()];
        mArrayRadioButtons = new RadioButton[batteryEntities.size()];
    }

    public void setAdapterIsFromLogsActivity() {
        this.mIsFromLogs = true;
    }

    /**
     * Swipe handler for the list rows. Dragging is disabled and only right swipes are enabled; a
     * completed swipe reports the row's battery.
     */
    public static class SwipeBatteryToEdit extends ItemTouchHelper.SimpleCallback {

        private Context              mContext;
        private int                  mRootAlpha;
        private BatteryListPresenter mPresenter;

        public SwipeBatteryToEdit(Context context, BatteryListPresenter presenter) {
            super(0, ItemTouchHelper.RIGHT);
            this.mContext = context;
            this.mPresenter = presenter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            BatteryListViewHolder holder = (BatteryListViewHolder) viewHolder;

            // Only RIGHT was enabled in the constructor, so this branch covers every swipe that
            // reaches here.
            if (direction == ItemTouchHelper.RIGHT) {
                mPresenter.batterySelected(holder.mBatteryEntity);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            BatteryListViewHolder holder = (BatteryListViewHolder) viewHolder;
            // Alpha rises by 5 on each draw while the finger is down, resets to 0 once released,
            // and is capped at 255; for example, 52 draws give 260, which is clamped to 255. The
            // counter is shared by every row that uses this callback.
            mRootAlpha += 5;
            if (!isCurrentlyActive) mRootAlpha = 0;
            if (mRootAlpha >= 255) mRootAlpha = 255;

            // Only the content layout follows the finger, while the root view stays put and shows
            // its tinted background.
            holder.mLayoutContentItems.setX(dX);
            holder.alphanizeRootView(mRootAlpha);
        }
    }

    public class BatteryListViewHolder extends RecyclerView.ViewHolder {

        public  View                   mRootView;
        public  RelativeLayout         mLayoutBatteryAssetsInformation;
        public  BatteryEntity          mBatteryEntity;
        public  RelativeLayout         mLayoutItemListBattery;
        public  RelativeLayout         mLayoutContentItems;
        public  TextView               mTextViewIdentifier;
        public  TextView               mTextViewManufacturer;
        public  TextView               mTextViewModel;
        public  TextView               mTextViewCycles;
        public  TextView               mTextViewLastFlown;
        public  TextView               mTextViewCycleHealthLabel;
        public  ImageView              mImageViewCycleHealth;
        public  RadioButton            mRadioButtonLoggingBattery;

        public BatteryListViewHolder(View rootView) {
            super(rootView);
            this.mRootView = rootView;
            mLayoutBatteryAssetsInformation = rootView.findViewById(R.id.layout_battery_assets_information);
            mLayoutItemListBattery = rootView.findViewById(R.id.layout_parent_item_list_battery);
            mLayoutContentItems = rootView.findViewById(R.id.layout_content_item_list_battery);
            mTextViewIdentifier = rootView.findViewById(R.id.text_view_battery_asset_identifier);
            mTextViewManufacturer = rootView.findViewById(R.id.text_view_battery_asset_manufacturer);
            mTextViewModel = rootView.findViewById(R.id.text_view_battery_asset_model);
            mTextViewCycles = rootView.findViewById(R.id.text_view_battery_asset_total_cycles_value);
            mTextViewLastFlown = rootView.findViewById(R.id.text_view_battery_asset_last_flown_value);
            mTextViewCycleHealthLabel = rootView.findViewById(R.id.text_view_cycle_health_label);
            mImageViewCycleHealth = rootView.findViewById(R.id.image_view_battery_asset_cycle_health);
            mRadioButtonLoggingBattery = rootView.findViewById(R.id.radio_button_select_battery_for_log);
            // Starts fully transparent, so a new row shows no tint until a swipe draws one.
            alphanizeRootView(0);
        }

        public void alphanizeRootView(int alpha) {
            // Alpha ranges from 0 (invisible) to 255 (opaque) over a fixed RGB color.
            mRootView.setBackgroundColor(Color.argb(alpha, 137, 193, 171));
        }
    }
}
