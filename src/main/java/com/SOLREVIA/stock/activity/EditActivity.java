/*
 * Edits the logged-in user's avatar, nickname and signature, prefilled from stored user info. An
 * avatar is chosen by camera or gallery, cropped to a square in onActivityResult, and its local
 * path kept in selectPath. Saving with a new avatar uploads it through the presenter, which calls
 * back updateImg with the image URL; that builds the User and calls updateUser. Saving without one
 * sends a User carrying the stored head straight to updateUser. The presenter's updateUser result
 * closes the screen on success, and the exit row logs out after a confirmation dialog.
 */
package com.SOLREVIA.stock.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.EditContract;
import com.SOLREVIA.stock.mvp.presenter.EditPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.CameraUtil;
import com.scrb.baselib.util.GlideUtils;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.BottomDialog;
import com.scrb.baselib.view.MyDialog;
import com.scrb.baselib.view.NNDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditActivity extends BaseMVPActivity<EditPresenter> implements EditContract.View {
    @BindView(R.id.et_sign)
    EditText et_sign;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * Local path of the cropped avatar, set only after a successful crop; when non-empty, saving
     * uploads the image first.
     */
    private String selectPath;
    @BindView(R.id.tv_head_sure)
    TextView tv_head_sure;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * These view callbacks are left empty; this screen hides the loading and shows toasts by
     * calling hideLoading and showToast directly.
     */
    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showLoadingView(String msg) {
    }

    @Override
    public void showToastView(String message) {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit;
    }

    @Override
    protected EditPresenter createPresenter() {
        return new EditPresenter();
    }

    @Override
    protected void initView() {
        this.tv_head_title.setText("编辑资料");
        this.tv_head_sure.setVisibility(View.VISIBLE);
        // Prefilling from stored info means a save with nothing changed resends the current name,
        // signature and head.
        GlideUtils.intoHead(this, SpUtils.getUserInfo(this).getHead(), this.iv_head);
        this.tv_name.setText(SpUtils.getUserInfo(this).getNickName());
        this.et_sign.setText(SpUtils.getUserInfo(this).getSignature());
    }

    /**
     * Builds the user update from the current fields. An empty imageUrl leaves head unset on the
     * new User.
     */
    @Override
    public void updateImg(String imageUrl) {
        User user = new User();
        user.setId(SpUtils.getUserInfo(this).getId());
        user.setNickName(this.tv_name.getText().toString());
        user.setSignature(this.et_sign.getText().toString());
        if (!TextUtils.isEmpty(imageUrl)) {
            user.setHead(imageUrl);
        }
        // The loading shown by sendImage stays up until updateUser or onError hides it.
        mPresenter.updateUser(user);
    }

    @Override
    public void updateUser(BaseBean baseBean) {
        hideLoading();
        if (baseBean.isSuccess()) {
            showToast("修改成功");
            finish();
            return;
        }
        showToast(baseBean.getMsg());
    }

    @Override
    public void onError(Object error) {
        hideLoading();
        showToast("未知错误");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results take the else branch and start a crop; the crop's own result
        // comes back here with REQUEST_CROP and sets selectPath.
        if (requestCode != PictureConfig.REQUEST_CAMERA && requestCode != PictureConfig.CHOOSE_REQUEST) {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == RESULT_OK) {
                    this.selectPath = UCrop.getOutput(data).getPath();
                    if (!TextUtils.isEmpty(this.selectPath)) {
                        if (this.selectPath.contains("file:///")) {
                            this.selectPath = this.selectPath.replace("file:///", "");
                        }
                        GlideUtils.intoHead(this, this.selectPath, this.iv_head);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data).printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK) {
            // One compressed path is gathered per selected item, but only the first is cropped.
            List<String> compressPaths = new ArrayList<>();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                compressPaths.add(localMedia.getCompressPath());
            }
            if (compressPaths.size() > 0) {
                File diskCachePath = getDiskCachePath();
                if (!diskCachePath.exists()) {
                    diskCachePath.mkdirs();
                }
                // A random UUID name gives each crop its own destination file in the disk cache
                // directory; if createNewFile fails the error is only printed and the crop still
                // starts.
                File file = new File(diskCachePath.getPath() + File.separator + UUID.randomUUID() + ".jpg");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Crops to 1:1 for a square avatar. The result returns with request code REQUEST_CROP.
                UCrop.of(Uri.fromFile(new File(compressPaths.get(0))), Uri.fromFile(file)).withAspectRatio(1.0f, 1.0f).start(this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendImage() {
        showLoading("保存修改中");
        File file = new File(this.selectPath);
        // The image is sent as form part "file" with type image/jpg; callers reach this only when
        // selectPath is non-empty.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        mPresenter.updateImg(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    private void showHeadDialog(final Activity activity) {
        // The first option calls CameraUtil.getImage1 and the second CameraUtil.getImageByPhoto,
        // both with the passed activity.
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setOnDialogListener(new BottomDialog.OnDialogListener() {
            @Override
            public void onSure1() {
                CameraUtil.getImage1(activity);
            }

            @Override
            public void onSure2() {
                CameraUtil.getImageByPhoto(activity);
            }
        });
        bottomDialog.show();
    }

    private void showNameDialog(Activity activity) {
        NNDialog dialog = new NNDialog(this);
        // The dialog only changes tv_name on screen; nothing is saved until tv_head_sure is
        // clicked.
        dialog.setOnDialogListener(() -> this.tv_name.setText(dialog.text));
        dialog.show();
    }

    @OnClick({R.id.iv_head_back, R.id.tv_head_sure, R.id.iv_photo, R.id.rl_name, R.id.rl_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                return;
            case R.id.iv_photo:
                showHeadDialog(this);
                return;
            case R.id.rl_exit:
                // Logging out needs an active login; confirming clears the login flag and the
                // stored user before closing.
                if (isLogin()) {
                    MyDialog myDialog = new MyDialog(this, "是否退出登录");
                    myDialog.setDialogListener(s -> {
                        SpUtils.saveLoginState(false, EditActivity.this);
                        SpUtils.saveUserInfo(EditActivity.this, null);
                        EditActivity.this.showToast("退出成功");
                        EditActivity.this.finish();
                    });
                    myDialog.show();
                    return;
                }
                return;
            case R.id.rl_name:
                showNameDialog(this);
                return;
            case R.id.tv_head_sure:
                // With a new avatar the save continues in updateImg after the upload; otherwise
                // the stored head is kept unchanged.
                if (!TextUtils.isEmpty(this.selectPath)) {
                    sendImage();
                    return;
                }
                User user = new User();
                user.setId(SpUtils.getUserInfo(this).getId());
                user.setNickName(this.tv_name.getText().toString());
                user.setSignature(this.et_sign.getText().toString());
                user.setHead(SpUtils.getUserInfo(this).getHead());
                mPresenter.updateUser(user);
                return;
            default:
                return;
        }
    }
}
