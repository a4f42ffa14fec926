/*
 * Shows the digital clock layout as its whole view, inflated without attaching it to the
 * container, and adds no other behavior.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.screensaver_64.R;

public class DigitalClockFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_digital_clock, container, false);
    }
}
