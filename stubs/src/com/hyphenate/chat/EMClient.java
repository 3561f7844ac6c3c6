// Stand-in for Hyphenate (Easemob) chat's com.hyphenate.chat.EMClient: the served 3.9.2 can't load on a JVM (verifier error, Android-only native library); it records the app and options it is initialised with (no chat server is reached).
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private Context appContext;
    private EMOptions options;
    private boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Initialises once; later calls keep the first context and options. */
    public synchronized void init(Context context, EMOptions options) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? options : new EMOptions();
        if (debugMode) {
            Log.d(TAG, "init " + appContext.getPackageName() + ": " + this.options);
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        if (debugMode && appContext != null) {
            Log.d(TAG, "debug mode on, options: " + options);
        }
    }
}
