/*
 * Shows advisories as cards in a RecyclerView, with an optional trailing progress row while the
 * inherited loadingMore flag is set. setData replaces the held list and clearData empties it, and
 * each then redraws everything. Positions inside the data are cards and any other is the progress
 * row. bindItemHolder fills a card's name, a classification-and-type line, the last-update time in
 * the device's formats and a colour bar.
 */
package io.sellavo.ui.advisories;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.utils.UIUtils;
import io.sellavo.vo.IntegrationFlight;
import io.sellavo.vo.airspace.Advisory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

public class AdvisoriesListAdapter extends BaseListAdapter {

    /**
     * View types: -1 for the trailing progress row, 1 for an advisory card.
     */
    private static final int TYPE_LOADING_MORE = -1;
    private static final int TYPE_REG_CARD = 1;
    /**
     * Shared by all adapters, with seconds precision and a literal Z; the static block sets it to
     * UTC so parsed times are taken as UTC.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private List<Advisory> data = new ArrayList<>();
    private final LayoutInflater li;

    AdvisoriesListAdapter(Fragment fragment) {
        li = LayoutInflater.from(fragment.getContext());
    }

    @Override
    public void setData(List list) {

        // An empty list is ignored and the old items stay; only clearData empties the list.
        if(list.size() == 0) { return; }

        data.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // don't show.
        data.addAll(list);
        notifyDataSetChanged();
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
                bindItemHolder((Advisory) getItem(position), (ItemViewHolder) holder);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOADING_MORE:
                return new LoadingMoreHolder(li.inflate(R.layout.infinite_loading, parent, false));
            case TYPE_REG_CARD:
                return createItemHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items and loadingMore set the count is 4: positions 0 to 2 are cards, and
        // position 3 is the progress row.
        if (position < getDataItemCount() && getDataItemCount() > 0) {
            return TYPE_REG_CARD;
        }
        return TYPE_LOADING_MORE;
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_LOADING_MORE) {
            return -1;
        }
        return ((IntegrationFlight) getItem(position)).getId();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the spinner while loadingMore is true.
        return getDataItemCount() + (loadingMore ? 1 : 0);
    }

    @NonNull
    private RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ItemViewHolder(li.inflate(R.layout.old_item_advisory, parent, false));
    }

    private void bindLoadingViewHolder(LoadingMoreHolder holder, int position) {
        // The spinner shows only on the row just past the data while loading more; otherwise it is
        // invisible but keeps its space.
        holder.progress.setVisibility(((position == getDataItemCount()) && isLoadingMore()) ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindItemHolder(Advisory advisory, ItemViewHolder holder) {

        holder.itemName.setText(UIUtils.toTitleCase(advisory.getName()));

        // A non-empty class B reads as "Class B".
        if(!TextUtils.isEmpty(advisory.getProperty().getAirspaceClassification())) {
            holder.itemClassification.setText(String.format("Class %s", advisory.getProperty().getAirspaceClassification()));
        } else {
            // If there is no class, the ruleset id after its first four characters is used, with
            // underscores turned into spaces, e.g. "xxxxfoo_bar" becomes "foo bar" before
            // title-casing. Ids of four characters or fewer leave the text empty.
            holder.itemClassification.setText("");
            if (advisory.getRulesetId().length() > 4) {
                String classification = advisory.getRulesetId().substring(4, advisory.getRulesetId().length()).replace("_", " ");
                holder.itemClassification.setText(UIUtils.toTitleCase(classification));
            }
        }

        if(!TextUtils.isEmpty(advisory.getType())) {
            // Types of three characters or fewer are upper-cased, "tfr" to "TFR"; longer ones like
            // "power_plant" become "power plant" before title-casing.
            String advType = advisory.getType().length() <= 3 ? advisory.getType().replace("_", " ").toUpperCase() : UIUtils.toTitleCase(advisory.getType().replace("_", " "));
            // The type is appended after " | ", giving e.g. "Class B | TFR", or " | TFR" when the
            // line was empty.
            holder.itemClassification.setText(String.format("%s | %s", holder.itemClassification.getText(), advType));
        }

        try {
            // ".000" is removed so the seconds-only pattern parses. If parsing fails, the error is
            // logged and the date text is cleared. The date is shown in the device's own
            // date and time formats.
            Date lastUpdate = format.parse(advisory.getLastUpdate().replace(".000", ""));
            holder.itemDateTime.setText(String.format("%s: %s %s", "Updated", DateFormat.getDateFormat(holder.itemView.getContext()).format(lastUpdate), DateFormat.getTimeFormat(holder.itemView.getContext()).format(lastUpdate)));
        } catch (ParseException e) {
            Timber.e(e);
            holder.itemDateTime.setText("");
        }

        // red, orange and yellow map to the high, medium and low advisory colours; any other value
        // gives a transparent bar, and a null colour throws, as any switch on a null String does.
        switch(advisory.getColor()) {

            case "red":
                holder.itemColor.setBackgroundColor(holder.itemColor.getResources().getColor(R.color.advisory_high));
                break;

            case "orange":
                holder.itemColor.setBackgroundColor(holder.itemColor.getResources().getColor(R.color.advisory_medium));
                break;

            case "yellow":
                holder.itemColor.setBackgroundColor(holder.itemColor.getResources().getColor(R.color.advisory_low));
                break;

            default:
                holder.itemColor.setBackgroundColor(holder.itemColor.getResources().getColor(android.R.color.transparent));
                break;
        }
    }

    /**
     * Callers reach it only for card positions, which are below the data count.
     */
    private Object getItem(int position) {
        return data.get(position);
    }

    private int getDataItemCount() {
        return data.size();
    }

    /**
     * The infinite_loading layout's root is itself the ProgressBar, so the item view is cast
     * straight to it.
     */
    static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progress;

        LoadingMoreHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }

    /**
     * ButterKnife.bind fills the fields below through the matching _ViewBinding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraintView)
        ConstraintLayout constraintLayout;

        @BindView(R.id.itemName)
        TextView itemName;

        @BindView(R.id.item_airspace_classification)
        TextView itemClassification;

        @BindView(R.id.item_date_time)
        TextView itemDateTime;

        @BindView(R.id.item_color)
        View itemColor;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
