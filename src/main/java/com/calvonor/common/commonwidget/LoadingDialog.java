/*
 * Builds a progress dialog in code, with an optional message under the spinner, and keeps at most
 * one such dialog in a static field. Showing always cancels the previous dialog first. The dismiss
 * listener and cancelDialogForLoading both clear the field, so it does not keep pointing at a
 * dialog that has gone. A null or finishing Activity gets no dialog and a null return.
 */
package com.calvonor.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvonor.common.commonutils.DensityUtil;

/**
 * 加载框：转圈加一行提示文字。同一时间只显示一个，新的显示前关闭旧的。
 */
public class LoadingDialog {
    /**
     * The static reference also holds the dialog's Activity until the dialog is cancelled or
     * dismissed.
     */
    private static Dialog mLoadingDialog;

    /**
     * 显示加载框
     *
     * @param context    显示在哪个页面上
     * @param msg        提示文字，为空时只显示转圈
     * @param cancelable 能否用返回键取消
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // This runs before the context check, so even a call that ends up showing nothing removes
        // the old dialog.
        cancelDialogForLoading();
        // Showing a dialog on a finishing Activity can fail because its window is going away, so
        // null is returned instead.
        if (context == null || context.isFinishing()) {
            return null;
        }
        int padding = DensityUtil.dip2px(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        // A null or empty message leaves only the spinner.
        if (msg != null && msg.length() > 0) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            tvMsg.setTextColor(Color.WHITE);
            tvMsg.setPadding(0, padding / 2, 0, 0);
            layout.addView(tvMsg);
        }

        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The identity check stops an older dialog, dismissed late, from clearing the
                // field after a newer dialog has replaced it.
                if (mLoadingDialog == d) {
                    mLoadingDialog = null;
                }
            }
        });
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        mLoadingDialog = dialog;
        return dialog;
    }

    /**
     * 关闭加载框；没有显示时什么也不做
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                // cancel also dismisses the dialog and fires the listener above; clearing the
                // field here as well covers a dialog that was already hidden.
                mLoadingDialog.cancel();
            }
            mLoadingDialog = null;
        }
    }
}
