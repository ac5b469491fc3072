/*
 * Drives the card confirm screen, opened with a scanned card, through the online check's result
 * screen to the photo screen. Each test first buys a quota with loginWithQuota, and that count
 * decides whether a submit runs the online check or asks to go on unverified. next pops each
 * started intent, so clicks and next calls must follow the order in which screens start.
 */
package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.authentication.AuthenticationInfoActivity;
import com.zennebex.enterprise.ui.authentication.AutoIdCardResultActivity;
import com.zennebex.enterprise.ui.authentication.AutoUpdateNameActivity;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.stubserver.RegistrationApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirming scanned card data: name correction, the online check, and its result screens. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmResultTest {

    /** The confirm screen as the scan screen opens it once both card sides are read. */
    private static AuthenticationInfoActivity confirmScreen(String name) {
        // Both tests use this one identity number. Only the name differs between the check that
        // fails and the one that passes.
        IdCardEventData card = new IdCardEventData(IdCardEventData.TYPE_SCAN);
        card.setName(name);
        card.setSex("男");
        card.setNation("汉");
        card.setBirth("1990-01-01");
        card.setIdCardNumber("440306199001011236");
        card.setAddress("广东省深圳市宝安区西乡街道8号");
        card.setPolice("深圳市公安局宝安分局");
        card.setIndate("2015.03.01-2035.03.01");
        // The screen is opened through its own start method from a plain host activity, the way
        // the app launches it.
        AuthenticationInfoActivity info = open(AuthenticationInfoActivity.class, a -> AuthenticationInfoActivity.start(a, 0, card));
        // Waits until txt_skip exists, so callers never click views of a layout that is not built
        // yet.
        TestBackend.idleUntil(() -> info.findViewById(R.id.txt_skip) != null);
        return info;
    }

    /**
     * Returns null when the intent carries no card extra.
     */
    private static IdCardEventData cardFor(Intent intent) {
        return (IdCardEventData) intent.getSerializableExtra("PARAM_ID_CARD_DATA");
    }

    @Test
    public void correctedNameIsCheckedOnlineAndTheResultGoesOnToThePhoto() {
        loginWithQuota(1);
        AuthenticationInfoActivity info = confirmScreen("陈名");
        click(info, R.id.txt_name);
        AutoUpdateNameActivity edit = next(info, AutoUpdateNameActivity.class);
        type(edit, R.id.edit_name, "陈明");
        TestBackend.click(waitFor(edit, "完成"));
        assertEquals("陈明", shown(info, R.id.txt_name));

        click(info, R.id.btn_submit);
        AutoIdCardResultActivity result = next(info, AutoIdCardResultActivity.class);
        // The quota went from 1 to 0, so the submit ran exactly one online check.
        assertEquals(0, RegistrationApi.onlineQuota());
        assertTrue(result.findViewById(R.id.lySuccess).isShown());
        assertEquals("陈明", shown(result, R.id.txtName));
        assertEquals("深圳市公安局宝安分局", shown(result, R.id.txtBranch));
        click(result, R.id.btnSubmit);
        // The photo screen gets the edited name, not the scanned one.
        assertEquals("陈明", cardFor(started(result, TakePhotoActivity.class)).getName());
    }

    @Test
    public void unknownNameShowsTheErrorAndWithoutChecksTheCardGoesOnUnverified() {
        // The first submit uses up the single check, which sets up the zero-quota path below.
        loginWithQuota(1);
        AuthenticationInfoActivity info = confirmScreen("陈名");
        click(info, R.id.btn_submit);
        AutoIdCardResultActivity error = next(info, AutoIdCardResultActivity.class);
        assertEquals("440306199001011236", shown(error, R.id.txt_idacard));
        click(error, R.id.btn_submit);
        // The error screen's button finishes both the error screen and the confirm screen.
        assertTrue(error.isFinishing());
        assertTrue(info.isFinishing());

        // the quota is used up now: the code's "continue as not verified" path
        AuthenticationInfoActivity again = confirmScreen("陈明");
        click(again, R.id.btn_submit);
        assertTrue(dialogSays("您的实名认证剩余次数为0，如果继续操作，该用户将标记为未实名用户。"));
        confirm("继续");
        AutoIdCardResultActivity unverified = next(again, AutoIdCardResultActivity.class);
        // The success panel stays hidden because no check ran.
        assertFalse(unverified.findViewById(R.id.lySuccess).isShown());
        click(unverified, R.id.btnSubmit);
        assertEquals(3, cardFor(started(unverified, TakePhotoActivity.class)).getReadType());

        // Skip is a second route to the photo screen. Its intent is read only because next already
        // popped the result screen's intent, and the card carries the same read type 3 as the
        // unverified route.
        click(again, R.id.txt_skip);
        assertEquals(3, cardFor(started(again, TakePhotoActivity.class)).getReadType());
    }
}
