package com.zalvora;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvora.userContent.ApiUrls;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Runs the app under Robolectric against the portal stand-in, started once and shared by every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    static {
        // Retrofit and OkHttp pick the Android platform (replies on the main looper) only on this VM name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected static PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        if (portal == null) {
            portal = PortalServer.start(Integer.getInteger("portal.port", 0));
            String base = "http://127.0.0.1:" + portal.port();
            ApiUrls.baseApiUrl = base + "/webservices/";
            ApiUrls.paymentGatewayUrl = base + "/CDMR/";
            ApiUrls.billingUrl = base + "/billing/";
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Lets the main looper run, and its clock go on, until the condition holds, as replies from the portal arrive. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Takes the steps with the portal stopped, then starts it afresh on its port. */
    protected static void withPortalDown(Runnable steps) throws IOException {
        int port = portal.port();
        portal.stop();
        try {
            steps.run();
        } finally {
            portal = PortalServer.start(port);
        }
    }

    /** The rows a list shows: the RecyclerView stand-in holds them in its one child, which it scrolls. */
    protected static ViewGroup rowsOf(View list) {
        return (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }

    /** Starts the activity the last one started, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.put(controller.get(), controller);
        return controller.get();
    }

    /** The screens next() started, with what closes them as the system would. */
    static final Map<Activity, ActivityController<?>> started = new HashMap<>();

    /** Opens the screen that a row of the More menu, or else a tile of the Distributor tab, with this title opens. */
    protected static <T extends Activity> T openFromMenu(Activity home, String title, Class<T> type) {
        click(menuEntry(home, title));
        return next(home, type);
    }

    protected static View menuEntry(Activity home, String title) {
        for (String tab : new String[] {"More", "Distributor"}) {
            click(find(home.findViewById(R.id.tabBar), tab));
            View entry = find(home.findViewById(R.id.content_home), title);
            if (entry != null) {
                return entry;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The shown view whose text is this. */
    protected static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a day in the date dialog that a tap on the field opens. */
    protected static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Moves a finger over the view, at its left edge, from one height to another, as a user drags. */
    protected static void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, action, 10, fromY + (toY - fromY) * Math.min(step, 4) / 4, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
