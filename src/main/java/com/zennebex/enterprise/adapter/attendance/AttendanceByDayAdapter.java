/*
 * Shows daily attendance as expandable groups. Type 0 rows are attendance categories with a
 * colour, a head count and an arrow, and type 1 rows are the workers under them with photo, name
 * and status text. Tapping a category row toggles it through the base adapter's expand and
 * collapse, which show or hide its child rows, and the arrow image follows the entity's expanded
 * flag on the next bind.
 */
package com.zennebex.enterprise.adapter.attendance;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennebex.enterprise.data.entity.AttendanceItemEntity;
import com.zennebex.enterprise.data.entity.AttendanceTypeEntity;
import com.zennebex.commlibrary.image.ImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 描述：按天统计adapter
 */

public class AttendanceByDayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AttendanceByDayAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 items must be AttendanceTypeEntity and type 1 items AttendanceItemEntity, because
        // convert casts each item by the holder's view type.
        addItemType(0, 2131493022);
        addItemType(1, 2131493023);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case 0:
                final AttendanceTypeEntity typeEntity = (AttendanceTypeEntity) multiItemEntity;
                //背景颜色
                holder.setBackgroundColor(2131296649, typeEntity.getColor());
                holder.setText(2131297108, typeEntity.getNumber() + " 人");//人数
                holder.setText(2131297123, typeEntity.getTitle());
                holder.setImageResource(2131296614, typeEntity.isExpanded() ? 2131230845 : 2131230848);//展开箭头
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row is bound,
                        // because expanding or collapsing other groups shifts rows after the
                        // listener is set.
                        int pos = holder.getAdapterPosition();
                        if (typeEntity.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                AttendanceItemEntity itemEntity = (AttendanceItemEntity) multiItemEntity;
                QMUIRadiusImageView photoView = holder.getView(2131296623);
                ImageLoader.load(mContext, itemEntity.getFaceImg(), photoView);
                holder.setText(2131297147, itemEntity.getWorkerName());//员工名称
                holder.setText(2131297146, itemEntity.getStrShow());
                break;
        }
    }

}
