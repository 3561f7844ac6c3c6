/*
 * ListView adapter that shows each AppActivityInfo row as a type icon and its name. When cutprice
 * is set, the row also shows a "-￥" amount with two decimals. Rows are reused through a ViewHolder
 * kept in the view's tag.
 */
package com.galtanor.business.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.baseadapter.BaseListAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.util.ModelUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ActivityAdapter extends BaseListAdapter<AppActivityInfo> {

    public ActivityAdapter(Context context, List<AppActivityInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder in the tag, so only new rows are
        // inflated and looked up.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_activity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppActivityInfo entity = getItem(position);

        if (entity != null) {
            // entity.type must be a key of this map, because the Integer result is unboxed for
            // setImageResource.
            Map<Integer, Integer> map = ModelUtil.getActivityIcon();

            holder.ivActivity.setImageResource(map.get(entity.type));
            holder.tvActivity.setText(entity.activityname);
            if (entity.cutprice != null) {
                // The "0.00" pattern always gives two decimals: a cutprice of 5 shows "-￥5.00",
                // and 3.456 shows "-￥3.46".
                DecimalFormat df = new DecimalFormat("0.00");
                holder.tvCutPrice.setText("-￥" + df.format(entity.cutprice));
                holder.tvCutPrice.setVisibility(View.VISIBLE);
            } else {
                // Hiding the view explicitly matters, because a recycled row may still be visible
                // from a previous item that had a cut price.
                holder.tvCutPrice.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches the three child views so that findViewById runs once per inflated row.
     */
    static class ViewHolder {
        ImageView ivActivity;
        TextView tvActivity;
        TextView tvCutPrice;

        ViewHolder(View view) {
            ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
            tvActivity = (TextView) view.findViewById(R.id.tv_activity);
            tvCutPrice = (TextView) view.findViewById(R.id.tv_cut_price);
        }
    }
}
