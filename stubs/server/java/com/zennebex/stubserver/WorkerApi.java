// Workers tab and worker records endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.zennebex.stubserver.StubServer.str;

/**
 * Works on the "workers" table: one row per site entry (inOutUuid), fields named like the app's
 * WorkDetailEntity; status 1 on site, 2 exited; aut 1 real-name. Images posted as Base64 are kept
 * as data: URLs, which the app's image loader shows as it shows any URL.
 */
final class WorkerApi {

    private static final String[] UPDATABLE = {"idCard", "nation", "mobile", "positionUuid", "workerTypeUuid",
            "emeContact", "groupUuid", "bankCard", "entranceCardNo", "entranceCardType", "issueTime", "destroyTime",
            "isLaborUnion", "laborUnionTime", "politicalStatus", "education", "accommodationType", "workRole",
            "employmentStatus", "medicalHistory", "insurance"};

    private WorkerApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-worker.json");

        s.route("worker/getProjectWorkerCount", (ex, p) -> {
            s.requireAccount(ex);
            int in = 0, out = 0, real = 0, notReal = 0;
            // a registration not yet on site (status 0, before enterField) is counted nowhere
            for (JsonObject w : workers(s, w -> str(w, "projectUuid").equals(p.get("projectUuid")) && !"0".equals(str(w, "status")))) {
                if (w.get("status").getAsInt() == 1) in++; else out++;
                if (isReal(w)) real++; else notReal++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("inCount", in);
            r.addProperty("outCount", out);
            r.addProperty("realNameCount", real);
            r.addProperty("notRealNameCount", notReal);
            return StubServer.ok(r);
        });

        s.route("worker/getGroupWorkerList", (ex, p) -> {
            s.requireAccount(ex);
            String type = p.getOrDefault("inOutType", "");
            JsonArray list = new JsonArray();
            for (JsonObject w : workers(s, w -> str(w, "groupUuid").equals(p.get("groupUuid"))
                    && (type.isEmpty() || w.get("status").getAsString().equals(type)))) {
                list.add(listItem(s, w));
            }
            return StubServer.ok(list);
        });

        // isReal 1 real-name, 0 not real-name, any other value both; name matches name, ID number or mobile; none not yet on site
        s.route("worker/getWorkerList", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String project = p.getOrDefault("projectUuid", "");
            String key = p.getOrDefault("name", "");
            int isReal = num(p, "isReal", 3);
            List<JsonObject> found = workers(s, w -> (project.isEmpty()
                    ? companyOf(s, str(w, "projectUuid")).equals(str(account, "companyUuid"))
                    : project.equals(str(w, "projectUuid"))) && !"0".equals(str(w, "status"))
                    && (isReal != 0 && isReal != 1 || isReal(w) == (isReal == 1))
                    && (str(w, "workerName").contains(key) || str(w, "idCard").contains(key) || str(w, "mobile").contains(key)));
            List<JsonObject> items = new ArrayList<>();
            found.forEach(w -> items.add(listItem(s, w)));
            return StubServer.ok(StubServer.page(items, p));
        });

        s.route("worker/getWorkerInfo", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = worker(s, "inOutUuid", p.get("inOutUuid"));
            JsonObject detail = w.deepCopy();
            detail.addProperty("groupName", name(s, "groups", str(w, "groupUuid")));
            detail.addProperty("workerType", name(s, "workTypes", str(w, "workerTypeUuid")));
            detail.addProperty("positionName", name(s, "roles", str(w, "positionUuid")));
            detail.addProperty("projectName", name(s, "projects", str(w, "projectUuid")));
            return StubServer.ok(detail);
        });

        s.route("worker/updateWorkerInfo", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = worker(s, "inOutUuid", p.get("inOutUuid"));
            if (p.containsKey("name")) w.addProperty("workerName", p.get("name"));
            for (String field : UPDATABLE) {
                if (p.containsKey(field)) w.addProperty(field, p.get(field));
            }
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("worker/lichang", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = worker(s, "inOutUuid", p.get("inOutUuid"));
            w.addProperty("status", 2);
            w.addProperty("outTime", LocalDate.now().toString());
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("worker/delWorker", (ex, p) -> {
            s.requireAccount(ex);
            s.table("workers").remove(worker(s, "inOutUuid", p.get("inOutUuid")));
            return StubServer.ok(new JsonPrimitive(""));
        });

        // status 2 = exit after overDueDays days without attendance, 1 = off; kept as enterField's isAutoOut/autoOutDays
        s.route("worker/setAutoOut", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = worker(s, "inOutUuid", p.get("inOutUuid"));
            boolean on = num(p, "status", 1) == 2;
            w.addProperty("isAutoOut", on ? 1 : 0);
            w.addProperty("autoOutDays", on ? num(p, "overDueDays", 0) : 0);
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("worker/getAutoOut", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = null;
            for (JsonObject o : workers(s, o -> str(o, "workerUuid").equals(p.get("workerUuid"))
                    && str(o, "projectUuid").equals(p.get("projectUuid")))) {
                w = o;
            }
            if (w == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
            JsonObject r = new JsonObject();
            r.add("workerUuid", w.get("workerUuid"));
            r.add("projectUuid", w.get("projectUuid"));
            r.add("inOutUuid", w.get("inOutUuid"));
            r.addProperty("status", w.has("isAutoOut") && w.get("isAutoOut").getAsInt() == 1 ? 2 : 1);
            r.addProperty("overDueDays", w.has("autoOutDays") ? w.get("autoOutDays").getAsInt() : 0);
            return StubServer.ok(r);
        });

        s.route("worker/setFaceImg", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = worker(s, "inOutUuid", p.get("inOutUuid"));
            w.addProperty("faceImgUrl", dataUrl(p.get("imgBase64")));
            JsonObject r = new JsonObject();
            for (String f : new String[] {"faceImgUrl", "groupUuid", "inOutUuid", "workerName", "workerUuid"}) {
                r.add(f, w.get(f));
            }
            r.addProperty("groupName", name(s, "groups", str(w, "groupUuid")));
            r.addProperty("isRealName", isReal(w) ? 1 : 0);
            return StubServer.ok(r);
        });

        // a person's card images, on each of their site entries
        s.route("worker/updateIdCardImg", (ex, p) -> {
            s.requireAccount(ex);
            String front = dataUrl(p.get("frontImgBase64")), back = dataUrl(p.get("reverseImgBase64"));
            List<JsonObject> rows = workers(s, w -> str(w, "workerUuid").equals(p.get("workerUuid")));
            if (rows.isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
            for (JsonObject w : rows) {
                w.addProperty("frontImg", front);
                w.addProperty("reverseImg", back);
            }
            return StubServer.ok(new JsonPrimitive(""));
        });
    }

    private static List<JsonObject> workers(StubServer s, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("workers")) {
            if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject worker(StubServer s, String field, String value) {
        JsonObject w = s.find("workers", field, value == null ? "" : value);
        if (w == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
        return w;
    }

    private static JsonObject listItem(StubServer s, JsonObject w) {
        JsonObject item = new JsonObject();
        for (String f : new String[] {"aut", "faceImgUrl", "groupUuid", "idCardImgUrl", "inOutUuid", "mobile",
                "status", "workerName", "workerUuid", "helmetCode"}) {
            if (w.has(f)) item.add(f, w.get(f));
        }
        item.addProperty("groupName", name(s, "groups", str(w, "groupUuid")));
        item.addProperty("positionName", name(s, "roles", str(w, "positionUuid")));
        item.addProperty("idCardImgFlag", str(w, "frontImg").isEmpty() ? 0 : 1);
        return item;
    }

    private static boolean isReal(JsonObject w) {
        return str(w, "aut").contains("1");
    }

    private static String companyOf(StubServer s, String projectUuid) {
        JsonObject project = s.find("projects", "uuid", projectUuid);
        return project == null ? "" : str(project, "companyUuid");
    }

    /** The name of the row with that uuid in the table, or "". */
    private static String name(StubServer s, String table, String uuid) {
        JsonObject row = s.find(table, "uuid", uuid);
        return row == null ? "" : str(row, "name");
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String dataUrl(String base64) {
        if (base64 == null || base64.isBlank()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "图片不能为空");
        return "data:image/jpeg;base64," + base64.replaceAll("\\s", "");
    }
}
