/*
 * Wires an AssessmentAdapter row's three text views into its ViewHolder and later clears them: the
 * constructor looks up each view by id in the row and assigns it to a field, and unbind nulls the
 * same fields.
 */
package com.evberia.uld.login.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class AssessmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssessmentAdapter.ViewHolder target;

  @UiThread
  public AssessmentAdapter$ViewHolder_ViewBinding(AssessmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row lacks the id or the view is not a TextView, so the
    // layout and these ids must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.assessment_title, "field 'title'", TextView.class);
    target.startOn = Utils.findRequiredViewAsType(source, R.id.assessment_start_at, "field 'startOn'", TextView.class);
    target.activeTag = Utils.findRequiredViewAsType(source, R.id.assessment_active_tag, "field 'activeTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.startOn = null;
    target.activeTag = null;
  }
}
