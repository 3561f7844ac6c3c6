/*
 * Runs the goods screens end to end under Robolectric and checks both what the screens show and
 * what the backend then holds. Each test logs in, walks to the goods management, add-goods or
 * category screen, taps and types into real views, and waits for asynchronous replies. The reading
 * helpers flatten view trees into space-separated text so whole screens can be compared as
 * strings. call, ware and catalogWares ask the backend directly with the token the app saved.
 * openGoods fills goodsScreen and goodsLoads, which later steps read to resume the screen or wait
 * for list reloads.
 */
package com.galtanor.business.ui.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.goods.activity.AddGoodsActivity;
import com.galtanor.business.ui.goods.activity.AddGoodsCategoryActivity;
import com.galtanor.business.ui.goods.activity.GoodsDescribeActivity;
import com.galtanor.business.ui.goods.activity.GoodsDetailActivity;
import com.galtanor.business.ui.goods.activity.GoodsManageActivity;
import com.galtanor.business.ui.goods.adapter.GoodsAdapter;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.shop.activity.ShopPreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * 商品的各项工作：从登录页登录，经店铺管理标签进入商品管理，对着替代后台操作。
 */
public class GoodsJobsTest extends BackendTest {

    // ---------------------------------------------------------------- 工作

    @Test
    public void browsesGoodsByCategory() throws Exception {
        // openGoods returns only after both startup list loads have arrived, so the category strip
        // and list are stable here.
        GoodsManageActivity goods = openGoods();
        RecyclerView types = goods.findViewById(R.id.rcv_good_type);
        // texts adds a space after every piece of text, so three categories read as "热销 饮料 新品 "
        // with a trailing space.
        assertEquals("热销 饮料 新品 ", texts(laidOut(types)));
        String list = texts(laidOut(goods.findViewById(R.id.rcv_good)));
        // The regex fixes the row order and the price and stock formats; putting list as the
        // message shows the real text when it fails.
        assertTrue(list, list.matches("汉堡 .*￥18.0 库存: 30 .*薯条 .*可乐 .*雪碧 .*库存: 50 .*"));
        // 点分类：一行高的商品列表把该分类的第一个商品放在最上面
        RecyclerView rv = goods.findViewById(R.id.rcv_good);
        // Each pair is a category and the item expected at the top after tapping it; going to "饮料"
        // and then back to "热销" checks scrolling in both directions.
        for (String[] pick : new String[][] {{"饮料", "可乐"}, {"热销", "汉堡"}}) {
            row(types, pick[0]).performClick();
            // Laying out again after the click applies the new scroll position before child 0 is
            // read.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 10);
            assertTrue(pick[0], texts(rv.getChildAt(0)).startsWith(pick[1] + " "));
        }
    }

    @Test
    public void searchesGoodsKeepsHistoryAndShowsTheHintWhenNothingIsFound() throws Exception {
        GoodsManageActivity goods = openGoods();
        // "可" matches only "可乐" in this data, so the result must drop "雪碧" and "汉堡".
        search(goods, "可");
        // The search reply is asynchronous, so the list is polled until it starts with the match.
        waitFor(() -> texts(laidOut(goods.findViewById(R.id.rcv_good))).startsWith("可乐 "));
        // The category strip is hidden while search results are shown.
        assertEquals(View.GONE, goods.findViewById(R.id.rcv_good_type).getVisibility());
        String list = texts(laidOut(goods.findViewById(R.id.rcv_good)));
        assertTrue(list, !list.contains("雪碧") && !list.contains("汉堡"));

        // A word with no match replaces the list with the empty hint.
        search(goods, "面包");
        waitFor(() -> goods.findViewById(R.id.fl_empty_hint).getVisibility() == View.VISIBLE);
        assertEquals("额，没有该商品", ((TextView) goods.findViewById(R.id.tv_empty_hint)).getText().toString());

        // Reopening search shows past words, newest first: "面包" before "可".
        openSearch(goods);
        String history = texts(laidOut(goods.findViewById(R.id.search_view)));
        assertTrue(history, history.contains("面包 可 "));
    }

    @Test
    public void putsGoodsOnAndOffTheShelf() throws Exception {
        GoodsManageActivity goods = openGoods();
        // The switch in the "可乐" row takes that item off the shelf.
        tapIn(row(goods.findViewById(R.id.rcv_good), "可乐"), R.id.ll_switch);
        // 下架成功后页面重新要一次列表：等它到了再进批量模式
        waitFor(() -> goodsLoads == 3 && texts(latestDialog()).contains("下架"));
        // Ware 27 is the "可乐" row; status 0 is off the shelf.
        assertEquals(0, ware(27).get("status").getAsInt());

        // 批量上架：先列出下架的商品，勾选后再点一次
        tap(goods, R.id.btn_goods_add);
        // This first tap only switches to batch mode; the list then holds off-shelf items.
        RecyclerView rv = goods.findViewById(R.id.rcv_good);
        // 只列出下架的商品
        waitFor(() -> texts(laidOut(rv)).contains("可乐") && texts(rv).contains("雪碧") && !texts(rv).contains("汉堡"));
        // Only "雪碧" is checked, so "可乐" must stay off the shelf.
        tapIn(row(rv, "雪碧"), R.id.ll_check);
        // The second tap sends the batch for the checked rows.
        tap(goods, R.id.btn_goods_add);
        // Ware 28 is "雪碧"; it turning 1 shows the batch reached the backend, while ware 27 stays
        // 0.
        waitFor(() -> ware(28).get("status").getAsInt() == 1);
        assertEquals(0, ware(27).get("status").getAsInt());
        // After the batch the full list comes back, so an on-shelf item like "汉堡" appears again.
        waitFor(() -> texts(laidOut(rv)).contains("汉堡"));
    }

    @Test
    public void deletesGoods() throws Exception {
        GoodsManageActivity goods = openGoods();
        // Delete asks first; the positive button confirms.
        tapIn(row(goods.findViewById(R.id.rcv_good), "汉堡"), R.id.ll_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(laidOut(goods.findViewById(R.id.rcv_good))).contains("汉堡"));
        // Ware 29 is "汉堡"; after deletion the backend answers with an error message instead of
        // data.
        assertEquals("商品不存在", call("waresDetails", "wareid", "29").get("errMsg").getAsString());
    }

    @Test
    public void addsGoodsWithAnUploadedPhotoIntoTheChosenCategory() throws Exception {
        GoodsManageActivity goods = openGoods();
        // The add screen is started from the goods screen and picked up with next.
        tap(goods, R.id.btn_good_add);
        AddGoodsActivity add = next(goods, AddGoodsActivity.class);
        type(add, R.id.et_goods_name, "橙汁");
        type(add, R.id.et_goods_brand, "果园");
        type(add, R.id.et_goods_unit, "瓶");
        type(add, R.id.et_store_quantity, "40");
        type(add, R.id.et_sale_price, "6.5");
        pickCategory(add, "饮料");
        tap(add, R.id.tv_goods_des);
        GoodsDescribeActivity des = next(add, GoodsDescribeActivity.class);
        type(des, R.id.et_goods_describe, "鲜榨橙汁");
        // The title's right button saves the description and closes the describe screen.
        tapRight(des);
        // The description comes back to the add screen only through this hand-over of the closed
        // screen's result.
        returnResult(add, des);
        // Limit 3 with "unlimited" left unchecked is the valid combination.
        setLimit(add, "3", false);
        pickPhoto(add);
        tap(add, R.id.btn_add_goods);
        // The add screen closes only after the backend accepts the save.
        waitFor(add::isFinishing);

        JsonObject drinks = catalogWares("饮料");
        // "饮料" held two items before, so the new one is at index 2.
        JsonObject w = drinks.getAsJsonArray("waresInfo").get(2).getAsJsonObject();
        // Joining all fields into one string shows every mismatch at once; price is read as a
        // string, so it must be "6.5".
        assertEquals("橙汁 果园 瓶 40 6.5 鲜榨橙汁 3", w.get("name").getAsString() + " " + w.get("brand").getAsString() + " "
                + w.get("unit").getAsString() + " " + w.get("inventory").getAsInt() + " " + w.get("price").getAsString() + " "
                + w.get("description").getAsString() + " " + w.get("limitation").getAsInt());
        String photo = w.get("photo1").getAsString();
        // Uploaded files are served from the backend's "files/" path next to its API path.
        assertTrue(photo, photo.startsWith(backend.url().replace("appServer/api/", "files/")));
        try (InputStream in = new URL(photo).openStream()) {
            // The downloaded bytes must equal the PNG that pickPhoto wrote.
            assertArrayEquals(Files.readAllBytes(png().toPath()), okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
        }

        // Pausing and resuming runs onResume, which requests the list again and brings in the new
        // item.
        goodsScreen.pause().resume();
        waitFor(() -> texts(laidOut(goods.findViewById(R.id.rcv_good))).contains("橙汁"));
    }

    @Test
    public void editsGoodsFromAFormFilledByTheBackend() throws Exception {
        GoodsManageActivity goods = openGoods();
        tapIn(row(goods.findViewById(R.id.rcv_good), "汉堡"), R.id.ll_edit);
        AddGoodsActivity edit = next(goods, AddGoodsActivity.class);
        EditText price = edit.findViewById(R.id.et_sale_price);
        // The edit form is filled from an asynchronous details reply, so the test waits until the
        // price appears.
        waitFor(() -> price.getText().length() > 0);
        // Every field, including category, description and limit shown as text, comes from ware
        // 29's stored details.
        assertEquals("汉堡 小店 热销 个 30 18.0 牛肉汉堡 5", field(edit, R.id.et_goods_name) + " " + field(edit, R.id.et_goods_brand) + " "
                + field(edit, R.id.tv_goods_category) + " " + field(edit, R.id.et_goods_unit) + " " + field(edit, R.id.et_store_quantity)
                + " " + field(edit, R.id.et_sale_price) + " " + field(edit, R.id.tv_goods_des) + " " + field(edit, R.id.tv_purchase_limit));
        type(edit, R.id.et_sale_price, "20");
        type(edit, R.id.et_store_quantity, "25");
        tap(edit, R.id.btn_add_goods);
        waitFor(edit::isFinishing);
        assertEquals("修改商品成功", ShadowToast.getTextOfLatestToast());
        JsonObject w = ware(29);
        // Only price and stock were changed; category and limit must be sent back unchanged.
        assertEquals("20 25 热销 5", w.get("price").getAsString() + " " + w.get("inventory").getAsInt() + " "
                + w.get("classify").getAsString() + " " + w.get("limitation").getAsInt());
    }

    @Test
    public void addsRenamesAndDeletesCategories() throws Exception {
        AddGoodsCategoryActivity cats = openCategories();
        // The right title button opens the dialog for a new category.
        tapRight(cats);
        categoryDialog("零食");
        RecyclerView rv = cats.findViewById(R.id.rcv_goods_category);
        waitFor(() -> texts(laidOut(rv)).contains("零食"));

        // Editing "新品" reuses the same dialog, now to rename it to "甜品".
        tapIn(row(rv, "新品"), R.id.rl_item_edit);
        categoryDialog("甜品");
        waitFor(() -> texts(laidOut(rv)).contains("甜品") && !texts(rv).contains("新品"));

        tapIn(row(rv, "零食"), R.id.rl_item_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(laidOut(rv)).contains("零食"));
        // The backend keeps the rename in place, so the order is "热销 饮料 甜品 ".
        assertEquals("热销 饮料 甜品 ", names(call("wareCatalog").getAsJsonArray("data")));
    }

    @Test
    public void showsOneGoodsItem() throws Exception {
        // The "my" tab's first grid item opens the shop preview, whose rows open the detail
        // screen.
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_my);
        GridView grid = home.findViewById(R.id.gv_shop_type);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShopPreviewActivity preview = next(home, ShopPreviewActivity.class);
        RecyclerView rv = preview.findViewById(R.id.rcv_good);
        waitFor(() -> texts(laidOut(rv)).contains("汉堡"));
        row(rv, "汉堡").performClick();
        GoodsDetailActivity detail = next(preview, GoodsDetailActivity.class);
        // The detail is filled asynchronously; the price shows with a currency sign and one
        // decimal.
        waitFor(() -> field(detail, R.id.tv_goods_price).equals("￥18.0"));
        assertEquals("牛肉汉堡", field(detail, R.id.tv_goods_des));
    }

    // ---------------------------------------------------------------- 规则和错误

    @Test
    public void addGoodsRefusesEachMissingFieldAndAContradictoryLimit() throws Exception {
        GoodsManageActivity goods = openGoods();
        tap(goods, R.id.btn_good_add);
        AddGoodsActivity add = next(goods, AddGoodsActivity.class);
        // A lone "." is refused as a bad price before any other field is checked.
        type(add, R.id.et_sale_price, ".");
        tap(add, R.id.btn_add_goods);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // Clearing the price lets the missing-field checks below run in their normal order.
        type(add, R.id.et_sale_price, "");
        // 每次多填一项再点保存：提示下一项缺什么；没有图片只提示，随后弹出缺图对话框
        Object[][] steps = {
                {0, null, R.string.fill_goods_name_str},
                {R.id.et_goods_name, "橙汁", R.string.goods_brand_des},
                {R.id.et_goods_brand, "果园", R.string.fill_category_str},
                {R.id.tv_goods_category, "饮料", R.string.goods_unit_des},
                {R.id.et_goods_unit, "瓶", R.string.store_quantity_des},
                {R.id.et_store_quantity, "40", R.string.sale_price_des},
                {R.id.et_sale_price, "0.00", R.string.sale_price_des},
                {R.id.et_sale_price, "6.5", R.string.add_good_photo}};
        // Each step fills one more field (id 0 fills nothing) and expects the toast for the next
        // missing one; "0.00" gets the same toast as no price.
        for (Object[] s : steps) {
            int id = (Integer) s[0];
            // The category is not typed: it is chosen on the category screen and returned as a
            // result.
            if (id == R.id.tv_goods_category) {
                pickCategory(add, (String) s[1]);
            } else if (id != 0) {
                type(add, id, (String) s[1]);
            }
            tap(add, R.id.btn_add_goods);
            assertEquals(add.getString((Integer) s[2]), ShadowToast.getTextOfLatestToast());
        }
        // With every field filled but no photo, the toast is followed by a dialog about the
        // missing image.
        assertTrue(texts(latestDialog()).contains(add.getString(R.string.error_image_lack)));

        // An empty limit with "unlimited" unchecked is refused.
        setLimit(add, "", false);
        assertEquals("请输入限购数量或勾选不限购", ShadowToast.getTextOfLatestToast());
        // Closing the dialog left by the empty entry makes the next setLimit open and fill a new
        // one.
        latestDialog().dismiss();
        setLimit(add, "3", true);
        assertEquals("限购数量不为空，请去掉不限购选项", ShadowToast.getTextOfLatestToast());
        // A contradictory limit keeps the dialog open and writes nothing to the limit field.
        assertTrue(latestDialog().isShowing());
        assertEquals("", field(add, R.id.tv_purchase_limit));
        assertFalse(add.isFinishing());
        // None of these attempts saved anything: "饮料" still has two items.
        assertEquals(2, catalogWares("饮料").getAsJsonArray("waresInfo").size());
    }

    @Test
    public void categoryRulesAndBatchWithNothingChecked() throws Exception {
        AddGoodsCategoryActivity cats = openCategories();
        tapRight(cats);
        // An empty name is refused both when adding and when renaming.
        categoryDialog("");
        assertEquals("请输入商品分类", ShadowToast.getTextOfLatestToast());
        latestDialog().dismiss();
        RecyclerView rv = cats.findViewById(R.id.rcv_goods_category);
        tapIn(row(rv, "饮料"), R.id.rl_item_edit);
        categoryDialog("");
        assertEquals("请输入商品分类", ShadowToast.getTextOfLatestToast());
        latestDialog().dismiss();
        // 有商品的分类删不掉
        tapIn(row(rv, "热销"), R.id.rl_item_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal to delete a category that still holds goods comes from the backend, so its
        // toast is awaited.
        waitFor(() -> "该分类下有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // Each category row also shows "编辑" and "删除" labels; removing them leaves the unchanged
        // category list.
        assertEquals("热销 饮料 新品 ", texts(laidOut(rv)).replaceAll("编辑 |删除 ", ""));
        // 不点分类直接确定
        tap(cats, R.id.btn_add_category);
        assertEquals("请勾选商品分类", ShadowToast.getTextOfLatestToast());
        assertFalse(cats.isFinishing());

        // 批量下架却一件也没勾：只提示，不发请求
        GoodsManageActivity goods = openGoods();
        // The first tap enters batch off-shelf mode; the second submits with nothing checked.
        tap(goods, R.id.btn_goods_remove);
        tap(goods, R.id.btn_goods_remove);
        assertTrue(texts(latestDialog()).contains(goods.getString(R.string.choose_upOrDown_good)));
        // Ware 27 is still on the shelf (status 1), so the empty batch made no change.
        assertEquals(1, ware(27).get("status").getAsInt());
    }

    @Test
    public void deletingTheChosenCategoryLeavesNoneChosen() throws Exception {
        GoodsManageActivity goods = openGoods();
        tap(goods, R.id.btn_good_add);
        AddGoodsActivity add = next(goods, AddGoodsActivity.class);
        // "新品" is chosen first, so the category screen opens with it marked.
        pickCategory(add, "新品");
        tap(add, R.id.tv_goods_category);
        AddGoodsCategoryActivity cats = next(add, AddGoodsCategoryActivity.class);
        RecyclerView rv = cats.findViewById(R.id.rcv_goods_category);
        waitFor(() -> texts(laidOut(rv)).contains("新品"));
        // Deleting the chosen category must also clear the choice.
        tapIn(row(rv, "新品"), R.id.rl_item_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(laidOut(rv)).contains("新品"));
        tap(cats, R.id.btn_add_category);
        // Confirming now asks for a category, so the deleted one no longer counts as chosen.
        assertEquals("请勾选商品分类", ShadowToast.getTextOfLatestToast());
        assertFalse(cats.isFinishing());
    }

    // ---------------------------------------------------------------- 走到各页面

    private ActivityController<GoodsManageActivity> goodsScreen;
    /** 商品管理页的列表换上一份新数据（回答里的新对象）的次数 */
    private int goodsLoads;

    /**
     * The screen is built here from the recorded intent, not started by Robolectric, so the load
     * observer can be attached before onStart and onResume run.
     */
    private GoodsManageActivity openGoods() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_shop);
        GridView grid = home.findViewById(R.id.gv_shop_manage);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The grid click only records the intent; its target is checked before it is used.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsManageActivity.class.getName(), intent.getComponent().getClassName());
        // Only onCreate runs here, so the adapter exists but the onResume request has not been
        // sent yet.
        goodsScreen = Robolectric.buildActivity(GoodsManageActivity.class, intent).create();
        GoodsManageActivity goods = goodsScreen.get();
        // 页面在 onCreate 和 onResume 各要一次商品列表，每次回答换上一份新的商品对象：两份都到了再操作，
        // 免得晚到的一份把搜索结果、批量模式或分类位置换掉
        GoodsAdapter adapter = (GoodsAdapter) ((RecyclerView) goods.findViewById(R.id.rcv_good)).getAdapter();
        // Reset for each new screen, because the observer belongs to this adapter only.
        goodsLoads = 0;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private Object first;

            @Override
            public void onChanged() {
                // A load counts only when the first item is a different object than last time, so
                // notifications for the same data and for an empty list are not counted.
                if (adapter.getItemCount() > 0 && adapter.get(0) != first) {
                    first = adapter.get(0);
                    goodsLoads++;
                }
            }
        });
        // The rest of the lifecycle runs onResume, which starts the second list request.
        goodsScreen.start().postCreate(null).resume().visible().topActivityResumed(true);
        // Waiting for two loads keeps a late reply from replacing search results, batch mode or
        // scroll position later.
        waitFor(() -> goodsLoads == 2);
        assertTrue(texts(laidOut(goods.findViewById(R.id.rcv_good))).contains("汉堡"));
        return goods;
    }

    /**
     * Categories are reached through the add screen's category field; waiting for "新品", the last
     * category, means the list has loaded.
     */
    private AddGoodsCategoryActivity openCategories() throws Exception {
        GoodsManageActivity goods = openGoods();
        tap(goods, R.id.btn_good_add);
        AddGoodsActivity add = next(goods, AddGoodsActivity.class);
        tap(add, R.id.tv_goods_category);
        AddGoodsCategoryActivity cats = next(add, AddGoodsCategoryActivity.class);
        waitFor(() -> texts(laidOut(cats.findViewById(R.id.rcv_goods_category))).contains("新品"));
        return cats;
    }

    /**
     * Opens the category screen, taps the named row, which closes that screen, and brings the
     * choice back to the add screen.
     */
    private void pickCategory(AddGoodsActivity add, String name) throws Exception {
        tap(add, R.id.tv_goods_category);
        AddGoodsCategoryActivity cats = next(add, AddGoodsCategoryActivity.class);
        RecyclerView rv = cats.findViewById(R.id.rcv_goods_category);
        waitFor(() -> texts(laidOut(rv)).contains(name));
        row(rv, name).performClick();
        returnResult(add, cats);
        assertEquals(name, field(add, R.id.tv_goods_category));
    }

    /** 把 from 页关闭时留下的结果交回给 to（系统的做法）。 */
    private static void returnResult(Activity to, Activity from) {
        // The result exists only once the closing screen has called finish.
        assertTrue(from.isFinishing());
        // Peek reads the intent; the get call after it removes it so the next peek sees the next
        // started screen.
        Intent started = shadowOf(to).peekNextStartedActivityForResult().intent;
        shadowOf(to).getNextStartedActivityForResult();
        // receiveResult passes the result to the to screen's onActivityResult with the from
        // screen's code and data.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Opens the limit dialog, enters number, optionally taps the "unlimited" row, then confirms.
     */
    private static void setLimit(AddGoodsActivity add, String number, boolean unlimited) {
        tap(add, R.id.tv_purchase_limit);
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.et_goods_limit)).setText(number);
        if (unlimited) {
            d.findViewById(R.id.ll_purchase_limit).performClick();
        }
        d.findViewById(R.id.tv_confirm).performClick();
    }

    /** 同意权限，在底部对话框里选“相册”，系统相册交回一张小 PNG 的文件 Uri。 */
    private static void pickPhoto(AddGoodsActivity add) throws Exception {
        // Granting these up front keeps the app from asking for permission during the photo flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add, R.id.iv_photo_goods);
        ArrayList<View> found = new ArrayList<>();
        // The gallery option is found by its label in the bottom dialog.
        latestDialog().getWindow().getDecorView().findViewsWithText(found, add.getString(R.string.gallery), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The gallery choice must start a pick intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = png();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 PNG is enough to go through upload and be compared byte for byte.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file Uri as the gallery's reply.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * The same path is used to write the photo and to compare the download.
     */
    private static File png() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "orange.png");
    }

    private static void openSearch(GoodsManageActivity goods) {
        // The search entry is found by its "搜索" text in the title bar; its parent is the clickable
        // view.
        View right = goods.findViewById(R.id.easeTitle);
        ArrayList<View> found = new ArrayList<>();
        right.findViewsWithText(found, "搜索", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, ((View) found.get(0).getParent()).getVisibility());
        ((View) found.get(0).getParent()).performClick();
    }

    /**
     * Submits word as if the keyboard's search key was pressed; the box hides once the search
     * starts.
     */
    private static void search(GoodsManageActivity goods, String word) {
        openSearch(goods);
        EditText box = findEditText(goods.findViewById(R.id.search_view));
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, goods.findViewById(R.id.search_view).getVisibility());
    }

    /**
     * Depth-first search for the first EditText under v; returns null if there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = findEditText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private static void tapRight(Activity activity) {
        ViewGroup title = activity.findViewById(R.id.easeTitle);
        // The right button is the title bar's last child.
        View right = title.getChildAt(title.getChildCount() - 1);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        // Running queued main-thread work lets the dialog or screen this click opens be shown
        // before the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Types name into the latest dialog's field and confirms; an empty name gets a toast instead.
     */
    private static void categoryDialog(String name) {
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.tv_category_dialog)).setText(name);
        d.findViewById(R.id.btn_category_ok).performClick();
    }

    // ---------------------------------------------------------------- 读屏幕和后台

    private static Dialog latestDialog() {
        // Fails at once if no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    private static String texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** 视图里的文字，按顺序，每段后跟一个空格。 */
    private static String texts(View v) {
        // Hidden or invisible views, with all their children, add no text.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // Line breaks become spaces, so a row showing "汉堡" and "￥18.0" reads "汉堡 ￥18.0 ".
            return ((TextView) v).getText().toString().replace("\n", " ") + " ";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static String field(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView has child rows only after layout; 1000 px wide and up to 4000 px high lets
     * every row in these tests be created.
     */
    private static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, 4000);
        return v;
    }

    /**
     * Returns the first row whose text contains text, so a short word can match a longer name.
     */
    private static View row(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The message shows the list text to make a miss easy to read.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    private static void tapIn(View row, int id) {
        // Idling afterwards runs the dialogs or requests the click posted.
        row.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 用应用存下的登录信息直接问后台，返回整个回答。 */
    private JsonObject call(String name, String... kv) throws Exception {
        // Every call uses the saved token with fixed user and shop ids; kv holds name and value
        // pairs, and an odd count fails on the missing value.
        StringBuilder q = new StringBuilder("token=" + SpUtils.getString("token") + "&userid=13800000000&shopid=4");
        for (int i = 0; i < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // Parameters go in the query string of a POST with an empty body.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + name + ".action?" + q).openConnection();
        c.setRequestMethod("POST");
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject ware(int id) throws Exception {
        // Returns only the data part of the details reply; for a deleted ware the caller must read
        // errMsg from call instead.
        return call("waresDetails", "wareid", "" + id).getAsJsonObject("data");
    }

    /**
     * Scans the shop's categories and returns the first one with that name, with its item list.
     */
    private JsonObject catalogWares(String name) throws Exception {
        for (JsonElement c : call("shopsManage").getAsJsonArray("data")) {
            if (name.equals(c.getAsJsonObject().get("name").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no category " + name);
    }

    /**
     * Category names in order, each followed by a space, so results compare like texts output.
     */
    private static String names(JsonArray list) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : list) {
            b.append(e.getAsJsonObject().get("name").getAsString()).append(' ');
        }
        return b.toString();
    }
}
