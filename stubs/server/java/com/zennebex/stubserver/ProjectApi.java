// Projects, groups and work types endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The account sees the projects of its company (a project's "projectUse" defaults to 2); each
 * project keeps its groups ("groups") and its chosen work types ("workTypeUuids").
 */
final class ProjectApi {

    private static final String[] GROUP_FIELDS = {"leader", "leaderMobile", "workType", "remark",
            "subcontractorUuid", "subcontractorName"};

    private ProjectApi() {
    }

    static void register(StubServer s) {
        s.seed("seed-project.json");

        // The company (for managerType 1 the picker offers it first) and its projects, filtered by use.
        s.route("project/getProjectList", (ex, p) -> {
            JsonObject result = companyOf(s, s.requireAccount(ex));
            String use = p.getOrDefault("projectUse", "");
            JsonArray list = new JsonArray();
            for (JsonObject project : projectsOf(s, result.get("companyUuid"))) {
                if (use.isEmpty() || String.valueOf(use(project)).contains(use)) {
                    list.add(projectEntity(s, project));
                }
            }
            result.add("projectList", list);
            return StubServer.ok(result);
        });

        // The first project of the company stands for the one last used.
        s.route("project/getLastProject", (ex, p) -> {
            JsonObject result = companyOf(s, s.requireAccount(ex));
            for (JsonObject project : projectsOf(s, result.get("companyUuid"))) {
                result.add("project", projectEntity(s, project));
                break;
            }
            return StubServer.ok(result);
        });

        // -99 tells the app to choose again: the uuid is neither its company (type 1) nor one of its projects.
        s.route("project/checkAuth", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            String uuid = p.getOrDefault("choseUuid", "");
            JsonObject project = s.find("projects", "uuid", uuid);
            boolean company = "1".equals(p.get("choseType")) && account.get("companyUuid").getAsString().equals(uuid);
            if (!company && (project == null || !project.get("companyUuid").equals(account.get("companyUuid")))) {
                throw new StubServer.ApiError(StubServer.CODE_NOT_LOGGED_IN, "请重新选择项目");
            }
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("project/getMyProjectList", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            JsonArray all = new JsonArray();
            for (JsonObject project : projectsOf(s, account.get("companyUuid"))) {
                JsonObject row = projectEntity(s, project);
                String uuid = project.get("uuid").getAsString();
                row.addProperty("groupCount", String.valueOf(groupsOf(s, uuid).size()));
                row.addProperty("realNameCount", String.valueOf(workers(s, "projectUuid", uuid, 1, 1)));
                row.addProperty("notRealNameCount", String.valueOf(workers(s, "projectUuid", uuid, 1, 0)));
                all.add(row);
            }
            return StubServer.ok(StubServer.page(all.asList(), p));
        });

        // inCount: the group's workers on site, or with the status inOutType names.
        s.route("group/getGroupListByProjectUuid", (ex, p) -> {
            s.requireAccount(ex);
            String status = p.getOrDefault("inOutType", "");
            JsonArray list = new JsonArray();
            for (JsonObject group : groupsOf(s, p.getOrDefault("projectUuid", ""))) {
                JsonObject row = new JsonObject();
                row.add("groupUuid", group.get("uuid"));
                row.add("name", group.get("name"));
                row.add("projectUuid", group.get("projectUuid"));
                row.addProperty("inCount", workers(s, "groupUuid", group.get("uuid").getAsString(),
                        status.matches("[12]") ? Integer.parseInt(status) : 1, null));
                list.add(row);
            }
            return StubServer.ok(list);
        });

        s.route("group/groupInfo", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject group = group(s, p);
            JsonObject project = s.find("projects", "uuid", group.get("projectUuid").getAsString());
            JsonObject workType = s.find("workTypes", "uuid", StubServer.str(group, "workType"));
            JsonObject info = new JsonObject();
            info.add("groupUuid", group.get("uuid"));
            info.add("name", group.get("name"));
            info.add("projectUuid", group.get("projectUuid"));
            info.add("projectName", project.get("name"));
            info.add("companyUuid", project.get("companyUuid"));
            for (String field : GROUP_FIELDS) {
                info.add(field, group.get(field));
            }
            info.add("workTypeName", workType == null ? null : workType.get("name"));
            info.addProperty("workerCount", workers(s, "groupUuid", group.get("uuid").getAsString(), 1, null));
            return StubServer.ok(info);
        });

        // Without groupUuid a new group of the project, else the group's fields replaced.
        s.route("group/save", (ex, p) -> {
            s.requireAccount(ex);
            if (p.getOrDefault("name", "").isBlank()) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "请输入班组名称");
            }
            JsonObject group;
            if (p.getOrDefault("groupUuid", "").isEmpty()) {
                if (s.find("projects", "uuid", p.getOrDefault("projectUuid", "")) == null) {
                    throw new StubServer.ApiError(StubServer.CODE_FAIL, "项目不存在");
                }
                group = new JsonObject();
                group.addProperty("uuid", UUID.randomUUID().toString());
                group.addProperty("projectUuid", p.get("projectUuid"));
                s.table("groups").add(group);
            } else {
                group = group(s, p);
            }
            group.addProperty("name", p.get("name"));
            for (String field : GROUP_FIELDS) {
                group.addProperty(field, p.getOrDefault(field, ""));
            }
            return StubServer.ok(group.get("uuid"));
        });

        s.route("group/delete", (ex, p) -> {
            s.requireAccount(ex);
            s.table("groups").remove(group(s, p));
            return StubServer.ok(new JsonPrimitive(""));
        });

        // All work types, checkStatus 1 for those the project has chosen.
        s.route("workType/getAllWorkType", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray chosen = project(s, p).getAsJsonArray("workTypeUuids");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("workTypes")) {
                JsonObject row = workType(e.getAsJsonObject());
                row.addProperty("checkStatus", chosen.contains(e.getAsJsonObject().get("uuid")) ? 1 : 0);
                list.add(row);
            }
            return StubServer.ok(list);
        });

        s.route("workType/getSelectedWorkType", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray list = new JsonArray();
            for (JsonElement uuid : project(s, p).getAsJsonArray("workTypeUuids")) {
                JsonObject workType = s.find("workTypes", "uuid", uuid.getAsString());
                if (workType != null) {
                    list.add(workType(workType));
                }
            }
            return StubServer.ok(list);
        });

        s.route("workType/saveSelectedWorkdType", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject project = project(s, p);
            JsonArray chosen = new JsonArray();
            for (String uuid : p.getOrDefault("workTypeUuids", "").split(",")) {
                if (s.find("workTypes", "uuid", uuid) == null) {
                    throw new StubServer.ApiError(StubServer.CODE_FAIL, "请至少选择一个工种");
                }
                chosen.add(uuid);
            }
            project.add("workTypeUuids", chosen);
            return StubServer.ok(new JsonPrimitive(""));
        });

        s.route("worker/getRoleList", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("roles")) {
                JsonObject row = new JsonObject();
                row.add("positionUuid", e.getAsJsonObject().get("uuid"));
                row.add("roleId", e.getAsJsonObject().get("uuid"));
                row.add("roleName", e.getAsJsonObject().get("name"));
                list.add(row);
            }
            return StubServer.ok(list);
        });
    }

    /** The account's company in the shape of ProjectListEntity / CheckProjectCompanyEntity. */
    private static JsonObject companyOf(StubServer s, JsonObject account) {
        JsonObject company = s.find("companies", "uuid", account.get("companyUuid").getAsString());
        JsonObject result = new JsonObject();
        result.add("companyUuid", company.get("uuid"));
        result.add("companyName", company.get("name"));
        result.add("companyAddress", company.get("address"));
        result.add("managerType", account.get("managerType"));
        return result;
    }

    private static List<JsonObject> projectsOf(StubServer s, JsonElement companyUuid) {
        return rows(s, "projects", "companyUuid", companyUuid.getAsString());
    }

    private static List<JsonObject> groupsOf(StubServer s, String projectUuid) {
        return rows(s, "groups", "projectUuid", projectUuid);
    }

    private static List<JsonObject> rows(StubServer s, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (value.equals(StubServer.str(e.getAsJsonObject(), field))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static int use(JsonObject project) {
        return project.has("projectUse") ? project.get("projectUse").getAsInt() : 2;
    }

    private static JsonObject projectEntity(StubServer s, JsonObject project) {
        JsonObject company = s.find("companies", "uuid", project.get("companyUuid").getAsString());
        JsonObject row = new JsonObject();
        row.add("projectUuid", project.get("uuid"));
        row.add("projectName", project.get("name"));
        row.add("projectAddress", project.get("address"));
        row.addProperty("projectUse", use(project));
        // attendance by phone (face sign-in) is on unless the project says otherwise
        row.addProperty("mobileAtt", project.has("mobileAtt") ? project.get("mobileAtt").getAsInt() : 1);
        row.add("companyName", company.get("name"));
        row.add("companyAddress", company.get("address"));
        return row;
    }

    /** Workers whose field equals value, with the status and (unless null) the real-name flag given. */
    private static int workers(StubServer s, String field, String value, int status, Integer aut) {
        int n = 0;
        for (JsonObject w : rows(s, "workers", field, value)) {
            if (w.get("status").getAsInt() == status && (aut == null || w.get("aut").getAsInt() == aut)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject workType(JsonObject workType) {
        JsonObject row = new JsonObject();
        row.add("workTypeUuid", workType.get("uuid"));
        row.add("name", workType.get("name"));
        return row;
    }

    private static JsonObject project(StubServer s, Map<String, String> p) {
        JsonObject project = s.find("projects", "uuid", p.getOrDefault("projectUuid", ""));
        if (project == null) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "项目不存在");
        }
        if (!project.has("workTypeUuids")) {
            project.add("workTypeUuids", new JsonArray());
        }
        return project;
    }

    private static JsonObject group(StubServer s, Map<String, String> p) {
        JsonObject group = s.find("groups", "uuid", p.getOrDefault("groupUuid", ""));
        if (group == null) {
            throw new StubServer.ApiError(StubServer.CODE_FAIL, "班组不存在");
        }
        return group;
    }
}
