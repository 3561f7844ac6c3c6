/*
 * Edits a shop's profile, starting from the BusinessDetailsInfo that ShopDetailActivity passes
 * under "bizDetailsInfo" and prefilled into the form. The logo comes from the gallery or the
 * camera after a camera permission check, the opening and closing times from hour-minute pickers,
 * and the address from ShopAddressActivity. AMap geocoding fills in coordinates when the returned
 * address has none. The title bar's right button validates the form, copies it into the same
 * details object and hands it to the presenter, and returnBizInfo closes the screen on a non-null
 * result.
 */
package com.galtanor.business.ui.shop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import com.calvonor.common.view.SelectHourMinuteDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopInfoEditBinding;
import com.galtanor.business.model.AddressEntity;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.ui.login.activity.ShopAddressActivity;
import com.galtanor.business.ui.shop.contract.ShopInfoEditContract;
import com.galtanor.business.ui.shop.model.ShopInfoEditModel;
import com.galtanor.business.ui.shop.presenter.ShopInfoEditPresenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class ShopInfoEditActivity extends BaseActivity<ShopInfoEditPresenter, ShopInfoEditModel> implements ShopInfoEditContract.View, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private ActivityShopInfoEditBinding shopInfoEditBinding;
    /**
     * Request code for ShopAddressActivity. The gallery and camera use the literal codes 100 and
     * 200, so all three must stay distinct.
     */
    private static final int EDIT_ADDRESS      = 2;
    /**
     * Current logo location: the URL from the passed details until a new image is picked, then a
     * local file path. Its prefix decides on save whether an upload is needed.
     */
    private String               photoPath;
    /**
     * Camera target file, chosen before the camera is launched and kept so the result handler can
     * find the photo.
     */
    private String               cameraPath;

    private BusinessDetailsInfo bizDetailInfo;

    /**
     * 10000.0 lies outside any valid latitude or longitude, and the code treats it as the
     * no-coordinate marker, the same check it applies to AddressEntity values.
     */
    private Double longitude = 10000.0;
    private Double latitude = 10000.0;

    /**
     * Last address returned from ShopAddressActivity. The geocode callback writes coordinates into
     * this object, which is assigned before any search starts.
     */
    private AddressEntity shopAddress;
    private String province;
    private String city;
    private String area;
    private GeocodeSearch geocoderSearch;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info_edit;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // requestPermisson passes this helper to PermissionUtil, so it has to exist before the
        // logo is tapped.
        mRxPermissions = new RxPermissions(this);
    }

    private RxPermissions mRxPermissions;
    @Override
    public void initView() {
        shopInfoEditBinding = (ActivityShopInfoEditBinding) mViewDataBinding;
        initData();
        shopInfoEditBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopInfoEditBinding.ivShopLogo.setOnClickListener(this);
        shopInfoEditBinding.tvStoreAddress.setOnClickListener(this);
        shopInfoEditBinding.tvShopOpenTime.setOnClickListener(this);
        shopInfoEditBinding.tvShopCloseTime.setOnClickListener(this);
        shopInfoEditBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean inputOK = checkInput();
                if (inputOK) {
                    // A logo that still starts with http is the URL loaded in initData, so only
                    // the shop data is sent. A local path from the gallery or the camera goes
                    // through uploadPhoto instead.
                    if (photoPath.startsWith("http")) {
                        mPresenter.alterShop(bizDetailInfo);
                    } else {
                        mPresenter.uploadPhoto(bizDetailInfo);
                    }
                }
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, returning false
     * without touching bizDetailInfo. Only when every check and both number parses pass are the
     * form values copied into it. The notice is the one field allowed to be empty.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(photoPath)) {
            showErrorTip("请输入店铺LOGO");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.etStoreName.getText().toString())) {
            showErrorTip("请输入门店名称");
            return false;
        } else if (shopInfoEditBinding.etStoreName.getText().toString().length() > 15) {
            // The limit counts Java chars, so a 16-character name is rejected and a 15-character
            // one passes.
            showErrorTip("店铺名称超过15个字符，请重试");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.etStoreExpress.getText().toString())) {
            showErrorTip("请输入配送费");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.etSendPrice.getText().toString())) {
            showErrorTip("请输入起送价");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.tvStoreAddress.getText().toString())) {
            showErrorTip("请填写门店地址");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.etStorePhone.getText().toString())) {
            showErrorTip("请输入门店电话");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.tvShopOpenTime.getText().toString())) {
            showErrorTip("请输入开店时间");
            return false;
        } else if (TextUtils.isEmpty(shopInfoEditBinding.tvShopCloseTime.getText().toString())) {
            showErrorTip("请输入打烊时间");
            return false;
        } else {
            BigDecimal express;
            BigDecimal delivery;
            // BigDecimal rejects text that is not a plain decimal, such as "abc" or "1,5", and
            // that case reuses the empty-field message. "12.50" parses to 12.50.
            try {
                express = new BigDecimal(shopInfoEditBinding.etStoreExpress.getText().toString());
            } catch (NumberFormatException e) {
                showErrorTip("请输入配送费");
                return false;
            }
            try {
                delivery = new BigDecimal(shopInfoEditBinding.etSendPrice.getText().toString());
            } catch (NumberFormatException e) {
                showErrorTip("请输入起送价");
                return false;
            }
            bizDetailInfo.logophoto = photoPath;
            bizDetailInfo.shopname = shopInfoEditBinding.etStoreName.getText().toString();
            bizDetailInfo.notice = shopInfoEditBinding.etStoreNotice.getText().toString();
            bizDetailInfo.express = express;
            bizDetailInfo.delivery = delivery;
            bizDetailInfo.address = shopInfoEditBinding.tvStoreAddress.getText().toString();
            bizDetailInfo.tel = shopInfoEditBinding.etStorePhone.getText().toString();
            bizDetailInfo.opentime = shopInfoEditBinding.tvShopOpenTime.getText().toString();
            bizDetailInfo.closetime = shopInfoEditBinding.tvShopCloseTime.getText().toString();
            return true;
        }
    }
    private void initData() {

        // The extras bundle must exist. If the "bizDetailsInfo" entry is missing, the form stays
        // blank and bizDetailInfo stays null.
        bizDetailInfo = (BusinessDetailsInfo) getIntent().getExtras().getSerializable("bizDetailsInfo");
        if (bizDetailInfo != null) {
            photoPath = bizDetailInfo.logophoto;
            ImageLoaderUtils.displayCircleImageViewTarget(this, shopInfoEditBinding.ivShopLogo, bizDetailInfo.logophoto);
            shopInfoEditBinding.etStoreName.setText(bizDetailInfo.shopname);
            shopInfoEditBinding.etStoreNotice.setText(bizDetailInfo.notice);
            // Concatenating with an empty string turns the BigDecimal amounts into editable text.
            shopInfoEditBinding.etStoreExpress.setText(bizDetailInfo.express  + "");
            shopInfoEditBinding.etSendPrice.setText(bizDetailInfo.delivery + "");
            shopInfoEditBinding.tvStoreAddress.setText(bizDetailInfo.address);
            shopInfoEditBinding.etStorePhone.setText(bizDetailInfo.tel);
            shopInfoEditBinding.tvShopOpenTime.setText(bizDetailInfo.opentime);
            shopInfoEditBinding.tvShopCloseTime.setText(bizDetailInfo.closetime);

        }
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void showLackImageAlert() {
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
    public void returnBizInfo(BusinessDetailsInfo bizInfo) {
        // A non-null saved result closes the editor. ShopDetailActivity refetches in its onResume,
        // so the updated values show there.
        if (bizInfo != null) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_shop_open_time:
                // The open and close pickers differ only in the second constructor argument, 0
                // here and 1 below. The chosen hour and minute are joined with a colon into the
                // time field.
                SelectHourMinuteDialog selectHourMinuteDialog = new SelectHourMinuteDialog(this, 0);
                selectHourMinuteDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue, String minuteValue) {
                        shopInfoEditBinding.tvShopOpenTime.setText(hourValue + ":" + minuteValue);
                    }
                });
                selectHourMinuteDialog.show();
                break;
            case R.id.tv_shop_close_time:
                SelectHourMinuteDialog closeShopDialog = new SelectHourMinuteDialog(this, 1);
                closeShopDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue, String minuteValue) {
                        shopInfoEditBinding.tvShopCloseTime.setText(hourValue + ":" + minuteValue);
                    }
                });
                closeShopDialog.show();
                break;
            case R.id.iv_shop_logo:
                requestPermisson();
                break;
            case R.id.tv_store_address:
                Intent intent = new Intent(this, ShopAddressActivity.class);
                // The "edit" extra of 1 goes to ShopAddressActivity, and its result comes back
                // under EDIT_ADDRESS.
                intent.putExtra("edit", 1);
                startActivityForResult(intent, EDIT_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request, so the logo and address
        // stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_ADDRESS:
                    if (resultCode == RESULT_OK) {
                        shopAddress = (AddressEntity)data.getSerializableExtra("shopAddress");
                        // Coordinates are copied from the returned address only when both differ
                        // from the 10000.0 marker. If either one carries it, a geocode search is
                        // started from the address text and city instead.
                        if (shopAddress.latitude != 10000.0d && shopAddress.lontitude != 10000.0d) {
                            longitude = shopAddress.lontitude;
                            latitude = shopAddress.latitude;
                        } else {
                            gecocdeSearch(shopAddress);
                        }

                        // The field shows the base address followed directly by the detail text
                        // with no separator. For example, "Main St 1" and "Room 2" give "Main St
                        // 1Room 2".
                        shopInfoEditBinding.tvStoreAddress.setText(shopAddress.address + shopAddress.addressDetail);

                        province = shopAddress.province;
                        city = shopAddress.city;
                        area = shopAddress.district;
                    }
                    break;
                case 100:
                    //相册返回
                    if (data != null) {
                        // Both the path and the preview bitmap come from the picker result. A null
                        // bitmap leaves the previous preview in place.
                        photoPath = FileUtils.getImagePath(this, data, 300);
                        Bitmap bitmap = FileUtils.getIntentDataBitmap(data);
                        setBitmap(bitmap);
                    }
                    break;
                // The camera wrote to cameraPath, set in onSelectThree. The preview is decoded
                // downsampled to bounds of 800 by 1000 to keep the bitmap small.
                case 200:
                    //拍照返回
                    photoPath = cameraPath;
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(photoPath, 800, 1000);
                    setBitmap(bitmap);
                    break;
            }
        }
    }

    /**
     * Starts an asynchronous lookup and returns nothing. Coordinates only arrive later, in
     * onGeocodeSearched.
     */
    private void gecocdeSearch(AddressEntity addressNoLat) {
        // 地址解析对象只在需要时创建，并把结果回调到本页面
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        GeocodeQuery query = new GeocodeQuery(addressNoLat.address, addressNoLat.city);// 第一个参数表示地址，第二个参数表示查询城市
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    private void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            shopInfoEditBinding.ivShopLogo.setImageBitmap(bitmap);
        }
    }

    private void showBottomDialog() {

            new EaseBottomDialog(mContext, getString(R.string.gallery), getString(R.string.take_photo)
                    , new EaseBottomDialog.bottomDialogListener() {
                        @Override
                        public void onSelectOne() {
                            // ACTION_PICK on external image content lets the user choose any
                            // image, and the result returns with request code 100.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                            );
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onSelectTwo() {

                        }

                        @Override
                        public void onSelectThree() {
                            // The file name is the directory from FileUtils.getOutputMediaFile,
                            // then the current time formatted by TimeDateUtils, then .jpg. The
                            // path is stored before launch so the request-200 result can load it.
                            cameraPath = FileUtils.getOutputMediaFile(FileUtils.MEDIA_TYPE_IMAGE).toString() + "/"
                                    + TimeDateUtils.longToDateStr(System.currentTimeMillis()) + ".jpg";
                            try {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File temp = new File(cameraPath);
                                // The file is passed as EXTRA_OUTPUT through the URI that
                                // FileUriUtil builds. Any exception while building or launching,
                                // such as no camera app, ends in a toast instead of a crash.
                                Uri uri = FileUriUtil.getUriForFile(temp);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, 200);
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
        // The gallery/camera bottom dialog appears only after the camera permission is granted
        // through the RxPermissions helper. A refusal shows an explanatory permission dialog
        // instead.
        PermissionUtil.cameraPermisson(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showBottomDialog();
            }

            @Override
            public void onRequestPermissonFailure() {
                WeakReference<Context> mWcontext = new WeakReference<Context>(mContext);
                DialogPermissionUtil.PermissionDialog(mWcontext, getString(R.string.request_permisson), getString(R.string.request_permisson_camera));
            }
        }, mRxPermissions);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int resultCode) {
        // Only result code 1000 with a non-empty address list is used, and only the first match is
        // taken.
        if (resultCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // Coordinates are filled in only while the stored address still carries the
                // 10000.0 marker in either field, so a later result cannot overwrite real values.
                if (shopAddress != null && (shopAddress.latitude == 10000.0d || shopAddress.lontitude == 10000.0d)) {
                    shopAddress.latitude = address.getLatLonPoint().getLatitude();
                    shopAddress.lontitude = address.getLatLonPoint().getLongitude();
                }
            }
        }
    }
}
