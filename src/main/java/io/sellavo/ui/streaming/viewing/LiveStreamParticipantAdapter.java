/*
 * Feeds a RecyclerView with stream participants. setData and clearData replace the adapter's own
 * list and tell the view to redraw. onCreateViewHolder inflates a data-bound row. onBindViewHolder
 * then wraps the participant at that position in a new view model, built with the shared
 * Application and UserRepository, and hands it to that row's binding.
 */
package io.sellavo.ui.streaming.viewing;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.databinding.LiveStreamParticipantViewBinding;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.BaseListAdapter;
import io.sellavo.ui.streaming.viewing.models.StreamParticipant;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamParticipantViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamParticipantAdapter extends BaseListAdapter {

    private LayoutInflater layoutInflater;
    private List<StreamParticipant> data;

    private Application application;
    private UserRepository userRepository;

    public LiveStreamParticipantAdapter(final Application application, final UserRepository userRepository) {
        this.data = new ArrayList<>();
        this.application = application;
        this.userRepository = userRepository;
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument don't alter the shown rows. The elements must be
     * StreamParticipant instances, because getItem returns them as that type. An empty argument
     * leaves the adapter empty.
     */
    @Override
    public void setData(List data) {
        this.data.clear();

        if (data.size() > 0) {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        final LiveStreamParticipantViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.live_stream_participant_view, parent, false);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A recycled holder gets a fresh view model on each bind, which replaces whatever
        // participant it showed before.
        final StreamParticipant streamParticipant = getItem(position);
        ((ItemViewHolder) holder).bind(new LiveStreamParticipantViewModel(application, userRepository, streamParticipant));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private StreamParticipant getItem(int order) {
        return data.get(order);
    }


    /**
     * Keeps the row's binding so that bind can swap in a new view model without inflating the
     * layout again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        final LiveStreamParticipantViewBinding binding;

        ItemViewHolder(@NonNull final LiveStreamParticipantViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void bind(LiveStreamParticipantViewModel liveStreamListItemViewModel) {
            binding.setParticipantViewModel(liveStreamListItemViewModel);
        }
    }
}
