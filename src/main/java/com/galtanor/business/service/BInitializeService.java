/*
 * Sets up third-party SDKs off the main thread. start sends an explicit intent with
 * ACTION_APP_LAUNCHER to this IntentService, whose worker thread hands it to onHandleIntent.
 * onHandleIntent runs performInit, which sets up sharing, crash reporting, chat and push in that
 * order. A separate chat path, EaseChatInit → initChatOptions → initSDK → getAppName, initializes
 * the chat client only in the process whose name equals the package name, guarded by sdkInited.
 * loadAudio copies a notification sound from the assets into the audio media directory on a
 * background task.
 */
package com.galtanor.business.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elbbbird.android.socialsdk.model.SocialInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatuidemo.DemoHelper;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.calvonor.common.commonutils.FileUtils;
import com.galtanor.business.BusinessApp;
import com.galtanor.business.util.OAuthAndShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

// 第三方SDK初始化服务
public class BInitializeService extends IntentService {
    private static final String TAG = BInitializeService.class.getSimpleName();

    /**
     * Per-instance flag set by initSDK once the chat client is initialized, so later calls on the
     * same instance return true at once.
     */
    private boolean sdkInited = false;

    /**
     * Shared SocialInfo handed to OAuthAndShareUtils.init in performInit.
     */
    private static SocialInfo info = new SocialInfo();

    public static final String ACTION_APP_LAUNCHER = "action.app.launcher";

    public BInitializeService() {
        super(BInitializeService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Only the launcher action triggers initialization; a null intent or any other action is
        // ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_APP_LAUNCHER.equals(action)) {
                performInit();
            }
        }
    }

    private void performInit() {
        Log.d(TAG, "==========初始化第三方SDK结束==========");
        // All four initializers share one try block, so an exception in one skips those after it
        // and is only logged.
        try {
            OAuthAndShareUtils.init(info);
            CrashReport.initCrashReport(BusinessApp.getAppContext(), "YOUR_BUGLY_APP_ID", true);
            // 环信聊天
            DemoHelper.getInstance().init(BusinessApp.getAppContext());
            // 个推
            PushManager.getInstance().initialize(BusinessApp.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initImageLoader() {
    }

    /**
     * Builds the chat options and runs initSDK. Only when it reports the main process does it turn
     * on debug mode and call initDbDao.
     */
    public void EaseChatInit() {
        EMOptions options = initChatOptions();
        // 初始化
        boolean success = initSDK(getApplicationContext(), options);
        // 如果返回值为true，说明当前的进程是本应用的主进程，本进程内需要初始化一些内容。
        if (success) {
            // 设置调试模式打开
            EMClient.getInstance().setDebugMode(true);
            // 初始化数据库
            initDbDao();
        }
    }

    private void initDbDao() {

    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(false);

        return options;
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param options 聊天配置，为null时使用默认配置
     * @return true: 说明当前的进程是本应用的主进程，主进程需要初始化一些内容；
     * false: 说明当前进程不是本应用的主进程。
     */
    public synchronized boolean initSDK(Context context, EMOptions options) {
        // synchronized plus this flag make repeated calls return true without initializing the
        // client again.
        if (sdkInited) {
            return true;
        }

        // 获取当前进程 id 并取得进程名
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);

        // 只在以包名为进程名的主进程中初始化SDK，其他进程直接返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
            return false;
        }

        if (options == null) {
            EMClient.getInstance().init(context, initChatOptions());
        } else {
            EMClient.getInstance().init(context, options);
        }
        sdkInited = true;
        return true;
    }

    /**
     * 根据pid取得进程名
     *
     * @param pID pid
     * @return 进程名，未找到时为null
     */
    private String getAppName(int pID) {
        // Walks the running processes from ActivityManager and returns the name of the first whose
        // pid matches, or null if none does.
        String processName = null;
        ActivityManager am = (ActivityManager) this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Callers use this entry point; the explicit intent carries ACTION_APP_LAUNCHER, which is what
     * onHandleIntent checks.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BInitializeService.class);
        intent.setAction(ACTION_APP_LAUNCHER);
        context.startService(intent);
    }

    /**
     * Set by loadAudio on the calling thread and read by its background task.
     */
    String notyAudio = "";
    File mediaFilePath = null;

    /**
     * Creates the audio media directory, then on an AsyncTask copies the asset noty-2.wav into it
     * in chunks until read returns EOF. Failures are logged, and the task always returns null.
     */
    private void loadAudio() {
        notyAudio = "noty-2.wav";
        try {
            mediaFilePath = FileUtils.getOutputMediaFile(FileUtils.MEDIA_TYPE_AUDIO);
            mediaFilePath.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... params) {
                try {
                    File mediaFileName = new File(mediaFilePath, notyAudio);
                    InputStream is = getApplicationContext().getAssets().open(notyAudio);
                    FileOutputStream os = new FileOutputStream(mediaFileName);
                    byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                    for (; ; ) {
                        int n = is.read(buffer);
                        if (n == EOF) {
                            break;
                        }
                        os.write(buffer, 0, n);
                    }

                    is.close();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    /**
     * 4 × 1024 = 4096 bytes per read.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private static final int EOF = -1;
}
