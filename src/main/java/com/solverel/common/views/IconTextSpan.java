/*
 * Draws a piece of text as a rounded tag inside spanned text. The constructors store colors and
 * sizes, work out the tag width from the text and build three paints. The text layout then takes
 * the horizontal space from getSize and calls draw, which paints an outer rounded rectangle in the
 * background color, an inner one in the line color and the text centered over both. The pro value
 * trims that many pixels off the tag's top and bottom.
 */
package com.solverel.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * 标签样式工具类
 */
public class IconTextSpan extends ReplacementSpan {


    private Context mContext;
    private String mText;
    private String mBgColorRes;
    private String mTextColorRes;
    private String linColorRes;
    private float mBgWidth;
    private float mBgHeight;
    private float mTextSize;
    private float mRightMargin;
    private float mRadius;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private Paint mLiPaint;
    private int pro = 5;


    /**
     * With empty content nothing is set up and the paints stay null; draw then returns early
     * because mText is null.
     */
    public IconTextSpan(Context context, String bgColorRes,
                        String linColor, String textColorRes, String content, float textSize) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        pro = 5;
        // Order matters: caculateBgWidth needs mContext and mTextSize from initDefaultValue, and
        // initPaint needs the stored color strings.
        initDefaultValue(context, bgColorRes, linColor, textColorRes, content, textSize);
        mBgWidth = caculateBgWidth(content);
        initPaint();
    }

    /**
     * 设置需要减少范围的像素
     */
    public IconTextSpan(Context context, String bgColorRes,
                        String linColor, String textColorRes, String content, float textSize, int pro) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.pro = pro;
        initDefaultValue(context, bgColorRes, linColor, textColorRes, content, textSize);
        mBgWidth = caculateBgWidth(content);
        initPaint();
    }


    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(Color.parseColor(mBgColorRes));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mLiPaint = new Paint();
        mLiPaint.setColor(Color.parseColor(linColorRes));
        mLiPaint.setStyle(Paint.Style.FILL);
        mLiPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.parseColor(mTextColorRes));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initDefaultValue(Context context, String bgColorRes,
                                  String linColor, String textColorRes, String content, float textSize) {
        mContext = context.getApplicationContext();
        mBgColorRes = bgColorRes;
        mText = content;
        // Sizes follow screen density: 17 dp tag height, 2 dp right margin and 8 dp corner radius.
        // The text size is in sp, so it also follows font scale.
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17,
                mContext.getResources().getDisplayMetrics());
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                mContext.getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                mContext.getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                mContext.getResources().getDisplayMetrics());
        mTextColorRes = textColorRes;
        linColorRes = linColor;
    }

    private float caculateBgWidth(String text) {
        // One character gets a square tag as wide as it is tall. Longer text gets its bounds width
        // plus 4 dp on each side, e.g. 40 px text at density 2 gives 40 + 8 * 2 = 56 px.
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(mTextSize);
            paint.getTextBounds(text, 0, text.length(), rect);
            float mRectHorizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    mContext.getResources().getDisplayMetrics());
            return rect.width() + mRectHorizontalPadding * 2;
        } else {
            return mBgHeight;
        }
    }

    public void setRightMarginDpValue(int value) {
        if (mContext == null) {
            return;
        }
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is reported; fm is left unchanged, so the tag does not alter the line
        // height.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // y is the baseline and ascent is negative, so this centers the tag on the font's
        // ascent-to-descent band: ascent -30, descent 8 and a 51 px tag give a top of y + (38 -
        // 51) / 2 - 30 = y - 36.5.
        float startAreaTop = y + (fontMetrics.descent - fontMetrics.ascent - mBgHeight) / 2 + fontMetrics.ascent;
        RectF bgRectF = new RectF(x, startAreaTop + pro,
                x + mBgWidth, startAreaTop + mBgHeight - pro);
        canvas.drawRoundRect(bgRectF, mRadius, mRadius, mBgPaint);
        // Inset by 2 px and painted over the first rectangle, so the background color shows only
        // as a 2 px ring around the line color.
        RectF linerrectf = new RectF(x + 2, startAreaTop + 2 + pro,
                x + mBgWidth - 2, startAreaTop + mBgHeight - 2 - pro);
        canvas.drawRoundRect(linerrectf, mRadius, mRadius, mLiPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics1 = mTextPaint.getFontMetrics();
        float tvHeight = fontMetrics1.bottom - fontMetrics1.top;
        // Vertically centers the text's top-to-bottom extent within the full tag height;
        // subtracting the negative top turns that box top into a baseline.
        canvas.drawText(mText, x + mBgWidth / 2,
                (startAreaTop + (mBgHeight - tvHeight) / 2 - fontMetrics1.top), mTextPaint);
    }
}
