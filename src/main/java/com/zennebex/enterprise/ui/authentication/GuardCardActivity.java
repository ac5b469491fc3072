/*
 * Edits an access card number passed in as an extra. When the user confirms a different, non-empty
 * value it posts UpdateGuardCardEvent on EventBus. initData fills the field, initView adds a done
 * button that runs saveCard, and saveCard always closes the screen.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.event.UpdateGuardCardEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.widgetlibrary.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class GuardCardActivity extends BaseToolbarActivity {

    @BindView(R.id.edit_card)
    ClearEditText editCard;

    /**
     * Null when no card number was passed in.
     */
    private String originalCard;

    private void saveCard(View view) {
        String newCard = this.editCard.getText().toString();
        // Unlike the name editor, no original value is required: with none, any non-empty entry is
        // posted. An empty entry closes without posting, so it cannot clear the card.
        if (!StringUtils.isEmpty(newCard) && !newCard.equals(originalCard)) {
            EventBus.getDefault().post(new UpdateGuardCardEvent(newCard));
        }
        this.finish();
    }

    public static void start(Context context, String card) {
        Intent intent = new Intent(context, GuardCardActivity.class);
        intent.putExtra("param_card", card);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guard_card;
    }

    @Override
    protected String getTitleText() {
        return "门禁卡号";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        this.originalCard = intent.getStringExtra("param_card");
        // A blank number is not shown but stays the comparison value, so any non-empty entry then
        // differs.
        if (!StringUtils.isBlank(this.originalCard)) {
            this.editCard.setText(this.originalCard);
            // Places the cursor after the last digit of the restored number.
            editCard.setSelection(this.originalCard.length());
        }

    }

    @Override
    protected void initView() {
        super.initView();
        this.addTextButton("完成", this::saveCard);
    }
}
