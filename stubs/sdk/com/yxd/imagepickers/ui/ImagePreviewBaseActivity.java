// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): the base of the screens that page through a list of images.
package com.yxd.imagepickers.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.loader.ImageLoader;
import com.yxd.imagepickers.view.ViewPagerFixed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Layout R.layout.imagepicker_preview. Shows the images of the extra "extra_image_items" (an
 * ArrayList of ImageItem) from the position in "selected_image_position"; local files and server
 * images go through the picker's ImageLoader. The title reads position/count.
 */
public abstract class ImagePreviewBaseActivity extends AppCompatActivity {

    protected View topBar;
    protected TextView mTitleCount;
    protected int mCurrentPosition;
    protected ArrayList<ImageItem> mImageItems;
    protected ViewPagerFixed mViewPager;
    PagerAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_preview);
        Serializable items = getIntent().getSerializableExtra("extra_image_items");
        mImageItems = items instanceof ArrayList ? (ArrayList<ImageItem>) items : new ArrayList<>();
        mCurrentPosition = Math.max(0, Math.min(getIntent().getIntExtra("selected_image_position", 0), mImageItems.size() - 1));
        topBar = findViewById(R.id.imagepicker_top_bar);
        mTitleCount = findViewById(R.id.imagepicker_title);
        mViewPager = findViewById(R.id.imagepicker_viewpager);
        adapter = new PreviewAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    void updateTitle() {
        mTitleCount.setText(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    /** A tap on the shown image. */
    public abstract void onImageSingleTap();

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePreviewBaseActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> onImageSingleTap());
            ImageItem item = mImageItems.get(position);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (item.internet) {
                    loader.displayInternetImage(ImagePreviewBaseActivity.this, item.path, image, width, height);
                } else {
                    loader.displayImagePreview(ImagePreviewBaseActivity.this, item.path, image, width, height);
                }
            }
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a deletion.
            return POSITION_NONE;
        }
    }
}
