/*
 * Turns image references into Glide load requests and launches the platform camera, gallery and
 * crop screens. The display helpers first rewrite the given string with url() or urlNoWebp(). Both
 * put the fixed host in front of relative paths, and url() also adds a WebP format parameter. The
 * address then goes to Glide with a small thumbnail, optional placeholder and error images, and a
 * target that fills the ImageView, wraps the bitmap in a RoundedBitmapDrawable or becomes a view
 * background. The intent helpers only call startActivityForResult, so results come back in the
 * caller's onActivityResult under the given request code. No mutable state is kept between calls.
 */
package com.solverel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solverel.R;
import com.solverel.common.utils.glide.GlideRoundTransform;
import com.yxd.imagepickers.loader.ImageLoader;

import java.io.File;

/**
 * Static helpers serve app screens directly, while the overridden instance methods let the image
 * picker library load thumbnails, previews and remote images through Glide.
 */
public class ImageUtil implements ImageLoader {
    private static final String TAG = "ImageUtil";

    /**
     * 调用系统摄像头或图库选取照片
     *
     * @param mContext
     * @param mImageUri  拍照保存图片路径 拍照时才使用到该参数
     * @param isTakePic  true 为调用拍照功能，false为调用图库选取照片功能
     * @param requestDid 调用返回标识，方便回调区分是哪一处调用的
     */
    public static void getPicFromCaptureOrLocal(Activity mContext, Uri mImageUri, boolean isTakePic, int requestDid) {
        Intent intent;
        if (isTakePic) {
            //从相机录取照片
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // CLEAR_TOP only matters if the target activity is already in this task's stack; it
            // finishes the activities above that instance instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With EXTRA_OUTPUT set, the camera writes the full-size photo to mImageUri, and the
            // result intent may carry no data, so the caller must read the photo back from that
            // same Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        } else {
            //从图库选取
            intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Picks from the external-storage image table, where user photos are kept.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        // If no installed app handles the action, this throws ActivityNotFoundException, which is
        // not caught here.
        mContext.startActivityForResult(intent, requestDid);
    }

    /***********************剪裁照片方法****************************/

    /**
     * @param activity
     * @param srcUri   需要裁剪照片路径
     * @param dstUri   裁剪后照片保存路径
     * @param outputX  裁剪框宽度比例
     * @param outputY  裁剪框高度比例
     */
    public static void startPhotoZoom(final Activity activity, Uri srcUri, final Uri dstUri, int outputX, int outputY, int requestCode) {
        // The crop action is not a guaranteed platform intent, so the call fails with
        // ActivityNotFoundException when no installed app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        //设置可以裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是裁剪框宽高比例
        intent.putExtra("aspectX", outputX);
        // outputX and outputY set only the frame ratio, not pixel size; passing 1 and 1 gives a
        // square crop whatever the photo's size.
        intent.putExtra("aspectY", outputY);

        //true-->返回数据 false -->不返回数据
        intent.putExtra("return-data", false);
        //设置剪切后图片存放路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dstUri);
        //裁剪时是否保留图片的比例
        intent.putExtra("scale", true);
        //是否需要脸部识别
        intent.putExtra("noFaceDetection", true);
        //设置剪切后图片格式 推荐.jpg格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Because return-data is false, the cropped JPEG is read from dstUri when the result
        // arrives under requestCode, not from the result intent's extras.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null context returns without touching the view, so the ImageView keeps whatever it showed
     * before.
     */
    public static void displayImage(Context context, @NonNull String str, ImageView imageView) {
        if (context == null) {
            return;
        }
        log(str);
        // thumbnail(0.05f) makes Glide decode a copy at 5% of full size first, so a blurry preview
        // appears while the full image loads. centerCrop scales it to fill the view and trims
        // overflow.
        Glide.with(context)
                .load(url(str))
                .thumbnail(0.05f)
                .crossFade()
                .centerCrop()
                .error(R.mipmap.aaaaa_h)
                .into(imageView);
    }

    public static String url(String str) {
        return TextUtils.isEmpty(str) ? "https://cdn.example/" : str.contains("http://") | str.contains("https://") ? str.contains(".gif") ? str : str + (str.contains("?") ? "&" : "?") + "x-oss-process=image/format,webp" : str.contains(".gif") ? "https://cdn.example/" + str : "https://cdn.example/" + str + "?x-oss-process=image/format,webp";
    }

    /**
     * Same host prefixing as url() but with no format parameter, for callers that need the stored
     * format or will add their own query.
     */
    public static String urlNoWebp(String str) {
        return TextUtils.isEmpty(str) ? "https://cdn.example/" : str.contains("http://") | str.contains("https://") ? str : "https://cdn.example/" + str;
    }

    /**
     * The resize query is added after urlNoWebp() so the address carries only the width parameter;
     * a width of 300 adds "?x-oss-process=image/resize,m_fixed,w_300".
     */
    public static void displayImageResize(@NonNull String str, ImageView imageView, int width) {
        log(str);
        Glide.with(imageView.getContext())
                .load(processUri(urlNoWebp(str), width))
                .thumbnail(0.05f)
                .crossFade()
                .error(R.mipmap.aaaaa_h)
                .into(imageView);
    }

    /**
     * Unlike the Context overload, this one takes its context from the view and applies no
     * centerCrop, so the view's own scaleType decides the fit.
     */
    public static void displayImage(@NonNull String str, ImageView imageView) {
        if (imageView.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageView.getContext())
                .load(url(str))
                .thumbnail(0.05f)
                .crossFade()
                .error(R.mipmap.aaaaa_h)
                .into(imageView);

    }

    public static void displayImageNoWebp(@NonNull String str, ImageView imageView) {
        if (imageView.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageView.getContext())
                .load(urlNoWebp(str))
                .thumbnail(0.05f)
                .crossFade()
                .error(R.mipmap.aaaaa_h)
                .into(imageView);
    }

    /**
     * No error drawable is set, and skipMemoryCache(true) makes Glide bypass its memory cache, so
     * each call reloads from the disk cache or the network.
     */
    public static void displayImageNoError(@NonNull String str, ImageView imageView) {
        if (imageView.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageView.getContext())
                .load(url(str))
                .thumbnail(0.05f)
                .crossFade()
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Same as displayImageNoError but with urlNoWebp(), so the image keeps its stored format.
     */
    public static void displayImageNoErrorNoWebp(@NonNull String str, ImageView imageView) {
        if (imageView.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageView.getContext())
                .load(urlNoWebp(str))
                .thumbnail(0.05f)
                .crossFade()
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 成圆形
     */
    public static void displayImageCircle(@NonNull String str, ImageView imageview) {
        // Glide's asBitmap() requests a Bitmap so the custom target below can wrap it; crossFade
        // is not applied on this path.
        if (imageview.getContext() == null) {
            return;
        }
        Glide.with(imageview.getContext())
                .load(url(str))
                .asBitmap()
                .centerCrop() //根据宽高比例是否满足和option的配置、决定图片的缩放算法
                .thumbnail(0.05f)
                .error(R.mipmap.ease_default_avatar)
                .into(new BitmapImageViewTarget(imageview) {
                    // Replaces the default setResource so the bitmap is drawn through a circular
                    // RoundedBitmapDrawable, clipping it to a circle inside the view bounds.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageview.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageview.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * An empty string never reaches Glide; the placeholder is set directly, and the same resource
     * is shown if a real load fails.
     */
    public static void displayImageWithHolder(@NonNull String str, ImageView imageview, @DrawableRes int placeholderResId) {
        if (imageview.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            imageview.setImageResource(placeholderResId);
            return;
        }
        Glide.with(imageview.getContext())
                .load(url(str))
                .asBitmap()
                .thumbnail(0.05f)
                .error(placeholderResId) //加载失败的时候的占位图
                .into(new BitmapImageViewTarget(imageview) {
                    // The bitmap is wrapped with no radius and setCircular is not called, so it
                    // draws with square corners.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageview.getContext().getResources(), resource);
                        imageview.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * The loaded bitmap becomes the view's background rather than an ImageView source, so it is
     * stretched to the view's full bounds.
     */
    public static void imageBitmap(Context context, String url, final View v) {
        Glide.with(context)
                .load(url(url))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The BitmapDrawable is built without Resources, so its density is not
                        // scaled to the screen.
                        v.setBackground(new BitmapDrawable(bitmap));
                    }
                });
    }

    /**
     * Same as imageBitmap but guards against a null context and skips the WebP parameter.
     */
    public static void imageBitmapNoWebp(Context context, String url, final View v) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(urlNoWebp(url))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        v.setBackground(new BitmapDrawable(bitmap));
                    }
                });
    }

    /**
     * The rounded-corner look comes from GlideRoundTransform receiving the radius, applied after
     * the URL rewrite and before the error fallback.
     */
    public static void displayImageRectF(@NonNull String str, ImageView imageview, int radius) {
        if (imageview.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageview.getContext())
                .load(url(str))
                .thumbnail(0.05f)
                .crossFade()
                .transform(new GlideRoundTransform(imageview.getContext(), radius)) //设置圆角弧度
                .error(R.mipmap.aaaaa_h)
                .into(imageview);
    }

    /**
     * This overload uses the placeholder both while loading and on failure, and an empty string
     * shows it at once without a request.
     */
    public static void displayImage(Context context, @NonNull String str, ImageView imageView, @DrawableRes int placeholderResId) {
        if (context == null) {
            return;
        }
        log(str);
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        Glide.with(context)
                .load(url(str))
                .thumbnail(0.05f)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .crossFade()
                .into(imageView);
    }

    /**
     * Unlike the Context overload, an empty string is not short-circuited here; it passes through
     * url(), which yields the bare host prefix, and the placeholder shows while that request runs.
     */
    public static void displayImage(@NonNull String str, ImageView imageView,
                                    @DrawableRes int placeholderResId) {
        if (imageView.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageView.getContext())
                .load(url(str))
                .thumbnail(0.05f)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .crossFade()
                .into(imageView);
    }

    private static void log(String str) {
        if (!TextUtils.isEmpty(str)) {
        }
    }

    /**
     * The parameter is always joined with '?', so the input is expected to carry no query string
     * of its own.
     */
    private static String processUri(String str, int width) {
        return str + "?x-oss-process=image/resize,m_fixed,w_" + width;
    }

    /**
     * The string is passed to Glide unchanged, with no host prefix or format parameter, so it must
     * already be a complete address or path Glide can load.
     */
    public static void displayImageForC(@NonNull String str, ImageView imageview) {
        if (imageview.getContext() == null) {
            return;
        }
        log(str);
        Glide.with(imageview.getContext())
                .load(str)
                .thumbnail(0.05f)
                .crossFade()
                .error(R.mipmap.aaaaa_h)
                .into(imageview);
    }

    /**
     * Shows the aaaaa_r placeholder while loading and aaaaa_h on failure; the wrapping drawable
     * has no radius, so the result is not rounded.
     */
    public static void displayImageCache(@NonNull String str, final ImageView imageview) {
        if (imageview.getContext() == null) {
            return;
        }
        Glide.with(imageview.getContext())
                .load(url(str))
                .asBitmap()
                .thumbnail(0.05f)
                .placeholder(R.mipmap.aaaaa_r)
                .error(R.mipmap.aaaaa_h)
                .into(new BitmapImageViewTarget(imageview) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageview.getContext().getResources(), resource);
                        imageview.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * Loads a local file path through a file Uri. DiskCacheStrategy.ALL keeps both the source and
     * the resized result on disk, so grid cells scrolling back into view load quickly. The
     * thumbnail is at 10% size.
     */
    @Override
    public void displayImage(final Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null) {
            return;
        }
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .thumbnail(0.1f)
                .error(R.mipmap.aaaaa_r)
                .placeholder(R.mipmap.aaaaa_r)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * No thumbnail or placeholder is requested, so the full-resolution image appears only once
     * decoded, as suits a preview.
     */
    @Override
    public void displayImagePreview(final Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null) {
            return;
        }
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayInternetImage(final Activity activity, String internetPath, final ImageView imageView, int width, int height) {
        if (activity == null) {
            return;
        }
        String str;
        // Checks for "http:" or "https:" anywhere in the string; only relative paths get the host
        // prefix, and no WebP parameter is added. An empty or null path is passed to Glide as it
        // is.
        if (!TextUtils.isEmpty(internetPath) && !internetPath.contains("http:") && !internetPath.contains("https:")) {
            str = "https://cdn.example/" + internetPath;
        } else {
            str = internetPath;
        }
        Glide.with(activity)
                .load(str)
                .asBitmap()
                .centerCrop()
                .thumbnail(0.05f)
                .error(R.mipmap.aaaaa_r)
                .placeholder(R.mipmap.aaaaa_r)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                        // setCircular(false) leaves the bitmap unclipped, so this target shows the
                        // centre-cropped image with square corners.
                        circularBitmapDrawable.setCircular(false);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void clearMemoryCache() {
//        TODO 对加载图片 清理缓存 Glide暂时不做处理
    }


}
