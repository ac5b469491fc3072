/*
 * Bottom tab bar that switches tab fragments inside a container supplied by its host. onViewReady
 * gives each NavigationButton its icon, label and fragment class. setup then stores the host's
 * fragment manager, container id and listener, clears other fragments and selects Home. A click
 * either selects a tab or opens the workspace bottom sheet; a tab change hides the old fragment,
 * shows or creates the new one and reports to the listener. An EventBus subscription keeps the My
 * tab's dot count in step with posted message counts.
 */
package com.zennebex.enterprise.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.workspace.WorkspaceBottomSheet;
import com.zennebex.enterprise.event.OnMessageCountEvent;
import com.zennebex.enterprise.ui.attendance.AttendanceFragment;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.index.IndexFragment;
import com.zennebex.enterprise.ui.my.MyFragment;
import com.zennebex.enterprise.ui.worker.WorkerManageFragment;
import com.zennebex.widgetlibrary.BorderShape;
import com.zennebex.widgetlibrary.NavigationButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationFragment extends BaseFragment {

    @BindView(R.id.navItemHome)
    NavigationButton navItemHome;
    @BindView(R.id.navItemWorker)
    NavigationButton navItemWorker;
    @BindView(R.id.navItemAddWorker)
    ImageButton navItemAddWorker;
    @BindView(R.id.navItemAttendance)
    NavigationButton navItemAttendance;
    @BindView(R.id.navItemMy)
    NavigationButton navItemMy;

    /**
     * Set only by setup; selectTab and its helpers use them, so setup must run before any tab is
     * selected.
     */
    private FragmentManager fragmentManager;
    /**
     * The tab currently shown, null until the first selection.
     */
    private NavigationButton currentButton;
    private NavigationListener listener;
    private int containerId;
    private Context context;

    @SuppressLint("RestrictedApi")
    private void removeOtherFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (transaction == null || fragments == null || fragments.size() == 0) return;

        boolean doCommit = false;
        for (Fragment fragment : fragments) {
            // Skips this navigation fragment itself, which lives in the same manager.
            if (fragment != this && fragment != null) {
                transaction.remove(fragment);
                doCommit = true;
            }
        }

        if (doCommit) {
            // commitNow applies the removal at once, so it is complete before setup adds the Home
            // fragment.
            transaction.commitNow();
        }
    }

    private void switchFragment(NavigationButton oldTab, NavigationButton newTab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (oldTab != null) {
            Fragment fragment = oldTab.getFragment();
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (newTab != null) {
            Fragment fragment = newTab.getFragment();
            // A fragment is created only on first selection and cached in its button, so later
            // switches just hide and show it and each tab keeps its state. For example, going from
            // Home to Worker the first time creates the Worker class and adds it with the button's
            // tag. Going back hides Worker and shows the existing Home fragment.
            if (fragment == null) {
                fragment = Fragment.instantiate(context, newTab.getClx().getName(), null);
                transaction.add(containerId, fragment, newTab.getTag());
                newTab.setFragment(fragment);
            } else {
                transaction.show(newTab.getFragment());
            }
            // The listener is told before commit, and commit runs the transaction later, so the
            // listener sees the new tab before its fragment is visible.
            notifyTabSelected(newTab);
        }
        transaction.commit();
    }

    private void notifyTabReselected(NavigationButton button) {
        if (listener != null) {
            listener.onTabReselected(button);
        }
    }

    private void notifyTabSelected(NavigationButton button) {
        if (listener != null) {
            listener.onTabSelected(button);
        }
    }

    public void selectTab(NavigationButton button) {
        NavigationButton oldTab = currentButton;
        if (oldTab != null) {
            // Tapping the current tab starts no transaction and only reports a reselect.
            if (oldTab == button) {
                notifyTabReselected(oldTab);
                return;
            }
            oldTab.setSelected(false);
        } else {
            oldTab = null;
        }
        button.setSelected(true);

        switchFragment(oldTab, button);

        this.currentButton = button;
    }

    public void setup(Context context, FragmentManager fragmentManager,
                      int contextId, NavigationListener listener) {
        this.context = context;
        this.containerId = contextId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;

        removeOtherFragments();

        selectTab(navItemHome);
    }

    @OnClick({R.id.navItemHome, R.id.navItemWorker, R.id.navItemAddWorker, R.id.navItemAttendance, R.id.navItemMy})
    public void onClick(View view) {
        // Any clicked view that is not a NavigationButton opens the workspace bottom sheet and
        // leaves the current tab unchanged.
        if (view instanceof NavigationButton) {
            selectTab((NavigationButton) view);
        } else {
            WorkspaceBottomSheet.show(getBaseActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountEvent(OnMessageCountEvent event) {
        // Delivered on the main thread. A null count is shown as 0, and the null check covers
        // events that arrive after the view is unbound.
        if (this.navItemMy != null)
            this.navItemMy.setDotCount(event.getCount() == null ? 0 : event.getCount());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // A BorderShape built from RectF(0,1,0,0) and painted in line_normal is layered over plain
        // white to make the bar background.
        ShapeDrawable line = new ShapeDrawable(new BorderShape(
                new RectF(0, 1, 0, 0)));
        line.getPaint().setColor(getResources().getColor(R.color.line_normal));
        Drawable navDrawable = new LayerDrawable(
                new Drawable[]{new ColorDrawable(getResources().getColor(R.color.white)), line});

        view.setBackgroundDrawable(navDrawable);

        // The class given here is what switchFragment creates when the tab is first selected, so
        // this must run before setup selects a tab.
        navItemHome.setup(R.drawable.tab_icon_new_index, R.string.txt_btn_main, IndexFragment.class);
        navItemWorker.setup(R.drawable.tab_icon_new_message, R.string.txt_btn_worker, WorkerManageFragment.class);
        navItemAttendance.setup(R.drawable.tab_icon_new_attendance, R.string.txt_btn_attendance, AttendanceFragment.class);
        navItemMy.setup(R.drawable.tab_icon_new_my, R.string.txt_btn_my, MyFragment.class);
    }

    /**
     * Implemented by MainActivity to react to tab changes.
     */
    public interface NavigationListener {
        void onTabSelected(NavigationButton newTab);

        void onTabReselected(NavigationButton oldTab);
    }
}
