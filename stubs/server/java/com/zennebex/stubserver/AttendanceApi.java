// Attendance lists and statistics endpoints of the stand-in backend.
// Everything is computed from the punch records (table attDetails: one sign-in (inOut 0) or
// sign-out (inOut 1) per row, attTime "yyyy-MM-dd HH:mm:ss"); seed rows dated "today" get the
// stand-in's current date. A worker's day is normal with both a sign-in and a sign-out, else a
// missing punch; on site today = last punch of today is a sign-in, left = a sign-out.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zennebex.stubserver.StubServer.page;
import static com.zennebex.stubserver.StubServer.str;

final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-attendance.json");
        String today = LocalDate.now().toString();
        for (JsonElement e : s.table("attDetails")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("attTime", str(o, "attTime").replace("today", today));
        }

        s.route("report/countAttTmp", (ex, p) -> {
            s.requireAccount(ex);
            Map<String, List<JsonObject>> day = byWorker(punches(s, p.get("projectUuid"), p.get("groupUuid"), null, today));
            JsonObject r = new JsonObject();
            r.addProperty("entranceTotal", String.valueOf(day.values().stream().filter(l -> in(l) != null).count()));
            r.addProperty("presenceTotal", String.valueOf(onSite(day, true).size()));
            r.addProperty("leaveTotal", String.valueOf(onSite(day, false).size()));
            return StubServer.ok(r);
        });
        s.route("report/selectPresenceData", (ex, p) -> presence(s, ex, p, true, today));
        s.route("report/selectLeaveData", (ex, p) -> presence(s, ex, p, false, today));

        s.route("report/findDayAttNumApp", (ex, p) -> {
            s.requireAccount(ex);
            Map<String, List<JsonObject>> day = byWorker(punches(s, p.get("projectUuid"), p.get("groupUuid"), null, p.get("date")));
            Set<String> expected = new LinkedHashSet<>(day.keySet());
            for (JsonElement e : s.table("workers")) {
                JsonObject w = e.getAsJsonObject();
                if (str(w, "projectUuid").equals(p.get("projectUuid")) && inGroup(w, p.get("groupUuid"))
                        && w.get("status").getAsInt() == 1) {
                    expected.add(str(w, "workerUuid"));
                }
            }
            long normal = day.values().stream().filter(AttendanceApi::normal).count();
            JsonObject r = new JsonObject();
            r.addProperty("workerNum", expected.size());
            r.addProperty("realNum", day.size());
            r.addProperty("normalNum", normal);
            r.addProperty("absenceNum", day.size() - normal);
            return StubServer.ok(r);
        });

        s.route("report/findDayAttApp", (ex, p) -> {
            s.requireAccount(ex);
            boolean wantNormal = "0".equals(p.get("attStatus"));
            JsonArray list = new JsonArray();
            byWorker(punches(s, p.get("projectUuid"), p.get("groupUuid"), null, p.get("date"))).forEach((uuid, day) -> {
                if (normal(day) == wantNormal) {
                    list.add(row(s, uuid, "进场 " + hm(in(day)) + "  出场 " + hm(out(day))));
                }
            });
            return StubServer.ok(list);
        });

        s.route("report/findMonthAttApp", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray list = new JsonArray();
            byWorker(punches(s, p.get("projectUuid"), p.get("groupUuid"), null, p.get("month"))).forEach((uuid, month) -> {
                JsonObject m = monthMap(s, uuid, month);
                list.add(row(s, uuid, "出勤" + m.get("realDay").getAsInt() + "天  缺卡" + m.get("absenceDay").getAsInt()
                        + "天  工时" + m.get("workHours").getAsInt() + "小时"));
            });
            return StubServer.ok(list);
        });

        s.route("report/findMonthAttRecordingApp", (ex, p) -> {
            s.requireAccount(ex);
            List<JsonObject> month = punches(s, p.get("projectUuid"), null, p.get("workerUuid"), p.get("month"));
            JsonObject r = new JsonObject();
            r.add("attMobInfoDtos", dayRecords(s, month));
            r.add("workerMonthMap", monthMap(s, p.get("workerUuid"), month));
            return StubServer.ok(r);
        });

        s.route("report/findDayAttRecordingApp", (ex, p) -> {
            s.requireAccount(ex);
            String day = p.get("day");
            List<JsonObject> month = punches(s, p.get("projectUuid"), null, p.get("workerUuid"), day.substring(0, 7));
            JsonObject workerMap = monthMap(s, p.get("workerUuid"), month);
            for (String key : new String[]{"absenceDay", "normalDay", "realDay", "workHours"}) {
                workerMap.addProperty(key, workerMap.get(key).getAsString());
            }
            JsonObject r = new JsonObject();
            r.add("attMobInfoDtos", dayRecords(s, month.stream().filter(o -> str(o, "attTime").startsWith(day)).toList()));
            r.add("workerMap", workerMap);
            JsonArray days = new JsonArray();
            byDay(month).keySet().forEach(days::add);
            r.add("dayList", days);
            return StubServer.ok(r);
        });

        s.route("report/findDayAttInfoCount", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray items = new JsonArray();
            for (JsonObject o : punches(s, p.get("projectUuid"), null, p.get("workerUuid"), p.get("attDate"))) {
                JsonObject w = s.find("workers", "workerUuid", str(o, "workerUuid"));
                JsonObject item = new JsonObject();
                item.addProperty("attDetailUuid", str(o, "attDetailUuid"));
                item.addProperty("workerUuid", str(o, "workerUuid"));
                item.addProperty("workerName", str(w, "workerName"));
                item.addProperty("groupName", groupName(s, w));
                item.addProperty("projectName", projectName(s, str(o, "projectUuid")));
                item.addProperty("inOuts", o.get("inOut").getAsInt());
                item.addProperty("inOutStr", o.get("inOut").getAsInt() == 0 ? "进场" : "出场");
                item.addProperty("attTime", str(o, "attTime"));
                item.addProperty("address", str(o, "address"));
                items.add(item);
            }
            return StubServer.ok(page(items.asList(), p));
        });

        s.route("report/findAttDetailExt", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject o = s.find("attDetails", "attDetailUuid", p.get("attDetailUuid"));
            if (o == null) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "考勤记录不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("attDetailUuid", str(o, "attDetailUuid"));
            d.addProperty("workerName", str(s.find("workers", "workerUuid", str(o, "workerUuid")), "workerName"));
            d.addProperty("attTime", str(o, "attTime"));
            d.addProperty("inOut", o.get("inOut").getAsInt());
            d.addProperty("faceImageUrl", str(o, "faceImageUrl"));
            d.addProperty("attImageUrl", str(o, "attImageUrl"));
            d.addProperty("projectName", projectName(s, str(o, "projectUuid")));
            return StubServer.ok(d);
        });
    }

    /** Today's on-site (or left) workers of the project and group, one page. */
    private static JsonObject presence(StubServer s, com.sun.net.httpserver.HttpExchange ex, Map<String, String> p,
                                       boolean present, String today) {
        s.requireAccount(ex);
        Map<String, List<JsonObject>> day = byWorker(punches(s, p.get("projectUuid"), p.get("teamUuid"), null, today));
        JsonArray list = new JsonArray();
        for (String uuid : onSite(day, present)) {
            JsonObject w = s.find("workers", "workerUuid", uuid);
            JsonObject in = in(day.get(uuid)), out = out(day.get(uuid));
            JsonObject type = s.find("workTypes", "uuid", str(w, "workerTypeUuid"));
            JsonObject r = new JsonObject();
            r.addProperty("workerUuid", uuid);
            r.addProperty("workerName", str(w, "workerName"));
            r.addProperty("workMobile", str(w, "mobile"));
            r.addProperty("workIdcard", str(w, "idCard"));
            r.addProperty("sex", str(w, "sex"));
            r.addProperty("positionUuid", str(w, "positionUuid"));
            r.addProperty("positionName", str(w, "positionName"));
            r.addProperty("workTypeUuid", str(w, "workerTypeUuid"));
            r.addProperty("workTypeName", str(type, "name"));
            r.addProperty("groupUuid", str(w, "groupUuid"));
            r.addProperty("groupName", groupName(s, w));
            r.addProperty("projectUuid", str(w, "projectUuid"));
            r.addProperty("projectName", projectName(s, str(w, "projectUuid")));
            r.addProperty("attDate", today);
            r.addProperty("clockInTime", in == null ? "" : str(in, "attTime"));
            r.addProperty("clockOutTime", out == null ? "" : str(out, "attTime"));
            r.addProperty("inOutStatus", present ? "1" : "2");
            r.addProperty("locate", str(present ? in : out, "address"));
            list.add(r);
        }
        return StubServer.ok(page(list.asList(), p));
    }

    /** Punches of the project (and group or worker, when given) whose attTime starts with prefix, oldest first. */
    private static List<JsonObject> punches(StubServer s, String project, String group, String worker, String prefix) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : s.table("attDetails")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject w = s.find("workers", "workerUuid", str(o, "workerUuid"));
            if (str(o, "projectUuid").equals(project) && prefix != null && !prefix.isEmpty()
                    && str(o, "attTime").startsWith(prefix) && w != null && inGroup(w, group)
                    && (worker == null || worker.equals(str(o, "workerUuid")))) {
                result.add(o);
            }
        }
        result.sort(Comparator.comparing(o -> str(o, "attTime")));
        return result;
    }

    private static boolean inGroup(JsonObject worker, String group) {
        return group == null || group.isEmpty() || group.equals(str(worker, "groupUuid"));
    }

    private static Map<String, List<JsonObject>> byWorker(List<JsonObject> punches) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        punches.forEach(o -> map.computeIfAbsent(str(o, "workerUuid"), k -> new ArrayList<>()).add(o));
        return map;
    }

    private static Map<String, List<JsonObject>> byDay(List<JsonObject> punches) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        punches.forEach(o -> map.computeIfAbsent(str(o, "attTime").substring(0, 10), k -> new ArrayList<>()).add(o));
        return map;
    }

    /** Workers whose last punch of the day is a sign-in (present) or a sign-out (not present). */
    private static List<String> onSite(Map<String, List<JsonObject>> day, boolean present) {
        List<String> result = new ArrayList<>();
        day.forEach((uuid, l) -> {
            if ((l.get(l.size() - 1).get("inOut").getAsInt() == 0) == present) result.add(uuid);
        });
        return result;
    }

    /** First sign-in of a day's punches, or null. */
    private static JsonObject in(List<JsonObject> day) {
        return day.stream().filter(o -> o.get("inOut").getAsInt() == 0).findFirst().orElse(null);
    }

    /** Last sign-out of a day's punches, or null. */
    private static JsonObject out(List<JsonObject> day) {
        JsonObject last = null;
        for (JsonObject o : day) if (o.get("inOut").getAsInt() == 1) last = o;
        return last;
    }

    private static boolean normal(List<JsonObject> day) {
        return in(day) != null && out(day) != null;
    }

    private static long minutes(List<JsonObject> day) {
        return normal(day) ? Duration.between(time(in(day)), time(out(day))).toMinutes() : 0;
    }

    private static LocalDateTime time(JsonObject punch) {
        return LocalDateTime.parse(str(punch, "attTime").replace(' ', 'T'));
    }

    /** "HH:mm" of a punch, "--" without one. */
    private static String hm(JsonObject punch) {
        return punch == null ? "--" : str(punch, "attTime").substring(11, 16);
    }

    /** One day record per date: first sign-in and last sign-out with their places. */
    private static JsonArray dayRecords(StubServer s, List<JsonObject> punches) {
        JsonArray records = new JsonArray();
        byDay(punches).forEach((date, day) -> {
            JsonObject in = in(day), out = out(day);
            JsonObject r = new JsonObject();
            r.addProperty("attDate", date);
            r.addProperty("projectName", projectName(s, str(day.get(0), "projectUuid")));
            r.addProperty("clockInTime", in == null ? "" : str(in, "attTime"));
            r.addProperty("clockOutTime", out == null ? "" : str(out, "attTime"));
            r.addProperty("clockInTimeStr", in == null ? "未打卡" : hm(in));
            r.addProperty("clockOutTimeStr", out == null ? "未打卡" : hm(out));
            r.addProperty("clockInTimeLocate", in == null ? "" : str(in, "address"));
            r.addProperty("clockOutTimeLocate", out == null ? "" : str(out, "address"));
            records.add(r);
        });
        return records;
    }

    /** A worker's summary over the given punches: days worked, normal and missing-punch days, hours. */
    private static JsonObject monthMap(StubServer s, String workerUuid, List<JsonObject> punches) {
        JsonObject w = s.find("workers", "workerUuid", workerUuid);
        Map<String, List<JsonObject>> days = byDay(punches);
        long normal = days.values().stream().filter(AttendanceApi::normal).count();
        JsonObject m = new JsonObject();
        m.addProperty("workerName", str(w, "workerName"));
        m.addProperty("faceImg", str(w, "faceImgUrl"));
        m.addProperty("groupName", groupName(s, w));
        m.addProperty("inOutUuid", str(w, "inOutUuid"));
        m.addProperty("status", w == null ? 0 : w.get("status").getAsInt());
        m.addProperty("realDay", days.size());
        m.addProperty("normalDay", normal);
        m.addProperty("absenceDay", days.size() - normal);
        m.addProperty("workHours", days.values().stream().mapToLong(AttendanceApi::minutes).sum() / 60);
        return m;
    }

    private static JsonObject row(StubServer s, String workerUuid, String strShow) {
        JsonObject w = s.find("workers", "workerUuid", workerUuid);
        JsonObject r = new JsonObject();
        r.addProperty("workerUuid", workerUuid);
        r.addProperty("workerName", str(w, "workerName"));
        r.addProperty("faceImg", str(w, "faceImgUrl"));
        r.addProperty("strShow", strShow);
        return r;
    }

    private static String groupName(StubServer s, JsonObject worker) {
        return str(s.find("groups", "uuid", str(worker, "groupUuid")), "name");
    }

    private static String projectName(StubServer s, String projectUuid) {
        return str(s.find("projects", "uuid", projectUuid), "name");
    }
}
