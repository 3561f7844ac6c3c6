/*
 * Drives the shop screens under Robolectric against the backend that BackendTest serves, opening
 * each screen through the same taps a user makes and checking what it shows or what the backend
 * stored. shopDetail is the shared way in: it logs in, opens the details from the mine tab and
 * waits for the seeded shop name. It also keeps the controller in detailScreen so a later step can
 * pause and resume that same screen. Edits go through editScreen and the title bar's right button,
 * and shopOnBackend reads the stored shop as raw JSON so saved values can be checked apart from
 * the app. Expected values are those of the seeded shop.
 */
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
import com.galtanor.business.ui.shop.activity.ShopInfoEditActivity;
import com.galtanor.business.ui.shop.activity.ShopPreviewActivity;
import com.galtanor.business.ui.shop.activity.LicenseActivity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import com.galtanor.business.ui.goods.activity.GoodsDetailActivity;
import android.widget.GridView;
import android.support.v7.widget.LinearLayoutManager;
import com.galtanor.business.ui.login.activity.AddAddressActivity;
import com.galtanor.business.ui.login.activity.ShopAddressActivity;
import com.calvonor.common.view.wheelview.WheelView;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The shop's details, editing them, the preview, the licence screen. */
public class ShopJobsTest extends BackendTest {

    /**
     * Reads a TextView's text by id; a ClassCastException here means the id names some other kind
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The "mine" tab of a freshly logged-in home screen. */
    private static View mineTab(HomeFragmentActivity home) {
        // The tap must come first so the mine fragment is present; otherwise the loop can find
        // nothing and reach the AssertionError.
        tap(home, R.id.rl_my);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Set by shopDetail so editShopInformation can pause and resume the same details screen and
     * see it reload; each call of shopDetail replaces it.
     */
    private org.robolectric.android.controller.ActivityController<ShopDetailActivity> detailScreen;

    /**
     * Robolectric only records the intent the tap starts, so the details activity is built from it
     * by hand. The wait ends once the backend's answer has filled the shop name, so callers can
     * read any field right away.
     */
    private ShopDetailActivity shopDetail() throws Exception {
        HomeFragmentActivity home = login();
        mineTab(home).findViewById(R.id.rl_shop).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        detailScreen = org.robolectric.Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        final ShopDetailActivity detail = detailScreen.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_shop_name).equals("小店");
            }
        });
        return detail;
    }

    /** The mine tab's header opens the shop's details from the backend. */
    @Test
    public void shopDetailsFromTheBackend() throws Exception {
        ShopDetailActivity detail = shopDetail();
        assertEquals("月销 3 单", text(detail, R.id.tv_month_sales));
        // The trailing space is part of the shown text, so the equality needs it; the same holds
        // for the delivery fee below.
        assertEquals("起送价：20.0元 ", text(detail, R.id.tv_shipping_cost));
        assertEquals("配送费：5.0元 ", text(detail, R.id.tv_shop_express));
        assertEquals("公告：欢迎光临", text(detail, R.id.tv_shop_notice));
        assertEquals("快餐", text(detail, R.id.tv_shop_tag));
        assertEquals("中关村大街1号", text(detail, R.id.tv_shop_address));
        assertEquals("13800000000", text(detail, R.id.tv_shop_phone));
        assertEquals("08:00-22:00", text(detail, R.id.tv_work_time));
        // The seeded shop has three activities, and each becomes a row of this list.
        assertEquals(3, ((android.widget.ListView) detail.findViewById(R.id.list_activity)).getAdapter().getCount());
    }

    /**
     * Asks the backend directly with the seeded token, user id and shop id, so the test sees what
     * was stored rather than what the app shows. The \A delimiter makes the Scanner return the
     * whole body as one token.
     */
    private String shopOnBackend() throws Exception {
        try (InputStream in = new URL(backend.url() + "businessDetails.action?token=seed-token-13800000000&userid=13800000000&shopid=4").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The third child of the easeTitle bar is its right-hand button, which is edit on the details
     * and save on the edit screen. Idling the main looper runs whatever the click posted before
     * the caller asserts.
     */
    private static void titleRight(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.easeTitle)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The first child of the same bar is the back arrow.
     */
    private static void titleLeft(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.easeTitle)).getChildAt(0).performClick();
    }

    /**
     * Returns the edit activity built from the intent that the details screen's right button
     * started.
     */
    private static ShopInfoEditActivity editScreen(ShopDetailActivity detail) {
        titleRight(detail);
        return next(detail, ShopInfoEditActivity.class);
    }

    /** Picks a time on the hour wheel of the time dialog the field opens. */
    private static void pickHour(Activity activity, int field, int hour) {
        // Tapping the field opens the time dialog. The hour wheel is set by index, so 9 gives the
        // 09:00 opening time that editShopInformation later expects on the backend.
        tap(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wv_choose_time_select_hour)).setCurrentItem(hour);
        dialog.findViewById(R.id.choose_time_select_confirm).performClick();
    }

    /** The logo from the gallery, name, fees, an address from the address picker, phone and hours are stored by the backend and shown again. */
    @Test
    public void editShopInformation() throws Exception {
        final ShopDetailActivity detail = shopDetail();
        final ShopInfoEditActivity edit = editScreen(detail);
        assertEquals("小店", text(edit, R.id.et_store_name));

        // Granted before the logo tap so the gallery choice can go on to start its pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(edit, R.id.iv_shop_logo);
        // btn_1 of the logo dialog is the gallery choice, as the ACTION_PICK check right after it
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 20 by 20 PNG file is written so the screen has a decodable picture behind the
        // returned Uri.
        File logo = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file's Uri back as the pick result, as a gallery would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));

        type(edit, R.id.et_store_name, "大店");
        type(edit, R.id.et_store_express, "6");
        type(edit, R.id.et_send_price, "30");
        type(edit, R.id.et_store_phone, "01088886666");
        pickHour(edit, R.id.tv_shop_open_time, 9);
        pickHour(edit, R.id.tv_shop_close_time, 21);

        tap(edit, R.id.tv_store_address);
        // Peeked rather than taken, so next can still build the picker from the queued intent
        // while pickAddress keeps it for returning the picker's result.
        Intent pickAddress = shadowOf(edit).peekNextStartedActivity();
        // useraddress 的回答会重置地址列表，所以等它回答后再输入
        final ShopAddressActivity picker = answered(new Callable<ShopAddressActivity>() {
            @Override
            public ShopAddressActivity call() {
                return next(edit, ShopAddressActivity.class);
            }
        });
        final RecyclerView places = picker.findViewById(R.id.rcv_address);
        // 先列出已保存的地址
        assertEquals(1, places.getAdapter().getItemCount());
        assertTrue(visibleTexts(picker).contains("北京市海淀区中关村大街"));
        type(picker, R.id.et_address_search, "五道口");
        // The typed text starts a search whose answer replaces the rows, so the wait is for
        // exactly one search result.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return places.getAdapter() != null && places.getAdapter().getItemCount() == 1;
            }
        });
        // Robolectric does not lay views out here by itself; without measure and layout the list
        // has no view holders and the lookup below returns null.
        places.measure(0, 0);
        places.layout(0, 0, 1000, 2000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Peeked for the same reason as pickAddress: the add-address result must go back to the
        // picker together with the intent it was started with.
        Intent detailIntent = shadowOf(picker).peekNextStartedActivity();
        Activity addAddress = next(picker, AddAddressActivity.class);
        type(addAddress, R.id.et_add_address, "3层");
        tap(addAddress, R.id.btn_submit);
        // Results are routed back by hand, innermost first, so the picker can set its own result
        // from the add-address one before the edit screen reads it.
        shadowOf(picker).receiveResult(detailIntent, shadowOf(addAddress).getResultCode(), shadowOf(addAddress).getResultIntent());
        shadowOf(edit).receiveResult(pickAddress, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Save is the right button; the edit screen finishes only after the backend accepts the
        // change.
        titleRight(edit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("修改门店信息成功", ShadowToast.getTextOfLatestToast());
        String shop = shopOnBackend();
        // The address joins the picked place with the floor typed on the add-address screen. The
        // logo must begin with the backend's files path, which shows the upload was stored there.
        assertTrue(shop, shop.contains("\"shopname\":\"大店\"") && shop.contains("\"express\":6")
                && shop.contains("\"delivery\":30") && shop.contains("\"tel\":\"01088886666\"")
                && shop.contains("\"opentime\":\"09:00\"") && shop.contains("\"closetime\":\"21:00\"")
                && shop.contains("\"address\":\"北京市海淀区成府路28号五道口购物中心3层\"")
                && shop.contains("\"logophoto\":\"" + backend.url().replace("appServer/api/", "files/")));

        // back on the details, which reload
        detailScreen.pause().resume();
        // The wait checks both name and hours, so it passes only once the reloaded answer has
        // arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_shop_name).equals("大店") && text(detail, R.id.tv_work_time).equals("09:00-21:00");
            }
        });
    }

    /**
     * The list must have been measured and laid out first; otherwise the holder is null and this
     * throws.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The preview shows the goods on shelf by category as buyers see them; a category jumps to its goods, a goods row opens that item, the header the read-only details. */
    @Test
    public void previewTheShop() throws Exception {
        HomeFragmentActivity home = login();
        GridView items = mineTab(home).findViewById(R.id.gv_shop_type);
        // The first item of the mine tab's grid opens the preview.
        items.performItemClick(items.getChildAt(0), 0, 0);
        final ShopPreviewActivity preview = next(home, ShopPreviewActivity.class);
        final RecyclerView categories = preview.findViewById(R.id.rcv_category);
        final RecyclerView goods = preview.findViewById(R.id.rcv_good);
        // Three goods rows mean the backend's answer has arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter().getItemCount() == 3;
            }
        });
        categories.measure(0, 0);
        categories.layout(0, 0, 300, 2000);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        // a screen with room for one goods row
        final int row = goods.findViewHolderForAdapterPosition(0).itemView.getHeight();
        goods.getLayoutParams().height = row;
        goods.requestLayout();
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("饮料", rowText(categories, 1, R.id.tv_good_type));

        // Tapping the second category scrolls the goods to its first item; the wait ends once the
        // shrunken height is laid out.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getHeight() == row;
            }
        });
        int first = ((LinearLayoutManager) goods.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("可乐", rowText(goods, first, R.id.tv_good_name));
        goods.findViewHolderForAdapterPosition(first).itemView.performClick();
        Intent item = shadowOf(preview).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        // The goods id travels as a string extra.
        assertEquals("27", item.getStringExtra("wareid"));

        tap(preview, R.id.shop_head);
        ShopDetailActivity detail = next(preview, ShopDetailActivity.class);
        // Opened from the preview, the details hide the title's edit button, so the shop cannot be
        // edited from there.
        assertEquals(View.GONE, ((ViewGroup) detail.findViewById(R.id.easeTitle)).getChildAt(2).getVisibility());
    }

    /** The licence screen is registered and shows the licence picture the backend serves; its back arrow closes it. */
    @Test
    public void licenceScreenShowsThePicture() throws Exception {
        // The component is resolved through the package manager to prove the activity is declared
        // to the system, not only present as a class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
                .putExtra("licenseurl", backend.url().replace("appServer/api/", "files/seed-licence.png"));
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(LicenseActivity.class.getName(), info.name);

        LicenseActivity licence = org.robolectric.Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        final ImageView picture = licence.findViewById(R.id.iv_license);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A ColorDrawable does not count, so the wait lasts until a real picture is shown.
                return picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable);
            }
        });
        titleLeft(licence);
        assertTrue(licence.isFinishing());
    }

    /** Editing's checks: each empty field and a name over 15 characters is refused with its tip, and nothing reaches the backend. */
    @Test
    public void editRefusesEmptyFieldsAndLongName() throws Exception {
        ShopInfoEditActivity edit = editScreen(shopDetail());
        // Each row holds a field id, the text to enter and the expected tip. The long name has
        // sixteen characters, and a lone dot counts as no fee.
        Object[][] cases = {
                {R.id.et_store_name, "", "请输入门店名称"},
                {R.id.et_store_name, "一二三四五六七八九十一二三四五六", "店铺名称超过15个字符，请重试"},
                {R.id.et_store_express, "", "请输入配送费"},
                {R.id.et_store_express, ".", "请输入配送费"},
                {R.id.et_send_price, "", "请输入起送价"},
                {R.id.et_store_phone, "", "请输入门店电话"},
        };
        for (Object[] c : cases) {
            // Kept so the field can be restored and each case fails only on its own field.
            String before = text(edit, (Integer) c[0]);
            type(edit, (Integer) c[0], (String) c[1]);
            titleRight(edit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(!edit.isFinishing());
            type(edit, (Integer) c[0], before);
        }
        // fifteen characters are allowed
        type(edit, R.id.et_store_name, "一二三四五六七八九十一二三四五");
        titleRight(edit);
        final ShopInfoEditActivity screen = edit;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // Only this last save should reach the backend; the refused cases before it did not finish
        // the screen.
        assertTrue(shopOnBackend().contains("\"shopname\":\"一二三四五六七八九十一二三四五\""));
    }
}
