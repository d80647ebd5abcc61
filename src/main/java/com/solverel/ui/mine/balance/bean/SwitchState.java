package com.solverel.ui.mine.balance.bean;

/**
 * Result of ApiService.getSwitchState: the withdrawal switches (1 on, 0 off) and whether a withdrawal password is set ("1"/"0").
 */
public class SwitchState {

    private int isFaceRecognition;
    private int isIdentification;
    private String setPassword;

    public int getIsFaceRecognition() {
        return isFaceRecognition;
    }

    public int getIsIdentification() {
        return isIdentification;
    }

    public String getSetPassword() {
        return setPassword;
    }
}
