/*
 * Mutable pair of a String name and an int img, both set through setters; img reads 0 until set.
 */
package com.ralmerex.owner.entity;

public class StoreMoreModel {
    private String name;
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
