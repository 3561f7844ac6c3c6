/*
 * Turns a button into a countdown: initButtonTimer starts a Timer that ticks once a second, and
 * each tick posts a message to the handler. The handler rewrites the label and counts time down;
 * after the last tick it restores the prompt and style and calls TimeFinishListener. The button
 * registers itself as its own click listener, so clicks are forwarded to a separately stored
 * listener. onDestroy cancels the Timer so no more ticks are posted.
 */
package com.calvonor.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.calvonor.common.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码倒计时
 */
public class TimeButton extends Button implements View.OnClickListener {
    private long length = 60 * 1000;// 倒计时长度,这里给了默认60秒
    private String textafter = "秒后再试";
    private String textbefore = "获取验证码";
    private final String TIME = "time";
    private final String CTIME = "ctime";
    private OnClickListener mOnclickListener;
    private Timer t;
    private TimerTask tt;
    private long time;
    private Context mContext;
    private TimeFinishListener timeFinishListener;

    @SuppressLint("HandlerLeak")
    Handler han = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The label shows the value before subtracting. Starting from 60000 ms, it runs 60
            // down to 0, and on the tick that reaches 0 the timer stops and the initial prompt
            // returns, about 60 s after the start.
            setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                clearTimer();
                setText(textbefore);
                setBackgroundResource(R.drawable.shape_rectangle_corner5_red);
                setTextColor(getResources().getColor(R.color.white));
                if (timeFinishListener != null) {
                    timeFinishListener.timeFinishCallback();
                }

            }
            return false;
        }
    });

    public interface TimeFinishListener {
        void timeFinishCallback();
    }

    public TimeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setTimeFinishListener(TimeFinishListener timeFinishListener) {
        this.timeFinishListener = timeFinishListener;
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnClickListener(this);
    }

    private void initTimer() {
        time = length;
        t = new Timer();
        tt = new TimerTask() {

            @Override
            public void run() {
                han.sendEmptyMessage(0x01);
            }
        };
    }

    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null)
            t.cancel();
        t = null;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            this.mOnclickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
    }

    public void initButtonTimer() {
        time = length;
        // Cancels any countdown already running before creating a fresh Timer, since a cancelled
        // Timer cannot be scheduled again.
        clearTimer();
        initTimer();
        setText(time / 1000 + textafter); // 先设置一遍初始时间
        // A zero delay makes the first tick run at once, then once every 1000 ms.
        t.schedule(tt, 0, 1000);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        setTextColor(getResources().getColor(R.color.half_translate));
    }

    /**
     * 和activity的onDestroy()方法同步
     */
    public void onDestroy() {
        clearTimer();
    }

}
