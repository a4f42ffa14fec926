/*
 * Eagerly created singleton that hides or restores the status and navigation bars of a given view,
 * choosing setSystemUiVisibility flags by Android API level.
 */
package com.cyratra.screensaver_64.Utils;

import android.os.Build;
import android.view.View;

public class ButtonUIMenuUtils {

    private final static String TAG = ButtonUIMenuUtils.class.getName();
    private static ButtonUIMenuUtils buttonUIMenuUtils = new ButtonUIMenuUtils();
    private ButtonUIMenuUtils() {

    }

    public static ButtonUIMenuUtils getInstance() {
        return buttonUIMenuUtils;
    }

    /**
     * 隐藏底部UI菜单
     */
    public void hideBottomUIMenu(View contentView) {

        // API levels 12 to 18 take this branch; level 11 and below match neither branch and leave
        // the view unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE (not sticky) keeps both bars hidden until the user swipes from a screen
            // edge; after that they stay visible until flags are set again.
            int uiOption =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            contentView.setSystemUiVisibility(uiOption);
        }
    }

    /**
     * 显示底部UI菜单
     */
    public void showBottomUIMenu(View contentView) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            contentView.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every hiding flag that
            // hideBottomUIMenu set.
            int uiOption =  View.SYSTEM_UI_FLAG_VISIBLE ;
            contentView.setSystemUiVisibility(uiOption);

        }
    }
}
