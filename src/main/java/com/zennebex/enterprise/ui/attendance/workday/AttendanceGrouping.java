/*
 * Turns a flat list of attendance records into a sectioned list. Each distinct date becomes a
 * header carrying its month and day, followed by the records for that date. Dates come out in the
 * TreeSet's ascending string order, which for yyyy-MM-dd strings is also chronological order.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.enterprise.data.entity.AttMobInfoEntity;
import com.zennebex.enterprise.data.entity.AttendWorkGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AttendanceGrouping {

    public static List<AttendWorkGroupEntity> groupByDate(List<AttMobInfoEntity> date) {

        // The TreeSet removes duplicate dates and sorts them. For example, three records on two
        // dates give two headers, each followed by its records: five entries in all.
        Set<String> groups = new TreeSet<>();
        for (AttMobInfoEntity info : date) {
            String attDate = info.getAttDate();
            if (!groups.contains(attDate)) {
                groups.add(attDate);
            }
        }

        List<AttendWorkGroupEntity> result = new ArrayList<>();
        for (String group : groups) {
            // The date string is parsed once so that its two-digit month and day can be stored on
            // the header.
            long time = DateUtils.parseToMillisSafe(group, "yyyy-MM-dd");
            String month = DateUtils.formatMillis(time, "MM");
            String day = DateUtils.formatMillis(time, "dd");
            AttendWorkGroupEntity header = new AttendWorkGroupEntity(true, group, month, day);

            result.add(header);

            for (AttMobInfoEntity item : date) {
                // Rescans the whole input for each date, so the cost grows with dates times
                // records; null items are skipped, and dates match regardless of case.
                if (item == null || !item.getAttDate().equalsIgnoreCase(group)) continue;
                AttendWorkGroupEntity attendWorkGroupEntity = new AttendWorkGroupEntity(item);
                result.add(attendWorkGroupEntity);
            }
        }

        return result;
    }
}
