/*
 * Holds one words string; nothing in the class assigns it.
 */
package com.ralmerex.owner.entity;

public class HotWordsModel {

    private String words;

    public String getWords() {
        return words;
    }
}
