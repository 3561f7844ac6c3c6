/*
 * Lists product categories loaded through the presenter and lets the user add, rename and delete
 * them, or pick one to hand back to the calling screen. initView wires the title bar and the
 * button, reads the preselected index from the intent, builds the list and requests the
 * categories. The presenter then answers through the return* callbacks, which change dataList and
 * push it to the adapter with replaceAll. The index choose, the saved editPos and delPos, and the
 * shared alertDialog link each user action to its later callback. A pick ends the activity with
 * RESULT_OK and the extras "wareCatalogInfo" and "choose".
 */
package com.galtanor.business.ui.goods.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.CollectionUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityAddGoodsCategoryBinding;
import com.galtanor.business.model.goods.WareCatalog;
import com.galtanor.business.ui.goods.adapter.GoodsCategoryAdapter;
import com.galtanor.business.ui.goods.contract.AddGoodsCategoryContract;
import com.galtanor.business.ui.goods.model.AddGoodsCategoryModel;
import com.galtanor.business.ui.goods.presenter.AddGoodsCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsCategoryActivity extends BaseActivity<AddGoodsCategoryPresenter, AddGoodsCategoryModel> implements AddGoodsCategoryContract.View, View.OnClickListener {

    private ActivityAddGoodsCategoryBinding activityGoodsCategoryBinding;

    /**
     * Starts empty, so the adapter shows nothing until returnWareCatalogList replaces this
     * reference with the server's list.
     */
    private List<WareCatalog> dataList = new ArrayList<>();
    private GoodsCategoryAdapter categoryAdapter;
    /**
     * Index into dataList of the selected category, or -1 for none; the edit and delete callbacks
     * shift it so it keeps pointing at the same entry.
     */
    private int choose = -1;
    private AlertDialog alertDialog;
    /**
     * Position saved when an edit is confirmed. returnAlterResult reads it only after the server
     * replies.
     */
    private int editPos = -1;
    /**
     * Position saved when a delete is confirmed. returnDelCategory reads it only after the server
     * reports success.
     */
    private int delPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_goods_category;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        activityGoodsCategoryBinding = (ActivityAddGoodsCategoryBinding) mViewDataBinding;
        activityGoodsCategoryBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityGoodsCategoryBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(R.layout.dialog_add_category);
                // The add dialog is kept in alertDialog so onClick's btn_category_ok case can read
                // its text field later; the button is looked up only after show(), once the
                // dialog's layout is in place.
                alertDialog = builder.create();
                alertDialog.show();
                alertDialog.findViewById(R.id.btn_category_ok).setOnClickListener(AddGoodsCategoryActivity.this);
            }
        });
        activityGoodsCategoryBinding.btnAddCategory.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default -1 keeps "nothing chosen" when the caller passes no index; a passed
            // index may lie past the end of the list loaded later, which onClick checks.
            choose = bundle.getInt("choose", -1);
        }

        initRecycleView();
        initData();
    }

    private void initData() {
        mPresenter.getWareCatalog();
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    private void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 它可以帮我们回收Item
        mLinearLayoutManager.setRecycleChildrenOnDetach(true);
        activityGoodsCategoryBinding.rcvGoodsCategory.setLayoutManager(mLinearLayoutManager);
        // 设置item动画
        activityGoodsCategoryBinding.rcvGoodsCategory.setItemAnimator(new DefaultItemAnimator());

        categoryAdapter = new GoodsCategoryAdapter(mContext, R.layout.list_item_goods_category);
        activityGoodsCategoryBinding.rcvGoodsCategory.setAdapter(categoryAdapter);
        categoryAdapter.replaceAll(dataList);

        categoryAdapter.setOnItemClickListener(new GoodsCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AddGoodsCategoryActivity.this, AddGoodsActivity.class);
                // Tapping a row returns at once, with no separate confirm.
                intent.putExtra("wareCatalogInfo", dataList.get(position));
                // Sends the row's index under the same "choose" key this screen reads at start.
                intent.putExtra("choose", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        categoryAdapter.setmOnItemEditClickListener(new GoodsCategoryAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(View view, int position) {
                editCategory(position);
            }
        });

        categoryAdapter.setmOnItemDeleteClickListener(new GoodsCategoryAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View view, int position) {
                deleteCategory(position);
            }
        });
    }

    private void deleteCategory(final int p) {
        new AlertDialog.Builder(this)
                .setMessage("是否删除该分类?")
                .setTitle("提示")
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id comes from the row as it stands when the user confirms.
                        int catalogid = dataList.get(p).warecatalogid;
                        delPos = p;
                        mPresenter.deleteWareCatalog(catalogid);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void editCategory(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(R.layout.dialog_add_category);
        alertDialog = builder.create();
        alertDialog.show();
        // The edit dialog reuses the add layout, prefilled with the row's current name; its OK
        // button gets its own listener, so onClick's btn_category_ok case serves only the add
        // dialog.
        final EditText category = (EditText) alertDialog.findViewById(R.id.tv_category_dialog);
        category.setText(dataList.get(pos).name);
        alertDialog.findViewById(R.id.btn_category_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryName = category.getText().toString();
                // An empty name keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(categoryName)) {
                    showShortToast("请输入商品分类");
                } else {
                    AddGoodsCategoryActivity.this.alertDialog.dismiss();
                    // A fresh object carries the new name with the old id; the row in dataList
                    // stays as it is until returnAlterResult.
                    WareCatalog wareCatalogInfo = new WareCatalog();
                    wareCatalogInfo.name = categoryName;
                    wareCatalogInfo.warecatalogid = dataList.get(pos).warecatalogid;
                    editPos = pos;
                    mPresenter.alterWareCatalog(wareCatalogInfo);
                }
            }
        });
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void returnWareCatalogList(List<WareCatalog> wareCatalogInfos) {
        // The list reference itself is replaced, so later adds and removes act on the server's
        // list object; on null or empty only the empty-state view shows and the adapter is not
        // refreshed.
        dataList = wareCatalogInfos;
        if (CollectionUtils.isNullOrEmpty(dataList)) {
            activityGoodsCategoryBinding.llNoGoodsCategory.setVisibility(View.VISIBLE);
            activityGoodsCategoryBinding.rcvGoodsCategory.setVisibility(View.GONE);
            activityGoodsCategoryBinding.btnAddCategory.setText(R.string.ok_str);
        } else {
            activityGoodsCategoryBinding.llNoGoodsCategory.setVisibility(View.GONE);
            activityGoodsCategoryBinding.rcvGoodsCategory.setVisibility(View.VISIBLE);
            activityGoodsCategoryBinding.btnAddCategory.setText(R.string.ok_str);
            categoryAdapter.replaceAll(dataList);
        }
    }

    @Override
    public void returnWareCatalog(WareCatalog wareCatalogInfo) {
        if (wareCatalogInfo != null) {
            activityGoodsCategoryBinding.llNoGoodsCategory.setVisibility(View.GONE);
            activityGoodsCategoryBinding.rcvGoodsCategory.setVisibility(View.VISIBLE);
            activityGoodsCategoryBinding.btnAddCategory.setText(R.string.ok_str);
            // The new category goes to the end, so choose and the positions of existing rows are
            // unchanged.
            dataList.add(wareCatalogInfo);
            Log.d("catdev", "add warecatalogid" + wareCatalogInfo.warecatalogid);
            categoryAdapter.replaceAll(dataList);
        }
    }

    @Override
    public void returnAlterResult(WareCatalog wareCatalogInfo) {
        if (wareCatalogInfo != null) {
            // The renamed entry is appended before the old one is removed, so a chosen row that is
            // renamed moves to the last index. Example: [A,B,C] with editPos 1 becomes [A,B,C,B']
            // and then [A,C,B']; if choose was 1 it becomes 2 (B'), and if it was 2 (C) it drops
            // to 1.
            dataList.add(wareCatalogInfo);
            if (editPos != -1) {
                dataList.remove(editPos);
                if (editPos == choose) {
                    choose = dataList.size() - 1;
                } else if (editPos < choose) {
                    choose--;
                }
            }
            categoryAdapter.replaceAll(dataList);
        }

    }

    @Override
    public void returnDelCategory(Boolean aBoolean) {
        // Rows leave the list only when the server reports success. Example: [A,B,C] with choose
        // 2, deleting index 0 gives [B,C] and choose 1; deleting the chosen row clears choose to
        // -1.
        if (aBoolean && delPos != -1) {
            dataList.remove(delPos);
            if (delPos == choose) {
                choose = -1;
            } else if (delPos < choose) {
                choose--;
            }
            categoryAdapter.replaceAll(dataList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_category:
                // choose must lie in [0, size); -1, or an index past the end such as one passed in
                // before rows were removed, shows a toast instead of returning.
                if (choose == -1 || choose >= dataList.size()) {
                    showShortToast("请勾选商品分类");
                } else {
                    Intent intent = new Intent(this, AddGoodsActivity.class);
                    intent.putExtra("wareCatalogInfo", dataList.get(choose));
                    intent.putExtra("choose", choose);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_category_ok:
                // Reads the text field of the add dialog last stored in alertDialog; an empty name
                // leaves the dialog open.
                EditText editText = (EditText) alertDialog.findViewById(R.id.tv_category_dialog);
                String category = editText.getText().toString();
                if (TextUtils.isEmpty(category)) {
                    showShortToast("请输入商品分类");
                } else {
                    alertDialog.dismiss();
                    WareCatalog wareCatalogInfo = new WareCatalog();
                    wareCatalogInfo.name = category;
                    // Only the name goes to the presenter; the new row arrives later through
                    // returnWareCatalog.
                    mPresenter.insertWareCatalog(category);
                }
                break;
            default:
                break;
        }
    }
}
