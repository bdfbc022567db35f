package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * One traffic violation.
 */
public class IllegalQueryDetailModel implements Serializable {

    private int score;    //扣分
    private int price;    //罚款
    private String time;
    private String address;
    private String content;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
