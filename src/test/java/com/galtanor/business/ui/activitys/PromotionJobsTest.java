/*
 * Drives the shop's promotion screens as a user would. Each test logs in, opens shop management
 * and then activity settings, and creates, edits or deletes one promotion. The backend's own
 * record is then read back through api(). The helpers at the bottom share one pattern: tap a row,
 * check that next() started the expected sub-screen, fill it, then pass its result back with
 * back(). Dialogs are answered through answer(), and lists are given a fixed size by laidOut() so
 * their rows exist. Goods rows 0, 1, 2 come back as ware ids 27, 29, 30.
 */
package com.galtanor.business.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.activitys.activity.DetailBuyPresentActivity;
import com.galtanor.business.ui.activitys.activity.DetailDeliveryCutActivity;
import com.galtanor.business.ui.activitys.activity.DetailDiscountActivity;
import com.galtanor.business.ui.activitys.activity.DetailFullCutActivity;
import com.galtanor.business.ui.activitys.activity.DetailFullPresentActivity;
import com.galtanor.business.ui.activitys.activity.DetailRushBuyActivity;
import com.galtanor.business.ui.activitys.activity.DetailSecKillActivity;
import com.galtanor.business.ui.activitys.activity.NewDiscountActivity;
import com.galtanor.business.ui.activitys.activity.NewFullPresentActivity;
import com.galtanor.business.ui.activitys.activity.NewPresentActivity;
import com.galtanor.business.ui.activitys.activity.NewReduceActivity;
import com.galtanor.business.ui.activitys.activity.NewReduceDeliveryActivity;
import com.galtanor.business.ui.activitys.activity.NewRushActivity;
import com.galtanor.business.ui.activitys.activity.NewSecKillActivity;
import com.galtanor.business.ui.activitys.activity.SelectActivityGoodActivity;
import com.galtanor.business.ui.activitys.activity.SetActivityGoodMoneyAndCountActivity;
import com.galtanor.business.ui.activitys.activity.ShopActivitySettingActivity;
import com.galtanor.business.ui.activitys.fragment.MineActiveFragment;
import com.galtanor.business.ui.activitys.fragment.NewActivityFragment;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.ShopManageFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 促销活动：从登录页进入“店铺管理 → 活动设置”，新建、查看修改、删除活动，核对后端记下的内容。 */
public class PromotionJobsTest extends BackendTest {

    // ---------------------------------------------------------------- 列表与新建

    @Test
    public void listsTheShopsPromotions() throws Exception {
        // The "my promotions" list is filled from the backend, which starts with three seeded
        // promotions.
        ShopActivitySettingActivity settings = settings();
        RecyclerView rv = list(settings, MineActiveFragment.class);
        // Rows arrive after the list request answers, so the test waits for the count rather than
        // reading at once.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        List<String> texts = visibleTexts(settings);
        assertTrue(texts.toString(), texts.contains("满50元减5元") && texts.contains("满30元减3元配送费"));
    }

    @Test
    public void newSpendAndSave() throws Exception {
        // Row 0 of the "create" list opens the spend-and-save screen.
        NewReduceActivity a = create(0, NewReduceActivity.class);
        type(a, R.id.et_reduce_full_price, "100");
        type(a, R.id.et_reduce_sub_price, "20");
        tap(a, R.id.btn_next);
        // answer(null) waits for the dialog, clicks OK and returns its first text. Here that text
        // must be the success message.
        assertEquals(a.getString(R.string.add_activity_reduce_success), answer(null));
        assertTrue(a.isFinishing());
        JsonObject p = newest();
        // Type 1 is what the backend records for spend-and-save. The name is built from the two
        // amounts.
        assertEquals(1, p.get("type").getAsInt());
        assertEquals("满100元减20元", p.get("activityname").getAsString());
        assertEquals(100.0, p.get("conditionprice").getAsDouble(), 0);
        assertEquals(20.0, p.get("discount").getAsDouble(), 0);
        // No end time was chosen, so the recorded end falls in the year 2100.
        assertTrue(p.get("endtime").getAsString().startsWith("2100"));
    }

    @Test
    public void spendAndSaveChecksItsInput() throws Exception {
        // Each refused input is checked in turn. The second amount is missing, then it is "." (not
        // a number), then it is 120 (above 100). After that the amount is valid but custom time is
        // chosen with no end time.
        NewReduceActivity a = create(0, NewReduceActivity.class);
        String hint = a.getString(R.string.activity_reduce_input_error_hint);
        type(a, R.id.et_reduce_full_price, "100");
        tap(a, R.id.btn_next);
        assertEquals(hint, answer(null));
        type(a, R.id.et_reduce_sub_price, ".");
        tap(a, R.id.btn_next);
        assertEquals(hint, answer(null));
        type(a, R.id.et_reduce_sub_price, "120");
        tap(a, R.id.btn_next);
        assertEquals(hint, answer(null));
        type(a, R.id.et_reduce_sub_price, "10");
        tap(a, R.id.rb_custom_time);
        tap(a, R.id.btn_next);
        assertEquals("请设置活动结束时间", answer(null));
        // Four refused submits must leave the backend with its three seeded promotions.
        assertEquals(3, api("myActivity").getAsJsonArray().size());
        // Once an end time is chosen, the same submit goes through and the saved end starts with
        // the chosen date.
        String end = pickEnd(a);
        tap(a, R.id.btn_next);
        answer(null);
        assertTrue(newest().get("endtime").getAsString().startsWith(end));
    }

    @Test
    public void newDeliveryFeeCut() throws Exception {
        // Row 1 opens the delivery-fee cut.
        NewReduceDeliveryActivity a = create(1, NewReduceDeliveryActivity.class);
        // 店铺信息的回答只填 deliveryPrice（页面上不显示）：等它填好再输入
        Field deliveryPrice = NewReduceDeliveryActivity.class.getDeclaredField("deliveryPrice");
        // The setAccessible call lets the test read the field whatever its declared access.
        deliveryPrice.setAccessible(true);
        // Until the shop answer arrives the fee is not 5.0, and a check made earlier would not be
        // against the shop's fee.
        waitFor(() -> deliveryPrice.getDouble(a) == 5.0);
        type(a, R.id.et_reduce_full_price, "20");
        type(a, R.id.et_reduce_sub_price, "6");
        tap(a, R.id.btn_next);
        // 店铺配送费是 5 元
        assertEquals(a.getString(R.string.activity_reduce_input_delivery_error), answer(null));
        type(a, R.id.et_reduce_sub_price, "3");
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_reduce_delivery_success), answer(null));
        JsonObject p = newest();
        // Type 7 marks a delivery-fee cut. The name ends in delivery fee instead of a price cut.
        assertEquals(7, p.get("type").getAsInt());
        assertEquals("满20元减3元配送费", p.get("activityname").getAsString());
        assertEquals(3.0, p.get("discount").getAsDouble(), 0);
    }

    @Test
    public void newRushBuyWithSelectedGoodsAndPrices() throws Exception {
        NewRushActivity a = create(2, NewRushActivity.class);
        // Opening the price screen before any goods are chosen only shows an alert.
        tap(a, R.id.ll_choose_mp_result);
        assertEquals(a.getString(R.string.activity_good_select_alert), answer(null));
        // Rows 1 and 2 of the goods list give ware ids 29 and 30.
        pickGoods(a, R.id.ll_choose_result, 1, 2);
        pickEnd(a);
        // Goods without prices are refused even with an end time set.
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.activity_good_select_set_alert), answer(null));
        // Ware 29 gets price 15 and limit 2. Ware 30 gets price 8, and its empty limit is left
        // untyped.
        setPrices(a, R.id.ll_choose_mp_result, "15", "2", "8", "");
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_rush_success), answer(null));
        JsonObject p = newest();
        assertEquals(6, p.get("type").getAsInt());
        // The untyped limit is recorded as 0, which gives "30:8:0".
        assertEquals("[29:15:2, 30:8:0]", wares(p));
    }

    @Test
    public void newSeckill() throws Exception {
        // The seckill screen takes goods and prices first; only then does the missing end time
        // stop the submit.
        NewSecKillActivity a = create(3, NewSecKillActivity.class);
        pickGoods(a, R.id.ll_choose_result, 0);
        setPrices(a, R.id.ll_choose_mp_result, "3", "1");
        tap(a, R.id.btn_next);
        assertEquals("请设置活动结束时间", answer(null));
        pickEnd(a);
        tap(a, R.id.btn_next);
        answer(null);
        JsonObject p = newest();
        assertEquals(5, p.get("type").getAsInt());
        // Seckill promotions get a fixed name rather than one built from the input.
        assertEquals("秒杀活动", p.get("activityname").getAsString());
        assertEquals("[27:3:1]", wares(p));
    }

    @Test
    public void newSpendAndGetAGift() throws Exception {
        NewFullPresentActivity a = create(4, NewFullPresentActivity.class);
        // The gift is checked first, before the spending condition.
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.activity_good_present_alert), answer(null));
        pickGift(a, R.id.ll_present_result, 0);
        tap(a, R.id.btn_next);
        // With a gift but no amount, the input error from spend-and-save is shown.
        assertEquals(a.getString(R.string.activity_reduce_input_error_hint), answer(null));
        tap(a, R.id.ll_buy_result);
        // The amount dialog confirmed with 30.
        answer("30");
        // 再打开填 40 却按返回：提交的仍是确认过、页面上显示的 30
        tap(a, R.id.ll_buy_result);
        // The same dialog again, this time cancelled after typing 40.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        List<View> views = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof EditText) {
                ((EditText) v).setText("40");
            }
        }
        // Cancelling must not touch the amount shown on the page, and the submit uses that shown
        // amount.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("30", text(a, R.id.tv_buy_result));
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_full_present_success), answer(null));
        JsonObject p = newest();
        assertEquals(3, p.get("type").getAsInt());
        // Condition 30 and gift 27 are saved with type 3.
        assertEquals(30.0, p.get("conditionprice").getAsDouble(), 0);
        assertEquals("[27 gift]", gifts(p));
    }

    @Test
    public void newBuyAndGetAGift() throws Exception {
        // Row 0 is chosen as the gift first. The buy goods are still missing, so the submit is
        // refused.
        NewPresentActivity a = create(5, NewPresentActivity.class);
        pickGoods(a, R.id.ll_present_result, 0);
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.activity_good_select_alert), answer(null));
        pickGoods(a, R.id.ll_buy_result, 1);
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_present_success), answer(null));
        JsonObject p = newest();
        assertEquals(4, p.get("type").getAsInt());
        // The bought ware 29 comes first and the gift 27 after it, which matches the order gifts()
        // reads back.
        assertEquals("[29, 27 gift]", gifts(p));
    }

    @Test
    public void newDiscount() throws Exception {
        // Two goods chosen but no ratio yet: the discount alert blocks the submit.
        NewDiscountActivity a = create(6, NewDiscountActivity.class);
        pickGoods(a, R.id.ll_choose_result, 0, 1);
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.activity_good_discount_alert), answer(null));
        tap(a, R.id.ll_ratio);
        // The ratio dialog confirmed with 8.5.
        answer("8.5");
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_discount_success), answer(null));
        JsonObject p = newest();
        assertEquals(2, p.get("type").getAsInt());
        // The name is built from the ratio. Type 2 is recorded, with ware ids 27 and 29 from rows
        // 0 and 1.
        assertEquals("全场8.5折起", p.get("activityname").getAsString());
        assertEquals(8.5, p.get("discountproportion").getAsDouble(), 0);
        assertEquals("[27, 29]", gifts(p));
    }

    @Test
    public void goodsPriceAboveTheOriginalIsRefused() throws Exception {
        // The price screen is opened directly here, so its own checks can be watched before it
        // returns.
        NewSecKillActivity a = create(3, NewSecKillActivity.class);
        pickGoods(a, R.id.ll_choose_result, 1);
        tap(a, R.id.ll_choose_mp_result);
        SetActivityGoodMoneyAndCountActivity s = next(a, SetActivityGoodMoneyAndCountActivity.class);
        // The price list must be laid out before row 0 has a view to type into.
        RecyclerView rv = laidOut(s.findViewById(R.id.rcv_set_money_count));
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_price)).setText("19");
        // The warning toast appears while typing 19, before any submit. A price of 18 is accepted,
        // so ware 29's original price is between them.
        assertEquals("商品活动价格不能超过原价！", ShadowToast.getTextOfLatestToast());
        // The refused price also blocks "next": an alert is shown and the screen stays open.
        tap(s, R.id.btn_next);
        assertEquals(s.getString(R.string.activity_good_select_set_alert), answer(null));
        assertFalse(s.isFinishing());
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_price)).setText("18");
        tap(s, R.id.btn_next);
        // With 18 the screen finishes and would return its result.
        assertTrue(s.isFinishing());
    }

    // ---------------------------------------------------------------- 查看、修改、删除

    @Test
    public void editSpendAndSave() throws Exception {
        // Promotion 7 is one of the three seeded ones, a spend-and-save.
        DetailFullCutActivity d = detail(7, DetailFullCutActivity.class);
        // The stored amount is shown with one decimal, as "50.0" rather than "50".
        assertEquals("50.0", text(d, R.id.et_reduce_full_price));
        type(d, R.id.et_reduce_full_price, "60");
        type(d, R.id.et_reduce_sub_price, "6");
        // saved() taps save, waits for the screen to close and checks the success toast.
        saved(d);
        JsonObject p = promotion(7);
        assertEquals(1, p.get("type").getAsInt());
        // The backend rebuilds the name from the new amounts: 60 and 6.
        assertEquals("满60元减6元", p.get("activityname").getAsString());
    }

    @Test
    public void editDeliveryFeeCut() throws Exception {
        // Promotion 9 is the seeded delivery-fee cut with a threshold of 30.
        DetailDeliveryCutActivity d = detail(9, DetailDeliveryCutActivity.class);
        assertEquals("30.0", text(d, R.id.et_reduce_full_price));
        type(d, R.id.et_reduce_sub_price, "4");
        saved(d);
        JsonObject p = promotion(9);
        assertEquals(7, p.get("type").getAsInt());
        // Only the cut changes, to 4. The type stays 7.
        assertEquals(4.0, p.get("discount").getAsDouble(), 0);
    }

    @Test
    public void editDiscount() throws Exception {
        // Promotion 8 is the seeded discount with ratio 8.0 on ware 29.
        DetailDiscountActivity d = detail(8, DetailDiscountActivity.class);
        assertEquals("8.0", text(d, R.id.tv_ratio));
        tap(d, R.id.tv_ratio);
        answer("7.5");
        saved(d);
        JsonObject p = promotion(8);
        assertEquals(2, p.get("type").getAsInt());
        assertEquals(7.5, p.get("discountproportion").getAsDouble(), 0);
        // Changing only the ratio keeps the goods list as it was.
        assertEquals("[29]", gifts(p));
    }

    @Test
    public void editSpendAndGetAGift() throws Exception {
        // Seeds a spend-and-get-a-gift with a condition of 30 and gift 27, and returns its new id.
        int id = seed(3, "conditionprice", "30", "zhekouwares", "[{\"wareid\":27,\"activitytype\":1,\"limitation\":0}]");
        DetailFullPresentActivity d = detail(id, DetailFullPresentActivity.class);
        // A seeded condition is shown as "30", unlike the "50.0" of the list-seeded promotion.
        assertEquals("30", text(d, R.id.tv_buy_result));
        tap(d, R.id.ll_buy_result);
        answer("40");
        // The new condition of 40 is saved, and gift 27 is kept.
        saved(d);
        JsonObject p = promotion(id);
        assertEquals(3, p.get("type").getAsInt());
        assertEquals(40.0, p.get("conditionprice").getAsDouble(), 0);
        assertEquals("[27 gift]", gifts(p));
    }

    @Test
    public void editBuyAndGetAGift() throws Exception {
        // Seeds buy 29 with gift 27.
        int id = seed(4, "zhekouwares", "[{\"wareid\":29,\"activitytype\":0},{\"wareid\":27,\"activitytype\":1}]");
        DetailBuyPresentActivity d = detail(id, DetailBuyPresentActivity.class);
        // Row 2 adds ware 30 to the bought goods. Bought goods come before the gift in the saved
        // list.
        pickGoods(d, R.id.rl_goods_amount, 2);
        saved(d);
        JsonObject p = promotion(id);
        assertEquals(4, p.get("type").getAsInt());
        assertEquals("[29, 30, 27 gift]", gifts(p));
    }

    @Test
    public void editBuyAndGetAGiftKeepsEveryGift() throws Exception {
        // Two gifts, 27 and 30. Saving with no changes must keep both.
        int id = seed(4, "zhekouwares", "[{\"wareid\":29,\"activitytype\":0},{\"wareid\":27,\"activitytype\":1},{\"wareid\":30,\"activitytype\":1}]");
        saved(detail(id, DetailBuyPresentActivity.class));
        assertEquals("[29, 27 gift, 30 gift]", gifts(promotion(id)));
    }

    @Test
    public void editSeckillPrices() throws Exception {
        // A seckill with ware 29 at price 15 and limit 1.
        int id = seed(5, "zhekouwares", "[{\"wareid\":29,\"activitytype\":0,\"limitation\":1,\"discount\":\"15\"}]");
        DetailSecKillActivity d = detail(id, DetailSecKillActivity.class);
        // The first row gets price 12 and limit 3 through the detail page's own price row.
        setPrices(d, R.id.tv_choose_mp_result, "12", "3");
        saved(d);
        JsonObject p = promotion(id);
        assertEquals(5, p.get("type").getAsInt());
        // The saved entry reflects the new values: "29:12:3".
        assertEquals("[29:12:3]", wares(p));
    }

    @Test
    public void editRushBuyPeriod() throws Exception {
        int id = seed(6, "zhekouwares", "[{\"wareid\":30,\"activitytype\":0,\"limitation\":2,\"discount\":\"7\"}]");
        DetailRushBuyActivity d = detail(id, DetailRushBuyActivity.class);
        // Choosing custom time without an end date stops the save. The detail page uses its own
        // wording for this.
        tap(d, R.id.rb_custom_time);
        tap(d, R.id.btn_next);
        assertEquals("请选择活动结束时间", answer(null));
        String end = pickEnd(d);
        // After choosing an end time the save goes through. The goods and their prices stay
        // unchanged.
        saved(d);
        JsonObject p = promotion(id);
        assertEquals(6, p.get("type").getAsInt());
        assertTrue(p.get("endtime").getAsString().startsWith(end));
        assertEquals("[30:7:2]", wares(p));
    }

    @Test
    public void deletePromotion() throws Exception {
        DetailFullCutActivity d = detail(7, DetailFullCutActivity.class);
        // Delete only works if the title bar shows "删除".
        titleRight(d, "删除");
        // The confirmation dialog is accepted.
        answer(null);
        waitFor(d::isFinishing);
        assertEquals("删除活动成功", ShadowToast.getTextOfLatestToast());
        // api() returns errMsg for a failed call. Quotes are removed because a JSON string's
        // toString includes them.
        assertEquals("活动不存在", api("myActivityDetails", "activityid", "7").toString().replace("\"", ""));
        // One of the three seeded promotions is gone.
        assertEquals(2, api("myActivity").getAsJsonArray().size());
    }

    // ---------------------------------------------------------------- 导航

    private ShopActivitySettingActivity settings() throws Exception {
        // Every test starts from a fresh login and the home screen.
        HomeFragmentActivity home = login();
        // The shop tab must be tapped first, so its management fragment exists.
        tap(home, R.id.rl_shop);
        GridView grid = fragment(home, ShopManageFragment.class).getView().findViewById(R.id.gv_shop_manage);
        // Grid item 1 is the activity settings entry. No child view is passed, only the position
        // and id.
        grid.performItemClick(null, 1, 1);
        return next(home, ShopActivitySettingActivity.class);
    }

    /** 从“创建活动”页的第 position 行进入新建页面。 */
    private <T extends Activity> T create(int position, Class<T> cls) throws Exception {
        // The "create" tab's list is found by the same list id as "my promotions".
        ShopActivitySettingActivity settings = settings();
        RecyclerView rv = list(settings, NewActivityFragment.class);
        // Position is the row in the list of promotion kinds; each row opens a different
        // new-promotion screen.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(settings, cls);
    }

    /** 在“我的活动”列表里点开编号为 id 的活动，等它的内容从后端填好。 */
    private <T extends Activity> T detail(int id, Class<T> cls) throws Exception {
        // The row position is found from the backend's order, which the list shows unchanged. An
        // id not in the list makes get() throw once the end is passed.
        JsonArray all = api("myActivity").getAsJsonArray();
        int position = 0;
        while (all.get(position).getAsJsonObject().get("activityid").getAsInt() != id) {
            position++;
        }
        ShopActivitySettingActivity settings = settings();
        RecyclerView rv = list(settings, MineActiveFragment.class);
        // The lookup must match the screen list size, or the position could point at a different
        // row.
        waitFor(() -> rv.getAdapter().getItemCount() == all.size());
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
        T d = next(settings, cls);
        // The creation time label only shows once the details have arrived, so fields read after
        // this are filled.
        waitFor(() -> visibleTexts(d).stream().anyMatch(t -> t.matches("活动创建时间：\\d.*")));
        return d;
    }

    /** 点 row 进入选商品页，勾选第 positions 行的商品（在架的可乐、汉堡、薯条），点标题右侧带回。 */
    private static void pickGoods(Activity from, int row, int... positions) throws Exception {
        // Tapping the row opens the goods picker, which loads its goods from the backend.
        tap(from, row);
        SelectActivityGoodActivity s = next(from, SelectActivityGoodActivity.class);
        RecyclerView rv = s.findViewById(R.id.rcv_select_good);
        // Three goods are on sale in the seeded shop.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        for (int p : positions) {
            // Each row is laid out again before its click, so its view holder exists.
            laidOut(rv).findViewHolderForAdapterPosition(p).itemView.performClick();
        }
        // The title bar's confirm returns the ticks.
        titleRight(s, "确定");
        // The picker result is handed back to the screen that opened it.
        back(from, s);
    }

    /** 单选：点一行即带回。 */
    private static void pickGift(Activity from, int row, int position) throws Exception {
        // Single choice: one row click ends the picker, with no confirm.
        tap(from, row);
        SelectActivityGoodActivity s = next(from, SelectActivityGoodActivity.class);
        RecyclerView rv = s.findViewById(R.id.rcv_select_good);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
        back(from, s);
    }

    /** 点 row 进入设价页，每行依次填活动价和限购数（空串不填），点下一步带回。 */
    private static void setPrices(Activity from, int row, String... priceAndLimit) throws Exception {
        tap(from, row);
        SetActivityGoodMoneyAndCountActivity s = next(from, SetActivityGoodMoneyAndCountActivity.class);
        RecyclerView rv = laidOut(s.findViewById(R.id.rcv_set_money_count));
        // Values come in pairs of price and limit, one pair per row; an odd last value is ignored.
        for (int i = 0; i < priceAndLimit.length / 2; i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) item.findViewById(R.id.et_price)).setText(priceAndLimit[2 * i]);
            // An empty limit leaves the limit field untouched.
            if (!priceAndLimit[2 * i + 1].isEmpty()) {
                ((EditText) item.findViewById(R.id.et_limit_count)).setText(priceAndLimit[2 * i + 1]);
            }
        }
        // Tapping "next" returns the prices to the calling screen.
        tap(s, R.id.btn_next);
        back(from, s);
    }

    /** 子页面结束后把结果交回 from，如系统所做。 */
    private static void back(Activity from, Activity sub) {
        // The sub-screen must have finished before its result is handed on.
        assertTrue(sub.isFinishing());
        // Robolectric does not return results by itself. receiveResult matches the sub-screen's
        // intent with the recorded request and calls onActivityResult.
        shadowOf(from).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        // Idling lets any work queued by onActivityResult run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点“结束时间”，在时间选择框里选今年 12 月 31 日 23 时并确定；返回该时间的文字。 */
    private static String pickEnd(FragmentActivity a) {
        tap(a, R.id.ll_time_end);
        // The time picker is a dialog fragment added under tag "1".
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("1");
        List<View> views = new ArrayList<>();
        views(picker.getView(), views);
        // The visible number pickers are filled in tree order with 12, 31 and 23. This holds only
        // when there are three pickers: month, day, then hour.
        int[] values = {12, 31, 23};
        int i = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        for (View v : views) {
            // Every visible text that reads "确定" is clicked, which confirms the picker.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the chosen time as "year-12-31 23:00" for the current year. Tests compare it as
        // a prefix of the saved end time.
        return Calendar.getInstance().get(Calendar.YEAR) + "-12-31 23:00";
    }

    /** 点标题栏右侧的 word：用户看得见才点得到。 */
    private static void titleRight(Activity a, String word) {
        // The right-hand item is the third child of the title bar.
        View right = ((ViewGroup) a.findViewById(R.id.easeTitle)).getChildAt(2);
        // The item must be on screen and its word visible, so a hidden button cannot be clicked by
        // mistake.
        assertTrue(word, right.isShown() && visibleTexts(a).contains(word));
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 详情页点“保存”，等到提示“修改活动成功”并关闭。 */
    private static void saved(Activity d) throws Exception {
        tap(d, R.id.btn_next);
        // The screen closes only after the save answer, so the test waits instead of checking at
        // once.
        waitFor(d::isFinishing);
        assertEquals("修改活动成功", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Both the "create" list and "my promotions" use the same list id inside their fragments.
        return laidOut(fragment(activity, cls).getView().findViewById(R.id.rcv_mine_activity));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // measure(0, 0) is an unspecified measure in both directions.
        rv.measure(0, 0);
        // A fixed 1000×5000 layout gives the rows view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // Idling first completes pending fragment transactions, so the fragment is already added.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 等到提示框出现，在它的输入框里填 input（不为 null 时），点“确定”；返回它的第一段文字。 */
    private static String answer(String input) throws Exception {
        // Waits until the latest dialog is an AlertDialog and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        views(d.getWindow().getDecorView(), views);
        // The first non-button TextView with text is returned as the dialog's message.
        String first = "";
        for (View v : views) {
            if (v instanceof EditText && input != null) {
                ((EditText) v).setText(input);
            } else if (v instanceof TextView && !(v instanceof Button) && first.isEmpty()) {
                first = ((TextView) v).getText().toString();
            }
        }
        // The positive button is clicked, then the looper is idled so its effects have run.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    private static void views(View v, List<View> out) {
        // Hidden subtrees are skipped, so only views a user could reach are collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---------------------------------------------------------------- 后端

    /** 直接在后端建一个 type 类活动（详情页的前提），返回编号。 */
    private int seed(int type, String... kv) throws Exception {
        // Builds "type" and a name of "活动" plus the type number ahead of the caller's pairs, for
        // example type 3 gives "活动3".
        String[] all = new String[kv.length + 4];
        all[0] = "type";
        all[1] = String.valueOf(type);
        all[2] = "activityname";
        all[3] = "活动" + type;
        System.arraycopy(kv, 0, all, 4, kv.length);
        // The new id is read from the creation answer.
        return api("myNewActivity", all).getAsJsonObject().get("activityid").getAsInt();
    }

    private JsonObject promotion(int id) throws Exception {
        return api("myActivityDetails", "activityid", String.valueOf(id)).getAsJsonObject();
    }

    /** 后端活动列表里最新的一个（列表按编号从新到旧）。 */
    private JsonObject newest() throws Exception {
        // The backend orders promotions by id from newest to oldest, so index 0 is the last one
        // created.
        return api("myActivity").getAsJsonArray().get(0).getAsJsonObject();
    }

    /** 活动商品：编号:活动价:限购。 */
    private static String wares(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("waresInfos")) {
            JsonObject w = e.getAsJsonObject();
            // Removing ".0" turns a stored price of "15.0" into "15". A record prints as "ware
            // id:price:limit".
            out.add(w.get("wareid").getAsInt() + ":" + w.get("activityprice").getAsString().replace(".0", "")
                    + ":" + w.get("activitylimitation").getAsInt());
        }
        return out.toString();
    }

    /** 活动商品：编号，赠品另标 gift。 */
    private static String gifts(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("waresInfos")) {
            JsonObject w = e.getAsJsonObject();
            // Activity type 1 marks a gift. Any other value is a plain good.
            out.add(w.get("wareid").getAsInt() + (w.get("activitytype").getAsInt() == 1 ? " gift" : ""));
        }
        return out.toString();
    }
}
