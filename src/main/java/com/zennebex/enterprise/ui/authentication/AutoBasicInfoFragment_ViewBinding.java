/*
 * Looks up the views of AutoBasicInfoFragment in the inflated layout by id and stores them in the
 * fragment's fields. It also gives most of them a debounced click listener that hands the clicked
 * view to the fragment's single onClick(View). Each view that gets a listener is also kept in a
 * private field of this class, so unbind() can detach that listener later. Six views are bound as
 * fields only, with no listener, and ly_more_info gets a listener with no field. The constructor
 * needs the already inflated root view, and unbind() may run only once.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class AutoBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and later calls use that null to detect
   * that the bindings are already gone.
   */
  private AutoBasicInfoFragment target;

  /**
   * Each of these private View fields keeps one clickable view after its listener is set, because
   * unbind() needs the view itself to remove the listener. Fields of the fragment are cleared
   * separately.
   */
  private View view2131297165;

  private View view2131297119;

  private View view2131297214;

  private View view2131297079;

  private View view2131296393;

  private View view2131297125;

  private View view2131297155;

  private View view2131297111;

  private View view2131297138;

  private View view2131297126;

  private View view2131297139;

  private View view2131297162;

  private View view2131297115;

  private View view2131297080;

  private View view2131297173;

  private View view2131297137;

  private View view2131297141;

  private View view2131297134;

  private View view2131297087;

  private View view2131296735;

  /**
   * Every lookup below throws if its id is missing from source or the view has the wrong type. The
   * quoted text names the field or method so the error message shows which binding failed. All
   * bindings are done before the fragment can handle a click.
   */
  public AutoBasicInfoFragment_ViewBinding(final AutoBasicInfoFragment target, View source) {
    this.target = target;

    View view;
    // editPhone only needs the typed lookup, because nothing listens to it.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    // A view that is both a field and a click target is found first as a plain View and then cast.
    // The same object can then be assigned to the field and also get a listener.
    view = Utils.findRequiredView(source, R.id.txt_project_job, "field 'txtProjectJob' and method 'onClick'");
    target.txtProjectJob = Utils.castView(view, R.id.txt_project_job, "field 'txtProjectJob'", TextView.class);
    // Kept so that unbind() can call setOnClickListener(null) on this exact view.
    view2131297165 = view;
    // DebouncingOnClickListener runs doClick for a click but ignores further clicks in quick
    // succession. This keeps a double tap from running the fragment's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the fragment's onClick must tell the views
        // apart by the view's id. Every listener in this constructor calls the same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group, "field 'txtGroup' and method 'onClick'");
    target.txtGroup = Utils.castView(view, R.id.txt_group, "field 'txtGroup'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work_type, "field 'txtWorkType' and method 'onClick'");
    target.txtWorkType = Utils.castView(view, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_access_time, "field 'txtAccessTime' and method 'onClick'");
    target.txtAccessTime = Utils.castView(view, R.id.txt_access_time, "field 'txtAccessTime'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editEmergencyContact, and the four views bound right after btnSubmit, are fields only. Their
    // clicks do not reach onClick.
    target.editEmergencyContact = Utils.findRequiredViewAsType(source, R.id.edit_emergency_contact, "field 'editEmergencyContact'", ClearEditText.class);
    // The submit button shares onClick with the selector text views. Its id is the only thing that
    // tells them apart in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lyEmergencyContact, imgMore and lySelectionInfo are plain containers and images that are
    // bound so the fragment can show, hide or change them.
    target.lyEmergencyContact = Utils.findRequiredViewAsType(source, R.id.ly_emergency_contact, "field 'lyEmergencyContact'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.editBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'editBankCard'", ClearEditText.class);
    target.lySelectionInfo = Utils.findRequiredViewAsType(source, R.id.ly_selection_info, "field 'lySelectionInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_guard_card, "field 'txtGuardCard' and method 'onClick'");
    target.txtGuardCard = Utils.castView(view, R.id.txt_guard_card, "field 'txtGuardCard'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field txtIssueTime is bound to the id txt_open_card, not to an id matching its own name.
    // Renaming either side means editing the id here as well as in the error text.
    view = Utils.findRequiredView(source, R.id.txt_open_card, "field 'txtIssueTime' and method 'onClick'");
    target.txtIssueTime = Utils.castView(view, R.id.txt_open_card, "field 'txtIssueTime'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtDestroyTime is bound to the id txt_destroy_card. The field and the id have different
    // names.
    view = Utils.findRequiredView(source, R.id.txt_destroy_card, "field 'txtDestroyTime' and method 'onClick'");
    target.txtDestroyTime = Utils.castView(view, R.id.txt_destroy_card, "field 'txtDestroyTime'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtJoinUnion is bound to the id txt_join_time. The field and the id have different names.
    view = Utils.findRequiredView(source, R.id.txt_join_time, "field 'txtJoinUnion' and method 'onClick'");
    target.txtJoinUnion = Utils.castView(view, R.id.txt_join_time, "field 'txtJoinUnion'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_guard_type, "field 'txtGuardType' and method 'onClick'");
    target.txtGuardType = Utils.castView(view, R.id.txt_guard_type, "field 'txtGuardType'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_labour_union, "field 'txtLabourUnion' and method 'onClick'");
    target.txtLabourUnion = Utils.castView(view, R.id.txt_labour_union, "field 'txtLabourUnion'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_political, "field 'txtPolitical' and method 'onClick'");
    target.txtPolitical = Utils.castView(view, R.id.txt_political, "field 'txtPolitical'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_education, "field 'txtEducation' and method 'onClick'");
    target.txtEducation = Utils.castView(view, R.id.txt_education, "field 'txtEducation'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_accommodation, "field 'txtAccommodation' and method 'onClick'");
    target.txtAccommodation = Utils.castView(view, R.id.txt_accommodation, "field 'txtAccommodation'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_role, "field 'txtRole' and method 'onClick'");
    target.txtRole = Utils.castView(view, R.id.txt_role, "field 'txtRole'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every view above, txtJobStatus is assigned to the fragment before its listener is
    // attached. The listener only ever sees a fragment whose field is already set.
    view = Utils.findRequiredView(source, R.id.txt_job_status, "field 'txtJobStatus' and method 'onClick'");
    target.txtJobStatus = Utils.castView(view, R.id.txt_job_status, "field 'txtJobStatus'", TextView.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_medical_history, "field 'txtMedicalHistory' and method 'onClick'");
    target.txtMedicalHistory = Utils.castView(view, R.id.txt_medical_history, "field 'txtMedicalHistory'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_insurance, "field 'txtInsurance' and method 'onClick'");
    target.txtInsurance = Utils.castView(view, R.id.txt_insurance, "field 'txtInsurance'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtAutoOut is the last view that is both a field and a click target. All 19 listeners
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.txt_auto_out, "field 'txtAutoOut' and method 'onClick'");
    target.txtAutoOut = Utils.castView(view, R.id.txt_auto_out, "field 'txtAutoOut'", TextView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_more_info is bound for its click only. There is no fragment field for it, so unbind()
    // only detaches its listener.
    view = Utils.findRequiredView(source, R.id.ly_more_info, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws, because target is already
   * null.
   */
  @Override
  public void unbind() {
    // A local copy lets the fields be cleared through target after this.target is set to null.
    AutoBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used up, even if a later step here throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down. The fragment must not touch these fields after unbind().
    target.editPhone = null;
    target.txtProjectJob = null;
    target.txtGroup = null;
    target.txtWorkType = null;
    target.txtAccessTime = null;
    target.editEmergencyContact = null;
    target.btnSubmit = null;
    target.lyEmergencyContact = null;
    target.imgMore = null;
    target.editBankCard = null;
    target.lySelectionInfo = null;
    target.txtGuardCard = null;
    target.txtIssueTime = null;
    target.txtDestroyTime = null;
    target.txtJoinUnion = null;
    target.txtGuardType = null;
    target.txtLabourUnion = null;
    target.txtPolitical = null;
    target.txtEducation = null;
    target.txtAccommodation = null;
    target.txtRole = null;
    target.txtJobStatus = null;
    target.txtMedicalHistory = null;
    target.txtInsurance = null;
    target.txtAutoOut = null;

    // Each listener is an anonymous class that holds the fragment. Removing it keeps a view that
    // is still referenced elsewhere from keeping the fragment alive and calling onClick on it.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    // ly_more_info had no fragment field, so detaching its listener and dropping the kept view is
    // all that is needed for it.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
