/*
 * Shows WareCatalog entries as rows holding only the catalog name. Each row can carry three
 * separate callbacks, for the whole row, an edit area and a delete area. Each callback is reported
 * with the row's layout position at click time. Every handler is wrapped in
 * OnNoDoubleClickListener, so the callbacks run from its onNoDoubleClick rather than from onClick
 * directly.
 */
package com.galtanor.business.ui.goods.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonwidget.OnNoDoubleClickListener;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WareCatalog;

/**
 * 商品类别
 */

public class GoodsCategoryAdapter extends CommonRecycleViewAdapter<WareCatalog> {
    public GoodsCategoryAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, WareCatalog wareCatalogInfo) {
        // A null name is shown as an empty string, so a recycled row never keeps the previous
        // entry's text.
        helper.setText(R.id.tv_goods_category, wareCatalogInfo.name == null ? "" : wareCatalogInfo.name);
        handleOnClick(helper, wareCatalogInfo);
    }

    private void handleOnClick(final ViewHolderHelper helper, final WareCatalog wareCatalogInfo) {
        // Each of the three listeners is checked separately when the row binds. A listener set
        // after binding only reaches rows bound later.
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // getLayoutPosition is read inside the handler rather than captured at bind
                    // time, so the reported index follows any later insertions or removals.
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
        if (mOnItemEditClickListener != null) {
            // When the edit listener is set, the item layout must contain rl_item_edit. The same
            // holds for rl_item_delete and the delete listener.
            helper.getView(R.id.rl_item_edit).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    mOnItemEditClickListener.onItemEditClick(v, helper.getLayoutPosition());
                }
            });
        }
        if (mOnItemDeleteClickListener != null) {
            helper.getView(R.id.rl_item_delete).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    mOnItemDeleteClickListener.onItemDeleteClick(v, helper.getLayoutPosition());
                }
            });
        }
    }


    private OnItemClickListener mOnItemClickListener;
    private OnItemEditClickListener mOnItemEditClickListener;
    private OnItemDeleteClickListener mOnItemDeleteClickListener;

    /**
     * item点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemEditClickListener {
        void onItemEditClick(View v, int position);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setmOnItemEditClickListener(OnItemEditClickListener mOnItemEditClickListener) {
        this.mOnItemEditClickListener = mOnItemEditClickListener;
    }

    public void setmOnItemDeleteClickListener(OnItemDeleteClickListener mOnItemDeleteClickListener) {
        this.mOnItemDeleteClickListener = mOnItemDeleteClickListener;
    }
}
