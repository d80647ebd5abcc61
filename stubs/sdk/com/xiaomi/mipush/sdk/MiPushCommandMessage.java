// Stand-in for the Xiaomi push SDK's command result.
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {

    /**
     * Nothing in this stub sets these, so getCommand gives null, getResultCode -1 and the
     * arguments stay empty, unlike the SDK's filled results.
     */
    private String command;
    private final List<String> commandArguments = new ArrayList<>();
    private long resultCode = -1;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
