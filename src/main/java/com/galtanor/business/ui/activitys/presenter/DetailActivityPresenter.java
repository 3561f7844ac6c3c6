/*
 * Validates the input for each kind of shop activity, turns it into a request map and sends it to
 * the model, and also loads and deletes activities. Each check method tests its inputs in a fixed
 * order and calls errorAlert on the first failure, so at most one alert is shown and nothing is
 * sent. When all checks pass, it builds an activity name, packs any chosen wares into a JSON
 * string with packRatioWares and calls alertActivity with a type code. alertActivity,
 * deleteActivity and getActivityDetail show a progress dialog while the request runs, close it in
 * every callback and show a tip only for server errors.
 */
package com.galtanor.business.ui.activitys.presenter;

import android.util.Log;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivityPresenter extends DetailActivityContract.Presenter {
    @Override
    public void checkReduceInput(int activityid, String startDate, Integer promotetype, int timeType, String createTime, String endTime, String conditionPrice, String discount) {
        // Both amounts must be non-empty before the end time is looked at; with timeType 1, an end
        // time still equal to the literal below is rejected with that same text.
        if (!StringUtil.isEmpty(conditionPrice)
                && !StringUtil.isEmpty(discount)) {
            if(timeType==1&&"请选择活动结束时间".equals(endTime)){
                mView.errorAlert("请选择活动结束时间");
            }else{
                // For conditionPrice "100" and discount "20" the name is "满100元减20元"; the raw text
                // is used, so the name is built before the amounts are parsed.
                String activityName = "满" + conditionPrice + "元减" + discount + "元";
                // Only emptiness is checked, so non-numeric text makes parseDouble throw
                // NumberFormatException, which is shown as an input error.
                try {
                    // Type "1" is sent with no ware list; the end time is passed only when
                    // timeType is 1, otherwise an empty string is passed.
                    alertActivity(activityid,startDate, promotetype, String.valueOf(1), activityName, createTime, timeType==1?endTime:"", Double.parseDouble(conditionPrice), Double.parseDouble(discount), "");
                } catch (NumberFormatException e) {
                    mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
                }
            }
        }else{
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
        }
    }

    @Override
    public void checkDiscountInput(int activityid, String startDate, Integer promotetype, int timeType, String createTime, String endTime, List<WaresInfo> selectedWaresMap, String discount) {
        // The checks run in this order: wares chosen, then end time; the discount text itself is
        // not validated and goes into the name and into every JSON entry as given.
        if (CollectionUtils.isNullOrEmpty(selectedWaresMap)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
        }else  if(timeType==1&&"请选择活动结束时间".equals(endTime)){
            mView.errorAlert("请选择活动结束时间");
        }else{
            // For discount "8" the name is "全场8折起".
            String activityName = "全场" + discount + "折起";
            // activitytype 0 makes every entry "0", and the discount text becomes each entry's
            // discountproportion.
            String zhekouwares = packRatioWares(selectedWaresMap, 0, discount);
            // Nothing is sent if packing failed; -1 for both amounts keeps conditionprice and
            // discount out of the request.
            if (!StringUtil.isEmpty(zhekouwares))
                alertActivity(activityid,startDate, promotetype, String.valueOf(2), activityName, createTime, timeType==1?endTime:"", -1, -1, zhekouwares);

        }
    }

    /**
     * Builds one JSON object per ware, in list order. With activitytype 0 every entry gets "0".
     * Otherwise an entry gets "1" when its ware's activitytype is 1, else "0". discountproportion
     * is left out when empty. Returns null on JSONException.
     */
    private String packRatioWares(List<WaresInfo> selectedWaresMap,int activitytype,String discountproportion){
        // Stays null if a JSONException stops the loop, so callers never get a partial array.
        String resultData = null;
        JSONArray jsonArray = new JSONArray();
        try{
            for(int i = 0;i<selectedWaresMap.size();i++) {
                WaresInfo temp = selectedWaresMap.get(i);
                JSONObject root = new JSONObject();
                if(activitytype ==0){
                    root.put("activitytype", String.valueOf(activitytype));
                }else{
                    if("1".equals(String.valueOf(temp.activitytype)))
                        root.put("activitytype", String.valueOf(1));
                    else{
                        root.put("activitytype", String.valueOf(0));
                    }
                }

                root.put("wareid", String.valueOf(temp.wareid));
                if (!StringUtil.isEmpty(discountproportion))
                    root.put("discountproportion", discountproportion);
                // limitation and discount are put as the field values themselves, while wareid and
                // price are turned into strings first.
                root.put("limitation", temp.activitylimitation);
                // price must be set on every ware; doubleValue turns it into text such as "12.5".
                root.put("price", String.valueOf(temp.price.doubleValue()));
                root.put("discount", temp.activityprice);
                jsonArray.put(root);
            }
            resultData = jsonArray.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }

        return resultData;
    }

    private void alertActivity(int activityid,String starttime,Integer promotetype,String type,String activityname,String createTime,
                               String endTime,double conditionprice,double discount,String zhekouwares){
        // Builds the request; empty or negative optional values are left out as described below,
        // except endtime, which is always present.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));
        requestMap.put("type",type);
        requestMap.put("activityid",""+activityid);
        requestMap.put("activityname",activityname);
        // ":00" is appended so a minute-precision time gains seconds, so "12:05" becomes
        // "12:05:00".
        requestMap.put("createtime", createTime + ":00");
        requestMap.put("starttime", starttime+ ":00");
        // An empty end time is sent as the empty string rather than ":00", so an activity without
        // an end time still carries an endtime key with no value.
        if (!StringUtil.isEmpty(endTime))
            requestMap.put("endtime", endTime + ":00");
        else
            requestMap.put("endtime", endTime);

        // Callers pass -1 when an amount does not apply, which drops the key; 0 is still sent.
        if (conditionprice >= 0) {
            requestMap.put("conditionprice", String.valueOf(conditionprice));
        }
        if (discount >= 0) {
            requestMap.put("discount", String.valueOf(discount));
        }
        if (!StringUtil.isEmpty(zhekouwares)) {
            requestMap.put("zhekouwares", zhekouwares);
        }

        // keep the token out of the log
        Map<String, String> logMap = new HashMap<>(requestMap);
        logMap.remove("token");
        Log.d("ActivityPresenter","alert activity requestMap" + logMap.toString());

        // The subscription is added to mRxManage, and the view gets the returned AppActivityInfo
        // through returnAlertResult.
        mRxManage.add(mModel.alterActivity(requestMap).subscribe(new RxSubscriber<AppActivityInfo>(mContext, false){


            @Override
            public void onStart() {
                super.onStart();
                // A dialog still open from an earlier request is closed before the new one is
                // shown, so only one is up at a time.
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(AppActivityInfo appActivityInfo) {
                mView.stopProgressDialog();
                mView.returnAlertResult(appActivityInfo);
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.stopProgressDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                // Only server errors show a message; network, token and other failures just close
                // the dialog.
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopProgressDialog();
            }
        }));
    }

    @Override
    public void deleteActivity(Integer activityid) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        // Unlike the other requests, this one sends no shopid.
        requestMap.put("activityid",""+activityid);

        mRxManage.add(mModel.delActivity(requestMap).subscribe(new RxSubscriber<Boolean>(mContext,false){


            @Override
            public void onStart() {
                super.onStart();
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(Boolean aBoolean) {
                mView.stopProgressDialog();
                // The view receives the server's Boolean as it is.
                mView.returnDelResult(aBoolean);
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.stopProgressDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopProgressDialog();
            }
        }));
    }

    @Override
    public void getActivityDetail(Integer activityid) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString("token"));
        requestMap.put("userid",SpUtils.getString("userid"));
        requestMap.put("shopid", SpUtils.getString("shopid"));
        requestMap.put("activityid",""+activityid);

        mRxManage.add(mModel.myActivityDetails(requestMap).subscribe(new RxSubscriber<AppActivityInfo>(mContext,false){

            @Override
            public void onStart() {
                super.onStart();
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(AppActivityInfo appActivityInfo) {
                mView.stopProgressDialog();
                mView.returnActivityDetail(appActivityInfo);
            }

            @Override
            protected void onNetWorkError() {
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.stopProgressDialog();
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopProgressDialog();
            }
        }));
    }

    @Override
    public void checkReduceDeliveryInput(int activityid, String startDate, Integer promotetype, int timeType, String createTime, String endTime, String conditionPrice, String discount) {
        // Runs the same checks and parsing as checkReduceInput, but the name ends in "配送费" and
        // type "7" is sent.
        if (!StringUtil.isEmpty(conditionPrice)
                && !StringUtil.isEmpty(discount)) {
            if(timeType==1&&"请选择活动结束时间".equals(endTime)){
                mView.errorAlert("请选择活动结束时间");
            }else{
                String activityName = "满" + conditionPrice + "元减" + discount + "元配送费";
                try {
                    alertActivity(activityid, startDate, promotetype, String.valueOf(7), activityName, createTime, timeType==1?endTime:"", Double.parseDouble(conditionPrice), Double.parseDouble(discount), "");
                } catch (NumberFormatException e) {
                    mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
                }
            }
        }else{
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
        }
    }

    @Override
    public void checkSecKillInput(int type, String starttime, int activityid, Integer promotetype, String createTime, String endTime, List<WaresInfo> selectWaresMap) {
        // type here is the time type: 1 means an end time is required.
        if (CollectionUtils.isNullOrEmpty(selectWaresMap)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
        } else if(type==1&&"请选择活动结束时间".equals(endTime)){
            mView.errorAlert("请选择活动结束时间");
        }else{
            // Every chosen ware needs an activityprice; the first one without it stops the method
            // with an alert, and nothing is sent.
            for (int i = 0; i < selectWaresMap.size(); i++) {
                if (selectWaresMap.get(i).activityprice == null) {
                    mView.errorAlert(mContext.getString(R.string.activity_good_select_set_alert));
                    return ;
                }
            }
            String activityName = mContext.getString(R.string.activity_seckill);
            // An empty discountproportion keeps that key out of every entry, and activitytype 0
            // marks every entry "0".
            String zhekouwares = packRatioWares(selectWaresMap, 0, "");
            if (!StringUtil.isEmpty(zhekouwares))
                alertActivity(activityid, starttime, promotetype, String.valueOf(5), activityName, createTime, type==1?endTime:"", -1, -1, zhekouwares);
        }
    }

    @Override
    public void checkRushInput(int type, String starttime, int activityid, String createTime, String endTime, List<WaresInfo> selectWaresMap) {
        if (CollectionUtils.isNullOrEmpty(selectWaresMap)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
        } else if(type==1&&"请选择活动结束时间".equals(endTime)){
            mView.errorAlert("请选择活动结束时间");
        }else{
            for (int i = 0; i < selectWaresMap.size(); i++) {
                if (selectWaresMap.get(i).activityprice == null) {
                    mView.errorAlert(mContext.getString(R.string.activity_good_select_set_alert));
                    return ;
                }
            }
            String activityName = mContext.getString(R.string.activity_rush);
            String zhekouwares = packRatioWares(selectWaresMap, 0, "");
            // Unlike checkSecKillInput, promotetype is fixed at 1 here and type "6" is sent.
            if (!StringUtil.isEmpty(zhekouwares))
                alertActivity(activityid, starttime, 1, String.valueOf(6), activityName, createTime, type==1?endTime:"", -1, -1, zhekouwares);
        }
    }

    @Override
    public void checkBuyPresentInput(int timeType,String starttime,int activityid, String createtime, String endtime, List<WaresInfo> waresList, List<WaresInfo> selectedWaresMap) {
        // Chosen wares are checked first, then gift wares, then the end time.
        if (CollectionUtils.isNullOrEmpty(selectedWaresMap)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_select_alert));
        } else if (CollectionUtils.isNullOrEmpty(waresList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_present_alert));
        }else  if(timeType==1&&"请选择活动结束时间".equals(endtime)){
            mView.errorAlert("请选择活动结束时间");
        }else  {
            // Gift wares are appended to a copy, so the caller's selectedWaresMap is not changed.
            List<WaresInfo> allWaresList = new ArrayList<>(selectedWaresMap);
            for (int i = 0; i < waresList.size(); i++) {
                // This sets the field on the caller's own gift objects; the selected wares keep
                // their activitytype, so in the JSON they get "1" only if it is already 1.
                waresList.get(i).activitytype = 1;
                allWaresList.add(waresList.get(i));
            }

            String activityName = "买赠活动";
            // The "activitytype" in the JSON comes from the field set above, so every gift
            // gets "1".
            String zhekouwares = packRatioWares(allWaresList, 1, "");
            if (!StringUtil.isEmpty(zhekouwares))
                alertActivity(activityid, starttime, 1, String.valueOf(4), activityName, createtime, timeType==1?endtime:"", -1, -1, zhekouwares);
        }
    }

    @Override
    public void checkFullPresentInput(int timeType,String starttime,int activityid, String createTime, String endTime, List<WaresInfo> waresList, String conditionPrice) {
        // Here the gift list is checked before the end time and the condition amount; no
        // chosen-ware list is taken.
        if (CollectionUtils.isNullOrEmpty(waresList)) {
            mView.errorAlert(mContext.getString(R.string.activity_good_present_alert));
        }else  if(timeType==1&&"请选择活动结束时间".equals(endTime)){
            mView.errorAlert("请选择活动结束时间");
        }else if (StringUtil.isEmpty(conditionPrice)) {
            mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
        } else {
            List<WaresInfo> selectWaresInfoList = new ArrayList<>();
            // The new list holds the same objects, so setting activitytype below changes the
            // caller's wares too.
            selectWaresInfoList.addAll(waresList);
            for (int i = 0; i < selectWaresInfoList.size(); i++) {
                selectWaresInfoList.get(i).activitytype = 1;
            }
            // Unlike the other checks, the result is passed on without an emptiness check;
            // alertActivity leaves zhekouwares out when it is empty.
            String zhekouwares = packRatioWares(selectWaresInfoList, 1, "");

            String activityName = mContext.getString(R.string.activity_full_present);
            try {
                // Only conditionPrice is parsed; discount -1 keeps that key out of the request,
                // and a non-numeric amount is shown as an input error.
                alertActivity(activityid, starttime, 1, String.valueOf(3), activityName, createTime, timeType==1?endTime:"", Double.parseDouble(conditionPrice), -1, zhekouwares);
            } catch (NumberFormatException e) {
                mView.errorAlert(mContext.getString(R.string.activity_reduce_input_error_hint));
            }
        }
    }

}
