/*
 * Decodes image files at reduced size with a two-pass BitmapFactory read: first the bounds, then
 * the pixels at a chosen sample size.
 */
package com.calvonor.common.commonutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /**
     * 按目标宽高取样解码图片文件，避免整张大图读进内存；文件不是图片时返回 null
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 取最大的 2 的幂，使解码后的宽高仍不小于目标宽高
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Example: a 4000x3000 image with a 1280x1280 target has halves of 2000x1500. At 1
            // both halves fit, so the size becomes 2. At 2, 1000 is below 1280, so the loop stops
            // and returns 2, for a 2000x1500 bitmap.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
