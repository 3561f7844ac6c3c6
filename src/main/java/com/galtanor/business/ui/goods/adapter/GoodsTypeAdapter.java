/*
 * Shows WareCatalogInfo entries as type labels. Names longer than four characters wrap onto two
 * lines, and the selected entry is highlighted by its typeClick flag. It also acts as the
 * drag-move listener for ItemDragHelperCallback. Each move swaps the two entries in the backing
 * list, notifies the list and posts a ChannelItemMoveEvent on RxBus under the "item_swap" tag, so
 * other code can follow the new order.
 */
package com.galtanor.business.ui.goods.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.baserx.RxBus;
import com.calvonor.common.commonwidget.OnNoDoubleClickListener;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WareCatalogInfo;
import com.galtanor.business.util.ChannelItemMoveEvent;
import com.galtanor.business.widget.ItemDragHelperCallback;

import java.util.Collections;

public class GoodsTypeAdapter extends CommonRecycleViewAdapter<WareCatalogInfo> implements ItemDragHelperCallback.OnItemMoveListener {

    public GoodsTypeAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, WareCatalogInfo wareCatalogInfo) {
        // A null item, or a null or empty name, shows the "数据错误" fallback. A name such as
        // "ABCDEFG" becomes "ABCD\nEFG". A name of four characters or fewer is shown unchanged.
        helper.setText(R.id.tv_good_type,
                wareCatalogInfo != null && wareCatalogInfo.name != null && !"".equals(wareCatalogInfo.name) ?
                        (wareCatalogInfo.name.length() > 4 ?
                                wareCatalogInfo.name.substring(0, 4) + "\n" + wareCatalogInfo.name.substring(4, wareCatalogInfo.name.length()) : wareCatalogInfo.name)
                        : "数据错误");

        // Both branches set a background, so a recycled row that was once selected loses its
        // highlight when it is rebound to an unselected entry.
        if ( wareCatalogInfo != null && wareCatalogInfo.typeClick ) {
            helper.setBackgroundRes(R.id.tv_good_type,R.drawable.type_item_select);
        }else {
            helper.setBackgroundColor(R.id.tv_good_type,ContextCompat.getColor(mContext, R.color.background_color));
        }

        //单击事件
        handleOnClick(helper);

    }

    private void handleOnClick(final ViewHolderHelper helper) {
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The layout position is read when the click happens, so it stays correct
                    // after drag moves have reordered the rows.
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }


    /**
     * 实现拖动
     *
     * @param fromPosition 拖动的位置
     * @param toPosition   拖动的位置
     * @return true
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the two entries at fromPosition and toPosition trade places. The data is swapped
        // before notifyItemMoved, so the list and the RecyclerView agree when the move animates.
        Collections.swap(getAll(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The event carries the same two indices, so subscribers to "item_swap" can apply the
        // matching swap to their own copy of the order.
        RxBus.getInstance().post("item_swap", new ChannelItemMoveEvent(fromPosition, toPosition));
        return true;
    }

    private OnItemClickListener mOnItemClickListener;
    private ItemDragHelperCallback mItemDragHelperCallback;

    /**
     * item点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        this.mItemDragHelperCallback = itemDragHelperCallback;
    }


}
