/*
 * Full-screen pager that previews the photos passed in as "photos" and lets the user delete the
 * current photo or crop it with UCrop. nowSelectIndex holds the 1-based number of the page on
 * screen and drives delete, crop and the "n/total" counter, so it is reduced by 1 wherever it
 * indexes the list. Edits change previewPhotos in place and then refresh the adapter. The back
 * action returns the edited list to the caller as the result.
 */
package com.SOLREVIA.stock.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.PhotoPreviewAdapter;
import com.SOLREVIA.stock.base.BaseActivity;
import com.scrb.baselib.entity.PhotoBean;
import com.scrb.baselib.view.MyDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class PhotoPickerPreviewActivity extends BaseActivity {
    private int maxSelectNum;
    ArrayList<PhotoBean> previewPhotos = new ArrayList<>();
    /**
     * 1-based number of the photo on screen; the pager uses 0-based positions, so position p maps
     * to p + 1.
     */
    private int nowSelectIndex = 1;
    ViewPager viewPager;
    PhotoPreviewAdapter adapter;

    TextView done, select, checkBox;


    @Override
    public void initView() {
        setBarTextColorIsDark(false);
        setStatusBarColor(R.color.black_001);
        viewPager = findViewById(R.id.viewPager2);
        done = findViewById(R.id.done);
        select = findViewById(R.id.select);
        checkBox = findViewById(R.id.checkBox);

    }

    @Override
    public void initData() {

        // requireNonNull makes a missing "photos" extra fail right here with a
        // NullPointerException.
        previewPhotos.addAll(Objects.requireNonNull(getIntent().getParcelableArrayListExtra("photos")));

        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 20);
        // Falls back to the field's starting value 1, the first photo, when the extra is absent.
        nowSelectIndex = getIntent().getIntExtra("nowSelectIndex", nowSelectIndex);
        adapter = new PhotoPreviewAdapter(previewPhotos);
        viewPager.setAdapter(adapter);
        // false jumps without animation. E.g. index 3 shows pager position 2 and the counter "3/5"
        // for five photos.
        viewPager.setCurrentItem(nowSelectIndex - 1, false);
        select.setText(nowSelectIndex + "/" + previewPhotos.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowSelectIndex = position + 1;
                select.setText(nowSelectIndex + "/" + previewPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tap asks for confirmation; only the dialog's listener removes the photo and
        // redraws.
        checkBox.setOnClickListener(view -> {
            MyDialog dialog = new MyDialog(PhotoPickerPreviewActivity.this, "要删除这张图片吗");
            dialog.setDialogListener(s -> {
                // remove(int) removes by position, so index 2 removes list element 1.
                previewPhotos.remove(nowSelectIndex - 1);
                select.setText(nowSelectIndex + "/" + previewPhotos.size());
                adapter.notifyDataSetChanged();
                // With no photos left there is nothing to preview, so the screen closes and hands
                // back the empty list, as the back button does.
                if (previewPhotos.size() == 0) {
                    onViewClick(findViewById(R.id.back));
                }
            });
            dialog.show();
        });
    }


    /**
     * Back returns the list. Done creates a new, uniquely named .jpg in the disk cache and starts
     * UCrop with the current photo as the source and that file as the destination.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("photos", previewPhotos);
            // RESULT_CANCELED still carries the edited list, which the caller reads back.
            setResult(RESULT_CANCELED, intent);
            finish();
        } else if (view.getId() == R.id.done) {
            File cachePath = getDiskCachePath();
            if (!cachePath.exists()) {
                // mkdirs creates the cache folder and any missing parents before the file is made.
                cachePath.mkdirs();
            }
            // A random UUID name keeps each crop from overwriting an earlier one.
            File out = new File(cachePath.getPath() + File.separator + UUID.randomUUID() + ".jpg");
            try {
                out.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // start(this) sends the crop result back to onActivityResult with UCrop.REQUEST_CROP.
            UCrop.of(Uri.fromFile(new File(previewPhotos.get(nowSelectIndex - 1).getPath())), Uri.fromFile(out))
                    .start(this);
        }
    }


    /**
     * After a successful crop, the current photo's path is replaced by the cropped file's path, so
     * later previews and the returned list use the crop. E.g. cropping photo 2 of 3 changes only
     * list index 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Uri uri = UCrop.getOutput(data);
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        if (path.contains("file:///")) {
                            path = path.replace("file:///", "");
                        }
                        previewPhotos.get(nowSelectIndex - 1).setPath(path);
                        adapter.notifyDataSetChanged();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    cropError.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_photo_picker_preview;
    }
}
