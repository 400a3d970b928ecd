/*
 * Decides where the app goes at launch. After a 1250 ms delay it shows the agreement dialog on
 * first run, then requests camera and storage permissions, then either opens AgentWebActivity with
 * a cached URL or asks SplashPresenter for one. The presenter answers through setWebURL or
 * onError, which route to AgentWebActivity or MainActivity and finish this screen. Refusing the
 * agreement loops between MyDialog and the agreement dialog until the user agrees.
 */
package com.SOLREVIA.stock.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.base.MyApplication;
import com.SOLREVIA.stock.mvp.contract.SplashContract;
import com.SOLREVIA.stock.mvp.presenter.SplashPresenter;
import com.scrb.baselib.entity.DialogType;
import com.scrb.baselib.entity.SDResult;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.FirstDialog;
import com.scrb.baselib.view.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements SplashContract.View {
    /**
     * Read only by onError to choose between retrying with getWebURL1 and going to the main
     * screen.
     */
    private int mode =1 ;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initView() {
        runApp();
    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void onError(Object error) {
        // With mode at 1, a failed request is retried through getWebURL1, and the splash stays
        // open waiting for that answer.
        if (mode==1){
            mPresenter.getWebURL1(MyApplication.getChannelValue());
        }else{
            gotoMain();
            finish();
            Log.e("Splash","web error");
        }
    }



    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void setWebURL(SDResult data) {
        // The return is needed because the code below dereferences data.
        if (data ==null){
            gotoMain();
            finish();
            return;
        }
        // Status 1 caches the URL and the pool value, so the next launch's checkWebURL can skip
        // the request. Any other status opens the main screen, and both paths finish the splash.
        if (data.getStatus() == 1){
            //判断是否有前后开关，如果有显示应用，如果没有进入主界面
            //跳转agnetWebActivity
            SpUtils.saveURL(this,data.getUrl());
            SpUtils.savedPool(this, data.getDPool());
            Bundle bundle = new Bundle();
            bundle.putString("url",data.getUrl());
            gotoActivity(AgentWebActivity.class,bundle);
        }else gotoMain();
        finish();
    }
    private void initPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            // RxPermissions emits true only when every requested permission is
                            // granted. A refusal still continues to checkWebURL after a toast, so
                            // permissions never block startup.
                            if (granted) checkWebURL();
                            else {
                                showToast("您没有授权应用必要的权限，请在设置中打开授权");
                                checkWebURL();
                            }
                        }
                );
    }
    private void runApp() {
        new Handler().postDelayed(() -> {
            // SpUtils.getFirst stays true until onAgree saves false, so the agreement dialog
            // returns on each launch until it is accepted.
            if (SpUtils.getFirst(this)){
                showFirstDialog();
            } else {
                initPermission();
            }
        }, 1250);
    }

    private void showFirstDialog(){
        FirstDialog dialog = new FirstDialog(this);
        dialog.setOnDialogListener(new FirstDialog.OnDialogListener() {
            @Override
            public void onNotAgree() {
             showDialog();
            }

            @Override
            public void onAgree() {
                SpUtils.saveIsFirst(false, SplashActivity.this);
                initPermission();
            }

            @Override
            public void onUserAgreement() {
                Bundle bundle = new Bundle();
                // Both links open PrivacyActivity with a local key in url rather than a web
                // address.
                bundle.putString("url","local1");
                bundle.putString("title","用户协议");
                gotoActivity(PrivacyActivity.class,bundle);
            }

            @Override
            public void onPrivacy() {
                Bundle bundle = new Bundle();
                bundle.putString("url","local2");
                bundle.putString("title","隐私政策");
                gotoActivity(PrivacyActivity.class,bundle);
            }

        });
        dialog.show();
}
    private void showDialog(){
        MyDialog dialog = new MyDialog(this,"您需要同意"+getResources().getString(R.string.app_name)+"《用户协议》与《隐私政策》，才可以使用相关服务", DialogType.ONLY_BTN_DIALOG);
        dialog.setDialogListener(new MyDialog.DialogListener() {
            @Override
            public void confirm(String content) {
                // Confirming reopens the agreement dialog, so the only way forward is onAgree.
                showFirstDialog();
            }
        });
        dialog.show();
    }


    private void checkWebURL() {
        // An empty cached URL triggers a request whose result arrives in setWebURL; otherwise the
        // cached address opens directly without contacting the presenter.
        if (TextUtils.isEmpty(SpUtils.getURL(this))) mPresenter.getWebURL(MyApplication.getChannelValue());
        else {
            //跳转agnetWebActivity
            Bundle bundle = new Bundle();
            bundle.putString("url",SpUtils.getURL(this));
            gotoActivity(AgentWebActivity.class,bundle);
            finish();
        }
    }

    private void gotoMain() {
        gotoActivity(MainActivity.class);
    }
}
