/*
 * Collects a goods item's fields in one form and hands them to the presenter, either to create a
 * new item or to update an existing one. When the screen is started with a "wareid" extra, it
 * loads that item through the presenter and fills the form in returnWaresDetails; otherwise the
 * form starts empty. Category, description and photo come back from child screens through
 * onActivityResult, which stores the catalog id, selection index and photo path in fields that
 * addGoods reads later. The purchase limit is edited in a dialog whose views are held in fields
 * while it is open. On submit, addGoods builds a WaresInfo and, once checkInput accepts it, either
 * uploads the photo or alters the item directly; returnWares then closes the screen.
 */
package com.galtanor.business.ui.goods.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.BitmapUtil;
import com.calvonor.common.commonutils.DialogPermissionUtil;
import com.calvonor.common.commonutils.FileUriUtil;
import com.calvonor.common.commonutils.FileUtils;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.calvonor.common.commonutils.PermissionUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.calvonor.common.view.EaseBottomDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityAddGoodsBinding;
import com.galtanor.business.model.goods.WareCatalog;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.ui.goods.contract.AddGoodsContract;
import com.galtanor.business.ui.goods.model.AddGoodsModel;
import com.galtanor.business.ui.goods.presenter.AddGoodsPresenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Serves as the contract's View and as the single click listener for both the form and the limit
 * dialog, dispatching by view id in onClick.
 */
public class AddGoodsActivity extends BaseActivity<AddGoodsPresenter,AddGoodsModel> implements AddGoodsContract.View, View.OnClickListener {

    /**
     * Gallery and camera request codes; their values differ from CHOOSE_CATEGORY and
     * ADD_GOODS_DES, so onActivityResult can tell all four results apart.
     */
    public static final int REQUEST_CODE1 = 100;
    public static final int REQUEST_CODE2 = 200;
    private RxPermissions mRxPermissions;
    private ActivityAddGoodsBinding addGoodsBinding;
    private static final int CHOOSE_CATEGORY = 1;
    private static final int ADD_GOODS_DES = 2;
    /**
     * These three fields are replaced each time the limit dialog opens, and the dialog's own click
     * cases read them.
     */
    private AlertDialog alertDialog;
    private ImageView ivPurchaseLimit;
    private EditText etLimit;
    /**
     * Holds either a local file path from the gallery or camera, or the URL loaded from the
     * server; addGoods copies it into photo1.
     */
    private String photoPath;
    private String cameraPhotoPath;
    /**
     * Stays null until a category is chosen or details are loaded; addGoods sends 0 in that case.
     */
    private Integer warecatalogid;
    /**
     * Set to -1 until the category screen returns an index; that index is handed back to the
     * category screen the next time it opens.
     */
    private int choose = -1;
    /**
     * A null value means add mode; a non-null value means edit mode, which changes the title and
     * the submit path.
     */
    private String wareid;

    @Override
    public void showErrorTip(String msgType) {
        showShortToast(msgType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void initPresenter() {
        // Created once here because requestPermisson passes it to PermissionUtil on every photo
        // tap.
        mRxPermissions = new RxPermissions(this);
        // Binds this view and the model into the presenter before any presenter call, including
        // getWaresDetails in initData.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        addGoodsBinding = (ActivityAddGoodsBinding) mViewDataBinding;
        // Runs after the binding is assigned, because initData writes the title through it.
        initData();
        //结束界面
        addGoodsBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addGoodsBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The icon and the text of each row share one case in onClick, so either one triggers the
        // same action.
        addGoodsBinding.ivChooseCategory.setOnClickListener(this);
        addGoodsBinding.tvGoodsCategory.setOnClickListener(this);
        addGoodsBinding.ivGoodsDes.setOnClickListener(this);
        addGoodsBinding.tvGoodsDes.setOnClickListener(this);
        addGoodsBinding.ivPurchaseLimit.setOnClickListener(this);
        addGoodsBinding.tvPurchaseLimit.setOnClickListener(this);
        addGoodsBinding.ivPhotoGoods.setOnClickListener(this);
        addGoodsBinding.btnAddGoods.setOnClickListener(this);
    }

    private void initData() {
        wareid = getIntent().getStringExtra("wareid");
        if (wareid != null) {
            addGoodsBinding.easeTitle.setTitle("修改商品");
            //对接获取商品的api接口
            mPresenter.getWaresDetails(wareid);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_category:
            case R.id.tv_goods_category:
                Intent categoryIntent = new Intent(this, AddGoodsCategoryActivity.class);
                // The index is sent only after a category has been picked in this screen.
                if (choose != -1) {
                    categoryIntent.putExtra("choose",choose);
                }
                startActivityForResult(categoryIntent, CHOOSE_CATEGORY);
                break;
            case R.id.tv_goods_des:
            case R.id.iv_goods_des:
                Intent intent = new Intent(this, GoodsDescribeActivity.class);
                // Passes the current description so the describe screen can edit it; the edited
                // text returns under ADD_GOODS_DES.
                intent.putExtra("goods_des",""+addGoodsBinding.tvGoodsDes.getText().toString());
                startActivityForResult(intent, ADD_GOODS_DES);
                break;
            case R.id.tv_purchase_limit:
            case R.id.iv_purchase_limit:
                // A new dialog is built on each tap. Its cancel, confirm and toggle views route
                // back into this same onClick.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                        .setView(R.layout.dialog_limit_number);
                alertDialog = builder.create();
                alertDialog.show();
                alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
                alertDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
                alertDialog.findViewById(R.id.ll_purchase_limit).setOnClickListener(this);
                ivPurchaseLimit = (ImageView) alertDialog.findViewById(R.id.iv_purchase_limit_dialog);
                etLimit = (EditText) alertDialog.findViewById(R.id.et_goods_limit);
                // Prefills the dialog from the form: the no-limit label shows the check mark, a
                // number goes into the edit field, and empty text leaves both at their defaults.
                String limit = addGoodsBinding.tvPurchaseLimit.getText().toString();
                if (!TextUtils.isEmpty(limit)) {
                    if ("不限购".equals(limit)) {
                        ivPurchaseLimit.setVisibility(View.VISIBLE);
                    } else {
                        ivPurchaseLimit.setVisibility(View.GONE);
                        etLimit.setText(limit);
                    }
                }
                break;
            case R.id.iv_photo_goods:
                requestPermisson();
                break;
            case R.id.btn_add_goods:
                addGoods();
                break;


            // Toggles the no-limit mark; a visible mark means the item has no limit.
            case R.id.ll_purchase_limit:
                if (ivPurchaseLimit.getVisibility() == View.GONE) {
                    ivPurchaseLimit.setVisibility(View.VISIBLE);
                } else {
                    ivPurchaseLimit.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel:
                alertDialog.dismiss();
                break;
            // Exactly one of a number or the mark must be given. With empty text and a visible
            // mark, the label becomes no-limit; "5" with no mark sets the label to "5". Both or
            // neither shows a toast and keeps the dialog open.
            case R.id.tv_confirm:
                String purchaseLimit = etLimit.getText().toString();
                if (TextUtils.isEmpty(purchaseLimit)) {
                    if (ivPurchaseLimit.getVisibility() == View.GONE) {
                        showShortToast("请输入限购数量或勾选不限购");
                    } else {
                        addGoodsBinding.tvPurchaseLimit.setText("不限购");
                        alertDialog.dismiss();
                    }

                } else {
                    if (ivPurchaseLimit.getVisibility() == View.VISIBLE) {
                        showShortToast("限购数量不为空，请去掉不限购选项");
                    } else {
                        addGoodsBinding.tvPurchaseLimit.setText(purchaseLimit);
                        alertDialog.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    private WaresInfo waresInfo;
    private void addGoods() {
        // A new object is built on every submit, so nothing from an earlier failed attempt carries
        // over.
        waresInfo = new WaresInfo();
        waresInfo.name = addGoodsBinding.etGoodsName.getText().toString();
        /*这是ID，应该传过来，判断是添加还是更改  更改地则传过来，否则是-1*/
        if (wareid != null) {
            waresInfo.wareid  = Integer.parseInt(wareid);
        } else {
            waresInfo.wareid = -1;
        }
        waresInfo.brand = addGoodsBinding.etGoodsBrand.getText().toString();
        waresInfo.classify = addGoodsBinding.tvGoodsCategory.getText().toString();
        waresInfo.unit = addGoodsBinding.etGoodsUnit.getText().toString();
        // An empty stock field is sent as 0.
        if (TextUtils.isEmpty(addGoodsBinding.etStoreQuantity.getText().toString())) {
            waresInfo.inventory = 0;
        } else {
            waresInfo.inventory = Integer.parseInt(addGoodsBinding.etStoreQuantity.getText().toString());
        }
        // An empty price becomes zero. Text such as "1.2.3" throws NumberFormatException, which
        // shows a toast and stops submission before the presenter is called.
        if (TextUtils.isEmpty(addGoodsBinding.etSalePrice.getText().toString())) {
            waresInfo.price = new BigDecimal(0);
        } else {
            String salePrice = addGoodsBinding.etSalePrice.getText().toString();
            try {
                waresInfo.price = new BigDecimal(salePrice);
            } catch (NumberFormatException e) {
                showShortToast("请输入正确的价格");
                return;
            }
        }
        waresInfo.photo1 = photoPath;
        if (warecatalogid != null) {
            waresInfo.warecatalogid = warecatalogid;
        } else {
            waresInfo.warecatalogid = 0;
        }
        waresInfo.description = addGoodsBinding.tvGoodsDes.getText().toString();
        // Limit encoding: the no-limit label becomes -1, empty becomes 0, and a number such as "3"
        // becomes 3. returnWaresDetails reverses the -1 mapping.
        String limit = addGoodsBinding.tvPurchaseLimit.getText().toString();
        if (limit.equals("不限购")) {
            waresInfo.limitation = -1;
        } else if (TextUtils.isEmpty(limit)) {
            waresInfo.limitation = 0;
        } else {
            waresInfo.limitation = Integer.parseInt(limit);
        }
        // An empty weight is sent as 0, matching returnWaresDetails, which shows 0 as an empty
        // field.
        if (TextUtils.isEmpty(addGoodsBinding.etGoodsWeight.getText().toString())) {
            waresInfo.weight = 0;
        } else {
            waresInfo.weight = Integer.parseInt(addGoodsBinding.etGoodsWeight.getText().toString());
        }

        // Nothing is sent unless the presenter's checkInput accepts the filled object.
        if (mPresenter.checkInput(waresInfo)) {
            if (wareid != null) {
                // In edit mode, a path starting with "http" is the server URL loaded in
                // returnWaresDetails and left unchanged, so it goes straight to alterWares. A
                // gallery or camera path goes through uploadPhoto instead.
                if (waresInfo.photo1.startsWith("http")) {
                    mPresenter.alterWares(waresInfo);
                } else {
                    mPresenter.uploadPhoto(waresInfo);
                }
            } else {
                /*上传数据*/
                mPresenter.uploadPhoto(waresInfo);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier choices on the form stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CATEGORY:
                    WareCatalog wareCatalog= (WareCatalog) data.getSerializableExtra("wareCatalogInfo");
                    // The index is updated even when no catalog object comes back, but the label
                    // and id change only when one does.
                    choose = data.getIntExtra("choose",-1);
                    if (wareCatalog != null) {
                        addGoodsBinding.tvGoodsCategory.setText(wareCatalog.name);
                        warecatalogid = wareCatalog.warecatalogid;

                    }
                    break;
                case ADD_GOODS_DES:
                    String goodsDes = data.getStringExtra("goods_des");
                    if (goodsDes != null) {
                        addGoodsBinding.tvGoodsDes.setText(goodsDes);
                    }
                    break;
                case REQUEST_CODE1:
                    if (data.getData() != null) {
                        // The stored path and the preview come from separate FileUtils calls on
                        // the same intent data.
                        photoPath = FileUtils.getImagePath(this, data, 300);
                        Bitmap bitmap = FileUtils.getIntentDataBitmap(data);
                        addGoodsBinding.ivPhotoGoods.setImageBitmap(bitmap);
                    }
                    break;
                case REQUEST_CODE2:
                    // The camera result carries no data, so the path saved before launch is
                    // adopted here. The decode is bounded to 800 by 1000 so the preview stays
                    // small.
                    photoPath = cameraPhotoPath;
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(photoPath, 800, 1000);
                    addGoodsBinding.ivPhotoGoods.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    private void showBottomDialog() {
        // Offers gallery and camera choices. onSelectOne opens the gallery and onSelectThree
        // starts the camera; the other callbacks do nothing.
        new EaseBottomDialog(mContext, getString(R.string.gallery),
                getString(R.string.take_photo),new EaseBottomDialog.bottomDialogListener() {
            @Override
            public void onSelectOne() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // Picks from external image media with any image type; the result returns under
                // REQUEST_CODE1.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE1);
            }

            @Override
            public void onSelectTwo() {

            }

            @Override
            public void onSelectThree() {
                // The path is stored before the camera starts because the capture result carries
                // no data. The REQUEST_CODE2 branch adopts this path and reads the image back from it.
                cameraPhotoPath = FileUtils.getOutputMediaFile(FileUtils.MEDIA_TYPE_IMAGE).toString() + "/" + TimeDateUtils.longToDateStr(System.currentTimeMillis()) + ".jpg";
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File temp = new File(cameraPhotoPath);
                    // The camera app writes the full image to this Uri through EXTRA_OUTPUT.
                    Uri uri = FileUriUtil.getUriForFile(temp);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE2);
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast("无法打开相机");
                }
            }

            @Override
            public void onSelectFour() {

            }
        }).show();
    }


    private void requestPermisson() {
        // The photo choice appears only after camera permission is granted; a denial shows an
        // explanation dialog instead.
        PermissionUtil.cameraPermisson(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showBottomDialog();
            }

            @Override
            public void onRequestPermissonFailure() {
                // DialogPermissionUtil takes the context wrapped in a WeakReference.
                WeakReference<Context> mWcontext = new WeakReference<Context>(mContext);
                DialogPermissionUtil.PermissionDialog(mWcontext,
                        getString(R.string.request_permisson),
                        getString(R.string.request_permisson_camera));
            }
        }, mRxPermissions);
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void returnWares(WaresInfo waresInfo) {
        finish();
    }

    @Override
    public void showLackImageAlert() {
        // A plain alert whose only button dismisses it, so the form stays open to add an image.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.error_image_lack));
        builder.setPositiveButton(getString(R.string.check_error), new DialogInterface.OnClickListener() {
            @Override
           public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void returnWaresDetails(WaresInfo waresInfo) {
        // A null result leaves the form as it is.
        if (waresInfo != null){
            addGoodsBinding.etGoodsName.setText(waresInfo.name);
            addGoodsBinding.etGoodsBrand.setText(waresInfo.brand);
            addGoodsBinding.tvGoodsCategory.setText(waresInfo.classify);
            // Keeps the loaded catalog id so a resubmit without picking again sends the same
            // category, while choose stays -1.
            warecatalogid = waresInfo.warecatalogid;
            addGoodsBinding.etGoodsUnit.setText(waresInfo.unit);
            // Number fields are shown as text through string concatenation; the price uses
            // BigDecimal's string form.
            addGoodsBinding.etStoreQuantity.setText(""+waresInfo.inventory);
            addGoodsBinding.etSalePrice.setText(""+waresInfo.price);
            /**图片地址从后台接口获得*/
            photoPath = waresInfo.photo1;
            ImageLoaderUtils.display(this,addGoodsBinding.ivPhotoGoods,photoPath);
            addGoodsBinding.tvGoodsDes.setText(waresInfo.description);
            // A -1 limit shows the no-limit label; any other value, including 0, is shown as a
            // number and parses back to itself on submit.
            if (waresInfo.limitation == -1) {
                addGoodsBinding.tvPurchaseLimit.setText("不限购");
            } else {
                addGoodsBinding.tvPurchaseLimit.setText(""+waresInfo.limitation);
            }

            // A weight of 0 is shown as an empty field, which addGoods turns back into 0.
            if (waresInfo.weight == 0) {
                addGoodsBinding.etGoodsWeight.setText("");
            } else {
                addGoodsBinding.etGoodsWeight.setText(""+ waresInfo.weight);
            }
        }
    }
}
