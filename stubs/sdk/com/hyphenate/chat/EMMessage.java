// Stand-in for the chat SDK's message: type, direction, sender, receiver, body and attributes, kept by the local store.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final Type type;
    private final Direct direct;
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private EMMessageBody body;
    private boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /**
     * A message that the logged-in user sends; it comes from that user.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /**
     * A message that the logged-in user receives; it stays unread until its conversation is read.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * Only string and boolean attribute values can be set in this stub, unlike the chat SDK's
     * message, which also takes int, long and JSON values.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new HyphenateException("no string attribute " + name);
        }
        return (String) value;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
