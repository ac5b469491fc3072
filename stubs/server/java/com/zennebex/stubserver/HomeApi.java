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
            return StubServer.ok(StubServer.page(messagesOf(s, s.requireAccount(ex)).asList(), p));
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

        s.route("index/getCountData", (ex, p) -> StubServer.ok(countData(s, s.requireAccount(ex), p.getOrDefault("projectUuid", ""))));

        // The H5 page of H5Urls.buildH5Url (the home tab, a project's page): the name and the header counts of
        // the user's project, or of the company when projectUuid is empty. Web views send no token: userUuid names the account.
        s.htmlRoute("index/h5", p -> {
            JsonObject account = s.find("accounts", "uuid", p.getOrDefault("userUuid", ""));
            if (account == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "用户不存在");
            String projectUuid = p.getOrDefault("projectUuid", "");
            JsonObject counts = countData(s, account, projectUuid);
            String name = StubServer.str(projectUuid.isEmpty() ? counts : s.project(account, projectUuid),
                    projectUuid.isEmpty() ? "companyName" : "name");
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(name).append("</title></head><body><h1>").append(name).append("</h1><ul>");
            String[][] rows = {{"项目", "projectCount"}, {"班组", "groupCount"}, {"实名人员", "realNameCount"},
                    {"未实名人员", "notRealNameCount"}, {"今日在场", "todayPresence"}, {"今日离场", "todayLeave"}};
            for (String[] row : rows) {
                html.append("<li>").append(row[0]).append(": ").append(StubServer.str(counts, row[1])).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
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

    /** Header counts: one project (type 2) of the account's company or, with projectUuid empty, the whole company (type 1). */
    private static JsonObject countData(StubServer s, JsonObject account, String projectUuid) {
        JsonObject company = s.find("companies", "uuid", account.get("companyUuid").getAsString());
        JsonObject project = projectUuid.isEmpty() ? null : s.project(account, projectUuid);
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
        return result;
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
