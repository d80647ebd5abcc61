/*
 * Drives the chat screens end to end: a login through the login screen, a chat opened from the
 * message centre through ChatCustomerUtil, one message sent, and the conversation read back from
 * the message centre. The second test uses the same entry point with no login first and expects
 * the login screen instead.
 */
package com.solverel.chat;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.ChatCustomerUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.homepage.message.activity.NewActivity;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

public class ChatActivityTest extends TestSupport {

    /** Logs in on the login screen, which also keeps the chat account of the user. */
    private static void logInOnTheLoginScreen() {
        // Stored in FastData before the login screen starts, so the screen is created with this
        // flag already set.
        FastData.setPrivacyPolicy("1");
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        click(login, R.id.btn_login);
        // The login counts as done only once the screen finishes itself. The chat below relies on
        // the account this login keeps.
        waitUntil("the login", login::isFinishing);
    }

    @Test
    public void customerServiceChatKeepsTheSentMessageInTheConversations() {
        logInOnTheLoginScreen();
        NewActivity messages = start(NewActivity.class);
        ChatCustomerUtil.chat(messages, "");
        // The chat is not opened yet. started only returns the intent that chat fired, so its
        // extras are checked before the intent starts the screen.
        Intent open = started(ChatActivity.class);
        assertEquals("kefu001", open.getStringExtra("userId"));

        ChatActivity chat = start(ChatActivity.class, open);
        ((EditText) chat.findViewById(R.id.et_message)).setText("有壳牌机油吗");
        click(chat, R.id.btn_send);
        ListView list = chat.findViewById(R.id.lv_message);
        // One sent message gives exactly one row, and the input box is emptied after the send.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        // the message centre lists the conversation once the chat has logged in
        NewActivity again = start(NewActivity.class);
        // The conversation list may not exist until the message centre has loaded, so the lookup
        // is polled rather than done once.
        waitUntil("the conversations", () -> again.findViewById(R.id.lv_conversation) != null);
        ListView conversations = again.findViewById(R.id.lv_conversation);
        // The list is laid out so it has child rows to search, and row then picks the row for that
        // user id.
        layOut(conversations);
        assertTrue(shows(row(conversations, "kefu001"), "有壳牌机油吗"));
    }

    @Test
    public void withoutALoginTheChatAsksForOne() {
        NewActivity messages = start(NewActivity.class);
        ChatCustomerUtil.chat(messages, "");
        started(LoginActivity.class);
    }
}
