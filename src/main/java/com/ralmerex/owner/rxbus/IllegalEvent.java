/*
 * Carries a type string through RxBus; the class does not check it against the listed values.
 */
package com.ralmerex.owner.rxbus;

/**
 * 违章查询页面之间的事件："1"、"2" 关闭查询页，"3" 查询完成
 */
public class IllegalEvent {
    private String type;

    public IllegalEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
