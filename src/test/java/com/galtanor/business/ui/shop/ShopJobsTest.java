package com.galtanor.business.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.MineFragment;
import com.galtanor.business.ui.shop.activity.ShopDetailActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** J1 the shop's details, J2 editing them, J3 the preview, J4 the licence screen. */
public class ShopJobsTest extends BackendTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The "mine" tab of a freshly logged-in home screen. */
    private static View mineTab(HomeFragmentActivity home) {
        tap(home, R.id.rl_my);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static ShopDetailActivity shopDetail() throws Exception {
        HomeFragmentActivity home = login();
        mineTab(home).findViewById(R.id.rl_shop).performClick();
        final ShopDetailActivity detail = next(home, ShopDetailActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_shop_name).equals("小店");
            }
        });
        return detail;
    }

    /** J1: the mine tab's header opens the shop's details from the backend. */
    @Test
    public void shopDetailsFromTheBackend() throws Exception {
        ShopDetailActivity detail = shopDetail();
        assertEquals("月销 3 单", text(detail, R.id.tv_month_sales));
        assertEquals("起送价：20.0元 ", text(detail, R.id.tv_shipping_cost));
        assertEquals("配送费：5.0元 ", text(detail, R.id.tv_shop_express));
        assertEquals("公告：欢迎光临", text(detail, R.id.tv_shop_notice));
        assertEquals("快餐", text(detail, R.id.tv_shop_tag));
        assertEquals("中关村大街1号", text(detail, R.id.tv_shop_address));
        assertEquals("13800000000", text(detail, R.id.tv_shop_phone));
        assertEquals("08:00-22:00", text(detail, R.id.tv_work_time));
        assertEquals(3, ((android.widget.ListView) detail.findViewById(R.id.list_activity)).getAdapter().getCount());
    }
}
