/*
 * Follows a first launch from the launcher activity. The login screen sends a first-run user to
 * the shop guide, and the guide's two buttons open register and login. Texts of the guide and the
 * login screen are printed, so running this test shows what each screen displays.
 */
package com.galtanor.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.galtanor.business.ui.login.activity.LoginActivity;
import com.galtanor.business.ui.login.activity.OpenShopGuideActivity;
import com.galtanor.business.ui.login.activity.RegisterActivity;

import java.util.List;

/**
 * The app starts from its launcher, the login screen, which on the first run shows the
 * first-run page, whose buttons open register and login. Also the README's start command: it
 * prints what each screen shows.
 */
public class AppStartTest extends BackendTest {

    @Test
    public void startsAtTheLoginScreen() {
        // Restricting the query to the app's own package leaves only this app's launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first launcher entry must be the login screen.
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        // The setup() call runs create, start and resume. On a first run, the login screen
        // finishes itself at once after asking for the guide.
        Activity start = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertTrue(start.isFinishing());
        // next() fails unless the screen just requested is the guide, then builds it with the same
        // intent.
        Activity guide = next(start, OpenShopGuideActivity.class);
        System.out.println("Screen " + guide.getClass().getSimpleName() + " shows: " + visibleTexts(guide));
        // tap() idles the main looper after the click, so the register screen's start request has
        // been recorded before next() reads it.
        tap(guide, R.id.tv_register);
        next(guide, RegisterActivity.class);
        tap(guide, R.id.tv_login_shop);
        // The guide itself asks for a new login screen. The first one has already finished.
        Activity login = next(guide, LoginActivity.class);
        List<String> texts = visibleTexts(login);
        System.out.println("Screen " + login.getClass().getSimpleName() + " shows: " + texts);
        // The login button text must be visible, which shows the screen rendered its layout.
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.text_login)));
    }
}
