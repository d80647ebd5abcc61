/*
 * Renders a square avatar view, 60 dp on each side, whose image is picked once at construction
 * from a stored setting and scaled to fill the view. Each constructor runs init() after the field
 * initializers have computed the pixel size, so the bitmap is scaled to the same size that
 * onMeasure reports. setDragState stores a flag and forces a redraw.
 */
package com.solverel.common.machine.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solverel.R;
import com.solverel.common.utils.persistence.FastData;

public class FloatBall extends View {
    private Paint ballPaint;
    private Paint textPaint;
    private Bitmap bitmap;
    private boolean isDrag;
    private String text = "点我聊天";
    /**
     * Converts 60 dp to pixels with the screen density; for example, density 2.0 gives 120 px.
     * Field initializers run after the superclass constructor, so getContext() is already set, and
     * before init(), which needs this value.
     */
    public int width = (int) (60 * getContext().getResources().getDisplayMetrics().density);
    public int height =  (int) (60 * getContext().getResources().getDisplayMetrics().density);

    public FloatBall(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FloatBall(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public FloatBall(Context context)
    {
        super(context);
        init();
    }
    public void init()
    {
        ballPaint = new Paint();
        ballPaint.setColor(0xff888888);
        ballPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        bitmap = FastData.getMachineSex().equals("0") ? BitmapFactory.decodeResource(getResources(), R.mipmap.machine_head_man_small) : BitmapFactory.decodeResource(getResources(), R.drawable.ninja);
        // Scaled to the measured size so that drawing at (0, 0) covers the whole view.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if(!isDrag){
        canvas.drawBitmap(bitmap, 0, 0, null);
        }
        else{
        canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public void setDragState(boolean isDrag)
    {
        this.isDrag = isDrag;
        invalidate();
    }
}
