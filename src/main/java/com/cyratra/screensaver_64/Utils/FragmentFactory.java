/*
 * Singleton that turns a screensaver style number into a new clock fragment: 0 simple, 1 digital,
 * 2 pointer, 3 dial, 4 literature and 5 weather clock; any other number gets the simple clock.
 */
package com.cyratra.screensaver_64.Utils;

import com.cyratra.screensaver_64.fragment.BaseFragment;
import com.cyratra.screensaver_64.fragment.DialClockFragment;
import com.cyratra.screensaver_64.fragment.DigitalClockFragment;
import com.cyratra.screensaver_64.fragment.LiteratureClockFragment;
import com.cyratra.screensaver_64.fragment.PointerClockFragment;
import com.cyratra.screensaver_64.fragment.SimpleClockFragment;
import com.cyratra.screensaver_64.weather.WeatherClockFragment;

public class FragmentFactory {

    private static FragmentFactory fragmentFactory = new FragmentFactory();

    private FragmentFactory() {

    }

    public static FragmentFactory getInstance() {
        return fragmentFactory;
    }

    public BaseFragment createScreenSaverFragment(int styleID) {
        switch (styleID) {
            case 1:
                return new DigitalClockFragment();
            case 2:
                return new PointerClockFragment();
            case 3:
                return new DialClockFragment();
            case 4:
                return new LiteratureClockFragment();
            case 5:
                return new WeatherClockFragment();
            default:
                return new SimpleClockFragment();
        }
    }
}
