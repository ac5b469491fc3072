/*
 * Connects WorkEditActivity to its inflated layout. The constructor looks up each id under source,
 * casts it, writes it into the activity's package-visible field, and gives each clickable row a
 * debouncing listener that forwards to the activity. The four image views are bound with no
 * listener. The binding keeps its own reference to every clickable view, so unbind() can later
 * detach each listener and then clear both the activity's fields and its own. The constructor
 * needs the layout to be inflated already, because any missing id throws, and unbind() works once;
 * a second call throws.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binds WorkEditActivity's views into its fields and sends clicks from every editable row, plus
 * the head row, to one handler, onViewClicked(View). It holds the activity until unbind() is
 * called.
 */
public class WorkEditActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); unbind() treats null as proof that the
     * bindings were already cleared.
     */
    private WorkEditActivity target;

    /**
     * Each of these holds the same view that was written into the matching activity field, kept as
     * a plain View. unbind() nulls the activity's fields first, so these are the only way left to
     * reach the views and remove their click listeners.
     */
    private View txtNameView;
    private View txtIdcardView;
    private View txtNationView;
    private View txtPhoneView;
    private View txtRoleView;
    private View txtGroupNameView;
    private View txtWorkTypeView;
    private View txtExigencyPhoneView;
    private View txtBankCardView;
    private View txtGuardCardView;
    private View txtGuardTypeView;
    private View txtIssueTimeView;
    private View txtDestroyTimeView;
    private View txtLabourUnionView;
    private View txtJoinTimeView;
    private View txtPoliticalView;
    private View txtEducationView;
    private View txtAccommodationView;
    private View txtWorkRoleView;
    private View txtWorkStatusView;
    private View txtMedicalHistoryView;
    private View txtInsuranceView;
    private View txtAutoOutView;
    /**
     * The head row has no field on the activity. It is kept only here, so that its listener can
     * still be removed.
     */
    private View llHeadView;

    /**
     * Binding happens in layout order and stops at the first failure. If an id is missing or has
     * the wrong type, the exception leaves the activity with the fields assigned so far, and no
     * binding object is returned that could unbind them.
     */
    public WorkEditActivity_ViewBinding(final WorkEditActivity target, View source) {
        super();

        this.target = target;

        // Reused for every clickable row. Each row is first looked up as a plain View, because the
        // same object is needed three times: cast into the activity field, kept for unbind(), and
        // given a listener.
        View view;
        // The avatar gets no listener of its own; taps on it are handled only if they land on the
        // ll_head row bound at the end.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
        // findRequiredView throws if R.id.txt_name is absent under source. The description text is
        // used only to build that error message, which is why it names both the field and the
        // handler.
        view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
        // A second check: castView throws if the view found is not a TextView, so a layout change
        // to another widget type fails here at bind time and not later at first use.
        target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
        // Kept so unbind() can detach the listener installed next.
        txtNameView = view;
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target. It therefore keeps the activity reachable from the view until unbind()
        // removes it, even after this.target is set to null. DebouncingOnClickListener lets a
        // rapid repeat tap be dropped instead of reaching the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row, and the head row, ends in this one method with the tapped view, so
                // the activity must tell rows apart by v.getId(). Adding a row here without a
                // matching case there leaves the tap unhandled.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_idcard, "field 'txtIdcard' and method 'onViewClicked'");
        target.txtIdcard = Utils.castView(view, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
        txtIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_nation, "field 'txtNation' and method 'onViewClicked'");
        target.txtNation = Utils.castView(view, R.id.txt_nation, "field 'txtNation'", TextView.class);
        txtNationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
        target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        txtPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_role, "field 'txtRole' and method 'onViewClicked'");
        target.txtRole = Utils.castView(view, R.id.txt_role, "field 'txtRole'", TextView.class);
        txtRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_group_name, "field 'txtGroupName' and method 'onViewClicked'");
        target.txtGroupName = Utils.castView(view, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
        txtGroupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_work_type, "field 'txtWorkType' and method 'onViewClicked'");
        target.txtWorkType = Utils.castView(view, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
        txtWorkTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_exigency_phone, "field 'txtExigencyPhone' and method 'onViewClicked'");
        target.txtExigencyPhone = Utils.castView(view, R.id.txt_exigency_phone, "field 'txtExigencyPhone'", TextView.class);
        txtExigencyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are only looked up and cast, so they need no entry in unbind()'s
        // listener section. They are still cleared from the activity there.
        target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
        target.imgIdcard = Utils.findRequiredViewAsType(source, R.id.img_idcard, "field 'imgIdcard'", ImageView.class);
        target.imgNation = Utils.findRequiredViewAsType(source, R.id.img_nation, "field 'imgNation'", ImageView.class);
        // Same pattern as the rows above: look up, cast to TextView, keep the view, attach the
        // forwarding listener. Every later txt_ row follows it, through txt_auto_out.
        view = Utils.findRequiredView(source, R.id.txt_bank_card, "field 'txtBankCard' and method 'onViewClicked'");
        target.txtBankCard = Utils.castView(view, R.id.txt_bank_card, "field 'txtBankCard'", TextView.class);
        txtBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_guard_card, "field 'txtGuardCard' and method 'onViewClicked'");
        target.txtGuardCard = Utils.castView(view, R.id.txt_guard_card, "field 'txtGuardCard'", TextView.class);
        txtGuardCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_guard_type, "field 'txtGuardType' and method 'onViewClicked'");
        target.txtGuardType = Utils.castView(view, R.id.txt_guard_type, "field 'txtGuardType'", TextView.class);
        txtGuardTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_issue_time, "field 'txtIssueTime' and method 'onViewClicked'");
        target.txtIssueTime = Utils.castView(view, R.id.txt_issue_time, "field 'txtIssueTime'", TextView.class);
        txtIssueTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destroy_time, "field 'txtDestroyTime' and method 'onViewClicked'");
        target.txtDestroyTime = Utils.castView(view, R.id.txt_destroy_time, "field 'txtDestroyTime'", TextView.class);
        txtDestroyTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_labour_union, "field 'txtLabourUnion' and method 'onViewClicked'");
        target.txtLabourUnion = Utils.castView(view, R.id.txt_labour_union, "field 'txtLabourUnion'", TextView.class);
        txtLabourUnionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_join_time, "field 'txtJoinTime' and method 'onViewClicked'");
        target.txtJoinTime = Utils.castView(view, R.id.txt_join_time, "field 'txtJoinTime'", TextView.class);
        txtJoinTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_political, "field 'txtPolitical' and method 'onViewClicked'");
        target.txtPolitical = Utils.castView(view, R.id.txt_political, "field 'txtPolitical'", TextView.class);
        txtPoliticalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_education, "field 'txtEducation' and method 'onViewClicked'");
        target.txtEducation = Utils.castView(view, R.id.txt_education, "field 'txtEducation'", TextView.class);
        txtEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_accommodation, "field 'txtAccommodation' and method 'onViewClicked'");
        target.txtAccommodation = Utils.castView(view, R.id.txt_accommodation, "field 'txtAccommodation'", TextView.class);
        txtAccommodationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_work_role, "field 'txtWorkRole' and method 'onViewClicked'");
        target.txtWorkRole = Utils.castView(view, R.id.txt_work_role, "field 'txtWorkRole'", TextView.class);
        txtWorkRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_work_status, "field 'txtWorkStatus' and method 'onViewClicked'");
        target.txtWorkStatus = Utils.castView(view, R.id.txt_work_status, "field 'txtWorkStatus'", TextView.class);
        txtWorkStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_medical_history, "field 'txtMedicalHistory' and method 'onViewClicked'");
        target.txtMedicalHistory = Utils.castView(view, R.id.txt_medical_history, "field 'txtMedicalHistory'", TextView.class);
        txtMedicalHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance, "field 'txtInsurance' and method 'onViewClicked'");
        target.txtInsurance = Utils.castView(view, R.id.txt_insurance, "field 'txtInsurance'", TextView.class);
        txtInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_auto_out, "field 'txtAutoOut' and method 'onViewClicked'");
        target.txtAutoOut = Utils.castView(view, R.id.txt_auto_out, "field 'txtAutoOut'", TextView.class);
        txtAutoOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the handler is named in the description because this view is never written to the
        // activity. If ll_head is missing, the error message therefore mentions only
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
        // This is the only reference to the head row anywhere, so dropping it would make it
        // impossible to detach the listener below.
        this.llHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two phases: first the activity's view fields, then the listeners
     * on the kept views. After it returns, the activity's bound fields are null, so any later
     * access to them throws NullPointerException.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so that this.target can be cleared before the cleanup runs.
        // A repeated call then fails at the null check instead of repeating the work.
        WorkEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind() call throws even if it arrives before the rest of
        // this method has finished.
        this.target = null;

        // Every field set in the constructor is nulled here, including the four image views that
        // had no listener. A new @BindView field needs a matching line both here and in the
        // constructor.
        target.imgHead = null;
        target.txtName = null;
        target.txtIdcard = null;
        target.txtNation = null;
        target.txtPhone = null;
        target.txtRole = null;
        target.txtGroupName = null;
        target.txtWorkType = null;
        target.txtExigencyPhone = null;
        target.imgName = null;
        target.imgIdcard = null;
        target.imgNation = null;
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

        // Listener removal follows the field clearing. The kept view fields are non-null at this
        // point, because a constructor that throws returns no binding object on which unbind()
        // could be called.
        txtNameView.setOnClickListener(null);
        txtNameView = null;
        txtIdcardView.setOnClickListener(null);
        txtIdcardView = null;
        txtNationView.setOnClickListener(null);
        txtNationView = null;
        txtPhoneView.setOnClickListener(null);
        txtPhoneView = null;
        txtRoleView.setOnClickListener(null);
        txtRoleView = null;
        txtGroupNameView.setOnClickListener(null);
        txtGroupNameView = null;
        txtWorkTypeView.setOnClickListener(null);
        txtWorkTypeView = null;
        txtExigencyPhoneView.setOnClickListener(null);
        txtExigencyPhoneView = null;
        txtBankCardView.setOnClickListener(null);
        txtBankCardView = null;
        txtGuardCardView.setOnClickListener(null);
        txtGuardCardView = null;
        txtGuardTypeView.setOnClickListener(null);
        txtGuardTypeView = null;
        txtIssueTimeView.setOnClickListener(null);
        txtIssueTimeView = null;
        txtDestroyTimeView.setOnClickListener(null);
        txtDestroyTimeView = null;
        txtLabourUnionView.setOnClickListener(null);
        txtLabourUnionView = null;
        txtJoinTimeView.setOnClickListener(null);
        txtJoinTimeView = null;
        txtPoliticalView.setOnClickListener(null);
        txtPoliticalView = null;
        txtEducationView.setOnClickListener(null);
        txtEducationView = null;
        txtAccommodationView.setOnClickListener(null);
        txtAccommodationView = null;
        txtWorkRoleView.setOnClickListener(null);
        txtWorkRoleView = null;
        txtWorkStatusView.setOnClickListener(null);
        txtWorkStatusView = null;
        txtMedicalHistoryView.setOnClickListener(null);
        txtMedicalHistoryView = null;
        txtInsuranceView.setOnClickListener(null);
        txtInsuranceView = null;
        txtAutoOutView.setOnClickListener(null);
        txtAutoOutView = null;
        // The head row needs the same detaching even though nothing on the activity referenced
        // it.
        llHeadView.setOnClickListener(null);
        llHeadView = null;

    }
}
