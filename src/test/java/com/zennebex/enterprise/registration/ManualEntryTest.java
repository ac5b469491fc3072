/*
 * Covers the steps before a card is confirmed: the workspace entry that picks the project and the
 * registration method, the scan screen whose recognition engine reports itself expired, and the
 * manual form. Each test sets the quota with loginWithQuota, which also selects this area's
 * project. The manual tests submit name and number through the submit helper. They then read
 * toasts, dialogs, the quota left and whether any screen was started, to tell which check stopped
 * the entry.
 */
package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.authentication.AuthenticationInfoActivity;
import com.zennebex.enterprise.ui.authentication.AuthenticationOptionActivity;
import com.zennebex.enterprise.ui.authentication.AutoIdCardResultActivity;
import com.zennebex.enterprise.ui.authentication.NationalListActivity;
import com.zennebex.enterprise.ui.authentication.ScanIdCardActivity;
import com.zennebex.enterprise.ui.authentication.bluetooth.BluetoothTypeActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.workspace.WorkspaceBottomSheet;
import com.zennebex.stubserver.RegistrationApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the method, the OCR scan, and manual entry with the blacklist and online checks. */
@RunWith(RobolectricTestRunner.class)
public class ManualEntryTest {

    /** The manual entry form of the info screen, reached from the scan screen's "manual" button. */
    private static AuthenticationInfoActivity manualForm() {
        // Opens the scan screen directly, with no intent, because the manual button needs nothing
        // from the caller.
        ScanIdCardActivity scan = Robolectric.buildActivity(ScanIdCardActivity.class).setup().get();
        click(scan, R.id.btnManual);
        AuthenticationInfoActivity info = next(scan, AuthenticationInfoActivity.class);
        // The form's views appear only after setup, so this waits for editName before the form is
        // used.
        TestBackend.idleUntil(() -> info.findViewById(R.id.editName) != null);
        return info;
    }

    /**
     * Types both fields and then submits, so each call replaces whatever the previous call left in
     * the form.
     */
    private static void submit(AuthenticationInfoActivity info, String name, String idCard) {
        type(info, R.id.editName, name);
        type(info, R.id.editIdcard, idCard);
        click(info, R.id.btnSubmit);
    }

    @Test
    public void workspaceEntryOpensOptionWithProjectAndEachMethod() {
        loginWithQuota(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.navItemAddWorker);
        // The sheet is shown as a fragment, not an activity, so it is found among the activity's
        // fragments. get() fails the test if the sheet is not there.
        Fragment sheet = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkspaceBottomSheet).findFirst().get();
        clickRow(sheet.requireView().findViewById(R.id.recycler_view), "工人登记");
        AuthenticationOptionActivity option = next(main, AuthenticationOptionActivity.class);
        // The project name comes from loginWithQuota, which set it as the checked project.
        assertEquals("Hillside School Annex", shown(option, R.id.tv_project_name));
        click(option, R.id.tv_project_name);
        CheckProjectActivity projects = next(option, CheckProjectActivity.class);
        clickRow(projects.findViewById(R.id.recycler_view), "Riverside Office Tower");
        // Picking in the project list updates the option screen's label in place.
        assertEquals("Riverside Office Tower", shown(option, R.id.tv_project_name));
        click(option, R.id.scan_view);
        // next pops this intent, so the bluetooth click below is checked on its own.
        next(option, ScanIdCardActivity.class);
        click(option, R.id.bluetooth_view);
        next(option, BluetoothTypeActivity.class);
    }

    @Test
    public void scanEndsInEngineExpiredAndManualOpensTheForm() {
        loginWithQuota(0);
        ScanIdCardActivity scan = Robolectric.buildActivity(ScanIdCardActivity.class).setup().get();
        click(scan, R.id.btnFront);
        // The front button only raises this toast and starts no screen, which leaves manual entry
        // as the way on.
        assertEquals("图像识别引擎过期", ShadowToast.getTextOfLatestToast());
        click(scan, R.id.btnManual);
        AuthenticationInfoActivity info = next(scan, AuthenticationInfoActivity.class);
        TestBackend.idleUntil(() -> info.findViewById(R.id.editName) != null);
        // The form shows the quota left, here the 0 bought above.
        assertEquals("0", shown(info, R.id.txt_auto_number));
        click(info, R.id.btn_max);
        assertEquals("点击购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualEntryIsCheckedOnlineWithinTheQuota() {
        loginWithQuota(1);
        AuthenticationInfoActivity info = manualForm();
        // The form reads back the quota of 1 set by loginWithQuota.
        assertEquals("1", shown(info, R.id.txt_auto_number));
        click(info, R.id.txtNational);
        NationalListActivity nations = next(info, NationalListActivity.class);
        clickRow(nations.findViewById(R.id.recycler_view), "回族");
        assertEquals("回族", shown(info, R.id.txtNational));

        submit(info, "刘洋", "110101199506204325");
        TestBackend.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        AutoIdCardResultActivity result = next(info, AutoIdCardResultActivity.class);
        // One check was consumed by the submit.
        assertEquals(0, RegistrationApi.onlineQuota());
        assertEquals("刘洋", shown(result, R.id.txtName));
        // Sex and address were never typed into the form, yet the result shows them. Nation is the
        // value picked above.
        assertEquals("女", shown(result, R.id.txtSex));
        assertEquals("回族", shown(result, R.id.txtNation));
        assertEquals("北京市东城区和平里街道5号", shown(result, R.id.txtAddress));
    }

    @Test
    public void formRefusesBadInputAndABlacklistedNumberStopsWithTheServersMessage() {
        loginWithQuota(1);
        AuthenticationInfoActivity info = manualForm();
        // This number differs from the accepted one only in its last digit. The format toast
        // appears at once, so it is read without waiting.
        submit(info, "刘洋", "110101199506204326");
        assertEquals("身份证号码格式错误", ShadowToast.getTextOfLatestToast());
        submit(info, "", "110101199506204325");
        // The toast for an empty name comes only after idling, so the test waits for it.
        TestBackend.idleUntil(() -> "请输入姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        submit(info, "马强", "110101198808085515");
        assertTrue(dialogSays("马强已被列入公司黑名单（恶意讨薪），禁止录入"));
        // The blacklist dialog stops the entry before any screen starts, and the quota stays at 1,
        // so no check was spent.
        assertNull(peekStarted(info));
        assertEquals(1, RegistrationApi.onlineQuota());
    }

    @Test
    public void withNoChecksLeftManualEntryStops() {
        loginWithQuota(0);
        AuthenticationInfoActivity info = manualForm();
        submit(info, "刘洋", "110101199506204325");
        // With a quota of 0, manual entry shows this dialog and starts no screen.
        assertTrue(dialogSays("您的实名认证剩余次数为0，已无法继续操作。"));
        assertNull(peekStarted(info));
    }
}
