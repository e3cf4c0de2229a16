/*
 * Stand-in for the view-binding interface that the served data-binding library's ViewDataBinding
 * implements; its own artifact is not served on Maven Central.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
