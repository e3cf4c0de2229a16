/*
 * Shows MapTileSet items in a RecyclerView, optionally followed by one loading row, and reports
 * item taps through Callback. setData fills the list. getItemCount adds the extra row when the
 * inherited loadingMore flag is set. getItemViewType gives every position past the data the
 * loading type. onCreateViewHolder and onBindViewHolder switch on that type to build and fill the
 * matching holder. Stable ids come from each tile set's id hash, and the loading row has none.
 */
package io.sellavo.ui.mapbox;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.sellavo.R;
import io.sellavo.databinding.ItemTilesetLayerBinding;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.vo.atlas.MapTileSet;

import java.util.ArrayList;
import java.util.List;

public class MapLayersListAdapter extends BaseListAdapter {

    /**
     * These two values are the only view types onCreateViewHolder accepts; any other makes it
     * throw.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING_MORE = -1;
    private LayoutInflater layoutInflater;
    private boolean isLoaded = false;

    private List<MapTileSet> data = new ArrayList<>();
    private final Callback callback;

    public interface Callback {
        void onClick(MapTileSet item);
    }


    public MapLayersListAdapter(Callback cb) {
        super();
        callback = cb;
        // Because ids are declared stable, getItemId has to return the same value for the same
        // tile set across data changes.
        setHasStableIds(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List items) {

        // An empty list is ignored and the previous items stay shown; clearData() is the way to
        // empty the adapter.
        if (items.size() == 0)
            return;
        this.data.clear();
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_LOADING_MORE:
                LoadingMoreHolder loadingMoreHolder = (LoadingMoreHolder) holder;
                // The spinner is visible only in the row right after the data while loading more;
                // e.g. with 3 items and loadingMore set, getItemCount is 4 and position 3 shows
                // it.
                loadingMoreHolder.progress.setVisibility(position == getDataItemCount() && isLoadingMore() ? View.VISIBLE : View.INVISIBLE);
                break;
            case TYPE_ITEM:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind((MapTileSet) getItem(position));
                itemViewHolder.itemView.setOnClickListener(view -> {
                    // The clicked item is looked up in data by the position that was captured when
                    // this row was bound.
                    callback.onClick(data.get(position));
                });
                break;

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case TYPE_LOADING_MORE:
                return new LoadingMoreHolder(layoutInflater.inflate(R.layout.infinite_loading, parent, false));
            case TYPE_ITEM:
                ItemTilesetLayerBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tileset_layer, parent, false);
                return new ItemViewHolder(binding);
        }
        throw new IllegalArgumentException("Error: Invalid list item type.");
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 items, positions 0 and 1 are TYPE_ITEM and position 2 is TYPE_LOADING_MORE; with
        // no items every position is the loading type.
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_ITEM : TYPE_LOADING_MORE;
    }


    @Override
    public long getItemId(int position) {
        // -1 is TYPE_LOADING_MORE, so the loading row has no stable id.
        if (getItemViewType(position) == -1) return RecyclerView.NO_ID;

        // The string hash is widened to a long, so two tile sets whose ids hash alike share an
        // item id.
        return ((MapTileSet) getItem(position)).getId().hashCode();
    }

    @Override
    public int getItemCount() {
        return getDataItemCount() + (loadingMore ? 1 : 0);
    }

    private Object getItem(int position) {
        return data.get(position);
    }

    private int getDataItemCount() {
        return data.size();
    }


    static class LoadingMoreHolder extends RecyclerView.ViewHolder {

        final ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);

            // The root of the infinite_loading layout must itself be a ProgressBar; otherwise this
            // cast throws ClassCastException.
            progress = (ProgressBar) itemView;
        }

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {


        final ItemTilesetLayerBinding binding;

        ItemViewHolder(ItemTilesetLayerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MapTileSet mapTileSet) {

            // Only the variable is set; the layout's binding expressions fill the row's views from
            // it.
            binding.setMapTileSet(mapTileSet);
        }
    }


}
