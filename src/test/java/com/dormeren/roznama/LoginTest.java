/*
 * Covers the login form: a good login, the order in which empty fields are flagged, and the
 * replies for a wrong password, a deactivated account and an unreachable address. It also checks
 * how the service address is stored and offered on the next start. Tests that start over build a
 * new MainActivity and go on driving it through the inherited activity field.
 */
package com.dormeren.roznama;

import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.fragment.FragmentLogin;
import com.dormeren.roznama.fragment.FragmentSummaryandCauseList;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends Driver {
    @Test
    public void logsInAsTheActiveUser() {
        loginAsActiveUser();
        assertTrue(screen() instanceof FragmentSummaryandCauseList);
        // A successful login stores the user's ID and the terminology label in shared preferences.
        assertEquals("1", SharedPreference.getLoginDetails("userId", activity));
        assertEquals("Company", SharedPreference.getLoginDetails("TerminologyToEntity", activity));
        // the login registers this install's push token for the user it has just read
        waitUntil(() -> FirebaseInstanceId.getInstance().getToken().equals(service.find("users", "UserID", "1").get("UserToken")));
    }

    @Test
    public void emptyFieldsAreMarkedOneAtATime() {
        // Each tap flags only the first empty field, in the order address, username, password. The
        // trailing spaces in two of the messages are part of the expected text.
        click(R.id.btn_login);
        assertEquals("Enter URL ", error(R.id.et_url));
        type(R.id.et_url, url());
        click(R.id.btn_login);
        assertEquals("Enter Username", error(R.id.et_username));
        type(R.id.et_username, "asha");
        click(R.id.btn_login);
        assertEquals("Enter Password ", error(R.id.et_password));
        assertTrue(screen() instanceof FragmentLogin);
    }

    @Test
    public void aWrongPasswordShowsTheServiceMessage() {
        login("asha", "wrong");
        assertEquals("Invalid Login Id or Password", alertAfterReply());
        assertTrue(screen() instanceof FragmentLogin);
        // A refused login stores no user ID.
        assertNull(SharedPreference.getLoginDetails("userId", activity));
    }

    @Test
    public void anUnreachableServiceClosesTheDialogAndSaysSo() throws IOException {
        // Binding to port 0 takes a free port, and closing it leaves nothing listening there, so
        // the login connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        type(R.id.et_url, "127.0.0.1:" + closed.getLocalPort());
        type(R.id.et_username, "asha");
        type(R.id.et_password, "asha@123");
        click(R.id.btn_login);
        // Waits for the request to fail and the dialog to close before reading the toast.
        waitUntil(this::idle);
        assertEquals("Something Error Occurred", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FragmentLogin);
    }

    @Test
    public void aDeactivatedAccountIsRefused() {
        login("ravi", "ravi@123");
        // A deactivated account gets both an alert and a toast, and stays on the login form.
        assertEquals("This Account is Deactivated", alertAfterReply());
        assertEquals("Deactive", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FragmentLogin);
    }

    @Test
    public void theUrlIsStoredWithTheServicePathAndOffered() {
        // Every accepted address is stored in this form: the scheme, then host and port, then the
        // service path.
        String stored = "http://" + url() + "/RoznamaMobileService.asmx?WSDL/";
        loginAsActiveUser();
        assertEquals(stored, SharedPreference.getLoginDetails("url", activity));

        // with a scheme and a trailing slash only the service path is added
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(R.id.et_url, "http://" + url() + "/");
        // The username is not typed here, because the new activity already offers the stored one.
        type(R.id.et_password, "asha@123");
        click(R.id.btn_login);
        waitForSummary();
        assertEquals(stored, SharedPreference.getLoginDetails("url", activity));

        // the next start offers the stored url and username, which log in as they are, but no
        // password is kept
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(stored, text(R.id.et_url));
        assertEquals("asha", text(R.id.et_username));
        assertNull(SharedPreference.getLoginDetails("password", activity));
        assertEquals("", text(R.id.et_password));
        type(R.id.et_password, "asha@123");
        click(R.id.btn_login);
        waitForSummary();
        assertEquals(stored, SharedPreference.getLoginDetails("url", activity));
    }
}
