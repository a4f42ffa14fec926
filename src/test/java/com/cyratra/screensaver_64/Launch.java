/*
 * README's start command: runs one activity under Robolectric, the app's host here, e.g.
 *   mvn -q test -Dtest=Launch -Dactivity=ScreenSaverActivity -Dstyle=3 -Dseconds=5 -Dtap=true
 * activity: MainActivity (default), ScreenSaverActivity or image.ShowImageActivity; style: the
 * SCREENSAVER_STYLE extra (none if unset); seconds: how long it runs; tap: touch the screen's centre
 * at the end; log: a log tag whose messages are printed; png: where the screenshot goes.
 */
package com.cyratra.screensaver_64;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Launch {

    @Test
    public void launch() throws Exception {
        // Sets Robolectric's clock to the real wall time so the clocks on screen show the current
        // time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The activity name is taken relative to the app package, so image.ShowImageActivity
        // resolves into its sub-package.
        Class<?> cls = Class.forName("com.cyratra.screensaver_64." + System.getProperty("activity", "MainActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // With no style property, no extra is put, so the activity takes its path for a missing
        // extra.
        if (System.getProperty("style") != null) {
            intent.putExtra(ScreenSaverActivity.SCREENSAVER_STYLE, Integer.parseInt(System.getProperty("style")));
        }
        // setup() takes the activity through create, start, resume and visible, so its first
        // screen exists before the loop.
        Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        // Runs for real seconds, 3 by default. Each pass sleeps 100 ms so background threads such
        // as network callbacks get time, then advances the paused main looper by 100 ms so posted
        // UI work keeps pace.
        for (long end = System.currentTimeMillis() + 1000 * Long.parseLong(System.getProperty("seconds", "3"));
                System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The decor's size follows the @Config qualifiers, an 800 by 480 dp landscape screen.
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The folder of the png path must already exist, or FileOutputStream throws before
        // anything is printed.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().getFragments()
                    .forEach(f -> System.out.println("fragment: " + f.getClass().getSimpleName()));
        }
        // The screen's texts are printed before any tap, so they show the state after the timed
        // run.
        printTexts(decor);
        Set<String> logs = new LinkedHashSet<>();
        // The LinkedHashSet keeps first-seen order and drops repeats, so a message logged on every
        // tick prints once.
        ShadowLog.getLogsForTag(System.getProperty("log", "-")).forEach(l -> logs.add(l.msg));
        logs.forEach(msg -> System.out.println("log: " + msg));
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("tap")) {
            long t = SystemClock.uptimeMillis();
            float x = decor.getWidth() / 2f, y = decor.getHeight() / 2f;
            // A down and an up 50 ms apart at the screen's centre. The looper is then idled so
            // work posted by the touch runs before finishing and broadcasts are reported.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("tapped");
        }
        System.out.println("finished: " + activity.isFinishing());
        shadowOf(activity.getApplication()).getBroadcastIntents()
                .forEach(i -> System.out.println("broadcast: " + i.getAction()));
        System.out.println("screenshot: " + png);
    }

    /**
     * Walks the view tree depth-first and prints each shown TextView's resource entry name and
     * text. getResourceEntryName throws for a TextView without a resource id.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
