// Backend stand-in: home page, designers, rankings, search, works, activities and case matching.
package com.jason.spread.server;

import java.io.ByteArrayOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Tables: designers are "users" with isIdentification (recommend: shown as recommended designers); works are
 * "works" rows without isEntity (miniShopStockId = id, browseCount counts views); "favWorks" (userId, workId:
 * collected works); "designs" (userId, title, theDesc, pdfUrl, apartmentOfProject, areaOfProject, designPrice,
 * params: PDF cases as design/model/save sends them); "designDicts" (seed: dictCode, parentDictCode, dictName,
 * dictDesc; root "0" is the project-type tree, the other roots the filter groups); "activities" (official
 * activities); "coupons" (couponId, couponUrl: given to users who bought a plan).
 */
public class HomeApi {
    private static final String PY_BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝", PY_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static Store db() {
        return StandInServer.store;
    }

    static void register(StandInServer s) {
        Store db = db();
        s.on("app/com/indexRecommend", q -> {
            List<Rec> cards = new ArrayList<>(map(works(w -> true), w -> Rec.of("id", w.get("id"), "type", "001", "params", w.str("userId"),
                    "title", w.get("title"), "secondDesc", w.get("theDesc"), "hot", w.num("browseCount"), "picUrlxcx", cover(w), "picUrl", cover(w))));
            cards.addAll(map(db.designersByHot(), u -> Rec.of("id", u.get("id"), "type", "004", "params", "", "title", u.get("nickName"),
                    "secondDesc", u.get("selfIntroduction"), "hot", u.num("hot"), "picUrlxcx", u.get("headUrl"), "picUrl", u.get("headUrl"))));
            cards.sort(Comparator.comparingInt(c -> -c.num("hot")));
            return Store.page(cards, q).get("resultList");
        });
        s.on("home/getSortedList2", q -> Store.page(map(db.designersByHot(), u -> Rec.of("userId", u.get("id"), "headUrl", u.get("headUrl"),
                "nickName", u.get("nickName"), "praiseAndReward", u.num("hot"),
                "rewardMoney", db.find("challengeEntries", e -> e.is("userId", u.get("id"))).stream().mapToInt(e -> e.num("reward")).sum())), q));
        s.on("app/sorting/hotRanking", q -> ranking(db.designersByHot(), q));
        s.on("app/sorting/newRanking", q -> ranking(sorted(Comparator.comparing((Rec u) -> u.str("createTime")).reversed()), q));
        s.on("app/sorting/worksSumRanking", q -> ranking(sorted(Comparator.comparingInt(u -> -works(w -> w.is("userId", u.get("id"))).size())), q));
        s.on("app/fav/getPlatformTopDesignerList", q -> ranking(sorted(Comparator.comparingInt(u -> -db.find("favDesigners", f -> f.is("designerId", u.get("id"))).size())), q));
        s.on("app/designer/getDesignerList", q -> {
            List<Rec> list = db.designersByHot();
            if ("1".equals(q.get("type"))) {
                list.removeIf(u -> !u.flag("recommend"));
            }
            return Store.page(map(list, HomeApi::card), q);
        });
        s.on("app/fav/getDesignerAddressBook", q -> {
            TreeMap<String, List<Rec>> book = new TreeMap<>(Comparator.comparing((String k) -> "#".equals(k)).thenComparing(k -> k));
            Collator zh = Collator.getInstance(Locale.CHINA);
            db.designersByHot().stream().sorted(Comparator.comparing(HomeApi::name, zh))
                    .forEach(u -> book.computeIfAbsent(initial(name(u), zh), k -> new ArrayList<>()).add(card(u)));
            Rec r = new Rec();
            r.putAll(book);
            return r;
        });
        s.on("app/designer/getDesignerBusinessInfo", q -> {
            Object id = q.need("userId", "缺少设计师id");
            List<Rec> mine = db.find("works", w -> w.is("userId", id));
            return Rec.of("browseCount", mine.stream().mapToInt(w -> w.num("browseCount")).sum(),
                    "worksCount", mine.stream().filter(w -> !w.flag("isEntity")).count(),
                    "designModelCount", db.find("designs", d -> d.is("userId", id)).size(),
                    "productCount", mine.stream().filter(w -> w.flag("isEntity")).count());
        });
        s.on("product/shopProductListForApp", q -> Rec.of("productList", Store.page(map(newest(works(w -> w.is("userId", q.get("userId")))),
                w -> Rec.of("miniShopStockId", w.get("id"), "title", w.get("title"), "headUrlList", w.get("headUrlList"))), q).get("resultList")));
        s.on("product/getProductDetailForCustomer", q -> {
            Rec w = db.get("works", q.need("miniShopStockId", "缺少作品id")), me = q.userOrNull();
            if (w == null) {
                throw Req.bad("作品不存在");
            }
            w.put("browseCount", w.num("browseCount") + 1);
            Rec owner = db.get("users", w.get("userId")), vo = new Rec();
            vo.putAll(w);
            return Rec.of("isCollectProduct", me != null && db.first("favWorks", f -> f.is("userId", me.get("id")) && f.is("workId", w.get("id"))) != null,
                    "isFocusDesigner", me != null && db.first("favDesigners", f -> f.is("userId", me.get("id")) && f.is("designerId", w.get("userId"))) != null,
                    "userInfo", Rec.of("pubAccountHeadUrl", owner == null ? "" : owner.get("headUrl")),
                    "goodsVo", vo.with("miniShopStockId", w.get("id"), "isPay", paid(me, w.get("id"))));
        });
        s.on("app/fav/addProduction", q -> {
            Rec me = q.user(), w = db.get("works", q.need("goodsId", "缺少作品id"));
            if (w == null) {
                throw Req.bad("作品不存在");
            }
            if (!db.all("favWorks").removeIf(f -> f.is("userId", me.get("id")) && f.is("workId", w.get("id")))) {
                db.add("favWorks", Rec.of("userId", me.get("id"), "workId", w.get("id"), "shopId", w.get("shopId")));
            }
            return null;
        });
        s.on("product/deleteProduct", q -> {
            Rec me = q.user(), w = db.get("works", q.need("goodId", "缺少作品id"));
            if (w == null || !w.is("userId", me.get("id"))) {
                throw Req.bad("只能删除自己的作品");
            }
            db.remove("works", w.get("id"));
            db.all("favWorks").removeIf(f -> f.is("workId", w.get("id")));
            return null;
        });
        s.on("solr/searchByParam", q -> {
            String type = q.get("type", ""), key = q.get("params", "").trim();
            q.f.put("pageNum", String.valueOf(q.num("pageNum", 1) - 1));
            if ("design".equals(type)) {
                Set<String> want = tags(key);
                return Rec.of("design", Store.page(map(db.find("designs", d -> tagsOf(d).containsAll(want)
                        && (q.get("userId") == null || d.is("userId", q.get("userId")))
                        && (q.get("designPrice") == null || d.is("designPrice", q.get("designPrice")))
                        && (q.get("areaOfProject") == null || d.is("areaOfProject", q.get("areaOfProject")))),
                        d -> Rec.of("productTitle", d.get("title"), "params", d.get("params"), "pdfUrl", d.get("pdfUrl"))), q).get("resultList"));
            }
            Rec r = Rec.of("designer", List.of(), "product", List.of());
            if (type.matches("designer|all")) {
                r.put("designer", Store.page(map(db.designersByHot().stream().filter(u -> has(key, u.str("name"), u.str("nickName"), u.str("tag"),
                        shopName(u.get("id")))).collect(Collectors.toList()), u -> Rec.of("userId", u.get("id"), "designerName", name(u),
                        "designerHeadUrl", u.get("headUrl"), "designerMobileNumber", u.get("mobile"), "shopTitle", shopName(u.get("id")))), q).get("resultList"));
            }
            if (type.matches("product|all")) {
                r.put("product", Store.page(map(works(w -> has(key, w.str("title"), w.str("theDesc"), w.str("params"))), w -> Rec.of("miniShopStockId", w.get("id"),
                        "userId", w.get("userId"), "productTitle", w.get("title"), "productDesc", w.get("theDesc"), "productHeadUrls", cover(w))), q).get("resultList"));
            }
            return r;
        });
        s.on("officialActivity/getList", q -> Store.page(map(newest(db.all("activities")), a -> a.pick("id", "headUrl", "title", "startTime", "endTime")), q));
        s.on("officialActivity/getDetails", q -> {
            Rec a = db.get("activities", q.need("id", "缺少活动id"));
            if (a == null) {
                throw Req.bad("活动不存在");
            }
            return a.pick("headUrl", "title", "activityDesc", "createTime");
        });
        s.on("solr/getDesignClassTree", q -> Rec.of("part1", dict("0", 3),
                "part2", map(db.find("designDicts", d -> "".equals(d.str("parentDictCode")) && !d.is("dictCode", "0")), d -> dict(d.str("dictCode"), 1))));
        s.on("member/getRecommendDesignerList", q -> map(db.find("users", u -> u.flag("isIdentification") && u.flag("recommend")),
                u -> u.pick("headUrl", "tag").with("name", name(u))));
        s.on("coupon/getMyCouponLogList", q -> Rec.of("resultList", buyer(q.user()) ? map(db.all("coupons"), c -> c.pick("couponId", "couponUrl")) : List.of()));
        s.on("design/model/downloadZip", q -> {
            Rec me = q.user();
            if (!buyer(me)) {
                throw Req.bad("请先购买案例匹配或开通会员");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                String[] urls = q.need("pdfUrls", "没有可打包的案例").split(",");
                for (int i = 0; i < urls.length; i++) {
                    String name = urls[i].substring(urls[i].lastIndexOf('/') + 1);
                    Req.Upload f = urls[i].startsWith(StandInServer.base() + "/files/") ? db.file(name) : null;
                    if (f == null) {
                        throw Req.bad("案例文件不存在");
                    }
                    zip.putNextEntry(new ZipEntry((i + 1) + "-" + name));
                    zip.write(f.bytes());
                }
            }
            String zipUrl = db.putFile("cases.zip", "application/zip", bytes.toByteArray());
            db.add("zipLogs", Rec.of("userId", me.get("id"), "packetStatus", 1, "pdfUrl", zipUrl));
            return zipUrl;
        });
    }

    /** A ranking page: trend tag 1 up, 2 down, 0 level, against the designer's place in the hot ranking. */
    private static Rec ranking(List<Rec> list, Req q) {
        List<Rec> hot = db().designersByHot();
        return Store.page(map(list, u -> {
            int was = hot.indexOf(u), is = list.indexOf(u);
            return Rec.of("userId", u.str("id"), "nickName", u.get("nickName"), "briefIntroduction", u.get("selfIntroduction"),
                    "headUrl", u.get("headUrl"), "tag", String.valueOf(was == is ? 0 : was > is ? 1 : 2));
        }), q);
    }

    private static List<Rec> sorted(Comparator<Rec> order) {
        List<Rec> list = db().designersByHot();
        list.sort(order);
        return list;
    }

    private static Rec card(Rec u) {
        return u.pick("userId=id", "headUrl", "mobile", "wechat=wx", "selfIntroduction", "tag").with("name", name(u), "shopTitle", shopName(u.get("id")));
    }

    /** A designer's card name (the nickname until the sign-up gave one). */
    private static String name(Rec u) {
        return u.str("name") != null ? u.str("name") : u.str("nickName");
    }

    private static String shopName(Object userId) {
        Rec shop = db().first("shops", r -> r.is("userId", userId));
        return shop == null ? "" : shop.str("shopName");
    }

    /** The pinyin initial of a name's first character (A-Z), or "#". */
    static String initial(String name, Collator zh) {
        String c = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        if (c.matches("[A-Z]") || !Character.isIdeographic(c.codePointAt(0))) {
            return c.matches("[A-Z]") ? c : "#";
        }
        for (int i = PY_BOUNDS.length() - 1; i >= 0; i--) {
            if (zh.compare(c, PY_BOUNDS.substring(i, i + 1)) >= 0) {
                return PY_LETTERS.substring(i, i + 1);
            }
        }
        return "#";
    }

    /** Works (not shop goods) that match. */
    private static List<Rec> works(Predicate<Rec> p) {
        return db().find("works", w -> !w.flag("isEntity") && p.test(w));
    }

    private static String cover(Rec w) {
        List<?> urls = (List<?>) w.get("headUrlList");
        return urls == null || urls.isEmpty() ? "" : String.valueOf(urls.get(0));
    }

    /** True when the user bought the work (a paid order) or it is free. */
    private static boolean paid(Rec me, Object workId) {
        return me != null && db().first("orders", o -> o.is("buyerId", me.get("id")) && o.is("miniShopStockId", workId) && o.num("status") >= 2) != null;
    }

    /** True when the user is a member or paid for a member plan (case matching). */
    private static boolean buyer(Rec me) {
        return me.flag("member") || db().all("memberPlans").stream().anyMatch(p -> paid(me, p.get("stockId")));
    }

    private static boolean has(String key, String... fields) {
        return Arrays.stream(fields).anyMatch(f -> f != null && f.contains(key));
    }

    private static Set<String> tags(String params) {
        return Arrays.stream(params == null ? new String[0] : params.split(",")).map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toSet());
    }

    private static Set<String> tagsOf(Rec d) {
        Set<String> all = new HashSet<>(tags(d.str("params")));
        all.addAll(tags(String.join(",", String.valueOf(d.get("apartmentOfProject")), String.valueOf(d.get("areaOfProject")), String.valueOf(d.get("designPrice")))));
        return all;
    }

    /** The dictionary subtree under code, levels deep (children keep their parent's code as parentDictCode). */
    private static Rec dict(String code, int levels) {
        Rec d = db().first("designDicts", r -> r.is("dictCode", code));
        Rec out = d.pick("dictName", "dictDesc", "parentDictCode");
        if (levels > 0) {
            out.put("childDictCodeVoList", map(db().find("designDicts", r -> r.is("parentDictCode", code)), c -> dict(c.str("dictCode"), levels - 1)));
        }
        return out;
    }

    private static List<Rec> newest(List<Rec> list) {
        list.sort(Comparator.comparing((Rec r) -> r.str("createTime")).reversed());
        return list;
    }

    private static <A, B> List<B> map(List<A> list, Function<A, B> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }
}
