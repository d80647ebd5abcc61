/*
 * Builds the pay-password panel entirely in code: a header, then a row of boxes, then a keypad,
 * each added in that order by the constructor. Key presses go through onKey, which edits the
 * shared password buffer and then redraws the dots from it. The finish callback fires when a press
 * brings the buffer to full length. Callers read the entered digits with getStrPassword and wire
 * the close button through getCancelImageView.
 */
package com.solverel.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password panel: a title with a close button, six boxes that show a dot per digit entered,
 * and a number pad (0-9 and delete). The sixth digit calls OnPasswordInputFinish.
 */
public class PasswordView extends LinearLayout {

    /**
     * Fixes both the number of boxes and the most digits the buffer accepts.
     */
    private static final int LENGTH = 6;

    public interface OnPasswordInputFinish {
        void inputFinish();
    }

    /**
     * Holds the digits entered so far, from zero to LENGTH characters. onKey changes it, and
     * showDots mirrors it into the boxes.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private ImageView cancelImageView;
    private OnPasswordInputFinish onPasswordInputFinish;
    /**
     * Read once in the constructor, before any view is built, because every dp() call depends on
     * it.
     */
    private final float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addHeader(context);
        addBoxes(context);
        addKeypad(context);
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public String getStrPassword() {
        return password.toString();
    }

    public ImageView getCancelImageView() {
        return cancelImageView;
    }

    /**
     * Converts dp to whole pixels by rounding; for example, 12 dp at density 2.75 gives 33 px.
     */
    private int dp(float value) {
        return Math.round(value * density);
    }

    private void addHeader(Context context) {
        FrameLayout header = new FrameLayout(context);
        cancelImageView = new ImageView(context);
        cancelImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cancelImageView.setPadding(dp(12), dp(12), dp(12), dp(12));
        header.addView(cancelImageView, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(dp(20), dp(16), dp(20), dp(20));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            // Keeps the border at least one pixel wide. At density 0.75, for example, dp(0.5f)
            // rounds 0.375 to 0, and the max then makes it 1.
            border.setStroke(Math.max(1, dp(0.5f)), 0xFFD9D9D9);
            box.setBackground(border);
            boxes[i] = box;
            // Width 0 with weight 1 gives the six boxes equal shares of the row.
            row.addView(box, new LayoutParams(0, dp(44), 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addKeypad(Context context) {
        // The empty entry is the blank cell left of 0; it is greyed out and disabled below, so it
        // never reaches onKey.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout line = null;
        for (int i = 0; i < keys.length; i++) {
            // Starts a new row every three keys, so the twelve keys form four rows of three.
            if (i % 3 == 0) {
                line = new LinearLayout(context);
                addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
            }
            final String key = keys[i];
            Button button = new Button(context);
            button.setText(key);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setTextColor(0xFF333333);
            button.setBackgroundColor(key.isEmpty() ? 0xFFE5E5E5 : 0xFFF5F5F5);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> onKey(key));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // These one-pixel margins are raw pixels, not dp.
            params.setMargins(1, 1, 1, 1);
            line.addView(button, params);
        }
    }

    /**
     * Delete removes the last digit and does nothing when the buffer is empty. A digit is taken
     * only while fewer than LENGTH are entered. For example, with five digits entered, pressing 7
     * makes six and sets completed; a seventh press is ignored and does not fire the callback
     * again.
     */
    private void onKey(String key) {
        boolean completed = false;
        if ("删除".equals(key)) {
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (password.length() < LENGTH) {
            password.append(key);
            completed = password.length() == LENGTH;
        }
        // Redraws before the callback, so the sixth dot is already shown when the listener runs.
        showDots();
        if (completed && onPasswordInputFinish != null) onPasswordInputFinish.inputFinish();
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
