/*
 * Holds a single message string, set through the constructor or the setter.
 */
package com.sybenor.tossguru.Other;

public class msgData {
    private String MsgTop;

    public msgData() {
    }

    public msgData(String msgTop) {
        MsgTop = msgTop;
    }

    public String getMsgTop() {
        return MsgTop;
    }

    public void setMsgTop(String msgTop) {
        MsgTop = msgTop;
    }
}
