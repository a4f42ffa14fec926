/*
 * Displays one screensaver fragment inside the show_screensaver container of activity_main.
 * onCreate only inflates the layout, and each onResume asks FragmentFactory for a fragment and
 * hands it to showFragment, which swaps it into the container.
 */
package com.cyratra.screensaver_64;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.screensaver_64.Utils.FragmentFactory;
import com.cyratra.screensaver_64.fragment.BaseFragment;

public class MainActivity extends AppCompatActivity {

    public static final String SCREENSAVER_STYLE = "SCREENSAVER_STYLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        int styleID = intent.getIntExtra(SCREENSAVER_STYLE,0);
        /**
         * 测试用代码：这里固定显示样式 2，未使用传递过来的 styleID
         */
        BaseFragment fragment = FragmentFactory.getInstance().createScreenSaverFragment(2);
        showFragment(fragment);

    }

    public void showFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container, so repeated resumes leave one
        // fragment in place instead of stacking them.
        fragmentTransaction.replace(R.id.show_screensaver,fragment);
        // commit only schedules the transaction on the main thread, so the fragment is not
        // attached yet when this method returns.
        fragmentTransaction.commit();
    }

}
