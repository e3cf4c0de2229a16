/*
 * Lists dashboard weather widgets in a RecyclerView, binding each DashWidget into a weather_widget
 * layout. A trailing progress row appears while the base adapter reports loading more. Row type is
 * chosen by comparing the position with the data size, and ids are the hash of each widget's
 * title. An optional Callback receives the widget whose row was tapped.
 */
package io.sellavo.ui.airspace.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.sellavo.R;
import io.sellavo.databinding.WeatherWidgetBinding;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.home.dashboard.DashWidget;

import java.util.ArrayList;
import java.util.List;

public class WeatherWidgetsAdapter extends BaseListAdapter {
	private static final int TYPE_ITEM         = 1;
	private static final int TYPE_LOADING_MORE = -1;

	private LayoutInflater layoutInflater;
	private List<DashWidget> data = new ArrayList<>();
	private boolean isLoaded = false;
	/**
	 * Null when built with the no-argument constructor; rows then get no click listener.
	 */
	private final WeatherWidgetsAdapter.Callback callback;

	public interface Callback {
		void onClick(DashWidget m);
	}

	public WeatherWidgetsAdapter() {
		callback = null;
		setHasStableIds(true);
	}

	public WeatherWidgetsAdapter(final WeatherWidgetsAdapter.Callback callback) {
		this.callback = callback;
		setHasStableIds(true);
	}

	@Override
	public void setData(List data) {
		// An empty list is ignored and the previous widgets stay displayed; only clearData empties
		// the list, and a null list throws.
		if(data.size() == 0) return;
		this.data.clear();
		this.data.addAll(data);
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
			case TYPE_ITEM:
				final WidgetViewHolder viewHolder = (WidgetViewHolder) holder;
				viewHolder.bind((DashWidget) getItem(position));
				if (callback != null) {
					// Looks the widget up at click time by the position captured when the row was
					// bound.
					viewHolder.itemView.setOnClickListener((view) -> callback.onClick(data.get(position)));
				}
				break;
			case TYPE_LOADING_MORE:
				final WeatherWidgetsAdapter.LoadingMoreHolder loadingMoreHolder = (WeatherWidgetsAdapter.LoadingMoreHolder) holder;
				// The spinner shows only in the row just past the last widget, and only while
				// loading is in progress.
				loadingMoreHolder.progress.setVisibility(position == getDataItemCount() && isLoadingMore() ? View.VISIBLE: View.INVISIBLE);
				break;
			default:

		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflater is created once from the first parent's context.
		if(layoutInflater == null) {
			layoutInflater = LayoutInflater.from(parent.getContext());
		}

		switch (viewType) {
			case TYPE_ITEM:
				final WeatherWidgetBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.weather_widget, parent, false);
				return new WidgetViewHolder(itemBinding);
			case TYPE_LOADING_MORE:
				return new WeatherWidgetsAdapter.LoadingMoreHolder(layoutInflater.inflate(R.layout.infinite_loading, parent, false));
			default:
				throw new IllegalArgumentException("Error: Invalid list item type.");
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 2 widgets and loadingMore true, positions 0 and 1 are widgets and position
		// 2 is the loading row.
		return position < getDataItemCount() && getDataItemCount() > 0? TYPE_ITEM : TYPE_LOADING_MORE;
	}

	@Override
	public long getItemId(int position) {
		if (getItemViewType(position) == TYPE_LOADING_MORE) return -1;
		DashWidget m = (DashWidget) getItem(position);
		// Widgets with the same title get the same stable id.
		return m.title.hashCode();
	}

	@Override
	public int getItemCount() {
		// loadingMore comes from BaseListAdapter and adds one row after the data.
		return getDataItemCount() + (loadingMore ? 1 : 0);
	}

	// Return the data object of the item at the position.
	private Object getItem(final int position) {
		return data.get(position);
	}

	private int getDataItemCount() {
		return data.size();
	}

	static class WidgetViewHolder extends RecyclerView.ViewHolder {
		final WeatherWidgetBinding binding;

		WidgetViewHolder(WeatherWidgetBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		void bind(final DashWidget item) {
			binding.setWidget(item);
		}
	}

	/**
	 * The infinite_loading root must be a ProgressBar, or the cast in the constructor throws.
	 */
	static class LoadingMoreHolder extends RecyclerView.ViewHolder {
		final ProgressBar progress;
		LoadingMoreHolder(View itemView) {
			super(itemView);
			progress = (ProgressBar)itemView;
		}
	}
}
