/*
 * Starts the app as a launcher tap would, under Robolectric with native graphics so that views
 * really draw, then checks the version line of the first screen and saves that screen as a PNG.
 */
package com.zalvora;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: opens the app through the manifest's launcher intent, against the portal stand-in, and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends PortalTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launch intent; Class.forName yields
        // Class<?>, hence the unchecked cast.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();

        assertEquals("Demo TopupVersion :1.0", ((TextView) activity.findViewById(R.id.textVersion)).getText().toString());
        screenshot(activity, "target/start.png");
    }

    static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures the window at exactly 720 by 1280 and lays it out at that size, since a view
        // with no size draws nothing; the bitmap matches, so nothing is cropped.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the quality argument is ignored
        // because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
