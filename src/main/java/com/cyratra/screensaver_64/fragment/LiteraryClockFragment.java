/*
 * Inflates the same digital clock layout that DigitalClockFragment uses, without attaching it to
 * the container, and adds no behavior of its own.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.screensaver_64.R;

public class LiteraryClockFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_digital_clock, container, false);
    }
}
