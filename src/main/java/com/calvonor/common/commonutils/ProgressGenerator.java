/*
 * Drives a ProcessButton's progress; start sets it straight to 99 rather than stepping it up.
 */
package com.calvonor.common.commonutils;

import com.dd.processbutton.ProcessButton;

import java.util.Random;

public class ProgressGenerator {
    private OnCompleteListener mListener;
    private int mProgress;
    private Random random = new Random();

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public ProgressGenerator() {
    }

    public void start(final ProcessButton button) {
        // Set in one step; start does not call the completion listener.
        mProgress = 99;
        button.setProgress(mProgress);
    }

    private int generateDelay() {
        return random.nextInt(1000);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

}
