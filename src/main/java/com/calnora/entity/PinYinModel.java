/*
 * Public fields of one list entry; PinyinModelComparator orders entries by pinyin.
 */
package com.calnora.entity;

public class PinYinModel {
    public String text;
    public String url;
    public String sortLetter;
    public String pinyin;
}
