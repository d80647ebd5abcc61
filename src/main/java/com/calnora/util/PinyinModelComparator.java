package com.calnora.util;

import com.calnora.entity.PinYinModel;

import java.util.Comparator;

/**
 * Sorts a-z by pinyin, so the list follows the initials; a model without pinyin goes first.
 */
public class PinyinModelComparator implements Comparator<PinYinModel> {

    @Override
    public int compare(PinYinModel o1, PinYinModel o2) {
        String pinyin1 = o1.pinyin == null ? "" : o1.pinyin;
        String pinyin2 = o2.pinyin == null ? "" : o2.pinyin;
        return pinyin1.compareTo(pinyin2);
    }
}
