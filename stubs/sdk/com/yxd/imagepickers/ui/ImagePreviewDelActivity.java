// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): a preview in which images can be removed from the list.
package com.yxd.imagepickers.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solverel.R;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;

/**
 * Leaving (back button or key) returns result code 1005 with the remaining images under
 * "extra_image_items" and "extra_result_items" and the removed ones under "delimagelist".
 */
public class ImagePreviewDelActivity extends ImagePreviewBaseActivity {

    private static final int RESULT_PREVIEW = 1005;

    private final ArrayList<ImageItem> deletedItems = new ArrayList<>();

    public static void startForResult(Activity activity, ArrayList<ImageItem> items, int position, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", items);
        intent.putExtra("selected_image_position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_del).setOnClickListener(v -> deleteCurrent());
        findViewById(R.id.btn_back).setOnClickListener(v -> finishWithResult());
    }

    private void deleteCurrent() {
        if (mImageItems.isEmpty()) {
            return;
        }
        deletedItems.add(mImageItems.remove(mCurrentPosition));
        if (mImageItems.isEmpty()) {
            finishWithResult();
            return;
        }
        mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
        adapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPosition, false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("extra_image_items", mImageItems);
        data.putExtra("extra_result_items", mImageItems);
        data.putExtra("delimagelist", deletedItems);
        setResult(RESULT_PREVIEW, data);
        finish();
    }

    /** A tap on the image shows or hides the bar. */
    @Override
    public void onImageSingleTap() {
        topBar.setVisibility(topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
