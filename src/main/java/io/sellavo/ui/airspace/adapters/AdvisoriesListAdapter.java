/*
 * Shows airspace advisories in a RecyclerView, with an optional trailing progress row while the
 * base adapter reports that more are loading. setData replaces the backing list and drops any
 * expansion. Row type is chosen by comparing the position with the data size, and each bind
 * rebuilds the advisory's detail lines. At most one row is expanded at a time: its position is
 * held in expanded, and the holder last expanded by a click is held in oldHolder. The listener
 * receives the opened advisory, or null when the row collapses.
 */
package io.sellavo.ui.airspace.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.sellavo.R;
import io.sellavo.commons.util.DateUtil;
import io.sellavo.databinding.ItemAdvisoryBinding;
import io.sellavo.databinding.ItemAdvisoryDetailBinding;
import io.sellavo.pojo.airspace.Advisory;
import io.sellavo.pojo.airspace.Details;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.airspace.views.ItemExpandedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdvisoriesListAdapter extends BaseListAdapter {

    private static final int TYPE_ITEM = 1;
    /**
     * The loading row uses a negative type, and getItemId gives it the id -1.
     */
    private static final int TYPE_LOADING_MORE = -1;

    private LayoutInflater layoutInflater;
    /**
     * Adapter position of the single expanded row, or -1 when none is open.
     */
    private int expanded = -1;
    private RecyclerView recyclerView;
    /**
     * Holder expanded by the most recent click; its views are collapsed directly when a different
     * row opens.
     */
    private ItemViewHolder oldHolder;
    private ItemExpandedListener itemExpandedListener;
    private List<Advisory> data = new ArrayList<>();

    public AdvisoriesListAdapter(ItemExpandedListener listener) {
        this.itemExpandedListener = listener;
        // Stable ids come from getItemId, which hashes the advisory name, so advisories with equal
        // names share an id.
        setHasStableIds(true);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void setData(List data) {
        // Positions in the new list do not match the old ones, so the expanded index is reset
        // before the contents are swapped; a null list throws on size().
        this.expanded = -1;
        this.data.clear();
        if (data.size() > 0) this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                // Position captured at bind time; the click handler compares it with expanded
                // until the row is bound again.
                final int itemPosition = position;
                final Advisory advisory = (Advisory) getItem(position);

                ItemViewHolder holder1 = (ItemViewHolder) holder;
                holder1.bind(advisory, layoutInflater);

                // Every bind sets visibility and button text explicitly, because a recycled holder
                // may still show another row's expanded state.
                final boolean isExpanded = position == expanded;
                final Context ctx = holder1.binding.getRoot().getContext();
                holder1.binding.itemDetails.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                holder1.binding.btnMoreCollapse.setText(ctx.getString(isExpanded ? R.string.less : R.string.more));

                if (itemExpandedListener != null) {
                    // Clicking the expanded item collapses it and reports null. Clicking another
                    // item rebinds the previously expanded row (collapsed, whichever holder shows
                    // it now), expands this one and reports its advisory.
                    holder1.binding.btnMoreCollapse.setOnClickListener(view -> {
                                if (expanded == itemPosition) {
                                    expanded = -1;
                                    itemExpandedListener.onItemExpandedListener(null);
                                    ItemViewHolder h = (ItemViewHolder) holder;
                                    h.binding.btnMoreCollapse.setText(ctx.getString(R.string.more));
                                    h.binding.itemDetails.setVisibility(View.GONE);
                                } else {
                                    // The rebind is only queued, and it runs after expanded has
                                    // moved to this row, so the old row then binds as collapsed.
                                    if (expanded != -1) notifyItemChanged(expanded);
                                    expanded = itemPosition;
                                    if (oldHolder != null) {
                                        oldHolder.binding.btnMoreCollapse.setText(ctx.getString(R.string.more));
                                        oldHolder.binding.itemDetails.setVisibility(View.GONE);
                                    }
                                    ItemViewHolder h = (ItemViewHolder) holder;
                                    oldHolder = h;
                                    expanded = itemPosition;
                                    itemExpandedListener.onItemExpandedListener(advisory);
                                    h.binding.btnMoreCollapse.setText(ctx.getString(R.string.less));
                                    h.binding.itemDetails.setVisibility(View.VISIBLE);
                                    // Fades the detail area to full opacity over 300 ms.
                                    h.binding.itemDetails.animate().alpha(1f).setDuration(300).start();
                                }
                            }
                    );
                }

                break;
            case TYPE_LOADING_MORE:
                ((LoadingMoreHolder) holder).progress.setVisibility((position == getDataItemCount() && isLoadingMore()) ? View.VISIBLE : View.INVISIBLE);
                break;
            default:

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflater is created once from the first parent's context and reused for the rows and for
        // the detail lines built in bind.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case TYPE_ITEM:
                ItemAdvisoryBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_advisory, parent, false);
                return new ItemViewHolder(itemBinding);
            case TYPE_LOADING_MORE:
                return new LoadingMoreHolder(layoutInflater.inflate(R.layout.infinite_loading, parent, false));
            default:
                throw new IllegalArgumentException("Error: Invalid list item type.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 advisories and loadingMore true, getItemCount is 4; positions 0 to 2 are
        // items and position 3 is the loading row.
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_ITEM : TYPE_LOADING_MORE;
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_LOADING_MORE) return -1;
        Advisory a = (Advisory) getItem(position);
        return a.getName().hashCode();
    }

    @Override
    public int getItemCount() {
        // loadingMore comes from BaseListAdapter; when it is true, one extra row is added after
        // the data.
        return getDataItemCount() + (loadingMore ? 1 : 0);
    }

    // Return the data object of the item at the position.
    private Object getItem(final int position) {
        return data.get(position);
    }

    private int getDataItemCount() {
        return data.size();
    }

    /**
     * Clears the container, then adds one key/value row per detail whose type is "string", "link"
     * or "timestamp". A detail is skipped when its type is empty or unknown, when a String value
     * is empty, or when a timestamp cannot be parsed.
     */
    private static void parseAdvisoryDetails(@NonNull Advisory advisory, @NonNull ViewGroup view, @NonNull LayoutInflater inflater) {
        view.removeAllViews();
        for (Details d : advisory.getDetails()) {
            // Inflated without attaching, so a detail skipped by continue leaves nothing in the
            // container.
            ItemAdvisoryDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_advisory_detail, view, false);
            if (TextUtils.isEmpty(d.getType())) continue;
            switch (d.getType()) {
                case "string":
                case "link":
                    // A string or link detail whose value is not a String is still added, showing
                    // its key only.
                    if (d.getValue() instanceof String) {
                        if (TextUtils.isEmpty((String) d.getValue())) continue;
                        binding.detailsValue.setText((String) d.getValue());
                    }
                    break;
                case "timestamp":
                    if (d.getValue() instanceof Double) {
                        String value = String.valueOf(d.getValue());
                        if (!TextUtils.isEmpty(value) && !value.equals("null")) {
                            try {
                                // Example: a Double of 1.5E9 prints as "1.5E9", BigDecimal reads
                                // it as 1500000000, and intValue drops any fraction; values beyond
                                // int range wrap to their low-order 32 bits.
                                int epoch = new BigDecimal(String.valueOf(d.getValue())).intValue();
                                binding.detailsValue.setText(DateUtil.getAdvisoryString(epoch));
                            } catch (NumberFormatException ne) {
                                Timber.e(ne, "Advisory timestamp parsing error");
                                continue;
                            }
                        } else {
                            continue;
                        }
                    }
                    break;
                default:
                    continue;
            }
            // Key is shown as "key: "; the row is attached only after every type check has passed.
            binding.detailsKey.setText(String.format("%s: ", d.getKey()));
            view.addView(binding.getRoot());
        }
    }

    /**
     * Holds an advisory row binding; bind sets the advisory and rebuilds its detail lines inside
     * itemDetails.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemAdvisoryBinding binding;

        ItemViewHolder(ItemAdvisoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Advisory advisory, LayoutInflater inflater) {
            binding.setAdvisory(advisory);
            AdvisoriesListAdapter.parseAdvisoryDetails(advisory, binding.itemDetails, inflater);
        }
    }

    /**
     * The infinite_loading root must itself be a ProgressBar, or the cast in the constructor
     * throws.
     */
    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }
}
