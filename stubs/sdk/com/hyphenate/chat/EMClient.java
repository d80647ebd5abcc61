// Stand-in for the chat SDK's client: logs a user into the local message store (no chat server checks the password) and out again.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /**
     * Error code of a login without user name or password.
     */
    public static final int ERROR_INVALID_USER = 101;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * Any non-empty user name and password log in. Another user's login starts an empty store.
     * The callback runs on the main thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            post(() -> callback.onError(ERROR_INVALID_USER, "user name or password is empty"));
            return;
        }
        synchronized (this) {
            if (!userName.equals(currentUser)) {
                chatManager.clear();
            }
            currentUser = userName;
        }
        post(callback::onSuccess);
    }

    /**
     * Ends the session and empties the store. No push token is bound to a server, so there is
     * none to unbind.
     */
    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        post(callback::onSuccess);
    }

    /**
     * There is no chat server to take the token: nothing is sent.
     */
    public void sendHMSPushTokenToServer(String appId, String token) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
