/*
 * Collects four verification photos for a shop application (by index: front, back, handheld and
 * business licence) and hands them to the presenter for upload. Tapping a photo view records its
 * 1-based slot in position, asks for camera permission, and then offers the gallery or the camera.
 * onActivityResult stores the chosen file path in photoPath[position-1] and decodes a scaled
 * bitmap into the matching entry of imageViewList. A bitmap reaches its view either directly or
 * after a 300 ms timer that fires on the main thread. position, photoPath and cameraPhotoPath are
 * saved with the instance state, so a picker result that returns to a recreated activity still
 * finds its slot.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.BitmapUtil;
import com.calvonor.common.commonutils.DialogPermissionUtil;
import com.calvonor.common.commonutils.FileUriUtil;
import com.calvonor.common.commonutils.FileUtils;
import com.calvonor.common.commonutils.PermissionUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.calvonor.common.commonutils.ToastUitl;
import com.calvonor.common.view.EaseBottomDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopAuthenticBinding;
import com.galtanor.business.model.login.ShopsInfo;
import com.galtanor.business.ui.login.contract.ShopAuthenticContract;
import com.galtanor.business.ui.login.model.ShopAuthenticModel;
import com.galtanor.business.ui.login.presenter.ShopAuthenticPresenter;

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
 * 描述:商家认证
 */
public class ShopAuthenticActivity extends BaseActivity<ShopAuthenticPresenter, ShopAuthenticModel>  implements ShopAuthenticContract.View,View.OnClickListener {
    private ActivityShopAuthenticBinding shopAuthenticBinding;
    private ShopsInfo commercialTenantInfo;
    private RxPermissions mRxPermissions;
    private List<ImageView> imageViewList;
    /**
     * 1-based slot of the photo being picked. onClick sets it to 1 to 4 before any picker opens,
     * and photoPath and imageViewList are both indexed with position-1.
     */
    private int position=0;
    /**
     * Each slot starts empty and is overwritten by the latest successful pick for that slot.
     */
    private  String[] photoPath = {"","","",""};//照片路径   0(正面)  1(背面)  2(手持)  3(营业执照)
    /**
     * Target file of the camera capture in progress. It is copied into photoPath when the camera
     * returns a picture.
     */
    private String cameraPhotoPath="";
    /**
     * Created once in initView as a 300 ms timer. Each subscription in delaySetImageBitmap starts
     * its own countdown.
     */
    private Observable<Long> mObservable;//延时一定时间设置拍照图片
    AlertDialog.Builder builder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_authentic;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Created here because requestPermisson passes it to PermissionUtil for every photo tap.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        shopAuthenticBinding= (ActivityShopAuthenticBinding) mViewDataBinding;
        shopAuthenticBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right title button reveals the linearVisible panel, and a click on that panel hides
        // it again in onClick.
        shopAuthenticBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shopAuthenticBinding.linearVisible.setVisibility(View.VISIBLE);
            }
        });

        shopAuthenticBinding.btnNext.setOnClickListener(this);
        shopAuthenticBinding.ivPhotoOne.setOnClickListener(this);
        shopAuthenticBinding.ivPhotoTwo.setOnClickListener(this);
        shopAuthenticBinding.ivPhotoThree.setOnClickListener(this);
        shopAuthenticBinding.ivPhotoFour.setOnClickListener(this);
        shopAuthenticBinding.linearVisible.setOnClickListener(this);

        // The order must match the slot numbers, because setBitmap picks the view with position-1:
        // index 0 is slot 1 (front) and index 3 is slot 4 (licence).
        imageViewList=new ArrayList<>();
        imageViewList.clear();
        imageViewList.add(shopAuthenticBinding.ivPhotoOne);
        imageViewList.add(shopAuthenticBinding.ivPhotoTwo);
        imageViewList.add(shopAuthenticBinding.ivPhotoThree);
        imageViewList.add(shopAuthenticBinding.ivPhotoFour);

        // Each hint has a larger dark title line above a smaller grey detail line, built with Html
        // font markup.
        shopAuthenticBinding.tvHintOne.setText(Html.fromHtml("<font size=16 color=#333333 b>"+
                getString(R.string.identity_authentic_face)+"</font> <br><font size=12 color=#666666>"+
                getString(R.string.identity_authentic_detail)+"</font>"));
        shopAuthenticBinding.tvHintTwo.setText(Html.fromHtml("<font size=16 color=#333333 b>"+
                getString(R.string.identity_authentic_back)+"</font> <br><font size=12 color=#666666>"+
                getString(R.string.identity_authentic_detail)+"</font>"));

        shopAuthenticBinding.tvHintThree.setText(Html.fromHtml("<font size=16 color=#333333 b>"+
                getString(R.string.identity_authentic_hold)+"</font> <br><font size=12 color=#666666>"+
                getString(R.string.identity_authentic_hold_detail)+"</font>"));

        shopAuthenticBinding.tvHintFour.setText(Html.fromHtml("<font size=16 color=#333333 b>"+
                getString(R.string.business_authentic_upload)+"</font> <br><font size=12 color=#666666>"+
                getString(R.string.business_authentic_upload_detail)+"</font>"));

        // The ShopsInfo from the launching intent under "shopsinfo". Next writes the four photo
        // paths into it and passes the same object to the presenter.
        commercialTenantInfo= (ShopsInfo) getIntent().getSerializableExtra("shopsinfo");
        mObservable = Observable.timer(300, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // Copies the slots in order into photo1 to photo4. A slot that was never picked
                // keeps its initial value.
                commercialTenantInfo.photo1=photoPath[0];
                commercialTenantInfo.photo2=photoPath[1];
                commercialTenantInfo.photo3=photoPath[2];
                commercialTenantInfo.photo4=photoPath[3];

                mPresenter.uploadFiles(commercialTenantInfo);
                break;
            case R.id.iv_photoOne:
                // Each photo view records its slot number before entering the shared permission
                // and picker flow, so the later result knows which slot to fill.
                position=1;
                requestPermisson();
                break;
            case R.id.iv_photoTwo:
                position=2;
                requestPermisson();
                break;
            case R.id.iv_photoThree:
                position=3;
                requestPermisson();
                break;
            case R.id.iv_photoFour:
                position=4;
                requestPermisson();
                break;
            case R.id.linear_visible:
                shopAuthenticBinding.linearVisible.setVisibility(View.GONE);
                break;
        }

    }

    private void requestPermisson() {
        // The picker dialog opens only when camera permission is granted. On refusal an
        // explanation dialog is shown instead, built from a WeakReference to the context.
        PermissionUtil.cameraPermisson(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showBottomSelectDialog();
            }
            @Override
            public void onRequestPermissonFailure() {
                //权限申请失败后执行的内容 展示提示框
                WeakReference<Context> mWcontext=new WeakReference<Context>(mContext);
                DialogPermissionUtil.PermissionDialog(mWcontext,getString(R.string.request_permisson),getString(R.string.request_permisson_camera));

            }
        }, mRxPermissions);
    }

    private void showBottomSelectDialog(){

        EaseBottomDialog dialog=new EaseBottomDialog(this, getString(R.string.gallery), getString(R.string.take_photo), new EaseBottomDialog.bottomDialogListener() {
            @Override
            public void onSelectOne() {
                // Gallery pick: the result comes back with request code 100, and the image is the
                // intent's data URI.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 100);
            }

            // Left empty, like onSelectFour, so these options do nothing.
            @Override
            public void onSelectTwo() {

            }

            @Override
            public void onSelectThree() {
                // The target path is kept in cameraPhotoPath before the camera starts, because the
                // image is written to EXTRA_OUTPUT and the code-200 result decodes it from this
                // path and then stores it in the slot. The file name
                // is a timestamp followed by the slot number.
                cameraPhotoPath=FileUtils.getOutputMediaFile(FileUtils.MEDIA_TYPE_IMAGE).toString()+"/"+ TimeDateUtils.longToDateStr(System.currentTimeMillis())+position+".jpg";
                try{
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android的相机
                    File temp = new File(cameraPhotoPath);//拍照图片保存的路径
                    Uri uri= FileUriUtil.getUriForFile(temp);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent1, 200);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUitl.showShort("无法打开相机");
                }
            }

            @Override
            public void onSelectFour() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled picker falls through, which leaves both the slot
        // path and its image unchanged.
        switch(resultCode){
            case -1:
                switch (requestCode){
                    case 100://相册选择
                        // The stored path comes from FileUtils.getImagePath, while the image shown
                        // is decoded separately from the picture URI. Any exception shows a short
                        // "image too large" toast, and a path already stored before the failure is
                        // kept.
                        if (data.getData() != null) {
                            try{
                                photoPath[position-1]=FileUtils.getImagePath(this,data,300);
                                Uri uri = FileUtils.getPictureUri(data);
                                getBitmapOptions(uri);
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUitl.showShort("图片太大");
                            }
                        }
                        break;
                    case 200://拍照
                        // The file the camera wrote to cameraPhotoPath becomes the slot's path.
                        // The bitmap is decoded within 800 by 1000 and is always shown through the
                        // delayed route, not set directly.
                        photoPath[position-1]=cameraPhotoPath;
                        Bitmap bitmap= BitmapUtil.decodeSampledBitmapFromFile(photoPath[position-1],800,1000);
                        delaySetImageBitmap(bitmap);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These values let a result that arrives after recreation, for example while the camera
        // was in front, still find its slot and the camera file.
        outState.putInt("position",position);
        outState.putStringArray("photoPath",photoPath);
        outState.putString("cameraPhotoPath",cameraPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        position=savedInstanceState.getInt("position",position);
        String[] savedPaths=savedInstanceState.getStringArray("photoPath");
        // When no array was saved, the current four-slot array is kept.
        if(savedPaths!=null){
            photoPath=savedPaths;
        }
        cameraPhotoPath=savedInstanceState.getString("cameraPhotoPath",cameraPhotoPath);
    }

    private  void getBitmapOptions(Uri uri){
        // The first photo view's size is the decode target for all four slots.
        int targetW = shopAuthenticBinding.ivPhotoOne.getWidth();
        int targetH = shopAuthenticBinding.ivPhotoOne.getHeight();
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        InputStream in=null;
        try{
            // The first pass reads only the dimensions. It consumes the stream, so a second stream
            // is opened for the real decode.
            bmOptions.inJustDecodeBounds = true;
            in=mContext.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in,null,bmOptions);
            FileUtils.closeQuietly(in);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;
            // Integer ratios, with the smaller one chosen so neither side falls below the view.
            // Example: a 4000x3000 image for a 400x400 view gives min(10, 7) = 7. BitmapFactory
            // rounds inSampleSize down to a power of two, so 4 is used and the result is 1000x750.
            int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;

            in=mContext.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in,null,bmOptions);
            setBitmap(bitmap);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }finally {
            // Closes whichever stream in last refers to. A FileNotFoundException is only logged,
            // and the view stays unchanged.
            FileUtils.closeQuietly(in);
        }
    }

    /**
     * 将获取到的Bitmap设置到对应的ImageView显示
     * @param bitmap
     */
    private  void setBitmap(Bitmap bitmap){
        // A null bitmap from a failed decode is ignored. The view is chosen by position at the
        // moment of the call, and if setting the bitmap throws, the bitmap is handed to
        // delaySetImageBitmap for another try 300 ms later.
        if(bitmap!=null) {
            try {
                imageViewList.get(position - 1).setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                delaySetImageBitmap(bitmap);
            }
        }
    }

    private  void delaySetImageBitmap(final Bitmap bitmap){
        // The timer is subscribed on an io thread and delivers its single tick on the main thread,
        // where setBitmap touches the view.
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

//  ====================================== Implements ShopAuthenticContract.View ================================================================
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
        // A new builder is made on each call, and its one button only dismisses the dialog.
        builder=new AlertDialog.Builder(this);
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
    public void returnCommercialTenantInfo(ShopsInfo commercialTenantInfo) {

        // Opens the status screen with status 1, which ShopInfoStatusActivity shows in its
        // default, non-rejected state, with a button that returns to login. This activity is not
        // finished here.
        Intent commitIntent=new Intent(mContext,ShopInfoStatusActivity.class);
        commitIntent.putExtra("status",1);
        startActivity(commitIntent);
    }
}
