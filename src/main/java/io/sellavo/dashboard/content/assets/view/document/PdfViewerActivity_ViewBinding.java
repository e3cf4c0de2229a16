/*
 * Binds the three views that PdfViewerActivity marks with @BindView by looking up each id under a
 * root view, and sets them back to null on unbind.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import io.sellavo.R;

public class PdfViewerActivity_ViewBinding implements Unbinder {
  private PdfViewerActivity target;

  @UiThread
  public PdfViewerActivity_ViewBinding(PdfViewerActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as
    // PdfViewerActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the bindings as already released.
    this.target = null;

    target.mPdfView = null;
    target.mProgressBar = null;
    target.mToolbar = null;
  }
}
