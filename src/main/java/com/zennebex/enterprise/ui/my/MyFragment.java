/*
 * Shows the My tab: the user's name, phone and head picture, the app version and the unread
 * message count, with six rows that each open their own screen. onViewReady binds the views,
 * creates the presenter and loads through refresh; the presenter answers through showMyInfo and
 * showMessageCount. The fragment registers on EventBus in onCreate and unregisters in onDestroy,
 * so a message list that marks all read triggers a new count load here. Each count shown is posted
 * again as OnMessageCountEvent.
 */
package com.zennebex.enterprise.ui.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.callback.Refreshable;
import com.zennebex.enterprise.data.entity.MyInfoEntity;
import com.zennebex.enterprise.event.OnMessageAllRead;
import com.zennebex.enterprise.event.OnMessageCountEvent;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.company.CompanyListActivity;
import com.zennebex.enterprise.ui.message.MessageListActivity;
import com.zennebex.enterprise.ui.my.account.RemoveAccountActivity;
import com.zennebex.enterprise.ui.my.info.MyInfoPresenter;
import com.zennebex.enterprise.ui.my.info.MyInfoPresenterImpl;
import com.zennebex.enterprise.ui.my.info.MyInfoView;
import com.zennebex.enterprise.ui.project.ProjectListActivity;
import com.zennebex.enterprise.ui.sign.FaceSignInActivity;
import com.zennebex.enterprise.ui.sign.setting.FaceScopeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the user's name, phone and head, the unread message count, and the entries to messages,
 * projects, face attendance, attendance scopes, subcontractors and account removal.
 */
public class MyFragment extends BaseFragment implements MyInfoView, Refreshable {

    private ImageView imgUserhead;
    private TextView txtUsername;
    private TextView txtPhone;
    private TextView tvMessageCount;

    /**
     * Created in onViewReady and null before that, so refresh and onMessageAllRead do nothing
     * until the view is ready.
     */
    private MyInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        imgUserhead = view.findViewById(R.id.img_userhead);
        txtUsername = view.findViewById(R.id.txt_username);
        txtPhone = view.findViewById(R.id.txt_phone);
        tvMessageCount = view.findViewById(R.id.tv_message_count);

        view.findViewById(R.id.ly_message).setOnClickListener(v -> MessageListActivity.start(getContext()));
        view.findViewById(R.id.rl_my_project).setOnClickListener(v -> ProjectListActivity.start(getContext()));
        view.findViewById(R.id.rl_face_attendance).setOnClickListener(v -> FaceSignInActivity.start(getContext()));
        view.findViewById(R.id.rl_face_scope).setOnClickListener(v -> FaceScopeActivity.start(getContext()));
        view.findViewById(R.id.rl_company).setOnClickListener(v -> CompanyListActivity.start(getContext()));
        view.findViewById(R.id.ly_cancellation).setOnClickListener(v -> RemoveAccountActivity.Companion.start(getContext()));

        TextView txtVersion = view.findViewById(R.id.txt_version);
        // A missing package or a null versionName leaves the version text as the layout has it.
        try {
            String versionName = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName;
            if (versionName != null) {
                txtVersion.setText("当前版本 " + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Created only after the views are bound, so the answers that refresh triggers have views
        // to fill.
        presenter = new MyInfoPresenterImpl(this, getBaseActivity());
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marking all messages read on the message list reloads the count here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep this fragment and go
        // on delivering to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reselecting the My tab reloads the user info and the unread count.
     */
    @Override
    public void refresh() {
        if (presenter != null) {
            presenter.loadMyInfo();
            presenter.loadMessageCount();
        }
    }

    /**
     * Runs on the main thread; skipped while presenter is null, as it is between onCreate and
     * onViewReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageAllRead(OnMessageAllRead event) {
        if (presenter != null) {
            presenter.loadMessageCount();
        }
    }

    @Override
    public void showMyInfo(MyInfoEntity myInfo) {
        // Also returns while the views are unbound, since txtUsername is set only in onViewReady.
        if (myInfo == null || txtUsername == null) {
            return;
        }
        txtUsername.setText(myInfo.getName());
        txtPhone.setText(myInfo.getMobile());
        // The default head serves as placeholder while loading and as the image when loading
        // fails.
        ImageLoader.load(getContext(), myInfo.getHeadUrl(), R.mipmap.ic_default_head, imgUserhead);
    }

    /**
     * A null count shows as none. The count also goes out as OnMessageCountEvent for the tab badge.
     */
    @Override
    public void showMessageCount(Integer count) {
        // Example: null gives 0 and hides the badge, 7 shows 7, and 150 shows 99+.
        int messageCount = count == null ? 0 : count;
        if (tvMessageCount != null) {
            tvMessageCount.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
            tvMessageCount.setText(messageCount > 99 ? "99+" : String.valueOf(messageCount));
        }
        // Posts the raw count, null included, even when the badge view is not bound.
        EventBus.getDefault().post(new OnMessageCountEvent(count));
    }
}
