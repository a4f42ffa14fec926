/*
 * Small wrapper over one shared OkHttpClient: okHttpGet sends an asynchronous GET and reports the
 * parsed body or the failure through the given CallBackUtil.
 */
package com.cyratra.screensaver_64.Utils.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtil {

    private static final OkHttpClient okHttpClient = new OkHttpClient();

    public static <T> void okHttpGet(String url, final CallBackUtil<T> callBack) {
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    result = callBack.onParseResponse(call, response);
                } catch (IOException e) {
                    callBack.onFailure(call, e);
                    return;
                }
                callBack.onResponse(result);
            }
        });
    }
}
