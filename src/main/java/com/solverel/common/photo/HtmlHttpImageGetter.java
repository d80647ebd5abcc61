/*
 * Supplies images for Html-rendered text in a TextView. Each image source gets an empty
 * UrlDrawable placeholder straight away, and an AsyncTask downloads the image in the background,
 * optionally re-encoding it as JPEG. The task scales the image so its height matches the
 * configured size, then gives the placeholder its bounds and inner drawable on the main thread.
 * The task holds only weak references, so it stops quietly once its owners are collected. The pro
 * string only chooses the vertical shift applied when drawing.
 */
package com.solverel.common.photo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    /**
     * After each image loads, this view is invalidated and its text is set again.
     */
    TextView container;
    /**
     * Neither constructor sets this, so while it is null every source must be an absolute URI, or
     * the download fails and logs a warning.
     */
    URI baseUri;
    boolean matchParentWidth;
    /**
     * Despite its name, this holds the constructors' maxheight and is the target image height in
     * pixels. For example, 40 with a 200-pixel-tall image gives a scale of 0.2.
     */
    int textSize;
    Context context;
    /**
     * An empty string selects the R.dimen.dp_2 shift in UrlDrawable.draw, and any other value
     * selects R.dimen.dp_4.
     */
    String pro;
    /**
     * The compression settings are copied into each task when getDrawable runs, so a change
     * affects only images requested afterwards.
     */
    private boolean compressImage = false;
    private int qualityImage = 50;


    public HtmlHttpImageGetter(TextView textView, int maxheight, Context context) {
        container = textView;
        // Both constructors set this to true, so getScale(Drawable) always scales by height.
        matchParentWidth = true;
        textSize = maxheight;
        this.context = context;
        pro = "";
    }

    public HtmlHttpImageGetter(TextView textView, int maxheight, Context context, String pro) {
        container = textView;
        matchParentWidth = true;
        textSize = maxheight;
        this.context = context;
        this.pro = pro;
    }

    public void enableCompressImage(boolean compress) {
        enableCompressImage(compress, 50);
    }

    /**
     * The quality value goes to Bitmap.compress, which expects a value from 0 to 100.
     */
    public void enableCompressImage(boolean compress, int quality) {
        compressImage = compress;
        qualityImage = quality;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with empty bounds, so it takes no room in the text until
        // onPostExecute sizes it.
        UrlDrawable urlDrawable = new UrlDrawable();

        // get the actual source
        ImageGetterAsyncTask asyncTask =
                new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth, compressImage, qualityImage, textSize, context);

        // AsyncTask.execute uses the shared serial executor, so several images in one text
        // download one after another.
        asyncTask.execute(source);

        // return reference to URLDrawable which will asynchronously load the image specified in the src tag
        return urlDrawable;
    }

    /**
     * Placeholder drawable that draws the image once it has been loaded.
     */
    public class UrlDrawable extends BitmapDrawable {
        /**
         * This stays null until onPostExecute assigns the downloaded image, and until then draw
         * paints nothing.
         */
        protected Drawable drawable;

        @SuppressWarnings("deprecation")
        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (drawable != null) {
                //最后边margin的校正
                if ("".equals(pro)) {
                    // The canvas is shifted up before the inner drawable paints at its own bounds.
                    canvas.translate(0, -context.getResources().getDimension(R.dimen.dp_2));//偏移画
                } else {
                    canvas.translate(0, -context.getResources().getDimension(R.dimen.dp_4));//偏移画
                }
                drawable.draw(canvas);

            }
        }
    }


    /**
     * AsyncTask to download an image directly to a drawable, resize it, then show it
     * in the URLDrawable.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        /**
         * Each weak reference is checked for null before use, so a collected placeholder, getter,
         * view or Resources ends the work without error.
         */
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlHttpImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private final WeakReference<Resources> resources;
        private boolean matchParentWidth;
        /**
         * The fetch methods set this on the worker thread, and onPostExecute later multiplies the
         * intrinsic size by it.
         */
        private float scale;
        private String source;
        private boolean compressImage = false;
        private int qualityImage = 50;
        private int textSize;


        public ImageGetterAsyncTask(UrlDrawable d, HtmlHttpImageGetter imageGetter, View container, boolean matchParentWidth, boolean compressImage, int qualityImage, int textSize, Context context) {
            this.drawableReference = new WeakReference<>(d);
            this.imageGetterReference = new WeakReference<>(imageGetter);
            this.containerReference = new WeakReference<>(container);
            // The Resources come from the container, so the container must be non-null when the
            // task is built.
            this.resources = new WeakReference<>(container.getResources());
            this.matchParentWidth = matchParentWidth;
            this.compressImage = compressImage;
            this.qualityImage = qualityImage;
            this.textSize = textSize;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // The source is kept so the warning in onPostExecute can name it.
            source = params[0];
            // Returns null if the Resources were collected, and otherwise picks the compressed or
            // plain download using the copied flag.
            return (resources.get() == null) ? null : compressImage ? fetchCompressedDrawable(resources.get(), source) : fetchDrawable(resources.get(), source);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Any download or decode failure arrives here as null, because both fetch methods
            // catch every exception.
            if (result == null) {
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
                return;
            }

            UrlDrawable urlDrawable = drawableReference.get();

            if (urlDrawable == null) {
                return;
            }

            // set the bound using the scale computed while fetching
            getScale(result);

            // For example, an image with intrinsic size 300x150 and a textSize of 60 gives a scale
            // of 0.4, so the bounds are 120x60.
            int width = (int) (result.getIntrinsicWidth() * scale);
            int height = (int) (result.getIntrinsicHeight() * scale);

            // These bounds set how much room the image span takes in the laid-out text.
            urlDrawable.setBounds(0, 0, width, height);

            // change the reference of the current drawable to the result from the HTTP call
            urlDrawable.drawable = result;

            // redraw the image by invalidating the container
            HtmlHttpImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) return;
            imageGetter.container.invalidate();

            // re-set text to fix images overlapping text
            imageGetter.container.setText(imageGetter.container.getText());
        }

        /**
         * Download the drawable from URL (uncompress, without reducing memory allocation)
         */
        public Drawable fetchDrawable(Resources res, String urlString) {

            InputStream is = null;
            try {
                is = fetch(urlString);
                Drawable drawable = new BitmapDrawable(res, is);
                scale = getScale(drawable);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                return drawable;
            } catch (Exception e) {
                return null;
            } finally {
                // This runs on both the success and failure paths, and close errors are ignored.
                closeQuietly(is);
            }
        }

        private static void closeQuietly(InputStream is) {
            if (is == null) return;
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }

        /**
         * Download the drawable from URL (compressed, and reducing memory allocation)
         */
        public Drawable fetchCompressedDrawable(Resources res, String urlString) {
            InputStream is = null;
            try {
                is = fetch(urlString);
                Bitmap bmp = new BitmapDrawable(res, is).getBitmap();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Re-encoding as JPEG at qualityImage shrinks the data, and JPEG keeps no
                // transparency.
                bmp.compress(Bitmap.CompressFormat.JPEG, qualityImage, out);
                // The original bitmap is recycled before the compressed copy is decoded, so both
                // are never held in memory together.
                bmp.recycle();
                // The stream is closed early here, and the finally block closes it again through
                // closeQuietly.
                is.close();
                bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
                out.close();
                // This scale comes from the bitmap's pixel height, while the bounds below multiply
                // the drawable's intrinsic size, which BitmapDrawable adjusts for the display
                // density.
                scale = getScale(bmp);
                Drawable drawable = new BitmapDrawable(res, bmp);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                return drawable;
            } catch (Exception e) {
                return null;
            } finally {
                closeQuietly(is);
            }
        }

        /**
         * Get the Drawable's scaled size.
         *
         * @param bmp The bitmap encapsulated in Drawable.
         * @return
         */
        private float getScale(Bitmap bmp) {
            // Returns 1.0, meaning no scaling, when the container has been collected.
            float scale = 1.0f;
            View container = containerReference.get();
            if (container == null) {
                return scale;
            }
            scale = textSize / (float) bmp.getHeight();
            return scale;
        }

        /**
         * Get the Drawable's scaled size.
         *
         * @param drawable The transformed Drawable.
         * @return
         */
        private float getScale(Drawable drawable) {
            float scale = 1.0f;
            View container = containerReference.get();
            if (container == null) {
                return scale;
            }
            // Scales by intrinsic height only when matchParentWidth is set. For example, a
            // textSize of 48 and a height of 96 give 0.5.
            if (matchParentWidth && container != null) {
                scale = (float) textSize / (float) drawable.getIntrinsicHeight();
            }
            return scale;
        }

        /**
         * Download drawable, and get an Input stream.
         *
         * @param urlString
         * @return
         * @throws IOException
         */
        private InputStream fetch(String urlString) throws IOException {

            // get the imageGetter instance from WeakReference
            HtmlHttpImageGetter imageGetter = imageGetterReference.get();
            // Returns null instead of throwing when the getter has been collected.
            if (imageGetter == null) return null;

            // A relative source resolves against baseUri. A malformed or non-absolute URI throws
            // here, and the calling fetch method catches it.
            URL url = imageGetter.baseUri != null
                    ? imageGetter.baseUri.resolve(urlString).toURL()
                    : URI.create(urlString).toURL();

            // Opens the connection with default settings, and the cast assumes the protocol
            // handler returns a stream.
            return (InputStream) url.getContent();

        }
    }
}
