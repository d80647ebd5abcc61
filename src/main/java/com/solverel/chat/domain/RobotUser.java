/*
 * Defines a chat user whose username is lower-cased with the root locale.
 */
package com.solverel.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

public class RobotUser extends EaseUser{

    public RobotUser(String username){
        super(username.toLowerCase(Locale.ROOT));
    }

}
