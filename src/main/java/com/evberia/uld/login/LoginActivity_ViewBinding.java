/*
 * Connects LoginActivity's annotated fields to the views in its layout and wires the two buttons
 * to onClickLogin and onClickNotNowButton. The constructor does every lookup, and unbind undoes
 * all of it, clearing the fields and click listeners so the views no longer refer to the activity.
 */
package com.evberia.uld.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  private View notNowLoginButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextInputEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", TextInputEditText.class);
    target.progressView = Utils.findRequiredView(source, R.id.login_progress, "field 'progressView'");
    target.loginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'loginFormView'");
    View view;
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClickLogin'");
    loginButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_now_login_button, "method 'onClickNotNowButton'");
    notNowLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotNowButton();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is an error, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;
    target.passwordView = null;
    target.progressView = null;
    target.loginFormView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    notNowLoginButtonView.setOnClickListener(null);
    notNowLoginButtonView = null;
  }
}
