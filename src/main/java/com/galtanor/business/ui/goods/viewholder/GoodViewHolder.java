/*
 * Binds one goods row of a RecyclerView list: create inflates the item layout, the constructor
 * caches its child views, and setData fills them from a WaresInfo and wires the row's click areas.
 * The shelf toggle, delete and select clicks first hand the row's WaresInfo to the presenter
 * through getWaresInfo and then call the matching presenter action, so the presenter holds this
 * row's model when the action runs. The edit click opens AddGoodsActivity directly, and the
 * isCheck field carries the row's selection from setData to the select click.
 */
package com.galtanor.business.ui.goods.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.activity.AddGoodsActivity;
import com.galtanor.business.ui.goods.presenter.GoodsManagePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView iv_good_url;
    private TextView tv_name_price;
    private TextView tv_good_stock;
    private ImageView iv_switch;
    private LinearLayout ll_switch;
    private SwitchButton sb_switch;
    private LinearLayout ll_delete;
    private LinearLayout ll_edit;
    private LinearLayout ll_check;
    private ImageView iv_check;
    private Context mContext;
    private List<String> wareidList;
    private GoodsManagePresenter mPresenter;
    private WaresInfo waresinfoModel;
    private int position;
    private boolean isCheck ;
    /**
     * Inflates with a null parent, so the row is created unattached and the RecyclerView adds it
     * to the list later.
     */
    public static GoodViewHolder create(Context context) {
        GoodViewHolder goodViewHolder = new GoodViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_good_details, null), context);
        return goodViewHolder;
    }

    public GoodViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.mContext = context;
        wareidList = new ArrayList<>();
        initView();
    }

    private void initView() {
        ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
        iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        iv_good_url = (ImageView) itemView.findViewById(R.id.iv_good_url);
        tv_name_price = (TextView) itemView.findViewById(R.id.tv_name_price);
        tv_good_stock = (TextView) itemView.findViewById(R.id.tv_good_stock);
        ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
        ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
        sb_switch = (SwitchButton) itemView.findViewById(R.id.sb_switch);
        iv_switch = (ImageView) itemView.findViewById(R.id.iv_switch);
        ll_switch = (LinearLayout) itemView.findViewById(R.id.ll_switch);
    }

    /**
     * Either argument being null skips the whole bind, leaving whatever an earlier bind put on
     * this recycled row. Listeners are set anew on each call, replacing the previous ones, and
     * they capture the final parameters.
     */
    public void setData(final GoodsManagePresenter mPresenter, final WaresInfo waresinfoModel, final int position) {
        if (mPresenter == null ||waresinfoModel == null){
            return;
        }
        this.mPresenter = mPresenter;
        this.waresinfoModel = waresinfoModel;
        this.position = position;

        // Seeds the selection state from the model; the select click flips this copy, and
        // goodSelect itself is not written here.
        isCheck = waresinfoModel.goodSelect;
        if (waresinfoModel.goodSelect) {
            iv_check.setBackgroundResource(R.mipmap.icon_selected);
        } else {
            iv_check.setBackgroundResource(R.mipmap.icon_uncheck);
        }

        ImageLoaderUtils.display(mContext,iv_good_url,waresinfoModel.photo1);
        tv_name_price.setText(Html.fromHtml("<font size=16 color=#333333 b>" + waresinfoModel.name + "</font> <br><font size=14 color=#ff6750>￥" + waresinfoModel.price + "</font>"));
        tv_good_stock.setText("库存: " + waresinfoModel.inventory);

        //初始化开关
        if (waresinfoModel.status == 1) {
            // Only status 1 shows the on-shelf icon; any other value shows the off-shelf one.
            iv_switch.setBackgroundResource(R.mipmap.icon_ware_up);
        } else
            iv_switch.setBackgroundResource(R.mipmap.icon_ware_down);
        ll_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.getWaresInfo(waresinfoModel);
                    // Requests the opposite status as a string: status 0 sends "1" and every other
                    // status sends "0", so a ware at 1 is asked to go to 0. The ware id becomes a
                    // string by concatenation.
                    mPresenter.upOrDown((waresinfoModel.status == 0 ? "1" : "0"), waresinfoModel.wareid + "");
                }
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.getWaresInfo(waresinfoModel);
                    mPresenter.deleteWaresAlert(waresinfoModel.wareid + "");
                }
            }
        });

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing passes the ware id under "wareid" and does not involve the presenter.
                Intent wareIntent = new Intent(mContext,AddGoodsActivity.class);
                wareIntent.putExtra("wareid",waresinfoModel.wareid+"");
                mContext.startActivity(wareIntent);
            }
        });

        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state before notifying so the presenter gets the new value; a row
                // bound with goodSelect false sends true on its first tap and false on the next,
                // and the icon follows the same value.
                isCheck = !isCheck;
                if (mPresenter != null) {
                    mPresenter.getWaresInfo(waresinfoModel);
                    mPresenter.updateWaresInfoSelect(isCheck);
                }
                if (isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.icon_selected);
                } else
                    iv_check.setBackgroundResource(R.mipmap.icon_uncheck);
            }
        });
    }
}
