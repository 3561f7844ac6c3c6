/*
 * Draws a vertical list of adapter-supplied item views itself, without adding them as children,
 * centered on a selection band marked by two lines. All scroll state is one pixel position,
 * currentItem times itemHeight plus offset; drags, flings and snaps all go through setPosition,
 * which clamps it, picks the nearest item as current and notifies listeners when that changes. A
 * Scroller drives flings and snaps through computeScroll, and a fling ends with a snap so the
 * wheel comes to rest with offset zero. Item height is measured lazily and reset to 0 whenever the
 * adapter or its data changes.
 */
package com.calvonor.common.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.calvonor.common.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向排列适配器给出的各项，中间两条线之间的是当前项。
 * 拖动或快速滑动来滚动，松手后停在最近的一项；当前项变化时通知 OnWheelChangedListener。
 */
public class WheelView extends View {
    /**
     * 同时可见的项数
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * 松手后对齐到最近一项的时长（毫秒）
     */
    private static final int SNAP_DURATION = 200;

    /**
     * Null until setViewAdapter is called; every count check treats null as zero items.
     */
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * 内容越过当前项的像素数，正值表示向后面的项偏移
     */
    private int offset = 0;
    /**
     * 0 means not yet measured, and setPosition does nothing while it is 0.
     */
    private int itemHeight = 0;
    private int itemWidth = 0;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * scroller 正在快速滑动（而不是对齐）
     */
    private boolean flinging;
    /**
     * 交给适配器的父控件，项的视图不加入其中，只画到本控件上
     */
    private LinearLayout itemsParent;
    /**
     * Views reused per drawing slot: onDraw covers currentItem plus or minus 4, nine slots, which
     * matches VISIBLE_ITEMS + 4; measureItems also reuses slot 0.
     */
    private View[] itemViews = new View[VISIBLE_ITEMS + 4];
    private Paint linePaint;

    /**
     * A data change clears itemHeight so the next measure or draw measures the items again;
     * currentItem and offset are left as they are.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemHeight = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        itemsParent = new LinearLayout(context);
        scroller = new Scroller(context);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        // The separator lines are 1 dp thick, converted to pixels for this screen.
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap, and clearing flinging keeps
                // computeScroll from snapping under the finger.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the position and
                // brings later items toward the center.
                setPosition(getPosition() + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The velocity is negated for the same reason, and the Y bounds of 0 and
                // getMaxPosition keep the fling between the first and last items.
                scroller.fling(0, getPosition(), 0, (int) -velocityY, 0, 0, 0, getMaxPosition());
                invalidate();
                return true;
            }
        });
    }

    /**
     * 设置适配器，当前项不超出新数据的范围
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering from the old adapter stops its data changes from reaching this view.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        offset = 0;
        // Clamps the current index to the new range; with an empty adapter count - 1 is -1 and the
        // result is 0. No listener is notified of this change.
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        itemHeight = 0;
        // A fresh array means the new adapter is never handed views built by the old one for
        // reuse.
        itemViews = new View[VISIBLE_ITEMS + 4];
        requestLayout();
        invalidate();
    }

    /**
     * 当前项变化时收到通知
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        // Listeners are called in the order they were added, and one added twice is called twice.
        changingListeners.add(listener);
    }

    /**
     * 滚到第 index 项（超出范围时取最近的一项），有变化时通知监听者
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // A jump cancels any fling or snap in progress and clears offset, so the chosen item lands
        // exactly in the band.
        scroller.forceFinished(true);
        flinging = false;
        offset = 0;
        changeCurrentItem(Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    private void changeCurrentItem(int index) {
        // Listeners are called synchronously, only on a real change, with the old and new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getPosition() {
        return currentItem * itemHeight + offset;
    }

    private int getMaxPosition() {
        // The position of the last item; 0 when there are fewer than two items or the height is
        // not yet measured.
        return Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    /**
     * 滚动到像素位置 position，最近的一项成为当前项
     */
    private void setPosition(int position) {
        // Before the items are measured there is no pixel scale, and the division below would be
        // by zero.
        if (itemHeight == 0) {
            return;
        }
        int p = Math.max(0, Math.min(position, getMaxPosition()));
        // Rounds to the nearest item: with itemHeight 40, position 130 gives item (130 + 20) / 40
        // = 3 and offset 10, and position 119 gives item 3 and offset -1, so offset stays within
        // about half an item either way.
        int item = (p + itemHeight / 2) / itemHeight;
        offset = p - item * itemHeight;
        changeCurrentItem(item);
        invalidate();
    }

    /**
     * 对齐到当前项
     */
    private void snap() {
        if (offset != 0) {
            int position = getPosition();
            // Animates by -offset over SNAP_DURATION and ends exactly at currentItem times
            // itemHeight; flinging is false here, so nothing follows when it ends.
            scroller.startScroll(0, position, 0, -offset, SNAP_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the position and asks for another frame; when
        // a fling finishes, a single snap follows.
        if (scroller.computeScrollOffset()) {
            setPosition(scroller.getCurrY());
            invalidate();
        } else if (flinging) {
            flinging = false;
            snap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Stops parents such as scroll views from taking over the vertical drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // When this release started a fling, the scroller is still running and computeScroll snaps
        // later; otherwise the snap starts now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        // Consuming every event lets the gesture detector see the whole gesture.
        return true;
    }

    /**
     * 用第一项量出每项的高度，用最宽的一项作为内容宽度
     */
    private void measureItems() {
        itemHeight = 0;
        itemWidth = 0;
        int count = getItemsCount();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Every item is measured with no constraint, so the height is the tallest item and the
        // width the widest, and the cost grows with the number of items; each call gets the
        // previous view back for reuse.
        for (int i = 0; i < count; i++) {
            View view = viewAdapter.getItem(i, itemViews[0], itemsParent);
            itemViews[0] = view;
            if (view == null) {
                continue;
            }
            view.measure(unspecified, unspecified);
            itemHeight = Math.max(itemHeight, view.getMeasuredHeight());
            itemWidth = Math.max(itemWidth, view.getMeasuredWidth());
        }
        // Falls back to 40 dp when nothing was measured, as with an empty adapter, so later
        // division and layout still have a size.
        if (itemHeight == 0) {
            itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureItems();
        int width = itemWidth + getPaddingLeft() + getPaddingRight();
        // Asks for five item heights of space, and resolveSize fits that to the parent's limits.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // A data change can clear the height after measuring without a new layout pass, so it is
        // measured again here.
        if (itemHeight == 0) {
            measureItems();
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Top of the selection band, placed in the vertical middle of the view.
        int centerTop = (getHeight() - itemHeight) / 2;
        int position = getPosition();
        // Draws four items on each side of the current one: two fill the visible rows and the
        // others cover rows that are partly visible while offset is not zero.
        int half = VISIBLE_ITEMS / 2 + 2;
        int first = currentItem - half;
        for (int i = first; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            int slot = i - first;
            View view = viewAdapter.getItem(i, itemViews[slot], itemsParent);
            itemViews[slot] = view;
            if (view == null) {
                continue;
            }
            // Each view is forced to the content width and one item height, laid out at the origin
            // and then placed by translating the canvas.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            // Item i's top is centerTop + i * itemHeight - position: with itemHeight 40, view
            // height 200, current item 3 and offset 10, centerTop is 80 and item 3 is drawn at 80
            // + 120 - 130 = 70, 10 px above the band.
            canvas.translate(getPaddingLeft(), centerTop + i * itemHeight - position);
            view.draw(canvas);
            canvas.restore();
        }
        // The lines are drawn after the items so they sit on top, and they mark the band across
        // the full width, ignoring padding.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }
}
