/*
 * Binds GuardCardActivity's editCard field to the ClearEditText found in the given view tree, and
 * clears it again on unbind. Each binding can be unbound only once, because unbind nulls the
 * stored target first and a second call then throws.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class GuardCardActivity_ViewBinding implements Unbinder {
    private GuardCardActivity target;

    public GuardCardActivity_ViewBinding(GuardCardActivity target, View source) {
        this.target = target;

        // Throws if the layout has no edit_card view or if that view is not a ClearEditText.
        target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        GuardCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing fields is what makes a repeated unbind fail fast
        // instead of silently running twice.
        this.target = null;

        target.editCard = null;
    }
}
