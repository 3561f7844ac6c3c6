/*
 * Loads images into an ImageView through Glide, from a URL or a resource id, showing one solid
 * color while loading and another on failure. The URL requests keep both the source and the
 * transformed result in Glide's disk cache. Two variants decode to a Bitmap with no animation: one
 * leaves the round shape to the target view, the other passes the bitmap through a private
 * transformation that crops it to a centered circle before Glide sets it on the view.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片加载（Glide）。加载中显示浅灰，失败显示灰色。
 */
public class ImageLoaderUtils {
    /**
     * Both colors are parsed once when the class loads, and each request wraps them in its own new
     * ColorDrawable.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");
    private static final int ERROR_COLOR = Color.parseColor("#BBBBBB");

    /**
     * 加载网络图片
     */
    public static void display(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL stores the downloaded source as well as the resized result, so a
        // later request for the same URL at another size can reuse the source without fetching it
        // again.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(ERROR_COLOR))
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void display(Context context, ImageView imageView, int resId) {
        // No disk cache strategy is set here, so Glide's default applies to resources packaged
        // with the app.
        Glide.with(context).load(resId)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(ERROR_COLOR))
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载到 CircleImageView：按位图加载且不做动画，圆形由控件自己裁剪
     */
    public static void displayCircleImageViewTarget(Context context, ImageView imageView, String url) {
        // dontAnimate sets the bitmap on the view directly, with no fade from the placeholder.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(ERROR_COLOR))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载成圆形图片
     */
    public static void displayRound(Context context, ImageView imageView, String url) {
        // No placeholder is set, so the view keeps whatever it showed until the circle-cropped
        // bitmap or the error color arrives.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(new ColorDrawable(ERROR_COLOR))
                .dontAnimate()
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 把位图裁成居中的圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Takes the largest centered square: for a 300 by 200 source, size is 200, x is 50 and
            // y is 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a size-by-size bitmap from Glide's pool when one is free, and otherwise
            // allocates a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader fills with the square's pixels, so only the circle drawn below receives
            // image content.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Center and radius are both half the side: for size 200 the circle is centered at
            // (100, 100) with radius 100 and touches all four edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        /**
         * Glide uses this id in the cache key for transformed results, so it must stay unique and
         * stable, and changing it makes earlier cached circles unreachable.
         */
        @Override
        public String getId() {
            return "com.calvonor.common.commonutils.ImageLoaderUtils.CircleTransform";
        }
    }
}
