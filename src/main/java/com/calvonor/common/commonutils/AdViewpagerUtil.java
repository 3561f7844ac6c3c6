/*
 * The constructor draws one dot per URL, installs an adapter that makes an ImageView per page and
 * loads its image, keeps the selected dot in step with the current page, and starts the timer. The
 * timer is a Runnable on a main-thread Handler that advances one page and reposts itself, so it
 * keeps running until stopLoopViewPager removes it. Clicks on a page go to the listener set with
 * setOnAdItemClickListener, if there is one.
 */
package com.calvonor.common.commonutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 广告轮播：每个地址一页图片，下方圆点指示当前页，每 LOOP_DELAY 毫秒自动翻到下一页，最后一页之后回到第一页。
 * 创建后即开始轮播；页面暂停时 stopLoopViewPager，恢复时 startLoopViewPager。
 */
public class AdViewpagerUtil {
    private static final long LOOP_DELAY = 3000;
    private static final int DOT_SELECTED = Color.WHITE;
    private static final int DOT_NORMAL = Color.parseColor("#80999999");

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private String[] urls;
    private View[] dots;
    private OnAdItemClickListener onAdItemClickListener;
    /**
     * Bound to the main looper, so page changes run on the UI thread whichever thread created this
     * object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps around with modulo. For example, with 3 URLs, page 2 moves to page 0. With one
            // URL or none, nothing moves, but the Runnable still reposts itself.
            if (urls.length > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.length, true);
            }
            handler.postDelayed(this, LOOP_DELAY);
        }
    };

    public interface OnAdItemClickListener {
        /**
         * @param position 被点的页
         * @param url      这一页的图片地址
         */
        void onItemClick(View v, int position, String url);
    }

    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout dotsLayout, String[] urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.urls = urls;
        // Dots come first because the page listener added in initViewPager calls selectDot, which
        // reads the dots array.
        initDots();
        initViewPager();
        startLoopViewPager();
    }

    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    private void initDots() {
        dotsLayout.removeAllViews();
        dots = new View[urls.length];
        // Dot size and gap are in dp, converted with the system density. For example, 6 dp at
        // density 2.75 gives 17 px.
        int size = DensityUtil.dip2px(6);
        int margin = DensityUtil.dip2px(4);
        for (int i = 0; i < urls.length; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each dot owns its own GradientDrawable, so selectDot can recolour it through
            // getBackground.
            dot.setBackground(shape);
            dots[i] = dot;
            dotsLayout.addView(dot);
        }
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            ((GradientDrawable) dots[i].getBackground()).setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new ImageView is made for each page and the view itself serves as the page
                // key, which is why isViewFromObject compares with ==.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdItemClickListener != null) {
                            // position is the captured final parameter, so a click reports the
                            // page this view was made for.
                            onAdItemClickListener.onItemClick(v, position, urls[position]);
                        }
                    }
                });
                ImageLoaderUtils.display(context, imageView, urls[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 开始自动轮播（已在轮播时重新计时）
     */
    public void startLoopViewPager() {
        // Removing first keeps a single pending Runnable; without it, each extra start call would
        // add another loop and speed up the paging.
        handler.removeCallbacks(loopRunnable);
        handler.postDelayed(loopRunnable, LOOP_DELAY);
    }

    /**
     * 停止自动轮播
     */
    public void stopLoopViewPager() {
        handler.removeCallbacks(loopRunnable);
    }
}
