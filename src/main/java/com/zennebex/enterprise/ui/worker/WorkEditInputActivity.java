/*
 * Edits a single worker attribute as free text and returns it to the caller. start() opens the
 * screen for a result with request code 100 and passes the current value and a numeric input type.
 * initExtras reads both, initView fills in the text and tunes the hint, length cap and accepted
 * characters for that type, and the save button's onClick checks the input and ends the activity.
 * When the input passes, setResult uses the input type as the result code and puts the new text in
 * PARAM_INPUT_STR.
 */
package com.zennebex.enterprise.ui.worker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;

import butterknife.BindView;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.widgetlibrary.ClearEditText;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class WorkEditInputActivity extends BaseToolbarActivity implements View.OnClickListener {

    @BindView(R.id.edit_input)
    ClearEditText editInput;

    /**
     * Used both to prefill the box and, in onClick, to detect an unchanged value that needs no
     * result.
     */
    private String initialValue = "";

    /**
     * -1 means no type was supplied. In that case initView applies no field-specific rules and
     * adds no save button, so nothing can be returned.
     */
    private int inputType = -1;

    /**
     * The same input type comes back as the result code, so one onActivityResult can tell which
     * field was edited.
     */
    public static void start(Activity activity, String inputStr, int inputType) {
        Intent intent = new Intent(activity, WorkEditInputActivity.class);
        intent.putExtra("PARAM_INPUT_STR", inputStr);
        intent.putExtra("PARAM_INPUT_TYPE", inputType);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected String getTitleText() {
        return "修改资料";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_edit_input;
    }

    @Override
    protected void initExtras(Bundle extra) {
        super.initExtras(extra);

        // Returns before reading extras, leaving the defaults: an empty initial value and type -1.
        if (getIntent() == null) return;

        initialValue = getIntent().getStringExtra("PARAM_INPUT_STR");
        inputType = getIntent().getIntExtra("PARAM_INPUT_TYPE", -1);
    }

    @Override
    protected void initView() {
        super.initView();

        // Moves the cursor to the end of the prefilled text, so typing appends instead of
        // inserting at the start.
        if (!StringUtils.isEmpty(initialValue)) {
            editInput.setText(initialValue);
            editInput.setSelection(initialValue.length());
            editInput.findFocus();
        }

        // 0: name, 2: ID card, 3: phone, 4: emergency contact phone, 5: bank card
        switch (inputType) {
            case 0: {
                setTopBarTitle("修改姓名");
                editInput.setHint("请输入姓名");
                // setFilters replaces any filters already on the view, so the 12-character cap is
                // the only filter active for names.
                InputFilter[] filters = {new InputFilter.LengthFilter(12)};
                editInput.setFilters(filters);
                editInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            break;
            case 2: {
                setTopBarTitle("修改身份证号");
                editInput.setHint("请输入身份证号");
                InputFilter[] filters = {new InputFilter.LengthFilter(18)};
                editInput.setFilters(filters);
                // The phone keyboard is requested first; the key listener set next then limits
                // input to digits and X/x. It comes after setInputType, which installs its own key
                // listener.
                editInput.setInputType(InputType.TYPE_CLASS_PHONE);
                editInput.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
            }
            break;
            case 4: {
                setTopBarTitle("修改紧急联系人电话");
                editInput.setHint("请输入紧急联系人电话");
                editInput.setInputType(InputType.TYPE_CLASS_PHONE);
                editInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            break;
            case 5: {
                setTopBarTitle("修改银行卡号");
                editInput.setHint("请输入银行卡号");
                // Caps bank card input at 19 characters; the emergency phone and phone cases set
                // no length filter.
                InputFilter[] filters = {new InputFilter.LengthFilter(19)};
                editInput.setFilters(filters);
                editInput.setInputType(InputType.TYPE_CLASS_PHONE);
                editInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            break;
            case 3: {
                setTopBarTitle("修改手机号");
                editInput.setHint("请输入手机号");
                editInput.setInputType(InputType.TYPE_CLASS_PHONE);
                editInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            break;
            default:
                break;
        }
        // The activity itself is the button's listener, so onClick runs only for this save button.
        if (inputType != -1) {
            getTopBar()
                    .addRightImageButton(R.mipmap.icon_save, QMUIViewHelper.generateViewId())
                    .setOnClickListener(this);
        }
    }

    /**
     * Checks the input in order: empty input shows a toast and keeps the screen open. A value
     * equal to the initial one, ignoring case, closes the screen without setting a result; for
     * example, an ID card ending in x becomes unchanged when retyped ending in X. Otherwise the
     * type-specific format check runs.
     */
    @Override
    public void onClick(View v) {
        String inputStr = editInput.getText().toString();
        if (StringUtils.isEmpty(inputStr)) {
            ToastUtils.show(this, "请输入");
            return;
        } else if (!StringUtils.isEmpty(initialValue)
                && inputStr.equalsIgnoreCase(initialValue)) {
            finish();
            return;
        }

        // Only ID card, phone and emergency phone get a format check here. Name and bank card
        // entries pass with any non-empty text that the filters above allowed.
        switch (inputType) {
            case 2: {
                if (!StringUtils.isIdCard(inputStr)) {
                    ToastUtils.show(this, "身份证号码格式错误");
                    return;
                }
            }
            break;
            case 3:
            case 4: {
                if (!StringUtils.isPhoneNumber(inputStr)) {
                    ToastUtils.show(this, "手机号码格式错误");
                    return;
                }
            }
            break;
            default:
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("PARAM_INPUT_STR", inputStr);
        // The result code is the input type, not RESULT_OK, so the caller must compare against the
        // type it started with.
        setResult(inputType, intent);
        finish();
    }
}
