/*
 * Shows the pointer clock layout, keeps the WatchView2 it contains once the view exists, and calls
 * stopView on it when the view hierarchy is torn down.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.screensaver_64.R;
import com.cyratra.screensaver_64.view.WatchView2;

public class PointerClockFragment extends BaseFragment {
    private WatchView2 watchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pointer_clock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        watchView = view.findViewById(R.id.watch_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // watchView is only assigned in onViewCreated, so this call relies on that method having
        // run for the current view.
        watchView.stopView();
    }
}
