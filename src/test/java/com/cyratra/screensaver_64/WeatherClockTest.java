package com.cyratra.screensaver_64;

import static com.cyratra.screensaver_64.ScreenSaverActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.screensaver_64.Utils.OkHttpUtils.OkhttpUtil;
import com.cyratra.screensaver_64.Utils.WeatherIconUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherClockTest {
    private final MockWebServer server = new MockWebServer();

    /** Serves https on 127.0.0.1:443, where stubs/hosts sends api.example, with the stand-in's keystore. */
    @Before
    public void startServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        try (FileInputStream in = new FileInputStream("stubs/keystore.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // false: the server does not treat requests as tunnelled through a proxy.
        server.useHttps(context.getSocketFactory(), false);
        // The fixed port 443 must be free and bindable, or every test in this class fails in
        // setup.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s in all, idling the main looper each time. A final
     * assertion fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ScreenSaverActivity showWeather(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        // Each call queues one response and starts a fresh activity, so two calls in one test use
        // two queued answers in order.
        ScreenSaverActivity activity = start(5).get();
        // takeRequest blocks until the app's request arrives, whose path must be
        // /weather/newWeather.
        assertEquals("/weather/newWeather", server.takeRequest().getPath());
        return activity;
    }

    private static void assertShown(ScreenSaverActivity activity, String city, String weather, int icon, String temperature)
            throws Exception {
        TextView shownTemperature = activity.findViewById(R.id.weather_temperature);
        // A non-empty temperature is taken as the sign that the answer has been applied; the other
        // views are read only after it.
        waitFor(() -> shownTemperature.length() > 0);
        assertEquals(temperature, shownTemperature.getText().toString());
        assertEquals(city, ((TextView) activity.findViewById(R.id.weather_location)).getText().toString());
        assertEquals(weather, ((TextView) activity.findViewById(R.id.weather_hint)).getText().toString());
        ImageView shownIcon = activity.findViewById(R.id.weather_icon);
        // The shadow reports which drawable resource the icon was created from.
        assertEquals(icon, shadowOf(shownIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheFetchedWeather() throws Exception {
        // "12" must appear as 12℃, and 小雨 must select weather_xiaoyu_icon.
        assertShown(showWeather("{\"t\":{\"lives\":[{\"city\":\"北京\",\"weather\":\"小雨\",\"temperature\":\"12\"}]}}"),
                "北京", "小雨", R.drawable.weather_xiaoyu_icon, "12℃");
    }

    @Test
    public void emptyLivesOrEmptyBodyShowUnknown() throws Exception {
        // An empty lives list and an empty body must both show 未知 for city and weather, the
        // unknown icon, and 0℃.
        assertShown(showWeather("{\"t\":{\"lives\":[]}}"), "未知", "未知", R.drawable.weather_weizhi_icon, "0℃");
        assertShown(showWeather(""), "未知", "未知", R.drawable.weather_weizhi_icon, "0℃");
    }

    @Test
    public void responseAfterLeavingIsDropped() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run. The old
        // handler is restored in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The headers are delayed 500 ms so the reply arrives after the destroy below.
            server.enqueue(new MockResponse().setBody("").setHeadersDelay(500, TimeUnit.MILLISECONDS));
            start(5).pause().stop().destroy();
            // Reads OkhttpUtil's private shared client so its dispatcher can show when the call
            // has finished.
            Field field = OkhttpUtil.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
            server.takeRequest();
            // Waits until no call is running, meaning the callback has returned, then 100 ms more
            // for anything it started.
            waitFor(() -> calls.runningCallsCount() == 0);
            Thread.sleep(100);
            // Any exception raised by the late reply would appear in this list.
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void conditionsGetTheirIconsAndUnknownTheUnknownIcon() {
        // The (int) cast unboxes the returned value so assertEquals compares numbers, not objects.
        assertEquals(R.drawable.weather_qing_icon, (int) WeatherIconUtils.getInstance().getWeatherIconID("晴"));
        assertEquals(R.drawable.weather_xiaoxue_icon, (int) WeatherIconUtils.getInstance().getWeatherIconID("雪"));
        // 阵雪 shares the snow icon with 雪.
        assertEquals(R.drawable.weather_xiaoxue_icon, (int) WeatherIconUtils.getInstance().getWeatherIconID("阵雪"));
        // A condition with no mapping, such as 火山灰, gets the unknown icon.
        assertEquals(R.drawable.weather_weizhi_icon, (int) WeatherIconUtils.getInstance().getWeatherIconID("火山灰"));
    }
}
