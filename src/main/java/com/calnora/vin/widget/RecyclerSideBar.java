/*
 * Draws a vertical column of index letters and turns touches on it into letter selections. onDraw
 * splits the view height into equal rows, capped by maxHeight when it is set, and centres the
 * block vertically, storing the top margin in gapHeight. dispatchTouchEvent reads that same
 * gapHeight to map a touch y back to a row, so mapping depends on the last draw. The selected
 * index, choose, is shared by both: a touch updates it and redraws that row bold in the theme
 * background colour, and lifting the finger clears it and hides the optional preview TextView.
 */
package com.calnora.vin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnora.vin.R;

public class RecyclerSideBar extends View {

    public String[] sortLetters = {};

    private Context mContext;
    private TextView mTextDialog;

    /**
     * -1 means no row is selected; touch handling only ever stores an index inside sortLetters
     * here.
     */
    private int choose = -1;
    /**
     * Cap on one row's height in pixels; 0 means no cap, so rows share the full height.
     */
    private int maxHeight = 0;
    /**
     * Empty space above and below the letter block, written by onDraw and read by
     * dispatchTouchEvent.
     */
    private int gapHeight = 0;

    private Paint paint = new Paint();

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * A null or empty array makes both drawing and touch handling return early.
     */
    public void setSortLetter(String[] letter) {
        this.sortLetters = letter;
        this.invalidate();
    }
    
    /**
     * Takes dp and stores pixels, e.g. 20 dp at density 3.0 gives 60 px; there is no invalidate,
     * so it applies from the next draw.
     */
    public void setMaxHeight(float height) {
        maxHeight = dip2px(mContext, height);
    }

    public RecyclerSideBar(Context context) {
        super(context);
        mContext = context;
    }


    public RecyclerSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RecyclerSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        if (sortLetters == null || sortLetters.length == 0)
            return;

        // Example: height 600 with 20 letters and maxHeight 24 gives min(30, 24) = 24 px rows;
        // without the cap each row is 30 px.
        int singleHeight = maxHeight > 0
                ? Math.min(height / sortLetters.length, maxHeight) : height / sortLetters.length;

        // Continuing the example, (600 - 24 * 20) / 2 = 60 px of gap above and below the block.
        gapHeight = (height - singleHeight * sortLetters.length) / 2;

        for (int i = 0; i < sortLetters.length; i++) {
            paint.setColor(ContextCompat.getColor(mContext, R.color.vin_AppThemeTitleColor));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(dip2px(mContext, 11));
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(new int[]{R.attr.vin_AppThemeBg});
            int app_bg = typedArray.getColor(0, getResources().getColor(R.color.vin_white));
            typedArray.recycle();
            if (i == choose) {
                paint.setColor(app_bg);
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(sortLetters[i]) / 2;
            // The y value is the text baseline at the bottom of row i, so with gap 60 and row 24,
            // letter 0 is drawn at 84.
            float yPos = gapHeight + singleHeight * i + singleHeight;
            canvas.drawText(sortLetters[i], xPos, yPos, paint);
            // reset clears the colour and fake bold so the highlight stays on the chosen row; each
            // pass sets every paint property again.
            paint.reset();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (sortLetters == null || sortLetters.length == 0) return false;

        final int action = event.getAction();
        final float y = event.getY();
        // Example for the mapping below: gap 60, height 600, 20 letters, y = 100 gives 40 / 480 *
        // 20 = 1.67, which becomes index 1.
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // map the touch position inside the drawn letter area to a letter index
        final int c = (int) ((y - gapHeight) / (getHeight() - (gapHeight * 2)) * sortLetters.length);

        switch (action) {
            // Release clears the selection and hides the preview; the listener is not called on
            // release.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(INVISIBLE);
                }
                break;

            // Down, move and cancel all land here; the listener and preview fire only when the row
            // changes, so dragging within one row reports once.
            default:
                if (oldChoose != c) {
                    // The int cast truncates toward zero, so a touch just above the block, such as
                    // y = 50 giving -0.42, still maps to row 0; indices outside the array are
                    // ignored.
                    if (c >= 0 && c < sortLetters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(sortLetters[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(sortLetters[c]);
                            mTextDialog.setVisibility(VISIBLE);
                        }

                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes the gesture, so later move and up events keep arriving.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 11 dp at density 2.75
     * gives 30.25 + 0.5, which becomes 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
