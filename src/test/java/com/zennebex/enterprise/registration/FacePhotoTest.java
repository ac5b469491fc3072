package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.ProjectRealEntity;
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

    /** The workers tab's counts of this area's project: on site, left, real-name, not real-name. */
    private static String counts() {
        ProjectRealEntity c = ApiFactory.getProjectService().getProjectWorkerCount("project-r").blockingFirst().getResult();
        return c.getInCount() + "/" + c.getOutCount() + "/" + c.getRealNameCount() + "/" + c.getNotRealNameCount();
    }

    @Test
    public void confirmedPhotoSavesTheWorkerAndComparesTheFace() {
        loginWithQuota(0);
        ShowPhotoActivity show = preview();
        click(show, R.id.btn_confirm);
        AuthenticationInfoActivity info = next(show, AuthenticationInfoActivity.class);
        assertTrue(show.isFinishing());
        waitFor(info, "下一步");

        JsonObject worker;
        synchronized (TestBackend.server.data()) {
            worker = TestBackend.server.find("workers", "idCard", "320102198709093013").deepCopy();
        }
        assertEquals("孙浩", worker.get("workerName").getAsString());
        assertEquals(1, worker.get("aut").getAsInt());
        assertEquals("江苏省南京市玄武区梅园新村街道6号", worker.get("nativePlace").getAsString());
        assertEquals(0, worker.get("status").getAsInt()); // on site only after the site entry step
    }

    @Test
    public void lowSimilarityWarnsAndGivingUpLeavesThePhotoScreens() {
        loginWithQuota(0);
        RegistrationApi.setLowFaceSimilarity(true);
        String before = counts();
        ShowPhotoActivity show = preview();
        click(show, R.id.btn_confirm);
        assertTrue(dialogSays("孙浩身份证与本人相似度过低，请确认是否本人进场；\n新进场工人请做好实名登记工作,谢谢!"));
        confirm("放弃");
        assertTrue(show.isFinishing());
        assertNull(peekStarted(show));
        // saved, but stopped before the site entry: in no list and no count of the workers tab
        assertNull(stored("孙浩"));
        assertEquals(before, counts());
    }
}
