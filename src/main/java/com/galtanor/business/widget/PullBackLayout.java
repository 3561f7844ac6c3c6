/*
 * The two touch methods share state. onInterceptTouchEvent watches each gesture from its down
 * event and records downX/downY. Once the finger has gone down far enough while the child is at
 * its top, dragging becomes true and the rest of the gesture goes to onTouchEvent. onTouchEvent
 * then moves the first child by the distance below downY. On release it either finishes the host
 * Activity or animates the child back.
 */
package com.galtanor.business.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉关闭布局: the content follows a downward drag that starts where it cannot scroll up any
 * more. Released past a third of the height, the hosting Activity is finished; otherwise the
 * content slides back.
 */
public class PullBackLayout extends FrameLayout {

    /**
     * Scaled touch slop: the minimum travel before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set in the intercept step. Cleared on each new down event and on release, so every gesture
     * starts without a pull.
     */
    private boolean dragging;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * While dragging is false, events pass through to the child. The first time this returns true,
     * the child gets a cancel and the following events come to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Clearing here keeps a pull that ended without an up or cancel reaching this view
                // from carrying into the next gesture.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getChildAt(0);
                // All four conditions must hold: a downward travel beyond the slop, more vertical
                // than horizontal travel, a child present, and a child that cannot scroll further
                // up. Example: slop 24, dy 30, dx 10, list at top → dragging. The same move in a
                // list scrolled halfway is left to the list.
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && content != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * Handles the gesture after interception, or the whole gesture when no child takes the down
     * event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This only runs when the down event itself reached this view. After interception,
                // the downY recorded there is used instead.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Translation is the full distance from the down point, so it already includes the
                // slop when the pull is taken over. The max(0, …) keeps an upward move from
                // lifting the content above its resting place.
                content.setTranslationY(Math.max(0, ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release threshold is a third of this layout's height: at 1500 px, a pull of more
                // than 500 px finishes the Activity. A context that is not an Activity always gets
                // the slide back.
                if (content.getTranslationY() > getHeight() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    content.animate().translationY(0).start();
                }
                return true;
            default:
                // Returning true keeps other pointer events inside the gesture coming to this
                // view.
                return true;
        }
    }
}
