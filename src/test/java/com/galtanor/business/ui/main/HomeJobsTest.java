/*
 * Exercises the home screen and its four tabs against the backend, starting from a fresh login for
 * each test. Tests drive the UI with taps, back presses and dialog buttons, then check both what
 * is on screen and what the backend reports through api(). The helper shown() finds the visible
 * tab, homeList() digs into the home tab's order lists, and rows(), ordernum(), rowView() and
 * confirm() act on those lists and their dialogs. Each order test reads row order numbers before
 * acting, because the backend's order status is later looked up by number.
 */
package com.galtanor.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calvonor.common.baseapp.AppManager;
import com.google.gson.JsonObject;

import org.junit.Test;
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
import com.galtanor.business.ui.mine.activity.CheckUpdateActivity;
import com.galtanor.business.ui.mine.activity.CurrentAccountActivity;
import com.galtanor.business.ui.mine.activity.MineAccountActivity;
import com.galtanor.business.ui.mine.activity.ShopFeedBackActivity;
import com.galtanor.business.ui.mine.activity.SoundTimeSettingActivity;
import com.galtanor.business.ui.mine.activity.WalletCashActivity;
import com.galtanor.business.ui.order.activity.OrderCommentActivity;
import com.galtanor.business.ui.order.adapter.OrderHomeAdapter;
import com.galtanor.business.ui.order.fragment.OrderHomeFragment;
import com.galtanor.business.ui.shop.activity.ShopDetailActivity;
import com.galtanor.business.ui.shop.activity.ShopPreviewActivity;
import com.galtanor.business.ui.webview.CommonWebViewActivity;
import com.galtanor.business.ui.webview.CommonWebViewWithoutHead;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The home screen and its tabs, from the login screen, against the replacement backend.
 */
public class HomeJobsTest extends BackendTest {

    /**
     * Asks the backend for the order's detail and returns its "statue" field. For example, a new
     * order reads 1, and it reads 2 after it is accepted from home.
     */
    private int orderStatus(String ordernum) throws Exception {
        return api("orderdetail", "ordernum", ordernum).getAsJsonObject().get("statue").getAsInt();
    }

    /**
     * Walks every fragment in the activity's manager and keeps the one placed in R.id.container
     * that is not hidden. The assertion fails if two such fragments are visible at once, and null
     * comes back if none is.
     */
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
        // Runs the work the back press posted to the main looper, so the next assertion sees the
        // switched tab or the finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchAndBackReturnsThroughThem() throws Exception {
        HomeFragmentActivity home = login();
        assertTrue(shown(home) instanceof HomePageFragment);
        tap(home, R.id.rl_order);
        assertTrue(shown(home) instanceof OrderManageFragment);
        tap(home, R.id.rl_shop);
        // The second tap on the same tab must not add a second entry to the back order: the back
        // presses below go Mine, Shop, Order, Home with no repeat of Shop.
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
        // On the home tab the first back press only shows the toast and leaves the activity
        // running; only the second press in a row finishes it.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void dashboardShowsTodayAndUnreadCount() throws Exception {
        final HomeFragmentActivity home = login();
        // The shop's name appears only once the dashboard's answer has arrived, so the texts below
        // are checked after real data is shown.
        waitFor(() -> visibleTexts(home).contains("小店"));
        // 今日单数和收入随钟点而变（种子订单是几分钟前下的，午夜后算作昨天）：与后端今天的答复比
        JsonObject today = api("shopHomePage").getAsJsonObject();
        // The income is rendered with exactly two decimals, so 12.5 must appear as "12.50";
        // setScale(2) without a rounding mode throws if the backend ever sends more than two
        // decimals.
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("营业中", today.get("todayordercount").getAsString(),
                today.get("todayincome").getAsBigDecimal().setScale(2).toPlainString())));

        // 后台有未读消息：登录后首页铃铛上就有红点
        final View badge = home.findViewById(R.id.tv_message_new);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // 首页销毁（如旋转屏幕）后离开应用的页面栈
        assertSame(home, AppManager.getAppManager().currentActivity());
        // Destroying the home activity by hand must take it off AppManager's stack, which the
        // check against currentActivity() then shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        assertNotSame(home, AppManager.getAppManager().currentActivity());
    }

    @Test
    public void loggedOutTokenLeadsBackToLogin() throws Exception {
        final HomeFragmentActivity home = login();
        waitFor(() -> visibleTexts(home).contains("小店"));
        // 在别处重置密码，这次登录的 token 作废
        api("reqverifycode", "phone", "13800000000", "type", "3");
        // The reset uses the code the stub backend recorded for the phone, so no SMS is involved.
        api("findPassword", "userid", "13800000000", "password", "abc456",
                "verifycode", stubs.server.Backend.lastCode("13800000000"));
        tap(home, R.id.rl_order);
        // Leaving the home tab and coming back makes the page ask the backend again, and that
        // request now carries the token the reset made invalid.
        tap(home, R.id.rl_home);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, LoginActivity.class);
        assertEquals(home.getString(R.string.error_token_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openAndCloseTheShop() throws Exception {
        final HomeFragmentActivity home = login();
        // 营业中 is the page's own placeholder: wait for the shop's name, which only the answer shows
        waitFor(() -> visibleTexts(home).contains("小店"));
        tap(home, R.id.rl_shop_status);
        // In the status dialog btn_3 closes the shop; the backend then reports newstatus 1, and
        // btn_1 below reopens it with newstatus 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
        waitFor(() -> visibleTexts(home).contains("已打烊"));
        assertEquals(1, api("shopHomePage").getAsJsonObject().get("newstatus").getAsInt());

        tap(home, R.id.rl_shop_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
        waitFor(() -> visibleTexts(home).contains("营业中"));
        assertEquals(0, api("shopHomePage").getAsJsonObject().get("newstatus").getAsInt());
    }

    /** The home page's list of new orders (1) or refund requests (2). */
    private static OrderHomeFragment homeList(HomeFragmentActivity home, int status) {
        // Valid only while the home tab is shown; otherwise the cast fails. Each child list is
        // told apart by its "order_status" argument, and an AssertionError is thrown if no list
        // has the requested value.
        HomePageFragment page = (HomePageFragment) shown(home);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("order_status") == status) {
                return (OrderHomeFragment) f;
            }
        }
        throw new AssertionError("no list " + status);
    }

    private static RecyclerView rows(OrderHomeFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rcv_order);
        // Without a measure and layout pass the RecyclerView attaches no children, and
        // findViewHolderForAdapterPosition would return null. The 1000 by 5000 box is tall enough
        // for every row these tests use.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    private static String ordernum(OrderHomeFragment list, int row) {
        // Reads the order number from the adapter's item, not from the row's text, so it works
        // even for rows that have not been drawn.
        return ((OrderHomeAdapter) rows(list).getAdapter()).get(row).ordernum;
    }

    private static View rowView(OrderHomeFragment list, int row, int id) {
        // The row must be laid out by rows() first; a position outside the laid-out area has no
        // holder, and this line then fails with a NullPointerException.
        return rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * Presses the positive button of the most recent dialog, which must be an AlertDialog such as
     * the refuse confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newOrdersAreAcceptedAndRefusedFromHome() throws Exception {
        HomeFragmentActivity home = login();
        final OrderHomeFragment list = homeList(home, 1);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        final String first = ordernum(list, 0);
        final String second = ordernum(list, 1);
        // The two seeded new orders may arrive in either order, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("8202400000002", "8202400000003")),
                new HashSet<>(Arrays.asList(first, second)));

        // Accepting needs no confirmation: the row leaves the list at once, and the remaining
        // order moves up to row 0.
        rowView(list, 0, R.id.tv_order_operate2).performClick();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals(2, orderStatus(first));
        assertEquals(second, ordernum(list, 0));

        // Refusing asks for confirmation first; after it the order's status is 101 and the list is
        // empty, so the empty hint is shown.
        rowView(list, 0, R.id.tv_order_operate1).performClick();
        confirm();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 0);
        assertEquals(101, orderStatus(second));
        assertTrue(visibleTexts(home).contains(home.getString(R.string.empty_hint_new_order)));
    }

    @Test
    public void refundsAreAgreedAndRefusedFromHome() throws Exception {
        // The hook makes a buyer ask for a refund on one more order before login, so the refund
        // list starts with two rows.
        backend.hook("buyerRefund", "ordernum", "8202400000004", "reason", "不想要了");
        HomeFragmentActivity home = login();
        ((ViewPager) home.findViewById(R.id.viewpager_order)).setCurrentItem(1);
        final OrderHomeFragment list = homeList(home, 2);
        waitFor(() -> list.getView() != null && rows(list).getAdapter().getItemCount() == 2);
        String agreed = ordernum(list, 0);
        String refused = ordernum(list, 1);

        // Agreeing keeps the row in the list but changes its type label and hides the agree
        // button; the backend status becomes 102.
        rowView(list, 0, R.id.tv_order_operate2).performClick();
        waitFor(() -> ((TextView) rowView(list, 0, R.id.tv_order_type)).getText().toString()
                .equals(list.getString(R.string.order_refund_ed)));
        assertEquals(102, orderStatus(agreed));
        assertEquals(View.GONE, rowView(list, 0, R.id.tv_order_operate2).getVisibility());

        // Refusing the other refund needs confirmation and sets status 205; that row also stays in
        // the list until it is refreshed.
        rowView(list, 1, R.id.tv_order_operate1).performClick();
        confirm();
        waitFor(() -> ((TextView) rowView(list, 1, R.id.tv_order_type)).getText().toString()
                .equals(list.getString(R.string.order_details_status_refuse)));
        assertEquals(205, orderStatus(refused));

        // 下拉刷新：处理过的退款单离开列表
        list.onRefresh();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 0
                && visibleTexts(home).contains(list.getString(R.string.empty_hint_refund_order)));
    }

    @Test
    public void shopManagementTabShowsBannerAndOpensItsEntries() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_shop);
        final ViewPager banner = home.findViewById(R.id.vp_ad);
        waitFor(() -> banner.getAdapter() != null);
        // The pager must hold one page per type-2 banner the backend returns.
        assertEquals(api("homepagebanners", "type", "2").getAsJsonArray().size(), banner.getAdapter().getCount());
        banner.measure(0, 0);
        // The banner pages have to be laid out before child 0 exists to be clicked.
        banner.layout(0, 0, 1000, 300);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonWebViewWithoutHead.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith("/files/seed-banner1.png"));

        GridView grid = home.findViewById(R.id.gv_shop_manage);
        Class<?>[] screens = {GoodsManageActivity.class, ShopActivitySettingActivity.class,
                OrderCommentActivity.class, MineAccountActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each cell view is freshly built by the adapter and passed with position and id both
            // set to i. The screens array gives the activity that cell i must start, in grid
            // order.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            next(home, (Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void mineTabShowsTheShopAndOpensEveryEntry() throws Exception {
        final HomeFragmentActivity home = login();
        tap(home, R.id.rl_my);
        // the name is first filled from the login's saved shop name; the logo only by the tab's answer
        final View header = shown(home).getView();
        // The shop name can show before the tab's own request returns, so the wait is on the logo
        // instead: it becomes a BitmapDrawable only once that answer has arrived.
        waitFor(() -> ((ImageView) header.findViewById(R.id.civ_shop)).getDrawable() instanceof BitmapDrawable);
        assertTrue(visibleTexts(home).contains("小店"));
        header.findViewById(R.id.rl_shop).performClick();
        next(home, ShopDetailActivity.class);

        GridView grid = home.findViewById(R.id.gv_shop_type);
        // Cells 2 and 4 both open CommonWebViewActivity; the other six each open their own screen.
        Class<?>[] screens = {ShopPreviewActivity.class, WalletCashActivity.class, CommonWebViewActivity.class,
                SoundTimeSettingActivity.class, CommonWebViewActivity.class, ShopFeedBackActivity.class,
                CheckUpdateActivity.class, CurrentAccountActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            next(home, (Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void ordersChangedElsewhereOrCancelledConfirmStayAsTheyAre() throws Exception {
        HomeFragmentActivity home = login();
        final OrderHomeFragment list = homeList(home, 1);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        String first = ordernum(list, 0);
        String second = ordernum(list, 1);

        // 买家在列表刷新前申请了退款：接单被拒，订单不动
        backend.hook("buyerRefund", "ordernum", first, "reason", "不想要了");
        rowView(list, 0, R.id.tv_order_operate2).performClick();
        waitFor(() -> "订单状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting is refused with the toast; the status stays at the 201 the refund set, and
        // both rows remain.
        assertEquals(201, orderStatus(first));
        assertEquals(2, rows(list).getAdapter().getItemCount());

        // 拒单时在确认框点取消：什么也不发生
        rowView(list, 1, R.id.tv_order_operate1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the cancel click posted, so the checks below would catch a refusal that
        // was sent late.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, orderStatus(second));
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }
}
