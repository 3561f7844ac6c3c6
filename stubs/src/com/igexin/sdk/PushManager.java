// Stand-in for GeTui's com.igexin.sdk.PushManager (a push service that can't be reached here): initialize gives this install a client id, kept in SharedPreferences, that getClientid returns.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * How a push reaches the app: as a broadcast to com.galtanor.business.push.GeTuiPushReceiver
 * (declared in the manifest with the intent action "com.igexin.sdk.action.&lt;PUSH_APPID&gt;"),
 * whose extras are int "action" = 10001 (a pass-through message), byte[] "payload" (the message,
 * UTF-8 JSON read as PushInfo), String "taskid" and String "messageid". Nothing here sends one: a
 * push server, or a test, sends that broadcast.
 *
 * The client id is a random 32-hex-digit string in SharedPreferences "getui_push", key "clientid";
 * before the first initialize, getClientid returns null.
 */
public class PushManager {
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers this install: gives it a client id the first time. */
    public synchronized void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            String cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, cid).commit();
        }
    }

    /** This install's client id, or null while it is not registered. */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, null);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
