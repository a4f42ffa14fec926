/*
 * Runs a full-screen image slideshow that closes on tap. onCreate hides the system bars and
 * requests a JSON listing whose images field holds file names. Once these are parsed, startImage
 * asks ImageUtils for the next name. Each successful load is stored and posted to the main handler
 * ten seconds later, and the handler shows it and requests the following one. The chain continues
 * only through a successful load, so a failed download ends the rotation, and it stops when the
 * activity is destroyed.
 */
package com.cyratra.screensaver_64.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyratra.screensaver_64.R;
import com.cyratra.screensaver_64.Utils.OkHttpUtils.CallBackUtil;
import com.cyratra.screensaver_64.Utils.OkHttpUtils.OkhttpUtil;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener, ImageUtils.ImageBitmapListener {
    private static final String TAG = "ShowImageActivity";
    private static final int IMAGE_NEXT = 1;
    private ImageView showImage;
    private List<String> imagePathList;
    private int currImage = 0;
    /**
     * Delay in milliseconds between a load finishing and that image being shown.
     */
    private int updateImageTime = 10000;
    private Bitmap showBitmap = null;
    /**
     * Bound to the main looper because load callbacks may arrive on an ImageUtils worker thread,
     * where the ImageView must not be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == IMAGE_NEXT){
                if(showImage != null && showBitmap != null) {
                    showImage.setImageBitmap(showBitmap);
                }

                startImage();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_activty);

        // API 12 to 18 hide the navigation and status bars; 19 and up add the immersive flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }

        showImage = findViewById(R.id.show_image);

        showImage.setOnClickListener(this);

        initImageInfo();
    }

    /**
     * Advances before returning and wraps at the list end. With three paths it yields 1, 2, 0, 1,
     * and so on, so the first request is for index 1 unless the list has one entry.
     */
    private int getCurrPosition() {
        currImage++;
        if(currImage >= imagePathList.size()){
            currImage = 0;
            return currImage;
        }else {
            return currImage;
        }
    }

    public void initImageInfo(){
        OkhttpUtil.okHttpGet("http://www.vendor.example/update/Image/image.info", new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, final Exception e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String imagesInfo = "";
                    if(jsonObject.has("images")){
                        imagesInfo = jsonObject.getString("images");
                    }

                    // A JSONException skips this assignment, yet startImage still runs and does
                    // nothing while the list is null or empty.
                    imagePathList = new Gson().fromJson(imagesInfo, new TypeToken<List<String>>() {}.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startImage();
            }
        });
    }

    private void startImage() {
        if(imagePathList != null && imagePathList.size() > 0 && !isDestroyed()){
            // Each file name is resolved against the same server folder as the listing.
            ImageUtils.getInstance().getImageBitmap("http://www.vendor.example/update/Image/" + imagePathList.get(getCurrPosition()), this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.show_image){
            Log.d(TAG, "onClick: 关闭屏保");
            // Other components learn of the tap through this broadcast before the activity closes.
            sendBroadcast(new Intent("action.sntron.touch.DOWN"));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(IMAGE_NEXT);
    }

    @Override
    public void onImageBitmapSuccess(String urlPath, Bitmap bitmap) {
        showBitmap = bitmap;
        Log.d(TAG, "onImageBitmapSuccess: ");
        // showBitmap holds only the newest load, and because of the delay the first image appears
        // ten seconds after it arrives.
        handler.sendEmptyMessageDelayed(IMAGE_NEXT, updateImageTime);
    }

    @Override
    public void onImageBitmapFailure(String urlPath) {
        Log.d(TAG, "onImageBitmapFailure: ");
    }
}
