/*
 * Drives LoginActivity and MainActivity under Robolectric, with StandInRule answering the logins,
 * and checks what a login leaves behind in shared preferences and which screen follows it. Each
 * test types into the email and password fields through logIn and presses the login button.
 * Outcomes that depend on the login's answer are polled with await rather than asserted straight
 * after the click. The last test chains screens: a survey button on MainActivity starts
 * LoginActivity, and the login's result is handed back to MainActivity by hand before the survey
 * screen is expected.
 */
package com.evberia.uld.login;

import static com.evberia.uld.StandInRule.await;
import static com.evberia.uld.StandInRule.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.evberia.uld.MainActivity;
import com.evberia.uld.R;
import com.evberia.uld.StandInRule;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.survey.SurveyManualActivity;
import com.evberia.uld.survey.SurveyUltrasoundActivity;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Login against the backend stand-in, and the survey buttons that need it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void loginStoresTokensAndUsername() {
        // setup() carries the activity through create, start and resume, so its views exist and
        // can be clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        logIn(login, StandInRule.USER, StandInRule.PASSWORD);

        // Finishing is the sign of a successful login, and it is polled because it has not
        // happened yet when the click returns.
        await(login::isFinishing);
        // A successful login reports RESULT_OK to whoever started it, which the third test relies
        // on.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(StandInRule.auth().getString("accessToken", null));
        assertNotNull(StandInRule.auth().getString("refreshToken", null));
        // The username goes to a separate common preferences file, not to the auth preferences
        // that hold the tokens.
        assertEquals(StandInRule.USER, RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared_preferences_common", Context.MODE_PRIVATE).getString("lastUsername", null));
    }

    @Test
    public void emptyShortAndWrongCredentialsShowTheirErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);

        // An empty email and a three-character password fail the local checks. Both errors are
        // asserted right after the click with no await, so they are set during it.
        logIn(login, "", "abc");
        assertEquals("This field is required", email.getError().toString());
        assertEquals("Invalid password", password.getError().toString());

        // The right user with a wrong password passes the local checks, and the refusal arrives
        // later with the same invalid-login message on both fields.
        logIn(login, StandInRule.USER, "wrong-password");
        String invalid = login.getString(R.string.error_invalid_login);
        await(() -> email.getError() != null && invalid.equals(email.getError().toString()));
        assertEquals(invalid, password.getError().toString());
        // A refused login leaves the screen open and stores no access token.
        assertFalse(login.isFinishing());
        assertNull(StandInRule.auth().getString("accessToken", null));
    }

    @Test
    public void surveyButtonsOpenTheirScreenAfterLogin() {
        // buttons and screens are parallel arrays, where index i pairs a home-screen button with
        // the activity it must open. Both must keep the same order and length.
        int[] buttons = {R.id.survey_ultrasound, R.id.survey_manual, R.id.survey_artificial_demand, R.id.survey_inappropriate_use};
        Class<?>[] screens = {SurveyUltrasoundActivity.class, SurveyManualActivity.class, ArtificialDemandEditActivity.class,
                InappropriateUseEditActivity.class};
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int i = 0; i < buttons.length; i++) {
            // Tokens are cleared on each pass so that every button meets a logged-out user and
            // starts LoginActivity first. Otherwise the tokens stored by the previous pass would
            // still be there.
            StandInRule.auth().edit().clear().commit();
            TestHelpers.click(main.findViewById(buttons[i]));
            Intent loginIntent = nextStarted(main, LoginActivity.class);
            // The intent MainActivity started is reused to build the login, so LoginActivity gets
            // the same extras.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
            logIn(login, StandInRule.USER, StandInRule.PASSWORD);
            await(login::isFinishing);

            // Separately built activities do not pass results to each other, so the login's result
            // code is delivered to MainActivity by hand. Only then is screens[i] expected to
            // start.
            shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
            nextStarted(main, screens[i]);
        }
    }

    /**
     * Fills both fields and presses the button without waiting, so each caller awaits the outcome
     * it expects.
     */
    private static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        TestHelpers.click(login.findViewById(R.id.login_button));
    }
}
