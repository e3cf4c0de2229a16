/*
 * Shows integrations as rows with a name, an on/off switch and a status line, plus an optional
 * trailing progress row while more data loads. setData replaces the internal list and redraws.
 * getItemViewType and getItemCount together decide whether a position is a data row or the loader
 * row. onCreateViewHolder and onBindViewHolder branch on that type. Row taps go to ClickCallback,
 * and switch changes go to the shared OnCheckedChangeListener supplied by the owner.
 */
package io.sellavo.ui.integrations;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.api.response.IntegrationResponse;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;

import java.util.ArrayList;
import java.util.List;

public class IntegrationsEditListAdapter extends BaseListAdapter {

    private final LayoutInflater li;
    private final ClickCallback callback;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * The adapter's own copy of the rows; setData copies into it instead of keeping the caller's
     * list.
     */
    private List<IntegrationResponse> data = new ArrayList<>();

    /**
     * The loader row uses a negative type so it can never collide with the card type.
     */
    private static final int TYPE_LOADING_MORE = -1;
    private static final int TYPE_REG_CARD = 1;

    IntegrationsEditListAdapter(Fragment fragment, ClickCallback callback, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.callback = callback;
        this.checkedChangeListener = checkedChangeListener;
        this.li = LayoutInflater.from(fragment.getContext());
    }

    @Override
    public void setData(List list) {
        // An empty list is ignored and the old rows stay on screen, so emptying the list needs
        // clearData.
        if (list.size() == 0) {
            return;
        }
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        switch (getItemViewType(pos)) {
            case TYPE_REG_CARD: {
                bindItemHolder((Integration) getItem(pos), (ItemViewHolder) vh);
                break;
            }
            case TYPE_LOADING_MORE:
                bindLoadingViewHolder((LoadingMoreHolder) vh, pos);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case TYPE_REG_CARD:
                return createItemHolder(parent);

            case TYPE_LOADING_MORE:
                return new LoadingMoreHolder(li.inflate(R.layout.infinite_loading, parent, false));

            default:
                // Only the two known types are ever produced by getItemViewType, so this branch is
                // not reached in practice.
                return null;
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // A position below the data size is a card, and anything at or past it is the loader row.
        // With 3 items and loading on, the count is 4 and position 3 gives TYPE_LOADING_MORE.
        if (pos < getDataItemCount() && getDataItemCount() > 0) {
            return TYPE_REG_CARD;
        }
        return TYPE_LOADING_MORE;
    }

    static class LoadingMoreHolder extends RecyclerView.ViewHolder {

        ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);

            // The cast requires the root of the infinite_loading layout to be a ProgressBar
            // itself.
            progress = (ProgressBar) itemView;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraint_view)
        ConstraintLayout constraintLayout;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.switch_toggle)
        Switch switchToggle;
        @BindView(R.id.item_status)
        TextView itemStatus;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public long getItemId(int pos) {
        // The loader row gets the fixed id -1, and data rows report their item's id.
        return getItemViewType(pos) == TYPE_LOADING_MORE ? -1 : ((IntegrationFlight) getItem(pos)).getId();
    }

    @Override
    public int getItemCount() {
        // loadingMore adds exactly one extra trailing row.
        return getDataItemCount() + (loadingMore ? 1 : 0);
    }

    @NonNull
    private ItemViewHolder createItemHolder(ViewGroup parent) {
        return new ItemViewHolder(li.inflate(R.layout.item_integration, parent, false));
    }


    private void bindLoadingViewHolder(LoadingMoreHolder vh, int pos) {
        // The spinner shows only on the row right after the data and only while loading, and it is
        // otherwise hidden without collapsing its space.
        vh.progress.setVisibility(pos == getDataItemCount() && isLoadingMore() ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindItemHolder(Integration item, ItemViewHolder vh) {
        // The lambda captures this bind's item, so a recycled holder reports the row it currently
        // shows.
        vh.constraintLayout.setOnClickListener(v -> callback.onClick(item));
        vh.itemName.setText(item.getTitle());
        // The listener is removed before setChecked so that restoring a recycled switch's state
        // does not fire checkedChangeListener as if the user had toggled it. It is reattached at
        // the end.
        vh.switchToggle.setOnCheckedChangeListener(null);
        vh.switchToggle.setChecked(item.getEnabled() == 1);
        vh.switchToggle.setText(item.getEnabled() == 1 ? "Enabled" : "Disabled");
        // The switch carries its integration id so a listener that receives only the switch can
        // tell which integration changed.
        vh.switchToggle.setTag(R.id.integration_id, item.getId());


        // An error message takes precedence over the enabled status; the Ok or Not syncing text
        // appears only when there is no error.
        if (!TextUtils.isEmpty(item.getError())) {
            vh.itemStatus.setText(Html.fromHtml(String.format("<b>Error:</b> %s", item.getError())));
        } else {
            if (item.getEnabled() == 1) {
                vh.itemStatus.setText(Html.fromHtml("<b>Status:</b> Ok"));
            } else {
                vh.itemStatus.setText(Html.fromHtml("<b>Status:</b> Not syncing"));
            }
        }

        vh.switchToggle.setOnCheckedChangeListener(checkedChangeListener);
    }


    private Object getItem(int pos) {
        return data.get(pos);
    }

    private int getDataItemCount() {
        return data.size();
    }

    public interface ClickCallback {

        void onClick(Integration integration);

    }

}
