// Stand-in for the chat UI's default row: a message's text (or its type, for other bodies) on the side of its sender.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {

    private TextView textView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // A bare TextView in this stub; EaseUI's row inflates separate sent and received layouts
        // instead.
        textView = new TextView(context);
        addView(textView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onViewUpdate(EMMessage message) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        if (message.getBody() instanceof EMTextMessageBody) {
            textView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            textView.setText("[" + message.getType().name() + "]");
        }
    }
}
