/*
 * Holds a single read-only String, shorthand, which is null unless filled.
 */
package com.ralmerex.owner.entity;

public class ShortHandsModel {
    private String shorthand;

    public String getShorthand() {
        return shorthand;
    }
}
