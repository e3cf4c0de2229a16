/*
 * Feeds a RecyclerView with the map-settings rows (header, style and source view models) plus an
 * optional trailing loading row. getItemViewType reads each view model's own type code, which the
 * header, style and source view model constructors fix at 0, 1 and 2, and maps any position past
 * the data to TYPE_LOADING_MORE. onCreateViewHolder and onBindViewHolder switch on that same code,
 * so a new row type has to be added to all three. Rows are replaced as a whole through setData or
 * clearData, each of which calls notifyDataSetChanged, and stable row ids come from the view
 * models' IDs.
 */
package io.sellavo.ui.mapbox.mapsettings.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.databinding.ItemMapSettingsHeaderBinding;
import io.sellavo.databinding.ItemMapSettingsSourceBinding;
import io.sellavo.databinding.ItemMapSettingsStyleBinding;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.AbstractMapSettingsItemViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MapSettingsListAdapter extends BaseListAdapter<RecyclerView.ViewHolder, AbstractMapSettingsItemViewModel> {

    /**
     * Kept apart from the 0, 1 and 2 codes that the header, style and source view models return.
     */
    private static final int TYPE_LOADING_MORE = -1;
    /**
     * The adapter's own copy of the rows; setData copies references into it instead of keeping the
     * caller's list, so later edits to that list are not seen here.
     */
    private List<AbstractMapSettingsItemViewModel> data = new ArrayList<>();
    /**
     * Created lazily from the first parent's context and reused for every later view holder.
     */
    private LayoutInflater layoutInflater;

    private boolean isLoaded = false;

    public MapSettingsListAdapter() {
        // Makes RecyclerView use getItemId to match rows across notifyDataSetChanged, instead of
        // treating every row as new.
        setHasStableIds(true);
    }

    @Override
    public void setData(List<AbstractMapSettingsItemViewModel> viewModels) {
        // A null or empty list is ignored and the current rows stay, so clearData is the only way
        // to empty the adapter.
        if (viewModels == null || viewModels.size() == 0) {
            return;
        }
        data.clear();
        data.addAll(viewModels);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast in each case relies on the type code matching the view model class: type 0 must
        // be a header, 1 a style and 2 a source view model, or a ClassCastException follows.
        switch (getItemViewType(position)) {
            // The spinner shows only on the row just after the last data item (position 4 when
            // there are four rows) and only while the base class reports loading; otherwise it is
            // INVISIBLE, so the row keeps its space.
            case TYPE_LOADING_MORE:
                ((BaseListAdapter.LoadingMoreHolder) holder).progress
                        .setVisibility(position == getDataItemCount()
                                && isLoadingMore() ? View.VISIBLE : View.INVISIBLE);
                break;
            case 0:
                MapSettingsHeaderViewModel mapSettingsHeaderViewModel =
                        (MapSettingsHeaderViewModel) getItem(position);
                ((TitleViewHolder) holder).bind(mapSettingsHeaderViewModel);
                break;
            case 1:
                MapSettingsStyleItemViewModel mapSettingsStyleItemViewModel =
                        (MapSettingsStyleItemViewModel) getItem(position);
                ((StyleItemViewHolder) holder).bind(mapSettingsStyleItemViewModel);
                break;
            case 2:
                MapSettingsSourceItemViewModel mapSettingsSourceItemViewModel =
                        (MapSettingsSourceItemViewModel) getItem(position);
                ((SourceItemViewHolder) holder).bind(mapSettingsSourceItemViewModel);
                break;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TYPE_LOADING_MORE:
                View loadMoreView = layoutInflater.inflate(R.layout.infinite_loading,
                        parent, false);
                return new LoadingMoreHolder(loadMoreView);

            case 0:
                return new TitleViewHolder(ItemMapSettingsHeaderBinding.inflate(layoutInflater));

            case 1:
                return new StyleItemViewHolder(ItemMapSettingsStyleBinding.inflate(layoutInflater));

            case 2:
                return new SourceItemViewHolder(ItemMapSettingsSourceBinding.inflate(layoutInflater));

            // Any type code other than the four handled here fails at once instead of returning a
            // null holder.
            default:
                throw new IllegalArgumentException("Error: Invalid list item type.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the data size exist only when getItemCount adds the loading row,
        // and they get the loading type.
        if (position < getDataItemCount() && getDataItemCount() > 0) {
            return this.data.get(position).getType();
        } else {
            return TYPE_LOADING_MORE;
        }
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_LOADING_MORE) {
            // The loading-more row always has the fixed id -1
            return -1;
        } else {
            // The id is the hash of the view model's ID, so the same source or style keeps its row
            // id when the settings dialog rebuilds the list with new view model objects.
            return getItem(position).getID().hashCode();
        }
    }

    @Override
    public int getItemCount() {
        // loadingMore is a base-class flag; while it is set, one extra row is added after the
        // data.
        return getDataItemCount() + (loadingMore ? 1 : 0);
    }

    /**
     * No bounds check; callers pass only positions below getDataItemCount, which getItemViewType
     * confirms before any cast.
     */
    private AbstractMapSettingsItemViewModel getItem(int position) {
        return data.get(position);
    }

    private int getDataItemCount() {
        return data.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        final ItemMapSettingsHeaderBinding binding;

        TitleViewHolder(ItemMapSettingsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new view model at once, so a recycled row never shows
         * the previous item's values for a frame.
         */
        void bind(MapSettingsHeaderViewModel mapSettingsHeaderViewModel) {
            binding.setMapSettingsHeaderViewModel(mapSettingsHeaderViewModel);
            binding.executePendingBindings();
        }
    }

    static class StyleItemViewHolder extends RecyclerView.ViewHolder {

        final ItemMapSettingsStyleBinding binding;

        StyleItemViewHolder(ItemMapSettingsStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Rebinds at once, as the header holder does.
         */
        void bind(MapSettingsStyleItemViewModel mapSettingsStyleItemViewModel) {
            binding.setMapSettingsStyleItemViewModel(mapSettingsStyleItemViewModel);
            binding.executePendingBindings();
        }
    }

    static class SourceItemViewHolder extends RecyclerView.ViewHolder {

        final ItemMapSettingsSourceBinding binding;

        SourceItemViewHolder(ItemMapSettingsSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Rebinds at once, as the header holder does.
         */
        void bind(MapSettingsSourceItemViewModel mapSettingsSourceItemViewModel) {
            binding.setMapSettingsSourceItemViewModel(mapSettingsSourceItemViewModel);
            binding.executePendingBindings();
        }
    }
}
