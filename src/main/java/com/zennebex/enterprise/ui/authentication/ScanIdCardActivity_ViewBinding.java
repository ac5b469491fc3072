/*
 * Connects ScanIdCardActivity to its layout. The constructor looks up eleven display views by id
 * and type and stores them in the activity's fields. It also attaches debouncing click listeners
 * to the Front, Back and Manual buttons, all routed to the activity's single onClick. unbind
 * clears those fields, detaches the listeners and drops the stored target, so it can run only
 * once.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class ScanIdCardActivity_ViewBinding implements Unbinder {
    private ScanIdCardActivity target;

    /**
     * The activity has no fields for the buttons, so the binding keeps them here in order to
     * detach their listeners in unbind.
     */
    private View btnFront;
    private View btnBack;
    private View btnManual;

    public ScanIdCardActivity_ViewBinding(final ScanIdCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so a layout
        // change that drops one of these views fails at bind time.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'txtSex'", TextView.class);
        target.txtNation = Utils.findRequiredViewAsType(source, R.id.txtNation, "field 'txtNation'", TextView.class);
        target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", TextView.class);
        target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
        target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.txtIdacard = Utils.findRequiredViewAsType(source, R.id.txtIdacard, "field 'txtIdacard'", TextView.class);
        target.txtBranch = Utils.findRequiredViewAsType(source, R.id.txtBranch, "field 'txtBranch'", TextView.class);
        target.tvInData = Utils.findRequiredViewAsType(source, R.id.tvInData, "field 'tvInData'", TextView.class);

        // All three buttons call the same onClick, which switches on the clicked view's id to tell
        // them apart.
        btnFront = Utils.findRequiredView(source, R.id.btnFront, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap from
        // starting two scans.
        btnFront.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        btnBack = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        btnManual = Utils.findRequiredView(source, R.id.btnManual, "method 'onClick'");
        btnManual.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ScanIdCardActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtSex = null;
        target.txtNation = null;
        target.txtYear = null;
        target.txtMonth = null;
        target.txtDay = null;
        target.txtAddress = null;
        target.imgHead = null;
        target.txtIdacard = null;
        target.txtBranch = null;
        target.tvInData = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // the button views.
        btnFront.setOnClickListener(null);
        btnFront = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
        btnManual.setOnClickListener(null);
        btnManual = null;
    }
}
