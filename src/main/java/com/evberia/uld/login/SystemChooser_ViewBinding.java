/*
 * Ties the same three views as the assessment chooser (list, progress bar and empty text) to
 * SystemChooser's fields, and unbind releases them.
 */
package com.evberia.uld.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class SystemChooser_ViewBinding implements Unbinder {
  private SystemChooser target;

  @UiThread
  public SystemChooser_ViewBinding(SystemChooser target) {
    // Uses the decor view as the search root, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemChooser_ViewBinding(SystemChooser target, View source) {
    this.target = target;

    // Each lookup fails with the field name when R.id.list, R.id.progress or R.id.empty_view is
    // missing or not of the expected type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'spinnerView'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemChooser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.listView = null;
    target.spinnerView = null;
    target.emptyView = null;
  }
}
