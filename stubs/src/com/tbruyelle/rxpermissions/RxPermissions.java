// Stand-in for RxPermissions (RxJava 1 API; no registry serves it): checks runtime permissions and asks for the missing ones through the activity, reporting the outcome as an Observable<Boolean>.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * 发出一个 Boolean 后结束：所有权限都已获得时为 true。
     * 缺少的权限在 Android 6.0 及以上通过页面向用户申请，按用户的选择给出结果；
     * 页面不是 FragmentActivity 或系统低于 6.0 时无法申请，按当前状态给出 false。
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    // No permissions at all give true here, while the library's request throws
                    // IllegalArgumentException when it is given none.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else if (Build.VERSION.SDK_INT < 23 || !(activity instanceof FragmentActivity)) {
                    // The library treats every permission as granted below Android 6.0 and emits
                    // true, and it asks through a platform Fragment that works on any Activity;
                    // this stub emits false in both of these cases instead.
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                } else {
                    RequestFragment fragment = new RequestFragment();
                    fragment.permissions = missing.toArray(new String[missing.size()]);
                    fragment.subscriber = subscriber;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * 不显示界面的 Fragment，替页面申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 页面重建后的空壳，没有要申请的权限
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (subscriber != null) {
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
