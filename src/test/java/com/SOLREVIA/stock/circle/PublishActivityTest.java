/*
 * Checks publishing a talk, starting from the add button on the followed-posts page. The test
 * first walks through the three input checks, then feeds real PNG files back as the picker's
 * result. It opens the preview to swipe, delete and crop, and carries each result intent back by
 * hand with receiveResult, because Robolectric does not route results between activities. At the
 * end it reloads the recommended list and compares the published picture's bytes with the cropped
 * file. The second test shows that a preview emptied of its only picture hands back no pictures
 * and blocks publishing.
 */
package com.SOLREVIA.stock.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.PhotoPickerPreviewActivity;
import com.SOLREVIA.stock.activity.PublishActivity;
import com.SOLREVIA.stock.adapter.RecommendAdapter;
import com.SOLREVIA.stock.fragment.Circle.AttendFragment;
import com.SOLREVIA.stock.fragment.Circle.RecommendFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scrb.baselib.entity.PhotoBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.util.GlideEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 17: publishing a talk with pictures picked, previewed (swipe, delete, crop) and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest extends CircleTestBase {

    /** Writes a small real PNG of one colour. */
    private static File png(File file, int color) throws Exception {
        // A 6 by 4 bitmap of one colour, written as PNG, whose format ignores the quality 100.
        // Real files are needed because the app reads these paths and the uploaded bytes are
        // compared later.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String tapAndToast(Activity activity, int id) {
        tap(activity.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The tiles shown: "+" for the add tile, "x" for a picture with its delete button. */
    private static String tiles(RecyclerView rv) {
        // Builds one character per visible marker; the add tile plus three pictures gives "+xxx".
        String out = "";
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out += row(rv, i).findViewById(R.id.tv_add).getVisibility() == View.VISIBLE ? "+" : "";
            out += row(rv, i).findViewById(R.id.img_delete).getVisibility() == View.VISIBLE ? "x" : "";
        }
        return out;
    }

    /** Taps the add tile; PictureSelector takes a tap within 800 ms of the last, in any test, as a double tap. */
    private static Intent openGallery(PublishActivity activity, RecyclerView rvImage) {
        // Resetting the static lastClickTime to 0 stops a click from an earlier test being counted
        // as the first half of a double tap. Row 0 is always the add tile.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        row(rvImage, 0).findViewById(R.id.img).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void picksPreviewsAndPublishesWithFirstPicture() throws Exception {
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        circlePage(main, AttendFragment.class).getView().findViewById(R.id.iv_add).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        RecyclerView rvImage = activity.findViewById(R.id.rv_image);
        EditText text = activity.findViewById(R.id.et_context);

        String content = "今天复盘：大盘缩量震荡，板块轮动加快，我继续持有消费龙头，同时关注新能源回调后的机会。" + System.nanoTime();
        // The checks run in a fixed order: empty text first, then text under 36 characters, then
        // no pictures. Each toast shows which check stopped the publish.
        assertEquals("请输入您要发布的动态", tapAndToast(activity, R.id.tv_publish));
        text.setText("太短了");
        // The three-character text gives the counter "3/1000"; findViewById on the counter view
        // returns the view itself.
        assertEquals("3/1000", text(activity.findViewById(R.id.tv_flag), R.id.tv_flag));
        assertEquals("说说内容不能少于36个字", tapAndToast(activity, R.id.tv_publish));
        text.setText(content);
        assertEquals("请您添加图片", tapAndToast(activity, R.id.tv_publish));

        // The add tile opens the gallery for up to three pictures; three real files come back.
        Intent pick = openGallery(activity, rvImage);
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The gallery must be set up for at most three pictures and use the shared Glide engine
        // instance.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum);
        assertSame(GlideEngine.createGlideEngine(), PictureSelectionConfig.imageEngine);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            // Each file is named after its colour's int value, so the three files differ. Only the
            // compress path and file name are set, and the page reads those.
            File file = png(new File(activity.getCacheDir(), color + ".png"), color);
            LocalMedia media = new LocalMedia();
            media.setCompressPath(file.getPath());
            media.setFileName(file.getName());
            picked.add(media);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertEquals("+xxx", tiles(rvImage));
        // With three pictures, the add tile shows a limit toast instead of opening the gallery.
        row(rvImage, 0).findViewById(R.id.img).performClick();
        assertEquals("最多选取三张图片哟", ShadowToast.getTextOfLatestToast());

        // The second tile opens the preview on it: swipe, delete the third, crop the second, go back.
        row(rvImage, 2).findViewById(R.id.img).performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivity();
        PhotoPickerPreviewActivity preview = Robolectric.buildActivity(PhotoPickerPreviewActivity.class, previewIntent).setup().get();
        View counter = preview.findViewById(android.R.id.content);
        ViewPager pager = preview.findViewById(R.id.viewPager2);
        assertEquals("2/3", text(counter, R.id.select));
        // Index 2 is the third picture. Deleting it after confirming leaves two pictures, and the
        // counter becomes "2/2".
        pager.setCurrentItem(2);
        assertEquals("3/3", text(counter, R.id.select));
        preview.findViewById(R.id.checkBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_my_confirm).performClick();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2/2", text(counter, R.id.select));

        // Cropping the current picture, now the second, starts UCropActivity with that picture as
        // input. The test writes a black PNG at the output path as the cropper's result and
        // returns it.
        preview.findViewById(R.id.done).performClick();
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.get(1).getCompressPath(), ((Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        png(new File(cropped.getPath()), Color.BLACK);
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // Going back finishes the preview with a "photos" list: the first picture unchanged and
        // the second replaced by the cropped file.
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
        Intent edited = shadowOf(preview).getResultIntent();
        List<PhotoBean> photos = edited.getParcelableArrayListExtra("photos");
        assertEquals(List.of(picked.get(0).getCompressPath(), cropped.getPath()), List.of(photos.get(0).getPath(), photos.get(1).getPath()));
        // Forwarding the preview's result shows two pictures. Deleting row 1, the first picture,
        // leaves only the cropped one.
        shadowOf(activity).receiveResult(previewIntent, shadowOf(preview).getResultCode(), edited);
        assertEquals("+xx", tiles(rvImage));
        row(rvImage, 1).findViewById(R.id.img_delete).performClick();
        assertEquals("+x", tiles(rvImage));

        // Publishing uploads the first picture shown, the cropped one, and publishes the text with its reference.
        tapAndToast(activity, R.id.tv_publish);
        // Publishing runs asynchronously; the activity finishing marks its success.
        waitFor(activity::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        // A fresh MainActivity reloads the recommended list. The newest talk is expected first,
        // and its picture URL is downloaded and compared byte for byte with the cropped file.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = circlePage(again, RecommendFragment.class).getView().findViewById(R.id.rv);
        RecommendAdapter adapter = (RecommendAdapter) list.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        Talk talk = adapter.getItem(0);
        assertEquals(content, talk.getContent());
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped.getPath())), new URL(talk.getPicture()).openStream().readAllBytes());
    }

    @Test
    public void previewEmptiedHandsBackNoPictures() throws Exception {
        newUser();
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView rvImage = activity.findViewById(R.id.rv_image);
        ((EditText) activity.findViewById(R.id.et_context)).setText("今天复盘：大盘缩量震荡，板块轮动加快，我继续持有消费龙头，同时关注新能源回调后的机会。");
        Intent pick = openGallery(activity, rvImage);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(png(new File(activity.getCacheDir(), "one.png"), Color.RED).getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media))));

        // Deleting the only picture in the preview closes it and hands back an empty list.
        row(rvImage, 1).findViewById(R.id.img).performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivity();
        PhotoPickerPreviewActivity preview = Robolectric.buildActivity(PhotoPickerPreviewActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.checkBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_my_confirm).performClick();
        // Deleting the last picture finishes the preview at once, with no back press; its result
        // leaves just the add tile.
        assertTrue(preview.isFinishing());
        shadowOf(activity).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals("+", tiles(rvImage));
        assertEquals("请您添加图片", tapAndToast(activity, R.id.tv_publish));
    }
}
