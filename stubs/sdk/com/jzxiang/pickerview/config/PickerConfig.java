// Stand-in for the TimePickerDialog picker library (not served by Maven Central): the settings of the time picker dialog and its wheels.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Colours are ARGB values; the wheel text size is in sp. A WheelView reads the three colours, the
 * text size and mCyclic.
 */
public class PickerConfig {

    public int mThemeColor = 0xFF3F7FBF;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF333333;
    public int mWheelTVSize = 14;
    public boolean mCyclic;

    public Type mType = Type.YEAR_MONTH;
    public OnDateSetListener mCallBack;
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "";
    public String mYear = "";
    public String mMonth = "";
    public long mMinMillseconds;
    public long mMaxMillseconds = 4102444800000L; // 2100-01-01
    public long mCurrentMillseconds = System.currentTimeMillis();
}
