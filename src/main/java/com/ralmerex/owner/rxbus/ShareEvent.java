/*
 * Carries one share result as two settable strings, a type code and a platform, both null until
 * set.
 */
package com.ralmerex.owner.rxbus;

/**
 * 分享结果："1" 成功，"2" 失败，"3" 取消；platform 为分享的平台
 */
public class ShareEvent {
    /**
     * Kept as a String, so callers compare codes with equals rather than ==.
     */
    private String type;
    private String platform;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
