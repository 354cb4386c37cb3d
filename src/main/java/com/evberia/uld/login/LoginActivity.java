/*
 * Collects an email and password, checks them with the Saripaar validator and, if they pass, sends
 * them to AuthService.login while a progress view replaces the form. Control runs from the login
 * button or the keyboard action to login(), then to onValidationSucceeded or onValidationFailed,
 * and on success to serverLogin. The server callbacks either store the email and finish with
 * RESULT_OK or show an error on the form. The email of the last successful login is kept in a
 * string preference and prefills the form on the next start. A user who is already logged in
 * leaves the screen at once.
 */
package com.evberia.uld.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.auth.AuthService;
import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.HttpException;

/** A login screen that offers login via email/password. */
public class LoginActivity extends BaseActivity implements Validator.ValidationListener {

  private static final String TAG = "LoginActivity";

  /**
   * Request code that callers pass to startActivityForResult; SystemChooser matches it in
   * onActivityResult.
   */
  public static final int LOGIN_REQUEST = 21610;

  /**
   * Created in onCreate with this activity as its listener, so login() only works after onCreate
   * has run.
   */
  private Validator validator;
  @Inject AuthService authService;
  @BindView(R.id.email)
  @NotEmpty
  @Order(0)
  TextInputEditText emailView;

  /**
   * Must be non-empty and pass the library's password rule with at least 4 characters; ranked
   * second.
   */
  @BindView(R.id.password)
  @NotEmpty
  @Password(min = 4)
  @Order(1)
  TextInputEditText passwordView;

  @BindView(R.id.login_progress)
  View progressView;

  @BindView(R.id.login_form)
  View loginFormView;

  /**
   * Holds the email of the last successful login; written in successfulLogin and read in onCreate
   * to prefill the form.
   */
  @Inject
  @Named("lastUsername")
  StringPreference emailStorage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the isLoggedIn check, because authService is null until then.
    getActivityComponent().inject(this);
    if (authService.isLoggedIn()) {
      // Finishing without setResult gives a caller that waits for a result RESULT_CANCELED.
      finish();
      return;
    }
    setContentView(R.layout.activity_login);
    // Views can be bound only after setContentView, since binding looks them up in the inflated
    // layout.
    ButterKnife.bind(this);

    if (emailStorage.isSet()) {
      emailView.setText(emailStorage.get());
    }

    passwordView.setOnEditorActionListener(
        (textView, id, keyEvent) -> {
          // Fires on the done action, on an Enter key, and on any action delivered without a key
          // event; returning true consumes the event.
          if (id == EditorInfo.IME_ACTION_DONE || keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            login();
            return true;
          }
          return false;
        });
    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setElevation(0);
    }
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.login_button)
  void onClickLogin() {
    login();
  }

  @OnClick(R.id.not_now_login_button)
  void onClickNotNowButton() {
    finish();
  }

  /** Attempts to sign in the account specified by the login form. If there are form
   * errors (invalid email, missing fields, etc.), the errors are presented and no actual login
   * attempt is made.
   */
  private void login() {
    // No request is made here; the outcome arrives through onValidationSucceeded or
    // onValidationFailed, the listener set in onCreate.
    validator.validate();
  }
  /**
   * Shows the progress UI and hides the login form.
   */
  private void showProgress(final boolean show) {
    // Each view is set to its final visibility at once and again when its fade ends; with show
    // true the form fades to alpha 0 and the progress view to 1, with false the reverse.
    int animTime = getResources().getInteger(android.R.integer.config_longAnimTime);

    loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    loginFormView.animate().setDuration(animTime).alpha(
        show ? 0 : 1)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
          }
        });

    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    progressView.animate().setDuration(animTime).alpha(
        show ? 1 : 0)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
          }
        });
  }

  @Override
  public void onValidationSucceeded() {
    final String email = emailView.getText().toString();
    final String password = passwordView.getText().toString();
    // Hide the keyboard
    View view = this.getCurrentFocus();
    // With no focused view there is no window token to pass, so the keyboard is left as it is.
    if (view != null) {
      InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    serverLogin(email, password);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    for (ValidationError error : errors) {
      View view = error.getView();
      // Combines every failed rule for this view into one message.
      String message = error.getCollatedErrorMessage(this);
      // Display error messages ;)
      if (view instanceof EditText) {
        ((EditText) view).setError(message);
      } else {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
      }
    }
    // Focus moves to the view of the first error in the list.
    errors.get(0).getView().requestFocus();
  }

  private void serverLogin(final String username, String password) {
    // The form stays hidden until doFinally restores it, which runs after either the success or
    // the error callback.
    showProgress(true);
    disposeOnDestroy(
        asyncSingle(authService.login(username, password))
            .doFinally(() -> showProgress(false))
            .subscribe(
                b -> successfulLogin(username),
                e -> {
                  Log.e(TAG, "Login onResponse :" + e.getMessage());
                  // A 400 response is treated as bad credentials, so both fields get the same
                  // error; other HTTP codes are only logged.
                  if (e instanceof HttpException) {
                    if (((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                      emailView.setError(getString(R.string.error_invalid_login));
                      passwordView.setError(getString(R.string.error_invalid_login));
                      emailView.requestFocus();
                    }
                  } else if (e instanceof IOException) {
                    Toast.makeText(
                            getBaseContext(),
                            getString(R.string.error_internet_not_available),
                            Toast.LENGTH_LONG)
                        .show();
                  } else {
                    Toast.makeText(
                            getBaseContext(),
                            getString(R.string.error_undefined_server_exception),
                            Toast.LENGTH_LONG)
                        .show();
                  }
                }));
  }

  private void successfulLogin(final String username) {
    // Saved only after the server accepted the login, so a failed attempt never replaces the
    // prefilled email.
    emailStorage.set(username);
    this.setResult(Activity.RESULT_OK);
    finish();
  }
}
