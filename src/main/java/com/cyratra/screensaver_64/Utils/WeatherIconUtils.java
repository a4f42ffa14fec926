/*
 * Maps Chinese weather, wind and haze description strings to drawable resource IDs. A lazily
 * created singleton fills one HashMap in its constructor, and getWeatherIconID looks up the text
 * by exact key. Any text not listed falls back to weather_weizhi_icon, so callers always get a
 * usable drawable ID.
 */
package com.cyratra.screensaver_64.Utils;

import com.cyratra.screensaver_64.R;

import java.util.HashMap;
import java.util.Map;

/**
 *   Description: 通过 String 来索引图标的 ID 信息
 */
public class WeatherIconUtils {

    /**
     * Set on the first getInstance call and held in this static field afterwards, so the map is
     * built only once.
     */
    private static WeatherIconUtils weatherIconUtils = null;

    /**
     * Keys must match the incoming text character for character; many keys share one drawable, so
     * the mapping is many-to-one.
     */
    private Map<String,Integer> weatherIconIDs = new HashMap<>();

    /**
     * Every key below is distinct, so each put adds one mapping; reusing a key would silently
     * overwrite the earlier entry.
     */
    private WeatherIconUtils() {

        weatherIconIDs.put("晴",R.drawable.weather_qing_icon);
        weatherIconIDs.put("少云",R.drawable.weather_shaoyun_icon);
        weatherIconIDs.put("晴间多云",R.drawable.weather_qzdy_icon);
        weatherIconIDs.put("多云",R.drawable.weather_duoyun_icon);
        weatherIconIDs.put("阴",R.drawable.weather_yin_icon);
        weatherIconIDs.put("阵雨",R.drawable.weather_zhengyu_icon);
        weatherIconIDs.put("雷阵雨",R.drawable.weather_lzy_icon);
        weatherIconIDs.put("强阵雨",R.drawable.weather_qzy_icon);
        weatherIconIDs.put("强雷阵雨",R.drawable.weather_qlzy_icon);
        weatherIconIDs.put("雷阵雨并伴有冰雹",R.drawable.weather_lzybybb_icon);
        weatherIconIDs.put("极端降雨",R.drawable.weather_jdjy_icon);
        // The slash is part of the key, not a separator: only the full text "毛毛雨/细雨" matches, and
        // the two halves have their own entries mapped to the same drawable.
        weatherIconIDs.put("毛毛雨/细雨",R.drawable.weather_mmxy_icon);
        weatherIconIDs.put("毛毛雨",R.drawable.weather_mmxy_icon);
        weatherIconIDs.put("毛毛细雨",R.drawable.weather_mmxy_icon);
        weatherIconIDs.put("雨",R.drawable.weather_xiaoyu_icon);
        weatherIconIDs.put("小雨",R.drawable.weather_xiaoyu_icon);
        weatherIconIDs.put("中雨",R.drawable.weather_zhongyu_icon);
        weatherIconIDs.put("大雨",R.drawable.weather_dy_icon);
        weatherIconIDs.put("暴雨",R.drawable.weather_by_icon);
        weatherIconIDs.put("大暴雨",R.drawable.weather_dby_icon);
        weatherIconIDs.put("特大暴雨",R.drawable.weather_tdby_icon);
        // Range and transition texts are whole keys that use the drawable of the heavier level,
        // e.g. "小雨-中雨" and "小雨转中雨" both give weather_zhongyu_icon, the same as "中雨".
        weatherIconIDs.put("小雨-中雨",R.drawable.weather_zhongyu_icon);
        weatherIconIDs.put("小雨转中雨",R.drawable.weather_zhongyu_icon);
        weatherIconIDs.put("中雨转大雨",R.drawable.weather_dy_icon);
        weatherIconIDs.put("中雨-大雨",R.drawable.weather_dy_icon);
        weatherIconIDs.put("暴雨转大暴雨",R.drawable.weather_dby_icon);
        weatherIconIDs.put("大雨-暴雨",R.drawable.weather_by_icon);
        weatherIconIDs.put("暴雨-大暴雨",R.drawable.weather_dby_icon);
        weatherIconIDs.put("大暴雨-特大暴雨",R.drawable.weather_tdby_icon);
        weatherIconIDs.put("雨雪天气",R.drawable.weather_yxtq_icon);
        weatherIconIDs.put("雨夹雪",R.drawable.weather_yujiaxue_icon);
        weatherIconIDs.put("阵雨夹雪",R.drawable.weather_zyjx_icon);
        weatherIconIDs.put("冻雨",R.drawable.weather_dongyu_icon);
        weatherIconIDs.put("雪",R.drawable.weather_xiaoxue_icon);
        weatherIconIDs.put("阵雪",R.drawable.weather_xiaoxue_icon);
        weatherIconIDs.put("小雪",R.drawable.weather_xiaoxue_icon);
        weatherIconIDs.put("中雪",R.drawable.weather_zhongxue_icon);
        weatherIconIDs.put("大雪",R.drawable.weather_dx_icon);
        weatherIconIDs.put("暴雪",R.drawable.weather_bx_icon);
        weatherIconIDs.put("小雪转中雪",R.drawable.weather_zhongxue_icon);
        weatherIconIDs.put("小雪-中雪",R.drawable.weather_zhongxue_icon);
        weatherIconIDs.put("中雪转大雪",R.drawable.weather_dx_icon);
        weatherIconIDs.put("中雪-大雪",R.drawable.weather_dx_icon);
        weatherIconIDs.put("大雪转暴雪",R.drawable.weather_bx_icon);
        weatherIconIDs.put("大雪-暴雪",R.drawable.weather_bx_icon);
        weatherIconIDs.put("浮尘",R.drawable.weather_fucen_icon);
        weatherIconIDs.put("扬沙",R.drawable.weather_yangsa_icon);
        weatherIconIDs.put("沙尘暴",R.drawable.weather_scb_icon);
        weatherIconIDs.put("强沙尘暴",R.drawable.weather_qccb_icon);
        // All fog intensities share weather_wu_icon; a new intensity needs its own key, because
        // lookups do no partial matching.
        weatherIconIDs.put("雾",R.drawable.weather_wu_icon);
        weatherIconIDs.put("浓雾" ,R.drawable.weather_wu_icon);
        weatherIconIDs.put("强浓雾",R.drawable.weather_wu_icon);
        weatherIconIDs.put("轻雾",R.drawable.weather_wu_icon);
        weatherIconIDs.put("大雾",R.drawable.weather_wu_icon);
        weatherIconIDs.put("特强浓雾",R.drawable.weather_wu_icon);
        weatherIconIDs.put("热",R.drawable.weather_re_icon);
        weatherIconIDs.put("冷",R.drawable.weather_leng_icon);
        // "未知" maps to the same drawable that getWeatherIconID returns for unlisted keys, so an
        // explicit "未知" and unknown text look identical.
        weatherIconIDs.put("未知",R.drawable.weather_weizhi_icon);

        // 下面是风力和霾
        weatherIconIDs.put("微风",R.drawable.weather_weifeng_icon);
        weatherIconIDs.put("平静",R.drawable.weather_pingjin_icon);
        weatherIconIDs.put("和风",R.drawable.weather_hefeng_icon);
        weatherIconIDs.put("清风",R.drawable.weather_qingfeng_icon);
        weatherIconIDs.put("强风",R.drawable.weather_qiangfeng_icon);
        weatherIconIDs.put("烈风",R.drawable.weather_liefeng_icon);
        // Like the drizzle entry, this slash text only matches as a whole; "强风" alone resolves
        // through its own entry.
        weatherIconIDs.put("强风/劲风",R.drawable.weather_qiangfeng_icon);
        weatherIconIDs.put("疾风",R.drawable.weather_jifeng_icon);
        weatherIconIDs.put("风暴",R.drawable.weather_fengbao_icon);
        weatherIconIDs.put("大风",R.drawable.weather_jifeng_icon);
        weatherIconIDs.put("狂爆风",R.drawable.weather_kbf_icon);
        weatherIconIDs.put("飓风",R.drawable.weather_jufeng_icon);
        weatherIconIDs.put("热带风暴",R.drawable.weather_rdfb_icon);
        weatherIconIDs.put("龙卷风",R.drawable.weather_ljf_icon);
        weatherIconIDs.put("霾",R.drawable.weather_mai_icon);
        weatherIconIDs.put("中度霾",R.drawable.weather_mai_icon);
        weatherIconIDs.put("重度霾",R.drawable.weather_mai_icon);
        weatherIconIDs.put("严重霾",R.drawable.weather_mai_icon);

    }

    /**
     * Builds the instance, and with it the map, on first use; later calls return the same object.
     */
    public static WeatherIconUtils getInstance() {
        if (weatherIconUtils == null) {
            weatherIconUtils = new WeatherIconUtils();
        }
        return weatherIconUtils;
    }

    // 可以通过一个响应的天气或者是温度信息，来回答一个 ID
    public Integer getWeatherIconID(String weatherInfo) {
        // Example: "晴" returns weather_qing_icon, while "晴转多云" or a null argument is not a key and
        // gets the fallback. The result is never null, because every stored value is a resource
        // ID.
        if (weatherIconIDs.containsKey(weatherInfo)) {
            return weatherIconIDs.get(weatherInfo);
        } else {
            return R.drawable.weather_weizhi_icon;
        }
    }

}
