/*
 * Callback of OkhttpUtil. onParseResponse turns the HTTP response into the type the caller wants,
 * which onResponse then receives; a failed request or an unreadable body reaches onFailure. Both
 * are called on OkHttp's worker thread.
 */
package com.cyratra.screensaver_64.Utils.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CallBackUtil<T> {

    public abstract T onParseResponse(Call call, Response response) throws IOException;

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * Hands on the response body as a String.
     */
    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Call call, Response response) throws IOException {
            return response.body().string();
        }
    }
}
