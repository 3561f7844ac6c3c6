/*
 * Tests the orders tab, order details, the actions each order status allows, contacting the buyer
 * and order search, all against the seeded backend. Screens are reached through orders(), which
 * waits for the ongoing list, or through open(), which finds a single order by searching for its
 * number. Lists are read as the house numbers in their address rows, so orders are named by house
 * number in the assertions. After each action the test waits on both the backend status, fetched
 * over its HTTP interface through order()/status(), and the screen, because either one alone could
 * lag behind the other.
 */
package com.galtanor.business.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.OrderManageFragment;
import com.galtanor.business.ui.order.activity.OrderAssessActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;
import com.galtanor.business.ui.order.activity.OrderSearchActivity;
import com.galtanor.business.ui.order.fragment.OrderStatusFragment;
import com.hyphenate.chatuidemo.ui.ChatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 订单：订单标签页、订单详情与各项操作、联系买家、搜索订单。 */
public class OrderJobsTest extends BackendTest {

    // ---------------------------------------------------------------- 每项工作一个测试

    @Test
    public void ordersTabListsEachStatusAndRefreshesOnPull() throws Exception {
        HomeFragmentActivity home = orders();
        // Sorting compares strings, so "13号" comes before "4号" because '1' is lower than '4'.
        assertEquals(Arrays.asList("13号", "4号", "5号", "6号", "7号", "8号"), sorted(houseNumbers(tab(home, 1))));
        // Tab index i holds the fragment for order_status i + 1, so selecting index 1 loads the
        // list checked as status 2.
        showTab(home, 1);
        waitFor(() -> houseNumbers(tab(home, 2)).size() > 0);
        assertEquals(Arrays.asList("9号"), houseNumbers(tab(home, 2)));
        showTab(home, 2);
        waitFor(() -> houseNumbers(tab(home, 3)).size() > 0);
        assertEquals(Arrays.asList("10号", "11号"), sorted(houseNumbers(tab(home, 3))));

        // 买家申请了退款，下拉刷新后“进行中”里不再有这笔订单
        backend.hook("buyerRefund", "ordernum", "8202400000004", "reason", "不要了");
        showTab(home, 0);
        // onRefresh is called on the fragment directly, which stands for pulling the list down.
        tab(home, 1).onRefresh();
        // Six orders minus the one now under refund leaves five.
        waitFor(() -> houseNumbers(tab(home, 1)).size() == 5);
        assertEquals(Arrays.asList("13号", "5号", "6号", "7号", "8号"), sorted(houseNumbers(tab(home, 1))));
    }

    @Test
    public void orderDetailsShowTheOrderAndItsButtons() throws Exception {
        HomeFragmentActivity home = orders();
        row(tab(home, 1), "4号").performClick();
        OrderDetailsActivity detail = next(home, OrderDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_order_number).equals("8202400000004"));
        List<String> texts = visibleTexts(detail);
        // Each expected string must appear among the visible texts: the buyer's name, each item
        // with its quantity, the status text and the start-delivery button label.
        for (String s : new String[]{"王五", "汉堡", "×1", "可乐", "×2", detail.getString(R.string.order_details_status_waitexpress),
                detail.getString(R.string.order_start_deliver)}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        assertTrue(text(detail, R.id.tv_address).contains("北京市海淀区中关村大街4号"));
        // The shown price is the backend's sellprice with two decimals after a ¥ sign, so a price
        // of 25 shows as ¥25.00.
        assertEquals("￥" + order("8202400000004").get("sellprice").getAsBigDecimal().setScale(2), text(detail, R.id.tv_order_real_price));
        // An order waiting for delivery has only the second action button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_operate1).getVisibility());
    }

    @Test
    public void acceptAndRefuseANewOrder() throws Exception {
        HomeFragmentActivity home = login();
        OrderDetailsActivity detail = open(home, "8202400000002");
        // A new order shows reject on the first button and accept on the second.
        assertEquals(detail.getString(R.string.order_accept_reject), text(detail, R.id.tv_order_operate1));
        press(detail, R.id.tv_order_operate2);
        // Both the backend status 2 and the status text on screen are awaited, because the screen
        // updates only after the reply arrives.
        waitFor(() -> status("8202400000002") == 2 && text(detail, R.id.tv_order_status)
                .equals(detail.getString(R.string.order_details_status_waitexpress)));
        assertEquals(detail.getString(R.string.order_accept_success), dialogTitle());

        OrderDetailsActivity other = open(home, "8202400000003");
        press(other, R.id.tv_order_operate1);
        // Rejecting asks for confirmation; once confirmed, the order becomes 101 and its cancel
        // reason is the app's own reject-reason text.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status("8202400000003") == 101);
        assertEquals(other.getString(R.string.order_accept_rejectreason), order("8202400000003").get("cancelreason").getAsString());
        // A cancelled order changes its second button into delete.
        waitFor(() -> text(other, R.id.tv_order_operate2).equals(other.getString(R.string.order_delete)));
        assertEquals(other.getString(R.string.order_details_status_cancel), text(other, R.id.tv_order_status));
    }

    @Test
    public void startDeliveryFromTheOrdersTab() throws Exception {
        HomeFragmentActivity home = orders();
        // The row is looked up by house number, because the list order is not fixed.
        View row = row(tab(home, 1), "4号");
        assertEquals(home.getString(R.string.order_start_deliver), ((TextView) row.findViewById(R.id.tv_order_operate)).getText().toString());
        row.findViewById(R.id.tv_order_operate).performClick();
        waitFor(() -> status("8202400000004") == 3);
        // The row is looked up again on every poll, since the list rebinds after the update and
        // the old row view can go stale.
        waitFor(() -> ((TextView) row(tab(home, 1), "4号").findViewById(R.id.tv_order_status)).getText().toString()
                .equals(home.getString(R.string.order_details_status_expressing)));
        assertEquals(home.getString(R.string.order_start_deliver_success), dialogTitle());
    }

    @Test
    public void rateTheBuyerFromTheOrdersTab() throws Exception {
        HomeFragmentActivity home = orders();
        row(tab(home, 1), "8号").findViewById(R.id.tv_order_operate).performClick();
        OrderAssessActivity assess = next(home, OrderAssessActivity.class);
        // The orders tab passes status "4" to the assess screen for an order that is waiting for
        // comments.
        assertEquals("4", assess.getIntent().getStringExtra("orderstatus"));
        type(assess, R.id.et_comment, "准时收货，好买家");
        tap(assess, R.id.btn_next);
        waitFor(() -> (assess.getString(R.string.order_comment) + "成功").equals(dialogTitle()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The assess result is handed back to home by hand so the list refreshes that row.
        shadowOf(home).receiveResult(assess.getIntent(), shadowOf(assess).getResultCode(), shadowOf(assess).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.order_wait_user_comment),
                ((TextView) row(tab(home, 1), "8号").findViewById(R.id.tv_order_status)).getText().toString());
        JsonObject o = order("8202400000008");
        assertEquals(1, o.get("bsellerassessed").getAsInt());
        // The seller has commented but the buyer has not, so the status stays at 4.
        assertEquals(4, o.get("statue").getAsInt()); // 买家还没评价，订单仍待评价
    }

    @Test
    public void confirmDelivered() throws Exception {
        OrderDetailsActivity detail = open(login(), "8202400000005");
        press(detail, R.id.tv_order_operate2);
        // Confirming delivery sets whethercheck to 1 and leaves the status at 3, so the screen now
        // shows that the buyer still has to confirm.
        waitFor(() -> order("8202400000005").get("whethercheck").getAsInt() == 1);
        waitFor(() -> detail.findViewById(R.id.tv_order_operate2).getVisibility() == View.GONE);
        assertEquals(3, status("8202400000005"));
        assertEquals(detail.getString(R.string.order_wait_user_confirm_delivery), text(detail, R.id.tv_order_status));
        assertEquals(detail.getString(R.string.order_end_deliver_success), dialogTitle());
    }

    @Test
    public void agreeToAndRefuseARefund() throws Exception {
        HomeFragmentActivity home = login();
        OrderDetailsActivity detail = open(home, "8202400000012");
        // Agreeing to the refund sends the order to 102. The dialog title is the in-progress
        // refund text, while the status line shows it as refunded.
        press(detail, R.id.tv_order_operate2);
        waitFor(() -> status("8202400000012") == 102);
        waitFor(() -> text(detail, R.id.tv_order_status).equals(detail.getString(R.string.order_refund_ed)));
        assertEquals(detail.getString(R.string.order_refund_ing), dialogTitle());

        // A fresh buyer refund request is made through the hook, so the details screen has a
        // reason to show.
        backend.hook("buyerRefund", "ordernum", "8202400000004", "reason", "不想要了");
        OrderDetailsActivity other = open(home, "8202400000004");
        assertTrue(text(other, R.id.tv_refund_reason).endsWith("不想要了"));
        press(other, R.id.tv_order_operate1);
        // Refusing asks for confirmation. It sends the order to 205 and hides the second button.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status("8202400000004") == 205);
        waitFor(() -> text(other, R.id.tv_order_status).equals(other.getString(R.string.order_details_status_refuse)));
        assertEquals(View.GONE, other.findViewById(R.id.tv_order_operate2).getVisibility());
    }

    @Test
    public void deleteACancelledOrder() throws Exception {
        OrderDetailsActivity detail = open(login(), "8202400000010");
        press(detail, R.id.tv_order_operate2);
        waitFor(() -> detail.getString(R.string.order_delete_success).equals(dialogTitle()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        // Of the two cancelled orders only the other one is left in the status-3 list, so the
        // delete reached the backend.
        assertEquals("[8202400000011]", ordernums(api("ordersManage", "status", "3")));
    }

    @Test
    public void contactTheBuyer() throws Exception {
        OrderDetailsActivity detail = open(login(), "8202400000005");
        press(detail, R.id.ll_talk);
        ChatActivity chat = next(detail, ChatActivity.class);
        // The chat is opened with the buyer's id as the userid extra, and the buyer's name shows
        // on the chat screen.
        assertEquals("13900000000", chat.getIntent().getStringExtra("userid"));
        assertTrue(visibleTexts(chat).contains("李四"));
        press(detail, R.id.ll_call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Calling only opens the dialer with a tel: URI; nothing is dialed.
        assertEquals("tel:13900000000", dial.getDataString());
    }

    @Test
    public void searchOrdersKeepsTheHistory() throws Exception {
        HomeFragmentActivity home = orders();
        OrderSearchActivity search = searchScreen(home);
        submit(search, "王五");
        waitFor(() -> houseNumbers(search.findViewById(R.id.rcv_order_search)).size() > 0);
        // Searching for a buyer's name returns all six of that buyer's orders, in any order, so
        // the result is sorted first.
        assertEquals(Arrays.asList("10号", "12号", "3号", "4号", "6号", "8号"), sorted(houseNumbers(search.findViewById(R.id.rcv_order_search))));

        tap(home, R.id.rl_search);
        OrderSearchActivity again = next(home, OrderSearchActivity.class);
        // A second search screen shows the stored history after tapping tv_search, before anything
        // is typed.
        tap(again, R.id.tv_search);
        assertEquals(Arrays.asList("王五"), history(again));
    }

    // ---------------------------------------------------------------- 规则与出错的情形

    @Test
    public void searchThatMatchesNothingShowsItsHint() throws Exception {
        OrderSearchActivity search = searchScreen(orders());
        submit(search, "8202400000004");
        // The first search must find its order before the empty case, so that the empty case is
        // seen clearing a non-empty list.
        waitFor(() -> houseNumbers(search.findViewById(R.id.rcv_order_search)).size() == 1);
        submit(search, "不存在的词");
        waitFor(() -> search.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE);
        assertEquals(0, houseNumbers(search.findViewById(R.id.rcv_order_search)).size());
        // The empty search also raises a dialog. It is dismissed, and the search view must stay
        // open.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_view).getVisibility());
        // History lists the newest search first and keeps searches that found nothing.
        assertEquals(Arrays.asList("不存在的词", "8202400000004"), history(search));
        submit(search, "8202400000004");
        waitFor(() -> houseNumbers(search.findViewById(R.id.rcv_order_search)).size() == 1);
        // A search that finds results hides the empty hint again.
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty_hint).getVisibility());
    }

    @Test
    public void actionsFollowTheStatusTheServerHas() throws Exception {
        HomeFragmentActivity home = login();
        // 打开详情后买家申请了退款：接单被后端拒绝，屏幕给出原因
        OrderDetailsActivity detail = open(home, "8202400000002");
        // The status changes on the backend after the screen has loaded, so the screen still
        // offers accept.
        backend.hook("buyerRefund", "ordernum", "8202400000002", "reason", "点错了");
        press(detail, R.id.tv_order_operate2);
        // The backend refuses the stale accept, the app shows the reason as a toast, and the
        // status stays at the refund-requested 201.
        waitFor(() -> "订单状态已改变，请刷新".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(201, status("8202400000002"));
        // 已完成的订单没有按钮；待付款的也没有
        for (String num : new String[]{"8202400000009", "8202400000001"}) {
            OrderDetailsActivity d = open(home, num);
            assertEquals(View.GONE, d.findViewById(R.id.tv_order_operate1).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.tv_order_operate2).getVisibility());
        }
    }

    // ---------------------------------------------------------------- 步骤

    /** 登录后点开“订单”标签，等第一页（进行中）列出。 */
    private HomeFragmentActivity orders() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_order);
        // tab(home, 1) is null until the child fragment is attached, so it is checked before its
        // rows are read.
        waitFor(() -> tab(home, 1) != null && houseNumbers(tab(home, 1)).size() > 0);
        return home;
    }

    private OrderSearchActivity searchScreen(HomeFragmentActivity home) {
        tap(home, R.id.rl_search);
        OrderSearchActivity search = next(home, OrderSearchActivity.class);
        // Tapping tv_search brings up the search view that submit and history look inside.
        tap(search, R.id.tv_search);
        return search;
    }

    /** 在搜索框里输入并按“搜索”键。 */
    private static void submit(OrderSearchActivity search, String word) {
        // The first EditText found depth-first inside the search view is taken as the query box.
        EditText box = find(search.findViewById(R.id.search_view), EditText.class);
        box.setText(word);
        // Firing IME_ACTION_SEARCH does what the keyboard's search key does; the looper is then
        // idled so the listener's work has run.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> history(OrderSearchActivity search) {
        ListView list = find(search.findViewById(R.id.search_view), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf turns each adapter item into text, whatever its type.
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** 通过订单搜索找到这笔订单并点开它的详情。 */
    private OrderDetailsActivity open(HomeFragmentActivity home, String ordernum) throws Exception {
        // The orders tab is opened first so the search button can be tapped.
        tap(home, R.id.rl_order);
        OrderSearchActivity search = searchScreen(home);
        submit(search, ordernum);
        RecyclerView rv = search.findViewById(R.id.rcv_order_search);
        // The number must match exactly one order, so the clicked row is that order.
        waitFor(() -> houseNumbers(rv).size() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailsActivity detail = next(search, OrderDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_order_number).equals(ordernum));
        return detail;
    }

    /** 点订单页上方的第 index 个标签，并让界面走过几帧。 */
    private static void showTab(HomeFragmentActivity home, int index) {
        ((TabLayout) manage(home).getView().findViewById(R.id.tab_order)).getTabAt(index).select();
        // Idling for a second lets delayed work posted by the tab change run, such as the page
        // switch and the first load of the new list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Fragment manage(HomeFragmentActivity home) {
        // The first OrderManageFragment found is returned; null means the orders tab has not been
        // shown yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderManageFragment) {
                return f;
            }
        }
        return null;
    }

    private static OrderStatusFragment tab(HomeFragmentActivity home, int status) {
        for (Fragment c : manage(home).getChildFragmentManager().getFragments()) {
            // Status fragments are told apart by their order_status argument. A missing one gives
            // null, so callers wait on it.
            if (c instanceof OrderStatusFragment && c.getArguments().getInt("order_status") == status) {
                return (OrderStatusFragment) c;
            }
        }
        return null;
    }

    private static List<String> houseNumbers(Fragment f) {
        return houseNumbers(f.getView().findViewById(R.id.rcv_order));
    }

    /** 每行地址里的门牌号（“中关村大街N号”），从上到下。 */
    private static List<String> houseNumbers(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            String a = ((TextView) row.findViewById(R.id.tv_address)).getText().toString();
            // The text after "大街" is kept; an address ending in 中关村大街4号 gives "4号". If "大街" is
            // missing, indexOf gives -1 and the substring starts at index 1.
            out.add(a.substring(a.indexOf("大街") + 2));
        }
        return out;
    }

    /** 地址为“中关村大街”+street 的那一行。 */
    private static View row(Fragment f, String street) {
        RecyclerView rv = f.getView().findViewById(R.id.rcv_order);
        // Both lists come from rows(rv) in the same order, so an index in one names the same row
        // in the other. An unknown street gives -1 and get throws.
        return rows(rv).get(houseNumbers(rv).indexOf(street));
    }

    private static List<String> sorted(List<String> list) {
        // The list is sorted in place, and the same list is returned so the call can sit inside an
        // assertion.
        Collections.sort(list);
        return list;
    }

    private static List<View> rows(RecyclerView rv) {
        rv.measure(0, 0);
        // The tall layout lets every row be bound; otherwise findViewHolderForAdapterPosition
        // returns null for rows off screen.
        rv.layout(0, 0, 1000, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /** 点一个用户看得见的按钮。 */
    private static void press(Activity a, int id) {
        // The visibility check comes first, so an action the screen hides for the current status
        // fails the test instead of being clicked anyway.
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        tap(a, id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // The search is depth-first and checks v itself first. It returns the first match, or null
        // when nothing in the tree matches.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, or one without a title view, gives "" instead of throwing, so waitFor can
        // compare while the dialog is still on its way.
        TextView title = d == null ? null : (TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // The looper is idled so the work the click posts, such as dismissing or finishing, has
        // run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- 后端的状态（经它的 HTTP 接口）

    private JsonObject order(String ordernum) throws Exception {
        return api("orderdetail", "ordernum", ordernum).getAsJsonObject();
    }

    private int status(String ordernum) throws Exception {
        // The backend spells the status field "statue".
        return order(ordernum).get("statue").getAsInt();
    }

    private static String ordernums(JsonElement list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            // The numbers are kept in the order the backend lists them and joined by
            // List.toString, so one order gives "[8202400000011]".
            out.add(e.getAsJsonObject().get("ordernum").getAsString());
        }
        return out.toString();
    }
}
