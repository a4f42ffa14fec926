/*
 * Gson bean of the weather answer {"t":{"lives":[{"city":…,"weather":…,"temperature":…}]}}.
 */
package com.cyratra.screensaver_64.weather.bean;

import java.util.List;

/**
 * Has no setters, so its fields are only set when a JSON answer is deserialized into it.
 */
public class YZWeatherBean {
    /**
     * Null unless the answer has a "t" object, so getT() can return null.
     */
    private TBean t;

    public TBean getT() {
        return t;
    }

    public static class TBean {
        /**
         * Stays null if "t" has no "lives" array; an empty array gives an empty list.
         */
        private List<LivesBean> lives;

        public List<LivesBean> getLives() {
            return lives;
        }
    }

    public static class LivesBean {
        private String city;
        private String weather;
        /**
         * Kept as text, e.g. "12", without a unit.
         */
        private String temperature;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
