package com.calvonor.common.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 *
 */
public interface WheelViewAdapter {
    /**
     * 通过指定的索引返回 wheel 项
     *
     * @param index
     *            item 的索引
     * @param convertView
     *            the old view to reuse if possible. Note: You should check
     *            that this view is non-null and of an appropriate type before
     *            using. If it is not possible to convert this view to display
     *            the correct data, this method can create a new view.
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets count of items
     *
     * @return the count of items
     */
    int getItemsCount();

    /**
     * Get a View that displays an empty wheel item placed before the first or
     * after the last wheel item.
     *
     * @param convertView
     *            the old view to reuse if possible. Note: You should check
     *            that this view is non-null and of an appropriate type before
     *            using. If it is not possible to convert this view to display
     *            the correct data, this method can create a new view.
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册 optional observer，挂钩以监听适配器数据的变化。observers的数量没有限制
     *
     * @param observer
     *            the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     *  反注册 observer.
     *
     * @param observer the observer to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
