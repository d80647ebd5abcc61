/*
 * Shows a read-only, swipeable preview of a list of picker images. The static launchers put the
 * list, an optional start index and a from-items flag into the intent. After the base setup,
 * onCreate hides the delete and confirm buttons and shows the position in the title. A page-change
 * listener keeps mCurrentPosition and that title in step as the user swipes. The back button only
 * finishes the activity.
 */
package com.solverel.common.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solverel.R;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewBigActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

    protected ArrayList<ImageItem> mDelImageList = new ArrayList<>();


    public static void startActivity(Activity mContext, List<ImageItem> imageDetails, int position) {
        Intent intent = new Intent(mContext, ImagePreviewBigActivity.class);
        // The list must be Serializable at run time (an ArrayList is), or this cast throws
        // ClassCastException.
        intent.putExtra("extra_image_items", (Serializable) imageDetails);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        mContext.startActivity(intent);
    }

    /**
     * Same as the overload above, but it sets no start-position extra.
     */
    public static void startActivity(Activity mContext, List<ImageItem> imageDetails) {
        Intent intent = new Intent(mContext, ImagePreviewBigActivity.class);
        intent.putExtra("extra_image_items", (Serializable) imageDetails);
        intent.putExtra("extra_from_items", true);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the lookups below, which use views and fields inherited from the base
        // activity.
        super.onCreate(savedInstanceState);
        ImageView btn_del = (ImageView) findViewById(R.id.btn_del);
        btn_del.setVisibility(View.GONE);
        Button ok = (Button) findViewById(R.id.btn_ok);
        ok.setVisibility(View.GONE);
        topBar.findViewById(R.id.btn_back).setOnClickListener(this);
        // mCurrentPosition is zero-based, hence the +1: index 1 of five items passes 2 and 5 to
        // the format string.
        mTitleCount.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The stored page is what the title is rebuilt from, so it must be updated first.
                mCurrentPosition = position;
                mTitleCount.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }


    @Override
    public void onImageSingleTap() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        // In this class, only the back button is registered with this listener.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
