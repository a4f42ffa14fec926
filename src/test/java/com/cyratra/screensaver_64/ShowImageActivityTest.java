package com.cyratra.screensaver_64;

import static com.cyratra.screensaver_64.WeatherClockTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.cyratra.screensaver_64.image.ShowImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowImageActivityTest {

    /**
     * A 4x4 bitmap of one colour, encoded as PNG so the server can send it. shownColor reads pixel
     * (0,0) back to tell the images apart.
     */
    private static Buffer png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new Buffer().write(out.toByteArray());
    }

    private static int shownColor(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Waits until the loaded image's ten-second delay is scheduled, then lets the ten seconds pass. */
    private static void nextImage() throws InterruptedException {
        // The condition holds once some main-looper task is due later than now, meaning the delay
        // has been posted. Only then does skipping 10 s fire it.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void showsEachServedImageTenSecondsAfterItLoadsRoundAndRoundUntilClosed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than these three gets a 404.
                switch (request.getPath()) {
                    case "/update/Image/image.info":
                        return new MockResponse().setBody("{\"images\":[\"red.png\",\"blue.png\"]}");
                    case "/update/Image/red.png":
                        return new MockResponse().setBody(png(Color.RED));
                    case "/update/Image/blue.png":
                        return new MockResponse().setBody(png(Color.BLUE));
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 80);
        try {
            ActivityController<ShowImageActivity> controller = Robolectric.buildActivity(ShowImageActivity.class).setup();
            ImageView image = controller.get().findViewById(R.id.show_image);
            // Two requests so far, the list and one image. Nothing is shown until that image's
            // delay passes.
            waitFor(() -> server.getRequestCount() == 2);
            assertNull(image.getDrawable());
            nextImage();
            // The order the test expects is blue, red, blue.
            assertEquals(Color.BLUE, shownColor(image));
            nextImage();
            assertEquals(Color.RED, shownColor(image));
            nextImage();
            assertEquals(Color.BLUE, shownColor(image));
            // Three images have been shown with only three requests in all, so the repeat of blue
            // must not be fetched again.
            assertEquals(3, server.getRequestCount());

            // Clicks, then destroys. The drawable is cleared by hand so that an image scheduled
            // after destroy would reappear during the 30 s and fail the null check.
            image.performClick();
            controller.pause().stop().destroy();
            image.setImageDrawable(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertNull(image.getDrawable());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void tapSendsTouchBroadcastAndCloses() {
        ShowImageActivity activity = Robolectric.setupActivity(ShowImageActivity.class);
        activity.findViewById(R.id.show_image).performClick();
        // The first broadcast sent must carry this touch action.
        assertEquals("action.sntron.touch.DOWN",
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }
}
