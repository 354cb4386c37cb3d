/*
 * Binds EndUseEditActivity's views: the constructor looks up the layout ViewGroup and the save
 * button under the given root, failing if either is absent, and wires the button to saveChanges
 * through a debouncing click listener. unbind clears those references and the listener, and a
 * second call throws.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class EndUseEditActivity_ViewBinding implements Unbinder {
  private EndUseEditActivity target;

  private View saveButton;

  public EndUseEditActivity_ViewBinding(EndUseEditActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EndUseEditActivity_ViewBinding(final EndUseEditActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.end_use_layout, "field 'layout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "method 'saveChanges'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
  }

  @Override
  public void unbind() {
    EndUseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
