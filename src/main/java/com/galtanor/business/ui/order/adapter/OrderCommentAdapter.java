/*
 * Renders each customer review of an order as a list row: avatar, name, rating, time and text,
 * plus either the seller's reply or a reply button, a horizontal strip of photos and a wrapping
 * row of labels. Photo URLs and labels arrive as comma-separated strings that StringToList splits
 * before addPhoto and addLabel build one child view per entry. The constructor computes two
 * LayoutParams objects once from the screen width, and every photo and label view in every row
 * then shares those instances. Taps on the row's action texts go to an optional
 * OnItemClickListener along with the row's position.
 */
package com.galtanor.business.ui.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.calvonor.common.view.FlowLayout;
import com.galtanor.business.R;
import com.galtanor.business.model.order.OrderCommentsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价的adapter
 */
public class OrderCommentAdapter extends CommonRecycleViewAdapter<OrderCommentsInfo> {
    /**
     * Receives the accuse, reply and view taps; while it is null, handleOnClick attaches no
     * listeners at all.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Sizing for photo items (params) and label items (paramsLabel), built once in the constructor
     * and reused for every child view, so a change to either object affects all rows.
     */
    LinearLayout.LayoutParams params, paramsLabel;
    private Context mContext;
    /**
     * Screen width in pixels, stored by initPhotoLayoutParams and then read by initLabelParams.
     */
    private int screenWidth;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OrderCommentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.mContext = context;
        // initPhotoLayoutParams must run first because it stores screenWidth; with the two calls
        // swapped, initLabelParams would divide a width of 0 and get a negative label width.
        initPhotoLayoutParams();
        initLabelParams();
    }


    //设置数据
    @Override
    public void convert(ViewHolderHelper helper, OrderCommentsInfo orderCommentsInfo) {
        helper.setRoundImageUrl(mContext, R.id.civ_head, orderCommentsInfo.buyeruserimg);
        helper.setText(R.id.tv_user_name, orderCommentsInfo.buyerusername);
        helper.setRateBar(R.id.rating, orderCommentsInfo.buyervoterate);
        helper.setText(R.id.tv_time, TimeDateUtils.longToTimeMin(orderCommentsInfo.buyercommenttime));
        helper.setText(R.id.tv_comment, orderCommentsInfo.buyercomment);
        // The reply block and the reply button use the same test in opposite directions, so
        // exactly one of them is shown: a null or empty sellercomment shows tv_reply, and any
        // other text shows the reply block.
        helper.setVisible(R.id.rl_seller_comment,
                orderCommentsInfo.sellercomment != null && !"".equals(orderCommentsInfo.sellercomment));
        helper.setText(R.id.tv_seller_comment,
                orderCommentsInfo.sellercomment != null && !"".equals(orderCommentsInfo.sellercomment) ? orderCommentsInfo.sellercomment : "");
        helper.setVisible(R.id.tv_reply,
                orderCommentsInfo.sellercomment == null || "".equals(orderCommentsInfo.sellercomment));
        // The photo scroller depends only on img1 being non-null and non-empty; addPhoto below
        // hides or fills the inner row itself.
        helper.setVisible(R.id.hsv_photo,
                orderCommentsInfo.img1 != null && !"".equals(orderCommentsInfo.img1));

        // Both helpers clear and rebuild their containers on each bind, because recycled rows
        // would otherwise keep the children of the previous review.
        addPhoto((LinearLayout) helper.getView(R.id.ll_photo), orderCommentsInfo.img1);
        addLabel((FlowLayout) helper.getView(R.id.flow_layout), orderCommentsInfo.orderdishes);
        handleOnClick(helper);
    }

    /**
     * 标签
     *
     * @param flowLayout 存放的控件
     * @param labs       数据
     */
    private void addLabel(FlowLayout flowLayout, String labs) {
        // Blank input hides the layout without clearing it; because the layout is GONE, labels
        // left over from a recycled row stay invisible.
        if (!StringUtil.isBlank(labs)) {
            flowLayout.removeAllViews();
            flowLayout.setVisibility(View.VISIBLE);
            List<String> labList = StringToList(labs);
            for (int i = 0; labList != null && i < labList.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(labList.get(i));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.hint_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackgroundResource(R.drawable.shape_gray_width_12);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLayoutParams(paramsLabel);
                flowLayout.addView(textView);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 图片
     *
     * @param linear 存放的控件
     * @param img1   数据
     */
    private void addPhoto(LinearLayout linear, String img1) {
        // Follows the same pattern as addLabel: blank input hides the row, and otherwise each URL
        // inflates one item_photo view whose image is loaded by ImageLoaderUtils.
        if (!StringUtil.isBlank(img1)) {
            linear.removeAllViews();
            linear.setVisibility(View.VISIBLE);
            List<String> urlList = StringToList(img1);
            for (int i = 0; urlList != null && i < urlList.size(); i++) {
                // Because the view is inflated with a null parent, the layout's own root params
                // are dropped, and the shared square params set next decide its size.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_photo, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.photo_view);
                itemView.setLayoutParams(params);
                ImageLoaderUtils.display(mContext, imageView, urlList.get(i));
                linear.addView(itemView);
            }
        } else {
            linear.setVisibility(View.GONE);
        }
    }

    /**
     * string 转化list
     */
    private List<String> StringToList(String StringS) {
        // Splits on every comma with String.split, which drops trailing empty pieces but keeps
        // inner ones. For example, "a,b," gives [a, b], "a,,b" gives [a, "", b], "a" gives [a],
        // and blank input gives an empty list, never null.
        List<String> stringList = new ArrayList<>();
        if (!StringUtil.isBlank(StringS)) {
            if (StringS.contains(",")) {
                String[] urlSplit = StringS.split(",");
                for (int i = 0; urlSplit != null && i < urlSplit.length; i++) {
                    stringList.add(urlSplit[i]);
                }
            } else {
                stringList.add(StringS);
            }
        }
        return stringList;
    }

    /**
     * 图片显示的大小
     */
    private void initPhotoLayoutParams() {
        screenWidth = DensityUtil.getScreenWidth(mContext);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Six photos share the width left after 70dp. With a 1080 px screen and dip2px(70)
        // returning 210, each square is (1080 - 210) / 6 = 145 px, with a 10dp right margin
        // between photos.
        int paraWidth = (screenWidth - DensityUtil.dip2px(70)) / 6;
        params.width = paraWidth;
        params.height = paraWidth;
        params.setMargins(1, 1, DensityUtil.dip2px(10), 1);
    }

    /**
     * 标签显示的大小
     */
    private void initLabelParams() {
        // The width passed here is replaced on the next line. Four labels share the width left
        // after 64dp, so 1080 px with dip2px(64) returning 192 gives (1080 - 192) / 4 = 222 px
        // each, 30dp tall with an 8dp right gap.
        paramsLabel = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLabel.width = (screenWidth - DensityUtil.dip2px(64)) / 4;
        paramsLabel.height = DensityUtil.dip2px(30);
        paramsLabel.setMargins(0, 0, DensityUtil.dip2px(8), 0);
    }

    /**
     * Runs on every bind and replaces the listeners of the recycled row. Each listener reads
     * getLayoutPosition at tap time, so the reported position is where the row sits when it is
     * tapped, not where it was when bound.
     */
    private void handleOnClick(final ViewHolderHelper helper) {
        if (mOnItemClickListener != null) {

            helper.itemView.findViewById(R.id.tv_accuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemAccuseClick(v, helper.getLayoutPosition());
                }
            });
            helper.itemView.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemReplyClick(v, helper.getLayoutPosition());
                }
            });
            helper.itemView.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemViewClick(v, helper.getLayoutPosition());
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Callbacks for the three action texts in a review row; each gets the tapped view and the
     * row's layout position, which the caller uses to find the review in the adapter's data.
     */
    public interface OnItemClickListener {

        void onItemAccuseClick(View v, int position);

        void onItemReplyClick(View v, int position);

        void onItemViewClick(View v, int position);
    }
}
