/*
 * Renders a LiveStreamParticipantViewModel into a participant tile: initials, role, mute icon and
 * a click handler on the root layout. Unlike the item bindings, it observes the view model.
 * setParticipantViewModel registers it in observable slot 0, and later property changes arrive in
 * onFieldChange, which maps each field id to a dirty bit. executeBindings takes and clears the
 * bits under the lock and refreshes only the views whose masks intersect them, so a change to one
 * property touches only its own view.
 */
package io.sellavo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamParticipantViewModel;
import io.sellavo.utils.BindingAdapters;

public class LiveStreamParticipantViewBindingImpl extends LiveStreamParticipantViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // circle_image has an id but no binding tag, so it is looked up by id and stored in slot 4.
    // This is why mapBindings is asked for five slots.
    sViewsWithIds.put(R.id.circle_image, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Created once and then reused on every rebind; only the view model it forwards to is swapped.
   */
  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  public LiveStreamParticipantViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot order is 0 root layout, 1 initials, 2 role, 3 mute indicator and 4 circle image, which
    // matches the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LiveStreamParticipantViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots, and it matches the single updateRegistration(0,
    // ...) call.
    super(bindingComponent, root, 1
      , (ImageView) bindings[4]
      , (ImageView) bindings[3]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // circleImage is left alone here because it was found by id, not by a binding tag.
    this.mboundView0.setTag(null);
    this.muteIndicator.setTag(null);
    this.participantInitials.setTag(null);
    this.participantRole.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the invalidate-all bit. It is included in every view's mask, so it refreshes all
        // four bound views.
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
    boolean variableSet = true;
    // 45: participantViewModel variable id
    if (45 == variableId) {
      setParticipantViewModel((LiveStreamParticipantViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setParticipantViewModel(@Nullable LiveStreamParticipantViewModel ParticipantViewModel) {
    // Moves the property listener from any previous view model to this one, and removes it when
    // the argument is null. It runs before the field is assigned, so later change callbacks refer
    // to the new model.
    updateRegistration(0, ParticipantViewModel);
    this.mParticipantViewModel = ParticipantViewModel;
    synchronized(this) {
      // 0x1 means the whole view model was replaced, and every view mask includes it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable. Any other slot falls through to false.
        return onChangeParticipantViewModel((LiveStreamParticipantViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeParticipantViewModel(LiveStreamParticipantViewModel ParticipantViewModel, int fieldId) {
    // Field id 0 is the library's "all properties changed" notification, so it dirties every view,
    // just as replacing the view model does.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 79) {
      // Bit 0x2 appears only in mask 0x23, so this property refreshes the initials text and
      // nothing else.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 82) {
      // Bit 0x4 feeds mask 0x25, which is the role text.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 58) {
      // Bit 0x8 feeds mask 0x29, the mute icon. Field ids 58 and 69 both land here, so a change to
      // either one re-reads getMuteDrawable.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Returning false tells the caller that this change marked nothing, so no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot is taken under the lock. A property change racing with the binding re-sets
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int participantViewModelMuteDrawable = 0;
    java.lang.String participantViewModelParticipantRole = null;
    java.lang.String participantViewModelParticipantInitials = null;
    android.view.View.OnClickListener participantViewModelOnClickAndroidViewViewOnClickListener = null;
    io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamParticipantViewModel participantViewModel = mParticipantViewModel;

    // 0x3f is the union of all six bits, and each block below tests only its own sub-mask.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x25L) != 0) {
            if (participantViewModel != null) {
              // read participantViewModel.participantRole
              participantViewModelParticipantRole = participantViewModel.getParticipantRole();
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // setValue only returns null for a null model, so here it returns the cached listener,
            // now aimed at this view model.
            if (participantViewModel != null) {
              // read (participantViewModel::onClick)
              participantViewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(participantViewModel));
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            if (participantViewModel != null) {
              // read participantViewModel.muted
              participantViewModel.isMuted();
            }
        }

        if ((dirtyFlags & 0x29L) != 0) {
            if (participantViewModel != null) {
              // read participantViewModel.muteDrawable
              participantViewModelMuteDrawable = participantViewModel.getMuteDrawable();
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            if (participantViewModel != null) {
              // read participantViewModel.participantInitials
              participantViewModelParticipantInitials = participantViewModel.getParticipantInitials();
            }
        }
    }
    // For example, invalidateAll (0x20) passes all four view masks, while a change that sets only
    // 0x4 passes just 0x25 and updates only participantRole.
    if ((dirtyFlags & 0x21L) != 0) {

      // With a null view model the listener stays null, which removes any earlier click handler
      // from the root.
      this.mboundView0.setOnClickListener(participantViewModelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // A null view model binds drawable 0 to the mute indicator.
      BindingAdapters.bindSrcCompat(this.muteIndicator, participantViewModelMuteDrawable);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      TextViewBindingAdapter.setText(this.participantInitials, participantViewModelParticipantInitials);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      TextViewBindingAdapter.setText(this.participantRole, participantViewModelParticipantRole);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private LiveStreamParticipantViewModel value;
    /**
     * Returning null for a null target lets the binding set no listener at all, instead of one
     * that would forward to nothing.
     */
    public OnClickListenerImpl setValue(LiveStreamParticipantViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the click to whichever view model setValue stored last.
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
