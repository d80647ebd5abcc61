/*
 * Builds the chat screen around one account id: open packs the id and flags into the intent,
 * onCreate reads the id and prefilled text back and sets up an EaseMessageAdapter with a row
 * provider for goods messages, and onResume marks the conversation read before redrawing.
 * sendTextMessage sends through the chat SDK, passes the same message to ChatRowMessage, then
 * clears the input and scrolls to the newest row. The adapter must exist before onResume runs,
 * which the activity lifecycle ensures because onCreate always comes first.
 */
package com.solverel.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.solverel.R;
import com.solverel.chat.dao.DemoHelper;
import com.solverel.chat.util.ChatRowJsonText;
import com.solverel.chat.util.ChatRowPictureText;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.ChatRowMessage;

/**
 * 在线咨询: the conversation with one chat account (a store or customer service). Goods messages
 * get their goods rows, other messages the plain text row. A sent message is kept in the
 * conversation and copied to the backend's chat record.
 */
public class ChatActivity extends BasePresenterActivity {

    /**
     * Read from the "userId" extra; used as the conversation id, the adapter's key and every sent
     * message's recipient.
     */
    private String toChatUsername;
    private ListView lv_message;
    private EditText et_message;
    private EaseMessageAdapter adapter;

    /**
     * isFromDetailActivity and isFromBuyNow tell where the chat was opened; chatType 1 is a chat
     * with one account; orderMessage, when given, is put in the input to send.
     */
    public static void open(Context context, boolean isFromDetailActivity, boolean isFromBuyNow, String toChatUsername,
                            int chatType, String orderMessage, boolean isFromOrder) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("isFromDetailActivity", isFromDetailActivity);
        intent.putExtra("isFromBuyNow", isFromBuyNow);
        intent.putExtra("userId", toChatUsername);
        intent.putExtra("chatType", chatType);
        intent.putExtra("orderMessage", orderMessage);
        intent.putExtra("isFromOrder", isFromOrder);
        // The chat is also opened from a notification receiver, which has no activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        WindowsUtil.setTitleCompat(this, "在线咨询");
        WindowsUtil.setTopLeftClick(this);
        toChatUsername = getIntent().getStringExtra("userId");
        lv_message = findViewById(R.id.lv_message);
        et_message = findViewById(R.id.et_message);
        Button btn_send = findViewById(R.id.btn_send);
        String orderMessage = getIntent().getStringExtra("orderMessage");
        // Prefilled text gets the cursor at its end, so the user can add to it before sending.
        if (!TextUtils.isEmpty(orderMessage)) {
            et_message.setText(orderMessage);
            et_message.setSelection(orderMessage.length());
        }
        // A message that passes both checks gets the JSON row, because it is tested first;
        // returning null leaves the row to the adapter's default.
        adapter = new EaseMessageAdapter(this, toChatUsername, (context, message, position, baseAdapter) -> {
            if (DemoHelper.getInstance().isJsonTxtMessage(message)) {
                return new ChatRowJsonText(context, message, position, baseAdapter);
            } else if (DemoHelper.getInstance().isPictureTxtMessage(message)) {
                return new ChatRowPictureText(context, message, position, baseAdapter);
            }
            return null;
        });
        lv_message.setAdapter(adapter);
        btn_send.setOnClickListener(v -> sendTextMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There is no conversation object yet for an account never chatted with, hence the null
        // check.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            // Marking read here, before the refresh, means the unread count is zero when the user
            // goes back to the conversation list.
            conversation.markAllMessagesAsRead();
        }
        adapter.refresh();
    }

    private void sendTextMessage() {
        // Trimmed, so text of only spaces becomes empty and is not sent.
        String content = et_message.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setTo(toChatUsername);
        message.addBody(new EMTextMessageBody(content));
        EMClient.getInstance().chatManager().sendMessage(message);
        // Runs after the SDK send so the record gets the same message object, recipient and body
        // already set.
        ChatRowMessage.chatMessage(this, message);
        et_message.setText("");
        adapter.refresh();
        // Posted so the selection runs after the refreshed list is laid out; with 5 messages it
        // selects position 4, the newest.
        lv_message.post(() -> lv_message.setSelection(adapter.getCount() - 1));
    }
}
