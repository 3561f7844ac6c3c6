/*
 * Collects a shop's basic details and hands them on as one ShopsInfo once they pass the
 * presenter's check. The form holds the name, the contact, the opening hours (all day or a custom
 * range), an address picked in ShopAddressActivity and three photos. A photo click records a slot
 * number in position, asks for camera permission and offers the gallery or the camera.
 * onActivityResult then stores the file path in photoPathArray and shows a reduced bitmap in the
 * matching ImageView. An address that comes back without coordinates is geocoded asynchronously,
 * and onGeocodeSearched fills longitude and latitude later.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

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
import com.calvonor.common.commonutils.PermissionUtil;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.calvonor.common.commonutils.ToastUitl;
import com.calvonor.common.view.EaseBottomDialog;
import com.calvonor.common.view.SelectHourMinuteDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityFillShopInfoBinding;
import com.galtanor.business.model.AddressEntity;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.contract.FillShopInfoContract;
import com.galtanor.business.ui.login.model.FillShopInfoModel;
import com.galtanor.business.ui.login.presenter.FillShopInfoPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Des：填写店铺基本信息
 */
public class FillShopInfoActivity extends BaseActivity<FillShopInfoPresenter, FillShopInfoModel>
        implements FillShopInfoContract.View, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private ActivityFillShopInfoBinding fillShopInfoBinding;
    /**
     * Created in initView with the user id and shop tag id, then overwritten field by field on
     * each press of the next button.
     */
    private ShopsInfo shopsInfo;
    private AddressEntity shopAddress;
    /**
     * Starts true so an untouched form submits round-the-clock hours; the radio group listener
     * flips it.
     */
    private boolean twentyfourhours = true;
    private RxPermissions mRxPermissions;
    /**
     * A single 300 ms timer that each subscription in delaySetImageBitmap runs again from the
     * start.
     */
    private Observable<Long> mObservable;
    /**
     * One path per photo slot, empty until a picture is chosen or taken. For both the camera and
     * the gallery it is filled after the result returns.
     */
    private String[] photoPathArray = new String[]{"","",""};
    private String cameraPhotoPath;
    public static final int REQUEST_CODE1 = 100;  //表示调用图库
    public static final int REQUEST_CODE2 = 200; //表示调用照相机
    public static final int ADD_ADDRESS = 3; //添加地址
    /**
     * 10000 is outside any valid longitude or latitude, so it marks "no coordinate yet"; the
     * address result and the geocode callback both compare against it.
     */
    private Double longitude = 10000.00;
    private Double latitude = 10000.00;
    private GeocodeSearch geocoderSearch;
    /**
     * Copied from the chosen address and read only when the next button builds shopsInfo.
     */
    private String province, city, area;
    /**
     * Order must match photoPathArray: index 0 outer, 1 inside, 2 logo, so one position - 1 index
     * serves both.
     */
    private List<ImageView> imageViewList;
    /**
     * 0 until a photo view is clicked, then 1 to 3; every use subtracts one to index the arrays.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_shop_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // requestPermisson passes this instance to PermissionUtil, so it must exist before any
        // photo click.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        fillShopInfoBinding = (ActivityFillShopInfoBinding) mViewDataBinding;
        fillShopInfoBinding.tvShopAddress.setOnClickListener(this);
        fillShopInfoBinding.tvShopOpenTime.setOnClickListener(this);
        fillShopInfoBinding.tvShopCloseTime.setOnClickListener(this);
        fillShopInfoBinding.storePickerPhoto.setOnClickListener(this);
        fillShopInfoBinding.storeInsidePickerPhoto.setOnClickListener(this);
        fillShopInfoBinding.storeLogoPickerPhoto.setOnClickListener(this);
        fillShopInfoBinding.btnNext.setOnClickListener(this);
        // The listener is this activity, so results arrive in onGeocodeSearched and
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        imageViewList = new ArrayList<>();
        imageViewList.add(fillShopInfoBinding.storePickerPhoto);
        imageViewList.add(fillShopInfoBinding.storeInsidePickerPhoto);
        imageViewList.add(fillShopInfoBinding.storeLogoPickerPhoto);
        fillShopInfoBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fillShopInfoBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the custom button shows the time pickers; any other checked id hides them
                // and restores all-day hours.
                if (checkedId == R.id.rb_custom_time) {
                    fillShopInfoBinding.llOpeningTime.setVisibility(View.VISIBLE);
                    twentyfourhours = false;
                } else {
                    fillShopInfoBinding.llOpeningTime.setVisibility(View.GONE);
                    twentyfourhours = true;
                }
            }
        });
        fillShopInfoBinding.tvPicHintOne.setText(Html.fromHtml("<font size=16 color=#333333 b>" + getString(R.string.shop_pic_str) + "</font> " +
                "<br><font size=12 color=#666666>" + getString(R.string.shop_pic_detail) + "</font>"));
        fillShopInfoBinding.tvPicHintTwo.setText(Html.fromHtml("<font size=16 color=#333333 b>" + getString(R.string.shop_inside_str) + "</font> " +
                "<br><font size=12 color=#666666>" + getString(R.string.shop_inside_detail) + "</font>"));
        fillShopInfoBinding.tvPicHintThree.setText(Html.fromHtml("<font size=16 color=#333333 b>" + getString(R.string.shop_logo_str) + "</font> " +
                "<br><font size=12 color=#666666>" + getString(R.string.shop_logo_detail) + "</font>"));

        // userid comes from shared preferences and shoptagsid from the launching intent,
        // defaulting to 0 when the extra is absent.
        shopsInfo = new ShopsInfo();
        shopsInfo.userid = SpUtils.getString("userid");
        shopsInfo.shoptagsid = getIntent().getIntExtra("shopTagsId",0);
        // Observable.timer emits one value after the delay; it is only built here and starts on
        // subscription.
        mObservable = Observable.timer(300, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The whole ShopsInfo is rebuilt from the current view state on every press, so
                // earlier failed attempts leave nothing stale behind.
                shopsInfo.shopname = fillShopInfoBinding.etShopName.getText().toString();
                shopsInfo.username = fillShopInfoBinding.etContactName.getText().toString();

                if (twentyfourhours) {
                    // All-day mode ignores whatever the time pickers show and sends the fixed
                    // range 00:00 to 24:00.
                    shopsInfo.opentime = "00:00";
                    shopsInfo.closetime = "24:00";
                } else {
                    shopsInfo.opentime = fillShopInfoBinding.tvShopOpenTime.getText().toString();
                    shopsInfo.closetime = fillShopInfoBinding.tvShopCloseTime.getText().toString();
                }
                shopsInfo.province = province;
                // With province "X" and an empty city, city becomes "X"; with both empty, city
                // stays empty.
                if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(province)) {
                    shopsInfo.city = province;
                } else {
                    shopsInfo.city = city;
                }
                shopsInfo.district = area;
                shopsInfo.address = fillShopInfoBinding.tvShopAddress.getText().toString();
                // If geocoding has not answered yet, these are still the previous values, possibly
                // the 10000 sentinel.
                shopsInfo.lon = longitude;

                shopsInfo.lat = latitude;
                // Slots never filled are sent as empty strings; checkInput decides whether that is
                // allowed.
                shopsInfo.outerphoto = photoPathArray[0];
                shopsInfo.innerphoto = photoPathArray[1];
                shopsInfo.logophoto = photoPathArray[2];
                // Navigation happens only on a true result; on failure the presenter is expected
                // to report through showErrorTip.
                boolean inputOk = mPresenter.checkInput(shopsInfo);
                if (inputOk) {
                    Bundle b = new Bundle();
                    b.putSerializable("shopsinfo", shopsInfo);
                    startActivity(ShopAuthenticActivity.class, b);
                }
                break;
            case R.id.tv_shop_open_time:
                // The second argument is 0 here and 1 for the closing time; the dialog returns
                // hour and minute as separate strings that are joined with a colon.
                SelectHourMinuteDialog selectHourMinuteDialog = new SelectHourMinuteDialog(this,0);
                selectHourMinuteDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue, String minuteValue) {
                        fillShopInfoBinding.tvShopOpenTime.setText(hourValue+":"+minuteValue);
                    }
                });
                selectHourMinuteDialog.show();
                break;
            case R.id.tv_shop_close_time:
                SelectHourMinuteDialog closeShopDialog = new SelectHourMinuteDialog(this, 1);
                closeShopDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue, String minuteValue) {
                        fillShopInfoBinding.tvShopCloseTime.setText(hourValue+":"+minuteValue);
                    }
                });
                closeShopDialog.show();
                break;
            case R.id.tv_shop_address:
                // The result returns with request code ADD_ADDRESS and is read in
                // onActivityResult.
                startActivityForResult(ShopAddressActivity.class,ADD_ADDRESS);
                break;
            case R.id.store_picker_photo:
                // Set before the permission request because the later result handlers read it to
                // choose the slot.
                position = 1;
                requestPermisson();
                break;
            case R.id.store_inside_picker_photo:
                position = 2;
                requestPermisson();
                break;
            case R.id.store_logo_picker_photo:
                position = 3;
                requestPermisson();
                break;
        }
    }

    /**
     * 获取相机权限
     */
    private void requestPermisson() {
        // On success the source dialog opens; on refusal an explanatory dialog is shown through a
        // weak reference to the context.
        PermissionUtil.cameraPermisson(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showBottomDialog();
            }

            @Override
            public void onRequestPermissonFailure() {
                WeakReference<Context> mWcontext = new WeakReference<Context>(mContext);
                DialogPermissionUtil.PermissionDialog(mWcontext, getString(R.string.request_permisson),
                        getString(R.string.request_permisson_camera));
            }
        }, mRxPermissions);
    }

    /**
     * 选择拍照的弹出框
     */
    private void showBottomDialog() {
        // Only the first and third callbacks act: the first opens the image picker, the third the
        // camera; the other two do nothing.
        new EaseBottomDialog(mContext, getString(R.string.gallery),
                getString(R.string.take_photo),
                new EaseBottomDialog.bottomDialogListener() {
                    @Override
                    public void onSelectOne() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_CODE1);
                    }

                    @Override
                    public void onSelectTwo() {
                    }

                    @Override
                    public void onSelectThree() {
                        // The path is kept before the camera starts because, with EXTRA_OUTPUT
                        // set, the camera writes to that file and the REQUEST_CODE2 branch reads
                        // it back from cameraPhotoPath rather than from the result intent. The position
                        // digit keeps names of different slots distinct even when the timestamp
                        // text repeats.
                        cameraPhotoPath = FileUtils.getOutputMediaFile(FileUtils.MEDIA_TYPE_IMAGE).toString()
                                + "/" + TimeDateUtils.longToDateStr(System.currentTimeMillis()) + position + ".jpg";
                        // Any failure while building the file Uri or starting the camera is only
                        // printed, so no camera opens and no result arrives.
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File temp = new File(cameraPhotoPath);
                            Uri uri = FileUriUtil.getUriForFile(temp);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, REQUEST_CODE2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSelectFour() {

                    }
                }).show();
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed when the camera result returns to a recreated activity; without
        // them the photo path and target slot would be lost.
        outState.putInt("position", position);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is missing.
        position = savedInstanceState.getInt("position", position);
        cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否返回数据
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ADDRESS:
                    if(resultCode == RESULT_OK){
                        shopAddress = (AddressEntity) data.getSerializableExtra("shopAddress");
                        // Coordinates are used directly only when neither is the sentinel;
                        // otherwise an asynchronous geocode query is sent and the text fields are
                        // still set right away.
                        if(shopAddress.latitude != 10000.0 && shopAddress.lontitude!=10000.0){
                            longitude = shopAddress.lontitude;
                            latitude = shopAddress.latitude;
                        }else{
                            gecocdeSearch(shopAddress);
                        }
                        // The shown address joins the two parts with no separator.
                        fillShopInfoBinding.tvShopAddress.setText(shopAddress.address + shopAddress.addressDetail);
                        province = shopAddress.province;
                        city = shopAddress.city;
                        area = shopAddress.district;
                    }
                    break;
                // 返回的照片
                case REQUEST_CODE1:
                    // A result without a data Uri leaves the slot unchanged.
                    if (data.getData() != null) {
                        try {
                            // The path is stored before decoding, so if the preview decode throws,
                            // the path stays set while only a toast is shown.
                            photoPathArray[position - 1] = FileUtils.getImagePath(this, data, 300);
                            Uri uri = FileUtils.getPictureUri(data);
                            getBitmapOptions(uri);
                        } catch (Exception e) {
                            ToastUitl.showShort("图片太大");
                            e.printStackTrace();
                        }
                    }
                    break;

                // 新拍的照片
                case REQUEST_CODE2:
                    //压缩图片显示
                    photoPathArray[position - 1] = cameraPhotoPath;
                    // Decoded now at a reduced size bounded by 800 by 1000, but shown only after
                    // the timer fires.
                    final Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(photoPathArray[position - 1], 800, 1000);
                    delaySetImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes a gallery image in two passes: first only its size, then a sampled bitmap close to
     * the size of the first photo view.
     */
    private void getBitmapOptions(Uri uri) {

        // The outer photo view sets the target size for every slot, since all three previews are
        // decoded against it.
        int targetW = fillShopInfoBinding.storePickerPhoto.getWidth();
        int targetH = fillShopInfoBinding.storePickerPhoto.getHeight();
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        try {
            // Get the dimensions of the bitmap

            bmOptions.inJustDecodeBounds = true;
            // The bounds pass consumes its stream, so a second stream is opened below for the real
            // decode.
            InputStream boundsStream = mContext.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, bmOptions);
            FileUtils.closeQuietly(boundsStream);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

            // Decode the image file into a Bitmap sized to fill the view
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;
            InputStream imageStream = mContext.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, bmOptions);
            FileUtils.closeQuietly(imageStream);
            // A null bitmap from a failed decode is skipped inside setBitmap.
            setBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void gecocdeSearch(AddressEntity addressNoLat) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(addressNoLat.address, addressNoLat.city);
        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地址编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int resultCode) {
        // Only result code 1000 with at least one match is handled; every other outcome leaves the
        // coordinates as they were.
        if (resultCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // The first match is applied only if the current address still has a sentinel in
                // either coordinate; this guards against a late reply overwriting coordinates that
                // were already set.
                if(shopAddress != null && (shopAddress.latitude==10000.00||shopAddress.lontitude==10000.00)) {
                    shopAddress.latitude = address.getLatLonPoint().getLatitude();
                    shopAddress.lontitude = address.getLatLonPoint().getLongitude();
                    longitude = shopAddress.lontitude;
                    latitude = shopAddress.latitude;
                }
            }
        }
    }

    /**
     * Reads position at call time, so a delayed call targets whichever slot is current when it
     * runs.
     */
    private void setBitmap(Bitmap bitmap){
        if (bitmap != null) {
            try {
                imageViewList.get(position - 1).setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 延迟展示图片
     */
    private void delaySetImageBitmap(final Bitmap bitmap) {
        // The timer runs on the io scheduler and onNext is delivered on the main thread, which is
        // required for setImageBitmap; errors and completion are ignored.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        setBitmap(bitmap);
                    }
                });
    }
}
