package com.cyratra.screensaver_64;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.cyratra.screensaver_64.fragment.PointerClockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverActivityTest {
    @Test
    public void launcherShowsPointerClock() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.show_screensaver);
        assertTrue(f instanceof PointerClockFragment);
    }
}
