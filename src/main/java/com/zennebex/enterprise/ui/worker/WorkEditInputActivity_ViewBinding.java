/*
 * Binds the single text box of WorkEditInputActivity when created, and clears it on unbind(); it
 * adds no listeners, so unbind() only nulls the field.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class WorkEditInputActivity_ViewBinding implements Unbinder {
    private WorkEditInputActivity target;

    public WorkEditInputActivity_ViewBinding(WorkEditInputActivity target, View source) {
        super();

        this.target = target;

        // Throws if edit_input is missing under source or is not a ClearEditText.
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        WorkEditInputActivity target = this.target;
        // A second unbind() call fails here, because this.target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editInput = null;
    }
}
