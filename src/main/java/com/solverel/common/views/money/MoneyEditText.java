/*
 * Restricts a text field to money amounts of at most eight integer digits and two decimals, and
 * reads the amount back as a double. It does this by installing itself as the field's only input
 * filter. Each keystroke or paste goes through filter, which accepts, rewrites or rejects the
 * inserted text before it reaches the field. getValue and setMoneyText convert between the text
 * and a number, and setMoneyText shows zero amounts as an empty field.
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

import com.solverel.common.utils.ToastUtil;

public class MoneyEditText extends AppCompatEditText implements InputFilter {
    private static final String TAG = "MoneyEditText";

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Replaces any filters set from XML, such as a length limit, with this one.
        setFilters(new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制第一个小数点
        if (source.equals(".") && dest.toString().length() == 0) {
            // A leading dot becomes '0.', so the text never starts with a bare decimal point.
            return "0.";
        }

        // 限制所有都是0
        if ("0".equals(dest.toString()) && "0".equals(source.toString())) {
            return "";
        }

        // 限制第一个都是0
        if (dest.length() > 0 && dest.charAt(0) == '0' && dest.length() == 1) {
            // When the whole text is '0', the typed text replaces it wherever the cursor is, so
            // '0' then '5' gives '5'. setText runs this filter again against an empty field, and
            // returning empty drops the original insertion.
            setText(source);
            if (getText().length() > 0) {
                setSelection(getText().length());
            }
            return "";
        }

        // 限制最多2位小数
        if (dest.toString().contains(".")) {
            String result = dest.toString().substring(0, dstart) + source.subSequence(start, end)
                    + dest.toString().substring(dend);
            // With '12.34' and a '5' typed at the end, result is '12.345' and items[1] is '345',
            // which is rejected. split drops a trailing empty part, so '12.' gives a single item.
            String[] items = result.split("\\.");
            if (end > start) {
                for (int index = 0, count = items.length; index < count; index++) {
                    if (index == 1) {// 1是获取到小数， 0就是整数
                        if (items[index].length() > 2) {
                            ToastUtil.show("最多可输入两位小数");
                            return "";
                        }
                    }
                }
                if (items.length > 0 && items[0].length() > 8) {
                    return "";
                }
            }
            // Checks the text after the edit; deletions always pass.
            return source;
        }
        // 限制最多八位数字
        if (dest.toString().matches("^\\d{8}$")) {
            // Only a dot may follow exactly eight digits, so '12345678' can still become
            // '12345678.'.
            return source.equals(".") ? source : "";
        }
        return source;
    }

    public double getValue() {
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // These zero forms return 0 without parsing; any other text that fails to parse is logged
        // and also gives 0.
        if ("0".equals(text) || "0.".equals(text) || "0.0".equals(text)) {
            return 0;
        }
        double value = 0;
        try {
            // double keeps the eight digits and two decimals that the field takes.
            value = Double.valueOf(text);
        } catch (Throwable e) {
            Log.e(TAG, "error", e);
        }
        return value;
    }


    public void setMoneyText(CharSequence text) {
        if(TextUtils.isEmpty(text)) {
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
