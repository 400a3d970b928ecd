// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), written from this app's calls; only the members the app uses.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions and emits once: true if all of them are granted, else false.
 * Permissions already granted are answered at once; otherwise a headless fragment makes the
 * request and emits from its result.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // When any permission is missing, the whole list goes into one request through a new
            // fragment each call; the library keeps one fragment and asks only for the permissions
            // not yet granted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsFragment fragment = new PermissionsFragment();
                    fragment.mEmitter = emitter;
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .add(fragment, TAG).commitNowAllowingStateLoss();
                    fragment.requestPermissions(permissions, 42);
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /** Headless fragment that receives the permission result and then removes itself. */
    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> mEmitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // A fragment re-created by the system after a configuration change has no emitter.
            if (mEmitter != null) {
                mEmitter.onNext(granted);
                mEmitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
