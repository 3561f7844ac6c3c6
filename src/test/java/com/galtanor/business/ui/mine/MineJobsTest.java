/*
 * Runs the shop app's account, wallet, feedback, update, sound-setting, cache and logout screens
 * end to end under Robolectric, against the backend that BackendTest provides. Each test logs in
 * and reaches its screen by clicking an item in a home-tab grid through open. It then drives the
 * widgets and checks both the screen and, where something was written, the backend's own record of
 * it. Helpers turn lists and dialogs into plain strings so that waitFor can poll until
 * asynchronous replies show up. Each dialog click is followed by idling the main looper, so the
 * work the click posts has run before anything is asserted.
 */
package com.galtanor.business.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.wheelview.WheelView;
import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.mine.activity.CheckUpdateActivity;
import com.galtanor.business.ui.mine.activity.CurrentAccountActivity;
import com.galtanor.business.ui.mine.activity.MineAccountActivity;
import com.galtanor.business.ui.mine.activity.ShopFeedBackActivity;
import com.galtanor.business.ui.mine.activity.SoundTimeSettingActivity;
import com.galtanor.business.ui.mine.activity.WalletCashActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;
import com.galtanor.business.ui.webview.WebPushJobsTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 我的：账户余额、收支、提现记录、提现、意见反馈、检查更新、声音与免打扰、清除缓存、退出登录。
 * 每个页面都从登录页起、经主界面的标签宫格打开。
 */
public class MineJobsTest extends BackendTest {

    /** 切到某个标签，点它宫格里的第 position 项，返回打开的页面 */
    private static <T extends Activity> T open(FragmentActivity home, int tab, int grid, int position, Class<T> cls) {
        // The tab must be shown first, because the grid lives on that tab's page and findViewById
        // would not reach it otherwise.
        tap(home, tab);
        AdapterView<?> gv = home.findViewById(grid);
        // The item view is built from the adapter instead of taken from the grid's children, so
        // the click works even before the grid has been laid out. The position is also passed as
        // the row id.
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
        return next(home, cls);
    }

    /**
     * Every screen under the "mine" tab is reached the same way; only the grid position changes,
     * for example 1 for the wallet, 5 for feedback and 7 for settings.
     */
    private static <T extends Activity> T openMine(FragmentActivity home, int position, Class<T> cls) {
        return open(home, R.id.rl_my, R.id.gv_shop_type, position, cls);
    }

    /** 打开“我的账户”；余额先是布局里的 0.00，各测试自己等后端的值 */
    private static MineAccountActivity openAccount(FragmentActivity home) {
        return open(home, R.id.rl_shop, R.id.gv_shop_manage, 3, MineAccountActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 当前标签页列表的各行文字（每行用 | 连接） */
    private static List<String> rows(Activity a) {
        // Only the page currently selected in the ViewPager is read, so a test has to select the
        // tab it wants before calling this.
        ViewPager pager = a.findViewById(R.id.viewpager_account);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rv = page.getView().findViewById(R.id.rcv_account);
        // Measuring and laying out the RecyclerView by hand makes it bind its view holders.
        // Without this, findViewHolderForAdapterPosition returns null and the loop fails.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        // Every adapter row must fit inside the 1000x2000 layout, or its holder is missing.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each row becomes "name|money|status"; the first receipt row, for example, reads as
            // income, +54.0, arrived.
            rows.add(((TextView) item.findViewById(R.id.tv_name)).getText() + "|"
                    + ((TextView) item.findViewById(R.id.tv_money)).getText() + "|"
                    + ((TextView) item.findViewById(R.id.tv_status)).getText());
        }
        return rows;
    }

    private static List<String> texts(View view, List<String> out) {
        // This is a depth-first walk in layout order. Empty TextViews are skipped, and buttons are
        // included because they are TextViews, so dialog button labels appear after the message.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** 最近弹出且仍在显示的对话框的文字，没有时为空 */
    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as no dialog, so waitFor(...contains) keeps polling until the
        // expected dialog is actually on screen.
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView(), new ArrayList<>());
    }

    private static void dialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the click's dismissal and any finish() posted by it have run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 后台 /admin/ 接口（平台一侧）的回答 */
    private JsonArray feedbacks() {
        // The phone number given picks the account whose feedback records come back; the result is
        // read as a JSON array with one object per stored feedback.
        return backend.hook("feedbacks", "phone", "13800000000").getAsJsonArray();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The loop stops when read returns 0 or -1. The stream is closed by try-with-resources
            // even if a read throws.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** 一张小的纯色 PNG */
    private static File png(int rgb) throws Exception {
        // Every one of the 8x8 pixels gets the same colour. Different colours give different file
        // bytes, so a byte comparison can tell which upload went into which slot.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        // createTempFile gives each call a fresh file, so pictures picked in one test never share
        // a path.
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** 点选图区的“+”，像系统相册那样交回这些图片 */
    private static void pickPictures(ShopFeedBackActivity feedBack, File... files) {
        // The first child of the photo picker is the row of cells. Its last cell is the "+" cell
        // as long as fewer pictures than the limit have been added.
        ViewGroup row = (ViewGroup) ((ViewGroup) feedBack.findViewById(R.id.picker_view_photo)).getChildAt(0);
        // Clicking "+" must start a GET_CONTENT request for a result; the assertion below fails if
        // any other intent was started.
        row.getChildAt(row.getChildCount() - 1).performClick();
        Intent pick = shadowOf(feedBack).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent data = new Intent();
        // The first file goes into newRawUri and the rest are added as items, so several pictures
        // come back in one result the way a multi-select gallery returns them. files must not be
        // empty.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        data.setClipData(clip);
        // receiveResult hands the result to the activity's onActivityResult under the same intent
        // it started.
        shadowOf(feedBack).receiveResult(pick, Activity.RESULT_OK, data);
    }

    @Test
    public void balanceFromBackend() throws Exception {
        MineAccountActivity account = openAccount(login());
        // The layout starts at 0.00, so this waits for the backend's balance rather than reading
        // it once.
        waitFor(() -> text(account, R.id.tv_account_balance).equals("520.00"));
    }

    @Test
    public void receiptsTotalledAndRowOpensItsOrder() throws Exception {
        MineAccountActivity account = openAccount(login());
        // The order count arrives with the same reply as the income and expense totals, so once it
        // shows 5 the two sums can be read directly.
        waitFor(() -> text(account, R.id.tv_account_ordersum).equals("5"));
        assertEquals("198.5", text(account, R.id.tv_account_sumin));
        assertEquals("-64.0", text(account, R.id.tv_account_sumex));
        List<String> rows = rows(account);
        assertEquals(7, rows.size());
        assertEquals("收入|+54.0|已到账", rows.get(0));
        assertTrue(rows.toString(), rows.contains("退款|-23.0|退款成功"));

        // The first row is bound already, because rows() laid the list out above.
        RecyclerView rv = account.findViewById(R.id.rcv_account);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailsActivity details = next(account, OrderDetailsActivity.class);
        // Waiting on the order number shows the details screen loaded the order that the first row
        // belongs to.
        waitFor(() -> text(details, R.id.tv_order_number).equals("8202400000002"));
    }

    @Test
    public void withdrawalRecords() throws Exception {
        MineAccountActivity account = openAccount(login());
        TabLayout tabs = account.findViewById(R.id.tab_account);
        tabs.getTabAt(1).select();
        waitFor(() -> rows(account).size() == 3);
        assertEquals("[提现|-100.0|申请中, 提现|-150.0|转账拒绝, 提现|-200.0|转账成功]", rows(account).toString());
    }

    @Test
    public void withdrawCashIsRecordedAndBalanceFollows() throws Exception {
        HomeFragmentActivity home = login();
        WalletCashActivity wallet = openMine(home, 1, WalletCashActivity.class);
        // The form is filled only after the available balance has loaded; the wallet shows it with
        // one decimal, 520.0.
        waitFor(() -> text(wallet, R.id.tv_wallet_cash_yue).equals("可提现余额：520.0"));
        type(wallet, R.id.et_wallet_cash_name, "张三");
        type(wallet, R.id.et_wallet_cash_phone, "zhangsan@alipay");
        // 120.5 lies inside the allowed 100 to 5000 range, so submission goes through.
        type(wallet, R.id.et_wallet_cash_detailmoney, "120.5");
        tap(wallet, R.id.ll_wallet_cash_commit);
        // The wallet finishes itself after a successful withdrawal; waiting on that ensures the
        // request has completed before the toast is read.
        waitFor(wallet::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        MineAccountActivity account = openAccount(home);
        // A freshly opened account screen re-reads the balance: 520.00 - 120.50 = 399.50.
        waitFor(() -> text(account, R.id.tv_account_balance).equals("399.50"));
        ((TabLayout) account.findViewById(R.id.tab_account)).getTabAt(1).select();
        // The withdrawal tab grows from the three seeded records to four, and the newest one is
        // listed first.
        waitFor(() -> rows(account).size() == 4);
        assertEquals("提现|-120.5|申请中", rows(account).get(0));
    }

    @Test
    public void harmlessMistakesAreRefusedAndNothingIsWithdrawn() throws Exception {
        HomeFragmentActivity home = login();
        WalletCashActivity wallet = openMine(home, 1, WalletCashActivity.class);
        waitFor(() -> text(wallet, R.id.tv_wallet_cash_yue).equals("可提现余额：520.0"));
        // Each case is name, account, amount and the expected toast. The checks go in that order,
        // so a case with one bad field shows that field's message. A single space counts as a
        // blank account, "." is not a number, and 99.99 and 5000.01 sit just outside the 100 to
        // 5000 bounds.
        String[][] cases = {
                {"", "zhangsan@alipay", "200", "请填写姓名"},
                {"张三", " ", "200", "请填写账号"},
                {"张三", "zhangsan@alipay", "", "请填写正确金额"},
                {"张三", "zhangsan@alipay", ".", "请填写正确金额"},
                {"张三", "zhangsan@alipay", "99.99", "最低提现100元,最高5000元"},
                {"张三", "zhangsan@alipay", "5000.01", "最低提现100元,最高5000元"},
        };
        for (String[] c : cases) {
            type(wallet, R.id.et_wallet_cash_name, c[0]);
            type(wallet, R.id.et_wallet_cash_phone, c[1]);
            type(wallet, R.id.et_wallet_cash_detailmoney, c[2]);
            tap(wallet, R.id.ll_wallet_cash_commit);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case closes the wallet, and the balance on a new account screen stays at the seeded
        // 520.00, so nothing was withdrawn.
        assertFalse(wallet.isFinishing());
        MineAccountActivity account = openAccount(home);
        waitFor(() -> text(account, R.id.tv_account_balance).equals("520.00"));
    }

    @Test
    public void feedbackWithPicturesIsUploadedAndStored() throws Exception {
        // Position 5 in the "mine" grid opens the feedback screen.
        ShopFeedBackActivity feedBack = openMine(login(), 5, ShopFeedBackActivity.class);
        File red = png(0xff0000);
        File blue = png(0x0000ff);
        pickPictures(feedBack, red, blue);
        // Tapping the account-question row picks the problem type; the backend later records it as
        // type "2".
        tap(feedBack, R.id.ll_question_account);
        type(feedBack, R.id.et_des, "提现两天没到账");
        tap(feedBack, R.id.btn_next);
        // Success is reported in a dialog, not a toast; dialogOk closes it and the screen
        // finishes.
        waitFor(() -> dialogTexts().contains("反馈成功"));
        dialogOk();
        assertTrue(feedBack.isFinishing());

        JsonArray stored = feedbacks();
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0).getAsJsonObject();
        assertEquals("2", f.get("problemtype").getAsString());
        assertEquals("4", f.get("shopid").getAsString());
        assertEquals("提现两天没到账", f.get("problemdescribe").getAsString());
        // Each picture is fetched back from the URL the backend stored and must match the picked
        // file byte for byte, in the order picked.
        assertArrayEquals(Files.readAllBytes(red.toPath()), fetch(f.get("img1").getAsString()));
        assertArrayEquals(Files.readAllBytes(blue.toPath()), fetch(f.get("img2").getAsString()));
        // Only two pictures were picked, so the third slot is stored as an empty string.
        assertEquals("", f.get("img3").getAsString());
    }

    @Test
    public void blankTextIsRefusedAndAFourthPictureIsNotTaken() throws Exception {
        ShopFeedBackActivity feedBack = openMine(login(), 5, ShopFeedBackActivity.class);
        File[] four = {png(0xff0000), png(0x00ff00), png(0x0000ff), png(0xffff00)};
        // Four pictures are offered in one result, but the picker keeps three.
        pickPictures(feedBack, four);
        ViewGroup row = (ViewGroup) ((ViewGroup) feedBack.findViewById(R.id.picker_view_photo)).getChildAt(0);
        // With three pictures the row holds only the picture cells; the "+" cell is gone, so no
        // more can be added.
        assertEquals(3, row.getChildCount()); // 三张图，没有再加图的格子

        type(feedBack, R.id.et_des, "   ");
        tap(feedBack, R.id.btn_next);
        // The positive button label comes from the platform or the app depending on resources, so
        // "OK" is mapped to the app's label before comparing.
        assertEquals("[请填写反馈内容, 确定]", dialogTexts().toString().replace("OK", "确定"));
        dialogOk();
        // The whitespace-only description was refused before anything was sent, so the backend
        // still holds no feedback.
        assertEquals(0, feedbacks().size());

        type(feedBack, R.id.et_des, "图片太多");
        tap(feedBack, R.id.btn_next);
        waitFor(() -> dialogTexts().contains("反馈成功"));
        JsonObject f = feedbacks().get(0).getAsJsonObject();
        // The third stored picture is the third file picked, so the fourth was dropped rather than
        // replacing an earlier one.
        assertArrayEquals(Files.readAllBytes(four[2].toPath()), fetch(f.get("img3").getAsString()));
    }

    @Test
    public void newerVersionOffersItsDownload() throws Exception {
        HomeFragmentActivity home = login();
        // Position 6 opens the update check; the backend reports a newer version, so the
        // new-version dialog comes up on its own.
        CheckUpdateActivity update = openMine(home, 6, CheckUpdateActivity.class);
        waitFor(() -> dialogTexts().contains("发现新版本"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_content).getVisibility());
        assertEquals("2", text(update, R.id.tv_version_code));

        // Storage permissions are granted before confirming, so the download is queued at once
        // instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dialogOk();
        DownloadManager dm = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The APK address is derived from the backend's API base by swapping the "/appServer/api/"
        // path for "/files/business.apk".
        String url = backend.url().replace("/appServer/api/", "/files/business.apk");
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void quietHoursSilenceNewOrdersAndSettingsAreShownAgainOnReopen() throws Exception {
        HomeFragmentActivity home = login();
        // recordPlayers collects every MediaPlayer created from here on, so its size counts the
        // alert sounds played.
        List<MediaPlayer> players = WebPushJobsTest.recordPlayers();
        String newOrder = "{\"title\":\"新订单\",\"msgType\":5,\"msgid\":4,\"pushContent\":\"新订单\","
                + "\"indentObj\":\"8202400000003,13900000002,0,8\",\"openjumptype\":1}";
        SoundTimeSettingActivity sound = openMine(home, 3, SoundTimeSettingActivity.class);
        // The sound switch starts checked before anything is touched.
        assertTrue(((CompoundButton) sound.findViewById(R.id.sb_switch_sound)).isChecked()); // 默认有声音提醒
        // Turning on quiet hours shows the start and end rows that pickHour taps.
        tap(sound, R.id.sb_switch_time);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // 现在在免打扰时段内（可跨过午夜）：新订单不响；时段外：响
        pickHour(sound, R.id.ll_time_start, (hour + 23) % 24);
        pickHour(sound, R.id.ll_time_end, (hour + 1) % 24);
        WebPushJobsTest.push(newOrder);
        assertEquals(0, players.size());
        // The window is moved to two and three hours ahead, so now lies outside it. At 22:xx it
        // becomes 0 to 1, and the next push plays exactly one sound.
        pickHour(sound, R.id.ll_time_start, (hour + 2) % 24);
        pickHour(sound, R.id.ll_time_end, (hour + 3) % 24);
        WebPushJobsTest.push(newOrder);
        assertEquals(1, players.size());
        // The sound is switched off just before leaving, to check that this change survives
        // reopening the screen as well.
        tap(sound, R.id.sb_switch_sound);
        sound.finish();

        // A new instance reads the settings back from storage rather than from the finished
        // screen.
        SoundTimeSettingActivity again = openMine(home, 3, SoundTimeSettingActivity.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.sb_switch_sound)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_switch_time)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_time_start).getVisibility());
        // The start and end are shown zero-padded with minutes 00, for example 09:00 for hour 9.
        assertEquals(String.format("%02d:00", (hour + 2) % 24), text(again, R.id.tv_silent_time_start));
        assertEquals(String.format("%02d:00", (hour + 3) % 24), text(again, R.id.tv_silent_time_end));
    }

    /** 在免打扰的开始或结束时间行里选 hour 点整并确定。 */
    private static void pickHour(Activity sound, int row, int hour) {
        // Tapping a time row opens the picker dialog, which becomes the latest dialog.
        tap(sound, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_choose_time_select_hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.wv_choose_time_select_minute)).setCurrentItem(0);
        // The wheel index is taken as the hour itself and index 0 as the minute; confirming saves
        // the chosen time.
        picker.findViewById(R.id.choose_time_select_confirm).performClick();
    }

    @Test
    public void clearTheCache() throws Exception {
        HomeFragmentActivity home = login();
        // 5 * 1024 = 5120 bytes are written before the settings screen opens, because that screen
        // measures the cache when it starts.
        File junk = new File(home.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[5 * 1024]);
        CurrentAccountActivity settings = openMine(home, 7, CurrentAccountActivity.class);
        // 5120 bytes / 1024 = 5.00KB, shown with two decimals.
        assertEquals("5.00KB", text(settings, R.id.tv_size));
        tap(settings, R.id.ll_clear);
        dialogOk();
        waitFor(() -> dialogTexts().contains("清除缓存成功"));
        // After clearing, an empty cache is shown as "0K", without decimals, and the junk file is
        // gone from disk.
        assertEquals("0K", text(settings, R.id.tv_size));
        assertFalse(junk.exists());
    }

    @Test
    public void logOutForgetsTheLogin() throws Exception {
        HomeFragmentActivity home = login();
        CurrentAccountActivity settings = openMine(home, 7, CurrentAccountActivity.class);
        // login() must leave a stored token; otherwise the blank checks after logout would prove
        // nothing.
        assertFalse(SpUtils.getString("token").isEmpty());
        tap(settings, R.id.btn_logout);
        assertTrue(settings.isFinishing());
        // Logging out both finishes the settings screen and starts the login screen, with the
        // stored token and user id reset to empty and the phone field empty.
        LoginActivity login = next(settings, LoginActivity.class);
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", SpUtils.getString("userid"));
        assertEquals("", text(login, R.id.et_phoneNum));
    }
}
