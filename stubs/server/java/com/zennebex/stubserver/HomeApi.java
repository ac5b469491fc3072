// Home tab, my tab, messages, subcontractors endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;
import java.util.HashMap;
import java.util.UUID;

final class HomeApi {

    private static final String[] SUBCONTRACTOR_FIELDS = {"projectUuid", "projectName", "corpName", "corpCode",
            "corpType", "province", "provinceCode", "city", "cityCode", "county", "countyCode", "legal",
            "entryTime", "exitTime", "pmName", "pmIdCard", "pmPhone"};

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-home.json");
        // Company details the base seed leaves out (the address), added to the company's row.
        for (JsonElement e : s.table("companyInfo")) {
            e.getAsJsonObject().entrySet().forEach(f -> s.find("companies", "uuid",
                    e.getAsJsonObject().get("uuid").getAsString()).add(f.getKey(), f.getValue()));
        }

        // Messages of the logged-in account in stored order; markRead 1 = unread (as MessageAdapter styles it).
        s.route("message/selectMessageList", (ex, p) -> {
            JsonArray mine = messagesOf(s, s.requireAccount(ex));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "15"));
            int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) {
                page.add(mine.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", page);
            result.addProperty("endRow", page.isEmpty() ? 0 : from + page.size());
            return StubServer.ok(result);
        });
        s.route("message/selectUnReadCount", (ex, p) -> {
            int unread = 0;
            for (JsonElement e : messagesOf(s, s.requireAccount(ex))) {
                unread += e.getAsJsonObject().get("markRead").getAsInt() == 1 ? 1 : 0;
            }
            return StubServer.ok(new JsonPrimitive(unread));
        });
        s.route("message/allRead", (ex, p) -> {
            for (JsonElement e : messagesOf(s, s.requireAccount(ex))) {
                e.getAsJsonObject().addProperty("markRead", 0);
            }
            return StubServer.ok(new JsonPrimitive(""));
        });

        // Header counts: one project (type 2) or, without a project, the whole company (type 1).
        s.route("index/getCountData", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String projectUuid = p.getOrDefault("projectUuid", "");
            JsonObject company = s.find("companies", "uuid", account.get("companyUuid").getAsString());
            JsonObject project = projectUuid.isEmpty() ? null : s.find("projects", "uuid", projectUuid);
            if (!projectUuid.isEmpty() && (project == null || !project.get("companyUuid").equals(company.get("uuid")))) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "项目不存在");
            }
            int projects = 0, groups = 0, real = 0, notReal = 0, in = 0, out = 0;
            for (JsonElement e : s.table("projects")) {
                JsonObject pr = e.getAsJsonObject();
                if (pr.get("companyUuid").equals(company.get("uuid")) && (project == null || pr == project)) {
                    projects++;
                    String uuid = pr.get("uuid").getAsString();
                    groups += count(s, "groups", uuid, null, null);
                    real += count(s, "workers", uuid, "aut", 1);
                    notReal += count(s, "workers", uuid, "aut", 0);
                    in += signs(s, uuid, 0);
                    out += signs(s, uuid, 1);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("type", project == null ? 1 : 2);
            result.add("companyName", company.get("name"));
            result.add("projectAddress", project == null ? company.get("address") : project.get("address"));
            result.addProperty("projectCount", projects);
            result.addProperty("groupCount", groups);
            result.addProperty("realNameCount", real);
            result.addProperty("notRealNameCount", notReal);
            result.addProperty("todayPresence", String.valueOf(in));
            result.addProperty("todayLeave", String.valueOf(out));
            return StubServer.ok(result);
        });

        s.route("subcontractor/list", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("subcontractors")) {
                if (e.getAsJsonObject().get("projectUuid").getAsString().equals(p.get("projectUuid"))) {
                    list.add(e);
                }
            }
            return StubServer.ok(list);
        });
        s.route("subcontractor/info", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(subcontractor(s, p));
        });
        s.route("subcontractor/create", (ex, p) -> {
            s.requireAccount(ex);
            if (s.find("projects", "uuid", p.getOrDefault("projectUuid", "")) == null) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "项目不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uuid", UUID.randomUUID().toString());
            row.addProperty("ctime", LocalDate.now().toString());
            s.table("subcontractors").add(fill(row, p));
            return StubServer.ok(row.get("uuid"));
        });
        s.route("subcontractor/edit", (ex, p) -> {
            s.requireAccount(ex);
            fill(subcontractor(s, p), p);
            return StubServer.ok(new JsonPrimitive(""));
        });
        s.route("subcontractor/del", (ex, p) -> {
            s.requireAccount(ex);
            s.table("subcontractors").remove(subcontractor(s, p));
            return StubServer.ok(new JsonPrimitive(""));
        });
    }

    private static JsonArray messagesOf(StubServer s, JsonObject account) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.table("messages")) {
            if (e.getAsJsonObject().get("accountUuid").equals(account.get("uuid"))) {
                mine.add(e);
            }
        }
        return mine;
    }

    /** Rows of the table in the project; for workers only those on site with the field equal to value. */
    private static int count(StubServer s, String table, String projectUuid, String field, Integer value) {
        int n = 0;
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("projectUuid").getAsString().equals(projectUuid)
                    && (field == null || o.get("status").getAsInt() == 1 && o.get(field).getAsInt() == value)) {
                n++;
            }
        }
        return n;
    }

    /** Workers of the project whose last punch today (table attDetails) is a sign-in (inOut 0) or a sign-out (1). */
    private static int signs(StubServer s, String projectUuid, int inOut) {
        Map<String, JsonObject> last = new HashMap<>();
        for (JsonElement e : s.table("attDetails")) {
            JsonObject o = e.getAsJsonObject();
            String time = o.get("attTime").getAsString();
            JsonObject before = last.get(o.get("workerUuid").getAsString());
            if (o.get("projectUuid").getAsString().equals(projectUuid) && time.startsWith(LocalDate.now().toString())
                    && (before == null || time.compareTo(before.get("attTime").getAsString()) >= 0)) {
                last.put(o.get("workerUuid").getAsString(), o);
            }
        }
        return (int) last.values().stream().filter(o -> o.get("inOut").getAsInt() == inOut).count();
    }

    private static JsonObject subcontractor(StubServer s, Map<String, String> p) {
        JsonObject row = s.find("subcontractors", "uuid", p.getOrDefault("uuid", ""));
        if (row == null) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "参建单位不存在");
        }
        return row;
    }

    private static JsonObject fill(JsonObject row, Map<String, String> p) {
        if (p.getOrDefault("corpName", "").isBlank()) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "请填写企业名称");
        }
        for (String field : SUBCONTRACTOR_FIELDS) {
            row.addProperty(field, p.getOrDefault(field, ""));
        }
        return row;
    }
}
