// Stand-in for the chat UI's message adapter: lists one conversation's messages from the local store, one row each.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {

    /**
     * Makes the row of a message, or returns null to leave it to the default text row.
     */
    public interface ChatRowProvider {
        EaseChatRow getChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
    }

    private final Context context;
    private final String conversationId;
    private final ChatRowProvider chatRowProvider;
    private List<EMMessage> messages;

    public EaseMessageAdapter(Context context, String conversationId, ChatRowProvider chatRowProvider) {
        this.context = context;
        this.conversationId = conversationId;
        this.chatRowProvider = chatRowProvider;
        messages = loadMessages();
    }

    /**
     * Reads the conversation again and redraws the list, on the main thread.
     */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(() -> {
            messages = loadMessages();
            notifyDataSetChanged();
        });
    }

    private List<EMMessage> loadMessages() {
        return EMClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages.get(position);
        EaseChatRow row = chatRowProvider == null ? null
                : chatRowProvider.getChatRow(context, message, position, this);
        if (row == null) {
            row = new EaseChatRowText(context, message, position, this);
        }
        row.setUpView(message, position);
        return row;
    }
}
