package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.authentication.AuthenticationInfoActivity;
import com.zennebex.enterprise.ui.authentication.camera.ShowPhotoActivity;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.stubserver.RegistrationApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face photo step: the camera fragment's saved picture is previewed; confirming saves the
 * worker and compares the face. (The camera itself cannot run here: CameraView's GL library is
 * not on the class path.)
 */
@RunWith(RobolectricTestRunner.class)
public class FacePhotoTest {

    /** The preview of a photo taken for the card a reader read. */
    private static ShowPhotoActivity preview() {
        IdCardEventData card = new IdCardEventData(IdCardEventData.TYPE_READER);
        card.setName("孙浩");
        card.setSex("男");
        card.setNation("汉");
        card.setIdCardNumber("320102198709093013");
        card.setAddress("江苏省南京市玄武区梅园新村街道6号");
        card.setPolice("南京市公安局玄武分局");
        card.setIndate("2016.05.01-2036.05.01");
        TakePhotoActivity take = open(TakePhotoActivity.class, a -> TakePhotoActivity.start(a, card));
        take.onPhotoSaved(facePhoto());
        return next(take, ShowPhotoActivity.class);
    }

    @Test
    public void confirmedPhotoSavesTheWorkerAndComparesTheFace() {
        loginWithQuota(0);
        ShowPhotoActivity show = preview();
        click(show, R.id.btn_confirm);
        AuthenticationInfoActivity info = next(show, AuthenticationInfoActivity.class);
        assertTrue(show.isFinishing());
        waitFor(info, "下一步");

        WorkDetailEntity worker = stored("孙浩");
        assertEquals("1", worker.getAut());
        assertEquals(1, worker.getStatus());
        assertEquals("320102198709093013", worker.getIdCard());
        assertEquals("江苏省南京市玄武区梅园新村街道6号", worker.getNativePlace());
    }

    @Test
    public void lowSimilarityWarnsAndGivingUpLeavesThePhotoScreens() {
        loginWithQuota(0);
        RegistrationApi.setLowFaceSimilarity(true);
        ShowPhotoActivity show = preview();
        click(show, R.id.btn_confirm);
        assertTrue(dialogSays("孙浩身份证与本人相似度过低，请确认是否本人进场；\n新进场工人请做好实名登记工作,谢谢!"));
        confirm("放弃");
        assertTrue(show.isFinishing());
        assertNull(peekStarted(show));
    }
}
