/*
 * Custom view that draws the time as picture digits and builds a Chinese date string. A background
 * thread triggers a redraw every second. Each onDraw reads the current calendar, draws the hour's
 * tens and ones digit bitmaps in a row near the top and the minute digits in a row below, then
 * builds the month, day and weekday text and logs it. onMeasure falls back to a 1000-pixel square
 * when the parent leaves the size open.
 */
package com.cyratra.screensaver_64.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cyratra.screensaver_64.R;

import java.util.Calendar;

public class LiteratureClockView extends View {

    private static final String TAG = "WatchView";
    /**
     * Pixel size used by onMeasure when a dimension is unspecified or bounded by AT_MOST.
     */
    private static final int DEFAULT_SIZE = 1000;
    private Paint paint;
    private Calendar calendar;
    private Thread redrawThread;

    public LiteratureClockView(Context context) {
        super(context);
        start();
    }

    public LiteratureClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        start();
    }

    public LiteratureClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        start();
    }

    /**
     * Creates the paint and a thread that calls postInvalidate every 1000 ms, since invalidate
     * itself may only be called on the UI thread. The loop ends when onDetachedFromWindow
     * interrupts it.
     */
    private void start() {
        paint = new Paint();
        redrawThread = new Thread(){
            @Override
            public void run() {
                while (true){
                    postInvalidate();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        redrawThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        redrawThread.interrupt();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWatch(canvas);
    }

    /**
     * Runs once per redraw, so with one tick a second every digit bitmap is decoded from resources
     * anew each second.
     */
    private void drawWatch(Canvas canvas) {
        calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, so the tens digit is at most 2.
        updateTimeHour(canvas, calendar.get(Calendar.HOUR_OF_DAY));
        updateMinute(canvas, calendar.get(Calendar.MINUTE));
        StringBuffer sb = new StringBuffer();
        // Calendar.MONTH is zero-based, hence the +1; for 12 March on a Thursday the text is
        // 三月十二日，星期四.
        sb.append(toChineseNumber(calendar.get(Calendar.MONTH)+1));
        sb.append("月");
        sb.append(toChineseNumber(calendar.get(Calendar.DAY_OF_MONTH)));
        sb.append("日，");
        sb.append(toChineseDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
        Log.d(TAG, "drawWatch: sb = " + sb.toString());
        // These paint settings persist on the shared field across redraws.
        paint.setStrokeWidth(5);
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        int len = sb.toString().length();
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps it at DEFAULT_SIZE, and UNSPECIFIED takes
     * DEFAULT_SIZE; then each AT_MOST side shrinks to the smaller side. For example, width AT_MOST
     * 1280 and height AT_MOST 720 give 1000 and 720, then a 720 × 720 square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        if(widthMode == MeasureSpec.AT_MOST){
            width = Math.min(DEFAULT_SIZE, widthSize);
        } else if(widthMode == MeasureSpec.UNSPECIFIED){
            width = DEFAULT_SIZE;
        }
        if(heightMode == MeasureSpec.AT_MOST){
            height = Math.min(DEFAULT_SIZE, heightSize);
        } else if(heightMode == MeasureSpec.UNSPECIFIED){
            height = DEFAULT_SIZE;
        }

        if(widthMode == MeasureSpec.AT_MOST){
            width = Math.min(width, height);
        }
        if(heightMode == MeasureSpec.AT_MOST){
            height = Math.min(width, height);
        }

        // Both results are passed back as EXACTLY, so super stores them unchanged as the measured
        // size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Picks the tens image from hour/10 and the ones image from hour%10. The tens image is
     * right-aligned 20 px left of center and the ones image starts 20 px right of center, both
     * with their top at 15% of the height. Hour 14 in a 1000 px view selects literature_up_l_10
     * and literature_up_r_4, both drawn at y = 150.
     */
    private void updateTimeHour(Canvas canvas, int hour) {
        Log.d(TAG, "updateTimeHour: hour = " + hour);
        Bitmap hour10 = null;
        switch(hour/10){
            case 1:
                hour10 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_l_10);
                break;
            case 2:
                hour10 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_l_2);
                break;
            default:
                hour10 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_l_0);
        }
        Bitmap hour1 = null;
        switch(hour%10){
            case 3:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_3);
                break;
            case 6:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_6);
                break;
            case 9:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_9);
                break;
            case 8:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_8);
                break;
            case 7:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_7);
                break;
            case 1:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_1);
                break;
            case 2:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_2);
                break;
            case 5:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_5);
                break;
            case 4:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_4);
                break;
            case 0:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_0);
                break;
            default:
                hour1 = BitmapFactory.decodeResource(getResources(), R.drawable.literature_up_r_10);
                break;
        }
        canvas.drawBitmap(hour10, getWidth()/2 - hour10.getWidth() - 20, (int)(getHeight() * 0.15), null);
        canvas.drawBitmap(hour1, getWidth()/2 + 20, (int)(getHeight() * 0.15), null);
        Bitmap point = BitmapFactory.decodeResource(getResources(), R.drawable.literature_point);

    }

    /**
     * Draws the minute tens and ones digits with the same horizontal rule as the hours. Their top
     * is 15% of the height plus 30 plus the digit's own height, e.g. 150 + 30 + 120 = 300 for a
     * 120 px tall digit in a 1000 px view.
     */
    private void updateMinute(Canvas canvas, int minute) {
        Bitmap minute10 = getMinuteBitmap(minute/10);
        canvas.drawBitmap(minute10, getWidth()/2 - minute10.getWidth() - 20, (int)(getHeight() * 0.15 + 30 + minute10.getHeight()), null);
        Bitmap minute1 = getMinuteBitmap(minute%10);
        canvas.drawBitmap(minute1, getWidth()/2 + 20, (int)(getHeight() * 0.15 + 30 + minute1.getHeight()), null);
    }

    /**
     * Maps a digit from 1 to 9 to its lower-row image; 0 and any other value get
     * literature_down_0.
     */
    private Bitmap getMinuteBitmap(int minute) {
        Bitmap bitmap;
        switch (minute){
            case 1:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_1);
                break;
            case 2:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_2);
                break;
            case 3:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_3);
                break;
            case 4:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_4);
                break;
            case 5:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_5);
                break;
            case 6:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_6);
                break;
            case 7:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_7);
                break;
            case 8:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_8);
                break;
            case 9:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_9);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.literature_down_0);
        }
        return bitmap;
    }

    /**
     * Writes a non-negative integer in Chinese numerals: each digit's character from digits
     * followed by the place unit from units, with empty entries for zero and the units place.
     * Numbers from 10 to 19 drop the leading one, so 12 becomes 十二, while 25 becomes 二十五 and 20
     * becomes 二十.
     */
    private String toChineseNumber(int i){
        String[] digits = new String[]{
                "",
                "一",
                "二",
                "三",
                "四",
                "五",
                "六",
                "七",
                "八",
                "九",
        };
        String[] units = new String[]{
                "",
                "十",
                "百",
                "千",
                "万",
                "十",
                "百",
                "千",
                "亿",
        };
        StringBuffer buffer = new StringBuffer();
        String temp = String.valueOf(i);
        for (int j = 0; j < temp.length(); j++) {
            if(j == 0 && i>=10 && i<20){
                buffer.append(units[temp.length()-j-1]);
            }else {
                int num = Integer.parseInt(temp.substring(j, j + 1));
                buffer.append(digits[num]).append(units[temp.length() - j - 1]);
            }
        }
        Log.d(TAG, "toChineseNumber: buffer.toString().trim() = " + buffer.toString().trim());
        return buffer.toString().trim();
    }

    /**
     * Maps Calendar's weekday constants to Chinese names; Saturday and any value outside those
     * constants both give 星期六.
     */
    private String toChineseDayOfWeek(int dayOfWeek) {
        String dayOfWeekString = "";
        switch(dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekString = "星期日";
                break;
            case Calendar.MONDAY:
                dayOfWeekString = "星期一";
                break;
            case Calendar.TUESDAY:
                dayOfWeekString = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekString = "星期三";
                break;
            case Calendar.THURSDAY:
                dayOfWeekString = "星期四";
                break;
            case Calendar.FRIDAY:
                dayOfWeekString = "星期五";
                break;
            case Calendar.SATURDAY:
            default:
                dayOfWeekString = "星期六";
                break;
        }
        return dayOfWeekString;
    }
}
