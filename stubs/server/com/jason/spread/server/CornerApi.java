// Backend stand-in: corners, the Q&A board, follows, likes and reports.
package com.jason.spread.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables (other areas read them too):
 * "attentions": userId follows passiveUserId; additionalEnum says where (角落, 问答, 挑战, ...).
 * "votes": userId likes targetId of kind additionalEnum (角落 corner, 问答 question or answer, 设计师 user, ...);
 * addVote toggles. "reports": userId, category, eventId, passiveUserId, reason.
 * "cornerTypes" (seed): dictId, dictName. "corners": userId, cornerTypeId, title, content, picList, videoUrlList.
 * "qaCategories" (seed): dictCode, dictName; codes 0 (newest), 1 (most liked and answered) and 2 (unanswered)
 * list every question, the others are the categories a question is asked in.
 * "problems": questions (parentId 0, title, qaType) and answers (parentId = question id): userId, qaDesc,
 * qaPicUrlList, qaVideoUrlList. Comments on corners (角落) and answers (问答) are the challenge area's "comments".
 * A video's cover list holds the video itself (Glide draws a frame of it).
 */
public class CornerApi {
    private static final String CORNER = "角落", QA = "问答";

    /** True when viewer (null: nobody) follows the user. */
    public static boolean follows(Rec viewer, Object userId) {
        return viewer != null && db().first("attentions", a -> a.is("userId", viewer.get("id")) && a.is("passiveUserId", userId)) != null;
    }

    /** The likes of one thing of a kind (角落, 问答, 设计师, ...). */
    public static int votes(String kind, Object id) {
        return db().find("votes", v -> v.is("additionalEnum", kind) && v.is("targetId", id)).size();
    }

    public static boolean voted(Rec viewer, String kind, Object id) {
        return viewer != null && db().first("votes", v -> v.is("userId", viewer.get("id")) && v.is("additionalEnum", kind) && v.is("targetId", id)) != null;
    }

    private static Store db() {
        return StandInServer.store;
    }

    static void register(StandInServer s) {
        Store db = db();
        s.on("corner/getCornerTypeList", q -> map(db.all("cornerTypes"), t -> t.pick("dictId", "dictName")));
        s.on("corner/getCornerList2", q -> {
            Rec me = q.userOrNull();
            return Store.page(map(newest(db.find("corners", c -> c.is("cornerTypeId", q.get("cornerTypeIdRequest")))), c -> corner(c, me)), q);
        });
        s.on("corner/getMyCornerList2", q -> {
            Rec me = q.user();
            return Store.page(map(newest(db.find("corners", c -> c.is("userId", me.get("id")))), c -> corner(c, me)), q);
        });
        s.on("corner/getCornerDetail", q -> corner(own(q, "corners", q.get("cornerId"), false), q.userOrNull()));
        s.on("corner/addCorner", q -> {
            Rec me = q.user();
            String title = q.need("title", "请输入角落标题").trim(), content = q.need("content", "请输入角落标题描述").trim();
            Rec type = db.get("cornerTypes", q.num("cornerTypeId", 0));
            if (type == null) {
                throw Req.bad("请选择角落分类");
            }
            List<String> pics = urls(q.get("picUrls")), videos = urls(q.get("videoUrl"));
            if (pics.isEmpty() && videos.isEmpty()) {
                throw Req.bad("请添加图片或视频");
            }
            return db.add("corners", Rec.of("userId", me.get("id"), "cornerTypeId", type.get("dictId"), "title", title,
                    "content", content, "picList", pics, "videoUrlList", videos)).get("id");
        });
        s.on("corner/delCorner", q -> db.remove("corners", own(q, "corners", q.get("id"), true).get("id")));
        s.on("corner/getSortedCornerList2", q -> {
            Rec me = q.userOrNull();
            List<Object> now = ranking(db, v -> true), before = ranking(db, v -> v.str("createTime").compareTo(Store.now().substring(0, 10)) < 0);
            return Store.page(map(now, id -> {
                Rec u = user(id);
                int was = before.indexOf(id), is = now.indexOf(id);
                return Rec.of("userId", id, "headUrl", u.get("headUrl"), "nickName", u.get("nickName"),
                        "userTag", u.flag("isIdentification") ? 2 : 1, "praiseAndReward", score(db, id, v -> true),
                        "isFocus", follows(me, id), "isUp", was == is ? 0 : was > is ? 1 : 2);
            }), q);
        });

        s.on("experienceQA/getQACategory", q -> map(db.all("qaCategories"), c -> c.pick("dictCode", "dictName")));
        s.on("experienceQA/getProblemList", q -> {
            Rec me = q.userOrNull();
            String type = q.get("qaType", ""), key = q.get("title", "").trim();
            List<Rec> list = newest(db.find("problems", p -> p.num("parentId") == 0 && p.str("title").contains(key)
                    && (type.matches("[01]?") || ("2".equals(type) ? answers(p).isEmpty() : p.is("qaType", type)))));
            if ("1".equals(type)) {
                list.sort(Comparator.comparingInt(p -> -votes(QA, p.get("id")) - answers(p).size()));
            }
            return Store.page(map(list, p -> qa(p, me)), q);
        });
        s.on("experienceQA/getProblemDetails", q -> {
            Rec me = q.userOrNull(), p = db.first("problems", r -> r.is("id", q.get("id")) && r.num("parentId") == 0);
            return Rec.of("experienceQAVoList", p == null ? List.of() : List.of(qa(p, me)),
                    "experienceQAVoChildList", p == null ? List.of() : map(answers(p), a -> qa(a, me)));
        });
        s.on("experienceQA/getReplayByOne", q -> {
            Rec me = q.userOrNull(), a = db.first("problems", r -> r.is("id", q.get("id")) && r.num("parentId") != 0);
            if (a == null) {
                throw Req.bad("回答已删除");
            }
            return Rec.of("resultList", List.of(qa(a, me)));
        });
        s.on("experienceQA/getMyProblemAndReply", q -> {
            Rec me = q.user();
            return Store.page(map(newest(db.find("problems", p -> p.is("userId", me.get("id")))), p -> qa(p, me)), q);
        });
        s.on("experienceQA/careteProblemOrReply", q -> {
            Rec me = q.user();
            int parentId = q.num("parentId", 0);
            Rec r = Rec.of("userId", me.get("id"), "parentId", parentId);
            if (parentId != 0) {
                Rec p = db.first("problems", x -> x.is("id", parentId) && x.num("parentId") == 0);
                if (p == null) {
                    throw Req.bad("问题已删除");
                }
                r.with("qaDesc", q.need("qaDesc", "请输入回答内容").trim(), "qaType", p.get("qaType"));
            } else {
                r.with("title", q.need("title", "请输入问题标题").trim(), "qaDesc", q.need("qaDesc", "请输入问题描述").trim());
                if (q.get("qaType", "").matches("[012]?") || db.first("qaCategories", c -> c.is("dictCode", q.get("qaType"))) == null) {
                    throw Req.bad("请选择问题分类");
                }
                r.with("qaType", q.get("qaType"));
            }
            return db.add("problems", r.with("qaPicUrlList", urls(q.get("qaPicUrl")), "qaVideoUrlList", urls(q.get("qaVideoUrl")))).get("id");
        });
        s.on("experienceQA/delMyProblemOrReply", q -> {
            Rec p = own(q, "problems", q.get("id"), true);
            db.all("problems").removeIf(r -> r == p || r.is("parentId", p.get("id")));
            return null;
        });

        s.on("attention/createAttention", q -> {
            Rec me = q.user(), u = db.get("users", q.need("passiveUserId", "用户不存在"));
            if (u == null) {
                throw Req.bad("用户不存在");
            }
            if (u.is("id", me.get("id"))) {
                throw Req.bad("不能关注自己");
            }
            if (!follows(me, u.get("id"))) {
                db.add("attentions", Rec.of("userId", me.get("id"), "passiveUserId", u.get("id"), "additionalEnum", q.get("additionalEnum", "")));
            }
            return null;
        });
        s.on("attention/delAttention", q -> {
            Rec me = q.user();
            return db.all("attentions").removeIf(a -> a.is("userId", me.get("id")) && a.is("passiveUserId", q.get("passiveUserId")));
        });
        s.on("attention/getAttentionStatus", q -> follows(q.userOrNull(), q.get("passiveUserId")));
        s.on("vote/addVote", q -> {
            Rec me = q.user();
            String kind = q.need("additionalEnum", "缺少点赞类型"), id = q.need("id", "缺少点赞对象");
            if (db.all("votes").removeIf(v -> v.is("userId", me.get("id")) && v.is("additionalEnum", kind) && v.is("targetId", id))) {
                return false;
            }
            db.add("votes", Rec.of("userId", me.get("id"), "targetId", q.num("id", 0), "additionalEnum", kind));
            return true;
        });
        s.on("report/createReport", q -> {
            Rec me = q.user();
            String reason = q.need("reason", "请输入举报内容").trim();
            return db.add("reports", Rec.of("userId", me.get("id"), "category", q.get("category"), "eventId", q.num("eventId", 0),
                    "passiveUserId", q.num("passiveUserId", 0), "reason", reason)).get("id");
        });
    }

    /** The record; with mine, only the signed-in user's own. */
    private static Rec own(Req q, String table, Object id, boolean mine) {
        Rec me = mine ? q.user() : null, r = db().get(table, id);
        if (r == null) {
            throw Req.bad("内容已删除");
        }
        if (mine && !r.is("userId", me.get("id"))) {
            throw Req.bad("只能删除自己发布的内容");
        }
        return r;
    }

    private static Rec corner(Rec c, Rec me) {
        Rec u = user(c.get("userId")), type = db().get("cornerTypes", c.get("cornerTypeId"));
        Object id = c.get("id");
        List<Rec> comments = comments(CORNER, id);
        return c.pick("id", "userId", "title", "content", "picList", "videoUrlList", "createdTime=createTime").with(
                "headUrl", u.get("headUrl"), "nickName", u.get("nickName"), "cornerTypeName", type == null ? "" : type.get("dictName"),
                "praisePeopleNum", votes(CORNER, id), "self", me != null && c.is("userId", me.get("id")),
                "focus", follows(me, c.get("userId")), "praise", voted(me, CORNER, id),
                "videoResponseList", map(strings(c.get("videoUrlList")), v -> Rec.of("videoUrl", v, "videoImageUrls", List.of(v))),
                "commentVoList", comments.isEmpty() ? List.of() : List.of(comments.get(comments.size() - 1)));
    }

    private static Rec qa(Rec p, Rec me) {
        Rec u = user(p.get("userId"));
        Object id = p.get("id");
        boolean answer = p.num("parentId") != 0;
        Rec question = answer ? db().get("problems", p.get("parentId")) : p;
        List<Rec> comments = answer ? comments(QA, id) : List.of();
        return p.pick("id", "userId", "parentId", "qaType", "qaDesc", "qaPicUrlList", "qaVideoUrlList", "createTime").with(
                "title", question == null ? "" : question.get("title"), "videoImageUrlList", p.get("qaVideoUrlList"),
                "userHeadUrl", u.get("headUrl"), "userName", u.get("nickName"), "self", me != null && p.is("userId", me.get("id")),
                "attentionStatus", follows(me, p.get("userId")), "qaVoteStatus", voted(me, QA, id), "qaVoteCount", votes(QA, id),
                "qaCommentCount", answer ? comments.size() : answers(p).size(), "commentVoList", comments);
    }

    /** Comments of one thing, oldest first, as the list rows show them. */
    private static List<Rec> comments(String kind, Object id) {
        return map(db().find("comments", c -> c.is("additionalEnum", kind) && c.is("relationId", id)), c -> {
            Rec u = user(c.get("userId"));
            return Rec.of("userHeadUrl", u.get("headUrl"), "userName", u.get("nickName"), "commentDesc", c.get("commentDesc"));
        });
    }

    private static List<Rec> answers(Rec question) {
        return db().find("problems", a -> a.is("parentId", question.get("id")));
    }

    /** Authors of corners by the likes their corners got (votes passing when), most first. */
    private static List<Object> ranking(Store db, Predicate<Rec> when) {
        return db.all("corners").stream().map(c -> c.get("userId")).distinct()
                .sorted(Comparator.comparingInt((Object u) -> -score(db, u, when)).thenComparing(Rec::key)).collect(Collectors.toList());
    }

    private static int score(Store db, Object userId, Predicate<Rec> when) {
        return db.find("votes", v -> v.is("additionalEnum", CORNER) && when.test(v)
                && db.first("corners", c -> c.is("id", v.get("targetId")) && c.is("userId", userId)) != null).size();
    }

    private static Rec user(Object id) {
        Rec u = db().get("users", id);
        return u == null ? new Rec() : u;
    }

    private static List<Rec> newest(List<Rec> list) {
        list.sort(Comparator.comparing((Rec r) -> r.str("createTime")).thenComparingInt(r -> r.num("id")).reversed());
        return list;
    }

    /** A JSON array of URLs as the app sends it ('["a","b"]'); empty when absent. */
    private static List<String> urls(String json) {
        return json == null || json.isBlank() ? new ArrayList<>() : strings(Store.parse(json));
    }

    private static List<String> strings(Object list) {
        return list instanceof List ? map((List<?>) list, String::valueOf) : new ArrayList<>();
    }

    private static <A, B> List<B> map(List<A> list, Function<A, B> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }
}
