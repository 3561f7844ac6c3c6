// Stand-in for irecyclerview's com.aspsine.irecyclerview.baseadapter.BaseListAdapter (not served by any registry): a ListView adapter over a list; the subclass makes the rows in getView.
package com.aspsine.irecyclerview.baseadapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;

    /** The given list is copied; null starts empty. */
    public BaseListAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
