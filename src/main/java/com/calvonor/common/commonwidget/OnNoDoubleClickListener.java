/*
 * Forwards a click to the subclass only when at least MIN_CLICK_DELAY_TIME ms have passed since
 * the last forwarded click; the timing is kept per listener instance.
 */
package com.calvonor.common.commonwidget;

import android.view.View;

/**
 * 防止连续点击：距上次生效的点击不到 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略。
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes; for clicks 600 and 1200 ms after
        // it, the first is dropped and the second passes, because the window counts from the last
        // accepted click.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
