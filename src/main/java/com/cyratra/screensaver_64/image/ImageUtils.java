/*
 * Loads bitmaps from URLs and keeps every decoded one in a process-wide map keyed by the URL
 * string. getInstance hands out one shared instance. getImageBitmap answers from the map when it
 * can and otherwise downloads on a new thread, reporting the result through the listener.
 */
package com.cyratra.screensaver_64.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {
    private Map<String, Bitmap> savedBitmaps;
    private static ImageUtils instance = null;
    private static final String TAG = ImageUtils.class.getName();

    private ImageUtils() {
        savedBitmaps = new HashMap<>();
    }

    /**
     * Double-checked: the lock is taken only while no instance exists yet.
     */
    public static ImageUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUtils.class) {
                if (instance == null) {
                    instance = new ImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A cache hit calls onImageBitmapSuccess at once on the caller's thread, while a miss calls
     * back later on the worker thread. Two requests for the same uncached URL both download.
     */
    public void getImageBitmap(final String urlPath, final ImageBitmapListener listener) {
        if(savedBitmaps.containsKey(urlPath)){
            listener.onImageBitmapSuccess(urlPath, savedBitmaps.get(urlPath));
        } else {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        URL url = new URL(urlPath);

                        InputStream is = url.openStream();

                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();

                        if (bitmap != null) {
                            Log.d(TAG, "run: bitmap 获取成功");
                            savedBitmaps.put(urlPath, bitmap);
                            listener.onImageBitmapSuccess(urlPath, bitmap);
                        } else {
                            Log.d(TAG, "run: bitmap 获取失败");
                            // Decoding yielded null; a bad URL or a failed download reaches the
                            // same call from the catch blocks below.
                            listener.onImageBitmapFailure(urlPath);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        listener.onImageBitmapFailure(urlPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onImageBitmapFailure(urlPath);
                    }
                }
            }).start();
        }
    }

    public interface ImageBitmapListener{
        void onImageBitmapSuccess(String urlPath, Bitmap bitmap);
        void onImageBitmapFailure(String urlPath);
    }
}
