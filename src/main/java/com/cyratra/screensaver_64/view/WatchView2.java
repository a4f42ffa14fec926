/*
 * Draws an analog clock face from the current time: a bitmap background, a hollow hour hand, a
 * solid minute hand and a two-colour centre cap painted on top. The constructors read the colours
 * and an optional bitmap. start() then builds the reusable Paint and Path objects and queues a
 * Handler message. Each message queues the next one a minute later and calls postInvalidate(),
 * which leads to onDraw and drawWatch reading a fresh Calendar. onMeasure sizes the view square
 * and caps it at DEFAULT_SIZE where the parent allows, and stopView() cancels the pending message
 * to end the refresh cycle.
 */
package com.cyratra.screensaver_64.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cyratra.screensaver_64.R;

import java.util.Calendar;

public class WatchView2 extends View {
    private Path hourPath, hourRemovePath1, hourRemovePath2, minutePath;
    private Paint paint;
    private Bitmap bitmap;
    private int hourColor, minuteColor, secondColor;
    /**
     * Angles are in degrees clockwise from twelve o'clock: the hands are built pointing up
     * (negative y), and canvas.rotate turns clockwise for positive values.
     */
    private float hourRotate, minuteRotate, secondRotate;
    private Calendar calendar;
    private float sace;
    private static final String TAG = "WatchView2";
    private Canvas saveCanvas;
    private static final int UPDATE_VIEW = 1;
    /**
     * Fallback size in pixels, used by onMeasure when the parent gives no exact size.
     */
    private static final int DEFAULT_SIZE = 1000;

    /**
     * Bound to the looper of the thread that creates the view. Each UPDATE_VIEW message schedules
     * the next one 60 s later before invalidating, so once started the view redraws every minute
     * until stopView removes the message.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_VIEW){
                handler.sendEmptyMessageDelayed(UPDATE_VIEW, 60*1000);
                postInvalidate();
                Log.d(TAG, "handleMessage: WatchView2 更新");
            }
        }
    };

    /**
     * No attributes are read here, so the three colours keep the int default of 0 and the bitmap
     * comes from start().
     */
    public WatchView2(Context context){
        super(context);
        start();
    }

    public WatchView2(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Indices 0–2 of the TestView styleable give the hour, minute and second colours, and
        // index 3 gives an optional drawable.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TestView, defStyleAttr, 0);
        Drawable drawable = t.getDrawable(3);
        // Only a BitmapDrawable can supply a Bitmap; any other drawable leaves bitmap null, so
        // start() falls back to watch_pointer_bg.
        if(drawable != null && drawable instanceof BitmapDrawable){
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        //获取自定义属性
        hourColor = t.getColor(0, Color.BLACK);
        minuteColor = t.getColor(1, Color.BLACK);
        secondColor = t.getColor(2, Color.RED);
        t.recycle();    //回收资源
        // Must run after the attributes are read, because start() loads the default bitmap only
        // when none was set above.
        start();
    }

    public WatchView2(Context context, AttributeSet attrs){
        this(context, attrs, 0);
        start();
    }


    private void start(){
        paint = new Paint();
        hourPath = new Path();
        hourRemovePath1 = new Path();
        hourRemovePath2 = new Path();
        minutePath = new Path();

        if (bitmap == null){
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.watch_pointer_bg);
        }

        // Clearing before sending keeps a single update pending even when start() runs more than
        // once, as it does when the two-argument constructor chains to the three-argument one.
        handler.removeMessages(UPDATE_VIEW);
        // The first redraw comes after 1 s; later ones follow every minute from handleMessage.
        handler.sendEmptyMessageDelayed(UPDATE_VIEW, 1000);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Resets the style, colour, anti-alias and stroke width left over from the previous frame,
        // so each draw starts from defaults.
        paint.reset();
        drawWatch(canvas);
    }

    //画图
    private void drawWatch(Canvas canvas){
        // One Calendar per frame keeps all the angles taken from the same instant.
        calendar = Calendar.getInstance();
        // Drawn unscaled at the top-left; the hand sizes are fixed pixel offsets from the view
        // centre and do not scale with the view or the bitmap.
        canvas.drawBitmap(bitmap, 0, 0, null);

        hourPath.reset();
        hourRemovePath1.reset();
        hourRemovePath2.reset();
        minutePath.reset();

//                    画时针背景
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(hourColor);
        paint.setAntiAlias(true);

        //画时针
        hourRotate = calendar.get(Calendar.HOUR)*30 + calendar.get(Calendar.MINUTE)*30/(float)60;
        Log.d(TAG, "drawWatch: hourRotate = " + hourRotate);
        // Rotating the canvas about the centre lets the hand be described once, pointing straight
        // up; the save/restore pair stops the rotation from affecting the later hands.
        canvas.rotate(hourRotate, getWidth() / 2, getHeight() / 2);

//                    画短针主体
        hourPath.moveTo(getWidth()/2 - 4, getHeight() / 2);
        hourPath.lineTo(getWidth()/2+4, getHeight()/2);
        hourPath.lineTo(getWidth()/2+4, getHeight()/2-25);
        hourPath.lineTo(getWidth()/2+6, getHeight()/2-25);
        hourPath.lineTo(getWidth()/2+6, getHeight()/2-100);
        hourPath.lineTo(getWidth()/2, getHeight()/2-110);
        hourPath.lineTo(getWidth()/2-6, getHeight()/2-100);
        hourPath.lineTo(getWidth()/2-6, getHeight()/2-25);
        hourPath.lineTo(getWidth()/2-4, getHeight()/2-25);
        canvas.drawPath(hourPath, paint);


//                    抠出短针背景
        paint.setColor(Color.WHITE);
        hourRemovePath1.moveTo(getWidth()/2 - 2, getHeight() / 2);
        hourRemovePath1.lineTo(getWidth()/2+2, getHeight()/2);
        hourRemovePath1.lineTo(getWidth()/2+2, getHeight()/2-25);
        hourRemovePath1.lineTo(getWidth()/2-2, getHeight()/2-25);
        canvas.drawPath(hourRemovePath1, paint);

        hourRemovePath2.moveTo(getWidth() / 2 + 2, getHeight() / 2 - 28);
        hourRemovePath2.lineTo(getWidth() / 2 + 2, getHeight() / 2 - 88);
        hourRemovePath2.lineTo(getWidth() / 2 - 2, getHeight() / 2 - 88);
        hourRemovePath2.lineTo(getWidth() / 2 - 2, getHeight() / 2 - 28);
        canvas.drawPath(hourRemovePath2, paint);

        canvas.restore();// 恢复画布状态
//                    画分针背景
        canvas.save();
//                    画分针
        minuteRotate= calendar.get(Calendar.MINUTE)*6 + calendar.get(Calendar.SECOND)*6/(float) 60;
        Log.d(TAG, "drawWatch: minuteRotate = " + minuteRotate);
        canvas.rotate(minuteRotate, getWidth() / 2, getHeight() / 2);
        //                    画长针主体
        minutePath.moveTo(getWidth() / 2 - 2, getHeight() / 2);
        minutePath.lineTo(getWidth() / 2 + 2, getHeight() / 2);
        minutePath.lineTo(getWidth() / 2 + 2, getHeight() / 2-30);
        minutePath.lineTo(getWidth() / 2 + 4, getHeight() / 2-30);
        minutePath.lineTo(getWidth() / 2 + 4, getHeight() / 2-130);
        minutePath.lineTo(getWidth() / 2, getHeight() / 2-140);
        minutePath.lineTo(getWidth() / 2-4, getHeight() / 2-130);
        minutePath.lineTo(getWidth() / 2-4, getHeight() / 2-30);
        minutePath.lineTo(getWidth() / 2 - 2, getHeight() / 2-30);

        paint.setColor(minuteColor);
        canvas.drawPath(minutePath, paint);

        canvas.restore();// 恢复画布状态

        canvas.save();// 保存画布
        //画底圆
        canvas.drawCircle(getWidth()/2, getHeight()/2, 11, paint);
        //计算秒针角度
        secondRotate = calendar.get(Calendar.SECOND)*6 + calendar.get(Calendar.MILLISECOND)*6/(float)1000;
        Log.d(TAG, "drawWatch: secondRotate = " + secondRotate);
        paint.setColor(secondColor);
        paint.setAntiAlias(true);// 抗锯齿画法
        paint.setStrokeWidth(4);

        Log.d(TAG, "drawWatch: second = " + calendar.get(Calendar.SECOND));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 7, paint);
        canvas.restore();// 恢复画布状态
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY sizes are kept as given; AT_MOST is capped at DEFAULT_SIZE, and UNSPECIFIED
        // becomes DEFAULT_SIZE.
        if (widthMode != MeasureSpec.EXACTLY){
            switch (widthMode){
                case MeasureSpec.AT_MOST:
                    widthSize = Math.min(widthSize, DEFAULT_SIZE);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    widthSize = DEFAULT_SIZE;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY){
            switch (heightMode){
                case MeasureSpec.AT_MOST:
                    heightSize = Math.min(heightSize, DEFAULT_SIZE);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightSize = DEFAULT_SIZE;
                    break;
            }
        }
        // Flexible dimensions shrink to the smaller side to keep the view square; for example,
        // width AT_MOST 800 with height EXACTLY 600 gives 600×600. The height check uses the width
        // already adjusted here.
        if (widthMode == MeasureSpec.AT_MOST){
            widthSize = Math.min(widthSize, heightSize);
        }
        if (heightMode == MeasureSpec.AT_MOST){
            heightSize = Math.min(widthSize, heightSize);
        }
        // Passing EXACTLY specs makes View's default measuring keep these sizes unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    /**
     * Cancels the pending redraw. Nothing in this class posts UPDATE_VIEW again afterwards,
     * because start() runs only from the constructors.
     */
    public void stopView(){
        if (handler != null){
            handler.removeMessages(UPDATE_VIEW);
        }
    }
}
