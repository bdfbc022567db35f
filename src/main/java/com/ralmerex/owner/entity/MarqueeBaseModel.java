/*
 * Holds a single marquee title string through a plain getter and setter.
 */
package com.ralmerex.owner.entity;

public class MarqueeBaseModel {

    private String maraueeTitle;

    public String getMaraueeTitle() {
        return maraueeTitle;
    }

    public void setMaraueeTitle(String maraueeTitle) {
        this.maraueeTitle = maraueeTitle;
    }
}
