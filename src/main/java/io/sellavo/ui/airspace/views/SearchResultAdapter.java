/*
 * Feeds geocoding results to a RecyclerView whose rows show either a readable place name or
 * formatted coordinates. The layout mode given to the constructor only picks the icon drawn at the
 * start of each row's address text. setData replaces the whole list and redraws every row. Each
 * bound row forwards its clicks, together with its own result, to the registered callback.
 */
package io.sellavo.ui.airspace.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;

import io.sellavo.R;
import io.sellavo.ui.BaseListAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseListAdapter {
  private static final String ADDRESS = "address";
  @Nullable
  private ResultClickCallback resultClickCallback;
  private List<CarmenFeature> results = new ArrayList<>();
  /**
   * Always five decimals; for example, a latitude of 51.5 is shown as 51.50000.
   */
  private static final DecimalFormat decimalFormat = new DecimalFormat("0.00000");

  public static final int HISTORY = 0;
  public static final int SEARCH = 1;
  private Drawable drawable;

  @IntDef({HISTORY, SEARCH})
  @Retention(RetentionPolicy.SOURCE)
  public @interface LayoutMode {
  }

  public SearchResultAdapter(Context context, @LayoutMode int layoutMode) {
    // HISTORY selects the history icon and any other value the result icon. The one drawable is
    // passed to every view holder this adapter creates.
    if (layoutMode == HISTORY) drawable = context.getDrawable(R.drawable.ic_location_history_icon);
    else drawable = context.getDrawable(R.drawable.ic_location_result_icon);
  }

  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(
        R.layout.item_search_list, viewGroup, false);
    return new SearchViewHolder(view, drawable);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                               int position) {
    if (viewHolder instanceof SearchViewHolder) {
      // Rows bound before a callback is registered get no click listener. bind sets a new listener
      // each time, so a recycled row reports its current result.
      if (resultClickCallback != null) {
        ((SearchViewHolder) viewHolder).bind(results.get(position), resultClickCallback);
      }
      // Text priority is a non-empty place name, then the address property, then a place name that
      // is empty but not null, which shows blank text. Only a null place name with no address
      // property falls through to coordinates.
      if (!TextUtils.isEmpty(results.get(position).placeName())) {
        ((SearchViewHolder) viewHolder).addressView.setText(
            results.get(position).placeName());
        ((SearchViewHolder) viewHolder).addressView.setVisibility(View.VISIBLE);
        ((SearchViewHolder) viewHolder).coordView.setVisibility(View.GONE);
      } else if (results.get(position).properties().has(ADDRESS)) {
        ((SearchViewHolder) viewHolder).addressView.setText(
            results.get(position).properties().getAsJsonPrimitive(ADDRESS).getAsString());
        ((SearchViewHolder) viewHolder).addressView.setVisibility(View.VISIBLE);
        ((SearchViewHolder) viewHolder).coordView.setVisibility(View.GONE);
      } else if (results.get(position).placeName() != null) {
        ((SearchViewHolder) viewHolder).addressView.setText(
            results.get(position).placeName());
        ((SearchViewHolder) viewHolder).addressView.setVisibility(View.VISIBLE);
        ((SearchViewHolder) viewHolder).coordView.setVisibility(View.GONE);
      } else {
        // Example: a center at latitude 51.5 and longitude -0.12 shows "LAT: 51.50000 || LONG:
        // -0.12000" with the labels in bold.
        Point point = results.get(position).center();
        SpannableString spannableString = new SpannableString(Html.fromHtml(
            "<b>LAT:</b> " + decimalFormat.format(point.latitude()) + " || "
                + "<b>LONG:</b> " + decimalFormat.format(point.longitude())));
        ((SearchViewHolder) viewHolder).coordView.setText(spannableString);
        ((SearchViewHolder) viewHolder).coordView.setVisibility(View.VISIBLE);
        ((SearchViewHolder) viewHolder).addressView.setVisibility(View.GONE);
      }
    }
  }

  public void setOnItemClickListener(ResultClickCallback resultClickCallback) {
    this.resultClickCallback = resultClickCallback;
  }

  @Override
  public int getItemCount() {
    return results != null ? results.size() : 0;
  }

  @Override
  public void setData(List newResults) {
    // The same list object is cleared and refilled, so the adapter keeps its own list and never
    // holds the caller's list.
    results.clear();
    if (newResults.size() > 0) {
      results.addAll(newResults);
    }
    // Broadcast data change notification
    notifyDataSetChanged();
  }

  static class SearchViewHolder extends RecyclerView.ViewHolder {
    private final TextView addressView;
    private final TextView coordView;

    SearchViewHolder(View itemView, Drawable drawable) {
      super(itemView);
      addressView = itemView.findViewById(R.id.tv_address);
      coordView = itemView.findViewById(R.id.tv_coordinates);
      // The icon goes on the start side, so it appears on the right in right-to-left layouts.
      addressView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
      addressView.invalidate();
    }

    public void bind(CarmenFeature result, ResultClickCallback listener) {
      itemView.setOnClickListener(v -> listener.onClick(result));
    }
  }
}
