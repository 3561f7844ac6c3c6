package com.galtanor.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import com.calvonor.common.baseapp.AppManager;
import com.calvonor.common.commonutils.RecordPlayUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubs.server.Backend;

/**
 * Runs the app under Robolectric against the replacement backend, started in-process for each test
 * and named by the app's setting {@code business.api.url}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("business.api.url", backend.url());
    }

    /**
     * Ends every screen the test opened (their calls are unsubscribed and their windows removed),
     * empties the app's screen stack and stops the alert sound, then stops the backend: no
     * answer, error, frame or sound of one test reaches the next.
     */
    @After
    public void stopBackend() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : Stage.values()) {
            if (stage == Stage.DESTROYED) {
                continue;
            }
            for (Activity activity : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                if (stage == Stage.RESUMED) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (stage != Stage.PRE_ON_CREATE && stage != Stage.CREATED && stage != Stage.STOPPED) {
                    instrumentation.callActivityOnStop(activity);
                }
                instrumentation.callActivityOnDestroy(activity);
                if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
                }
            }
        }
        AppManager.getAppManager().finishAllActivity();
        RecordPlayUtils.getInstance(RuntimeEnvironment.getApplication()).stopPlayRecord();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("business.api.url");
        backend.stop();
    }

    /** Runs the main looper until the condition holds: the app's calls answer on the main thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            Thread.sleep(10);
        }
    }

    /** Starts the screen that {@code from} asked for, which must be of class {@code cls}. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens a screen with the io scheduler made immediate, so that the answers it asks for in
     * onCreate have arrived when it is up.
     */
    public static <T> T answered(Callable<T> open) throws Exception {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler io) {
                return Schedulers.immediate();
            }
        });
        try {
            return open.call();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** Types into a field as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view as a user would. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the screen, in order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The backend's answer (data) to an action, asked as the seeded merchant; its errMsg if it failed. */
    protected JsonElement api(String action, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("token=seed-token-13800000000&userid=13800000000&shopid=4");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL(backend.url() + action + ".action?" + q).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject out = new JsonParser().parse(s.next()).getAsJsonObject();
            return out.get("succeed").getAsBoolean() ? out.get("data") : out.get("errMsg");
        }
    }

    /**
     * Logs in on the login screen with the seeded merchant (13800000000 / abc123), as a user would,
     * and returns the home screen that the login started.
     */
    public static com.galtanor.business.ui.main.activity.HomeFragmentActivity login() throws Exception {
        final Activity login = Robolectric.buildActivity(com.galtanor.business.ui.login.activity.LoginActivity.class).setup().get();
        type(login, R.id.et_phoneNum, "13800000000");
        type(login, R.id.et_loginPwd, "abc123");
        tap(login, R.id.btn_login);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return next(login, com.galtanor.business.ui.main.activity.HomeFragmentActivity.class);
    }
}
