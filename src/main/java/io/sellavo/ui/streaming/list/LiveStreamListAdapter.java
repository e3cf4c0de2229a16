/*
 * Backs a RecyclerView of live streams. setData copies a list into the adapter's own list and
 * redraws it. onCreateViewHolder inflates either a data-bound stream card or a loading row,
 * depending on getItemViewType. onBindViewHolder gives each card a fresh LiveStreamItemViewModel
 * and a click handler that reports the stream at that position to the listener passed at
 * construction.
 */
package io.sellavo.ui.streaming.list;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.sellavo.R;
import io.sellavo.databinding.ItemLiveStreamBinding;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel;
import io.sellavo.ui.streaming.models.LiveStream;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamListAdapter extends BaseListAdapter {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other value makes onCreateViewHolder throw.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING_MORE = -1;

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;
    private List<LiveStream> data;
    public final LiveStreamSelectionListener liveStreamSelectionListener;

    public LiveStreamListAdapter(LiveStreamSelectionListener liveStreamSelectionListener) {
        this.data = new ArrayList<>();
        this.liveStreamSelectionListener = liveStreamSelectionListener;
    }

    @Override
    public void setData(List data) {
        // The argument must be non-null, since size() is called on it. Its elements are copied, so
        // later changes to the caller's list reach the adapter only through another setData call.
        this.data.clear();
        if (data.size() > 0) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TYPE_LOADING_MORE:
                // The loading layout's root must be a ProgressBar, because LoadingMoreHolder casts
                // the whole item view to one.
                View loadMore = layoutInflater.inflate(
                        R.layout.infinite_loading, parent, false);
                return new LoadingMoreHolder(loadMore);
            case TYPE_ITEM:
                ItemLiveStreamBinding itemLiveStreamBinding =
                        DataBindingUtil.inflate(layoutInflater,
                                R.layout.item_live_stream,
                                parent,
                                false);
                return new ItemViewHolder(itemLiveStreamBinding);
            default:
                throw new IllegalArgumentException("Error: Invalid list item type.");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final LiveStream liveStream = getItem(position);
                ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
                itemViewHolder.bind(liveStream);
                // The handler reads data at the bound position at click time and passes that
                // stream to the listener.
                itemViewHolder.binding.card.setOnClickListener(view ->
                        liveStreamSelectionListener.onLiveStreamClicked(data.get(position)));
                break;
            case TYPE_LOADING_MORE:
                ((LoadingMoreHolder) holder).progress.setVisibility(
                        position == getDataItemCount() && isLoadingMore() ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private int getDataItemCount() {
        return data.size();
    }

    private LiveStream getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the stream count are cards. For example, with 3 streams, positions 0 to
        // 2 give TYPE_ITEM, while any higher position, or any position when the list is empty,
        // gives TYPE_LOADING_MORE.
        if (position < getDataItemCount() && getDataItemCount() > 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_LOADING_MORE;
        }
    }

    public interface LiveStreamSelectionListener {
        void onLiveStreamClicked(LiveStream liveStream);
    }

    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            this.progress = (ProgressBar) itemView;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemLiveStreamBinding binding;

        ItemViewHolder(ItemLiveStreamBinding itemLiveStreamBinding) {
            super(itemLiveStreamBinding.getRoot());
            this.binding = itemLiveStreamBinding;
        }

        /**
         * Each bind builds a new view model from the stream, so a recycled card never keeps values
         * from the stream it showed before.
         */
        void bind(LiveStream liveStream) {
            this.binding.setLiveStreamItemViewModel(new LiveStreamItemViewModel(liveStream));
        }
    }
}
