package com.galtanor.business.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.activitys.activity.NewReduceActivity;
import com.galtanor.business.ui.activitys.activity.ShopActivitySettingActivity;
import com.galtanor.business.ui.activitys.fragment.MineActiveFragment;
import com.galtanor.business.ui.activitys.fragment.NewActivityFragment;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.ShopManageFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** 促销活动（G1–G11、G19 中的新建部分）：从登录页进入店铺管理的活动设置。 */
public class PromotionJobsTest extends BackendTest {

    @Test
    public void listsTheShopsPromotions() throws Exception {
        ShopActivitySettingActivity settings = settings();
        RecyclerView rv = list(settings, MineActiveFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(visibleTexts(settings).toString(), visibleTexts(settings).contains("满50元减5元"));
    }

    @Test
    public void newSpendAndSave() throws Exception {
        NewReduceActivity a = create(0, NewReduceActivity.class);
        type(a, R.id.et_reduce_full_price, "100");
        type(a, R.id.et_reduce_sub_price, "20");
        tap(a, R.id.btn_next);
        assertEquals(a.getString(R.string.add_activity_reduce_success), ok());
        assertTrue(a.isFinishing());
        JsonObject p = newest();
        assertEquals("满100元减20元", p.get("activityname").getAsString());
    }

    // ---------------------------------------------------------------- 导航

    private HomeFragmentActivity login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phoneNum, "13800000000");
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeFragmentActivity.class);
    }

    private ShopActivitySettingActivity settings() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_shop);
        GridView grid = fragment(home, ShopManageFragment.class).getView().findViewById(R.id.gv_shop_manage);
        grid.performItemClick(null, 1, 1);
        return next(home, ShopActivitySettingActivity.class);
    }

    /** 从“创建活动”页的第 position 行进入新建页面。 */
    private <T extends Activity> T create(int position, Class<T> cls) throws Exception {
        ShopActivitySettingActivity settings = settings();
        RecyclerView rv = list(settings, NewActivityFragment.class);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(settings, cls);
    }

    private static RecyclerView list(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> cls) {
        RecyclerView rv = fragment(activity, cls).getView().findViewById(R.id.rcv_mine_activity);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** 等到提示框出现，点“确定”，返回它的文字（标题或内容）。 */
    private static String ok() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        texts(d.getWindow().getDecorView(), texts);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts.get(0);
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && !(v instanceof Button) && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---------------------------------------------------------------- 后端

    /** 后端接口的 data（用种子商家的固定令牌）。 */
    private JsonObject api(String name, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("?userid=13800000000&token=seed-token-13800000000&shopid=4");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(kv[i + 1]);
        }
        try (InputStream in = new URL(backend.url() + name + ".action" + q).openStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** 后端活动列表里最新的一个（列表按编号从新到旧）。 */
    private JsonObject newest() throws Exception {
        return api("myActivity").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
