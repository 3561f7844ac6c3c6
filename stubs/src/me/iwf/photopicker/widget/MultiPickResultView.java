// Stand-in for photopicker's me.iwf.photopicker.widget.MultiPickResultView (the project's modified copy is served by no registry): the row of pictures picked from the gallery, with an add cell.
package me.iwf.photopicker.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * init(activity, action, photos, requestCode, maxCount): action 1 selects (an add cell opens the
 * gallery for images with startActivityForResult(requestCode); a tap on a picture removes it),
 * any other action only shows the photos. The activity forwards onActivityResult here; only
 * results with requestCode and RESULT_OK are taken, appended up to maxCount pictures. getPhotos()
 * gives local file paths: a picked content Uri is copied into the app's cache directory.
 */
public class MultiPickResultView extends FrameLayout {
    public static final int ACTION_SELECT = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private LinearLayout row;
    private Activity activity;
    private int action;
    private int requestCode;
    private int maxCount;

    public MultiPickResultView(Context context) {
        super(context);
        build();
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public MultiPickResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(Activity activity, int action, ArrayList<String> photos, int requestCode, int maxCount) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
        this.maxCount = maxCount;
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        refresh();
    }

    /** Paths of the pictures shown, never null. */
    public ArrayList<String> getPhotos() {
        return new ArrayList<>(photos);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null
                || action != ACTION_SELECT) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (photos.size() >= maxCount) {
                break;
            }
            String path = toLocalPath(uri);
            if (path != null && !photos.contains(path)) {
                photos.add(path);
            }
        }
        refresh();
    }

    private void refresh() {
        row.removeAllViews();
        int size = dp(72);
        int gap = dp(6);
        for (final String path : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            image.setImageBitmap(thumbnail(path, size));
            if (action == ACTION_SELECT) {
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photos.remove(path);
                        refresh();
                    }
                });
            }
            row.addView(image, cell(size, gap));
        }
        if (action == ACTION_SELECT && activity != null && photos.size() < maxCount) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.LTGRAY);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - photos.size() > 1);
                    activity.startActivityForResult(pick, requestCode);
                }
            });
            row.addView(add, cell(size, gap));
        }
    }

    private LinearLayout.LayoutParams cell(int size, int gap) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.setMargins(0, 0, gap, 0);
        return lp;
    }

    /** A file Uri gives its path; other Uris are copied into the cache directory. Null when unreadable. */
    private String toLocalPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getContext().getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "photo_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** The picture decoded at about the cell size; null if it can't be decoded. */
    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
