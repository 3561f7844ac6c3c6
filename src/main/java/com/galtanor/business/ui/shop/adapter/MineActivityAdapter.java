/*
 * RecyclerView adapter on CommonRecycleViewAdapter, built from a context, a row layout id and
 * optionally an initial list. onBindViewHolder overrides the base binding step, and convert
 * receives a ViewHolderHelper with each item.
 */
package com.galtanor.business.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class MineActivityAdapter extends CommonRecycleViewAdapter {
    /**
     * The list is a raw List, so items of any type are accepted.
     */
    public MineActivityAdapter(Context context, int layoutId, List mDatass) {
        super(context, layoutId, mDatass);
    }

    public MineActivityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void convert(ViewHolderHelper helper, Object o) {

    }
}
