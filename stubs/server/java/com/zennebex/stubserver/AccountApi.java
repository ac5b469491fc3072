// Account endpoints of the stand-in backend: login, my info, account removal.
package com.zennebex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("open/loginv2", (ex, p) -> {
            JsonObject account = s.find("accounts", "mobile", p.getOrDefault("mobile", ""));
            if (account == null || account.has("removed")
                    || !md5(account.get("password").getAsString()).equals(p.get("pwd"))) {
                return StubServer.fail(StubServer.CODE_FAIL, "账号或密码错误");
            }
            String uuid = account.get("uuid").getAsString();
            JsonObject user = new JsonObject();
            user.addProperty("uuid", uuid);
            user.add("mobile", account.get("mobile"));
            user.add("name", account.get("name"));
            JsonObject result = new JsonObject();
            result.addProperty("token", s.issueToken(uuid));
            result.add("userDto", user);
            return StubServer.ok(result);
        });

        s.route("worker/myInfo", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            int projectNum = 0;
            for (JsonElement e : s.table("projects")) {
                if (e.getAsJsonObject().get("companyUuid").equals(account.get("companyUuid"))) {
                    projectNum++;
                }
            }
            JsonObject result = new JsonObject();
            for (String field : new String[] {"managerType", "realType", "name", "mobile", "headUrl", "mobileAtt"}) {
                result.add(field, account.get(field));
            }
            result.addProperty("projectNum", projectNum);
            return StubServer.ok(result);
        });

        s.route("worker/removeAccount", (ex, p) -> {
            JsonObject account = s.requireAccount(ex);
            account.addProperty("removed", true);
            s.revokeTokens(account.get("uuid").getAsString());
            return StubServer.ok(new JsonPrimitive(""));
        });
    }

    /** Lowercase hex MD5 of the UTF-8 text, as the app's EncryptUtils sends passwords. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
