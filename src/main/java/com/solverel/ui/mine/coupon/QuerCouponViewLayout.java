/*
 * Draws a ticket-shaped coupon background: grey notch circles down the left edge, a gradient stub
 * over the right fifth of the width, a dashed white divider at the stub's left edge and grey
 * half-circles where that divider meets the top and bottom. onSizeChanged computes the notch
 * count, spacing and paint, so it must run before onDraw; setTAG picks the stub colors and
 * redraws.
 */
package com.solverel.ui.mine.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QuerCouponViewLayout extends RelativeLayout {
    private Paint mPaint, mPaint2;

    /**
     * Notch radius in pixels; with gap 0 each notch takes 16 px of height.
     */
    private float radiusz = 8f;   //缺口半径

    private float gap = 0;    //缺口间距
    private int circleNum; // 缺口数量
    private int color; //缺口颜色
    private float radius = 15f;//圆
    private float remain; //剩余空出来的高度
    private String tag = "1"; //区分优惠券 背景颜色

    public QuerCouponViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed whenever the height changes. This is the height left over after whole
        // notches, split between the top and bottom.
        if (h != oldh) {
            remain = (int) (h - gap) % (2 * radiusz + gap);
        }
        // Example: h 100 and gap 0 give remain = 100 % 16 = 4 and circleNum = 6.
        circleNum = (int) ((h - gap) / (2 * radiusz + gap));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor("#F1F1F1"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < circleNum; i++) {
            // Centers sit on x 0, so only the right half of each circle shows; with h 100 they run
            // from y 10 to y 90.
            canvas.drawCircle(0, radiusz + remain / 2 + (gap + 2 * radiusz) * i + gap, radiusz, mPaint);
        }


        //初始画笔
        int color1;
        int color2;
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setDither(true);
        mPaint2.setColor(Color.parseColor("#F1F1F1"));
        mPaint2.setStyle(Paint.Style.FILL);

        // Tags 1 and 2 choose two-color gradients; any other tag gives flat grey.
        if (tag.equals("1")) {
            color1 = Color.parseColor("#ff8285");
            color2 = Color.parseColor("#fd4e74");
        }else if (tag.equals("2")){
            color1 = Color.parseColor("#ffbd84");
            color2 = Color.parseColor("#fd874c");
        }else  {
            color1 = Color.parseColor("#b7b7b7");
            color2 = Color.parseColor("#b7b7b7");
        }



        Paint p5 = new Paint();
        // The stub starts at width minus width / 5 in integer math, e.g. 400 for width 500.
        p5.setShader(new LinearGradient(getWidth()-getWidth()/5, 0, getWidth(), getHeight(), color1, color2, Shader.TileMode.MIRROR));
        // The float-argument drawRoundRect exists from API 21; older versions take a RectF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(getWidth()-getWidth()/5, 0, getWidth(), getHeight(), 4, 4, p5);
        } else {
            canvas.drawRoundRect(new RectF(getWidth()-getWidth()/5, 0, getWidth(), getHeight()), 4, 4, p5);
        }



        Paint p3 = new Paint();
        p3.setStyle(Paint.Style.STROKE);
        p3.setColor(Color.WHITE);


        Path path = new Path();
        path.moveTo(getWidth() - getWidth() / 5, 0);
        path.lineTo(getWidth() - getWidth() / 5, getHeight());

        p3.setStrokeWidth(3);


        PathEffect effect = new DashPathEffect(new float[]{5, 5}, 0);
        p3.setPathEffect(effect);

        canvas.drawPath(path, p3);


        // Centered on the top and bottom edges, so only half of each circle shows, in the notch
        // grey.
        canvas.drawCircle(getWidth() - getWidth() / 5, 0, radius, mPaint2);
        canvas.drawCircle(getWidth() - getWidth() / 5, getHeight(), radius, mPaint2);


    }

    public void setTAG(String TAG) {
        this.tag = TAG;
        invalidate();
    }


    public void setColor(int color) {
        this.color = color;
    }
}
