/*
 * Binds FaceSignInActivity's annotated fields to views in the layout and routes clicks on three
 * views to onViewClicked, as ButterKnife's binding class. The constructor looks up each required
 * view, so a missing or wrong-typed id fails at bind time. unbind clears every field and every
 * listener it set.
 */
package com.zennebex.enterprise.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class FaceSignInActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind uses this to detect the repeat.
     */
    private FaceSignInActivity target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View switchView;
    private View recordSignInView;
    private View recordSignOutView;

    public FaceSignInActivity_ViewBinding(final FaceSignInActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        target.lyLocationErr = Utils.findRequiredViewAsType(source, R.id.ly_location_err, "field 'lyLocationErr'", LinearLayout.class);
        target.imgLocationMap = Utils.findRequiredViewAsType(source, R.id.img_location_map, "field 'imgLocationMap'", ImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
        target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.txtSignInNumber = Utils.findRequiredViewAsType(source, R.id.txt_sign_in_number, "field 'txtSignInNumber'", TextView.class);
        target.txtSignOutNumber = Utils.findRequiredViewAsType(source, R.id.txt_sign_out_number, "field 'txtSignOutNumber'", TextView.class);
        // The description string is used in the error when the view is missing.
        view = Utils.findRequiredView(source, R.id.txt_switch, "method 'onViewClicked'");
        switchView = view;
        // DebouncingOnClickListener ignores a second click that comes before the first has been
        // handled, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_record_sign_in, "method 'onViewClicked'");
        recordSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_record_sign_out, "method 'onViewClicked'");
        recordSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FaceSignInActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, every bound field is null, so any later use of these views in the
        // activity throws NullPointerException.
        target.lyLocationErr = null;
        target.imgLocationMap = null;
        target.emptyView = null;
        target.txtTime = null;
        target.txtCompanyName = null;
        target.txtProjectName = null;
        target.txtAddress = null;
        target.mapView = null;
        target.txtSignInNumber = null;
        target.txtSignOutNumber = null;

        // Removing the listeners stops the views from holding the target through the anonymous
        // classes.
        switchView.setOnClickListener(null);
        switchView = null;
        recordSignInView.setOnClickListener(null);
        recordSignInView = null;
        recordSignOutView.setOnClickListener(null);
        recordSignOutView = null;
    }
}
