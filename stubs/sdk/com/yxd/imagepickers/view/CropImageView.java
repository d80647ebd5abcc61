// Stand-in for the app's image picker module (com.yxd.imagepickers, not published): the crop of a picked image to the picker's focus frame (there is no interactive crop view).
package com.yxd.imagepickers.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.yxd.imagepickers.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CropImageView {

    /** The shape of the focus frame. */
    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    private CropImageView() {
    }

    /**
     * Cuts the largest centred area with the output's proportions out of the image at path and
     * writes it into dir. The output is outPutX x outPutY when the picker saves rectangles, else
     * the focus frame, which for CIRCLE is a square of its smaller side saved as a PNG with
     * transparent corners. Returns the new file's path, or null when the image can't be read or
     * written.
     */
    public static String crop(String path, ImagePicker picker, File dir) {
        boolean circle = picker.getStyle() == Style.CIRCLE;
        int outWidth = picker.getFocusWidth();
        int outHeight = picker.getFocusHeight();
        if (circle) {
            outWidth = Math.min(outWidth, outHeight);
            outHeight = outWidth;
        }
        if (picker.isSaveRectangle() && picker.getOutPutX() > 0 && picker.getOutPutY() > 0) {
            outWidth = picker.getOutPutX();
            outHeight = picker.getOutPutY();
        }
        boolean mask = circle && !picker.isSaveRectangle();
        if (outWidth <= 0 || outHeight <= 0) {
            return null;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int rotation = rotationOf(path);
        boolean turned = rotation == 90 || rotation == 270;
        int sourceWidth = turned ? bounds.outHeight : bounds.outWidth;
        int sourceHeight = turned ? bounds.outWidth : bounds.outHeight;
        // The smallest power-of-two reduction that still covers the output.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (sourceWidth / (options.inSampleSize * 2) >= outWidth && sourceHeight / (options.inSampleSize * 2) >= outHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            if (rotated != source) {
                source.recycle();
            }
            source = rotated;
        }

        float scale = Math.min((float) source.getWidth() / outWidth, (float) source.getHeight() / outHeight);
        int cropWidth = (int) (outWidth * scale);
        int cropHeight = (int) (outHeight * scale);
        int left = (source.getWidth() - cropWidth) / 2;
        int top = (source.getHeight() - cropHeight) / 2;
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (mask) {
            canvas.drawCircle(outWidth / 2f, outHeight / 2f, outWidth / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, outWidth, outHeight), paint);
        source.recycle();

        File file = new File(dir, "crop_" + System.currentTimeMillis() + (mask ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(mask ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            result.recycle();
        }
        return file.getAbsolutePath();
    }

    /** The clockwise rotation in degrees that the image's EXIF data asks for. */
    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
