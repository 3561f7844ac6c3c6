/*
 * Checks the in-app web pages and what happens when a push arrives. Web pages are opened from
 * their real entry points, and each is checked by the title bar's text and the last URL its
 * WebView loaded. push sends the broadcast that a push arrival produces, idles the main looper so
 * the app's receiver runs, and reads the notification it posted. tapIntent then shows what tapping
 * that notification would start, and recordPlayers catches any alert sound. push and recordPlayers
 * are public and static, so other tests can call them.
 */
package com.galtanor.business.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.MineFragment;
import com.galtanor.business.ui.main.fragment.ShopManageFragment;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The web pages, and a push arriving. */
public class WebPushJobsTest extends BackendTest {

    /**
     * The second child of the title bar holds the title text.
     */
    private static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.easeTitle)).getChildAt(1)).getText().toString();
    }

    /**
     * The shadow WebView records the last URL handed to it, so an address can be checked without a
     * network.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * The bottom-tab entry is tapped first, then the added fragment of the given class is found;
     * no match ends in an AssertionError.
     */
    private static View tab(HomeFragmentActivity home, int tab, Class<? extends Fragment> cls) {
        tap(home, tab);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The settlement agreement (login screen), the guide and the about page (mine tab) open with their titles and addresses. */
    @Test
    public void agreementGuideAndAboutPages() throws Exception {
        // The login screen needs no signed-in user, so it is built directly.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_protocol);
        CommonWebViewActivity page = next(login, CommonWebViewActivity.class);
        assertEquals("入驻协议", title(page));
        assertEquals("http://api.merchant-portal.example/appServer/help/shopProtocol.html", loaded(page));

        HomeFragmentActivity home = login();
        GridView items = tab(home, R.id.rl_my, MineFragment.class).findViewById(R.id.gv_shop_type);
        // Each row gives the grid position, the expected title and the expected address.
        String[][] pages = {
                {"2", "使用指南", "http://www.shop-portal.example/h5/html/instruction.html"},
                {"4", "关于我们", "http://www.shop-portal.example/h5/html/aboutUs.html?version=1.0"}};
        for (String[] p : pages) {
            int position = Integer.parseInt(p[0]);
            items.performItemClick(items.getChildAt(position), position, position);
            // next takes the newest started activity, so page is reused for each entry of the
            // loop.
            page = next(home, CommonWebViewActivity.class);
            assertEquals(p[1], title(page));
            assertEquals(p[2], loaded(page));
        }
    }

    /** A banner of the shop-management tab, from the backend, opens its link without a title bar. */
    @Test
    public void bannerOpensItsLink() throws Exception {
        HomeFragmentActivity home = login();
        final ViewPager banners = tab(home, R.id.rl_shop, ShopManageFragment.class).findViewById(R.id.vp_ad);
        // Banners come from the backend, so the wait lasts until the pager has an adapter and has
        // made its first page.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banners.getAdapter() != null && banners.getChildCount() > 0;
            }
        });
        assertEquals(2, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        CommonWebViewWithoutHead page = next(home, CommonWebViewWithoutHead.class);
        // A null title bar shows that this page variant has no head.
        assertNull(page.findViewById(R.id.easeTitle));
        // The banner's link points at a file the backend serves, so the expected address is built
        // from the backend URL.
        assertEquals(backend.url().replace("appServer/api/", "files/seed-banner1.png"), loaded(page));
    }

    /** Sends a pass-through push as the GeTui service does and returns the notification it shows. */
    public static Notification push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // Aimed at the app's own package so its receiver gets the broadcast; the JSON travels as
        // UTF-8 bytes under payload.
        Intent intent = new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").setPackage(app.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", "task-1");
        intent.putExtra("messageid", "msg-1");
        app.sendBroadcast(intent);
        // Idling the main looper lets the receiver run and post its notification before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 1, so repeated pushes in one test are read under
        // that same id.
        return shadowOf(nm).getNotification(1);
    }

    private static Intent tapIntent(Notification notification) {
        // The saved intent is what tapping the notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Records each sound player the app creates from now on. */
    public static List<MediaPlayer> recordPlayers() {
        // Filled by the create listener as players appear, so callers keep the reference and check
        // its size later.
        final List<MediaPlayer> players = new ArrayList<>();
        // every sound file plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(org.robolectric.shadows.util.DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        // Set on the shadow class, so the listener sees every player created after this call,
        // wherever it is made.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        return players;
    }

    /** A new-order push shows its title and text, plays the alert sound (on by default), and its tap opens the order. */
    @Test
    public void orderPushNotifiesWithSoundAndOpensTheOrder() throws Exception {
        login();
        List<MediaPlayer> players = recordPlayers();
        // indentObj holds comma-separated order values, and the first of them is the order number
        // the tap opens.
        Notification n = push("{\"title\":\"新订单\",\"msgType\":5,\"msgid\":40007,\"pushContent\":\"您有一笔新订单\","
                + "\"indentObj\":\"8202400000003,13900000002,0,8\",\"openjumptype\":1}");
        assertEquals("新订单", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一笔新订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, players.size());
        // STARTED shows that the sound actually began, not just that a player was created.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        Intent tap = tapIntent(n);
        assertEquals(OrderDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("8202400000003", tap.getStringExtra("ordernum"));
        // The push's msgid reaches the order screen as the isPush extra.
        assertEquals(40007, tap.getIntExtra("isPush", 0));
    }

    /** A pushed in-app page opens in PushWebView with the signed-in token and user id added. */
    @Test
    public void pushedPageOpensWithTokenAndUser() throws Exception {
        login();
        Notification n = push("{\"title\":\"活动\",\"msgType\":1,\"msgid\":40008,\"pushContent\":\"新活动上线\","
                + "\"indentObj\":\"http://www.shop-portal.example/h5/act.html\",\"openjumptype\":7}");
        // The tap intent is used to build the page activity, as tapping the notification would.
        PushWebView page = Robolectric.buildActivity(PushWebView.class, tapIntent(n)).setup().get();
        // Type 7 adds the token and user id after a question mark, since the given URL has no
        // query.
        assertEquals("http://www.shop-portal.example/h5/act.html?token=" + SpUtils.getString("token")
                + "&userid=13800000000", loaded(page));
        // Guards the match above, which would also hold with an empty token.
        assertTrue(!SpUtils.getString("token").isEmpty());
    }

    /** The push's rules: no sound for other pushes or when sound alerts are off; type 0 opens home, type 6 the page as given, type 7 adds to a query. */
    @Test
    public void pushRules() throws Exception {
        login();
        List<MediaPlayer> players = recordPlayers();
        // Type 0 with an empty indentObj opens the home screen.
        Intent tap = tapIntent(push("{\"title\":\"系统通知\",\"msgType\":1,\"msgid\":1,\"pushContent\":\"维护\",\"indentObj\":\"\",\"openjumptype\":0}"));
        assertEquals(HomeFragmentActivity.class.getName(), tap.getComponent().getClassName());
        tap = tapIntent(push("{\"title\":\"外部\",\"msgType\":1,\"msgid\":2,\"pushContent\":\"页面\",\"indentObj\":\"http://www.site.example/a?x=1\",\"openjumptype\":6}"));
        assertEquals(PushWebView.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://www.site.example/a?x=1", tap.getStringExtra("webUrl"));
        // Here the URL already has a query, so type 7 joins the token and user id with an
        // ampersand instead.
        tap = tapIntent(push("{\"title\":\"内部\",\"msgType\":1,\"msgid\":3,\"pushContent\":\"页面\",\"indentObj\":\"http://www.site.example/a?x=1\",\"openjumptype\":7}"));
        assertEquals("http://www.site.example/a?x=1&token=" + SpUtils.getString("token") + "&userid=13800000000",
                tap.getStringExtra("webUrl"));
        // None of these msgType 1 pushes played a sound.
        assertEquals(0, players.size());

        // With the stored sound setting off, even a new-order push stays silent.
        SpUtils.putBoolean("setSoundAlert", false);
        push("{\"title\":\"新订单\",\"msgType\":5,\"msgid\":4,\"pushContent\":\"新订单\",\"indentObj\":\"8202400000003,13900000002,0,8\",\"openjumptype\":1}");
        assertEquals(0, players.size());
    }
}
