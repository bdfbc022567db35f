package com.ralmerex.owner.entity;

public class HotWordsModel {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
