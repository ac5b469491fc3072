// Face sign-in and geofences endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * The account signs in or out at a project with a face photo and its position ("faceAtts": inOuts 0
 * in, 1 out); a project's geofences ("attScopes", radius 100..5000 m, each for some of its groups)
 * bound where that is accepted.
 */
final class SignApi {

    private SignApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-sign.json");

        // The project the account last signed for, else the first project of its company.
        s.route("project/getFaceAttProject", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            if (account.has("faceAttProject")) {
                return StubServer.ok(account.get("faceAttProject"));
            }
            for (JsonElement e : s.table("projects")) {
                if (e.getAsJsonObject().get("companyUuid").equals(account.get("companyUuid"))) {
                    return StubServer.ok(e.getAsJsonObject().get("uuid"));
                }
            }
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "暂无可考勤项目");
        });

        s.route("project/choseFaceAttProject", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            account.add("faceAttProject", s.project(account, p.get("projectUuid")).get("uuid"));
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("report/getFaceAttInfo", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonObject project = s.project(account, p.get("projectUuid"));
            JsonObject company = s.find("companies", "uuid", project.get("companyUuid").getAsString());
            JsonObject info = new JsonObject();
            info.add("projectUuid", project.get("uuid"));
            info.add("projectName", project.get("name"));
            info.add("projectAddress", project.get("address"));
            info.add("construction", company == null ? null : company.get("name"));
            String today = LocalDate.now().toString(), uuid = project.get("uuid").getAsString();
            info.addProperty("inCount", atts(s, uuid, today, 0).size());
            info.addProperty("departureCount", atts(s, uuid, today, 1).size());
            return StubServer.ok(info);
        });

        s.route("report/faceAtt", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonObject project = s.project(account, p.get("projectUuid"));
            if (p.getOrDefault("faceBase64", "").isEmpty()) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "人脸照片无效，请重新拍摄");
            }
            double lat, lgt;
            try {
                lat = Double.parseDouble(p.get("curLat"));
                lgt = Double.parseDouble(p.get("curLgt"));
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "无法获取位置信息");
            }
            // With geofences set, the position must fall inside one of them.
            boolean fenced = false, inside = false;
            for (JsonElement e : s.table("attScopes")) {
                JsonObject scope = e.getAsJsonObject();
                if (scope.get("projectUuid").equals(project.get("uuid"))) {
                    fenced = true;
                    inside |= metres(lat, lgt, scope.get("attSiteLat").getAsDouble(),
                            scope.get("attSiteLgt").getAsDouble()) <= scope.get("attDistance").getAsInt();
                }
            }
            if (fenced && !inside) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "不在考勤范围内");
            }
            JsonObject att = new JsonObject();
            att.addProperty("uuid", UUID.randomUUID().toString());
            att.add("projectUuid", project.get("uuid"));
            att.add("accountUuid", account.get("uuid"));
            att.add("workerName", account.get("name"));
            att.addProperty("inOuts", "1".equals(p.get("inOuts")) ? 1 : 0);
            att.addProperty("locate", p.getOrDefault("locate", ""));
            att.addProperty("curLat", lat);
            att.addProperty("curLgt", lgt);
            att.addProperty("attTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.table("faceAtts").add(att);
            return StubServer.ok(new JsonPrimitive(""));
        });

        // The day's sign-ins (argument 0) or sign-outs (1) at a project.
        s.route("report/getAttDetail", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(atts(s, p.getOrDefault("projectUuid", ""), p.getOrDefault("day", ""),
                    "1".equals(p.get("argument")) ? 1 : 0));
        });

        // The geofences of the account's projects, by project name keyword.
        s.route("attDis/getAttScopeList", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String keyword = p.getOrDefault("projectName", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("attScopes")) {
                JsonObject project = s.find("projects", "uuid", e.getAsJsonObject().get("projectUuid").getAsString());
                if (project != null && project.get("companyUuid").equals(account.get("companyUuid"))
                        && project.get("name").getAsString().contains(keyword)) {
                    list.add(scopeView(s, e.getAsJsonObject()));
                }
            }
            return StubServer.ok(list);
        });

        s.route("attDis/getAttScopeByUuid", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(scopeView(s, scope(s, p.get("uuid"))));
        });

        s.route("attDis/delDistanceScope", (ex, p) -> {
            s.requireAccount(ex);
            s.table("attScopes").remove(scope(s, p.get("uuid")));
            return StubServer.ok(new JsonPrimitive(""));
        });

        // Adds a geofence, or with "uuid" changes that one.
        s.route("attDis/saveDistanceScope", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonObject project = s.project(account, p.get("projectUuid"));
            String uuid = p.getOrDefault("uuid", "");
            JsonObject scope = uuid.isEmpty() ? new JsonObject() : scope(s, uuid);
            int distance;
            double lat, lgt;
            try {
                distance = Integer.parseInt(p.get("attDistance"));
                lat = Double.parseDouble(p.get("attSiteLat"));
                lgt = Double.parseDouble(p.get("attSiteLgt"));
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "参数错误");
            }
            if (distance < 100 || distance > 5000) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "考勤范围需在100-5000米之间");
            }
            String groups = p.getOrDefault("groupUuids", "");
            if (groups.isEmpty()) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "请选择考勤对象");
            }
            for (String g : groups.split(",")) {
                JsonObject group = s.find("groups", "uuid", g);
                if (group == null || !group.get("projectUuid").equals(project.get("uuid"))) {
                    throw new StubServer.ApiError(StubServer.CODE_FAIL, "班组不存在");
                }
            }
            if (uuid.isEmpty()) {
                scope.addProperty("uuid", UUID.randomUUID().toString());
                s.table("attScopes").add(scope);
            }
            scope.add("projectUuid", project.get("uuid"));
            scope.addProperty("groupUuids", groups);
            scope.addProperty("attSite", p.getOrDefault("attSite", ""));
            scope.addProperty("attDistance", distance);
            scope.addProperty("attSiteLat", lat);
            scope.addProperty("attSiteLgt", lgt);
            return StubServer.ok(scope.get("uuid"));
        });

        // The project's groups; those of geofence "uuid" are checked.
        s.route("attDis/getScopeGroups", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonObject project = s.project(account, p.get("projectUuid"));
            JsonObject scope = s.find("attScopes", "uuid", p.getOrDefault("uuid", ""));
            String mine = scope == null ? "" : "," + scope.get("groupUuids").getAsString() + ",";
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("projectUuid").equals(project.get("uuid"))) {
                    JsonObject row = new JsonObject();
                    row.add("groupUuid", group.get("uuid"));
                    row.add("groupName", group.get("name"));
                    row.addProperty("isCheck", mine.contains("," + group.get("uuid").getAsString() + ",") ? 1 : 0);
                    list.add(row);
                }
            }
            return StubServer.ok(list);
        });
    }

    private static JsonObject scope(StubServer s, String uuid) {
        JsonObject scope = s.find("attScopes", "uuid", uuid == null ? "" : uuid);
        if (scope == null) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "考勤范围不存在");
        }
        return scope;
    }

    /** A geofence with its project's name and its groups' names. */
    private static JsonObject scopeView(StubServer s, JsonObject scope) {
        JsonObject view = scope.deepCopy();
        JsonObject project = s.find("projects", "uuid", scope.get("projectUuid").getAsString());
        view.add("projectName", project == null ? null : project.get("name"));
        StringBuilder names = new StringBuilder();
        for (String g : scope.get("groupUuids").getAsString().split(",")) {
            JsonObject group = s.find("groups", "uuid", g);
            if (group != null) {
                names.append(names.length() > 0 ? "," : "").append(group.get("name").getAsString());
            }
        }
        view.addProperty("groupNames", names.toString());
        return view;
    }

    private static JsonArray atts(StubServer s, String projectUuid, String day, int inOuts) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("faceAtts")) {
            JsonObject att = e.getAsJsonObject();
            if (att.get("projectUuid").getAsString().equals(projectUuid) && att.get("inOuts").getAsInt() == inOuts
                    && att.get("attTime").getAsString().startsWith(day)) {
                list.add(att);
            }
        }
        return list;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lgt1, double lat2, double lgt2) {
        double dLat = Math.toRadians(lat2 - lat1), dLgt = Math.toRadians(lgt2 - lgt1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLgt / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
