/*
 * Covers the site entry step that follows the face photo: the basic info form, its pickers and
 * submitting it. basicInfo first saves the worker through the message service. It then opens the
 * photo-stage screen with a card holding a face file and presses its next button to reach the
 * form. pick opens a list from a form row and taps a row by its text. After submitting, the tests
 * read the worker back through stored and the auto-out setting through the service, to compare
 * what was saved with what was entered.
 */
package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AutoOutEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.authentication.AuthenticationInfoActivity;
import com.zennebex.enterprise.ui.authentication.AutoOutActivity;
import com.zennebex.enterprise.ui.authentication.AutoSuccessActivity;
import com.zennebex.enterprise.ui.authentication.GuardCardActivity;
import com.zennebex.enterprise.ui.authentication.SelectionListActivity;
import com.zennebex.enterprise.ui.comm.CheckGroupListActivity;
import com.zennebex.enterprise.ui.comm.CheckProjectJobListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Site entry after the face photo: the basic info form, its pickers, and enterField. */
@RunWith(RobolectricTestRunner.class)
public class SiteEntryTest {

    /** The basic info form, reached as after the photo step for a worker saved there. */
    private static AuthenticationInfoActivity basicInfo() {
        // Saves the worker first, so the form works on a stored worker as it would after the photo
        // step. blockingFirst waits until the save is done.
        ApiFactory.getMessageService().saveWorker("project-r", "2", "440306199001011236", "陈明", "汉", "男",
                "深圳市公安局宝安分局", "2015.03.01-2035.03.01", "广东省深圳市宝安区西乡街道8号", "", "", "").blockingFirst();
        IdCardEventData card = new IdCardEventData(IdCardEventData.TYPE_SCAN);
        card.setName("陈明");
        card.setIdCardNumber("440306199001011236");
        // The photo-stage screen needs a face file on disk, which facePhoto writes.
        card.setFacePath(facePhoto());
        AuthenticationInfoActivity photo = open(AuthenticationInfoActivity.class, a -> AuthenticationInfoActivity.start(a, 3, card));
        // The button is found by its text after it appears, then clicked.
        TestBackend.click(waitFor(photo, "下一步"));
        AuthenticationInfoActivity info = next(photo, AuthenticationInfoActivity.class);
        // The basic info form builds its views after setup, so this waits for edit_phone.
        TestBackend.idleUntil(() -> info.findViewById(R.id.edit_phone) != null);
        return info;
    }

    /** Opens a picker from the form's row and picks the entry showing the text. */
    private static void pick(Activity form, int row, Class<? extends Activity> picker, String choice) {
        click(form, row);
        Activity list = next(form, picker);
        clickRow(list.findViewById(R.id.recycler_view), choice);
    }

    @Test
    public void enteredWorkerIsOnSiteWithWhatWasEntered() {
        loginWithQuota(0);
        AuthenticationInfoActivity info = basicInfo();
        type(info, R.id.edit_phone, "13912345678");
        type(info, R.id.edit_emergency_contact, "13800001111");
        pick(info, R.id.txt_project_job, CheckProjectJobListActivity.class, "班组长");
        pick(info, R.id.txt_group, CheckGroupListActivity.class, "Masonry Team");
        pick(info, R.id.txt_work_type, CheckWorkTypeListActivity.class, "Electrician");
        // Opens the extra fields so the guard card row can be reached.
        click(info, R.id.ly_more_info);
        click(info, R.id.txt_guard_card);
        GuardCardActivity card = next(info, GuardCardActivity.class);
        type(card, R.id.edit_card, "A1001");
        TestBackend.click(waitFor(card, "完成"));
        pick(info, R.id.txt_guard_type, SelectionListActivity.class, "IC卡");
        pick(info, R.id.txt_education, SelectionListActivity.class, "高中");
        pick(info, R.id.txt_insurance, SelectionListActivity.class, "有");
        click(info, R.id.txt_auto_out);
        AutoOutActivity days = next(info, AutoOutActivity.class);
        ((CompoundButton) days.findViewById(R.id.sh_auth)).setChecked(true);
        type(days, R.id.editDay, "7");
        TestBackend.click(waitFor(days, "确定"));
        assertEquals("7天后自动退场", shown(info, R.id.txt_auto_out));

        click(info, R.id.btn_submit);
        AutoSuccessActivity success = next(info, AutoSuccessActivity.class);
        // The success text includes the worker's name and the group picked above.
        assertEquals("恭喜 陈明 加入 Masonry Team 班组", shown(success, R.id.txt_tips));
        WorkDetailEntity worker = stored("陈明");
        // Status 1 after submitting shows the worker is now on site.
        assertEquals(1, worker.getStatus());
        assertEquals("Masonry Team", worker.getGroupName());
        assertEquals("班组长", worker.getPositionName());
        assertEquals("Electrician", worker.getWorkerType());
        assertEquals("13912345678", worker.getMobile());
        assertEquals("13800001111", worker.getEmeContact());
        assertEquals("A1001", worker.getEntranceCardNo());
        assertEquals("IC卡", worker.getEntranceCardType());
        assertEquals("高中", worker.getEducation());
        // Picking the insurance option is stored as "1".
        assertEquals("1", worker.getInsurance());
        // The entry time saved is the one the form displayed.
        assertEquals(shown(info, R.id.txt_access_time), worker.getInTime());
        // The face file is uploaded and stored as a base64 JPEG data URI.
        assertTrue(worker.getFaceImgUrl().startsWith("data:image/jpeg;base64,"));
        AutoOutEntity autoOut = ApiFactory.getMessageService().getAutoOut(worker.getWorkerUuid(), "project-r").blockingFirst().getResult();
        // The 7 days from the auto-out screen are stored per worker and project.
        assertEquals(7, autoOut.getOverDueDays());
        click(success, R.id.btn_return);
        // Return finishes both the success screen and the form.
        assertTrue(success.isFinishing() && info.isFinishing());
    }

    @Test
    public void missingRequiredFieldsAreRefused() {
        loginWithQuota(0);
        AuthenticationInfoActivity info = basicInfo();
        click(info, R.id.btn_submit);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check, where eleven pass below.
        type(info, R.id.edit_phone, "1391234");
        click(info, R.id.btn_submit);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_phone, "13912345678");
        click(info, R.id.btn_submit);
        assertEquals("请选择岗位", ShadowToast.getTextOfLatestToast());
        pick(info, R.id.txt_project_job, CheckProjectJobListActivity.class, "工人");
        click(info, R.id.btn_submit);
        assertEquals("请选择班组", ShadowToast.getTextOfLatestToast());
        pick(info, R.id.txt_group, CheckGroupListActivity.class, "Plaster Team");
        click(info, R.id.btn_submit);
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        // Every refused submit leaves no screen started.
        assertNull(peekStarted(info));
    }
}
