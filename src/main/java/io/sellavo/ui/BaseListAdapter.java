package io.sellavo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

/**
 * Base for the list adapters: each takes its items through setData and may show one trailing
 * loading row while loadingMore is set.
 *
 * @param <VH> the view holder type
 * @param <T>  the item type
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * While true, subclasses count one extra row after the data for the loading indicator.
     */
    protected boolean loadingMore = false;

    public abstract void setData(List<T> data);

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Shows or hides the trailing loading row. Nothing is redrawn when the value does not change.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }

    /**
     * Holder for the loading row; the row's root view is the progress bar itself.
     */
    public static class LoadingMoreHolder extends RecyclerView.ViewHolder {

        public ProgressBar progress;

        public LoadingMoreHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }
}
