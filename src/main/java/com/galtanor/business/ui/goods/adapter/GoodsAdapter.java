/*
 * Holds WaresInfo items and binds each one through a GoodViewHolder. That holder receives the
 * item, its position and the shared GoodsManagePresenter, so row actions can reach the presenter
 * directly.
 */
package com.galtanor.business.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.baseadapter.BaseReclyerViewAdapter;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.presenter.GoodsManagePresenter;
import com.galtanor.business.ui.goods.viewholder.GoodViewHolder;

/**
 * 商品管理recycler适配器
 */

public class GoodsAdapter extends BaseReclyerViewAdapter<WaresInfo> {
    private Context mContext;
    private GoodsManagePresenter mPresenter;

    public GoodsAdapter(Context context, GoodsManagePresenter presenter) {
        super(context);
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent and viewType are ignored, so every row, whatever its type, is built by
        // GoodViewHolder.create from the stored context.
        return GoodViewHolder.create(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base binding always runs first. Only GoodViewHolder rows also get the presenter, the
        // item at this position and the position itself.
        if (holder instanceof GoodViewHolder) {
            ((GoodViewHolder) holder).setData(mPresenter, get(position),position);
        }
    }
}
