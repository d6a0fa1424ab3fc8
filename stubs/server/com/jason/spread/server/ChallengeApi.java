// Backend stand-in: design challenges and entries, their totals and designer ranking, and comments of every kind.
package com.jason.spread.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * "challenges": id, userId, title, description, picUrls, videoUrls, money, designerLimit, paid, endTime (set when paid:
 * a challenge runs DAYS days), chosen (the three winning entry ids, which end it: endTime then reads as past).
 * "challengeEntries": id, challengeId, userId, description, picUrls, videoUrls, reward (a winner's share of the money).
 * "comments" (any kind: 挑战, 角落, 问答, 官方活动): additionalEnum, relationId (the thing commented on), userId,
 * commentDesc, parentId (0, or the comment replied to), parentUserId. Follows and votes are CornerApi's. Shares are not
 * reported by the app, so the ranking has none.
 */
public class ChallengeApi {
    /**
     * LIMIT is stored as each challenge's designerLimit, the maximum number of entries. DAYS is
     * how long a paid challenge runs.
     */
    private static final int LIMIT = 20, DAYS = 15;
    /**
     * Percent of the money for the first, second and third chosen entries; the three add up to
     * 100.
     */
    private static final int[] SHARES = {50, 30, 20};
    /**
     * The last two distinct orders of ranked user ids. They are static, so they are shared by all
     * requests and last for the life of the process.
     */
    private static List<Object> rankNow = new ArrayList<>(), rankBefore = new ArrayList<>();

    static void register(StandInServer s) {
        Store db = StandInServer.store;
        // Paid challenges loaded without an endTime get one DAYS from now, so over() can judge
        // them.
        db.all("challenges").forEach(c -> {
            if (c.flag("paid") && c.get("endTime") == null) {
                c.put("endTime", later(DAYS));
            }
        });
        s.on("challenge/getMoneyCount", q -> {
            List<Rec> paid = db.find("challenges", c -> c.flag("paid"));
            List<Rec> entries = db.all("challengeEntries");
            // All sums count paid challenges only. alreadySendMoney covers those with winners
            // chosen, and nowMoney those not yet over. designerPeopleNum counts distinct entrant
            // ids, while designerWorkNum counts every entry.
            return Rec.of("challengeTotal", sum(paid, c -> true), "alreadySendMoney", sum(paid, c -> c.get("chosen") != null),
                    "nowMoney", sum(paid, c -> !over(c)), "challengeNum", paid.size(),
                    "designerPeopleNum", entries.stream().map(e -> e.str("userId")).distinct().count(), "designerWorkNum", entries.size(),
                    "commentTotal", db.find("comments", c -> c.is("additionalEnum", "挑战")).size(),
                    "praiseTotal", db.find("votes", v -> v.is("additionalEnum", "设计师")).size());
        });
        s.on("challenge/getChallengeList2", q -> {
            Rec me = q.userOrNull();
            return Store.page(newest(db.find("challenges", c -> c.flag("paid"))).stream().map(c -> row(c, me)).collect(Collectors.toList()), q);
        });
        s.on("challenge/getMyChallengeList2", q -> {
            Rec me = q.user();
            // Challenge ids are kept as strings so the publisher-or-entrant filter below can
            // compare them with c.str("id").
            Set<String> joined = db.find("challengeEntries", e -> e.is("userId", me.get("id"))).stream().map(e -> e.str("challengeId")).collect(Collectors.toSet());
            return Store.page(newest(db.find("challenges", c -> c.flag("paid") && (c.is("userId", me.get("id")) || joined.contains(c.str("id")))))
                    .stream().map(c -> row(c, me)).collect(Collectors.toList()), q);
        });
        s.on("challenge/getSortedChallengeList2", q -> Store.page(ranking(), q));
        s.on("challenge/addDesignChallenge", q -> {
            Rec me = q.user();
            // money defaults to 0 when absent and is refused below. A new challenge starts unpaid,
            // so only its publisher can see it through shown() until payment.
            Rec c = Rec.of("userId", me.get("id"), "title", q.need("title", "请输入挑战名称").trim(),
                    "description", q.need("description", "请输入挑战内容说明").trim(), "picUrls", urls(q, "picUrls"), "videoUrls", urls(q, "videoUrls"),
                    "money", q.num("money", 0), "designerLimit", LIMIT, "paid", false);
            // At least one picture or video is required; this is checked before the price.
            if (((List<?>) c.get("picUrls")).isEmpty() && ((List<?>) c.get("videoUrls")).isEmpty()) {
                throw Req.bad("请添加图片或视频");
            }
            if (c.num("money") <= 0) {
                throw Req.bad("请选择价格");
            }
            return Rec.of("id", db.add("challenges", c).get("id"));
        });
        s.on("challenge/payChallengeOrder", q -> {
            Rec me = q.user();
            // Only the order type "大挑战发布" is accepted. Anything else, including an absent type, is
            // refused.
            if (!"大挑战发布".equals(q.get("relationType"))) {
                throw Req.bad("不支持的订单类型");
            }
            Rec c = db.get("challenges", q.need("relationId", "缺少挑战id"));
            if (c == null || !c.is("userId", me.get("id"))) {
                throw Req.bad("挑战不存在");
            }
            if (c.flag("paid")) {
                throw Req.bad("该挑战已支付");
            }
            // Marking the challenge paid is handed to Payments.issue as a callback instead of
            // being done here. The callback takes the store lock itself before it sets paid and
            // starts the DAYS-day clock.
            return Payments.issue(() -> {
                synchronized (StandInServer.store) {
                    c.put("paid", true);
                    c.put("endTime", later(DAYS));
                }
            });
        });
        s.on("challenge/getChallengeDetail", q -> {
            // shown() has already refused an unpaid challenge to anyone but its publisher. The
            // publisher's user record supplies the head image and name.
            Rec me = q.userOrNull(), c = shown(q, me), u = db.get("users", c.get("userId"));
            return Rec.of("userId", c.get("userId"), "headUrl", u.get("headUrl"), "nickName", u.get("nickName"),
                    "isFocused", CornerApi.follows(me, c.get("userId")), "title", c.get("title"), "description", c.get("description"),
                    "createdTime", c.get("createTime"), "money", c.get("money"), "self", me != null && c.is("userId", me.get("id")),
                    "over", over(c), "picUrlsList", c.get("picUrls"), "videoResponseList", videos(c),
                    "designerChallengeLogResponseList", entries(c).stream().map(e -> {
                        Rec a = db.get("users", e.get("userId"));
                        return Rec.of("id", e.get("id"), "headUrl", a.get("headUrl"), "nickName", a.get("nickName"),
                                "description", e.get("description"), "createTime", e.get("createTime"), "picUrlsList", e.get("picUrls"),
                                "videoResponseList", videos(e));
                    }).collect(Collectors.toList()));
        });
        s.on("challenge/chooseMyChallengeWorks", q -> {
            Rec me = q.user(), c = shown(q, me);
            if (!c.is("userId", me.get("id"))) {
                throw Req.bad("只有发布者可以评选");
            }
            if (over(c)) {
                throw Req.bad("挑战已结束");
            }
            // chosenWorks arrives as JSON text. A value that is not an array gives an empty id
            // list, which fails the count check below.
            Object chosen = json(q.need("chosenWorks", "请选择前三名"));
            List<String> ids = chosen instanceof List ? ((List<?>) chosen).stream().map(Rec::key).collect(Collectors.toList()) : List.of();
            List<Rec> all = entries(c), won = new ArrayList<>();
            for (String id : ids) {
                all.stream().filter(e -> e.is("id", id)).findFirst().ifPresent(won::add);
            }
            // Needs exactly three ids, all different, and all entries of this challenge. For
            // example, [5,5,7] leaves a HashSet of size 2 and is refused, as is an id that belongs
            // to another challenge.
            if (ids.size() != 3 || new HashSet<>(ids).size() != 3 || won.size() != 3) {
                throw Req.bad("请选择本挑战的三个不同作品");
            }
            // Integer division drops remainders. With money 999 the rewards are 499, 299 and 199,
            // which total 997.
            for (int i = 0; i < 3; i++) {
                won.get(i).put("reward", c.num("money") * SHARES[i] / 100);
            }
            // The challenge ends now; the app counts days by date, so an end date of yesterday reads as ended.
            c.with("chosen", ids, "endTime", later(-1));
            return null;
        });
        s.on("challenge/joinChallenge", q -> {
            Rec me = q.user(), c = shown(q, me);
            // Checks run in order: ended, own challenge, already entered, then full. Full means
            // the entry count has reached designerLimit (20).
            if (over(c)) {
                throw Req.bad("挑战已结束");
            }
            if (c.is("userId", me.get("id"))) {
                throw Req.bad("不能参与自己发布的挑战");
            }
            List<Rec> all = entries(c);
            if (all.stream().anyMatch(e -> e.is("userId", me.get("id")))) {
                throw Req.bad("您已参与过该挑战");
            }
            if (all.size() >= c.num("designerLimit")) {
                throw Req.bad("参与人数已满");
            }
            Rec e = Rec.of("challengeId", c.get("id"), "userId", me.get("id"), "description", q.need("description", "请输入挑战的内容").trim(),
                    "picUrls", urls(q, "picUrls"), "videoUrls", urls(q, "videoUrls"));
            if (((List<?>) e.get("picUrls")).isEmpty() && ((List<?>) e.get("videoUrls")).isEmpty()) {
                throw Req.bad("请添加图片或视频");
            }
            db.add("challengeEntries", e);
            return null;
        });
        s.on("comment/getComment", q -> {
            String type = q.need("additionalEnum", "缺少评论类型"), id = q.need("id", "缺少评论对象");
            // Comments of every kind share one table and are told apart by type plus the id of the
            // thing commented on.
            List<Rec> all = db.find("comments", c -> c.is("additionalEnum", type) && c.is("relationId", id));
            // Top-level comments (parentId 0) come newest first. Each one carries only its direct
            // replies, so a reply to a reply is stored but never listed here. commentNo is the
            // count of all comments, replies included.
            List<Rec> top = newest(all.stream().filter(c -> c.num("parentId") == 0).collect(Collectors.toList())).stream().map(c -> {
                Rec u = db.get("users", c.get("userId"));
                return Rec.of("id", c.get("id"), "userId", c.get("userId"), "userHeadUrl", u.get("headUrl"), "userName", u.get("nickName"),
                        "commentDesc", c.get("commentDesc"), "createTime", c.get("createTime"), "commentNo", all.size(),
                        "commentChildVoList", all.stream().filter(r -> r.is("parentId", c.get("id"))).map(r -> {
                            Rec a = db.get("users", r.get("userId"));
                            return Rec.of("userHeadUrl", a.get("headUrl"), "userName", a.get("nickName"), "commentDesc", r.get("commentDesc"),
                                    "createTime", r.get("createTime"));
                        }).collect(Collectors.toList()));
            }).collect(Collectors.toList());
            // totalSize counts top-level comments only, unlike commentNo.
            return Store.page(top, q).with("totalSize", top.size());
        });
        s.on("comment/addComment", q -> {
            Rec me = q.user();
            String type = q.need("additionalEnum", "缺少评论类型");
            q.need("id", "缺少评论对象");
            // need() above ensures id is present before it is read as a number.
            int id = q.num("id", 0);
            String text = q.need("commentDesc", "请输入评论内容").trim();
            int parent = q.num("parentId", 0);
            Rec p = parent == 0 ? null : db.get("comments", parent);
            // A reply must point at an existing comment of the same type and on the same object.
            // For example, a parentId taken from another challenge's comments is refused.
            if (parent != 0 && (p == null || !p.is("additionalEnum", type) || !p.is("relationId", id))) {
                throw Req.bad("评论不存在");
            }
            db.add("comments", Rec.of("additionalEnum", type, "relationId", id, "userId", me.get("id"), "commentDesc", text,
                    "parentId", parent, "parentUserId", p == null ? 0 : p.get("userId")));
            return null;
        });
    }

    /** The challenge named by challengeId: paid ones for all, an unpaid one for its publisher only. */
    private static Rec shown(Req q, Rec me) {
        Rec c = StandInServer.store.get("challenges", q.need("challengeId", "缺少挑战id"));
        // && binds tighter than ||, so the request fails when the challenge is missing, or when it
        // is unpaid and the caller is not its publisher.
        if (c == null || !c.flag("paid") && (me == null || !c.is("userId", me.get("id")))) {
            throw Req.bad("挑战不存在");
        }
        return c;
    }

    /** A list row of ChaListBean. */
    private static Rec row(Rec c, Rec me) {
        Store db = StandInServer.store;
        List<Rec> comments = newest(db.find("comments", r -> r.is("additionalEnum", "挑战") && r.is("relationId", c.get("id"))));
        // commentNum counts replies too, while commentVoList holds only top-level comments, newest
        // first. The entrant list carries only each entrant's head image.
        return c.pick("id", "userId", "title", "money", "designerLimit", "endTime").with("commentNum", comments.size(),
                "self", me != null && c.is("userId", me.get("id")), "picUrlsList", c.get("picUrls"), "videoResponseList", videos(c),
                "designerChallengeLogResponseList", entries(c).stream().map(e -> db.get("users", e.get("userId")).pick("headUrl")).collect(Collectors.toList()),
                "commentVoList", comments.stream().filter(r -> r.num("parentId") == 0).map(r -> {
                    Rec u = db.get("users", r.get("userId"));
                    return Rec.of("userHeadUrl", u.get("headUrl"), "userName", u.get("nickName"), "commentDesc", r.get("commentDesc"));
                }).collect(Collectors.toList()));
    }

    /** Designers by prize money won, then admirers' votes, then entries; isUp compares with the order before the last change. */
    private static List<Rec> ranking() {
        Store db = StandInServer.store;
        // Starts from the designersByHot order and appends entrants who are not already in it, in
        // stored entry order. For equal scores, the stable sort below keeps that order.
        List<Rec> users = new ArrayList<>(db.designersByHot());
        db.all("challengeEntries").forEach(e -> {
            Rec u = db.get("users", e.get("userId"));
            if (!users.contains(u)) {
                users.add(u);
            }
        });
        List<Rec> rows = users.stream().map(u -> {
            List<Rec> mine = db.find("challengeEntries", e -> e.is("userId", u.get("id")));
            return u.pick("userId=id", "headUrl", "nickName").with("challengeNum", mine.size(),
                    "rewardMoney", mine.stream().mapToInt(e -> e.num("reward")).sum(),
                    "praiseAndReward", CornerApi.votes("设计师", u.get("id")));
        }).sorted(Comparator.comparingInt((Rec r) -> -r.num("rewardMoney")).thenComparingInt(r -> -r.num("praiseAndReward"))
                .thenComparingInt(r -> -r.num("challengeNum"))).collect(Collectors.toList());
        List<Object> order = rows.stream().map(r -> r.get("userId")).collect(Collectors.toList());
        // The stored orders shift only when the order has changed. Repeated calls with no change
        // therefore keep showing the same arrows.
        if (!order.equals(rankNow)) {
            rankBefore = rankNow;
            rankNow = order;
        }
        for (int i = 0; i < rows.size(); i++) {
            int was = rankBefore.indexOf(order.get(i));
            // isUp is 0 for a newcomer or an unchanged place, 1 for a move up (the old index was
            // larger) and 2 for a move down. For example, index 3 before and 1 now gives 1.
            rows.get(i).put("isUp", was < 0 || was == i ? 0 : was > i ? 1 : 2);
        }
        return rows;
    }

    private static List<Rec> entries(Rec c) {
        return StandInServer.store.find("challengeEntries", e -> e.is("challengeId", c.get("id")));
    }

    /** The stored video URLs as videoResponseList; a video's cover is the video itself (image loaders draw its first frame). */
    private static List<Rec> videos(Rec r) {
        return ((List<?>) r.get("videoUrls")).stream().map(v -> Rec.of("videoUrl", v, "videoImageUrls", List.of(v))).collect(Collectors.toList());
    }

    /** Ended: its winners were chosen or its end time has passed. */
    private static boolean over(Rec c) {
        try {
            // Winners being chosen ends a challenge at once. Otherwise it ends when the parsed
            // endTime is before now. An unpaid challenge, which has no endTime, is never over.
            return c.get("chosen") != null || c.get("endTime") != null && fmt().parse(c.str("endTime")).before(new Date());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int sum(List<Rec> cs, java.util.function.Predicate<Rec> p) {
        return cs.stream().filter(p).mapToInt(c -> c.num("money")).sum();
    }

    private static List<Rec> newest(List<Rec> rs) {
        // Sorts the given list in place and returns it. reversed() flips the whole comparator, so
        // the newest createTime comes first and ties put the higher id first.
        rs.sort(Comparator.comparing((Rec r) -> r.str("createTime")).thenComparingInt(r -> r.num("id")).reversed());
        return rs;
    }

    /** A JSON array of URLs sent as text (empty when absent). */
    private static List<?> urls(Req q, String k) {
        // An absent key becomes "[]", so it yields an empty list. JSON that parses to anything but
        // an array is refused.
        Object v = json(q.get(k, "[]"));
        if (!(v instanceof List)) {
            throw Req.bad("参数格式错误: " + k);
        }
        return (List<?>) v;
    }

    private static Object json(String text) {
        try {
            // Any RuntimeException from parsing becomes a bad-request error.
            return Store.parse(text);
        } catch (RuntimeException e) {
            throw Req.bad("参数格式错误");
        }
    }

    private static String later(int days) {
        // The multiplication is done in long, so large day counts cannot overflow. later(-1) gives
        // this time yesterday.
        return fmt().format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /**
     * A new formatter is made on each call because a SimpleDateFormat instance must not be shared
     * between threads.
     */
    private static SimpleDateFormat fmt() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
