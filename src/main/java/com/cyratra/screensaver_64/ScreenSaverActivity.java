/*
 * Runs a full-screen screensaver. On every resume it hides the system bars, reads the
 * SCREENSAVER_STYLE int extra and shows the matching FragmentFactory fragment in show_screensaver.
 * The first touch finishes the activity.
 */
package com.cyratra.screensaver_64;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.screensaver_64.Utils.ButtonUIMenuUtils;
import com.cyratra.screensaver_64.Utils.FragmentFactory;
import com.cyratra.screensaver_64.fragment.BaseFragment;

public class ScreenSaverActivity extends AppCompatActivity {

    public static final String SCREENSAVER_STYLE = "SCREENSAVER_STYLE";
    private static final String TAG = "ScreenSaverActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.d(TAG,"onCreate: ScreenSaverActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"onResume: ");
        /**
         * 隐藏导航栏，隐藏顶部的虚拟电池按钮、WIFI按钮、时间以及下面的返回、主页按钮
         */
        ButtonUIMenuUtils.getInstance().hideBottomUIMenu(getWindow().getDecorView());
        // An intent without the extra yields style 0, so a plain launch still shows the factory's
        // style-0 fragment.
        int styleID = getIntent().getIntExtra(SCREENSAVER_STYLE, 0);
        // This runs in onResume, so returning to the activity hides the bars again and replaces
        // the fragment with a new one.
        showFragment(FragmentFactory.getInstance().createScreenSaverFragment(styleID));
    }

    public void showFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.show_screensaver,fragment);
        fragmentTransaction.commit();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the held one, so the next onResume shows its style.
        setIntent(intent);
        Log.d(TAG, "onNewIntent: style =" + getIntent().getIntExtra(SCREENSAVER_STYLE, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event, starting with the first ACTION_DOWN, ends the screensaver; the super
        // call still runs, so the base class decides the returned value.
        finish();
        return super.onTouchEvent(event);
    }
}
