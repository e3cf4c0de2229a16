/*
 * Copies the views under a source view into the fields of a DashboardFragment.WidgetViewHolder,
 * and clears them again on unbind. The constructor looks up the icon, title and status text as
 * required views, and the info text and alert bar as optional views. It attaches a debounced click
 * listener to the action button only when that button exists, and routes each click to the
 * holder's deckWidgetButton. unbind nulls every field and detaches that listener.
 */
package io.sellavo.ui.home.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class DashboardFragment$WidgetViewHolder_ViewBinding implements Unbinder {
  private DashboardFragment.WidgetViewHolder target;

  /**
   * Holds the action button so unbind can remove its click listener; stays null when the layout
   * has no such button.
   */
  private View view2131361930;

  @UiThread
  public DashboardFragment$WidgetViewHolder_ViewBinding(final DashboardFragment.WidgetViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.img_widget_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_widget_title, "field 'title'", TextView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.txt_widget_status, "field 'topText'", TextView.class);
    // findOptionalViewAsType leaves bottomText null when the layout lacks the view, so callers
    // must null-check it.
    target.bottomText = Utils.findOptionalViewAsType(source, R.id.txt_widget_info, "field 'bottomText'", TextView.class);
    View view = source.findViewById(R.id.btn_widget_action);
    target.button = Utils.castView(view, R.id.btn_widget_action, "field 'button'", Button.class);
    if (view != null) {
      view2131361930 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deckWidgetButton(p0);
        }
      });
    }
    target.alert = source.findViewById(R.id.alert_color_bar);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment.WidgetViewHolder target = this.target;
    // unbind works only once: the first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.topText = null;
    target.bottomText = null;
    target.button = null;
    target.alert = null;

    if (view2131361930 != null) {
      view2131361930.setOnClickListener(null);
      view2131361930 = null;
    }
  }
}
