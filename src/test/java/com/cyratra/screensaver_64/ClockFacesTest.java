/*
 * Starts each clock style through ScreenSaverActivityTest.start and checks what it shows: the time
 * and date formats, and the dial second hand's pivot and angle. It also checks that the pointer
 * clock's pending tick and the literature clock's redraw thread end when the activity is
 * destroyed. Native graphics mode draws views into real bitmaps whose pixels can be read. The
 * chinese helper reaches LiteratureClockView's private number and weekday converters by
 * reflection, and the same approach reads WatchView2's private handler.
 */
package com.cyratra.screensaver_64;

import static com.cyratra.screensaver_64.ScreenSaverActivityTest.shown;
import static com.cyratra.screensaver_64.ScreenSaverActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import com.cyratra.screensaver_64.view.LiteratureClockView;
import com.cyratra.screensaver_64.view.WatchView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockFacesTest {

    @Test
    public void simpleAndDigitalClocksShowDateAndTime() {
        // Sets Robolectric's clock to the real wall time so the TextClocks and the Calendar-based
        // expected date agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // %tF formats as year-month-day with two-digit month and day, joined by dashes.
        String today = String.format("%tF", Calendar.getInstance());
        for (int style : new int[]{0, 1}) {
            Activity activity = start(style).get();
            TextClock time = activity.findViewById(R.id.main_page_time);
            TextClock date = activity.findViewById(R.id.main_page_date);
            // Accepts HH:mm with optional :ss, so both the simple and the digital clock's format
            // pass.
            assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d(:\\d\\d)?"));
            // Each run of non-digits becomes one dash, so any separators pass. The shown date must
            // still be in year, month, day order with zero-padded month and day to start with
            // today's string.
            assertTrue(date.getText().toString().replaceAll("\\D+", "-").startsWith(today));
        }
    }

    @Test
    public void pointerClockStopsOnDestroy() throws Exception {
        ActivityController<ScreenSaverActivity> controller = start(2);
        WatchView2 watch = controller.get().findViewById(R.id.watch_view);
        Field field = WatchView2.class.getDeclaredField("handler");
        field.setAccessible(true);
        // The private handler is read so its queue can be inspected. A message with what 1 must be
        // pending while the clock runs and gone after destroy.
        Handler handler = (Handler) field.get(watch);
        assertTrue(handler.hasMessages(1));
        controller.pause().stop().destroy();
        assertFalse(handler.hasMessages(1));
    }

    @Test
    public void dialSecondHandTurnsAboutTheDialCentreUntilItsViewGoes() {
        ActivityController<ScreenSaverActivity> controller = start(3);
        ScreenSaverActivity activity = controller.get();
        // Runs pending main-looper work so layout and the first hand update are done before
        // positions are measured.
        shadowOf(Looper.getMainLooper()).idle();
        View dial = activity.findViewById(R.id.watch_view_2);
        View hand = activity.findViewById(R.id.second_view);
        // The hand's pivot, in parent coordinates, must lie within half a pixel of the dial's
        // centre.
        assertEquals(dial.getLeft() + dial.getWidth() / 2f, hand.getLeft() + hand.getPivotX(), 0.5f);
        assertEquals(dial.getTop() + dial.getHeight() / 2f, hand.getTop() + hand.getPivotY(), 0.5f);
        Calendar now = Calendar.getInstance();
        // Six degrees per second plus the millisecond fraction. For example, 30.5 s gives 30*6 +
        // 500*6/1000 = 183 degrees.
        float expected = now.get(Calendar.SECOND) * 6 + now.get(Calendar.MILLISECOND) * 6 / 1000f;
        float diff = Math.abs(expected - hand.getRotation());
        // The difference is folded across 360, so 359 against 1 counts as 2 degrees. Less than one
        // second (6 degrees) of drift is allowed.
        assertTrue(Math.min(diff, 360 - diff) < 6);

        controller.pause().stop().destroy();
        // A marker value: any hand update still running in the next two seconds after destroy
        // would overwrite -1.
        hand.setRotation(-1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, hand.getRotation(), 0);
    }

    @Test
    public void literatureClockDrawsDigitsAndLogsChineseDate() throws Exception {
        // The view is taken as the first child of the literature fragment's root ViewGroup.
        LiteratureClockView view = (LiteratureClockView) ((ViewGroup) shown(start(4).get()).getView()).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The sample points are 15% of the height plus 10 px down, 30 px left of centre, and 150
        // px lower at 30 px right of centre. Both must have non-zero alpha, which a blank view
        // would fail.
        int hourTop = (int) (view.getHeight() * 0.15) + 10;
        assertNotEquals(0, Color.alpha(bitmap.getPixel(view.getWidth() / 2 - 30, hourTop)));
        assertNotEquals(0, Color.alpha(bitmap.getPixel(view.getWidth() / 2 + 30, hourTop + 150)));

        Calendar now = Calendar.getInstance();
        // The expected log text is built with the view's own converters, so this checks the tag
        // and the month-day-weekday layout. Calendar.MONTH counts from 0, hence the +1.
        String expected = "drawWatch: sb = " + chinese(view, "toChineseNumber", now.get(Calendar.MONTH) + 1) + "月"
                + chinese(view, "toChineseNumber", now.get(Calendar.DAY_OF_MONTH)) + "日，"
                + chinese(view, "toChineseDayOfWeek", now.get(Calendar.DAY_OF_WEEK));
        assertTrue(ShadowLog.getLogsForTag("WatchView").stream().anyMatch(l -> l.msg.equals(expected)));
    }

    @Test
    public void literatureClockRunsOneRedrawThreadUntilItsViewGoes() throws Exception {
        // A snapshot of the live threads, so only threads created after start are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<ScreenSaverActivity> controller = start(4);
        // Picks threads whose class name starts with LiteratureClockView's name, which matches its
        // nested and anonymous classes such as LiteratureClockView$1. Exactly one such thread must
        // be new.
        List<Thread> redraws = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t)
                && t.getClass().getName().startsWith(LiteratureClockView.class.getName())).collect(Collectors.toList());
        assertEquals(1, redraws.size());
        controller.pause().stop().destroy();
        // Waits up to 2 s for that thread to end after destroy.
        redraws.get(0).join(2000);
        assertFalse(redraws.get(0).isAlive());
    }

    @Test
    public void chineseNumbersAndWeekdays() throws Exception {
        // Built on the context of a simple-clock activity only to call its converters; the view is
        // never attached or drawn.
        View view = new LiteratureClockView(start(0).get());
        assertEquals("三", chinese(view, "toChineseNumber", 3));
        // 12 is written as ten-two with no leading one, 20 as two-ten and 31 as three-ten-one.
        assertEquals("十二", chinese(view, "toChineseNumber", 12));
        assertEquals("二十", chinese(view, "toChineseNumber", 20));
        assertEquals("三十一", chinese(view, "toChineseNumber", 31));
        assertEquals("星期四", chinese(view, "toChineseDayOfWeek", Calendar.THURSDAY));
        // Calendar.SUNDAY, which is 1, must give 星期日.
        assertEquals("星期日", chinese(view, "toChineseDayOfWeek", Calendar.SUNDAY));
    }

    /**
     * Calls a private LiteratureClockView method by name; it must take exactly one int and return
     * a String.
     */
    private static String chinese(View view, String method, int value) throws Exception {
        Method m = LiteratureClockView.class.getDeclaredMethod(method, int.class);
        m.setAccessible(true);
        return (String) m.invoke(view, value);
    }
}
