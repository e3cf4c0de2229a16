/*
 * Binds one row per AssetItem and reads each row's loading state from a separate set of asset
 * types, not from the items. hideLoading updates that set and refreshes only the rows of the given
 * type, so a spinner survives populateAssets replacing the list. Row taps and the view-all link
 * call the presenter's viewAll with the icon view. The add link calls navigateToAdd for every type
 * except documents.
 */
package io.sellavo.dashboard.content.assets.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.AssetsPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * One row per asset type with its count. Tapping a row opens that type's list through the
 * presenter's viewAll; the add button opens its add flow. While a type is loading, its row shows a
 * spinner in place of the count.
 */
public class AssetsAdapter extends RecyclerView.Adapter<AssetsAdapter.AssetViewHolder> {

    /**
     * Receives every tap; the adapter holds no navigation logic of its own.
     */
    private final AssetsPresenter mPresenter;

    /**
     * Never null, because populateAssets swaps in an empty list when given null.
     */
    private List<AssetItem> mAssetItems = new ArrayList<>();

    /**
     * Kept apart from the items, because the presenter rebuilds the items on every reply.
     */
    private final Set<AssetType> mLoadingTypes = EnumSet.noneOf(AssetType.class);

    public AssetsAdapter(AssetsPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Replaces the rows. Callers notify the adapter themselves.
     */
    public void populateAssets(List<AssetItem> assets) {
        // The list is kept by reference, so later changes the caller makes to it show up at the
        // next bind.
        mAssetItems = assets != null ? assets : new ArrayList<>();
    }

    /**
     * shouldHide true clears the type's loading flag and false sets it; adding or removing a type
     * twice changes nothing. Example: hideLoading(false, BATTERIES) with rows [DRONES, BATTERIES]
     * adds BATTERIES and notifies position 1 only.
     */
    public void hideLoading(boolean shouldHide, AssetType assetType) {
        if (shouldHide) {
            mLoadingTypes.remove(assetType);
        } else {
            mLoadingTypes.add(assetType);
        }
        // A type with no row yet only changes the set; its row picks up the flag when it is next
        // bound.
        for (int i = 0; i < mAssetItems.size(); i++) {
            if (mAssetItems.get(i).assetType == assetType) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * True while any asset type is still loading.
     */
    public boolean hasAssetsLoading() {
        return !mLoadingTypes.isEmpty();
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset, parent, false);
        return new AssetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        final AssetItem item = mAssetItems.get(position);
        // Looked up on every bind, so the set, not the item, decides whether the spinner shows.
        final boolean loading = mLoadingTypes.contains(item.assetType);

        holder.mImageViewIcon.setImageResource(getIcon(item.assetType));
        holder.mTextViewTitle.setText(getTitle(item.assetType));
        holder.mTextViewCount.setText(String.valueOf(item.assetCount));
        // INVISIBLE keeps the count's space in the layout while the spinner shows, and the spinner
        // is GONE when idle.
        holder.mTextViewCount.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        holder.mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

        // Listeners are set on every bind because holders are reused across positions; each lambda
        // captures the item for this position.
        holder.itemView.setOnClickListener(
                v -> mPresenter.viewAll(item.assetType, holder.mImageViewIcon));
        holder.mTextViewViewAll.setOnClickListener(
                v -> mPresenter.viewAll(item.assetType, holder.mImageViewIcon));

        // Documents are listed only; there is no add flow for them.
        if (item.assetType == AssetType.DOCUMENT) {
            holder.mTextViewAdd.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from keeping the add action of its
            // earlier row.
            holder.mTextViewAdd.setOnClickListener(null);
        } else {
            holder.mTextViewAdd.setVisibility(View.VISIBLE);
            holder.mTextViewAdd.setOnClickListener(v -> mPresenter.navigateToAdd(item.assetType));
        }
    }

    @Override
    public int getItemCount() {
        return mAssetItems.size();
    }

    /**
     * DOCUMENT and any type without its own case fall through to the documents title.
     */
    private static int getTitle(AssetType assetType) {
        switch (assetType) {
            case DRONES:
                return R.string.asset_title_drones;
            case BATTERIES:
                return R.string.asset_title_batteries;
            case LOCATIONS:
                return R.string.asset_title_locations;
            case CHECKLIST:
                return R.string.asset_title_checklists;
            case DOCUMENT:
            default:
                return R.string.asset_title_documents;
        }
    }

    /**
     * Uses the same fallback as getTitle: DOCUMENT and any unlisted type get the documents icon.
     */
    private static int getIcon(AssetType assetType) {
        switch (assetType) {
            case DRONES:
                return R.drawable.ic_multi_rotor;
            case BATTERIES:
                return R.drawable.ic_battery_100;
            case LOCATIONS:
                return R.drawable.ic_pin_marker;
            case CHECKLIST:
                return R.drawable.ic_check_green;
            case DOCUMENT:
            default:
                return R.drawable.ic_terms;
        }
    }

    static class AssetViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageViewIcon;
        final TextView mTextViewTitle;
        final TextView mTextViewCount;
        final ProgressBar mProgressBar;
        final TextView mTextViewViewAll;
        final TextView mTextViewAdd;

        /**
         * Views are looked up once per holder, not on each bind.
         */
        AssetViewHolder(View itemView) {
            super(itemView);
            mImageViewIcon = (ImageView) itemView.findViewById(R.id.image_view_asset_icon);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.text_view_asset_title);
            mTextViewCount = (TextView) itemView.findViewById(R.id.text_view_asset_count);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_asset_loading);
            mTextViewViewAll = (TextView) itemView.findViewById(R.id.text_view_asset_view_all);
            mTextViewAdd = (TextView) itemView.findViewById(R.id.text_view_asset_add);
        }
    }
}
