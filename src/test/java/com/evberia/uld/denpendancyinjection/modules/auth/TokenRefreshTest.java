package com.evberia.uld.denpendancyinjection.modules.auth;

import static com.evberia.uld.StandInRule.auth;
import static com.evberia.uld.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.uld.R;
import com.evberia.uld.StandInRule;
import com.evberia.uld.TestHelpers;
import com.evberia.uld.denpendancyinjection.BaseApplication;
import com.evberia.uld.denpendancyinjection.components.ApplicationComponent;
import com.evberia.uld.login.SystemChooser;

import java.io.IOException;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The stored tokens and their refresh, seen through the system list that needs them. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void tokenExpiredOnTheDeviceOrOnTheServerIsRefreshed() {
        standIn.logIn();
        String first = auth().getString("accessToken", null);

        // The stored expiry has passed: the token is refreshed before the request goes out.
        auth().edit().putLong("accessTokenExpiration", 1L).commit();
        listSystems();
        String second = auth().getString("accessToken", null);
        assertNotEquals(first, second);
        // The stored expiry is in seconds, so it is compared with the clock divided by 1000; a
        // value of 1 is therefore long past.
        assertTrue(auth().getLong("accessTokenExpiration", 0) > System.currentTimeMillis() / 1000);

        // Only the server knows: its 401 invalid_token is answered with a refresh and a retry.
        standIn.server.expireAccessTokens();
        // The local expiry is now in the future, so only the server's rejection can force this
        // second refresh.
        listSystems();
        assertNotEquals(second, auth().getString("accessToken", null));
    }

    @Test
    public void failedRefreshLogsOut() {
        TestHelpers.logIn(); // tokens the server never issued

        SystemChooser systems = Robolectric.buildActivity(SystemChooser.class).setup().get();

        // The failed refresh reaches the screen through the main looper, so the looper runs until
        // a dialog appears.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(systems.getString(R.string.error_send_report),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(auth().contains("accessToken"));
        assertFalse(auth().contains("refreshToken"));
    }

    @Test
    public void aRefreshThatCannotReachTheServerKeepsTheLogin() {
        standIn.logIn();
        standIn.server.stop();
        // Null with no server to reach; the refresh token has to stay, so the login is not thrown
        // away because the network is down.
        assertNull(app().getAuthService().refreshAccessToken());
        assertTrue(auth().contains("refreshToken"));
    }

    @Test
    public void a401WithAnEmptyOrPlainTextBodyIsHandedBack() throws IOException {
        Request request = new Request.Builder().url(standIn.server.url()).header("Authorization", "Bearer old").build();
        for (String body : new String[]{"", "Unauthorized"}) {
            // A null from authenticate makes OkHttp give the 401 back to the caller without a
            // retry. Both bodies, the empty one and the plain text, must end there. The route
            // argument is not needed here.
            assertNull(app().getOkHttp().authenticator().authenticate(null, new Response.Builder().request(request)
                    .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").body(ResponseBody.create(null, body)).build()));
        }
    }

    private static ApplicationComponent app() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static void listSystems() {
        SystemChooser systems = Robolectric.buildActivity(SystemChooser.class).setup().get();
        RecyclerView list = systems.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
