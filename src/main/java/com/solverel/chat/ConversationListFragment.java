/*
 * Keeps one list of conversations that the adapter draws, the click listener indexes by position,
 * and refresh rebuilds from the chat SDK on each resume. Refresh clears and refills the list, then
 * notifies the adapter, so rows and click positions stay in step. Rows follow the order in which
 * the SDK's conversation map yields its values; nothing here sorts them.
 */
package com.solverel.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.solverel.R;
import com.solverel.common.base.BasePresenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat conversations of the logged-in user, with their last message and unread count. A row
 * opens the chat; the list is read again on every resume.
 */
public class ConversationListFragment extends BasePresenterFragment {

    /**
     * Changed only by refresh; the adapter and the click handler both read it by position.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private TextView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView lv_conversation = view.findViewById(R.id.lv_conversation);
        tv_empty = view.findViewById(R.id.tv_empty);
        adapter = new ConversationAdapter();
        lv_conversation.setAdapter(adapter);
        // Opens a one-account chat (chatType 1) with an empty prefilled message and all origin
        // flags false.
        lv_conversation.setOnItemClickListener((parent, v, position, id) ->
                ChatActivity.open(getCurrentActivity(), false, false, conversations.get(position).conversationId(), 1, "", false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        conversations.clear();
        // A conversation that was only looked at holds no message and is left out.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // The empty text shows only when no conversation has a message, e.g. after every
        // conversation was merely opened.
        tv_empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused; every text and visibility is set below, so no old row's
            // values show through.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            EMConversation conversation = getItem(position);
            // Not null here, because refresh only keeps conversations with a last message.
            EMMessage last = conversation.getLastMessage();
            ((TextView) view.findViewById(R.id.tv_name)).setText(conversation.conversationId());
            ((TextView) view.findViewById(R.id.tv_message)).setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "[消息]");
            TextView tv_unread = view.findViewById(R.id.tv_unread);
            int unread = conversation.getUnreadMsgCount();
            tv_unread.setText(String.valueOf(unread));
            // The badge shows the count, e.g. "3", and is hidden at zero rather than showing "0".
            tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
