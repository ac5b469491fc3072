/*
 * Edits a name passed in as an extra and reports a changed name through UpdateIdCardNameEvent on
 * EventBus. initData fills the field from the extra, and initView adds a done button that runs
 * saveName. saveName posts only a real change, then always closes.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.event.UpdateIdCardNameEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.widgetlibrary.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class AutoUpdateNameActivity extends BaseToolbarActivity {

    @BindView(R.id.edit_name)
    ClearEditText editName;

    /**
     * Null when the extra is missing, in which case saveName never posts.
     */
    private String originalName;

    private void saveName(View view) {
        String newName = this.editName.getText().toString();
        // Posts only when a name came in, the new one is not empty, and it differs,
        // so "li" to "Li" is posted.
        if (originalName != null && !StringUtils.isEmpty(newName) && !newName.equals(originalName)) {
            EventBus.getDefault().post(new UpdateIdCardNameEvent(newName));
        }
        this.finish();
    }

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, AutoUpdateNameActivity.class);
        intent.putExtra("paramName", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_update_name;
    }

    @Override
    protected String getTitleText() {
        return "修改姓名";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        this.originalName = intent.getStringExtra("paramName");
        // A blank name such as "  " is kept as originalName but not shown, so any non-empty entry
        // then counts as a change.
        if (!StringUtils.isBlank(this.originalName)) {
            this.editName.setText(this.originalName);
            // Puts the cursor at the end, after the fourth character for "Wang".
            editName.setSelection(this.originalName.length());
        }

    }

    @Override
    protected void initView() {
        super.initView();
        this.addTextButton("完成", this::saveName);
    }
}
