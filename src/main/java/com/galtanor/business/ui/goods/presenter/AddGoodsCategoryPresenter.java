/*
 * Drives the category screen: it loads, adds, renames and deletes shop goods categories through
 * the model and reports results to the view. Each request builds a map with token, userid and
 * shopid read from SpUtils, plus the action's own fields, and registers its subscription with
 * mRxManage. List, alter and delete show a progress dialog and close it in every outcome handler.
 * Insert runs without a dialog. The handlers differ in which errors produce a tip.
 */
package com.galtanor.business.ui.goods.presenter;

import com.calvonor.common.baserx.RxSubscriber;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WareCatalog;
import com.galtanor.business.ui.goods.contract.AddGoodsCategoryContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGoodsCategoryPresenter extends AddGoodsCategoryContract.Presenter {

    @Override
    public void getWareCatalog() {
        // The token, userid and shopid values come from SpUtils under those keys. They are
        // repeated in every request map in this presenter.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        // Adding the subscription to mRxManage keeps it held with the presenter's other requests
        // rather than left untracked.
        mRxManage.add(mModel.getWareCatalog(map).subscribe(new RxSubscriber<List<WareCatalog>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                // stopProgressDialog is called right before showProgressDialog, so starting a
                // request always goes through a dismiss before the new dialog is shown.
                mView.stopProgressDialog();
                mView.showProgressDialog("");
            }

            @Override
            protected void onSuccess(List<WareCatalog> wareCatalogInfos) {
                // stopProgressDialog runs both before and after the list is passed to the view.
                mView.stopProgressDialog();
                mView.returnWareCatalogList(wareCatalogInfos);
                mView.stopProgressDialog();
            }

            @Override
            protected void onNetWorkError() {
                // A network error only closes the dialog; no tip is shown for it.
                mView.stopProgressDialog();
            }

            @Override
            protected void onTokenException(String exception) {
                mView.stopProgressDialog();
                // A token error shows the fixed error_token_invalid string instead of the
                // exception text.
                mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
            }

            @Override
            protected void onServerException(String exception) {
                mView.stopProgressDialog();
                mView.showErrorTip(exception);
            }

            @Override
            protected void onFailure(String message) {
                // A general failure closes the dialog without showing the message, unlike
                // insertWareCatalog and alterWareCatalog, which show it.
                mView.stopProgressDialog();
            }


        }));
    }

    @Override
    public void insertWareCatalog(String catname) {

        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        // catname goes in as the "name" field with no trimming or empty check. Any check must be
        // done by the caller.
        map.put("name", catname);
        mRxManage.add(mModel.insertWareCatalog(map)
                .subscribe(new RxSubscriber<WareCatalog>(mContext, false) {

                    // The empty override skips super.onStart and shows no progress dialog for
                    // inserts.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    protected void onSuccess(WareCatalog wareCatalogInfo) {
                        mView.returnWareCatalog(wareCatalogInfo);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }

                    @Override
                    protected void onTokenException(String exception) {
                        mView.showErrorTip(mContext.getString(R.string.error_token_invalid));
                    }

                    @Override
                    protected void onServerException(String exception) {
                        mView.showErrorTip(exception);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Here a general failure shows its message, while getWareCatalog stays
                        // silent for the same case.
                        mView.showErrorTip(message);
                    }

                }));
    }

    @Override
    public void alterWareCatalog(WareCatalog wareCatalog) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        // Concatenating with an empty string turns the numeric id into its decimal text, e.g. 12
        // becomes "12".
        map.put("warecatalogid", wareCatalog.warecatalogid + "");
        map.put("name", wareCatalog.name);
        mRxManage.add(mModel.alterWareCatalog(map)
                .subscribe(new RxSubscriber<WareCatalog>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.stopProgressDialog();
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(WareCatalog wareCatalog) {
                        mView.stopProgressDialog();
                        mView.returnAlterResult(wareCatalog);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onTokenException(String exception) {
                        // For alter, token and server errors only close the dialog. Only onFailure
                        // below also shows a tip.
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onServerException(String exception) {
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(message);
                    }

                }));
    }

    @Override
    public void deleteWareCatalog(int warecatalogid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString("token"));
        map.put("userid", SpUtils.getString("userid"));
        map.put("shopid", SpUtils.getString("shopid"));
        // The int id is sent as its decimal string, the same way alterWareCatalog does.
        map.put("warecatalogid", warecatalogid + "");
        mRxManage.add(mModel.deleteWareCatalog(map)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.stopProgressDialog();
                        mView.showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        mView.stopProgressDialog();
                        // The view receives the server's Boolean as it is, so a false result still
                        // reaches returnDelCategory rather than an error handler.
                        mView.returnDelCategory(aBoolean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onTokenException(String exception) {
                        // Unlike getWareCatalog, a token error here shows the exception's own text
                        // rather than the error_token_invalid resource.
                        mView.showErrorTip(exception);
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onServerException(String exception) {
                        mView.showErrorTip(exception);
                        mView.stopProgressDialog();
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.stopProgressDialog();
                        mView.showErrorTip(message);
                    }

                }));
    }
}
