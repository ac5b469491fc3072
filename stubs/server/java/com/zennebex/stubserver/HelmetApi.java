// Smart helmets: positions, alarms, voice endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zennebex.stubserver.StubServer.page;
import static com.zennebex.stubserver.StubServer.str;

/**
 * A worker wears the helmet whose imei is the worker's helmetCode ("helmets": helmetStatus 0 not
 * controlled, 1 online, 2 low battery). Helmets report positions ("helmetPositions", Baidu
 * coordinates) and raise alarms ("alarms": status "1" pending, "0" handled; alarmType one of
 * "alarmTypes"); voice messages sent to helmets ("voiceRecords") are a template ("voiceTypes") or an
 * uploaded clip ("files"). Projects have fences, a map position ("projectLocations") and buildings
 * with floors where workers are located ("indoorPersons").
 */
final class HelmetApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HelmetApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-helmet.json");

        s.route("fence/selectFenceListByProjectUuid", (ex, p) -> {
            String project = project(s, ex, p.get("projectUuid"));
            return StubServer.ok(rows(s, "fences", o -> str(o, "projectUuid").equals(project)));
        });

        s.route("location/helmet/getOnlineAndOfflinePersonNumByProjectUuid", (ex, p) -> {
            List<JsonObject> workers = helmetWorkers(s, project(s, ex, p.get("projectUuid")));
            long online = workers.stream().filter(w -> online(s, w)).count();
            JsonObject result = new JsonObject();
            result.addProperty("onlinePersonNum", String.valueOf(online));
            result.addProperty("offlinePersonNum", String.valueOf(workers.size() - online));
            return StubServer.ok(result);
        });

        // Workers whose helmet reported on the date, each at its last position of that day.
        s.route("location/helmet/getHelmetWorkerHasLocationByDate", (ex, p) -> {
            String date = p.getOrDefault("date", "");
            JsonArray list = new JsonArray();
            for (JsonObject w : helmetWorkers(s, project(s, ex, p.get("projectUuid")))) {
                if (!positions(s, str(w, "helmetCode"), date).isEmpty()) list.add(located(s, w, date));
            }
            return StubServer.ok(list);
        });

        s.route("location/helmet/getAppHelmetWorker", (ex, p) -> {
            String name = p.getOrDefault("name", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : helmetWorkers(s, project(s, ex, p.get("projectUuid")))) {
                if (str(w, "workerName").contains(name)) list.add(located(s, w, ""));
            }
            return StubServer.ok(page(list, p));
        });

        // One worker's route on a day, in time order.
        s.route("location/person/getOneWorkerLocation", (ex, p) -> {
            String project = project(s, ex, p.get("projectUuid"));
            JsonObject w = s.find("workers", "workerUuid", p.getOrDefault("workerUuid", ""));
            JsonArray list = new JsonArray();
            if (w != null && str(w, "projectUuid").equals(project)) {
                for (JsonObject pos : positions(s, str(w, "helmetCode"), p.getOrDefault("startDate", ""))) {
                    list.add(route(s, w, pos));
                }
            }
            return StubServer.ok(list);
        });

        // The days of the month (yyyy-MM, or a date in it) on which the project's helmets, or the
        // given worker's, reported.
        s.route("location/person/getEveryDayLocationRecordMonth", (ex, p) -> {
            String month = p.getOrDefault("yearMonth", "");
            month = month.length() > 7 ? month.substring(0, 7) : month;
            String worker = p.getOrDefault("workerUuid", "");
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject w : helmetWorkers(s, project(s, ex, p.get("projectUuid")))) {
                if (!worker.isEmpty() && !worker.equals(str(w, "workerUuid"))) continue;
                for (JsonObject pos : positions(s, str(w, "helmetCode"), month)) days.add(str(pos, "ctime").substring(0, 10));
            }
            JsonArray list = new JsonArray();
            days.forEach(list::add);
            return StubServer.ok(list);
        });

        // The worker's latest position; an empty entity when the helmet never reported.
        s.route("location/person/getNewestLocationInOneDay", (ex, p) -> {
            JsonObject w = worker(s, ex, "inOutUuid", p.get("inOutUuid"));
            List<JsonObject> all = positions(s, str(w, "helmetCode"), "");
            return StubServer.ok(all.isEmpty() ? new JsonObject() : route(s, w, all.get(all.size() - 1)));
        });

        // The worker's pending alarms, newest first; -1 when the helmet is not controlled, 0 when all is well.
        s.route("location/alarm/getOneWorkerAlarmType", (ex, p) -> {
            JsonObject w = worker(s, ex, "inOutUuid", p.get("inOutUuid"));
            JsonArray list = new JsonArray();
            if (helmetStatus(s, w) == 0) {
                list.add(hatState(-1, "不受控"));
                return StubServer.ok(list);
            }
            for (JsonObject a : alarms(s, ex, o -> str(o, "imei").equals(str(w, "helmetCode")) && "1".equals(str(o, "status")))) {
                list.add(hatState(a.get("alarmType").getAsInt(), typeName(s, "alarmTypes", str(a, "alarmType"))));
            }
            if (list.isEmpty()) list.add(hatState(0, "正常"));
            return StubServer.ok(list);
        });

        s.route("location/helmet/getMapHelmetProject", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("projectLocations")) {
                JsonObject at = e.getAsJsonObject();
                JsonObject project = s.find("projects", "uuid", str(at, "projectUuid"));
                if (project == null || !project.get("companyUuid").equals(account.get("companyUuid"))) continue;
                List<JsonObject> workers = helmetWorkers(s, str(at, "projectUuid"));
                long online = workers.stream().filter(w -> online(s, w)).count();
                JsonObject o = at.deepCopy();
                o.add("projectName", project.get("name"));
                o.addProperty("onlinePersonNum", online);
                o.addProperty("offlinePersonNum", workers.size() - online);
                list.add(o);
            }
            return StubServer.ok(list);
        });

        s.route("indoor/building/getMapIndoorBuildingListWithFloorAmount", (ex, p) -> {
            String project = project(s, ex, p.get("projectUuid"));
            JsonArray list = rows(s, "buildings", o -> str(o, "projectUuid").equals(project));
            for (JsonElement e : list) {
                String building = str(e.getAsJsonObject(), "uuid");
                long people = s.table("indoorPersons").asList().stream().filter(i -> building.equals(
                        str(s.find("floors", "uuid", str(i.getAsJsonObject(), "floorUuid")), "indoorBuildingUuid"))).count();
                e.getAsJsonObject().addProperty("realTimePeopleAmount", String.valueOf(people));
            }
            return StubServer.ok(list);
        });

        // A building's floors, each with the workers located on it; number counts their pending alarms.
        s.route("indoor/building/getIndoorFloorAndPersonList", (ex, p) -> {
            s.requireAccount(ex);
            String building = p.getOrDefault("indoorBuildingUuid", "");
            JsonArray list = rows(s, "floors", o -> str(o, "indoorBuildingUuid").equals(building));
            for (JsonElement e : list) {
                JsonObject floor = e.getAsJsonObject();
                JsonArray persons = new JsonArray();
                int alarms = 0;
                for (JsonElement i : rows(s, "indoorPersons", o -> str(o, "floorUuid").equals(str(floor, "uuid")))) {
                    JsonObject w = s.find("workers", "workerUuid", str(i.getAsJsonObject(), "workerUuid"));
                    if (w == null) continue;
                    JsonObject person = located(s, w, "");
                    person.add("xaxis", i.getAsJsonObject().get("xaxis"));
                    person.add("yaxis", i.getAsJsonObject().get("yaxis"));
                    persons.add(person);
                    alarms += alarms(s, ex, o -> str(o, "imei").equals(str(w, "helmetCode")) && "1".equals(str(o, "status"))).size();
                }
                floor.add("indoorPersonList", persons);
                floor.addProperty("indoorPersonAmount", String.valueOf(persons.size()));
                floor.addProperty("number", alarms);
            }
            return StubServer.ok(list);
        });

        s.route("location/alarm/getAlarmType", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(s.table("alarmTypes").deepCopy());
        });
        s.route("location/alarm/getSearchAlarmType", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(s.table("alarmTypes").deepCopy());
        });

        // Alarms of one status, of the project (all the account's projects when empty), filtered by
        // worker name, alarm type and day; newest first.
        s.route("location/alarm/getAppPersonAlarmPageInfo", (ex, p) -> {
            String project = p.getOrDefault("projectUuid", "");
            if (!project.isEmpty()) project(s, ex, project);
            String status = p.getOrDefault("status", ""), name = p.getOrDefault("name", "");
            String type = p.getOrDefault("alarmType", ""), date = p.getOrDefault("startDate", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : alarms(s, ex, o -> str(o, "status").equals(status) && str(o, "ctime").startsWith(date)
                    && (type.isEmpty() || str(o, "alarmType").equals(type)))) {
                JsonObject w = s.find("workers", "helmetCode", str(a, "imei"));
                if ((project.isEmpty() || str(w, "projectUuid").equals(project)) && str(w, "workerName").contains(name)) {
                    JsonObject o = located(s, w, "");
                    for (Map.Entry<String, JsonElement> e : a.entrySet()) o.add(e.getKey(), e.getValue());
                    o.addProperty("alarmTypeName", typeName(s, "alarmTypes", str(a, "alarmType")));
                    o.add("workerAvatar", o.remove("imgUrl"));
                    list.add(o);
                }
            }
            return StubServer.ok(page(list, p));
        });

        s.route("location/alarm/removeAlarmInfo", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String uuid = p.getOrDefault("uuid", "");
            List<JsonObject> found = alarms(s, ex, o -> str(o, "uuid").equals(uuid));
            if (found.isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "告警不存在");
            JsonObject alarm = found.get(0);
            if (!"1".equals(str(alarm, "status"))) throw new StubServer.ApiError(StubServer.CODE_FAIL, "该告警已处理");
            alarm.addProperty("status", "0");
            alarm.addProperty("removeNote", p.getOrDefault("removeNote", ""));
            alarm.addProperty("otherNote", p.getOrDefault("otherNote", ""));
            alarm.addProperty("removeTime", LocalDateTime.now().format(TIME));
            alarm.add("removeUser", account.get("name"));
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("location/voice/getVoiceType", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(s.table("voiceTypes").deepCopy());
        });

        // Voice messages of the project (all when empty) to the worker (all when empty), newest first.
        s.route("location/voice/getAppPersonVoiceRecord", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String project = p.getOrDefault("projectUuid", ""), inOut = p.getOrDefault("inOutUuid", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.table("voiceRecords")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject w = s.find("workers", "helmetCode", str(v, "imei"));
                JsonObject from = s.find("accounts", "uuid", str(v, "fromAccount"));
                if (w == null || !companyOf(s, w).equals(str(account, "companyUuid"))
                        || !project.isEmpty() && !project.equals(str(w, "projectUuid"))
                        || !inOut.isEmpty() && !inOut.equals(str(w, "inOutUuid"))) continue;
                JsonObject o = v.deepCopy();
                o.add("projectUuid", w.get("projectUuid"));
                o.addProperty("projectName", str(s.find("projects", "uuid", str(w, "projectUuid")), "name"));
                o.add("toUsername", w.get("workerName"));
                o.add("toUserInOutUuid", w.get("inOutUuid"));
                o.add("toUserMobile", w.get("mobile"));
                o.addProperty("fromUsername", str(from, "name"));
                o.addProperty("fromUserAccount", str(from, "mobile"));
                o.addProperty("sendContent", typeName(s, "voiceTypes", str(v, "voiceType")));
                if (v.has("file")) o.addProperty("fileUrl", fileUrl(ex, str(v, "file")));
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "ctime")).reversed());
            return StubServer.ok(page(list, p));
        });

        s.route("location/helmet/sendVoice", (ex, p) -> {
            String type = p.getOrDefault("voiceType", "");
            if (typeName(s, "voiceTypes", type).isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "语音模板不存在");
            return send(s, ex, p.get("data"), type, null, null);
        });

        s.route("location/helmet/sendAudio", (ex, p) -> {
            String url = p.getOrDefault("fileUrl", "");
            if (url.isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "语音文件为空");
            return send(s, ex, p.get("data"), "0", url, p.getOrDefault("voiceLength", ""));
        });

        // Keeps the uploaded file and answers its address.
        s.route("tools/ossFileUpload", (ex, p) -> {
            s.requireAccount(ex);
            String body = p.getOrDefault(StubServer.MULTIPART_BODY, "");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + (type == null ? "" : type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find()) continue;
                byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (data.length == 0) break;
                String stored = UUID.randomUUID() + name.group(1).replaceAll("^[^.]*", "");
                JsonObject file = new JsonObject();
                file.addProperty("file", stored);
                file.addProperty("size", data.length);
                file.addProperty("data", Base64.getEncoder().encodeToString(data));
                s.table("files").add(file);
                return StubServer.ok(new JsonPrimitive(fileUrl(ex, stored)));
            }
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "文件为空");
        });
    }

    /** Adds one voice record per helmet in data (imeis joined by commas). */
    private static JsonObject send(StubServer s, HttpExchange ex, String data, String type, String url, String length) {
        JsonObject account = s.requireAccount(ex);
        List<JsonObject> records = new ArrayList<>();
        for (String imei : (data == null ? "" : data).split(",")) {
            if (imei.isBlank()) continue;
            JsonObject w = s.find("workers", "helmetCode", imei);
            if (w == null || !companyOf(s, w).equals(str(account, "companyUuid"))) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "安全帽不存在：" + imei);
            }
            JsonObject v = new JsonObject();
            v.addProperty("uuid", UUID.randomUUID().toString());
            v.addProperty("imei", imei);
            v.add("fromAccount", account.get("uuid"));
            v.addProperty("ctime", LocalDateTime.now().format(TIME));
            v.addProperty("voiceType", type);
            if (url != null) {
                v.addProperty("fileUrl", url);
                v.addProperty("voiceLength", length);
            }
            v.addProperty("sendStatus", "成功");
            v.addProperty("status", 1);
            records.add(v);
        }
        if (records.isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "请选择接收语音的人员");
        records.forEach(s.table("voiceRecords")::add);
        return StubServer.ok(new JsonPrimitive(""));
    }

    /** The project uuid after checking it is one of the account's company. */
    private static String project(StubServer s, HttpExchange ex, String uuid) {
        return str(s.project(s.requireAccount(ex), uuid), "uuid");
    }

    private static JsonObject worker(StubServer s, HttpExchange ex, String field, String value) {
        JsonObject account = s.requireAccount(ex);
        JsonObject w = s.find("workers", field, value == null ? "" : value);
        if (w == null || !companyOf(s, w).equals(str(account, "companyUuid"))) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
        }
        return w;
    }

    private static String companyOf(StubServer s, JsonObject worker) {
        return str(s.find("projects", "uuid", str(worker, "projectUuid")), "companyUuid");
    }

    /** The project's workers on site that wear a known helmet. */
    private static List<JsonObject> helmetWorkers(StubServer s, String project) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("workers")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "projectUuid").equals(project) && "1".equals(str(w, "status"))
                    && s.find("helmets", "imei", str(w, "helmetCode")) != null && !str(w, "helmetCode").isEmpty()) {
                list.add(w);
            }
        }
        return list;
    }

    private static int helmetStatus(StubServer s, JsonObject worker) {
        JsonObject helmet = s.find("helmets", "imei", str(worker, "helmetCode"));
        return helmet == null ? 0 : helmet.get("helmetStatus").getAsInt();
    }

    /** Online and low battery helmets are online; not controlled ones are offline. */
    private static boolean online(StubServer s, JsonObject worker) {
        return helmetStatus(s, worker) != 0;
    }

    /** The helmet's positions whose time starts with the prefix (a day, a month or ""), oldest first. */
    private static List<JsonObject> positions(StubServer s, String imei, String prefix) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("helmetPositions")) {
            JsonObject pos = e.getAsJsonObject();
            if (!imei.isEmpty() && str(pos, "imei").equals(imei) && str(pos, "ctime").startsWith(prefix)) list.add(pos);
        }
        list.sort(Comparator.comparing(o -> str(o, "ctime")));
        return list;
    }

    /** A position as WorkerRouteEntity. */
    private static JsonObject route(StubServer s, JsonObject worker, JsonObject pos) {
        JsonObject o = pos.deepCopy();
        o.add("workerUuid", worker.get("workerUuid"));
        o.add("inOutUuid", worker.get("inOutUuid"));
        o.add("projectUuid", worker.get("projectUuid"));
        o.add("utime", pos.get("ctime"));
        o.add("posture", s.find("helmets", "imei", str(pos, "imei")).get("posture"));
        return o;
    }

    /** A worker as LocationWorkerEntity, at the last position reported on the day (or ever, for ""). */
    private static JsonObject located(StubServer s, JsonObject w, String day) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"workerUuid", "inOutUuid", "workerName", "mobile", "sex", "idCard", "groupUuid", "projectUuid"}) {
            o.add(f, w.get(f));
        }
        o.add("imei", w.get("helmetCode"));
        o.add("imgUrl", w.get("faceImgUrl"));
        o.addProperty("groupName", str(s.find("groups", "uuid", str(w, "groupUuid")), "name"));
        o.add("workTypeUuid", w.get("workerTypeUuid"));
        o.addProperty("workTypeName", str(s.find("workTypes", "uuid", str(w, "workerTypeUuid")), "name"));
        o.addProperty("projectName", str(s.find("projects", "uuid", str(w, "projectUuid")), "name"));
        JsonObject helmet = s.find("helmets", "imei", str(w, "helmetCode"));
        o.addProperty("helmetUuid", str(helmet, "helmetUuid"));
        o.addProperty("helmetStatus", helmetStatus(s, w));
        o.addProperty("posture", helmet == null ? 0 : helmet.get("posture").getAsInt());
        List<JsonObject> all = positions(s, str(w, "helmetCode"), day);
        if (!all.isEmpty()) {
            o.add("latitude", all.get(all.size() - 1).get("latitude"));
            o.add("longitude", all.get(all.size() - 1).get("longitude"));
        }
        return o;
    }

    /** The account's company's alarms that pass the filter, newest first (the stored rows). */
    private static List<JsonObject> alarms(StubServer s, HttpExchange ex, Predicate<JsonObject> filter) {
        String company = str(s.requireAccount(ex), "companyUuid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("alarms")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject w = s.find("workers", "helmetCode", str(a, "imei"));
            if (w != null && companyOf(s, w).equals(company) && filter.test(a)) list.add(a);
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "ctime")).reversed());
        return list;
    }

    private static JsonObject hatState(int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("alarmType", type);
        o.addProperty("alarmTypeName", name);
        return o;
    }

    /** itemName of the entry of the types table whose itemValue is value, else "". */
    private static String typeName(StubServer s, String table, String value) {
        return str(s.find(table, "itemValue", value), "itemName");
    }

    private static String fileUrl(HttpExchange ex, String file) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + StubServer.BASE_PATH + "files/" + file;
    }

    private static JsonArray rows(StubServer s, String table, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.deepCopy());
        }
        return list;
    }
}
