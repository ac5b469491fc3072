/*
 * Re-verifies a worker who is not yet real-name, starting from the worker detail screen. The first
 * test goes through the option, rescan and input screens to the result screen. Its final action
 * finishes the whole chain, and the stored aut and the detail's status text change. The second
 * test opens the verification screen directly with a card. It checks the refusal when the card's
 * number differs from the worker's, and the unverified result when the quota is zero.
 */
package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.authentication.AutoIdCardResultActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAutoInputActivity;
import com.zennebex.enterprise.ui.authentication.real.ReScanIdCardActivity;
import com.zennebex.enterprise.ui.authentication.real.VerificationActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Re-verifying a worker who is not real-name yet, from the worker's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ReVerifyTest {

    @Test
    public void storedNameAndNumberAreCheckedAndTheWorkerBecomesRealName() {
        loginWithQuota(1);
        WorkDetailActivity detail = open(WorkDetailActivity.class, a -> WorkDetailActivity.start(a, "inout-r1"));
        // The status label is clickable and asks for confirmation before opening the re-auth
        // options.
        TestBackend.click(waitFor(detail, "未实名认证"));
        confirm("去认证");
        ReAuthOptionActivity option = next(detail, ReAuthOptionActivity.class);
        click(option, R.id.ly_rescan);
        ReScanIdCardActivity rescan = next(option, ReScanIdCardActivity.class);
        click(rescan, R.id.btn_front_ic);
        // Scanning ends in the engine-expired toast, so the cannot-scan button is the way forward.
        assertEquals("图像识别引擎过期", ShadowToast.getTextOfLatestToast());
        click(rescan, R.id.btn_cannot_ic);
        ReAutoInputActivity input = next(rescan, ReAutoInputActivity.class);
        // The input screen fills in the worker's stored number after it loads, so the test waits
        // for it before submitting.
        waitFor(input, "110101199303152027");
        click(input, R.id.btn_submit);

        AutoIdCardResultActivity result = next(input, AutoIdCardResultActivity.class);
        assertEquals("吴敏", shown(result, R.id.txtName));
        TestBackend.click(waitFor(result, "点击实名认证"));
        // The real-name action finishes the result screen asynchronously, so the test idles until
        // then.
        TestBackend.idleUntil(result::isFinishing);
        assertEquals("实名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing() && rescan.isFinishing() && option.isFinishing());
        // aut is stored as the string "1" once verification succeeds.
        assertEquals("1", stored("吴敏").getAut());
        waitFor(detail, "已实名");
    }

    @Test
    public void aScannedCardOfAnotherPersonIsRefusedAndWithoutChecksGoesOnUnverified() {
        loginWithQuota(0);
        IdCardEventData card = new IdCardEventData(IdCardEventData.TYPE_SCAN);
        card.setName("吴敏");
        card.setIdCardNumber("110101199506204325");
        VerificationActivity verify = open(VerificationActivity.class,
                a -> VerificationActivity.start(a, card, "吴敏", "110101199303152027", "inout-r1"));
        waitFor(verify, "110101199506204325");
        click(verify, R.id.bt_confirm);
        // A card whose number differs from the worker's is refused with a toast and no dialog.
        assertEquals("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名", ShadowToast.getTextOfLatestToast());

        // The same card object is changed to match the worker, then handed to a fresh screen.
        card.setIdCardNumber("110101199303152027");
        VerificationActivity same = open(VerificationActivity.class,
                a -> VerificationActivity.start(a, card, "吴敏", "110101199303152027", "inout-r1"));
        waitFor(same, "110101199303152027");
        click(same, R.id.bt_confirm);
        confirm("继续");
        AutoIdCardResultActivity result = next(same, AutoIdCardResultActivity.class);
        // The success panel stays hidden because the zero quota ran no check.
        assertFalse(result.findViewById(R.id.lySuccess).isShown());
    }
}
