/*
 * Walks a merchant with no shop from login through choosing a shop type, filling in shop details,
 * picking a map address and photos, and submitting, against the stub backend. It then checks what
 * the backend stored. Screens started for a result are built by hand from the recorded intent, and
 * their results are fed back with returnResult. forgetStarted drains leftover started intents so
 * later checks see only new screens. Each picked picture is a small distinct PNG in a temporary
 * folder, recorded in picked in order, so its bytes can be compared with the file the backend
 * serves. post and application query the backend directly over HTTP and unwrap its data object.
 */
package com.galtanor.business.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.wheelview.WheelView;
import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.model.AddressEntity;
import com.galtanor.business.model.BusinessTypeEntity;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.activity.AddAddressActivity;
import com.galtanor.business.ui.login.activity.ChooseShopTypeActivity;
import com.galtanor.business.ui.login.activity.FillShopInfoActivity;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.ShopAddressActivity;
import com.galtanor.business.ui.login.activity.ShopAuthenticActivity;
import com.galtanor.business.ui.login.activity.ShopInfoStatusActivity;
import com.galtanor.business.ui.webview.CommonWebViewWithoutHead;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A merchant without a shop logs in, chooses the shop type, fills in the shop's
 * information and address, adds the photos, submits, and sees the application's status.
 */
public class OpenShopJobsTest extends BackendTest {
    /**
     * A seeded merchant with password abc123 and no shop application, used by logIn and
     * loginToken.
     */
    private static final String PHONE = "13900000001";

    /**
     * Holds the generated pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** The pictures picked so far, in the order they were picked. */
    private final List<File> picked = new ArrayList<>();

    @Test
    public void choosesTheShopTypeFromTheBackendsTags() throws Exception {
        // logIn returns whichever screen login starts; for this merchant that is the shop type
        // choice.
        ChooseShopTypeActivity choose = (ChooseShopTypeActivity) logIn();
        final GridView grid = choose.findViewById(R.id.gv_shop_type);
        final ViewPager banner = choose.findViewById(R.id.vp_ad);
        waitFor(() -> grid.getAdapter() != null && banner.getAdapter() != null);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The types are collected in adapter order, so the expected list also checks the order
            // the backend gives the tags.
            types.add(((BusinessTypeEntity) grid.getAdapter().getItem(i)).title);
        }
        assertEquals("[美食, 快餐, 饮品, 百货]", types.toString());

        // Measuring and laying out the pager creates its page views, so child 0 exists to be
        // clicked.
        assertEquals(2, banner.getAdapter().getCount());
        banner.measure(0, 0);
        banner.layout(0, 0, 1000, 300);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(choose).getNextStartedActivity();
        assertEquals(CommonWebViewWithoutHead.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith("/files/seed-banner1.png"));

        // 还没选类型时点下一步什么也不做
        tap(choose, R.id.btn_next);
        assertNull(shadowOf(choose).getNextStartedActivity());
        // Position 2 is the third type, whose tag id is 3. The item click alone opens the info
        // form; tapping next once a type is selected opens it again with the same id and finishes
        // the choice screen.
        grid.performItemClick(null, 2, 2);
        assertEquals(3, next(choose, FillShopInfoActivity.class).getIntent().getIntExtra("shopTagsId", 0));
        tap(choose, R.id.btn_next);
        assertEquals(3, next(choose, FillShopInfoActivity.class).getIntent().getIntExtra("shopTagsId", 0));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void picksTheAddressFromTheMapSearch() throws Exception {
        FillShopInfoActivity fill = openFillShopInfo();
        tap(fill, R.id.tv_shop_address);
        ShadowActivity.IntentForResult toSearch = shadowOf(fill).getNextStartedActivityForResult();
        // The search screen is built from the intent the info form started for a result, so its
        // result can be handed back later.
        final ShopAddressActivity search = answered(() -> Robolectric.buildActivity(ShopAddressActivity.class, toSearch.intent).setup().get());
        final RecyclerView list = search.findViewById(R.id.rcv_address);

        // 输入时的提示
        type(search, R.id.et_address_search, "步行街");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 搜索按钮：只查当前城市（尚未选点时为全国）
        type(search, R.id.et_address_search, "中关村");
        tap(search, R.id.tv_search);
        // The search button's query returns two places; the second one is clicked below.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> shown = visibleTexts(search);
        assertTrue(shown.toString(), shown.contains("北京市中关村中关村图书大厦"));

        // Layout is needed before view holders exist for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult toDetail = shadowOf(search).getNextStartedActivityForResult();
        AddAddressActivity detail = Robolectric.buildActivity(AddAddressActivity.class, toDetail.intent).setup().get();
        assertEquals("中关村图书大厦", ((TextView) detail.findViewById(R.id.tv_address_title)).getText().toString());

        // 详细地址为空：留在本页
        type(detail, R.id.et_add_address, "  ");
        tap(detail, R.id.btn_submit);
        assertEquals("请填写店铺的详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        type(detail, R.id.et_add_address, "3层301");
        tap(detail, R.id.btn_submit);
        // Results chain back: the detail screen to search, which then finishes with an
        // AddressEntity, then search to the info form.
        returnResult(search, toDetail, detail);
        waitFor(() -> search.isFinishing());
        AddressEntity address = (AddressEntity) shadowOf(search).getResultIntent().getSerializableExtra("shopAddress");
        // lontitude is the entity's own field name.
        assertEquals("北京市/北京市/海淀区/3层301", address.province + "/" + address.city + "/" + address.district + "/" + address.addressDetail);
        assertEquals(39.9836, address.latitude, 1e-9);
        assertEquals(116.3074, address.lontitude, 1e-9);
        returnResult(fill, toSearch, search);
        // The form shows the picked place's text followed by the typed detail.
        assertEquals("北京市中关村中关村图书大厦3层301",
                ((TextView) fill.findViewById(R.id.tv_shop_address)).getText().toString());
    }

    @Test
    public void fillsInTheShopsInformationAndRejectsEachMissingField() throws Exception {
        FillShopInfoActivity fill = openFillShopInfo();
        // 每一步先做一件事，再点下一步，看提示
        String[][] steps = {
                {"", "请输入店铺名称"},
                {"name:一二三四五六七八九十一二三四五六", "店铺名称超过15个字符，请重试"},
                {"name:一二三四五六七八九十一二三四五", "请输入联系人姓名"},
                {"contact", "请输入店铺具体地址"},
                {"address", "请添加门店照片"},
                {"custom", "请输入开店时间"},
                {"open", "请输入打烊时间"},
                {"close", "请添加门店照片"},
                {"outer", "请添加店内照片"},
                {"inner", "请添加门店LOGO"},
        };
        // Each row is an action, then the toast expected after tapping next. A "name:" row splits
        // into the field value. Row two's 16 characters exceed the 15-character limit, while row
        // three's exactly 15 pass. The empty first row matches no case and does nothing. Choosing
        // custom time adds the open and close checks ahead of the photo checks.
        for (String[] step : steps) {
            String[] what = step[0].split(":");
            switch (what[0]) {
                case "name": type(fill, R.id.et_shop_name, what[1]); break;
                case "contact": type(fill, R.id.et_contact_name, "王五"); break;
                case "address": pickAddress(fill); break;
                case "custom": tap(fill, R.id.rb_custom_time); break;
                case "open": pickTime(fill, R.id.tv_shop_open_time, 9, 30); break;
                case "close": pickTime(fill, R.id.tv_shop_close_time, 21, 0); break;
                case "outer": pickPicture(fill, R.id.store_picker_photo); break;
                case "inner": pickPicture(fill, R.id.store_inside_picker_photo); break;
                default: break;
            }
            // Resetting means the assertion sees only the toast from this tap.
            ShadowToast.reset();
            tap(fill, R.id.btn_next);
            assertEquals(step[0], step[1], ShadowToast.getTextOfLatestToast());
            // No screen may start while any field is missing.
            assertEquals(null, shadowOf(fill).peekNextStartedActivity());
        }
        // The logo is the last missing field, so this tap moves on.
        pickPicture(fill, R.id.store_logo_picker_photo);
        tap(fill, R.id.btn_next);

        // The form passes everything on in one ShopsInfo. The wheels' 9:30 and 21:00 come back as
        // 09:30 and 21:00, and the three photo paths follow picked order 0, 1, 2.
        ShopsInfo info = (ShopsInfo) next(fill, ShopAuthenticActivity.class).getIntent().getSerializableExtra("shopsinfo");
        assertEquals("一二三四五六七八九十一二三四五", info.shopname);
        assertEquals("王五", info.username);
        assertEquals("09:30-21:00", info.opentime + "-" + info.closetime);
        assertEquals(3, (int) info.shoptagsid);
        assertEquals(PHONE, info.userid);
        assertEquals(picked.get(0).getPath(), info.outerphoto);
        assertEquals(picked.get(1).getPath(), info.innerphoto);
        assertEquals(picked.get(2).getPath(), info.logophoto);
    }

    @Test
    public void uploadsThePicturesAndSubmitsTheApplication() throws Exception {
        FillShopInfoActivity fill = openFillShopInfo();
        type(fill, R.id.et_shop_name, "小面馆");
        type(fill, R.id.et_contact_name, "王五");
        pickAddress(fill);
        pickPicture(fill, R.id.store_picker_photo);
        pickPicture(fill, R.id.store_inside_picker_photo);
        pickPicture(fill, R.id.store_logo_picker_photo);
        tap(fill, R.id.btn_next);
        final ShopAuthenticActivity authentic = next(fill, ShopAuthenticActivity.class);
        pickPicture(authentic, R.id.iv_photoOne);
        pickPicture(authentic, R.id.iv_photoTwo);
        pickPicture(authentic, R.id.iv_photoThree);

        // 少一张照片：提示框，不上传
        tap(authentic, R.id.btn_next);
        Dialog lack = ShadowDialog.getLatestDialog();
        assertTrue(lack.isShowing());
        assertTrue(texts(lack.getWindow().getDecorView()).contains(authentic.getString(R.string.error_image_lack)));
        assertEquals(0, application().get("bverify").getAsInt());
        lack.dismiss();

        pickPicture(authentic, R.id.iv_photoFour);
        tap(authentic, R.id.btn_next);
        // Upload and submit are asynchronous, so the status screen starts later.
        waitFor(() -> shadowOf(authentic).peekNextStartedActivity() != null);
        ShopInfoStatusActivity status = next(authentic, ShopInfoStatusActivity.class);
        assertTrue(visibleTexts(status).contains("店铺信息已提交，正在审核中"));

        JsonObject shop = application();
        assertEquals(1, shop.get("bverify").getAsInt());
        // Hours are 00:00 to 24:00 because custom time was never chosen. The address is the
        // place's full address plus the detail, and district and coordinates come from the same
        // place.
        assertEquals("小面馆|王五|3|00:00|24:00|北京市海淀区北四环西路68号中关村图书大厦3层301|海淀区|39.9836|116.3074",
                String.join("|", str(shop, "shopname"), str(shop, "username"), str(shop, "shoptagsid"),
                        str(shop, "opentime"), str(shop, "closetime"), str(shop, "address"), str(shop, "district"),
                        str(shop, "lat"), str(shop, "lon")));
        // Slot order matches picked order: outer, inner and logo from the form, then the four
        // licence photos. Each served file must equal the local PNG byte for byte.
        String[] slots = {"outerphoto", "innerphoto", "logophoto", "photo1", "photo2", "photo3", "photo4"};
        for (int i = 0; i < slots.length; i++) {
            try (InputStream in = new URL(str(shop, slots[i])).openStream()) {
                assertArrayEquals(slots[i], Files.readAllBytes(picked.get(i).toPath()), readAll(in));
            }
        }
    }

    @Test
    public void showsTheApplicationsStatusAtEachLogin() throws Exception {
        // An application with tag 1 is created directly on the backend before the app logs in.
        post("shops.action", "token", loginToken(), "userid", PHONE, "shopname", "小面馆", "shoptagsid", "1");

        ShopInfoStatusActivity status = (ShopInfoStatusActivity) logIn();
        assertTrue(visibleTexts(status).contains("店铺信息已提交，正在审核中"));
        // From the under-review status, the second button goes back to login and closes the status
        // screen.
        tap(status, R.id.btn_operateTwo);
        next(status, LoginActivity.class);
        assertTrue(status.isFinishing());

        backend.hook("reviewShop", "phone", PHONE, "approve", "0", "reason", "门店照片不清楚");
        // The rejection reason shows on two logins in a row. The second button then reads apply
        // again and leads back to the shop type choice.
        for (int i = 0; i < 2; i++) {
            status = (ShopInfoStatusActivity) logIn();
            String hint = ((TextView) status.findViewById(R.id.tv_hint)).getText().toString();
            assertEquals(status.getString(R.string.shop_info_apply_failure) + "\n门店照片不清楚", hint);
            assertEquals(status.getString(R.string.shop_info_apply_again),
                    ((TextView) status.findViewById(R.id.btn_operateTwo)).getText().toString());
        }
        tap(status, R.id.btn_operateTwo);
        next(status, ChooseShopTypeActivity.class);
    }

    // ---------------------------------------------------------------- 操作

    /** Logs in from the launcher screen with the merchant that has no shop; returns the screen it leads to. */
    private Activity logIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phoneNum, PHONE);
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        // peek leaves the started intent queued. Its component names the class that next is asked
        // for.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent to = shadowOf(login).peekNextStartedActivity();
        return next(login, Class.forName(to.getComponent().getClassName()).asSubclass(Activity.class));
    }

    /** The shop type chosen: 饮品 (3). */
    private FillShopInfoActivity openFillShopInfo() throws Exception {
        ChooseShopTypeActivity choose = (ChooseShopTypeActivity) logIn();
        final GridView grid = choose.findViewById(R.id.gv_shop_type);
        waitFor(() -> grid.getAdapter() != null);
        // Picks position 2, the type with tag id 3 that fillsInTheShopsInformation expects.
        grid.performItemClick(null, 2, 2);
        return next(choose, FillShopInfoActivity.class);
    }

    /** The address picked by typing: 中关村 → the second place, detail 3层301. */
    private void pickAddress(FillShopInfoActivity fill) throws Exception {
        tap(fill, R.id.tv_shop_address);
        ShadowActivity.IntentForResult toSearch = shadowOf(fill).getNextStartedActivityForResult();
        final ShopAddressActivity search = answered(() -> Robolectric.buildActivity(ShopAddressActivity.class, toSearch.intent).setup().get());
        final RecyclerView list = search.findViewById(R.id.rcv_address);
        type(search, R.id.et_address_search, "中关村");
        // Only needs the second suggestion to exist before clicking it.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult toDetail = shadowOf(search).getNextStartedActivityForResult();
        AddAddressActivity detail = Robolectric.buildActivity(AddAddressActivity.class, toDetail.intent).setup().get();
        type(detail, R.id.et_add_address, "3层301");
        tap(detail, R.id.btn_submit);
        returnResult(search, toDetail, detail);
        waitFor(() -> search.isFinishing());
        returnResult(fill, toSearch, search);
        // Drains the search screen's intent and any others, so a later check of started screens
        // sees nothing from the address pick.
        forgetStarted(fill);
    }

    /** Taps a photo slot, chooses the gallery, and the system returns a new small PNG. */
    private void pickPicture(Activity activity, int slot) throws Exception {
        // Camera and storage permissions are granted before the slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Name and width depend on how many pictures came before, so each PNG differs: the first
        // is 4x4, the second 5x4, and so on. The byte comparison can therefore tell the slots
        // apart.
        File png = tmp.newFile("picture" + picked.size() + ".png");
        ImageIO.write(new BufferedImage(4 + picked.size(), 4, BufferedImage.TYPE_INT_RGB), "png", png);
        picked.add(png);
        tap(activity, slot);
        // btn_1 of the chooser dialog starts the picker; the assertion checks it is ACTION_PICK.
        ShadowDialog.getLatestDialog().findViewById(com.calvonor.common.R.id.btn_1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Returns the PNG's file URI as the picked image.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        forgetStarted(activity);
    }

    /** Opens the hour dialog of a time field, rolls the wheels and confirms. */
    private void pickTime(Activity activity, int field, int hour, int minute) {
        // The wheels are set by index, so hour 9 and minute 30 give 09:30.
        tap(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(com.calvonor.common.R.id.wv_choose_time_select_hour)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(com.calvonor.common.R.id.wv_choose_time_select_minute)).setCurrentItem(minute);
        dialog.findViewById(com.calvonor.common.R.id.choose_time_select_confirm).performClick();
    }

    /** The screens started for a result were handled above: only screens started later count. */
    private static void forgetStarted(Activity activity) {
        // Each pass takes one started intent and runs pending main-looper work. Screens started
        // during that work are taken too, until none remain.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void returnResult(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // A screen must have finished before its result code and data are handed back.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    // ---------------------------------------------------------------- 后端

    /** The user's shop application as the backend answers whetherApplyShops with the app's token. */
    private JsonObject application() throws Exception {
        // Uses the token the app saved at login, so it reads the application that session created.
        return post("whetherApplyShops.action", "token", SpUtils.getString("token"), "userid", PHONE);
    }

    private String loginToken() throws Exception {
        // Returns the token from the data of a direct login.
        return str(post("newLogin.action", "phone", PHONE, "passWord", "abc123", "type", "1"), "token");
    }

    private JsonObject post(String action, String... kv) throws Exception {
        // Builds the query from key/value pairs: the first pair follows "?" and later pairs follow
        // "&". Only values are URL-encoded. For example, post("a", "x", "1", "y", "2") requests
        // a?x=1&y=2. An odd count throws ArrayIndexOutOfBoundsException.
        StringBuilder q = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL(backend.url() + action + q).openStream()) {
            JsonObject out = new JsonParser().parse(new String(readAll(in), "UTF-8")).getAsJsonObject();
            // Fails unless succeed is true, with the whole reply as the message. A missing data
            // object returns null.
            assertTrue(out.toString(), out.get("succeed").getAsBoolean());
            return out.getAsJsonObject("data");
        }
    }

    /**
     * Depth-first, in child order. Buttons count because they are TextViews, and views that are
     * neither add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        // A missing key throws NullPointerException.
        return o.get(key).getAsString();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read returns -1 at end of stream; the buffer is never empty, so a read never
        // returns 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
