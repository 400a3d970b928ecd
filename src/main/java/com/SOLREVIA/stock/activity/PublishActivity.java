/*
 * Composes a post from text with a live length counter and up to three images, then uploads an
 * image and publishes the post through PublishPresenter. imagePath starts with a null entry that
 * the adapter shows as the add slot, so picture i sits at index i and the list size is one more
 * than the number of pictures. Tapping the add slot opens the PictureSelector gallery, and tapping
 * a picture opens PhotoPickerPreviewActivity with request code 1, whose result replaces the list.
 * Publishing runs check, then the image upload. The presenter answers through uploadImg, which
 * publishes the text, and publishTalk closes the screen on success.
 */
package com.SOLREVIA.stock.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.ImageItemAdapter;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.PublishContract;
import com.SOLREVIA.stock.mvp.presenter.PublishPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scrb.baselib.entity.PhotoBean;
import com.scrb.baselib.entity.PublishTalk;
import com.scrb.baselib.util.GlideEngine;
import com.scrb.baselib.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishActivity extends BaseMVPActivity<PublishPresenter> implements PublishContract.View {

    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_context)
    EditText et_context;

    ImageItemAdapter imageItemAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Index 0 is the null add slot and indexes 1 to 3 hold picture paths, so size 4 means the list
     * is full.
     */
    private List<String> imagePath = new ArrayList<>();

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.black_008);
        et_context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000, e.g. "42/1000".
                tv_flag.setText(s.length() + "/1000");
            }
        });
        // Reset and seed with null so the adapter's first cell is the add slot.
        imagePath.clear();
        imagePath.add(null);
        imageItemAdapter = new ImageItemAdapter(imagePath);
        rvImage.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvImage.setAdapter(imageItemAdapter);
        imageItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img) {
                if (position == 0) {
                    // Size 4 means three pictures plus the add slot, the most allowed.
                    if (imagePath == null || imagePath.size() >= 4) {
                        showToast("最多选取三张图片哟");
                        return;
                    }
                    // Only an empty slot (null or "") opens the picker.
                    if (imageItemAdapter.getItem(position) == null || "".equals(imageItemAdapter.getItem(position))) {
                        // Allows 4 - size new picks, e.g. one picture already (size 2) allows 2
                        // more. The result comes back with request code CHOOSE_REQUEST.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())//全部、图片、视频、音频
                                .selectionMode(0)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                .maxSelectNum(4 - imagePath.size())
                                .minSelectNum(1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    // The null add slot is skipped, so the adapter position matches the 1-based
                    // preview index.
                    ArrayList<PhotoBean> photos = new ArrayList<>();
                    for (String p : imagePath) {
                        if (p != null) {
                            photos.add(new PhotoBean(p));
                        }
                    }
                    Intent picPreviewIntent = new Intent(PublishActivity.this, PhotoPickerPreviewActivity.class);
                    // The adapter position equals the picture's 1-based number, which the preview
                    // reads as nowSelectIndex.
                    picPreviewIntent.putExtra("nowSelectIndex", position);
                    picPreviewIntent.putExtra("maxSelectNum", imagePath.size());
                    picPreviewIntent.putParcelableArrayListExtra("photos", photos);
                    // Request code 1 is matched in onActivityResult.
                    startActivityForResult(picPreviewIntent, 1);
                }
            } else if (view.getId() == R.id.img_delete) {
                // Removes the entry at the tapped adapter position from imagePath, then redraws.
                imagePath.remove(position);
                imageItemAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Called after the image upload; publishes the text with the logged-in user's id and the
     * returned image string.
     */
    @Override
    public void uploadImg(String img) {
        mPresenter.publishTalk(SpUtils.getUserInfo(this).getId(), et_context.getText().toString(), img);
    }


    /**
     * Last callback of a publish: hides the loading dialog, then finishes on success or shows the
     * server's message.
     */
    @Override
    public void publishTalk(PublishTalk publishTalk) {
        hideLoading();
        if (publishTalk.isSuccess()) {
            showToast("发表成功");
            finish();
        } else {
            showToast(publishTalk.getMsg());
        }
    }

    @Override
    public void onError(Object e) {
        showToast("未知错误");
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (camera or gallery) append compressed paths after the existing entries.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Each picked item adds its compressed path, since the picker was asked to
                // compress.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    imagePath.add(localMedia.getCompressPath());
                    imageItemAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 1 && data != null) {
            //0 是返回
            if (resultCode == RESULT_CANCELED) {
                // Back from the preview: the list is rebuilt as the add slot followed by the
                // returned paths, so deletes and crops made there show here. E.g. two returned
                // photos give [null, p1, p2].
                ArrayList<PhotoBean> selectPhotos = new ArrayList<>(data.getParcelableArrayListExtra("photos"));
                imagePath.clear();
                imagePath.add(null);
                for (PhotoBean p : selectPhotos) {
                    imagePath.add(p.getPath());
                }
                imageItemAdapter.notifyDataSetChanged();
            } else if (resultCode == RESULT_OK) {
                // On RESULT_OK the paths are passed up as a string list and this screen closes as
                // well.
                ArrayList<PhotoBean> selectPhotos = data.getParcelableArrayListExtra("photos");
                ArrayList<String> nativePhotoPaths = new ArrayList<>();
                for (int i = 0; i < selectPhotos.size(); i++) {
                    nativePhotoPaths.add(selectPhotos.get(i).getPath());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("photos", nativePhotoPaths);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * A post needs non-empty text of at least 36 characters and at least one image shown.
     */
    private Boolean check() {
        if (TextUtils.isEmpty(et_context.getText().toString())) {
            showToast("请输入您要发布的动态");
            return false;
        } else if (et_context.getText().toString().length() < 36) {
            showToast("说说内容不能少于36个字");
            return false;
        }
        // A size below 2 means only the add slot remains.
        if (imagePath.size() < 2) {
            showToast("请您添加图片");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                if (check()) {
                    showLoading("发布说说中");
                    // Only the first image shown (after the add slot) is uploaded, as it stands
                    // after deletes and crops, sent as multipart form field "file".
                    String imgPath = imagePath.get(1);
                    // The file is sent with media type image/jpg whatever its actual format.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), new File(imgPath));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(imgPath).getName(), requestBody);
                    // The presenter's reply arrives in uploadImg, which then publishes.
                    mPresenter.uploadImg(part);
                }
                break;
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void hideLoadingView() {

    }
}
