/*
 * Turns the create-activity form into one request. Each check method validates its inputs, alerts
 * through mView.errorAlert at the first problem and stops. It then builds a name and, for
 * ware-based kinds, a JSON ware list via packRatioWares, and passes them to createNewActivity with
 * a numeric type code. createNewActivity adds the SpUtils session values, drops negative amounts
 * and empty fields, and subscribes through mRxManage, driving the progress dialog and result
 * callbacks on mView. getBizDetail is a separate request that sends only the session values.
 */
package com.galtanor.business.ui.activitys.present;

import android.util.Log;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建活动
 */

public class NewActivitylPresenter extends NewActivityContract.Presenter {

    /**
     * Negative conditionprice or discount means leave the field out, which is why callers pass -1
     * for unused amounts; 0 is still sent. For example, a reduce activity of 30 and 5 sends
     * conditionprice 30.0 and discount 5.0.
     */
    @Override
    public void createNewActivity(String shoptype, String activityname, String createtime,
                                  String endtime, double conditionprice, double discount, String zhekouwares) {
        Map<String, String> requestMap = new HashMap<>();
        // The session values are read from SpUtils on every call.
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));

        requestMap.put("type", shoptype);
        requestMap.put("activityname", activityname);
        // The times arrive without seconds, so ":00" is appended and 10:30 is sent as 10:30:00.
        // createtime is added whether or not it is empty.
        requestMap.put("createtime", createtime + ":00");
        // Callers pass an empty end for activities without an end time, so the field is left out
        // instead of being sent as ":00".
        if(!StringUtil.isEmpty(endtime)) {
            requestMap.put("endtime", endtime + ":00");
        }
        if(conditionprice >= 0) {
            requestMap.put("conditionprice", String.valueOf(conditionprice));
        }
        if(discount >= 0) {
            requestMap.put("discount", String.valueOf(discount));
        }
        if(!StringUtil.isEmpty(zhekouwares)) {
            requestMap.put("zhekouwares", zhekouwares);
        }

        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(requestMap);
        logMap.remove("token");
        Log.d("activitydebug","new Activity requestMap " + logMap.toString());

        mRxManage.add(mModel.createNewActivity(requestMap)
                .subscribe(new RxSubscriber<AppActivityInfo>(mContext, false) {

                    @Override
                    public void onStart() {
                        // Any dialog still open is closed before the progress dialog is shown, so
                        // only one is visible at a time.
                        super.onStart();
                        mView.dimissDialog();
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(AppActivityInfo info) {
                        // Every outcome below closes the progress dialog first; on success the
                        // created AppActivityInfo goes to the view.
                        mView.dimissDialog();
                        mView.returnActivityInfo(info);
                    }

                    // Network errors just close the dialog, with no tip.
                    @Override
                    protected void onNetWorkError() {
                        mView.dimissDialog();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * Requests BusinessDetailsInfo with only the session values and delivers it through
     * returnBizDetail, with the same dialog handling as createNewActivity.
     */
    @Override
    public void getBizDetail() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid", SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));

        mRxManage.add(mModel.businessDetails(requestMap)
                .subscribe(new RxSubscriber<BusinessDetailsInfo>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.dimissDialog();
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BusinessDetailsInfo info) {
                        mView.dimissDialog();
                        mView.returnBizDetail(info);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.dimissDialog();
                    }

                    @Override
                    protected void onTokenException(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void onServerException(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }

                    // As in createNewActivity, a generic failure here also shows the message.
                    @Override
                    protected void onFailure(String message) {
                        mView.dimissDialog();
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * The checks run in a fixed order, and the first failure alerts and returns: both amounts
     * present, both numeric with reduce not above value, then an end time when typeFlag is 1. For
     * example, value 30 and reduce 5 pass and create type 1 named 满30元减5元, while reduce 40 with
     * value 30 is rejected.
     */
    @Override
    public void checkReduceInput(int typeFlag, String begin, String end, String value, String reduce) {
        if(StringUtil.isEmpty(value) || StringUtil.isEmpty(reduce)) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            return;
        }

        // Text that does not parse as a number gets the same input hint. Equal
        // amounts are accepted.
        try {
            if(Double.parseDouble(reduce) > Double.parseDouble(value)) {
                mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
                return;
            }
        } catch (NumberFormatException e) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            return;
        }

        // typeFlag 1 requires an end time. For any other flag the end is replaced with an empty
        // string below, so no endtime is sent.
        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        String name = "满" + value + "元减"+reduce+"元";
        // Parsing again here cannot fail, because both strings parsed in the check above.
        createNewActivity(String.valueOf(1),name, begin,
                typeFlag == 1 ? end : "",
                Double.parseDouble(value), Double.parseDouble(reduce), "");
    }

    @Override
    public void checkReduceDeliveryInput(int typeFlag, String begin, String end, String value,
                                         String reduce, double limit) {
        if(StringUtil.isEmpty(value) || StringUtil.isEmpty(reduce)) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            return;
        }

        // The reduction is capped by limit, not by value. The request has type 7. Text that
        // does not parse as a number, in either field, gets the input hint.
        try {
            // A reduce equal to limit is allowed: with limit 5.0, reduce 5 passes and 6 is
            // rejected with the delivery hint.
            if(Double.parseDouble(reduce) > limit) {
                mView.errorAlert(mContext.getString(R.string.activity_reduce_input_delivery_error));
                return;
            }
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            return;
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        // The name uses the raw text, so input such as 30.0 appears as typed, while the map gets
        // the parsed double.
        String name = "满" + value + "元减"+reduce+"元配送费";
        createNewActivity(String.valueOf(7),name, begin,
                typeFlag == 1 ? end : "",
                Double.parseDouble(value), Double.parseDouble(reduce), "");
    }

    /**
     * Needs a ware and a threshold value. The ware goes out as the only entry of the ware list
     * with activitytype 1, value becomes conditionprice, and discount is omitted.
     */
    @Override
    public void checkFullPresentInput(int typeFlag, String begin, String end, WaresInfo waresInfo, String value) {
        if(waresInfo == null) {
            mView.errorAlert(mContext.getString(R.string.activity_good_present_alert));
            return;
        }

        if(StringUtil.isEmpty(value)) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            return;
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        // This sets the field on the caller's object itself, not on a copy.
        waresInfo.activitytype = 1;
        List<WaresInfo> waresList = new ArrayList<>();
        waresList.add(waresInfo);

        String zhekouwares = packRatioWares(waresList, 1, "");
        String name = mContext.getString(R.string.full_present);
        // value was only checked for emptiness, so a non-numeric value is caught here, after the
        // ware list has already been packed.
        try {
            createNewActivity(String.valueOf(3),name, begin,
                    typeFlag == 1 ? end : "",
                    Double.parseDouble(value), -1, zhekouwares);
        } catch (NumberFormatException e) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
        }
    }

    @Override
    public void checkRushInput(int typeFlag, String begin, String end, List<WaresInfo> selectList) {
        // The empty-list check comes before the end-time check. After that, every selected ware
        // must carry an activityprice, which packRatioWares sends as its discount.
        if(CollectionUtils.isNullOrEmpty(selectList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
            return;
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        for(int i = 0; i < selectList.size(); i++) {
            if(StringUtil.isBlank(selectList.get(i).activityprice)) {
                mView.errorAlert(mContext.getString(R.string.activity_good_select_set_alert));
                return;
            }
        }

        String name = "抢购活动";
        String zhekouwares = packRatioWares(selectList,  0, "");
        // A request is sent only when the packed list is non-empty; otherwise the method ends
        // without an alert.
        if(!StringUtil.isEmpty(zhekouwares)) {
            createNewActivity(String.valueOf(6),name, begin,
                    typeFlag == 1 ? end : "",
                    -1, -1, zhekouwares);
        }
    }

    /**
     * Sends type 2, with the typed ratio as discountproportion on every selected ware, and a name
     * such as 全场8折起 for value 8. Wares need no activityprice here; a ware that lacks one gets no
     * discount key in the JSON.
     */
    @Override
    public void checkDiscountInput(int typeFlag, String begin, String end, List<WaresInfo> selectList, String value) {
        if(CollectionUtils.isNullOrEmpty(selectList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
            return;
        }

        if(StringUtil.isBlank(value)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_discount_alert));
            return;
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        String name = "全场" + value + "折起";
        String zhekouwares = packRatioWares(selectList, 0, value);
        if(!StringUtil.isEmpty(zhekouwares)) {
            createNewActivity(String.valueOf(2),name, begin,
                    typeFlag == 1 ? end : "",
                    -1, -1, zhekouwares);
        }
    }

    /**
     * Same checks and packing as checkRushInput but with type 5. Here the activityprice check runs
     * before the end-time check, so a missing price is reported first.
     */
    @Override
    public void checkSecKillInput(int typeFlag, String begin, String end, List<WaresInfo> selectList) {
        if(CollectionUtils.isNullOrEmpty(selectList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
            return;
        }

        for(int i = 0; i < selectList.size(); i++) {
            if(StringUtil.isBlank(selectList.get(i).activityprice)) {
                mView.errorAlert(mContext.getString(R.string.activity_good_select_set_alert));
                return;
            }
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        String name = "秒杀活动";
        String zhekouwares = packRatioWares(selectList, 0, "");
        if(!StringUtil.isEmpty(zhekouwares)) {
            createNewActivity(String.valueOf(5),name, begin,
                    typeFlag == 1 ? end : "",
                    -1, -1, zhekouwares);
        }
    }

    /**
     * The present list is checked before the condition list, and an empty present list gets the
     * generic select alert.
     */
    @Override
    public void checkPresentInput(int typeFlag, String begin, String end, List<WaresInfo> conditionList, List<WaresInfo> presentList) {
        if(CollectionUtils.isNullOrEmpty(presentList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
            return;
        }

        if(CollectionUtils.isNullOrEmpty(conditionList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_present_alert));
            return;
        }

        if(typeFlag == 1 && StringUtil.isBlank(end)) {
            mView.errorAlert("请设置活动结束时间");
            return;
        }

        // Condition wares are marked activitytype 1 and appended to a copy of presentList, so
        // the caller's list is left as it is.
        List<WaresInfo> waresList = new ArrayList<>(presentList);
        for(int i = 0; i < conditionList.size(); i++) {
            // The list is copied but the ware objects are shared, so this activitytype change is
            // also visible through the caller's conditionList.
            conditionList.get(i).activitytype = 1;
            waresList.add(conditionList.get(i));
        }

        String name = "买赠活动";
        // Passing -1 keeps each ware's own activitytype: condition wares are sent as 1, and
        // present wares with a null type as 0.
        String zhekouwares = packRatioWares(waresList, -1, "");
        if(!StringUtil.isEmpty(zhekouwares)) {
            createNewActivity(String.valueOf(4),name, begin,
                    typeFlag == 1 ? end : "",
                    -1, -1, zhekouwares);
        }
    }

    /**
     * Serialises the wares to a JSON array string, one object per ware. A discount of -1 takes
     * activitytype from each ware; any other value is written for every ware. discountproportion
     * is added only when ratio is non-empty. Returns null on JSONException.
     */
    private String packRatioWares(List<WaresInfo> list, int discount, String ratio) {
        JSONArray objList = new JSONArray();
        try {
            for(int i = 0; i < list.size(); i++) {
                WaresInfo temp = list.get(i);
                JSONObject obj = new JSONObject();
                if(discount == -1) {
                    if(temp.activitytype == null) {
                        obj.put("activitytype", String.valueOf(0));
                    } else {
                        obj.put("activitytype", String.valueOf(temp.activitytype));
                    }
                } else {
                    obj.put("activitytype", String.valueOf(discount));
                }
                obj.put("wareid", String.valueOf(temp.wareid));
                if(!StringUtil.isEmpty(ratio)) {
                    obj.put("discountproportion", ratio);
                }
                obj.put("limitation", String.valueOf(temp.activitylimitation));

                // price must be non-null: a null price throws NullPointerException, which the
                // JSONException catch does not handle.
                obj.put("price", String.valueOf(temp.price.doubleValue()));
                // activityprice is put as it is, and JSONObject.put with a null value removes the
                // key, so such a ware carries no discount entry.
                obj.put("discount", temp.activityprice);

                objList.put(obj);
            }
            // For example, one ware with wareid 12, price 8.5 and activityprice 6, packed with
            // discount 0 and no ratio, gives an object with activitytype 0, wareid 12, its
            // limitation, price 8.5 and discount 6.
            return objList.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
