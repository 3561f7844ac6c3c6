/*
 * File helpers for picked and captured images: a media folder per type on external storage,
 * reading a Bitmap back from a picker or camera result, and turning a picked image into a file
 * path. When that image exceeds a size limit, it is compressed into the picture folder.
 * getImagePath, compressToFile, BitmapUtil and getOutputMediaFile form one chain that ends in a
 * path for upload.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calvonor.common.baseapp.AppConfig;
import com.calvonor.common.baseapp.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：媒体文件目录、从相册返回的 Intent 中取图片
 */
public class FileUtils {
    /**
     * getOutputMediaFile 的类型：图片
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * getOutputMediaFile 的类型：音频
     */
    public static final int MEDIA_TYPE_AUDIO = 2;

    /**
     * 媒体文件目录（外部存储根目录下的 AppConfig.APP_NAME 文件夹），不存在时创建。
     * 图片在 picture 子目录，音频在 audio 子目录，其他类型直接在根目录。
     */
    public static File getOutputMediaFile(int type) {
        // Returns a directory, not a file. Any type other than the two constants maps to the app
        // folder itself.
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.APP_NAME);
        if (type == MEDIA_TYPE_IMAGE) {
            dir = new File(dir, "picture");
        } else if (type == MEDIA_TYPE_AUDIO) {
            dir = new File(dir, "audio");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 相册返回的图片 Uri
     */
    public static Uri getPictureUri(Intent data) {
        return data.getData();
    }

    /**
     * 读出相册返回的图片；拍照缩略图在 extras 的 "data" 里。读不到时返回 null
     */
    public static Bitmap getIntentDataBitmap(Intent data) {
        // A camera result carries a small Bitmap in its extras, which is returned as it is.
        // Otherwise the full image is decoded from the Uri.
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        try {
            // A missing or unreadable Uri throws FileNotFoundException, which is an IOException,
            // so it ends in the catch and returns null.
            InputStream in = BaseApplication.getAppContext().getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 关闭流，关闭出错只打印；null 什么也不做
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册返回的图片的文件路径，供上传用。图片超过 maxSizeKb 时压缩成 JPEG 存到图片目录，返回压缩后的路径
     */
    public static String getImagePath(Context context, Intent data, int maxSizeKb) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = null;
        // file Uris already hold the path. Content Uris are queried for the MediaStore DATA
        // column, and a query with no rows leaves path null.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        }
        // For example, maxSizeKb 200 gives a limit of 204800 bytes. File.length is 0 for a missing
        // file, so such a path is returned unchanged.
        if (path == null || new File(path).length() <= maxSizeKb * 1024L) {
            return path;
        }
        return compressToFile(path, maxSizeKb);
    }

    /**
     * 把图片压缩成不超过 maxSizeKb 的 JPEG（先按 1280 取样，再逐步降低质量），失败时返回原路径
     */
    private static String compressToFile(String path, int maxSizeKb) {
        // Sampling keeps both decoded sides at or above 1280 when the source is larger, which
        // bounds memory before JPEG encoding.
        Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(path, 1280, 1280);
        if (bitmap == null) {
            return path;
        }
        File out = new File(getOutputMediaFile(MEDIA_TYPE_IMAGE),
                TimeDateUtils.longToDateStr(System.currentTimeMillis()) + "_compress.jpg");
        int quality = 90;
        try {
            // Each pass rewrites the same file at lower quality: 90, 80 and so on down to 20, so
            // at most eight passes. After the pass at 20, quality is 10 and the loop ends, so the
            // last file is kept whatever its size.
            do {
                FileOutputStream os = new FileOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                os.close();
                quality -= 10;
            } while (out.length() > maxSizeKb * 1024L && quality > 10);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return out.getAbsolutePath();
    }
}
