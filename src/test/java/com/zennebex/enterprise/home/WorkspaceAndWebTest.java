/*
 * Robolectric tests for the tab bar's workspace sheet and for the web page screens, checking which
 * activity each tap or link starts and what each WebView loads. The sheet test reopens the sheet
 * for each of its two rows and expects each row tap to start one activity and dismiss the sheet.
 * The web test follows the login screen's privacy link into a WebViewActivity and drives its
 * WebViewClient by calling shouldOverrideUrlLoading directly. It then does the same with the home
 * page WebView and closes the user page through its JavaScript bridge.
 */
package com.zennebex.enterprise.home;

import static com.zennebex.enterprise.home.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.EnterpriseUrls;
import com.zennebex.enterprise.ui.authentication.AuthenticationOptionActivity;
import com.zennebex.enterprise.ui.comm.WebViewActivity;
import com.zennebex.enterprise.ui.hatlocation.HatManagerActivity;
import com.zennebex.enterprise.ui.index.WebViewActivity2;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.start.LoginActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The workspace sheet of the tab bar and the web page screens with the links they route. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceAndWebTest {

    @Before
    public void setUp() {
        loginAs("13800138000");
    }

    @Test
    public void workspaceSheetOpensRegistrationAndHelmetHub() {
        // setup() runs the activity through create, start and resume, so the tab bar views exist
        // before they are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Indexed by row position: the tap on row 0 must start AuthenticationOptionActivity and
        // the tap on row 1 HatManagerActivity.
        Class<?>[] opened = {AuthenticationOptionActivity.class, HatManagerActivity.class};
        for (int entry = 0; entry < opened.length; entry++) {
            // The sheet is opened anew on every pass because the previous pass asserted that its
            // row tap dismissed it.
            TestBackend.click(main.findViewById(R.id.navItemAddWorker));
            DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
            clickRow(sheet.requireView().findViewById(R.id.recycler_view), entry, 0);
            // getNextStartedActivity removes the intent it returns, so each pass checks only what
            // its own tap started.
            assertEquals(opened[entry].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));
        }
    }

    @Test
    public void webPagesShowTitleAndUrlAndRouteLinks() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.click(login.findViewById(R.id.tv_private));
        WebViewActivity page = next(login, WebViewActivity.class);
        TestBackend.idleUntil(() -> true);
        assertEquals("示例隐私政策", ((QMUITopBar) page.findViewById(R.id.qmui_top_bar)).getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://static.example/other/privac_ypolicy.html", shadowOf(web).getLastLoadedUrl());
        // a loan application link opens its own page; any other link loads in place
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://static.example/h5/applyLoanInfo?id=7"));
        Intent loan = shadowOf(page).getNextStartedActivity();
        assertEquals("贷款信息填写", loan.getStringExtra("PARAM_TITLE"));
        assertEquals("https://static.example/h5/applyLoanInfo?id=7", loan.getStringExtra("PARAM_URL"));
        // The return value is left unchecked here; what is checked is that the same WebView then
        // loaded the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://static.example/other/terms.html");
        assertEquals("https://static.example/other/terms.html", shadowOf(web).getLastLoadedUrl());

        // an /enterprise link of the home page opens the user's page, which its script may close
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView index = main.findViewById(R.id.wv_index);
        // The path after the base URL is arbitrary; the base URL prefix is what makes the client
        // start a new screen.
        assertTrue(shadowOf(index).getWebViewClient().shouldOverrideUrlLoading(index, EnterpriseUrls.getBaseUrl() + "/report"));
        WebViewActivity2 user = next(main, WebViewActivity2.class);
        WebView userWeb = user.findViewById(R.id.wv);
        // The user page loads the user URL for account-1 rather than the link that was tapped.
        assertEquals(EnterpriseUrls.getUserUrl("account-1"), shadowOf(userWeb).getLastLoadedUrl());
        Object bridge = shadowOf(userWeb).getJavascriptInterface("injectedObject");
        // getMethod finds only public methods; setAccessible is still needed when the bridge's own
        // class is not public, or invoke would throw IllegalAccessException.
        Method finish = bridge.getClass().getMethod("finishActivity");
        finish.setAccessible(true);
        finish.invoke(bridge);
        assertTrue(user.isFinishing());
    }
}
