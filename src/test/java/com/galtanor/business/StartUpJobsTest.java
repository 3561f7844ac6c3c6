/*
 * Checks work done when the app starts. First, the Application is the app's own class and serves
 * as the global context, and leaving the login screen by any route closes every open screen.
 * Second, the service started at launch registers push, so the client id reaches the backend when
 * the seeded merchant logs in. Both tests run against the in-process backend set up by
 * BackendTest.
 */
package com.galtanor.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.galtanor.business.service.BInitializeService;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.OpenShopGuideActivity;
import com.galtanor.business.ui.login.activity.RegisterActivity;
import com.igexin.sdk.PushManager;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The Application and the start-up initialisation. */
public class StartUpJobsTest extends BackendTest {

    /** The app's Application holds the context; leaving from the login screen (back twice, its back arrow, its title bar) closes every screen, the first-run page too. */
    @Test
    public void loginScreenBackClosesTheApp() {
        // Robolectric creates the Application from the manifest, so this checks the manifest names
        // BusinessApp.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BusinessApp);
        // The static context must be the same instance, not a copy or a wrapper.
        assertSame(app, BusinessApp.getAppContext());

        // 首次启动经首次页进入登录页：返回两次退出，首次页也关闭
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Building the login screen from the launcher intent goes through the first-run redirect
        // to the guide.
        Activity guide = next(Robolectric.buildActivity(LoginActivity.class, launcher).setup().get(), OpenShopGuideActivity.class);
        tap(guide, R.id.tv_login_shop);
        Activity first = next(guide, LoginActivity.class);
        // The first back press only warns with a toast. The test reads the exact wording.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second press must finish the login screen and also the guide underneath it, so leaving
        // closes the whole stack.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(first.isFinishing());
        assertTrue(guide.isFinishing());

        // The same check is run once for the back arrow and once for the title bar, each on a
        // fresh login screen with a register screen above it.
        for (int id : new int[]{R.id.iv_back, R.id.easeTitle}) {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            tap(login, R.id.tv_register);
            Activity register = next(login, RegisterActivity.class);
            // The back arrow is clicked by id. The title bar is a ViewGroup, so its first child is
            // clicked directly.
            if (id == R.id.iv_back) {
                tap(login, id);
            } else {
                ((ViewGroup) login.findViewById(id)).getChildAt(0).performClick();
            }
            // After either exit, both the login screen and the register screen it opened must be
            // finishing.
            assertTrue(login.isFinishing());
            assertTrue(register.isFinishing());
        }
    }

    /** The app's start runs the init service, which registers push, so login registers the device with its client id. */
    @Test
    public void startUpRegistersPushForLogin() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The Application's onCreate started a service; Robolectric records the intent without
        // running it.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("nothing started at app start", started);
        assertEquals(BInitializeService.class.getName(), started.getComponent().getClassName());
        // The service is created and its start command run by hand, because Robolectric does not
        // start recorded services itself.
        Robolectric.buildService(BInitializeService.class, started).create().startCommand(0, 1);
        // Push registration finishes off the test thread. The wait ends once a client id exists.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushManager.getInstance().getClientid(app) != null;
            }
        });

        // A login through the UI, as a user would do it, which is what sends the device id.
        login();
        // The id compared below is the one the push SDK holds after login.
        String cid = PushManager.getInstance().getClientid(app);
        // the device is registered by its own request, which may answer after the home screen opens
        waitFor(() -> user().contains("\"deviceid\":\"" + cid + "\""));
    }

    /**
     * Reads the seeded merchant's login answer straight from the backend as raw JSON text. The \A
     * delimiter makes the whole stream one token.
     */
    private String user() throws Exception {
        try (InputStream in = new URL(backend.url() + "newLogin.action?phone=13800000000&passWord=abc123").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
