/*
 * Drives the login, registration and password-reset screens end to end under Robolectric against
 * the stub backend inherited from BackendTest. It checks both what the screens show and what the
 * backend then holds. Each test builds a fresh LoginActivity and walks through the screens it
 * starts, with submitLogin, requestCode and submitRegister filling fields and waiting until the
 * screen moves on or answers. A screen started for a result only hands its result back through
 * receiveResult, so returnResult does that step in order. Code buttons and the location system
 * properties are per-test state that stopCountdowns tears down after each test.
 */
package com.galtanor.business.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.TimeButton;
import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.login.activity.ChooseShopTypeActivity;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.OpenShopGuideActivity;
import com.galtanor.business.ui.login.activity.RegisterActivity;
import com.galtanor.business.ui.login.activity.ResetPasswordStepOneActivity;
import com.galtanor.business.ui.login.activity.ResetPasswordStepTwoActivity;
import com.galtanor.business.ui.login.activity.ShopInfoStatusActivity;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import stubs.server.Backend;

/** Log in, register, reset the password. */
public class LoginJobsTest extends BackendTest {
    /**
     * A launcher-style intent. The first test builds LoginActivity with it twice: the first time
     * it leads to the open-shop guide, and after a login it stays on the login page.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    /** The code buttons' countdowns run on a timer thread; they are stopped after each test. */
    private final List<TimeButton> countdowns = new ArrayList<>();

    /**
     * Each TimeButton registered during a test gets onDestroy so no countdown keeps running into
     * the next test. The location properties set by registersWithCodeAndLocation are cleared so
     * later tests see no located region; clearing an unset property is harmless.
     */
    @After
    public void stopCountdowns() {
        for (TimeButton button : countdowns) {
            button.onDestroy();
        }
        System.clearProperty("amap.location.province");
        System.clearProperty("amap.location.city");
        System.clearProperty("amap.location.district");
    }

    /** From the app's start, the merchant with an approved shop logs in to the home screen showing the shop. */
    @Test
    public void logsInToTheApprovedShop() throws Exception {
        // The path is launcher start, then the guide, then the guide's login link back to
        // LoginActivity, then a successful login to the home screen.
        Activity guide = next(Robolectric.buildActivity(LoginActivity.class, LAUNCHER).setup().get(), OpenShopGuideActivity.class);
        tap(guide, R.id.tv_login_shop);
        // The shop name is checked in shared preferences at once, but on screen only after
        // waiting, because the home screen fills it in later.
        final Activity home = next(submitLogin(next(guide, LoginActivity.class), "13800000000", "abc123"),
                HomeFragmentActivity.class);
        assertEquals("小店", SpUtils.getString("shopname"));
        waitFor(() -> visibleTexts(home).contains("小店"));
        // 登录成功过，再从桌面启动就直接是登录页
        assertFalse(Robolectric.buildActivity(LoginActivity.class, LAUNCHER).setup().get().isFinishing());
    }

    /** Login goes where the shop application's state says: none, under review, rejected with its reason. */
    @Test
    public void loginFollowsTheShopApplication() throws Exception {
        // This phone has no shop application yet, so login leads to the shop type choice.
        next(submitLogin(openLogin(), "13900000001", "abc123"), ChooseShopTypeActivity.class);

        // Logs in over HTTP and cuts the token out of the JSON reply with a regex that keeps only
        // the captured word characters. If no token is present, the whole reply comes back
        // unchanged and the next request carries it.
        String token = http("newLogin.action?phone=13900000001&passWord=abc123").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        // Creates an application for this user with tag 1 (shopname is URL-encoded UTF-8), so the
        // next login lands on the status screen.
        http("shops.action?userid=13900000001&token=" + token + "&shopname=%E6%96%B0%E5%BA%97&shoptagsid=1");
        Activity status = next(submitLogin(openLogin(), "13900000001", "abc123"), ShopInfoStatusActivity.class);
        // An application under review arrives as status 1; the default 0 makes the assertion fail
        // if the extra is missing.
        assertEquals(1, status.getIntent().getIntExtra("status", 0));

        // The hook rejects the application (approve 0) with a reason. The hint then reads the
        // failure text, a newline, and that reason.
        backend.hook("reviewShop", "phone", "13900000001", "approve", "0", "reason", "证照不清");
        status = next(submitLogin(openLogin(), "13900000001", "abc123"), ShopInfoStatusActivity.class);
        assertEquals(status.getString(R.string.shop_info_apply_failure) + "\n证照不清",
                ((TextView) status.findViewById(R.id.tv_hint)).getText().toString());
    }

    /** Login's harmless mistakes, and the eye icon. */
    @Test
    public void loginMistakes() throws Exception {
        LoginActivity login = openLogin();
        EditText pwd = login.findViewById(R.id.et_loginPwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye toggles between hidden and plain text.
        tap(login, R.id.ll_pwd_vis);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.ll_pwd_vis);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // A ten-digit phone and then a five-character password are both rejected with a toast
        // before any request is made.
        type(login, R.id.et_phoneNum, "1380000000");
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phoneNum, "13800000000");
        type(login, R.id.et_loginPwd, "abc12");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        // A wrong password is only found by the backend, so its toast arrives later. A clickable
        // button afterwards shows the login can be retried.
        submitLogin(login, "13800000000", "abc124");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.btn_login).isClickable());

        // An unregistered phone brings a dialog. Its positive button opens registration with the
        // phone already filled in.
        submitLogin(login, "13700000000", "abc123");
        clickDialog(login.getString(R.string.register_no));
        Activity register = next(login, RegisterActivity.class);
        assertEquals("13700000000", ((EditText) register.findViewById(R.id.et_phoneNum)).getText().toString());
    }

    /** A code (the button counts down), then phone, code and password with the located region; then the shop type choice. */
    @Test
    public void registersWithCodeAndLocation() throws Exception {
        // These values are expected to reach the backend as the user's province, city and area, as
        // the last assertion checks.
        System.setProperty("amap.location.province", "江苏省");
        System.setProperty("amap.location.city", "南京市");
        System.setProperty("amap.location.district", "鼓楼区");
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        Activity register = next(login, RegisterActivity.class);
        // requestCode also registers the send button so stopCountdowns ends its countdown.
        String code = requestCode(register, "13700000000");
        TextView send = register.findViewById(R.id.btn_send);
        // Right after sending, the button shows a countdown and cannot be clicked.
        assertTrue(send.getText().toString().endsWith("秒后再试"));
        assertFalse(send.isClickable());

        submitRegister(register, code, "pass99");
        next(register, ChooseShopTypeActivity.class);
        // Logs in over HTTP with the new password to read the stored user back. The reply is the
        // assertion message, so a failure shows it.
        String user = http("newLogin.action?phone=13700000000&passWord=pass99");
        assertTrue(user, user.contains("\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"鼓楼区\""));
    }

    /** Registering's harmless mistakes: a code that isn't 4 digits, a wrong code, a phone already registered. */
    @Test
    public void registerMistakes() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        Activity register = next(login, RegisterActivity.class);
        // A real code is requested first. "123" has only three digits and is rejected locally.
        String code = requestCode(register, "13700000002");
        submitRegister(register, "123", "pass99");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Picks a four-digit code sure to differ from the real one. For example, a real code of
        // 4821 submits 1111, while a real 1111 submits 2222.
        submitRegister(register, code.equals("1111") ? "2222" : "1111", "pass99");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // The phone is already registered, so any four-digit code reaches the dialog. Its positive
        // button finishes registration, and the returned result fills the login phone.
        type(register, R.id.et_phoneNum, "13800000000");
        submitRegister(register, "1234", "pass99");
        clickDialog(register.getString(R.string.register_already));
        assertTrue(register.isFinishing());
        returnResult(login, register);
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.et_phoneNum)).getText().toString());
    }

    /** Code, then the new password twice; back at login with the phone filled in, the new password works and the old doesn't. */
    @Test
    public void resetsTheForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_reset_pwd);
        Activity one = next(login, ResetPasswordStepOneActivity.class);
        String code = requestCode(one, "13800000000");
        type(one, R.id.et_phoneCode, code);
        tap(one, R.id.btn_next);
        Activity two = next(one, ResetPasswordStepTwoActivity.class);
        type(two, R.id.et_Pwd, "new456");
        type(two, R.id.et_pwdConf, "new456");
        tap(two, R.id.btn_next);
        clickDialog(two.getString(R.string.pwd_reset_success));
        // Results unwind in reverse order: step two back to step one, then step one back to login.
        returnResult(one, two);
        returnResult(login, one);
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.et_phoneNum)).getText().toString());

        // The backend now rejects the old password.
        assertTrue(http("newLogin.action?phone=13800000000&passWord=abc123").contains("密码错误"));
        next(submitLogin(login, "13800000000", "new456"), HomeFragmentActivity.class);
    }

    /** Resetting's harmless mistakes: passwords that differ, an unregistered phone (its dialog leads to register). */
    @Test
    public void resetMistakes() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_reset_pwd);
        Activity one = next(login, ResetPasswordStepOneActivity.class);
        String code = requestCode(one, "13800000000");
        type(one, R.id.et_phoneCode, code);
        tap(one, R.id.btn_next);
        Activity two = next(one, ResetPasswordStepTwoActivity.class);
        type(two, R.id.et_Pwd, "new456");
        // The mismatch is caught on the screen. The backend still accepts the old password, so
        // nothing changed.
        type(two, R.id.et_pwdConf, "new457");
        tap(two, R.id.btn_next);
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(http("newLogin.action?phone=13800000000&passWord=abc123").contains("\"succeed\":true"));

        // Step one is still open. An unregistered phone there brings the same dialog as at login,
        // leading to registration.
        type(one, R.id.et_phoneNum, "13700000003");
        countdowns.add((TimeButton) one.findViewById(R.id.btn_send));
        tap(one, R.id.btn_send);
        clickDialog(one.getString(R.string.register_no));
        Activity register = next(one, RegisterActivity.class);
        assertEquals("13700000003", ((EditText) register.findViewById(R.id.et_phoneNum)).getText().toString());
    }

    /**
     * Built without the launcher intent, so every test except the first starts straight on the
     * login page.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone and password and taps login; waits until the login screen has gone on (or answered). */
    private static Activity submitLogin(final Activity login, String phone, String pwd) throws Exception {
        type(login, R.id.et_phoneNum, phone);
        type(login, R.id.et_loginPwd, pwd);
        tap(login, R.id.btn_login);
        // Returns once login has either finished (it moved on) or made its button clickable again
        // (it answered and stayed).
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.btn_login).isClickable());
        return login;
    }

    /** Asks for a code on a screen with a phone field and a send button; returns the code the backend sent. */
    private String requestCode(Activity screen, final String phone) throws Exception {
        // The previous code is kept by reference for the wait below. A null here means no code was
        // sent to this phone before.
        final String before = Backend.lastCode(phone);
        countdowns.add((TimeButton) screen.findViewById(R.id.btn_send));
        type(screen, R.id.et_phoneNum, phone);
        tap(screen, R.id.btn_send);
        // 等新发的一条（存入的是新对象），不是等另一个值：四位随机码可能与上次相同
        waitFor(() -> Backend.lastCode(phone) != null && Backend.lastCode(phone) != before);
        return Backend.lastCode(phone);
    }

    private static void submitRegister(final Activity register, String code, String pwd) throws Exception {
        type(register, R.id.et_phoneCode, code);
        type(register, R.id.et_registerPwd, pwd);
        tap(register, R.id.btn_register);
        // 注册请求在点按 1.5 秒后发出
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor(() -> register.isFinishing() || register.findViewById(R.id.btn_register).isClickable());
    }

    /** Waits for the alert with this title and taps its positive button. */
    private static void clickDialog(final String title) throws Exception {
        // Polls until the latest dialog is a showing AlertDialog with the given title. An older
        // dialog or another title keeps it waiting.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing()
                    && title.equals(((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as finishing the screen or starting the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // Each call takes the caller's next pending started-for-result intent, so calls must
        // follow the order the screens were started in.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * A plain GET whose whole body is read as one token, using the \A delimiter. An empty body
     * throws NoSuchElementException.
     */
    private String http(String query) throws Exception {
        try (InputStream in = new URL(backend.url() + query).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
