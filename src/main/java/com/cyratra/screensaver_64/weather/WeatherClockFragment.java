/*
 * Shows the current weather (city, condition text, matching icon and temperature), fetched over
 * HTTP each time initData runs. onCreateView inflates the view binding, which initData later
 * fills. initData issues a GET whose callback moves to the UI thread, parses the JSON with Gson
 * into YZWeatherBean and fills the binding from the first live entry. An empty body or an empty
 * lives list shows the "unknown" placeholders instead.
 */
package com.cyratra.screensaver_64.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.cyratra.screensaver_64.R;
import com.cyratra.screensaver_64.Utils.OkHttpUtils.CallBackUtil;
import com.cyratra.screensaver_64.Utils.OkHttpUtils.OkhttpUtil;
import com.cyratra.screensaver_64.Utils.WeatherIconUtils;
import com.cyratra.screensaver_64.databinding.FragmentWeatherClockBinding;
import com.cyratra.screensaver_64.fragment.BaseFragment;
import com.cyratra.screensaver_64.weather.bean.YZWeatherBean;

import okhttp3.Call;

public class WeatherClockFragment extends BaseFragment {
    private FragmentWeatherClockBinding binding;
    private static final String TAG = "WeatherClockFragment";


    private static final String WEATHER_URL = "https://api.example/weather/newWeather";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root is inflated unattached and the layout_ attributes on
        // its XML root are not applied.
        binding = FragmentWeatherClockBinding.inflate(LayoutInflater.from(inflater.getContext()));
        return binding.getRoot();
    }

    @Override
    public void initData(View view) {
        super.initData(view);

        OkhttpUtil.okHttpGet(WEATHER_URL, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only logged; no placeholder is set, so the views keep what
                // the layout shows.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // View updates are posted to the UI thread; a response that arrives or is handled
                // after the fragment has left its activity is dropped.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                YZWeatherBean yzWeatherBean = gson.fromJson(response, YZWeatherBean.class);
                                // getT() is dereferenced without a null check, so a body without
                                // that object throws and is caught below.
                                if (yzWeatherBean != null && yzWeatherBean.getT().getLives().size()>0){
                                    binding.weatherLocation.setText(yzWeatherBean.getT().getLives().get(0).getCity());

                                    String weather = yzWeatherBean.getT().getLives().get(0).getWeather();
                                    binding.weatherHint.setText(weather);
                                    // The icon is chosen from the same condition text shown in the
                                    // hint.
                                    binding.weatherIcon.setImageResource(WeatherIconUtils.getInstance().getWeatherIconID(weather));
                                    // A temperature of "25" is shown as "25℃".
                                    binding.weatherTemperature.setText(yzWeatherBean.getT().getLives().get(0).getTemperature() + "℃");
                                }else {
                                    // The JSON parsed but had no live entries, so the same
                                    // placeholders as the empty-body branch are used.
                                    binding.weatherLocation.setText(getString(R.string.unknown));
                                    binding.weatherIcon.setImageResource(R.drawable.weather_weizhi_icon);
                                    binding.weatherHint.setText(getString(R.string.unknown));
                                    binding.weatherTemperature.setText("0℃");
                                }
                            } catch (Exception e) {
                                // Malformed JSON or missing nested fields end here after the
                                // print, so any fields set earlier in the try stay as they are.
                                e.printStackTrace();
                            }
                        } else {
                            binding.weatherLocation.setText(getString(R.string.unknown));
                            binding.weatherIcon.setImageResource(R.drawable.weather_weizhi_icon);
                            binding.weatherHint.setText(getString(R.string.unknown));
                            binding.weatherTemperature.setText("0℃");
                        }
                    }
                });
            }
        });
    }
}
