/*
 * Wraps View.postOnAnimation, which runs the runnable on the next animation frame and needs API
 * level 16.
 */
package com.calvonor.common.view.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Encapsulates API level 16 methods
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
