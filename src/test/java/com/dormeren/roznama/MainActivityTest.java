/*
 * Builds MainActivity with no login and no service, and checks that it opens on the login form.
 * The address, username and password fields must exist, and the username hint and button label
 * must read as given.
 */
package com.dormeren.roznama;

import android.widget.Button;
import android.widget.EditText;

import com.dormeren.roznama.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheLoginForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.et_url));
        assertEquals("User Name", ((EditText) activity.findViewById(R.id.et_username)).getHint().toString());
        assertNotNull((EditText) activity.findViewById(R.id.et_password));
        assertEquals("Login", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }
}
