package com.ralmerex.owner.entity;

public class ShortHandsModel {
    private String shorthand;

    public String getShorthand() {
        return shorthand;
    }

    public void setShorthand(String shorthand) {
        this.shorthand = shorthand;
    }
}
