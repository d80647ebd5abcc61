/*
 * Feeds a picker wheel from a list of mileage models: the wheel asks for the item count, then for
 * the text at each index, which is that model's section.
 */
package com.calnora.vin.adapter;

import android.content.Context;

import com.calnora.vin.entity.VinMileagesModel;
import com.jzxiang.pickerview.adapters.WheelViewAdapter;

import java.util.List;

/**
 * Mileage wheel of VinMileagesWindow: one item per mileage section, shown by its section text.
 */
public class VinMileagesWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final List<VinMileagesModel> list;

    public VinMileagesWheelAdapter(Context context, List<VinMileagesModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // A null list gives an empty wheel instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // index must be below getItemsCount. The list is held by reference, so changes made to it
        // show on the next query.
        return list.get(index).getSection();
    }
}
