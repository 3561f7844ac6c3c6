// Stand-in for the Hyphenate (Easemob) demo app's com.hyphenate.chatuidemo.DemoHelper (demo app code, not a library): initialises the chat client stand-in with the app's options.
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class DemoHelper {
    private static DemoHelper instance;

    private boolean inited;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Initialises the chat client once per process. */
    public synchronized void init(Context context) {
        if (inited) {
            return;
        }
        EMOptions options = new EMOptions();
        // 添加好友需要验证，需要已读回执
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        EMClient.getInstance().init(context, options);
        inited = true;
    }
}
