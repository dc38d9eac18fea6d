package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.zalvora.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends PortalTest {

    @Test
    public void emptyUserNameThenEmptyPasswordShowTheirFieldErrors() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText userName = activity.findViewById(R.id.editUserName);
        EditText password = activity.findViewById(R.id.editPassword);

        click(activity.findViewById(R.id.btnLogin));
        assertEquals("Please enter Username", String.valueOf(userName.getError()));
        assertNull(password.getError());

        userName.setText("retailer");
        click(activity.findViewById(R.id.btnLogin));
        assertEquals("Please enter Password", String.valueOf(password.getError()));
    }
}
