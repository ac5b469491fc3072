package com.zennebex.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.comm.PickerAdapter;

import java.util.List;

/**
 * 班组选择弹窗: a titled list of groups at the bottom of the screen. A tap checks that group alone,
 * closes the dialog and hands the group to the listener. Call init() before the other methods.
 */
public class GroupPickerDialog {

    public interface OnGroupSelectListener {
        void onGroupSelected(AttGroupItem item);
    }

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private PickerAdapter adapter;
    private OnGroupSelectListener listener;

    public GroupPickerDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog and its list.
     */
    public GroupPickerDialog init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_group_picker, null);
        txtTitle = view.findViewById(R.id.txt_title);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PickerAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> onItemClick(position));
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public GroupPickerDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public GroupPickerDialog setOnGroupSelectListener(OnGroupSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The items are shown in the given order, each with its own checked state.
     */
    public void setData(List<AttGroupItem> items) {
        adapter.setNewData(items);
    }

    public void show() {
        dialog.show();
    }

    private void onItemClick(int position) {
        AttGroupItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the tapped group stays checked, so a reopened dialog shows the current choice.
        for (AttGroupItem group : adapter.getData()) {
            group.setCheck(group == item);
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        if (listener != null) {
            listener.onGroupSelected(item);
        }
    }
}
