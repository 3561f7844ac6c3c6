/*
 * Requests groups of Android runtime permissions through RxPermissions and reports one outcome to
 * a RequestPermission callback: success when every permission in the group is granted, failure
 * otherwise. The public methods only choose the group, and the private helper subscribes and
 * dispatches the result.
 */
package com.calvonor.common.commonutils;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 运行时权限申请，结果回调给 RequestPermission
 */
public class PermissionUtil {

    public interface RequestPermission {
        /**
         * 权限全部获得
         */
        void onRequestPermissionSuccess();

        /**
         * 有权限被拒绝
         */
        void onRequestPermissonFailure();
    }

    /**
     * 拍照：相机，以及把照片存到外部存储
     */
    public static void cameraPermisson(RequestPermission requestPermission, RxPermissions rxPermissions) {
        // The camera group also asks for read and write access to external storage.
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 读写外部存储
     */
    public static void storagePermisson(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions, String... permissions) {
        // RxPermissions.request emits one combined Boolean for the whole set, which is true only
        // when all of the listed permissions are granted.
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else {
                    requestPermission.onRequestPermissonFailure();
                }
            }
        });
    }
}
