package com.galtanor.business.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.main.fragment.MineFragment;
import com.galtanor.business.ui.mine.activity.MineAccountActivity;
import com.galtanor.business.ui.mine.activity.WalletCashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * H1–H9：账户、提现、反馈、更新、声音设置、清缓存、退出登录，从登录页起经“我的”标签走到各页面。
 */
public class MineJobsTest extends BackendTest {

    /** 用种子商户登录，回到主界面 */
    private HomeFragmentActivity signIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phoneNum, "13800000000");
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        waitFor(() -> login.isFinishing());
        return next(login, HomeFragmentActivity.class);
    }

    /** 在某个标签的宫格里点第 position 项，返回打开的页面 */
    private <T extends Activity> T openFromGrid(FragmentActivity home, int tab, int grid, int position, Class<T> cls) {
        tap(home, tab);
        AdapterView<?> gv = home.findViewById(grid);
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
        return next(home, cls);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void h1BalanceFromBackend() throws Exception {
        HomeFragmentActivity home = signIn();
        MineAccountActivity account = openFromGrid(home, R.id.rl_shop, R.id.gv_shop_manage, 3, MineAccountActivity.class);
        waitFor(() -> text(account, R.id.tv_account_balance).equals("520.00"));
    }

    @Test
    public void h4WithdrawCash() throws Exception {
        HomeFragmentActivity home = signIn();
        WalletCashActivity wallet = openFromGrid(home, R.id.rl_my, R.id.gv_shop_type, 1, WalletCashActivity.class);
        waitFor(() -> text(wallet, R.id.tv_wallet_cash_yue).contains("520"));
        type(wallet, R.id.et_wallet_cash_name, "张三");
        type(wallet, R.id.et_wallet_cash_phone, "zhangsan@alipay");
        type(wallet, R.id.et_wallet_cash_detailmoney, "120");
        tap(wallet, R.id.ll_wallet_cash_commit);
        waitFor(() -> wallet.isFinishing());
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }
}
