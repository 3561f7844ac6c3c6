package com.galtanor.business.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.baseadapter.BaseListAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.BusinessTypeEntity;

import java.util.List;

/**
 * 宫格适配器（店铺类型、店铺管理、个人中心）：图标和标题
 */
public class TypeAdapter extends BaseListAdapter<BusinessTypeEntity> {

    public TypeAdapter(Context context, List<BusinessTypeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_business_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BusinessTypeEntity entity = getItem(position);
        holder.ivIcon.setImageResource(entity.imageId);
        holder.tvTitle.setText(entity.title);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
