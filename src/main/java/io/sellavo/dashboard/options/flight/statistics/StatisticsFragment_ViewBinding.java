/*
 * Connects StatisticsFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that link. The constructor looks up each required view by id, failing if one
 * is missing or has the wrong type, and gives the done image a debounced click listener that calls
 * done. unbind clears those fields and the listener and can run only once, because a second call
 * throws.
 */
package io.sellavo.dashboard.options.flight.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131362416;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewHours = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_statistics_hours, "field 'mTextViewHours'", TextView.class);
    target.mTextViewFlights = Utils.findRequiredViewAsType(source, R.id.text_view_log_flight_statistics_total_flights, "field 'mTextViewFlights'", TextView.class);
    target.mTextViewThumbsUp = Utils.findRequiredViewAsType(source, R.id.text_view_flight_logs_thumbs_up, "field 'mTextViewThumbsUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_flight_logging_done, "method 'done'");
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHours = null;
    target.mTextViewFlights = null;
    target.mTextViewThumbsUp = null;

    view2131362416.setOnClickListener(null);
    view2131362416 = null;
  }
}
