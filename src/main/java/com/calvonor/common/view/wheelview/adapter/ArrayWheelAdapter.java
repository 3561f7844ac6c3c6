/*
 * Supplies a wheel view with one centred, single-line TextView per array element, showing the
 * element's toString() or empty text when the element is null. The wheel reads the range from
 * getItemsCount and asks getItem for each row, passing an old row back as convertView for reuse.
 * Every call restyles the row, so a setTextSize change also reaches recycled rows. setTextSize is
 * the only state change, and it tells every registered DataSetObserver.
 */
package com.calvonor.common.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组滚轮适配器：每项显示 items[index] 的文字。T 为数组元素的类型。
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    /**
     * 默认文字大小（sp）
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    private Context context;
    /**
     * Kept by reference, so getItemsCount and getItem read the array's current length and contents
     * on every call.
     */
    private Object[] items;
    private int textSize = DEFAULT_TEXT_SIZE;
    /**
     * Duplicates are allowed: an observer registered twice is notified twice, and one unregister
     * removes only one copy.
     */
    private List<DataSetObserver> datasetObservers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, Object[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置文字大小（sp）
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (DataSetObserver observer : datasetObservers) {
            observer.onChanged();
        }
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index, such as -1 or items.length, yields null instead of throwing.
        if (index < 0 || index >= items.length) {
            return null;
        }
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setSingleLine(true);
        // 8 dp converted to pixels and truncated, e.g. 16 px at density 2.0 and 21 px at density
        // 2.625.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        Object item = items[index];
        textView.setText(item == null ? "" : item.toString());
        return textView;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }
}
