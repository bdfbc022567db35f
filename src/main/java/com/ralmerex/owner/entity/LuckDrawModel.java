/*
 * Holds the settings of one draw activity as text fields, each with a getter and a setter and no
 * logic. Every field, ids and limits included, is a String, so all read null until set, and
 * numeric use needs parsing by the caller.
 */
package com.ralmerex.owner.entity;

public class LuckDrawModel {
    private String bigWheelId;
    private String goodsActivityId;
    private String rule;
    /**
     * The three count limits are Strings. A value such as "5" must be parsed, for example
     * Integer.parseInt("5") gives 5, and a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String dayUserMaxCount;
    private String itemUserMaxCount;
    private String userTotalCount;
    /**
     * The three share fields are set independently, and none is required for the others.
     */
    private String shareTitle;
    private String shareContent;
    private String shareLogo;

    public String getBigWheelId() {
        return bigWheelId;
    }

    public void setBigWheelId(String bigWheelId) {
        this.bigWheelId = bigWheelId;
    }

    public String getGoodsActivityId() {
        return goodsActivityId;
    }

    public void setGoodsActivityId(String goodsActivityId) {
        this.goodsActivityId = goodsActivityId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getDayUserMaxCount() {
        return dayUserMaxCount;
    }

    public void setDayUserMaxCount(String dayUserMaxCount) {
        this.dayUserMaxCount = dayUserMaxCount;
    }

    public String getItemUserMaxCount() {
        return itemUserMaxCount;
    }

    public void setItemUserMaxCount(String itemUserMaxCount) {
        this.itemUserMaxCount = itemUserMaxCount;
    }

    public String getUserTotalCount() {
        return userTotalCount;
    }

    public void setUserTotalCount(String userTotalCount) {
        this.userTotalCount = userTotalCount;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }
}
