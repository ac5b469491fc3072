/*
 * Tests the geofence screens: list, keyword search, delete after confirmation, add through project
 * and group pickers, edit with a site picked from a place search, and radius limits. setUp reuses
 * FaceSignTest's setup for session, permissions and the preset location, then keeps the scope
 * service used both to seed geofences and to read back what the backend stored after each UI
 * action. Screens are chained as the app chains them: next builds each activity from the intent
 * its predecessor fired, and result replays a picker's result into the screen that opened it. row
 * waits for adapter data, lays the list out and returns the bound row view.
 */
package com.zennebex.enterprise.sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.api.AttendanceScopeService;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.ui.sign.setting.AddScopeActivity;
import com.zennebex.enterprise.ui.sign.setting.AdjustSiteActivity;
import com.zennebex.enterprise.ui.sign.setting.EditScopeActivity;
import com.zennebex.enterprise.ui.sign.setting.FaceScopeActivity;
import com.zennebex.enterprise.ui.sign.setting.ProjectListActivity;
import com.zennebex.enterprise.ui.sign.setting.ScopeGroupsActivity;
import com.zennebex.enterprise.ui.sign.setting.ScopeSearchActivity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Geofences: list, search, delete, add, edit and adjust by place search, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScopeTest {
    /**
     * Calls the backend directly, bypassing the UI, both to seed geofences and to verify what was
     * saved.
     */
    private AttendanceScopeService scopes;

    @Before
    public void setUp() {
        // These tests share the sign tests' login, permissions and fixed location.
        new FaceSignTest().setUp();
        scopes = ApiFactory.getAttendanceScopeService();
    }

    /**
     * Seeds a geofence for project-1 and group-2 at fixed coordinates with the given radius,
     * blocking for the reply; its result is used as the new geofence's uuid.
     */
    private String newScope(String distance) {
        return scopes.saveDistanceScope("project-1", "group-2", "Test gate", distance, "121.5", "31.2", null)
                .blockingFirst().getResult();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the argument exactly, or null if none does.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks the first view under the window's decor view whose text equals the label.
     */
    private static void click(Activity a, String text) {
        withText(a.getWindow().getDecorView(), text).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity a) {
        return ((BaseRecyclerAdapter<T, ?>) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** Waits for the list row whose item matches, and returns its view. */
    private static <T> View row(Activity a, Predicate<T> match) {
        // Waits until some item matches, then lays the list out so that view holders exist for the
        // visible positions.
        TestBackend.idleUntil(() -> ScopeTest.<T>data(a).stream().anyMatch(match));
        List<T> data = data(a);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // A 4000px-tall layout binds rows up to that height; findViewHolderForAdapterPosition
        // returns null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first matching data index is used as the adapter position.
        for (int i = 0; i < data.size(); i++) {
            if (match.test(data.get(i))) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserts that the last started intent targets the expected class before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Hands the picker's result code and data to the screen that opened it, as finishing does on a
     * device; receiveResult pairs the request intent with the request code that screen used.
     */
    private static void result(Activity from, Activity to) {
        shadowOf(to).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void listSearchAndDeleteAfterConfirm() {
        // A second geofence, radius 300, that this test deletes while the preset one stays.
        String uuid = newScope("300");
        FaceScopeActivity list = Robolectric.buildActivity(FaceScopeActivity.class).setup().get();
        // scope-1 is already on the backend; its row shows name, radius label and group.
        View seeded = row(list, (ScopeProjectEntity s) -> s.getUuid().equals("scope-1"));
        assertEquals("Riverside Office Tower", ((TextView) seeded.findViewById(R.id.tv_scope_name)).getText().toString());
        assertEquals("方圆500米", ((TextView) seeded.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("Steel Team", ((TextView) seeded.findViewById(R.id.tv_group)).getText().toString());

        list.findViewById(R.id.btn_search).performClick();
        ScopeSearchActivity search = next(list, ScopeSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("Riverside");
        // An enter key down followed by up submits the keyword.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNotNull(row(search, (ScopeProjectEntity s) -> s.getUuid().equals("scope-1")));

        // The original list screen is still alive, so the delete happens there after the search.
        row(list, (ScopeProjectEntity s) -> s.getUuid().equals(uuid)).findViewById(R.id.tv_fun_delete).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Waits until the deleted row leaves the list, then checks that the preset row survived
        // and the backend no longer returns the deleted one.
        TestBackend.idleUntil(() -> ScopeTest.<ScopeProjectEntity>data(list).stream().noneMatch(s -> s.getUuid().equals(uuid)));
        assertTrue(ScopeTest.<ScopeProjectEntity>data(list).stream().anyMatch(s -> s.getUuid().equals("scope-1")));
        assertTrue(scopes.getAttScopeList(null).blockingFirst().getResult().stream().noneMatch(s -> s.getUuid().equals(uuid)));
    }

    @Test
    public void addGeofenceAtTheLocationForChosenGroups() {
        FaceScopeActivity list = Robolectric.buildActivity(FaceScopeActivity.class).setup().get();
        click(list, "添加");
        ProjectListActivity projects = next(list, ProjectListActivity.class);
        row(projects, (com.zennebex.enterprise.data.entity.ProjectEntity p) -> p.getProjectUuid().equals("project-1")).performClick();
        AddScopeActivity add = next(projects, AddScopeActivity.class);
        // The site field fills from the location set in setUp.
        TestBackend.idleUntil(() -> ((TextView) add.findViewById(R.id.txt_site)).length() > 0);
        assertEquals("上海市浦东新区陆家嘴环路", ((TextView) add.findViewById(R.id.txt_site)).getText().toString());

        add.findViewById(R.id.ly_group).performClick();
        ScopeGroupsActivity groups = next(add, ScopeGroupsActivity.class);
        // Tapping a group row selects it; confirming and replaying the result brings the choice
        // back to the add screen.
        row(groups, (com.zennebex.enterprise.data.entity.ScopeGroupEntity g) -> g.getGroupName().equals("Concrete Team")).performClick();
        click(groups, "确定");
        result(groups, add);
        assertEquals("Concrete Team", ((TextView) add.findViewById(R.id.txt_group)).getText().toString());

        ((EditText) add.findViewById(R.id.txt_scope)).setText("800");
        click(add, "确定");
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The stored geofence must carry radius 800, group-2 (the group just chosen), and the site
        // and latitude from setUp; the latitude is compared with exact double equality.
        assertTrue(scopes.getAttScopeList(null).blockingFirst().getResult().stream().anyMatch(s -> s.getAttDistance() == 800
                && "group-2".equals(s.getGroupUuids()) && "上海市浦东新区陆家嘴环路".equals(s.getAttSite()) && s.getAttSiteLat() == 31.2370));
    }

    @Test
    public void editGeofenceWithSiteAdjustedByPlaceSearch() {
        String uuid = newScope("300");
        FaceScopeActivity list = Robolectric.buildActivity(FaceScopeActivity.class).setup().get();
        // The tv_fun_top action on the row opens the edit screen for that geofence.
        row(list, (ScopeProjectEntity s) -> s.getUuid().equals(uuid)).findViewById(R.id.tv_fun_top).performClick();
        EditScopeActivity edit = next(list, EditScopeActivity.class);
        // Waits until the stored radius has loaded into the field.
        TestBackend.idleUntil(() -> ((TextView) edit.findViewById(R.id.txt_scope)).length() > 0);
        assertEquals("300", ((TextView) edit.findViewById(R.id.txt_scope)).getText().toString());

        edit.findViewById(R.id.txt_adjust).performClick();
        AdjustSiteActivity adjust = next(edit, AdjustSiteActivity.class);
        EditText keyword = adjust.findViewById(R.id.searchEdit);
        keyword.setText("广州塔");
        // The place search is started by the editor's search action, not by key events as on the
        // search screen.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView places = adjust.findViewById(R.id.recyclerView);
        // Waits for more than one result, then lays the list out so the first row can be tapped.
        TestBackend.idleUntil(() -> places.getAdapter().getItemCount() > 1);
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 1080, 2000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(adjust, "确定");
        result(adjust, edit);
        assertEquals("广州市海珠区阅江西路222号", ((TextView) edit.findViewById(R.id.txt_site)).getText().toString());

        ((EditText) edit.findViewById(R.id.txt_scope)).setText("1200");
        click(edit, "确定");
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        ScopeProjectEntity saved = scopes.getAttScopeByUuid(uuid).blockingFirst().getResult();
        assertEquals("广州市海珠区阅江西路222号", saved.getAttSite());
        assertEquals(1200, saved.getAttDistance());
        // The coordinates of the picked place must be saved within 1e-9.
        assertEquals(23.106414, saved.getAttSiteLat(), 1e-9);
        assertEquals(113.324553, saved.getAttSiteLgt(), 1e-9);
    }

    @Test
    public void radiusOutside100To5000IsRefused() {
        // Built directly with the project extra, skipping the list and project picker.
        AddScopeActivity add = Robolectric.buildActivity(AddScopeActivity.class,
                new Intent().putExtra("param_project_id", "project-1")).setup().get();
        TestBackend.idleUntil(() -> ((TextView) add.findViewById(R.id.txt_site)).length() > 0);
        ((EditText) add.findViewById(R.id.txt_scope)).setText("5001");
        click(add, "确定");
        // 5001 is refused by the screen itself, so the toast is already there without waiting.
        assertEquals("请输入100-5000之间的整数", ShadowToast.getTextOfLatestToast());

        // The edit screen checks only the lower bound: the stand-in refuses the rest.
        String uuid = newScope("300");
        EditScopeActivity edit = Robolectric.buildActivity(EditScopeActivity.class,
                new Intent().putExtra("scope_uuid", uuid)).setup().get();
        TestBackend.idleUntil(() -> ((TextView) edit.findViewById(R.id.txt_scope)).length() > 0);
        ((EditText) edit.findViewById(R.id.txt_scope)).setText("99");
        click(edit, "确定");
        // 99 fails the screen's own lower-bound check at once.
        assertEquals("请设置100米以上", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.txt_scope)).setText("6000");
        click(edit, "确定");
        // 6000 passes the screen's check, so the refusal arrives with the backend's reply and the
        // test must wait for it.
        TestBackend.idleUntil(() -> "考勤范围需在100-5000米之间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("考勤范围需在100-5000米之间", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open and the stored radius is still 300.
        assertFalse(edit.isFinishing());
        assertEquals(300, scopes.getAttScopeByUuid(uuid).blockingFirst().getResult().getAttDistance());
    }
}
