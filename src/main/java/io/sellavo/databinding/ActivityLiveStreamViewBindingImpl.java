/*
 * Keeps the live-stream views in step with a LiveStreamViewingViewModel. Setting the model, or any
 * change it reports (its own properties, the fullscreen and timer LiveData, the participant list),
 * sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits, reads only the values whose bits are set and pushes them to the views. Video state picks
 * the background, the exit-button tint and whether the video view or the no-stream image shows.
 * Fullscreen state hides the bars and shows the exit button.
 */
package io.sellavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import io.sellavo.R;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamViewingViewModel;

public class ActivityLiveStreamViewBindingImpl extends ActivityLiveStreamViewBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that carry no binding expression are found by id and put in slots 9 and 10 of the
   * bindings array; views with expressions are found through their layout tags instead.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.live_stream_list_toolbar, 9);
    sViewsWithIds.put(R.id.video_view_wrapper, 10);
  }
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.support.design.widget.AppBarLayout mboundView1;
  /**
   * The fullscreen exit button, shown only in fullscreen and tinted to contrast with the
   * background.
   */
  @NonNull
  private final android.widget.ImageButton mboundView6;
  /**
   * Created on the first bind with a non-null model and reused afterwards, so a rebind only swaps
   * the model it forwards to.
   */
  private OnClickListenerImpl fullscreenExitListener;

  public ActivityLiveStreamViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array that mapBindings fills from the root view, slots 0 to
    // 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityLiveStreamViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 4 observed slots: the view model (0), the fullscreen LiveData (1), the participant
    // list (2) and the timer text LiveData (3), matching the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.HorizontalScrollView) bindings[7]
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (com.twilio.video.VideoView) bindings[2]
        , (android.support.constraint.ConstraintLayout) bindings[10]
        );
    this.bottomContainer.setTag(null);
    this.durationText.setTag(null);
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (android.widget.ImageButton) bindings[6];
    this.mboundView6.setTag(null);
    this.noStreamImage.setTag(null);
    this.participantContainer.setTag(null);
    this.participantRecycler.setTag(null);
    this.videoView.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns flag 5 (0x20) rather than OR-ing it in. Every mask tested in executeBindings
        // includes 0x20, so the next pass recomputes and reapplies every value, and any earlier
        // bits are not needed.
        mDirtyFlags = 0x20L;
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
    // Only the view-model variable belongs to this layout; any other id returns false and leaves
    // the binding unchanged.
    boolean variableSet = true;
    // 9: liveStreamViewingViewModel
    if (9 == variableId) {
      setLiveStreamViewingViewModel((LiveStreamViewingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveStreamViewingViewModel(@Nullable LiveStreamViewingViewModel liveStreamViewingViewModel) {
    // Moves observer slot 0 onto the new model, so its later property changes arrive through
    // onFieldChange case 0.
    updateRegistration(0, liveStreamViewingViewModel);
    this.mLiveStreamViewingViewModel = liveStreamViewingViewModel;
    synchronized(this) {
      // Bit 0x1 is in every mask of executeBindings, so a new model, or null, refreshes all
      // derived values and re-registers the LiveData and list observers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns true when the change marked a bit, which tells the base class to schedule a rebind;
    // unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveStreamViewingViewModel((LiveStreamViewingViewModel) object, fieldId);
      case 1 :
        return onChangeLiveStreamViewingViewModelFullscreen((android.arch.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeLiveStreamViewingViewModelGetParticipants((android.databinding.ObservableList<io.sellavo.ui.streaming.viewing.models.StreamParticipant>) object, fieldId);
      case 3 :
        return onChangeLiveStreamViewingViewModelTimerText((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveStreamViewingViewModel(LiveStreamViewingViewModel LiveStreamViewingViewModel, int fieldId) {
    // fieldId 0 stands for all properties at once, so it is treated like a new model and marks bit
    // 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 74: hasVideo
    else if (fieldId == 74) {
      // Only bit 0x10 is set here, so the next pass runs just the 0x31 group: background, exit
      // tint and video/no-stream visibility.
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveStreamViewingViewModelFullscreen(android.arch.lifecycle.LiveData<java.lang.Boolean> LiveStreamViewingViewModelFullscreen, int fieldId) {
    // Changes from the LiveData and list slots arrive with fieldId 0 and set only their own bit,
    // so the next pass reruns just that slot's branch.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveStreamViewingViewModelGetParticipants(android.databinding.ObservableList<io.sellavo.ui.streaming.viewing.models.StreamParticipant> LiveStreamViewingViewModelGetParticipants, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveStreamViewingViewModelTimerText(android.arch.lifecycle.LiveData<java.lang.String> LiveStreamViewingViewModelTimerText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step; a change that lands during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String liveStreamViewingViewModelTimerTextGetValue = null;
    // Read once so the whole pass works on one model even if the setter runs meanwhile.
    io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamViewingViewModel liveStreamViewingViewModel = mLiveStreamViewingViewModel;
    int colorFromResourceMboundView0KittyBlack = 0;
    boolean isFullscreen = false;
    boolean isNotFullscreen = false;
    android.databinding.ObservableList<io.sellavo.ui.streaming.viewing.models.StreamParticipant> liveStreamViewingViewModelGetParticipants = null;
    boolean liveStreamViewingViewModelHasNoVideo = false;
    android.view.View.OnClickListener liveStreamViewingViewModelOnFullscreenExitClickedAndroidViewViewAndroidViewViewOnClickListener = null;
    int colorFromResourceMboundView6KittyWhite = 0;
    android.arch.lifecycle.LiveData<java.lang.Boolean> liveStreamViewingViewModelFullscreen = null;
    java.lang.Boolean liveStreamViewingViewModelFullscreenGetValue = null;
    boolean liveStreamViewingViewModelHasVideo = false;
    android.arch.lifecycle.LiveData<java.lang.String> liveStreamViewingViewModelTimerText = null;

    // 0x3f is the union of all six bits; the flags 0x31 group is model (0x1), hasVideo (0x10) or
    // full refresh (0x20).
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {

                // With a null model hasVideo stays false, so the pass shows the no-stream image,
                // hides the video view, paints the background kitty_white and tints the exit
                // button kitty_black.
                if (liveStreamViewingViewModel != null) {
                    liveStreamViewingViewModelHasVideo = liveStreamViewingViewModel.isHasVideo();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (liveStreamViewingViewModelHasVideo) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // background: black while video is shown, white otherwise
                colorFromResourceMboundView0KittyBlack = liveStreamViewingViewModelHasVideo ? getColorFromResource(mboundView0, R.color.kitty_black) : getColorFromResource(mboundView0, R.color.kitty_white);
                // exit button tint: the contrasting color
                colorFromResourceMboundView6KittyWhite = liveStreamViewingViewModelHasVideo ? getColorFromResource(mboundView6, R.color.kitty_white) : getColorFromResource(mboundView6, R.color.kitty_black);
                liveStreamViewingViewModelHasNoVideo = !liveStreamViewingViewModelHasVideo;
        }
        if ((dirtyFlags & 0x23L) != 0) {

                if (liveStreamViewingViewModel != null) {
                    liveStreamViewingViewModelFullscreen = liveStreamViewingViewModel.isFullscreen();
                }
                // Moves observer slot 1 onto the current fullscreen LiveData so its later changes
                // set bit 0x2.
                updateLiveDataRegistration(1, liveStreamViewingViewModelFullscreen);


                if (liveStreamViewingViewModelFullscreen != null) {
                    liveStreamViewingViewModelFullscreenGetValue = liveStreamViewingViewModelFullscreen.getValue();
                }


                // safeUnbox turns a null value, for instance a LiveData never set, into false, so
                // the screen starts out of fullscreen: bars shown and exit button hidden.
                isFullscreen = android.databinding.ViewDataBinding.safeUnbox(liveStreamViewingViewModelFullscreenGetValue);
                isNotFullscreen = !isFullscreen;
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (liveStreamViewingViewModel != null) {
                    liveStreamViewingViewModelGetParticipants = liveStreamViewingViewModel.getParticipants();
                }
                // Observing the list means added, removed or changed participants set bit 0x4, and
                // the list is handed to the adapter again.
                updateRegistration(2, liveStreamViewingViewModelGetParticipants);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (liveStreamViewingViewModel != null) {
                    liveStreamViewingViewModelTimerText = liveStreamViewingViewModel.getTimerText();
                }
                updateLiveDataRegistration(3, liveStreamViewingViewModelTimerText);


                // Until the timer LiveData has a value, or with no model, durationText gets null
                // text.
                if (liveStreamViewingViewModelTimerText != null) {
                    liveStreamViewingViewModelTimerTextGetValue = liveStreamViewingViewModelTimerText.getValue();
                }
        }
        // 0x21 means the click listener depends only on which model is bound, not on any of its
        // properties.
        if ((dirtyFlags & 0x21L) != 0) {

                if (liveStreamViewingViewModel != null) {
                    // reuse the cached listener, bound to the current view model
                    liveStreamViewingViewModelOnFullscreenExitClickedAndroidViewViewAndroidViewViewOnClickListener = (((fullscreenExitListener == null) ? (fullscreenExitListener = new OnClickListenerImpl()) : fullscreenExitListener).setValue(liveStreamViewingViewModel));
                }
        }
    }
    // Fullscreen hides the bottom container, duration text, app bar and participant strip and
    // shows only the exit button; outside fullscreen it is the reverse.
    if ((dirtyFlags & 0x23L) != 0) {

        io.sellavo.utils.BindingAdapters.setVisible(this.bottomContainer, isNotFullscreen);
        io.sellavo.utils.BindingAdapters.setVisible(this.durationText, isNotFullscreen);
        io.sellavo.utils.BindingAdapters.setVisible(this.mboundView1, isNotFullscreen);
        io.sellavo.utils.BindingAdapters.setVisible(this.mboundView6, isFullscreen);
        io.sellavo.utils.BindingAdapters.setVisible(this.participantContainer, isNotFullscreen);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, liveStreamViewingViewModelTimerTextGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(colorFromResourceMboundView0KittyBlack));
        io.sellavo.utils.BindingAdapters.setVisible(this.noStreamImage, liveStreamViewingViewModelHasNoVideo);
        io.sellavo.utils.BindingAdapters.setVisible(this.videoView, liveStreamViewingViewModelHasVideo);
        // setImageTintList exists only from API 21, so on older devices the exit button keeps its
        // default tint while the other bindings still apply.
        if(getBuildSdkInt() >= 21) {
            this.mboundView6.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView6KittyWhite));
        }
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // With no model the listener is null, which removes any listener set on an earlier pass.
        this.mboundView6.setOnClickListener(liveStreamViewingViewModelOnFullscreenExitClickedAndroidViewViewAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        io.sellavo.utils.BindingAdapters.setAdapter(this.participantRecycler, liveStreamViewingViewModelGetParticipants);
    }
  }
      /**
       * setValue returns null for a null model, so no listener is installed; onClick forwards to
       * the model stored at the last bind.
       */
      public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LiveStreamViewingViewModel value;
        public OnClickListenerImpl setValue(LiveStreamViewingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFullscreenExitClicked(view); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveStreamViewingViewModel
      flag 1 (0x2L): liveStreamViewingViewModel.fullscreen
      flag 2 (0x4L): liveStreamViewingViewModel.getParticipants
      flag 3 (0x8L): liveStreamViewingViewModel.timerText
      flag 4 (0x10L): liveStreamViewingViewModel.hasVideo
      flag 5 (0x20L): null
    flag mapping end*/
}
