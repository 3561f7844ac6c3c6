// Stand-in for irecyclerview's com.aspsine.irecyclerview.baseadapter.BaseReclyerViewAdapter (not served by any registry): a RecyclerView adapter over a list; the subclass makes and binds the rows.
package com.aspsine.irecyclerview.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReclyerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    private final List<T> mDatas = new ArrayList<>();

    public BaseReclyerViewAdapter(Context context) {
        mContext = context;
    }

    /** The base binds nothing; the subclass binds its row after calling super. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The item at the position, or null past the end. */
    public T get(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public void addAll(List<T> elements) {
        if (elements != null) {
            mDatas.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
