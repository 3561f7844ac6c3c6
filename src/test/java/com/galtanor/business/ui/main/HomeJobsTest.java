package com.galtanor.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.activitys.activity.ShopActivitySettingActivity;
import com.galtanor.business.ui.goods.activity.GoodsManageActivity;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.HomePageFragment;
import com.galtanor.business.ui.main.fragment.MineFragment;
import com.galtanor.business.ui.main.fragment.OrderManageFragment;
import com.galtanor.business.ui.main.fragment.ShopManageFragment;
import com.galtanor.business.ui.message.activity.MineMessageActivity;
import com.galtanor.business.ui.mine.activity.CheckUpdateActivity;
import com.galtanor.business.ui.mine.activity.CurrentAccountActivity;
import com.galtanor.business.ui.mine.activity.MineAccountActivity;
import com.galtanor.business.ui.mine.activity.ShopFeedBackActivity;
import com.galtanor.business.ui.mine.activity.SoundTimeSettingActivity;
import com.galtanor.business.ui.mine.activity.WalletCashActivity;
import com.galtanor.business.ui.order.activity.OrderCommentActivity;
import com.galtanor.business.ui.order.fragment.OrderHomeFragment;
import com.galtanor.business.ui.shop.activity.ShopDetailActivity;
import com.galtanor.business.ui.shop.activity.ShopPreviewActivity;
import com.galtanor.business.ui.webview.CommonWebViewActivity;
import com.galtanor.business.ui.webview.CommonWebViewWithoutHead;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * D1–D4, D6, D7: the home screen and its tabs, from the login screen, against the replacement backend.
 */
public class HomeJobsTest extends BackendTest {

    private HomeFragmentActivity home() throws Exception {
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phoneNum, "13800000000");
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeFragmentActivity.class);
    }

    /** The backend's answer (data) to an action, asked as the seeded merchant. */
    private JsonElement api(String action, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("token=seed-token-13800000000&userid=13800000000&shopid=4");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + action + ".action?" + q).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject().get("data");
        }
    }

    private int orderStatus(String ordernum) throws Exception {
        return api("orderdetail", "ordernum", ordernum).getAsJsonObject().get("statue").getAsInt();
    }

    private static Fragment shown(HomeFragmentActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                assertTrue("one tab at a time", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchAndBackReturnsThroughThem() throws Exception {
        HomeFragmentActivity home = home();
        assertTrue(shown(home) instanceof HomePageFragment);
        tap(home, R.id.rl_order);
        assertTrue(shown(home) instanceof OrderManageFragment);
        tap(home, R.id.rl_shop);
        tap(home, R.id.rl_shop);
        assertTrue(shown(home) instanceof ShopManageFragment);
        tap(home, R.id.rl_my);
        assertTrue(shown(home) instanceof MineFragment);

        back(home);
        assertTrue(shown(home) instanceof ShopManageFragment);
        back(home);
        assertTrue(shown(home) instanceof OrderManageFragment);
        back(home);
        assertTrue(shown(home) instanceof HomePageFragment);
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void dashboardShowsTodayAndUnreadCount() throws Exception {
        final HomeFragmentActivity home = home();
        waitFor(() -> visibleTexts(home).contains("小店"));
        assertTrue(visibleTexts(home).containsAll(java.util.Arrays.asList("营业中", "6", "206.50")));

        // 消息中心取回未读数后回到首页，铃铛上显示红点
        final View badge = home.findViewById(R.id.tv_message_new);
        assertEquals(View.GONE, badge.getVisibility());
        tap(home, R.id.iv_message);
        final MineMessageActivity messages = next(home, MineMessageActivity.class);
        waitFor(() -> messages.findViewById(R.id.tv_system_new).getVisibility() == View.VISIBLE);
        // 从消息中心返回：首页暂停后恢复
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void loggedOutTokenLeadsBackToLogin() throws Exception {
        final HomeFragmentActivity home = home();
        waitFor(() -> visibleTexts(home).contains("小店"));
        // 在别处重置密码，这次登录的 token 作废
        api("reqverifycode", "phone", "13800000000", "type", "3");
        api("findPassword", "userid", "13800000000", "password", "abc456",
                "verifycode", stubs.server.Backend.lastCode("13800000000"));
        tap(home, R.id.rl_order);
        tap(home, R.id.rl_home);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, LoginActivity.class);
        assertEquals(home.getString(R.string.error_token_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openAndCloseTheShop() throws Exception {
        final HomeFragmentActivity home = home();
        waitFor(() -> visibleTexts(home).contains("营业中"));
        tap(home, R.id.rl_shop_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
        waitFor(() -> visibleTexts(home).contains("已打烊"));
        assertEquals(1, api("shopHomePage").getAsJsonObject().get("newstatus").getAsInt());

        tap(home, R.id.rl_shop_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
        waitFor(() -> visibleTexts(home).contains("营业中"));
        assertEquals(0, api("shopHomePage").getAsJsonObject().get("newstatus").getAsInt());
    }
}
