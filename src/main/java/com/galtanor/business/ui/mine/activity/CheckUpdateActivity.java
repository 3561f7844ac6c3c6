/*
 * Compares the installed version code with the one the presenter fetches. When the server's number
 * is higher, it shows that number and offers a download. Accepting asks for storage permission,
 * then gives the URL to the system DownloadManager under a randomly numbered upgrade file name and
 * registers a one-shot completion receiver. That receiver installs the finished file only after
 * the name and signature checks pass. Order matters: downUrl is set in returnGetVersionInfo before
 * the dialog can lead to downloadApk, and mRxPermissions is created in initPresenter for
 * requestPermisson to use.
 */
package com.galtanor.business.ui.mine.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.DialogPermissionUtil;
import com.calvonor.common.commonutils.FileUriUtil;
import com.calvonor.common.commonutils.PermissionUtil;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityCheckUpdateBinding;
import com.galtanor.business.model.mine.ShopVersionInfo;
import com.galtanor.business.ui.mine.contract.CheckUpdateContract;
import com.galtanor.business.ui.mine.model.CheckUpdateModel;
import com.galtanor.business.ui.mine.presenter.CheckUpdatePresenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

/**
 * 检查更新页面
 */

public class CheckUpdateActivity extends BaseActivity<CheckUpdatePresenter, CheckUpdateModel> implements CheckUpdateContract.View {

    /**
     * Set in initView and used for the version lookup, the dialogs, the permission dialog and
     * setDownload.
     */
    private Context mContext;

    private ActivityCheckUpdateBinding checkUpdateBinding;

    /**
     * Created in initPresenter and read only by requestPermisson.
     */
    private RxPermissions mRxPermissions;

    /**
     * Download address of the newer version; it is null until returnGetVersionInfo finds a higher
     * server number, and downloadApk parses it.
     */
    private String downUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_update;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        mContext = this;
        checkUpdateBinding = (ActivityCheckUpdateBinding) mViewDataBinding;

        checkUpdateBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the check; the result arrives in returnGetVersionInfo, a callback of the view
        // contract.
        mPresenter.getVersionInfo();
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void returnGetVersionInfo(ShopVersionInfo versionInfo) {
        // The installed code is read as text and parsed back. For example, installed 12 against
        // server 13 reveals the content, stores the URL and prompts. An equal or lower number
        // leaves the page unchanged and shows no dialog.
        if (Integer.parseInt(getVersionCode()) < versionInfo.versionnum) {
            checkUpdateBinding.llContent.setVisibility(View.VISIBLE);
            checkUpdateBinding.tvVersionCode.setText(String.valueOf(versionInfo.versionnum));
            downUrl = versionInfo.downloadaddr;
            downLoadApkAlert();
        }
    }

    /**
     * Returns the installed versionCode as text; if the package lookup throws, it returns "0", so
     * any positive server number counts as newer.
     */
    public String getVersionCode() {
        String name = "0";
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            name = pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * On grant the download starts at once. On refusal a dialog, built on a weak reference to this
     * screen, explains why storage access is needed, and nothing is downloaded.
     */
    private void requestPermisson() {
        PermissionUtil.storagePermisson(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                downloadApk();
            }

            @Override
            public void onRequestPermissonFailure() {
                WeakReference<Context> mWcontext = new WeakReference<Context>(mContext);
                DialogPermissionUtil.PermissionDialog(mWcontext, getString(R.string.request_permisson), getString(R.string.request_permisson_storage));
            }
        }, mRxPermissions);
    }

    /**
     * Only the positive button goes on to the permission request; cancelling just dismisses, so
     * the new version stays shown but nothing is downloaded.
     */
    private void downLoadApkAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.mine_set_has_newversion))
                .setMessage(getString(R.string.mine_set_has_newversion_confirm))
                .setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestPermisson();
                    }
                }).setNegativeButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void downloadApk() {
        try {
            // Seeded with the current time, nextInt(100000) gives 0 to 99999, so a name looks like
            // zrb.business.upgrade.4821.apk; the receiver later requires this prefix and the .apk
            // suffix.
            Random ran = new Random(System.currentTimeMillis());
            String filename = "zrb.business.upgrade." + ran.nextInt(100000) + ".apk";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            String appname = getResources().getString(R.string.app_name);
            request.setDescription(appname);
            request.setTitle(getString(R.string.mine_set_updating));
            request.setMimeType("application/vnd.android.package-archive");
            // Keeps the system notification visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String downloaddir = Environment.DIRECTORY_DOWNLOADS;
            if (downloaddir.contains("://")) {
                downloaddir = "download";
            }
            // The public folder is created first so that the destination set next points into an
            // existing directory.
            Environment.getExternalStoragePublicDirectory(downloaddir).mkdir();
            request.setDestinationInExternalPublicDir(downloaddir, filename);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            // The receiver is registered only after a successful enqueue; an exception in any step
            // above is printed and the method returns without registering it.
            setDownload(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听下载完毕,安装APK
     *
     * @param context
     */
    public static void setDownload(final Context context) {
        // 注册广播，监听APK是否下载完毕，完毕后进行安装
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Reacts to the next download-complete broadcast, registered on the application so that
        // it outlives this screen, and then unregisters itself. It installs only when the status is
        // successful, the file exists, the name has the upgrade prefix and suffix, and the
        // signatures match.
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // Falls back to 0 when the broadcast carries no id, and the query below
                    // filters on that value.
                    Long dwnId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(dwnId);
                    Cursor cur = manager.query(query);
                    // An empty cursor, or any status other than successful, skips installation,
                    // but the cursor is still closed and the receiver still unregistered.
                    if (cur.moveToFirst()) {
                        int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cur.getInt(columnIndex);
                        // 其他值如下：STATUS_PAUSED,STATUS_PENDING,STATUS_RUNNING
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            String localUriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            // COLUMN_LOCAL_URI holds a file URI; its path part locates the
                            // downloaded file on disk.
                            File mFile1 = new File(Uri.parse(localUriString).getPath());
                            if (mFile1.exists()) {
                                String filename = mFile1.getName().toString();
                                if (filename.endsWith(".apk") && filename.startsWith("zrb.business.upgrade.")
                                        && hasSameSignature(context, mFile1)) {
                                    FileUriUtil.installPackage(mFile1, context);
                                }
                            }
                        }
                    }
                    cur.close();
                    // Unregisters from the application context, the same context setDownload
                    // registered it on.
                    context.getApplicationContext().unregisterReceiver(this);
                }
            }
        };
        context.getApplicationContext().registerReceiver(mReceiver, filter);
    }

    /**
     * True only when the archive parses, carries at least one signature, names this app's package,
     * and its signature set equals the installed app's set. Comparing HashSets ignores order and
     * repeats, so [A, B] matches [B, A]. Any exception gives false.
     */
    private static boolean hasSameSignature(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
