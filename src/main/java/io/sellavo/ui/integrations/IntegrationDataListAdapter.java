/*
 * Feeds a RecyclerView with one row per integration flight, plus one trailing progress row while
 * loading more is on. A ClickCallback supplied by the fragment receives the flight of a tapped
 * row, and setIntegrationTitle supplies the source name that every row shows. getItemCount,
 * getItemViewType and onBindViewHolder agree on the layout: positions below the data size are
 * flight rows, and any position at or past it is the loading row.
 */
package io.sellavo.ui.integrations;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.api.response.IntegrationFlightResponse;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.vo.IntegrationFlight;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that shows a listing of available data files.
 */
public class IntegrationDataListAdapter extends BaseListAdapter{
    private static final int TYPE_REG_CARD = 1;
    private static final int TYPE_LOADING_MORE = -1;
    private final LayoutInflater inflater;
    private final ClickCallback callback;
    private List<IntegrationFlightResponse> data = new ArrayList<>();
    private String integrationTitle;

    IntegrationDataListAdapter(Fragment fragment, ClickCallback callback) {
        this.callback = callback;
        this.inflater = LayoutInflater.from(fragment.getContext());
    }

    @Override
    public void setData(List data) {
        // An empty list returns early, so the rows already shown stay in place; clearData is the
        // way to empty the list.
        if (data.size() == 0) return;
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setIntegrationTitle(String integrationTitle) {
        this.integrationTitle = integrationTitle;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LOADING_MORE:
                bindLoadingViewHolder((LoadingMoreHolder) holder, position);
                break;

            case TYPE_REG_CARD:
                bindItemHolder((IntegrationFlight) getItem(position), (ItemViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOADING_MORE:
                return new LoadingMoreHolder(inflater.inflate(R.layout.infinite_loading, parent, false));

            case TYPE_REG_CARD:
                return createItemHolder(parent);

            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three flights and loading more on, getItemCount is 4 and position 3 falls here as
        // the loading row; an empty list makes every position a loading row.
        if (position >= getDataItemCount() || getDataItemCount() <= 0) return TYPE_LOADING_MORE;
        return TYPE_REG_CARD;
    }

    @Override
    public long getItemId(int position) {
        // The loading row has no flight, so it reports -1 instead of casting an item that does not
        // exist.
        if (getItemViewType(position) == TYPE_LOADING_MORE) return -1;
        return ((IntegrationFlight) getItem(position)).getId();
    }

    @Override
    public int getItemCount() {
        // loadingMore and isLoadingMore come from BaseListAdapter; when loadingMore is set, it
        // adds one row after the data.
        return getDataItemCount() + ((loadingMore) ? 1 : 0);
    }

    @NonNull
    private RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_integration_data, parent, false));
    }

    private void bindLoadingViewHolder(LoadingMoreHolder holder, int position) {
        // The bar is visible only at the first slot after the data while loading more is on;
        // otherwise the row keeps its space but hides the bar.
        holder.progress.setVisibility(position == getDataItemCount() && isLoadingMore()
                ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindItemHolder(IntegrationFlight flight, ItemViewHolder holder) {
        // The listener captures this flight, so each rebind replaces it with the row's current
        // item.
        holder.constraintLayout.setOnClickListener(v -> callback.onClick(flight));
        // Only the displayed name drops the extension, e.g. "survey.txt" becomes "survey"; the
        // flight itself keeps it.
        holder.itemName.setText(flight.getIdentifier().replace(".txt", ""));
        holder.itemStatus.setText(String.format(holder.itemView.getContext().getString(R.string.status), flight.getStatus()));
        // integrationTitle should be set before rows bind, or the source line is formatted with a
        // null title.
        holder.itemSource.setText(holder.itemView.getContext().getString(R.string.source_title, integrationTitle));
        holder.itemDateTime.setText(flight.getCreatedAt());
    }

    private Object getItem(int position) {
        return data.get(position);
    }

    private int getDataItemCount() {
        return data.size();
    }

    public interface ClickCallback {
        void onClick(IntegrationFlight flight);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraint_view)
        ConstraintLayout constraintLayout;

        @BindView(R.id.itemName)
        TextView itemName;

        @BindView(R.id.item_status)
        TextView itemStatus;

        @BindView(R.id.item_source)
        TextView itemSource;

        @BindView(R.id.item_date_time)
        TextView itemDateTime;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progress;

        LoadingMoreHolder(View view) {
            super(view);
            // The row view is the ProgressBar itself, so infinite_loading must have a ProgressBar
            // as its root.
            progress = (ProgressBar) view;
        }
    }
}
