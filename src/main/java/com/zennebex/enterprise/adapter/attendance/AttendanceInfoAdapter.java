/*
 * Lists clock records grouped by date. Header rows show the day and month of a group, and content
 * rows show a project with its entry and exit times and places. Each AttendWorkGroupEntity is
 * either a header or wraps an AttMobInfoEntity in its t field, and the base section adapter calls
 * convertHead or convert accordingly.
 */
package com.zennebex.enterprise.adapter.attendance;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.AttMobInfoEntity;
import com.zennebex.enterprise.data.entity.AttendWorkGroupEntity;

import java.util.List;

/**
 * 描述：考勤列表
 */

public class AttendanceInfoAdapter extends BaseSectionQuickAdapter<AttendWorkGroupEntity, BaseViewHolder> {

    public AttendanceInfoAdapter(List<AttendWorkGroupEntity> data) {
        super(2131493025, 2131493024, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AttendWorkGroupEntity item) {
        if (item == null) {
            return;
        }
        //日期
        helper.setText(2131297109, item.getDay());
        //月份
        helper.setText(2131297145, item.getMonth());
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendWorkGroupEntity item) {
        if (item == null) {
            return;
        }
        // Content rows with no wrapped record are skipped without touching their views.
        AttMobInfoEntity infoEntity = item.t;
        if (infoEntity == null) {
            return;
        }
        //设置签到界面
        helper.setText(2131297166, StringUtils.nullToEmpty(infoEntity.getProjectName()));//项目名
        helper.setText(2131297167, infoEntity.getProjectName());
        //进场时间
        String clockInTime = StringUtils.nullToEmpty(infoEntity.getClockInTimeStr());
        helper.setText(2131297131, clockInTime);
        //签到位置
        String clockInTimeLocate = StringUtils.nullToEmpty(infoEntity.getClockInTimeLocate());
        // With no place recorded, the line shows only the entry prefix and its comma.
        helper.setText(2131297129, "进场，" + clockInTimeLocate);
        //离场时间
        String clockOutTime = StringUtils.nullToEmpty(infoEntity.getClockOutTimeStr());
        helper.setText(2131297158, clockOutTime);
        //签退位置
        String clockOutTimeLocate = StringUtils.nullToEmpty(infoEntity.getClockOutTimeLocate());
        // Same as the entry line: an empty place leaves only the exit prefix and comma.
        helper.setText(2131297156, "出场，" + clockOutTimeLocate);
    }
}
