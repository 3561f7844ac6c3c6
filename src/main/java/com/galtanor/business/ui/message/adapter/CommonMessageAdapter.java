package com.galtanor.business.ui.message.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.message.AppPushmsgs;

/**
 * 消息列表适配器：标题、内容、推送时间
 */
public class CommonMessageAdapter extends CommonRecycleViewAdapter<AppPushmsgs> {

    private OnItemClickListener mOnItemClickListener;

    public CommonMessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, AppPushmsgs appPushmsgs) {
        helper.setText(R.id.tv_title, appPushmsgs.title);
        helper.setText(R.id.tv_content, appPushmsgs.content);
        // pushtime 可能为空
        helper.setText(R.id.tv_time, appPushmsgs.pushtime == null ? "" : TimeDateUtils.longToTimeMin(appPushmsgs.pushtime));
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
