/*
 * Plays the bundled voice sound through one MediaPlayer held by a process-wide singleton, with a
 * static isPlaying flag that other code can poll. Each start first stops and releases any earlier
 * player, and the player releases itself when playback completes.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.media.MediaPlayer;

import com.calvonor.common.R;

public class RecordPlayUtils {
    private static RecordPlayUtils instance;
    public static boolean isPlaying = false;
    MediaPlayer mediaPlayer = null;
    /**
     * Holds the Context from the first getInstance call for the singleton's lifetime; contexts
     * passed later are ignored.
     */
    private Context context;
    private RecordPlayUtils(Context context) {
        this.context = context;
    }

    public static RecordPlayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RecordPlayUtils(context);
        }
        return instance;
    }

    public void startPlayRecord() {
        // Releasing the old player first means a second start restarts the sound instead of
        // overlapping it.
        stopPlayRecord();
        // 使用Mediaplayer加载指定的声音文件。
        mediaPlayer = MediaPlayer.create(context, R.raw.voice);
        // 播放音频
        mediaPlayer.start();
        // Stays true until stopPlayRecord runs, either on completion or on an explicit stop.
        isPlaying = true;
        try {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayRecord();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Can be called any number of times: the null check skips release when nothing is loaded, and
     * nulling mediaPlayer keeps a released player from being reused.
     */
    public void stopPlayRecord() {
        // 释放资源。
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
    }
}
