/*
 * Shows an analog dial whose second hand is a separate view, rotated once per second from the
 * current time. onViewCreated finds both views, sets the hand's pivot and sends the first update.
 * Each handled update recomputes the angle and schedules the next one a second later, and
 * onDestroyView stops the dial view and the updates.
 */
package com.cyratra.screensaver_64.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.screensaver_64.R;
import com.cyratra.screensaver_64.view.WatchView2;

import java.util.Calendar;

public class DialClockFragment extends BaseFragment {
    private static final int UPDATE_SECONDS = 1;
    private WatchView2 watchView2;
    private Calendar calendar;
    private View secondsView;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the updates run on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == UPDATE_SECONDS){
                calendar = Calendar.getInstance();
                // Six degrees per second plus a millisecond fraction: at 15 s 500 ms the angle is
                // 90 + 3000/1000 = 93 degrees.
                float secondRotate = (calendar.get(Calendar.SECOND) * 6 + (calendar.get(Calendar.MILLISECOND)) * 6 / 1000f);
                secondsView.setRotation(secondRotate);
                // Each tick rereads the clock, so late delivery of a message does not build up
                // into the hand angle.
                handler.sendEmptyMessageDelayed(UPDATE_SECONDS, 1000);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dial_clock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        watchView2 = view.findViewById(R.id.watch_view_2);
        secondsView = view.findViewById(R.id.second_view);
        Log.d("TAG", "onViewCreated: width = " + (float)(getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()) + "  height = " + (float)(getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
        // The hand turns about the point 2 px right and 160 px down from its own top-left corner.
        secondsView.setPivotX(2);
        secondsView.setPivotY(160);
        handler.sendEmptyMessage(UPDATE_SECONDS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        watchView2.stopView();
        handler.removeMessages(UPDATE_SECONDS);
    }
}
