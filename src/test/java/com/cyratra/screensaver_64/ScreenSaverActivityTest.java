/*
 * Tests how ScreenSaverActivity picks a fragment from SCREENSAVER_STYLE, handles a new intent,
 * sets the system bar flags and finishes on touch. Its start and shown helpers are also used by
 * ClockFacesTest and WeatherClockTest, so changing them affects those tests too.
 */
package com.cyratra.screensaver_64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyratra.screensaver_64.Utils.ButtonUIMenuUtils;
import com.cyratra.screensaver_64.fragment.DialClockFragment;
import com.cyratra.screensaver_64.fragment.DigitalClockFragment;
import com.cyratra.screensaver_64.fragment.LiteratureClockFragment;
import com.cyratra.screensaver_64.fragment.PointerClockFragment;
import com.cyratra.screensaver_64.fragment.SimpleClockFragment;
import com.cyratra.screensaver_64.weather.WeatherClockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverActivityTest {

    /**
     * A boxed Integer so that null puts no extra at all. setup() leaves the activity resumed and
     * visible.
     */
    static ActivityController<ScreenSaverActivity> start(Integer style) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSaverActivity.class);
        if (style != null) {
            intent.putExtra(ScreenSaverActivity.SCREENSAVER_STYLE, style);
        }
        return Robolectric.buildActivity(ScreenSaverActivity.class, intent).setup();
    }

    /**
     * Returns whatever fragment currently sits in the show_screensaver container, or null if it is
     * empty.
     */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.show_screensaver);
    }

    @Test
    public void launcherShowsPointerClock() {
        // MainActivity is expected to host the pointer clock in the same show_screensaver
        // container.
        assertTrue(shown(Robolectric.setupActivity(MainActivity.class)) instanceof PointerClockFragment);
    }

    @Test
    public void styleChoosesFragmentAndAnyOtherIsSimpleClock() {
        Class<?>[] expected = {SimpleClockFragment.class, DigitalClockFragment.class, PointerClockFragment.class,
                DialClockFragment.class, LiteratureClockFragment.class, WeatherClockFragment.class};
        // The array index is the style number, so its order must match styles 0 to 5.
        for (int style = 0; style < expected.length; style++) {
            assertEquals(expected[style], shown(start(style).get()).getClass());
        }
        // Both a missing extra and an unlisted number such as 9 must give the simple clock.
        assertEquals(SimpleClockFragment.class, shown(start(null).get()).getClass());
        assertEquals(SimpleClockFragment.class, shown(start(9).get()).getClass());
    }

    @Test
    public void newIntentShowsItsStyleOnResume() {
        // Paused first, so the new intent arrives before onResume; the test expects the dial to be
        // shown once resume runs.
        ActivityController<ScreenSaverActivity> controller = start(1).pause();
        controller.newIntent(new Intent().putExtra(ScreenSaverActivity.SCREENSAVER_STYLE, 3)).resume();
        assertTrue(shown(controller.get()) instanceof DialClockFragment);
    }

    @Test
    public void barsHiddenOnResumeAndShownAgain() {
        View decor = start(0).get().getWindow().getDecorView();
        // All three flags must be set after start, and nothing else.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(hidden, decor.getSystemUiVisibility());
        ButtonUIMenuUtils.getInstance().showBottomUIMenu(decor);
        // showBottomUIMenu must clear the flags back to 0.
        assertEquals(0, decor.getSystemUiVisibility());
    }

    @Test
    public void touchFinishes() {
        ScreenSaverActivity activity = start(1).get();
        assertFalse(activity.isFinishing());
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, so finishing must begin on the down event alone.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(activity.isFinishing());
    }
}
