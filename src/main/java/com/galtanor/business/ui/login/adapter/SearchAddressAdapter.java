package com.galtanor.business.ui.login.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.AddressEntity;

/**
 * 门店地址列表适配器：地址和详细地址；已保存的地址（checked）带勾选标记，搜索结果不带
 */
public class SearchAddressAdapter extends CommonRecycleViewAdapter<AddressEntity> {

    private OnItemClickListener mOnItemClickListener;
    private boolean isChecked;

    public SearchAddressAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, AddressEntity addressEntity) {
        helper.setText(R.id.tv_address, addressEntity.address);
        helper.setText(R.id.tv_address_detail, addressEntity.addressDetail);
        helper.setVisible(R.id.iv_check, isChecked);
        handleOnClick(helper);
    }

    private void handleOnClick(final ViewHolderHelper helper) {
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
