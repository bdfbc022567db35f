/*
 * Holds one event payload built from either a message or a numeric code; whichever constructor is
 * not used leaves the other field at null or zero.
 */
package com.ralmerex.owner.rxbus.event;

/**
 * 通用 RxBus 事件：消息文字或数字代码，另带一个类型
 */
public class CommonEvent {
    private int code;
    private String msg;
    /**
     * No constructor sets it, so it stays null until setType is called.
     */
    private String type;

    public CommonEvent(String msg) {
        this.msg = msg;
    }

    public CommonEvent(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
