/*
 * Checks under Robolectric that each generated view binding inflates its layout with one of its
 * views present. It also checks that bind() on a parent without a required view throws a
 * NullPointerException that names the missing id.
 */
package com.cyratra.screensaver_64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyratra.screensaver_64.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingBindsItsLayout() {
        // The set-up activity supplies the Context from which the inflater is taken.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        assertNotNull(ActivityMainBinding.inflate(inflater).showScreensaver);
        assertNotNull(ActivityScreenSaverBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityShowImageActivtyBinding.inflate(inflater).showImage);
        assertNotNull(FragmentDialClockBinding.inflate(inflater).secondView);
        assertNotNull(FragmentDigitalClockBinding.inflate(inflater).mainPageTime);
        assertNotNull(FragmentLiteratureClockBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentPointerClockBinding.inflate(inflater).watchView);
        assertNotNull(FragmentSimpleClockBinding.inflate(inflater).mainPageDate);
        assertNotNull(FragmentWeatherClockBinding.inflate(inflater).weatherTemperature);

        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent true, the dial layout is added to parent, which the next line
        // confirms holds exactly one child.
        FragmentDialClockBinding.inflate(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
        // bind() searches parent, which holds only the dial layout, for the weather layout's
        // required views. The first one it misses is main_page_date, and the message carries that
        // id's full resource name.
        NullPointerException e = assertThrows(NullPointerException.class, () -> FragmentWeatherClockBinding.bind(parent));
        assertEquals("Missing required view with ID: com.cyratra.screensaver_64:id/main_page_date", e.getMessage());
    }
}
