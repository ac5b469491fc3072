// Worker registration: checks, quota, site entry endpoints of the stand-in backend.
package com.zennebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

/**
 * Registration writes the "workers" table that WorkerApi reads (one row per site entry, fields
 * named like WorkDetailEntity). The online real-name check looks the number up in "citizens" (the
 * stand-in's population register) and is a purchase: its remaining count is 0 until a test sets
 * it. The blacklist ("blacklist") holds the company's banned ID numbers with the server's message.
 */
public final class RegistrationApi {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    private static final String[] ENTRY_FIELDS = {"groupUuid", "positionUuid", "mobile", "emeContact", "inTime",
            "bankCard", "entranceCardNo", "entranceCardType", "issueTime", "destroyTime", "isLaborUnion",
            "laborUnionTime", "politicalStatus", "education", "accommodationType", "workRole", "employmentStatus",
            "medicalHistory", "insurance"};

    private static int onlineQuota;
    private static boolean lowFaceSimilarity;

    private RegistrationApi() {
    }

    /** Tests only: the purchased count of online real-name checks left. */
    public static synchronized void setOnlineQuota(int count) {
        onlineQuota = count;
    }

    public static synchronized int onlineQuota() {
        return onlineQuota;
    }

    /** Tests only: the face compare answers -100 (similarity too low) while set. */
    public static synchronized void setLowFaceSimilarity(boolean low) {
        lowFaceSimilarity = low;
    }

    static void register(StubServer s) {
        s.seed("seed-registration.json");

        s.route("worker/getOlRealNameRemainNum", (ex, p) -> {
            s.requireAccount(ex);
            return StubServer.ok(new JsonPrimitive(onlineQuota()));
        });

        s.route("worker/searchWorkerBadByCompany", (ex, p) -> {
            s.requireAccount(ex);
            JsonArray items = new JsonArray();
            JsonObject config = new JsonObject();
            config.addProperty("canNext", 1);
            config.addProperty("message", "");
            for (JsonElement e : s.table("blacklist")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("idCard").getAsString().equals(p.get("idCard"))) {
                    items.add(row);
                    config.add("canNext", row.get("canNext"));
                    config.add("message", row.get("message"));
                }
            }
            JsonObject result = new JsonObject();
            result.add("blackList", items);
            result.add("config", config);
            return StubServer.ok(result);
        });

        // quotaValue Y: the number is in the register under that name; each check uses one of the quota
        s.route("worker/onlineRealName", (ex, p) -> {
            s.requireAccount(ex);
            String idCard = p.getOrDefault("idCard", "");
            String name = p.getOrDefault("name", "").trim();
            if (!isIdCard(idCard)) throw new StubServer.ApiError(StubServer.CODE_FAIL, "身份证号码格式错误");
            if (name.isEmpty()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "姓名不能为空");
            synchronized (RegistrationApi.class) {
                if (onlineQuota <= 0) throw new StubServer.ApiError(StubServer.CODE_FAIL, "在线实名认证剩余次数为0，请购买");
                onlineQuota--;
            }
            JsonObject person = s.find("citizens", "idCard", idCard);
            boolean match = person != null && person.get("name").getAsString().equals(name);
            JsonObject r = new JsonObject();
            r.addProperty("idCard", idCard);
            r.addProperty("name", name);
            r.addProperty("quotaValue", match ? "Y" : "N");
            r.addProperty("rspCode", match ? "0" : "1");
            r.addProperty("msg", person == null ? "库中无此号" : match ? "一致" : "姓名与身份证号不一致");
            if (match) {
                String birthday = birthday(idCard);
                r.addProperty("birthday", birthday);
                r.addProperty("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday),
                        java.time.LocalDate.now()).getYears()));
                r.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                r.add("nativePlace", person.get("nativePlace"));
                r.addProperty("imgUrl", "");
                r.addProperty("imgUrlNew", "");
            }
            return StubServer.ok(r);
        });

        // the person's row in the project (a new site entry, status 0: not yet on site until enterField); read by a reader or a checked scan is real-name
        s.route("worker/saveWorker", (ex, p) -> {
            s.requireAccount(ex);
            String projectUuid = p.getOrDefault("projectUuid", "");
            String idCard = p.getOrDefault("idCard", "");
            if (s.find("projects", "uuid", projectUuid) == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "项目不存在");
            if (!isIdCard(idCard)) throw new StubServer.ApiError(StubServer.CODE_FAIL, "身份证号码格式错误");
            if (p.getOrDefault("name", "").isBlank()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "姓名不能为空");
            JsonObject w = entry(s, projectUuid, idCard);
            if (w == null) {
                w = new JsonObject();
                JsonObject known = s.find("workers", "idCard", idCard);
                w.addProperty("workerUuid", known != null ? known.get("workerUuid").getAsString() : "worker-" + UUID.randomUUID());
                w.addProperty("inOutUuid", "inout-" + UUID.randomUUID());
                w.addProperty("projectUuid", projectUuid);
                w.addProperty("idCard", idCard);
                w.addProperty("faceImgUrl", "");
                w.addProperty("idCardImgUrl", "");
                w.addProperty("helmetCode", "");
                w.addProperty("status", 0);
                s.table("workers").add(w);
            }
            String type = p.getOrDefault("realNameType", "");
            w.addProperty("workerName", p.get("name"));
            w.addProperty("nation", p.getOrDefault("nation", ""));
            w.addProperty("sex", p.getOrDefault("sex", ""));
            w.addProperty("birthday", birthday(idCard));
            w.addProperty("nativePlace", p.getOrDefault("address", ""));
            w.addProperty("org", p.getOrDefault("org", ""));
            w.addProperty("idCardDate", p.getOrDefault("idCardDate", ""));
            w.addProperty("realNameType", type);
            w.addProperty("aut", type.equals("1") || type.equals("2") ? 1 : 0);
            putImage(w, "idCardImgUrl", p.get("idCardImgBase64"));
            putImage(w, "frontImg", p.get("frontImg"));
            putImage(w, "reverseImg", p.get("reverseImg"));
            return StubServer.ok(w.get("inOutUuid"));
        });

        s.route("worker/autUnifier", (ex, p) -> {
            s.requireAccount(ex);
            if (s.find("workers", "idCard", p.getOrDefault("idCard", "")) == null) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
            }
            if (p.getOrDefault("faceBase64", "").isBlank()) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人脸照片不能为空");
            synchronized (RegistrationApi.class) {
                if (lowFaceSimilarity) throw new StubServer.ApiError(-100, "相似度过低");
            }
            return StubServer.ok(new JsonPrimitive("认证通过"));
        });

        // site entry of the person saved in the project: job, group, work type, phone, entry time and the rest
        s.route("worker/enterField", (ex, p) -> {
            s.requireAccount(ex);
            String projectUuid = p.getOrDefault("projectUuid", "");
            JsonObject w = entry(s, projectUuid, p.getOrDefault("idCard", ""));
            if (w == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在，请先登记身份证信息");
            JsonObject group = s.find("groups", "uuid", p.getOrDefault("groupUuid", ""));
            if (group == null || !group.get("projectUuid").getAsString().equals(projectUuid)) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "班组不存在");
            }
            if (s.find("roles", "uuid", p.getOrDefault("positionUuid", "")) == null
                    || s.find("workTypes", "uuid", p.getOrDefault("workTypeUuid", "")) == null) {
                throw new StubServer.ApiError(StubServer.CODE_FAIL, "请选择岗位和工种");
            }
            if (!p.getOrDefault("mobile", "").matches("1\\d{10}")) throw new StubServer.ApiError(StubServer.CODE_FAIL, "手机号码格式错误");
            for (String field : ENTRY_FIELDS) {
                w.addProperty(field, p.getOrDefault(field, ""));
            }
            for (String field : new String[] {"isAutoOut", "autoOutDays"}) {
                String value = p.getOrDefault(field, "");
                w.addProperty(field, value.matches("\\d{1,4}") ? Integer.parseInt(value) : 0);
            }
            w.addProperty("workerTypeUuid", p.get("workTypeUuid"));
            w.add("positionName", s.find("roles", "uuid", p.get("positionUuid")).get("name"));
            putImage(w, "faceImgUrl", p.get("faceImgBase64"));
            w.addProperty("status", 1);
            JsonObject r = new JsonObject();
            r.add("inOutUuid", w.get("inOutUuid"));
            return StubServer.ok(r);
        });

        s.route("worker/setRealName", (ex, p) -> {
            s.requireAccount(ex);
            JsonObject w = s.find("workers", "inOutUuid", p.getOrDefault("inOutUuid", ""));
            if (w == null) throw new StubServer.ApiError(StubServer.CODE_FAIL, "人员不存在");
            for (String[] f : new String[][] {{"sex", "sex"}, {"nation", "nation"}, {"address", "nativePlace"},
                    {"org", "org"}, {"endTime", "idCardDate"}}) {
                if (!p.getOrDefault(f[0], "").isBlank()) w.addProperty(f[1], p.get(f[0]));
            }
            String head = p.getOrDefault("idCardImg", "");
            if (head.startsWith("http")) w.addProperty("idCardImgUrl", head); else putImage(w, "idCardImgUrl", head);
            putImage(w, "frontImg", p.get("frontImg"));
            putImage(w, "reverseImg", p.get("reverseImg"));
            w.addProperty("aut", 1);
            return StubServer.ok(new JsonPrimitive(""));
        });
    }

    /** The person's site entry in the project, or null. */
    private static JsonObject entry(StubServer s, String projectUuid, String idCard) {
        for (JsonElement e : s.table("workers")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("projectUuid").getAsString().equals(projectUuid) && w.get("idCard").getAsString().equals(idCard)) {
                return w;
            }
        }
        return null;
    }

    /** Keeps a posted Base64 image as a data: URL, as WorkerApi does; a blank one changes nothing. */
    private static void putImage(JsonObject w, String field, String base64) {
        if (base64 != null && !base64.isBlank()) {
            w.addProperty(field, "data:image/jpeg;base64," + base64.replaceAll("\\s", ""));
        }
    }

    /** yyyy-MM-dd from digits 7 to 14 of the ID number. */
    private static String birthday(String idCard) {
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /** 18 characters, the last the ISO 7064 check character of the first 17 digits. */
    static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
