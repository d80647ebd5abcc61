/*
 * A filtering money field like the double-valued one, but capped at five integer digits and two
 * decimals, and it reads the amount as a float. filter sees each insertion before it enters the
 * text. getValue and setMoneyText convert between text and number, with zero amounts shown as an
 * empty field.
 */
package com.solverel.common.views.money;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

public class MoneyEditTextForC extends AppCompatEditText implements InputFilter {
    private static final String TAG = "MoneyEditText";

    public MoneyEditTextForC(Context context) {
        super(context);
        init();
    }

    public MoneyEditTextForC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditTextForC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制第一个小数点
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }

        // 限制所有都是0
        if ("0".equals(dest.toString()) && "0".equals(source.toString())) {
            return "";
        }

        // 限制第一个都是0
        if (dest.length() > 0 && dest.charAt(0) == '0' && dest.length() == 1) {
            // Replaces the lone '0' with the typed text and puts the cursor at the end; returning
            // empty then drops the original insertion.
            setText(source);
            if (getText().length() > 0) {
                setSelection(getText().length());
            }
            return "";
        }

        // 限制最多5位整数，2位小数
        if (dest.toString().matches("^\\d{0,5}\\.\\d{2}$")) {
            // Once the text is up to five digits, a dot and two decimals, such as '123.45', every
            // insertion is rejected, even one placed before the dot. Deletions still go through
            // because their source is already empty.
            return "";
        }

        // 限制最多5位整数
        if (dest.toString().matches("^\\d{5}$")) {
            // Exactly five digits accept only a dot, so '12345' may become '12345.'.
            return source.equals(".") ? source : "";
        }
        return source;
    }

    public float getValue() {
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if ("0".equals(text) || "0.".equals(text) || "0.0".equals(text)) {
            return 0;
        }
        float value = 0;
        try {
            // Text that fails to parse is logged and leaves the value at 0.
            value = Float.valueOf(text);
        } catch (Throwable e) {
            Log.e(TAG, "error", e);
        }
        return value;
    }


    public void setMoneyText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }
        // 限制所有都是0
        if ("0".equals(text) || "0.".equals(text) || "0.0".equals(text) || "0.00".equals(text)) {
            setText("");
            return;
        }
        setText(text);
    }
}
