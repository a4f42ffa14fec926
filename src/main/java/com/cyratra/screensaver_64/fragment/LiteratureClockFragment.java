/*
 * Shows the literature clock layout as the fragment's view, inflated without attaching it to the
 * container; all drawing is left to the views in that layout.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.screensaver_64.R;

public class LiteratureClockFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_literature_clock, container, false);
    }
}
