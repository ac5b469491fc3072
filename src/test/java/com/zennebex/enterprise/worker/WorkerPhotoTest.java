/*
 * Covers the photo flows of worker inout-v4: the head photo, passed from the head screen on to the
 * preview screen, and the two ID card photos picked on the ID card edit screen. Setup logs into
 * project-v, grants camera and storage permissions and opens the detail. It waits for the worker's
 * name so that later taps act on a loaded record. Pictures are JPEG files generated in the cache
 * directory. After each upload the test reads back what was stored, through the message service or
 * the detail's relaunch intent, and compares it with the file's bytes as a base64 data URL.
 */
package com.zennebex.enterprise.worker;

import static com.zennebex.enterprise.worker.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.ui.worker.IdCardEditActivity;
import com.zennebex.enterprise.ui.worker.IdCardSeeActivity;
import com.zennebex.enterprise.ui.worker.WorkCameraActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;
import com.zennebex.enterprise.ui.worker.WorkHeadActivity;
import com.zennebex.enterprise.ui.worker.WorkTakeShowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Head photo and ID card photos of worker-v4 (project-v of seed-worker.json). */
@RunWith(RobolectricTestRunner.class)
public class WorkerPhotoTest {

    /**
     * Detail screen of inout-v4, opened in setUp; both tests start from its head and ID card
     * images.
     */
    private WorkDetailActivity detail;

    @Before
    public void setUp() {
        loginWith("project-v", "Canal Bridge");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail = Screens.detail("inout-v4");
        // The name shown means the detail has loaded the record that both tests act on.
        waitFor(detail, "卫八");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** A JPEG picture as a camera or the gallery leaves it, of the given size. */
    private static File picture(String name, int width, int seed) throws Exception {
        File file = new File(app().getCacheDir(), name);
        // Height is three quarters of the width by integer division, e.g. width 1600 gives
        // 1600x1200 and width 64 gives 64x48.
        Bitmap bitmap = Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888);
        // A seeded Random gives the same pixels for the same seed, and noise pixels keep the JPEG
        // from shrinking much, so the 1600-wide file is large.
        Random random = new Random(seed);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // ORing with 0xff000000 sets the alpha byte, making every pixel fully opaque.
            for (int x = 0; x < width; x++) bitmap.setPixel(x, y, random.nextInt() | 0xff000000);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the file as large as the encoder makes it, which the size
            // comparison for the front side relies on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void headPhotoIsUploadedAsBase64AndShown() throws Exception {
        click(detail.findViewById(R.id.img_head));
        WorkHeadActivity head = next(detail, WorkHeadActivity.class);
        click(waitFor(head, "重新拍照"));
        // Only the start of the camera screen is checked; its PARAM_INOUTUUID extra is reused on
        // the next step.
        Intent camera = shadowOf(head).getNextStartedActivity();
        assertEquals(WorkCameraActivity.class.getName(), camera.getComponent().getClassName());

        // cameraview cannot run here (its GL and Play services parts are not on the class path):
        // the picture goes on as the camera screen hands its saved file on
        File photo = picture("face.jpeg", 64, 1);
        // WorkTakeShowActivity.start is given the worker uuid from the camera intent and the
        // picture's path, the hand-off the camera screen makes after saving.
        WorkTakeShowActivity.start(head, camera.getStringExtra("PARAM_INOUTUUID"), photo.getPath());
        WorkTakeShowActivity show = next(head, WorkTakeShowActivity.class);
        // Confirming uploads the picture; the preview screen finishes and the "头像更新成功" toast
        // appears.
        click(show.findViewById(R.id.btn_confirm));
        assertTrue(finished(show));
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        ImageView shown = head.findViewById(R.id.img_head);
        // The head image loads after the upload, so the test idles until it has a drawable.
        TestBackend.idleUntil(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());
        // The stored face URL must equal the file's bytes, base64-encoded with NO_WRAP, so the
        // 64-wide picture is stored byte for byte.
        String stored = ApiFactory.getMessageService().getWorkerInfo("inout-v4").blockingFirst().getResult().getFaceImgUrl();
        assertEquals("data:image/jpeg;base64," + Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP), stored);
    }

    @Test
    public void idCardPhotosArePickedCompressedUploadedAndShown() throws Exception {
        click(detail.findViewById(R.id.img_idcard));
        IdCardSeeActivity see = next(detail, IdCardSeeActivity.class);
        click(waitFor(see, "编辑"));
        IdCardEditActivity edit = next(see, IdCardEditActivity.class);
        // The front is 1600 wide and the back 80 wide; the asserts below expect only the front to
        // come back smaller than its file.
        File front = picture("front.jpg", 1600, 2), back = picture("back.jpg", 80, 3);
        // Each pair holds a button id and a file; the tap starts an activity for a result, and
        // that result is delivered by hand with the file's Uri as data, as a gallery pick would
        // return it.
        for (Object[] side : new Object[][] {{R.id.imb_take, front}, {R.id.imb_take_reverse, back}}) {
            click(edit.findViewById((Integer) side[0]));
            shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile((File) side[1])));
        }
        // Saving finishes the edit screen and also the see screen beneath it.
        click(waitFor(edit, "保存"));
        assertTrue(finished(edit));
        assertEquals("身份证更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(see.isFinishing());

        // A one-element array lets the lambda store the intent it caught.
        Intent[] reopened = new Intent[1];
        // Each try taps the ID card entry again and keeps the started intent, stopping once it
        // carries a front path.
        TestBackend.idleUntil(() -> { // the detail reloads the record on OnIdCardUpdateEvent
            click(detail.findViewById(R.id.img_idcard));
            reopened[0] = shadowOf(detail).getNextStartedActivity();
            return reopened[0].getStringExtra("PARAM_FRONT_PATH") != null;
        });
        Intent shown = reopened[0];
        String frontUrl = shown.getStringExtra("PARAM_FRONT_PATH");
        assertTrue(frontUrl.startsWith("data:image/jpeg;base64,"));
        // 23 is the length of "data:image/jpeg;base64,"; the decoded front has fewer bytes than
        // the original file, so it was compressed before upload.
        assertTrue(Base64.decode(frontUrl.substring(23), Base64.DEFAULT).length < front.length());
        // The small back side must come through unchanged, byte for byte.
        assertEquals("data:image/jpeg;base64," + Base64.encodeToString(Files.readAllBytes(back.toPath()), Base64.NO_WRAP),
                shown.getStringExtra("PARAM_BACK_PATH"));
        // A new see screen started with the caught intent checks that the stored front URL
        // actually displays.
        IdCardSeeActivity seeAgain = start(IdCardSeeActivity.class, shown);
        ImageView frontView = seeAgain.findViewById(R.id.img_front);
        TestBackend.idleUntil(() -> frontView.getDrawable() != null);
        assertNotNull(frontView.getDrawable());
    }
}
