// Backend stand-in: one request as the handlers read it (form fields, uploaded files, the signed-in user).
package com.jason.spread.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    /** A failure reply: {"error":code,"message":message}. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded file part. */
    public record Upload(String fileName, String type, byte[] bytes) {
    }

    public final String path;
    public final Map<String, String> f = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();

    Req(String path) {
        this.path = path;
    }

    /** A "400" failure with a message the app can toast. */
    public static Fail bad(String message) {
        return new Fail("400", message);
    }

    /** The field, or null when it was not sent. */
    public String get(String k) {
        return f.get(k);
    }

    public String get(String k, String def) {
        String v = f.get(k);
        return v == null ? def : v;
    }

    /** The field as sent; fails with "400" message when it is missing or blank. */
    public String need(String k, String message) {
        String v = f.get(k);
        if (v == null || v.trim().isEmpty()) {
            throw bad(message);
        }
        return v;
    }

    /** The field as an int; def when missing or empty; "400" when not a number. */
    public int num(String k, int def) {
        String v = f.get(k);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw bad("参数格式错误: " + k);
        }
    }

    /** The user whose accessToken came with the request, or null. */
    public Rec userOrNull() {
        return StandInServer.store.userByToken(f.get("accessToken"));
    }

    /** The signed-in user; fails with "401" "请先登录" without a valid accessToken. */
    public Rec user() {
        Rec u = userOrNull();
        if (u == null) {
            throw new Fail("401", "请先登录");
        }
        return u;
    }
}
