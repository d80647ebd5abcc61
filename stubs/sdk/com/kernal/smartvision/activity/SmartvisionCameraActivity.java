// Stand-in for the VIN recognition camera (a camera OCR device module, not rebuilt): it opens and closes at once with no scan result.
package com.kernal.smartvision.activity;

import android.app.Activity;
import android.os.Bundle;

public class SmartvisionCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
