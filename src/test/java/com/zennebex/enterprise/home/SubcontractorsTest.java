/*
 * Tests the subcontractor list of project-1, opened from the My tab. stored() reads the server's
 * list through the API, so each UI step is checked against what the backend keeps, not only what
 * the screen shows. The main test adds a company through CompanyAddActivity with the region and
 * type pickers, edits it, then deletes it, which returns the count to where it started. The second
 * test shows the form refusing a blank name without saving anything.
 */
package com.zennebex.enterprise.home;

import static com.zennebex.enterprise.home.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.CompanyEntity;
import com.zennebex.enterprise.ui.company.CompanyAddActivity;
import com.zennebex.enterprise.ui.company.CompanyListActivity;
import com.zennebex.enterprise.ui.main.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subcontractors of the chosen project: list, add with the region picker, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class SubcontractorsTest {

    @Before
    public void setUp() {
        loginAs("13800138000");
    }

    private static List<CompanyEntity> stored() {
        // blockingFirst waits for the response, so the list is current when it is compared.
        return ApiFactory.getProjectService().listSubcontractors("project-1").blockingFirst().getResult();
    }

    /** The list screen as the My tab opens it, kept as a controller so it can be resumed. */
    private static ActivityController<CompanyListActivity> listScreen() {
        // Clicks through MainActivity so the list gets the intent the My tab builds; the
        // controller is returned so the test can pause and resume the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.click(main.findViewById(R.id.navItemMy));
        TestBackend.click(main.findViewById(R.id.rl_company));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CompanyListActivity.class, intent).setup();
    }

    private static List<?> rows(Activity list, int count) {
        RecyclerView view = list.findViewById(R.id.recycler_view);
        // Waits until the adapter holds count rows, then returns its data.
        TestBackend.idleUntil(() -> view.getAdapter().getItemCount() == count);
        return ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData();
    }

    private static CompanyAddActivity form(Activity from) {
        CompanyAddActivity form = next(from, CompanyAddActivity.class);
        // Lets the form's startup work run before any field is filled or read.
        TestBackend.idleUntil(() -> true);
        return form;
    }

    @Test
    public void listAddEditDelete() {
        int before = stored().size();
        ActivityController<CompanyListActivity> controller = listScreen();
        CompanyListActivity list = controller.get();
        assertEquals(before, rows(list, before).size());
        assertEquals("Riverside Office Tower", text(list, R.id.txt_project_name));

        clickText(list.getWindow().getDecorView(), "新增");
        CompanyAddActivity add = form(list);
        ((TextView) add.findViewById(R.id.edit_company_name)).setText("Northern Scaffolding");
        ((TextView) add.findViewById(R.id.edit_company_code)).setText("91110000100000009X");
        ((TextView) add.findViewById(R.id.edit_company_person)).setText("冯二");
        TestBackend.click(add.findViewById(R.id.txt_company_address));
        // Accepting the region picker as it opens gives the address text below and county code
        // 110101.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", text(add, R.id.txt_company_address));
        TestBackend.click(add.findViewById(R.id.txt_company_type));
        // The picked type option is stored as corp type 006.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "劳务分包");
        clickText(add.getWindow().getDecorView(), "确定");
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new company is appended, so it sits at index before.
        CompanyEntity added = stored().get(before);
        assertEquals("Northern Scaffolding", added.getCorpName());
        assertEquals("110101", added.getCountyCode());
        assertEquals("006", added.getCorpType());

        // Pausing and resuming the list makes it load again and pick up the new row.
        controller.pause().resume();
        rows(list, before + 1);
        // Clicks the edit button on the new row; clickRow first lays the list out so that row is
        // bound.
        clickRow(list.findViewById(R.id.recycler_view), before, R.id.btn_edit);
        CompanyAddActivity edit = form(list);
        // The edit form loads the saved company before its name and address are checked.
        TestBackend.idleUntil(() -> text(edit, R.id.edit_company_name).equals("Northern Scaffolding"));
        assertEquals("北京市北京市东城区", text(edit, R.id.txt_company_address));
        ((TextView) edit.findViewById(R.id.edit_company_person)).setText("褚三");
        clickText(edit.getWindow().getDecorView(), "确定");
        TestBackend.idleUntil(edit::isFinishing);
        // The person field is saved on the server as legal.
        assertEquals("褚三", stored().get(before).getLegal());

        clickRow(list.findViewById(R.id.recycler_view), before, R.id.btn_delete);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Delete is confirmed in a dialog; the list shrinks back and the server count matches the
        // start.
        assertEquals(before, rows(list, before).size());
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored().size());
    }

    @Test
    public void formRefusesEmptyName() {
        int before = stored().size();
        CompanyListActivity list = listScreen().get();
        clickText(list.getWindow().getDecorView(), "新增");
        CompanyAddActivity add = form(list);
        ((TextView) add.findViewById(R.id.edit_company_code)).setText("91110000100000009X");
        // With a code but no name, submitting only shows a toast: the form stays open and nothing
        // is stored.
        clickText(add.getWindow().getDecorView(), "确定");
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, stored().size());
    }
}
