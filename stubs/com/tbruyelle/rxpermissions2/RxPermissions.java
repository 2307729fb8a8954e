/* Stand-in for RxPermissions, not served here: emits true only when all are granted, asking the system if need be. */
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag("RxPermissions");
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, "RxPermissions").commitNow();
        }
        fragment.mSubject = PublishSubject.create();
        // This asks at once, at call time; RxPermissions asks only when the Observable is
        // subscribed, so here an answer that arrives before subscription is lost.
        fragment.requestPermissions(permissions, 1);
        return fragment.mSubject;
    }

    /** An empty answer (a cancelled request) is a refusal. */
    public static class PermissionsFragment extends Fragment {
        PublishSubject<Boolean> mSubject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PERMISSION_GRANTED;
            }
            mSubject.onNext(granted);
        }
    }
}
