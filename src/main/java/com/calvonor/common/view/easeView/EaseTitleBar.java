/*
 * Builds a title bar entirely in code: a left area with an image and a back label, a centered
 * single-line title, and a right area with an image and text, all text in white. Styled XML
 * attributes set the title, the left image and the right text and image. The left area shows
 * either the image or the label, never both, and the right area is hidden unless a right text or
 * image was given. After construction, callers can change the title, set click listeners on either
 * side area and change the right area's visibility.
 */
package com.calvonor.common.view.easeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.R;
import com.calvonor.common.commonutils.DensityUtil;

/**
 * 页面标题栏：左边返回区（图片，未设图片时显示“返回”），中间标题，右边文字或图片。
 * XML 属性（app 命名空间）：titleBarTitle、titleBarLeftImage、titleBarRightText、titleBarRightImage。
 * 右边区只在设了文字或图片时显示。未设 android:background 时底色为 colorPrimary。
 */
public class EaseTitleBar extends RelativeLayout {
    /**
     * Each view field is assigned once in init, during construction, and is not null afterwards.
     */
    protected LinearLayout leftLayout;
    protected ImageView leftImage;
    protected TextView leftText;
    protected LinearLayout rightLayout;
    protected ImageView rightImage;
    protected TextView rightText;
    protected TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int padding = DensityUtil.dip2px(12);
        // Only a minimum height is set, so layout parameters can make the bar taller.
        setMinimumHeight(DensityUtil.dip2px(48));
        // The View constructor has already applied any android:background from XML, so this check
        // sees it and the primary color is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(padding, 0, padding, 0);
        leftImage = new ImageView(context);
        leftText = newTextView(context, 15);
        leftText.setText("返回");
        leftLayout.addView(leftImage);
        leftLayout.addView(leftText);
        // The side areas span the full bar height, so their click listeners catch taps above and
        // below the icon or text.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        titleView = newTextView(context, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centered on the whole bar, independent of the widths of the side areas.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(padding, 0, padding, 0);
        rightImage = new ImageView(context);
        rightText = newTextView(context, 15);
        rightLayout.addView(rightImage);
        rightLayout.addView(rightText);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        // With the one-argument constructor attrs is null and every value read is absent: the
        // title stays empty, the left side shows the label and the right area is hidden.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
        String title = ta.getString(R.styleable.EaseTitleBar_titleBarTitle);
        titleView.setText(title);

        Drawable leftDrawable = ta.getDrawable(R.styleable.EaseTitleBar_titleBarLeftImage);
        // A left image replaces the back label; without one, the label stays and the empty image
        // view is hidden.
        if (leftDrawable != null) {
            leftImage.setImageDrawable(leftDrawable);
            leftText.setVisibility(GONE);
        } else {
            leftImage.setVisibility(GONE);
        }

        String right = ta.getString(R.styleable.EaseTitleBar_titleBarRightText);
        Drawable rightDrawable = ta.getDrawable(R.styleable.EaseTitleBar_titleBarRightImage);
        rightText.setText(right);
        // Only a missing value (null) hides the text, so any text the attribute returns counts as
        // set.
        rightText.setVisibility(right != null ? VISIBLE : GONE);
        if (rightDrawable != null) {
            rightImage.setImageDrawable(rightDrawable);
        } else {
            rightImage.setVisibility(GONE);
        }
        // With only a right image set, the text is gone, the image shows and the area is visible;
        // with neither set the whole area is gone, and its click listener cannot be reached until
        // setRightLayoutVisibility shows it.
        rightLayout.setVisibility(right != null || rightDrawable != null ? VISIBLE : GONE);
        // The TypedArray has to be recycled once all its values are read.
        ta.recycle();
    }

    private static TextView newTextView(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // The size is in sp, so it follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and overrides the choice made from the XML attributes.
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }
}
