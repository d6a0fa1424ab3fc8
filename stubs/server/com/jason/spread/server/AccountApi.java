// Backend stand-in: accounts (SMS codes, log-in, register, WeChat, password reset), profile and designer sign-up.
package com.jason.spread.server;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * User records ("users"): id, mobileNo, pwd, nickName, headUrl, selfIntroduction, member, intermediary,
 * isIdentification (designer sign-up done), designer card fields (name, mobile, wx, email, company,
 * companyAddress, introduction, designerCity), hot (ranking score), openId/unionId (WeChat).
 * "zipLogs": userId, packetStatus (1 ready), pdfUrl: the case archives packed for a member, newest last.
 */
public class AccountApi {
    /**
     * Maps each phone to its one pending SMS code. A new send replaces the old code, and a
     * successful useCode removes it, so each code works only once.
     */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Filled with fresh random bytes in the static block below. Signatures from userSig therefore
     * stop matching once the process restarts and draws a new key.
     */
    private static final byte[] SIG_KEY = new byte[32];
    /**
     * Copied from the request onto the user by designer(). A field that is absent is stored as "".
     */
    private static final String[] DESIGNER_FIELDS = {"name", "mobile", "wx", "email", "company", "companyAddress", "introduction", "designerCity"};

    static {
        RANDOM.nextBytes(SIG_KEY);
    }

    /** The last SMS code sent to a phone (null when none is pending). */
    public static String lastCode(String phone) {
        // Reads the map under the same store lock that the rest of the server synchronizes on.
        synchronized (StandInServer.store) {
            return CODES.get(phone);
        }
    }

    static void register(StandInServer s) {
        Store db = StandInServer.store;
        s.on("authz/account/sendVerifyCode", q -> {
            String phone = phone(q.need("mobileNo", "请输入手机号"));
            // Always six digits with leading zeros, so 42 becomes "000042". The code is printed to
            // the console rather than sent, and replaces any earlier code for that phone.
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            CODES.put(phone, code);
            System.out.println("[sms] " + phone + " 您的验证码是" + code);
            return null;
        });
        s.on("authz/account/regOrLoginByMobile", q -> {
            String phone = phone(q.need("mobileNo", "请输入手机号"));
            // The code is checked and used up before the user lookup, so a wrong code never
            // creates an account. An unknown phone gets a new user with fistLogin true.
            useCode(phone, q.need("code", "请输入验证码"));
            Rec u = db.first("users", r -> r.is("mobileNo", phone));
            return u != null ? signIn(u, false) : signIn(db.add("users", newUser(phone)), true);
        });
        s.on("authz/account/loginMobilePwd", q -> {
            String phone = q.need("mobileNo", "请输入手机号"), pwd = q.need("pwd", "请输入密码");
            Rec u = db.first("users", r -> r.is("mobileNo", phone));
            // This route does not pass the number through phone(). An unknown number and a wrong
            // password give different messages.
            if (u == null) {
                throw Req.bad("该手机号未注册");
            }
            if (!u.is("pwd", pwd)) {
                throw Req.bad("密码错误");
            }
            return signIn(u, false);
        });
        s.on("authz/account/registerUserByMobile", q -> {
            String phone = phone(q.need("mobileNo", "请输入手机号"));
            String code = q.need("code", "请输入验证码"), pwd = q.need("pwd", "请输入密码");
            // The duplicate check comes before useCode, so a refused registration leaves the
            // phone's code still pending.
            if (db.first("users", r -> r.is("mobileNo", phone)) != null) {
                throw Req.bad("该手机号已注册，请直接登录");
            }
            useCode(phone, code);
            return signIn(db.add("users", newUser(phone).with("pwd", pwd)), true);
        });
        s.on("authz/account/authorizedWxSns", q -> {
            String openId = q.need("openId", "微信授权失败"), unionId = q.get("unionId", "");
            q.need("accessToken", "微信授权失败");
            // Matches on unionId when one is sent, otherwise on openId. A new WeChat user has a
            // null mobileNo, and its nickName "微信用户" overrides the "" that newUser(null) sets.
            Rec u = db.first("users", r -> unionId.isEmpty() ? r.is("openId", openId) : r.is("unionId", unionId));
            return u != null ? signIn(u, false)
                    : signIn(db.add("users", newUser(null).with("openId", openId, "unionId", unionId, "nickName", "微信用户")), true);
        });
        s.on("authz/account/getMyInfo", q -> {
            Rec u = q.user();
            return u.pick("userId=id", "nickName", "pubHeadUrl=headUrl", "selfIntroduction").with("isIdentification",
                    u.flag("isIdentification"), "member", u.flag("member"), "intermediary", u.flag("intermediary"));
        });
        s.on("authz/account/getMyTRTCInfo", q -> {
            Rec u = q.user();
            // The same numeric user id is both signed and returned as UserID.
            return Rec.of("UserSig", userSig(u.num("id")), "UserID", u.num("id"));
        });
        s.on("authz/account/reSetPassword", q -> {
            String phone = q.need("phoneNum", "请输入手机号"), code = q.need("verifyCode", "请输入验证码");
            String pwd = q.need("newPsw", "请输入新密码");
            // The two passwords are compared first and the user is looked up next. The code is
            // used up only after both checks pass.
            if (!pwd.equals(q.need("confirmPsw", "请再次输入密码"))) {
                throw Req.bad("两次输入的密码不一致");
            }
            Rec u = db.first("users", r -> r.is("mobileNo", phone));
            if (u == null) {
                throw Req.bad("该手机号未注册");
            }
            useCode(phone, code);
            u.put("pwd", pwd);
            return null;
        });
        s.on("setting/setHeadUrl", q -> {
            Rec u = q.user();
            String url = q.need("pubAccountHeadUrl", "请选择头像");
            // Only a URL under this server's /files/ path is accepted; the name after its last
            // slash picks the stored upload. Any other URL leaves f null and is refused.
            // ImageIO.read returns null when no reader recognizes the bytes, which rejects uploads
            // that are not images.
            Req.Upload f = url.startsWith(StandInServer.base() + "/files/") ? db.file(url.substring(url.lastIndexOf('/') + 1)) : null;
            if (f == null || ImageIO.read(new ByteArrayInputStream(f.bytes())) == null) {
                throw Req.bad("头像须为图片");
            }
            u.put("headUrl", url);
            return null;
        });
        s.on("setting/setDetail", q -> {
            Rec u = q.user();
            // The nickname is trimmed. selfIntroduction is optional and is cleared to "" when it
            // is not sent.
            u.put("nickName", q.need("nickName", "请输入昵称").trim());
            u.put("selfIntroduction", q.get("selfIntroduction", ""));
            return null;
        });
        s.on("setting/queryDesignerIsIdentification", q -> {
            Rec u = q.user();
            // Three independent checks: the designer flag, whether a shop row exists for the user,
            // and whether an idCards row exists.
            return Rec.of("step1", u.flag("isIdentification"),
                    "step2", db.first("shops", r -> r.is("userId", u.get("id"))) != null,
                    "step3", db.first("idCards", r -> r.is("userId", u.get("id"))) != null);
        });
        s.on("app/designer/join", q -> {
            Rec u = q.user();
            // join refuses a user who is already identified, while updateDesignerIdentification
            // requires one. Both go through designer(), which uses up a code sent to the
            // designer's mobile rather than the account phone.
            if (u.flag("isIdentification")) {
                throw Req.bad("您已是认证设计师");
            }
            designer(u, q);
            u.put("isIdentification", true);
            return null;
        });
        s.on("setting/updateDesignerIdentification", q -> {
            Rec u = q.user();
            if (!u.flag("isIdentification")) {
                throw Req.bad("请先申请成为设计师");
            }
            designer(u, q);
            return null;
        });
        s.on("app/designer/getInfo", q -> {
            Rec u = db.get("users", q.need("id", "缺少设计师id"));
            if (u == null || !u.flag("isIdentification")) {
                throw Req.bad("设计师不存在");
            }
            Rec shop = db.first("shops", r -> r.is("userId", u.get("id")));
            // sortNum is the 1-based place in designersByHot; a designer missing from that list
            // gets indexOf -1 + 1 = 0. shopId is -1 when the user has no shop.
            return u.pick("name", "mobile", "wx", "email", "company", "companyAddress", "selfIntroduction",
                    "introduction", "designerCity", "headUrl").with("sortNum", db.designersByHot().indexOf(u) + 1,
                    "shopId", shop == null ? -1 : shop.get("id"));
        });
        s.on("design/model/getUserDownloadZipLog", q -> {
            Rec u = q.user();
            List<Rec> logs = db.find("zipLogs", r -> r.is("userId", u.get("id")));
            // Logs are kept newest last, so this returns the latest one, or null when the user has
            // none.
            return logs.isEmpty() ? null : logs.get(logs.size() - 1).pick("packetStatus", "pdfUrl");
        });
    }

    private static String phone(String phone) {
        // The whole string must be 11 digits starting with 1, as in 13812345678. Anything else is
        // refused.
        if (!phone.matches("1\\d{10}")) {
            throw Req.bad("请输入正确的手机号");
        }
        return phone;
    }

    private static void useCode(String phone, String code) {
        // When no code is pending, CODES.get gives null and equals is false, so the request fails
        // the same way as a wrong code. A code is removed only after it matches.
        if (!code.equals(CODES.get(phone))) {
            throw Req.bad("验证码错误");
        }
        CODES.remove(phone);
    }

    private static Rec newUser(String phone) {
        // The nickname is "用户" plus the last four digits, so 13812345678 gives 用户5678. A null
        // phone (WeChat sign-up) gives "".
        return Rec.of("mobileNo", phone, "nickName", phone == null ? "" : "用户" + phone.substring(7), "headUrl", "",
                "selfIntroduction", "", "member", false, "intermediary", false, "isIdentification", false, "hot", 0);
    }

    private static Rec signIn(Rec u, boolean first) {
        // The key is spelled "fistLogin" as it stands. It is true only for accounts created by
        // this request.
        return StandInServer.store.signIn(u).with("fistLogin", first);
    }

    private static void designer(Rec u, Req q) {
        // Required fields are checked in this order and the first missing one throws. The code is
        // checked last, so a request missing a field keeps the code pending. company,
        // companyAddress and introduction are optional.
        q.need("name", "请输入姓名");
        String phone = phone(q.need("mobile", "请输入手机号"));
        q.need("wx", "请输入微信号");
        q.need("designerCity", "请选择所在地");
        q.need("email", "请输入邮箱");
        useCode(phone, q.need("code", "请输入验证码"));
        for (String k : DESIGNER_FIELDS) {
            u.put(k, q.get(k, ""));
        }
    }

    /** A TRTC user signature for the user id: expiry and an HMAC of both, as a live stand-in can check. */
    static String userSig(int userId) {
        try {
            // expire is now in seconds plus 86400, one day ahead. The HMAC covers "userId:expire".
            // The result is "expire:base64(hmac)" in URL-safe Base64 without padding.
            long expire = System.currentTimeMillis() / 1000 + 86400;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIG_KEY, "HmacSHA256"));
            byte[] h = mac.doFinal((userId + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString((expire + ":" + Base64.getEncoder().encodeToString(h)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Wraps the checked exceptions of the Mac API, which only a missing algorithm or a bad
            // key would raise.
            throw new IllegalStateException(e);
        }
    }
}
