/*
 * Downloads one image through Glide at its original size, writes it as a JPEG into a SolveRel
 * folder under the shared Pictures directory, asks the media scanner to index it, and reports the
 * outcome to a callback. run does the blocking load and then calls saveImageToGallery, which
 * records the written file in currentFile. run's finally block reads that field to choose between
 * success and failure.
 */
package com.solverel.ui.productdetail.view;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 使用glide做图片下载和保存
 */
public class DownLoadImageService implements Runnable {

    private String url;
    private ImageDownLoadCallBack callBack;
    private File currentFile;
    private Context context;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            try {
                // get() blocks until Glide has the bitmap, so run belongs on a background thread,
                // and the callback is invoked on that same thread.
                bitmap = Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .get();
                if (bitmap != null) {
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Success needs both a bitmap and the saved file on disk, and a failed load leaves
            // bitmap null and reports failure. Only the Bitmap overload of onDownLoadSuccess is
            // called here.
            if (bitmap != null && currentFile.exists()) {
                callBack.onDownLoadSuccess(bitmap);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }

    /**
     * 保存图片到系统相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File dirFile = new File(appDir, "SolveRel");

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Files are named by millisecond time, e.g. 1700000000000.jpg, in Pictures/SolveRel.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(dirFile, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here on every path, and the media scanner request below is sent
            // even when the write failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //通知系统相册刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
