/*
 * Connects the chart fragment's image view to its layout: the constructor finds the required view
 * in the inflated layout and stores it on the fragment, and unbind releases it.
 */
package com.evberia.uld.leakcalculator;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class FragChart_ViewBinding implements Unbinder {
  private FragChart target;

  @UiThread
  public FragChart_ViewBinding(FragChart target, View source) {
    this.target = target;

    target.myImageView = Utils.findRequiredViewAsType(source, R.id.lcImageView, "field 'myImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragChart target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myImageView = null;
  }
}
