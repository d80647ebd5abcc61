// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): picks images from the device's media store, or takes a photo.
package com.yxd.imagepickers.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solverel.R;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.loader.ImageLoader;
import com.yxd.imagepickers.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout R.layout.imagepicker_grid: the device's images, newest first, after a photo tile when
 * the picker shows the camera. In multi mode taps select up to the select limit and the button
 * confirms; in single mode a tap picks (and crops, when the picker crops). The boolean extra
 * "TAKE" opens the camera at once. The result is code 1004 with an ArrayList of ImageItem under
 * "extra_result_items"; a taken photo is returned alone.
 */
public class ImageGridActivity extends AppCompatActivity {

    private static final String TAG = "ImageGridActivity";
    private static final int RESULT_PICKED = 1004;
    private static final int REQUEST_CAMERA = 1;
    private static final int COLUMNS = 4;
    private static final String STATE_PHOTO_URI = "photo_uri";

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<ImageItem> selectedItems = new ArrayList<>();
    private BaseAdapter adapter;
    private Button okButton;
    private Uri photoUri;
    private int tileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_grid);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        okButton = findViewById(R.id.btn_ok);
        okButton.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        okButton.setOnClickListener(v -> returnItems(selectedItems));
        tileSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = findViewById(R.id.imagepicker_grid);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTileClick(position));
        updateOkButton();
        loadImages();
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
        } else if (isTaking()) {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    private boolean isTaking() {
        return getIntent().getBooleanExtra("TAKE", false);
    }

    /** Reads the paths of the media store's images on a worker thread. */
    private void loadImages() {
        new Thread(() -> {
            List<String> found = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        found.add(path);
                    }
                }
            } catch (RuntimeException e) {
                // Without the storage permission the grid stays empty.
                Log.w(TAG, "cannot read the media store", e);
            }
            runOnUiThread(() -> {
                paths.clear();
                paths.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private int cameraTiles() {
        return picker.isShowCamera() ? 1 : 0;
    }

    private void onTileClick(int position) {
        if (position < cameraTiles()) {
            takePhoto();
            return;
        }
        String path = paths.get(position - cameraTiles());
        if (!picker.isMultiMode()) {
            pickSingle(path);
            return;
        }
        int index = indexOfSelected(path);
        if (index >= 0) {
            selectedItems.remove(index);
        } else if (selectedItems.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.imagepicker_select_limit, Math.max(picker.getSelectLimit(), 0)),
                    Toast.LENGTH_SHORT).show();
        } else {
            selectedItems.add(itemOf(path));
        }
        updateOkButton();
        adapter.notifyDataSetChanged();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (path.equals(selectedItems.get(i).path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateOkButton() {
        okButton.setText(getString(R.string.imagepicker_done_count, selectedItems.size(), Math.max(picker.getSelectLimit(), 0)));
        okButton.setEnabled(!selectedItems.isEmpty());
    }

    private static ImageItem itemOf(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    /** Returns the image at path, cropped first when the picker crops. */
    private void pickSingle(String path) {
        if (!picker.isCrop()) {
            returnItems(listOf(itemOf(path)));
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        new Thread(() -> {
            String cropped = CropImageView.crop(path, picker, dir);
            runOnUiThread(() -> {
                if (cropped == null) {
                    Toast.makeText(this, R.string.imagepicker_crop_failed, Toast.LENGTH_SHORT).show();
                } else {
                    returnItems(listOf(itemOf(cropped)));
                }
            });
        }).start();
    }

    private static ArrayList<ImageItem> listOf(ImageItem item) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    private void returnItems(ArrayList<ImageItem> items) {
        setResult(RESULT_PICKED, new Intent().putExtra("extra_result_items", items));
        finish();
    }

    /** Has the camera app write a new media store image. */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (photoUri == null) {
                throw new IllegalArgumentException("the media store made no entry for the photo");
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "cannot take a photo", e);
            Toast.makeText(this, R.string.imagepicker_no_camera, Toast.LENGTH_SHORT).show();
            dropPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        String path = resultCode == RESULT_OK && photoUri != null ? pathOf(photoUri) : null;
        if (path == null) {
            dropPhoto();
        } else if (picker.isMultiMode()) {
            returnItems(listOf(itemOf(path)));
        } else {
            pickSingle(path);
        }
    }

    private String pathOf(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            return path != null && new File(path).length() > 0 ? path : null;
        }
    }

    /** Removes the unused media store entry; a screen opened only to take a photo closes. */
    private void dropPhoto() {
        if (photoUri != null) {
            try {
                getContentResolver().delete(photoUri, null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot remove " + photoUri, e);
            }
            photoUri = null;
        }
        if (isTaking()) {
            finish();
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraTiles() + paths.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraTiles() ? null : paths.get(position - cameraTiles());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraTiles() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < cameraTiles()) {
                TextView tile = convertView instanceof TextView ? (TextView) convertView : new TextView(ImageGridActivity.this);
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileSize));
                tile.setGravity(Gravity.CENTER);
                tile.setBackgroundColor(0xFFDDDDDD);
                tile.setTextColor(0xFF333333);
                tile.setText(R.string.imagepicker_take_photo);
                return tile;
            }
            FrameLayout tile;
            if (convertView instanceof FrameLayout) {
                tile = (FrameLayout) convertView;
            } else {
                tile = new FrameLayout(ImageGridActivity.this);
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileSize));
                tile.setBackgroundColor(Color.LTGRAY);
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                tile.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            String path = paths.get(position - cameraTiles());
            ImageView image = (ImageView) tile.getChildAt(0);
            ImageLoader loader = picker.getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, path, image, tileSize, tileSize);
            }
            CheckBox check = (CheckBox) tile.getChildAt(1);
            check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
            check.setChecked(indexOfSelected(path) >= 0);
            return tile;
        }
    }
}
