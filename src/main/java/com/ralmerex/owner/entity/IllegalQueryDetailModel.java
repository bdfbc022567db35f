/*
 * Holds one violation's details behind getters only, with no setters or constructor, so values are
 * never changed through the class.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * One traffic violation.
 */
public class IllegalQueryDetailModel implements Serializable {

    private int score;    //扣分
    private int price;    //罚款
    /**
     * time is a plain string, so no date parsing or format check happens here.
     */
    private String time;
    private String address;
    private String content;

    public int getScore() {
        return score;
    }

    public int getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
}
