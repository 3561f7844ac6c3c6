/*
 * Handles push broadcasts. For action 10001 it parses the byte payload as JSON into PushInfo and
 * posts a system notification with its title and content. It may also play or stop a sound, and it
 * builds the activity the notification opens. onReceive first stores the context and reads userid
 * and token from SpUtils, because jumpType and orderIntent read those fields to pick the target
 * screen and build web URLs. Control runs onReceive → playNotifyVoice → jumpType (→ orderIntent) →
 * PendingIntent → NotificationManager.notify, and any other action is ignored.
 */
package com.galtanor.business.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.calvonor.common.basebean.BaseRespose;
import com.calvonor.common.commonutils.RecordPlayUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.message.PushInfo;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;
import com.galtanor.business.ui.webview.PushWebView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GeTuiPushReceiver extends BroadcastReceiver {
    /**
     * Assigned on every onReceive; jumpType, orderIntent and getDefalutIntent read it, so they
     * only work after that assignment.
     */
    Context context;

    private static final String TAG = GeTuiPushReceiver.class.getSimpleName();
    private String userid;
    private String token;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Read again on each broadcast, so a later login or logout takes effect; case 1 of
        // jumpType compares userid and case 7 appends both values to the URL.
        userid = SpUtils.getString("userid");
        token = SpUtils.getString("token");

        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            // 透传消息
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                if (payload != null) {
                    // new String(byte[]) decodes with the platform default charset.
                    String jsonStr = new String(payload);
                    Gson gson = new Gson();
                    BaseRespose resultBean;
                    try {
                        // This first parse only checks that the payload maps to BaseRespose. A
                        // syntax error is logged and the message is dropped, and the same string
                        // is then parsed again as PushInfo.
                        resultBean = gson.fromJson(jsonStr, BaseRespose.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (resultBean != null) {
                        PushInfo mPushInfo;
                        try {
                            final Type type = new TypeToken<PushInfo>() {
                            }.getType();
                            mPushInfo = gson.fromJson(jsonStr, type);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                        // The content intent set here is replaced by the later
                        // setContentIntent(pi), so a tap opens the screen chosen by jumpType.
                        mBuilder.setAutoCancel(true)
                                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                                .setPriority(Notification.PRIORITY_DEFAULT)
                                .setDefaults(Notification.DEFAULT_VIBRATE)
                                .setSmallIcon(R.drawable.app_icon)
                                .setContentTitle(mPushInfo.title)
                                .setContentText(mPushInfo.pushContent)
                                .setTicker("来自示例应用的新消息");
                        Intent resultIntent = new Intent();
                        playNotifyVoice(mPushInfo, context);
                        resultIntent = jumpType(mPushInfo, resultIntent);
                        // Request code 100 with FLAG_CANCEL_CURRENT cancels any earlier pending
                        // intent with the same code, so the extras of the newest push are the ones
                        // delivered.
                        PendingIntent pi = PendingIntent.getActivity(context, 100, resultIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT);
                        mBuilder.setContentIntent(pi);
                        // The notification id is always 1, so a new push replaces the one already
                        // shown instead of stacking.
                        nm.notify(1, mBuilder.build());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 推送消息语音
     *
     * @param mPushInfo 推送消息
     * @param context   上下文
     */
    private void playNotifyVoice(PushInfo mPushInfo, Context context) {
        int msgType = mPushInfo.msgType;
        boolean isSetSoundAlert = SpUtils.getBoolean("setSoundAlert", true);
        // 免打扰时段（"HH:mm"，开始晚于结束时跨过午夜，如 22:00–07:00）内不响
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        String start = SpUtils.getString("createtime");
        String end = SpUtils.getString("endtime");
        // Silent only when setSilent is on and now falls in the window. The zero-padded HH:mm
        // strings compare in time order. With start 22:00 and end 07:00, start > end, so the
        // second branch applies: 23:15 and 06:30 are silent and 12:00 is not. With 09:00–17:00 the
        // first branch makes 12:00 silent, and both bounds are inclusive.
        boolean isSilent = SpUtils.getBooleanExt("setSilent", false) && (start.compareTo(end) <= 0
                ? now.compareTo(start) >= 0 && now.compareTo(end) <= 0
                : now.compareTo(start) >= 0 || now.compareTo(end) <= 0);
        // Sound is handled only for msgType 5, with the sound alert setting on (default true) and
        // outside the quiet window. The call toggles: a recording already playing is stopped
        // rather than restarted.
        if (msgType == 5 && isSetSoundAlert && !isSilent) {
            if (RecordPlayUtils.isPlaying) { // 播放则停止播放
                RecordPlayUtils.getInstance(context).stopPlayRecord();
            } else {
                RecordPlayUtils.getInstance(context).startPlayRecord();
            }
        }

    }

    /**
     * Gives resultIntent a target class and extras based on openjumptype; for any value other than
     * 0, 1, 6 or 7 no class is set. isPush and FLAG_ACTIVITY_SINGLE_TOP are added in every case,
     * and SINGLE_TOP reuses an instance already on top.
     */
    private Intent jumpType(PushInfo mPushInfo, Intent resultIntent) {
        Integer openJumpType = mPushInfo.openjumptype;
        String indentObj = mPushInfo.indentObj;
        String orderBuyerToUserId;
        switch (openJumpType) {
            // 首页
            case 0:
                resultIntent.setClass(context, HomeFragmentActivity.class);
                break;
            // 订单详情
            case 1:
                try {
                    // indentObj needs at least four comma-separated fields: index 0 is the order
                    // number, 1 the buyer user id and 3 the order type. "A1,42,x,2" gives orderNum
                    // A1, buyer 42 and type 2. With fewer fields the access throws, the catch logs
                    // it, and the intent has no target class.
                    String[] orderString = indentObj.split(",");
                    String orderNum = orderString[0];
                    orderBuyerToUserId = orderString[1];
                    String orderType = orderString[3];
                    if (userid.equals(orderBuyerToUserId)) { // 商户作为买家的订单
                        resultIntent = orderIntent(resultIntent, orderNum, orderType);
                    } else {// 商户作为服务方
                        resultIntent = orderIntent(resultIntent, orderNum, orderType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6: // APP外的h5页面
                resultIntent.setClass(context, PushWebView.class);
                resultIntent.putExtra("webUrl", indentObj);
                break;
            case 7: // APP内的h5页面
                // Appends token and userid as query parameters, joining with & when the URL
                // already has a query, so page?id=3 becomes page?id=3&token=…&userid=….
                if (indentObj.contains("?")) {
                    indentObj = indentObj + "&token=" + token + "&userid=" + userid;
                } else {
                    indentObj = indentObj + "?token=" + token + "&userid=" + userid;
                }

                resultIntent.setClass(context, PushWebView.class);
                resultIntent.putExtra("webUrl", indentObj);
                break;


        }
        resultIntent.putExtra("isPush", mPushInfo.msgid);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return resultIntent;
    }

    /**
     * Points the intent at OrderDetailsActivity with the order number as extra ordernum, and
     * returns the same intent object.
     */
    private Intent orderIntent(Intent resultIntent, String orderNum, String orderType) {
        resultIntent.setClass(context, OrderDetailsActivity.class);
        resultIntent.putExtra("ordernum", orderNum); // 订单编号
        return resultIntent;
    }


    /**
     * Builds a pending intent for an empty Intent with request code 1, using the context saved by
     * onReceive; onReceive passes FLAG_AUTO_CANCEL as flags.
     */
    public PendingIntent getDefalutIntent(int flags) {
        return PendingIntent.getActivity(context, 1, new Intent(), flags);
    }
}
