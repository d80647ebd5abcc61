/*
 * A quantity stepper built from an inflated layout: a minus button, an editable amount and a plus
 * button, with buyAmount as the current count. Button clicks are throttled to one per 500 ms and
 * step buyAmount between minAmount and a cap, while typed text is clamped in afterTextChanged, and
 * both paths report to OnAmountChangeListener. The cap is maxAmount when it is nonzero and
 * maxGoodsStorage otherwise, and a maxGoodsStorage of 0 locks the whole control on the next text
 * change, so the limits should be set before setBuyAmount. Limit dialogs use the context passed to
 * setmContext.
 */
package com.solverel.ui.productdetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.utils.AlertDialogUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AmountView extends LinearLayout implements TextWatcher {
    protected static final String TAG = AmountView.class.getSimpleName();

    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;
    public long minAmount = 1;
    /**
     * A value of 0 means no purchase limit, in which case the stock in maxGoodsStorage is the cap
     * for both clicks and typing.
     */
    private long maxAmount = 0; //当前商品的最大购买数量
    public long buyAmount;

    private Context mContext;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This constructor creates the buttons and the input field with default attributes.
     */
    public AmountView(Context context) {
        super(context);
        init(context, null);
    }


    public long getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
                      @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates view_amount into this layout and applies the styled sizes, and each constructor
     * calls it once.
     */
    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);

        etAmount.addTextChangedListener(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, 0);
        // Sizes are in pixels: the buttons default to 0 width and the field to 80, and a text size
        // of 0 keeps the layout's own size.
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        a.recycle();
        //重新设置控件 布局宽高
        LayoutParams btnParams = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both buttons share one LayoutParams object with the same width.
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams tvParams = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvParams);
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

        //减少购买
        Observable<Object> one = RxView.clicks(btnDecrease).throttleFirst(500, TimeUnit.MILLISECONDS);
        // Decrement: with minAmount 1 and buyAmount 3 the count becomes 2, and at the minimum a
        // dialog states the minimum instead. setText also runs afterTextChanged, so when stock is
        // nonzero the listener can hear the new amount from both the watcher and this handler.
        one.subscribe(unit -> {
            etAmount.setFocusableInTouchMode(false);
            //数量未小于最小限制
            if (buyAmount > minAmount) {
                buyAmount--;
                etAmount.setText(buyAmount + "");
                //增加按钮置为可点击
                btnIncrease.setEnabled(true);
            } else if (buyAmount == minAmount) {
                if (minAmount > 1) {
                    AlertDialogUtil.shopCartFalse2(mContext,
                            "最低购买量为" + buyAmount + "件");
                } else {
                    AlertDialogUtil.shopCartFalse2(mContext, "最低购买量为1件");
                }
            }
            etAmount.clearFocus();

            if (mListener != null) {
                mListener.onAmountChange(buyAmount);
            }

        });

        //增加购买
        Observable<Object> two = RxView.clicks(btnIncrease).throttleFirst(500, TimeUnit.MILLISECONDS);
        // Increment: stock is checked only when maxAmount is 0, and otherwise maxAmount alone
        // bounds the count. For example, with maxAmount 5 the count stops at 5 even if stock is 3.
        two.subscribe(unit -> {
            etAmount.setFocusableInTouchMode(false);
            //数量未到达最大值
            if (maxAmount == 0) {
                if (buyAmount < maxGoodsStorage) {
                    buyAmount++;
                    etAmount.setText(buyAmount + "");
                    btnDecrease.setEnabled(true);//-按钮置为可点击
                } else if (buyAmount == maxGoodsStorage) {
                    AlertDialogUtil.shopCartFalse2(mContext, "数量超出最大库存");
                }
            } else {
                if (buyAmount < maxAmount) {
                    buyAmount++;
                    etAmount.setText(buyAmount + "");
                    btnDecrease.setEnabled(true);//-按钮置为可点击
                } else if (buyAmount == maxAmount) {
                    AlertDialogUtil.shopCartFalse2(mContext, "该商品最多可购买" + buyAmount + "件");
                }
            }

            if (mListener != null) {
                mListener.onAmountChange(buyAmount);
            }
        });
    }

    /**
     * Writing the text runs afterTextChanged, which clamps the value and notifies the listener, or
     * locks the control if stock is still 0.
     */
    public void setBuyAmount(long buyAmount) {
        this.buyAmount = buyAmount;
        etAmount.setText(buyAmount + "");
    }

    private OnAmountChangeListener mListener;


    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    private long maxGoodsStorage;

    /**
     * Setting stock alone does not unlock a locked control, because the change only takes effect
     * on the next text change.
     */
    public void setMaxGoodsStorage(long maxGoodsStorage) {

        this.maxGoodsStorage = maxGoodsStorage;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //输入框为空时启用按钮
        String et = charSequence.toString();
        // This runs before afterTextChanged, which still disables both buttons when stock is 0.
        if (et.isEmpty()) {
            btnDecrease.setEnabled(true);
            btnIncrease.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Each pass re-enables the buttons and field, then parses, clamps and notifies. Every
        // setText inside runs this method again because the watcher stays attached, except in the
        // minimum step.
        if (maxGoodsStorage != 0)//制约商品库存
        {
            btnDecrease.setEnabled(true);
            btnIncrease.setEnabled(true);
            etAmount.setFocusable(true);
            etAmount.setFocusableInTouchMode(true);
            //输入框为空不操作
            if (editable.toString().isEmpty()) return;
            // Text that cannot be parsed as an int is treated as above every limit and clamped below.
            try {
                buyAmount = Integer.valueOf(editable.toString());//当前输入的数量
            } catch (NumberFormatException e) {
                buyAmount = Long.MAX_VALUE;
            }

            //修改购买数量时 范围在：商品最大库存和最小购买数量之间
            if (maxAmount == 0) {//未设置最大购买数量
                //输入的数量 大于库存 自动设置为最大库存
                if (buyAmount > maxGoodsStorage) {
                    // Typing 80 with stock 50 rewrites the field to 50. That nested pass notifies
                    // the listener with 50, and this pass returns without notifying about 80.
                    etAmount.setText(maxGoodsStorage + "");//自动设置为最大库存
                    return;
                }
            } else {//设置最大购买数量
                if (buyAmount > maxAmount) {
                    etAmount.setText(maxAmount + "");
                    etAmount.setSelection(etAmount.getText().length());
                    return;
                }
            }

            String et = editable.toString();
            int length = editable.toString().length();
            //首位输入0时 清空，低于最小购买量则设置为最小购买量
            if (length == 1 && et.startsWith("0")) {
                editable.clear();

                if (buyAmount < minAmount) {
                    etAmount.setText(minAmount + "");
                }
            }
            // Any value below minAmount is raised to it.
            if (buyAmount < minAmount) {//手动输入数量制约
                // The watcher is removed so writing the minimum does not run this method again.
                // buyAmount is raised as well, so the listener below receives the minimum.
                etAmount.removeTextChangedListener(this);
                buyAmount = minAmount;
                etAmount.setText(minAmount + "");
                etAmount.addTextChangedListener(this);
            }

            if (mListener != null) {
                mListener.onAmountChange(buyAmount);
                etAmount.removeTextChangedListener(this);
                etAmount.addTextChangedListener(this);
            }

        } else {
            // With no stock recorded, the buttons are disabled and the field cannot take focus, so
            // nothing can be entered until stock is set and the text changes.
            btnDecrease.setEnabled(false);
            btnIncrease.setEnabled(false);

            etAmount.setFocusable(false);
            etAmount.setFocusableInTouchMode(false);
        }
    }

    /**
     * Receives buyAmount after each click and after each accepted or clamped edit.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(long amount);
    }
}
