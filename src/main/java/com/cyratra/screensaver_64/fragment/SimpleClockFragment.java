/*
 * Shows the simple clock layout as the fragment's view and adds nothing else; the layout is
 * inflated without being attached to the container.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.screensaver_64.R;

public class SimpleClockFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_clock, container, false);
    }
}
