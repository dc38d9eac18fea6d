/*
 * Exercises the login screen through its widgets: field validation, a right and a wrong password,
 * the OTP step for an unknown device, the update dialog, password reset, remember-me, the
 * show-password toggle and the double back to exit. open builds a fresh LoginActivity and submit
 * fills it in and taps Login. login chains them up to a started HomeActivity, and the other test
 * classes use it as their entry point. notices and awaitToast filter Robolectric's shown dialogs
 * to tell the ProgressDialog loader apart from notification dialogs. The expected tokens,
 * balances, OTPs and passwords are read from the portal field.
 */
package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalvora.Home.HomeActivity;
import com.zalvora.login.LoginActivity;
import com.zalvora.login.LoginPresenterImpl;
import com.zalvora.userContent.ApiUrls;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class LoginTest extends PortalTest {

    static LoginActivity open() {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views are laid out and can be clicked.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user name and password and taps Login. */
    static void submit(LoginActivity activity, String user, String password) {
        type(activity, R.id.editUserName, user);
        type(activity, R.id.editPassword, password);
        click(activity.findViewById(R.id.btnLogin));
    }

    /** Logs in and waits for Home's notifications, so that the dialogs a test opens come after them. */
    static HomeActivity login(String user, String password) {
        // The count is taken before logging in, so a test that logs in twice waits for a new
        // notice rather than the one from its first login.
        int shown = notices().size();
        LoginActivity activity = open();
        submit(activity, user, password);
        // peekNextStartedActivity leaves the started intent in place, so next can still consume it
        // on the following line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        HomeActivity home = next(activity, HomeActivity.class);
        await(() -> notices().size() > shown);
        return home;
    }

    /** The notification dialogs shown so far: the loader, a ProgressDialog, is an AlertDialog too. */
    static List<Dialog> notices() {
        // ProgressDialog extends AlertDialog, so the instanceof AlertDialog test alone would count
        // the loader as a notice.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)).collect(Collectors.toList());
    }

    /** Waits for the toast with no loader left showing, so a reply that ends in a stuck loader times out. */
    static void awaitToast(String text) {
        // Both conditions are checked on every poll, so the toast text alone is not enough while a
        // ProgressDialog is still showing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()) && ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    @Test
    public void emptyUserNameThenEmptyPasswordShowTheirFieldErrors() {
        LoginActivity activity = open();
        EditText userName = activity.findViewById(R.id.editUserName);
        EditText password = activity.findViewById(R.id.editPassword);

        // With both fields empty, only the user name gets an error; the password check is not
        // reached.
        click(activity.findViewById(R.id.btnLogin));
        assertEquals("Please enter Username", String.valueOf(userName.getError()));
        assertNull(password.getError());

        userName.setText("retailer");
        click(activity.findViewById(R.id.btnLogin));
        assertEquals("Please enter Password", String.valueOf(password.getError()));
    }

    @Test
    public void rightPasswordOpensHomeAndFillsTheSession() {
        HomeActivity home = login("dist", "dist@123");

        assertFalse(home.isFinishing());
        // The login reply is stored in LoginSession's static fields: the ids, the parent, the
        // token and both balances.
        assertEquals("1003", LoginSession.userId);
        assertEquals("Distributor", LoginSession.userType);
        assertEquals("1002", LoginSession.parentId);
        assertEquals("Sunrise Super Distributors", LoginSession.parentName);
        assertEquals(portal.token("dist"), LoginSession.token);
        // A delta of 0 makes these double comparisons exact.
        assertEquals(20000, LoginSession.currentBalance, 0);
        assertEquals(10000, LoginSession.dmrBalance, 0);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        LoginActivity activity = open();
        submit(activity, "retailer", "wrong");

        awaitToast("Invalid username or password");
        // A refused login starts no activity, so the screen stays on login.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The stand-in's replies always decrypt, so a reply that doesn't is handed to the presenter as the request would hand it. */
    @Test
    public void unreadableLoginOrForgotPasswordReplyShowsWrongResponse() {
        LoginPresenterImpl presenter = new LoginPresenterImpl(open());
        // A reply that cannot be read leads to the Messages.wrongResponse toast.
        presenter.onLoginResponse("not a reply");
        assertEquals(Messages.wrongResponse, ShadowToast.getTextOfLatestToast());
        presenter.onLoginError("not a reply");
        presenter.onForgotPasswordResponse("not a reply");
        // Three calls in this test give three toasts, so the error and forgot-password paths also
        // toast on such a reply.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void unknownDeviceLogsInWithTheOtpTheServerSent() {
        LoginActivity activity = open();
        submit(activity, "newretailer", "new@123");
        // Waits for a dialog that holds the edtOTP field, which is the OTP step.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edtOTP) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();

        // An empty OTP is refused with a toast before any request is made.
        click(otpDialog.findViewById(R.id.btn_dialog));
        assertEquals("Please enter OTP here", ShadowToast.getTextOfLatestToast());

        ((EditText) otpDialog.findViewById(R.id.edtOTP)).setText("000000".equals(portal.lastOtp("newretailer")) ? "111111" : "000000");
        click(otpDialog.findViewById(R.id.btn_dialog));
        awaitToast("Invalid OTP");

        ((EditText) otpDialog.findViewById(R.id.edtOTP)).setText(portal.lastOtp("newretailer"));
        click(otpDialog.findViewById(R.id.btn_dialog));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next(activity, HomeActivity.class);
        // A successful OTP also dismisses its dialog.
        assertFalse(otpDialog.isShowing());
    }

    @Test
    public void olderAppThanTheServersMinimumOpensTheUpdateDialog() {
        // The mutable PackageInfo is the one the app reads its own version from, so changing
        // versionName here takes effect for the activity opened next.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "0.9";
        LoginActivity activity = open();
        submit(activity, "retailer", "retail@123");
        // The update dialog is recognised by its btncancel button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btncancel) != null);

        // btn_dialog accepts the update, which must start a VIEW intent for ApiUrls.playStoreUrl.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(ApiUrls.playStoreUrl, store.getDataString());
    }

    @Test
    public void forgotPasswordResetsItOnTheServer() {
        LoginActivity activity = open();
        click(activity.findViewById(R.id.forgotPassword));
        // Tapping btn_forget with no mobile number only toasts, with no request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_forget));
        assertEquals("Please enter Mobile No", ShadowToast.getTextOfLatestToast());

        // The first attempt closed the form, so it is opened again to fill it.
        click(activity.findViewById(R.id.forgotPassword));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editMobileNo)).setText("9000000006");
        click(form.findViewById(R.id.btn_forget));
        // Submitting the form brings up a further dialog, and its btn_dialog goes ahead with the
        // reset.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
        awaitToast("Password sent on registered mobile number");

        // The mobile number 9000000006 resets apiuser's password. The new value must differ from
        // the old one, and logging in with it proves the server kept it.
        String password = portal.lastPassword("apiuser");
        assertNotEquals("api@123", password);
        login("apiuser", password);
    }

    @Test
    public void rememberMeKeepsTheLoginForTheNextStart() {
        LoginActivity first = open();
        ((CheckBox) first.findViewById(R.id.checkRememberMe)).setChecked(true);
        submit(first, "retailer", "retail@123");
        // A second start of the screen must come up prefilled, without waiting for the first
        // login's reply.
        LoginActivity second = open();
        assertEquals("retailer", ((EditText) second.findViewById(R.id.editUserName)).getText().toString());
        assertEquals("retail@123", ((EditText) second.findViewById(R.id.editPassword)).getText().toString());
        assertTrue(((CheckBox) second.findViewById(R.id.checkRememberMe)).isChecked());

        ((CheckBox) second.findViewById(R.id.checkRememberMe)).setChecked(false);
        click(second.findViewById(R.id.btnLogin));
        assertEquals("", ((EditText) open().findViewById(R.id.editUserName)).getText().toString());
    }

    @Test
    public void holdingShowPasswordShowsItTillReleaseOrCancelAndBackTwiceLeaves() {
        LoginActivity activity = open();
        EditText password = activity.findViewById(R.id.editPassword);
        // Each event is built with this time as both its down time and event time, at coordinates
        // 0,0.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.showPasswordToggle).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // While the toggle is held, the field is plain text with the password variation dropped.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        activity.findViewById(R.id.showPasswordToggle).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing restores the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        activity.findViewById(R.id.showPasswordToggle).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A cancelled touch restores the password variation as well.
        activity.findViewById(R.id.showPasswordToggle).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // The first back press only toasts and keeps the screen open.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The second press finishes the screen and starts an intent with the home category.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
