/*
 * Lets a user long-press and drag list rows up or down. Each step of the drag turns into a from/to
 * adapter position pair handed to the listener. The listener's answer tells ItemTouchHelper
 * whether the row really moved.
 */
package com.galtanor.business.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表项长按拖动换位，位置变化交给 OnItemMoveListener（通常是适配器）
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * The listener must reorder its data and notify the adapter. Returning true tells
     * ItemTouchHelper that the dragged row now sits at the target position.
     */
    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    /**
     * Set once in the constructor and called on every move step, so it must not be null.
     */
    private final OnItemMoveListener mOnItemMoveListener;

    public ItemDragHelperCallback(OnItemMoveListener onItemMoveListener) {
        mOnItemMoveListener = onItemMoveListener;
    }

    /**
     * Swipe flags are 0, so a swipe never starts and the empty onSwiped below has nothing to
     * handle.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 只上下拖动，不支持滑动删除
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Called for each row the dragged item passes over. A long drag from position 0 to 3 arrives
     * as 0→1, 1→2, 2→3.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Adapter positions are read at this moment, so they reflect the moves already applied
        // earlier in the same drag.
        return mOnItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
