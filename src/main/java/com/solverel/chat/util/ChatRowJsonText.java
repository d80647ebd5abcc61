/*
 * Renders a product card row in the chat list for a text message whose body is a JSON string.
 * onInflateView picks the received or sent layout, onFindViewById binds that layout's views and
 * strikes through the second price, and onSetUpView fills picture, price, new-item marker and
 * title. Only received messages are filled. Status changes refresh the whole adapter, not just
 * this row.
 */
package com.solverel.chat.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.solverel.R;
import com.solverel.chat.dao.DemoHelper;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CenteredImageSpan;

import org.json.JSONObject;

public class ChatRowJsonText extends EaseChatRow {

    private TextView mTextViewTitle;
    private TextView mTextViewPrice;
    private ImageView mImageView;
    private ImageView mIvOperate = null;

    private TextView mPriceTwo;
    private TextView mPriceTwoIcon;
    private TextView send_content_price_icon;
    private ImageView mIvRight;

    public ChatRowJsonText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    /**
     * Both layouts must define every id looked up here, because the second-price views are
     * dereferenced at once to change their paint flags.
     */
    @Override
    protected void onFindViewById() {
        mTextViewTitle = (TextView) findViewById(R.id.send_content_desc);
        mTextViewPrice = (TextView) findViewById(R.id.send_content_price);
        mImageView = (ImageView) findViewById(R.id.send_content_image);

        mPriceTwo = (TextView) findViewById(R.id.send_content_price_two);
        mPriceTwoIcon = (TextView) findViewById(R.id.send_content_price_two_icon);

        // Adds strike-through while keeping the existing paint flags.
        mPriceTwoIcon.getPaint().setFlags(mPriceTwoIcon.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mPriceTwo.getPaint().setFlags(mPriceTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        send_content_price_icon = (TextView) findViewById(R.id.send_content_price_icon);

        mIvRight = (ImageView)findViewById(R.id.iv_cover_new_right);

    }

    @Override
    protected void onViewUpdate(EMMessage message) {
        // EaseMessageAdapter uses its own refresh; any other BaseAdapter falls back to
        // notifyDataSetChanged.
        if (adapter instanceof EaseMessageAdapter) {
            ((EaseMessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInflateView() {
        // A layout is attached only when DemoHelper reports the message as JSON text; the
        // direction then chooses the received or sent layout.
        if (DemoHelper.getInstance().isJsonTxtMessage(message)) {
                    inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                            R.layout.ease_row_received_track_picture : R.layout.ease_row_sent_picture, this);
        }
    }

    @Override
    protected void onSetUpView() {
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            JSONObject jsonObject = null;
            String cmdMsgBody = null;
            try {
                // The cast and the parse share one try block, so a non-text body or malformed JSON
                // both leave jsonObject null and the row unfilled, with only a logged stack trace.
                cmdMsgBody = ((EMTextMessageBody) message.getBody()).getMessage();
                jsonObject = new JSONObject(cmdMsgBody);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            if (jsonObject != null) {
                // optString does not throw on a missing key, so an absent field does not stop the
                // others from being set.
                ImageUtil.displayImageWithHolder(jsonObject.optString("pic"),
                        mImageView,
                        R.mipmap.aaaaa_r);
                mTextViewPrice.setText(jsonObject.optString("price"));

                // The struck-through second price is hidden here, but INVISIBLE keeps its space,
                // unlike the GONE used for the new-item marker.
                mPriceTwoIcon.setVisibility(View.INVISIBLE);
                mPriceTwo.setVisibility(View.INVISIBLE);

                String isGoodsNew = jsonObject.optString("isGoodsNew");
                String storeType = jsonObject.optString("storeType");
                // Only the value "1" shows the marker; any other value or a missing key removes
                // it.
                if ("1".equals(isGoodsNew)) {
                    mIvRight.setVisibility(View.VISIBLE);
                } else {
                    mIvRight.setVisibility(View.GONE);
                }
                //自营 自营直供图标
                if (null != storeType && storeType.equals("1")) {
                    // The title gets two leading spaces: the span replaces the first and the
                    // second separates icon from text, so title "Tea" becomes "  Tea" with the
                    // icon on index 0 to 1.
                    SpannableString spServer = new SpannableString("  " + jsonObject.optString("title"));
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.bt_wait_operate);
                    // Fixed 34 by 13 dp, converted to pixels; an ImageSpan draws its drawable at
                    // these bounds.
                    drawable.setBounds(0, 0, DensityUtil.dip2px(context, 34), DensityUtil.dip2px(context, 13));
                    //标题前的居中图标 --CenteredImageSpan
                    ImageSpan span = new CenteredImageSpan(drawable);
                    spServer.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextViewTitle.setText(spServer);
                } else {
                    //不是自营
                    mTextViewTitle.setText(jsonObject.optString("title"));
                }

            }
        }
    }


}
