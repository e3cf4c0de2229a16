/*
 * Binds a flat list of profile entries to a RecyclerView, inflating one of two data-binding
 * layouts per row by the item's own type (1 for regular rows, 2 for group headers) and forwarding
 * regular-row clicks to a listener. It also serves HeaderItemDecoration: getHeaderPositionForItem
 * finds the header that owns a row, isHeader tests a position, and the two-argument
 * onBindViewHolder builds a detached header view for the decoration to draw. That builder uses the
 * inflater cached by onCreateViewHolder, so at least one holder must be created first.
 */
package io.sellavo.ui.home.profile;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.databinding.ItemGroupProfileBinding;
import io.sellavo.databinding.ItemProfileBinding;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.models.ProfileListGroupItem;
import io.sellavo.ui.home.profile.models.ProfileListItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemAdapter extends BaseListAdapter implements HeaderItemDecoration.StickyHeaderInterface {

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so the 1 and 2 tested below must match what
        // the model classes return.
        return data.get(position).getItemType();
    }

    public interface ProfileItemAdapterListener {
        void onProfileItemClicked(AbstractProfileListItem item);
    }

    /**
     * Created lazily from the first parent seen in onCreateViewHolder and reused afterwards,
     * including by the sticky-header builder.
     */
    private LayoutInflater layoutInflater;
    private ProfileItemAdapterListener listener;
    private List<AbstractProfileListItem> data = new ArrayList<>();

    public ProfileItemAdapter(ProfileItemAdapterListener listener) {
        this.listener = listener;
    }

    public ProfileItemAdapter(List<AbstractProfileListItem> data, ProfileItemAdapterListener listener) {
        // Keeps the caller's list object rather than a copy, so a later setData clears and refills
        // that same list.
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            // Regular item
            case 1:
                ItemProfileBinding binding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_profile, parent, false);
                return new ProfileItemViewHolder(binding);

            // Group header
            case 2:
                ItemGroupProfileBinding groupBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_group_profile, parent, false);
                return new ProfileGroupItemViewHolder(groupBinding);
        }
        // Reached for any view type other than 1 or 2; both cases return, so neither falls through
        // to here.
        throw new IllegalArgumentException("Error: Must be a valid ProfileItemType");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ProfileItemViewHolder profileItemViewHolder = (ProfileItemViewHolder) holder;
            profileItemViewHolder.bind((ProfileListItem) data.get(position));
            // Only regular rows get a click listener, so headers do not react to taps. The lambda
            // looks up the item at click time, using the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> listener.onProfileItemClicked(data.get(position)));
        }
        else if (getItemViewType(position) == 2) {
            ProfileGroupItemViewHolder profileItemViewHolder = (ProfileGroupItemViewHolder) holder;
            profileItemViewHolder.bind((ProfileListGroupItem) data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void setData(List data) {
        // Replaces the contents in place, keeping the same list object.
        this.data.clear();
        this.data.addAll(data);
    }

    public class ProfileItemViewHolder extends RecyclerView.ViewHolder {
        ItemProfileBinding binding;

        public ProfileItemViewHolder(ItemProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ProfileListItem item) {
            binding.setProfileListItem(item);
        }
    }

    public class ProfileGroupItemViewHolder extends RecyclerView.ViewHolder {
        ItemGroupProfileBinding binding;

        public ProfileGroupItemViewHolder(ItemGroupProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ProfileListGroupItem item) {
            binding.setProfileListGroupItem(item);
        }
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backwards from itemPosition to the nearest header and returns its index, or 0 if
        // none precedes it. In the content menu, position 5 (About) checks 5, 4 and 3, then stops
        // at the Support header at 2; a header position returns itself.
        int headerPosition = 0;
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public View onBindViewHolder(ViewGroup parent, int headerPosition) {
        // Inflates a fresh, unattached header view on every call. executePendingBindings applies
        // the data at once, because the decoration measures and draws the view right away without
        // a layout pass. The item at headerPosition must be a group item, or the cast fails.
        ItemGroupProfileBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_group_profile, parent, false);
        binding.setProfileListGroupItem((ProfileListGroupItem) data.get(headerPosition));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == 2;
    }
}
