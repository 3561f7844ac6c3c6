package com.galtanor.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.galtanor.business.service.BInitializeService;
import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.RegisterActivity;
import com.igexin.sdk.PushManager;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** A1 the Application and A2 the start-up initialisation. */
public class StartUpJobsTest extends BackendTest {

    /** A1: the app's Application holds the context; the login screen's back arrow and title bar close every screen. */
    @Test
    public void loginScreenBackClosesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BusinessApp);
        assertSame(app, BusinessApp.getAppContext());

        for (int id : new int[]{R.id.iv_back, R.id.easeTitle}) {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            tap(login, R.id.tv_register);
            Activity register = next(login, RegisterActivity.class);
            if (id == R.id.iv_back) {
                tap(login, id);
            } else {
                ((ViewGroup) login.findViewById(id)).getChildAt(0).performClick();
            }
            assertTrue(login.isFinishing());
            assertTrue(register.isFinishing());
        }
    }

    /** A2: the app's start runs the init service, which registers push, so login registers the device with its client id. */
    @Test
    public void startUpRegistersPushForLogin() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("nothing started at app start", started);
        assertEquals(BInitializeService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(BInitializeService.class, started).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushManager.getInstance().getClientid(app) != null;
            }
        });

        login();
        String cid = PushManager.getInstance().getClientid(app);
        try (InputStream in = new URL(backend.url() + "newLogin.action?phone=13800000000&passWord=abc123").openStream()) {
            String user = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(user, user.contains("\"deviceid\":\"" + cid + "\""));
        }
    }
}
