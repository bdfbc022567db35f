/*
 * Turns Chinese text into toneless lowercase pinyin one code point at a time, so only Han
 * characters go through the transliterator and everything else is copied unchanged. A single
 * shared instance holds the transliterator, which is created on first use.
 */
package com.ralmerex.owner.utils.pinyin;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音，用于按首字母排序；转换用系统 ICU 的 Han-Latin 规则（Android 10 起提供），
 * 更早的系统上原样返回
 */
public class CharacterParser {
    private static CharacterParser characterParser;
    private Object transliterator;

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 整段文字转成不带声调、不带空格的小写拼音，如 "奥迪" 得 "aodi"；非汉字原样保留
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return chs == null ? "" : chs;
        }
        if (transliterator == null) {
            // "Han-Latin" gives pinyin with tone marks, and "Latin-ASCII" then strips the marks to
            // plain letters.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder buffer = new StringBuilder();
        // Steps by code point rather than by char, so characters made of two chars are tested and
        // converted whole.
        for (int i = 0; i < chs.length(); ) {
            int codePoint = chs.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                buffer.append(((Transliterator) transliterator).transliterate(ch).replace(" ", "").toLowerCase());
            } else {
                buffer.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return buffer.toString();
    }
}
