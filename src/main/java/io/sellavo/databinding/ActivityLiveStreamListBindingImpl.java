/*
 * Binds the live stream list screen: the view model's live stream list feeds the recycler adapter,
 * and its list-visible flag shows either the recycler or the empty message. Change callbacks and
 * the setter set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears
 * them and reruns only the affected updates. Bits are 0x1 list contents, 0x2 view model, 0x4 view
 * model field 21 and 0x8 full invalidation.
 */
package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamListViewModel;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.utils.BindingAdapters;

public class ActivityLiveStreamListBindingImpl extends ActivityLiveStreamListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the toolbar and swipe container map by id into slots 3 and 4, while
        // the root, recycler and empty message (slots 0 to 2) are not in the id table and have
        // their tags cleared after mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_stream_list_toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout root;
    /**
     * The root and empty message are kept privately because the parent class exposes no field for
     * them.
     */
    @NonNull
    private final TextView emptyMessage;

    public ActivityLiveStreamListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLiveStreamListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids: 0 for the live stream list and 1 for the view model.
        super(bindingComponent, root, 2
            , (Toolbar) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.liveStreamRecycler.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.emptyMessage = (TextView) bindings[2];
        this.emptyMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so this forces the adapter and both
                // visibilities to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setLiveStreamListViewModel((LiveStreamListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveStreamListViewModel(@Nullable LiveStreamListViewModel LiveStreamListViewModel) {
        // Observes the new view model under local id 1; its changes arrive in
        // onChangeLiveStreamListViewModel.
        updateRegistration(1, LiveStreamListViewModel);
        this.mLiveStreamListViewModel = LiveStreamListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveStreamListViewModelGetLiveStreams((ObservableList<LiveStream>) object, fieldId);
            case 1 :
                return onChangeLiveStreamListViewModel((LiveStreamListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveStreamListViewModelGetLiveStreams(ObservableList<LiveStream> LiveStreamListViewModelGetLiveStreams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveStreamListViewModel(LiveStreamListViewModel LiveStreamListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes arriving during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<io.sellavo.ui.streaming.models.LiveStream> liveStreamListViewModelGetLiveStreams = null;
        io.sellavo.ui.streaming.list.viewmodels.LiveStreamListViewModel liveStreamListViewModel = mLiveStreamListViewModel;
        boolean liveStreamListViewModelIsListVisible = false;
        boolean emptyMessageVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x1, 0x2 and 0x8: new list contents, a new view model or full
                // invalidation re-read the list.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (liveStreamListViewModel != null) {
                            // read liveStreamListViewModel.getLiveStreams()
                            liveStreamListViewModelGetLiveStreams = liveStreamListViewModel.getLiveStreams();
                        }
                        // Re-registering each pass keeps the list observer on the current list, or
                        // drops it when the view model is null.
                        updateRegistration(0, liveStreamListViewModelGetLiveStreams);
                }


                // 0xe is 0x2, 0x4 and 0x8; for example dirtyFlags 0x4 passes here but fails the
                // 0xb test, so the adapter is left alone.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (liveStreamListViewModel != null) {
                            // read liveStreamListViewModel.isListVisible
                            liveStreamListViewModelIsListVisible = liveStreamListViewModel.isListVisible();
                        }


                        // the empty message is shown whenever the list is hidden
                        emptyMessageVisible = !liveStreamListViewModelIsListVisible;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model this passes a null list to setAdapter.
            BindingAdapters.setAdapter(this.liveStreamRecycler, liveStreamListViewModelGetLiveStreams);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model the recycler receives false and the empty message true.
            BindingAdapters.setVisible(this.liveStreamRecycler, liveStreamListViewModelIsListVisible);
            BindingAdapters.setVisible(this.emptyMessage, emptyMessageVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
