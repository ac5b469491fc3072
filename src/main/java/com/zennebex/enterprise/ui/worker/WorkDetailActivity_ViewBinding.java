/*
 * Connects WorkDetailActivity's annotated fields to views found under a root view and sends taps
 * on seven of those views to onViewClicked. The constructor looks up each required view by ID and
 * casts it to the field's type. Views that take taps are also kept in this class's own fields,
 * because three of them have no field on the activity and unbind needs them all to detach
 * listeners. unbind clears the target reference first, so it works exactly once and a second call
 * throws.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class WorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind, which checks it to
     * reject a second call.
     */
    private WorkDetailActivity target;

    /**
     * These seven fields hold the views that received click listeners, so unbind can remove each
     * listener.
     */
    private View viewTxtIsReal;

    private View viewLocation;

    private View viewTxtPhone;

    private View viewImgHead;

    private View viewImgIdcard;

    private View viewAttendance;

    private View viewSendVoice;

    /**
     * Each lookup throws if the ID is missing from source; the description string names the field
     * or method in that error so a layout mismatch is easy to trace.
     */
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are fetched once and then cast, so the
        // same instance is stored and given the listener.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
        viewImgHead = view;
        // Every listener forwards to the single onViewClicked, which picks the action by view ID;
        // the debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding use the combined lookup-and-cast call.
        target.txtRole = Utils.findRequiredViewAsType(source, R.id.txt_role, "field 'txtRole'", TextView.class);
        target.txtWorkerName = Utils.findRequiredViewAsType(source, R.id.txt_worker_name, "field 'txtWorkerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_is_real, "field 'txtIsReal' and method 'onViewClicked'");
        target.txtIsReal = Utils.castView(view, R.id.txt_is_real, "field 'txtIsReal'", TextView.class);
        viewTxtIsReal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
        target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
        target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
        target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
        target.txtIdcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_idcard, "field 'imgIdcard' and method 'onViewClicked'");
        target.imgIdcard = Utils.castView(view, R.id.img_idcard, "field 'imgIdcard'", QMUIRadiusImageView.class);
        viewImgIdcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
        target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        viewTxtPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtNation = Utils.findRequiredViewAsType(source, R.id.txt_nation, "field 'txtNation'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
        target.txtExigencyPhone = Utils.findRequiredViewAsType(source, R.id.txt_exigency_phone, "field 'txtExigencyPhone'", TextView.class);
        target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
        target.txtBankCard = Utils.findRequiredViewAsType(source, R.id.txt_bank_card, "field 'txtBankCard'", TextView.class);
        target.txtGuardCard = Utils.findRequiredViewAsType(source, R.id.txt_guard_card, "field 'txtGuardCard'", TextView.class);
        target.txtGuardType = Utils.findRequiredViewAsType(source, R.id.txt_guard_type, "field 'txtGuardType'", TextView.class);
        target.txtIssueTime = Utils.findRequiredViewAsType(source, R.id.txt_issue_time, "field 'txtIssueTime'", TextView.class);
        target.txtDestroyTime = Utils.findRequiredViewAsType(source, R.id.txt_destroy_time, "field 'txtDestroyTime'", TextView.class);
        target.txtLabourUnion = Utils.findRequiredViewAsType(source, R.id.txt_labour_union, "field 'txtLabourUnion'", TextView.class);
        target.txtJoinTime = Utils.findRequiredViewAsType(source, R.id.txt_join_time, "field 'txtJoinTime'", TextView.class);
        target.txtPolitical = Utils.findRequiredViewAsType(source, R.id.txt_political, "field 'txtPolitical'", TextView.class);
        target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txtEducation'", TextView.class);
        target.txtAccommodation = Utils.findRequiredViewAsType(source, R.id.txt_accommodation, "field 'txtAccommodation'", TextView.class);
        target.txtWorkRole = Utils.findRequiredViewAsType(source, R.id.txt_work_role, "field 'txtWorkRole'", TextView.class);
        target.txtWorkStatus = Utils.findRequiredViewAsType(source, R.id.txt_work_status, "field 'txtWorkStatus'", TextView.class);
        target.txtMedicalHistory = Utils.findRequiredViewAsType(source, R.id.txt_medical_history, "field 'txtMedicalHistory'", TextView.class);
        target.txtInsurance = Utils.findRequiredViewAsType(source, R.id.txt_insurance, "field 'txtInsurance'", TextView.class);
        target.txtAutoOut = Utils.findRequiredViewAsType(source, R.id.txt_auto_out, "field 'txtAutoOut'", TextView.class);
        target.lyWorkerLocal = Utils.findRequiredViewAsType(source, R.id.ly_worker_local, "field 'lyWorkerLocal'", LinearLayout.class);
        // The attendance, send-voice and location rows only take clicks, so they are kept here
        // without being assigned to the activity.
        view = Utils.findRequiredView(source, R.id.ly_worker_attendance, "method 'onViewClicked'");
        viewAttendance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_worker_send_voice, "method 'onViewClicked'");
        viewSendVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_worker_location, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must follow construction and run at most once.
     */
    @Override
    public void unbind() {
        WorkDetailActivity target = this.target;
        // A null target means unbind already ran, so the second call fails here before touching
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; any use of them after
        // this point throws a NullPointerException.
        target.imgHead = null;
        target.txtRole = null;
        target.txtWorkerName = null;
        target.txtIsReal = null;
        target.txtSex = null;
        target.txtProvince = null;
        target.txtProjectName = null;
        target.txtWorkType = null;
        target.txtIdcard = null;
        target.imgIdcard = null;
        target.cardView = null;
        target.txtPhone = null;
        target.txtNation = null;
        target.txtTime = null;
        target.txtBirthday = null;
        target.txtExigencyPhone = null;
        target.llContext = null;
        target.emptyView = null;
        target.txtBankCard = null;
        target.txtGuardCard = null;
        target.txtGuardType = null;
        target.txtIssueTime = null;
        target.txtDestroyTime = null;
        target.txtLabourUnion = null;
        target.txtJoinTime = null;
        target.txtPolitical = null;
        target.txtEducation = null;
        target.txtAccommodation = null;
        target.txtWorkRole = null;
        target.txtWorkStatus = null;
        target.txtMedicalHistory = null;
        target.txtInsurance = null;
        target.txtAutoOut = null;
        target.lyWorkerLocal = null;

        // Each listener captured the activity as target, so removing them stops the views from
        // holding on to it after unbind.
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;
        viewTxtIsReal.setOnClickListener(null);
        viewTxtIsReal = null;
        viewImgIdcard.setOnClickListener(null);
        viewImgIdcard = null;
        viewTxtPhone.setOnClickListener(null);
        viewTxtPhone = null;
        viewAttendance.setOnClickListener(null);
        viewAttendance = null;
        viewSendVoice.setOnClickListener(null);
        viewSendVoice = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
