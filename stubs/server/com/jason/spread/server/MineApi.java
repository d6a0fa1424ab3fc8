// Backend stand-in: the Mine pages: favourites, follows, works and cases uploaded, earnings, withdrawals, referrals, messages.
package com.jason.spread.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Reads "attentions" (CornerApi), "favDesigners", "orders" and "shops" (ShopApi), "rooms" (LiveApi), "works", "favWorks"
 * and "designDicts" (HomeApi); adds "works" and "designs" (PDF cases).
 * "messages" (seed) and "messageReads": userId, messageId. "idCards": userId, userRealName, idCardNo, idCardPic1/2.
 * "withdrawals": userId, kind (shop: a seller's sales, promote: an intermediary's share, wx: a WeChat account sent for
 * checking, type "1" with withdrawKeys), type "0" for money, status (0 under review, 1/2 paid, 3 refused), netProfit.
 * "sellPrices" (seed): rmb, the prices a work may ask.
 * Users carry inviterId when an intermediary referred them. A received order (status 4) earns its seller SELLER_SHARE
 * of its total; a paid order (2-4) of a referred buyer earns the intermediary PROMOTE_SHARE of it.
 */
public class MineApi {
    private static final double SELLER_SHARE = 0.9, PROMOTE_SHARE = 0.1;
    private static final String[] WITHDRAWAL = {"提现（审核中）", "提现（成功）", "提现（成功）", "提现（失败）"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Store db;

    static void register(StandInServer s) {
        db = StandInServer.store;
        s.on("app/fav/getDesignerList", q -> newest(mine(q, "favDesigners")).stream().map(f -> db.get("users", f.get("designerId")))
                .filter(Objects::nonNull).map(MineApi::designerCard).collect(Collectors.toList()));
        s.on("app/fav/getProductionList", MineApi::collections);
        s.on("app/fav/getProductionListPage", MineApi::collections);
        s.on("attention/getAttentionList", q -> Store.page(newest(mine(q, "attentions")).stream().map(a -> db.get("users", a.get("passiveUserId")))
                .filter(Objects::nonNull).map(u -> Rec.of("userId", u.get("id"), "designer", u.flag("isIdentification"), "userHeadUrl",
                        u.get("headUrl"), "userName", name(u), "mobile", u.get("mobileNo"))).collect(Collectors.toList()), q));
        s.on("systemInfo/getSysInfoList", q -> {
            Rec me = q.user();
            return Store.page(newest(db.all("messages")).stream().map(m -> Rec.of("sysInfoId", m.get("id"), "title", m.get("title"),
                    "systemInfo", m.get("systemInfo"), "createTime", m.get("createTime"), "isRead", read(me, m) ? 1 : 0)).collect(Collectors.toList()), q);
        });
        s.on("systemInfo/getSysInfoById", q -> {
            Rec me = q.user(), m = db.get("messages", q.need("sysInfoId", "缺少消息id"));
            if (m == null) {
                throw Req.bad("消息不存在");
            }
            if (!read(me, m)) {
                db.add("messageReads", Rec.of("userId", me.get("id"), "messageId", m.get("id")));
            }
            return m.pick("title", "systemInfo", "createTime");
        });

        s.on("solr/getDesignTypeInfo", q -> Rec.of("part1", dict("0"), "part2", db.find("designDicts", d -> "".equals(d.str("parentDictCode"))
                && !d.is("dictCode", "0")).stream().map(d -> dict(d.str("dictCode"))).collect(Collectors.toList())));
        s.on("design/model/save", q -> {
            Rec me = designer(q);
            Rec m = Rec.of("userId", me.get("id"), "title", q.need("title", "请输入作品名称"), "pdfUrl", q.need("pdfUrl", "请上传PDF"),
                    "areaOfProject", q.need("areaOfProject", "请输入项目面积"), "apartmentOfProject", q.need("apartmentOfProject", "请输入户型"),
                    "designPrice", q.need("designPrice", "请输入装修花费"), "params", q.need("params", "请选择风格"), "theDesc", q.need("theDesc", "请输入项目介绍"));
            db.add("designs", m);
            return null;
        });
        s.on("product/getSellPrice", q -> db.all("sellPrices").stream().map(p -> p.pick("rmb")).collect(Collectors.toList()));
        s.on("product/createProduct", q -> {
            Rec me = designer(q), shop = db.first("shops", r -> r.is("userId", me.get("id")));
            return work(db.add("works", Rec.of("userId", me.get("id"), "shopId", shop == null ? -1 : shop.get("id"), "browseCount", 0, "likeCount", 0)), q);
        });
        s.on("product/editProduct", q -> {
            Rec me = designer(q), w = db.get("works", q.need("goodId", "缺少作品id"));
            if (w == null || !w.is("userId", me.get("id"))) {
                throw Req.bad("作品不存在");
            }
            return work(w, q);
        });

        s.on("dealOrder/queryProfitOfAllSuccessfullyReceivedOrdersInMyShop", q -> {
            Rec me = q.user();
            double earned = earned(me, "shop");
            return Rec.of("totalProfit", earned, "totalRevenue", earned, "totalWithdrawalAmount", withdrawn(me, "shop", false),
                    "amountNotWithdrawn", balance(me, "shop"), "withdrawTheAmountUnderReview", withdrawn(me, "shop", true));
        });
        s.on("dealOrder/getShopOrderList", q -> {
            Object me = q.user().get("id");
            int status = q.num("status", -1);
            return Store.page(newest(db.find("orders", o -> o.is("userId", me) && (status < 0 || o.num("status") == status))).stream().map(o -> {
                Rec shop = db.get("shops", o.get("shopId"));
                return o.pick("id", "status", "goodsName", "orderNo", "headUrlList").with("shopName", shop == null ? "" : shop.get("shopName"),
                        "totalPrice", Rec.key(o.get("totalPrice")), "orderProfit", profit(o));
            }).collect(Collectors.toList()), q).get("resultList");
        });
        s.on("dealOrder/updateOrderTotalPrice", q -> {
            Rec me = q.user(), o = db.get("orders", q.need("orderId", "缺少订单id"));
            if (o == null || !o.is("userId", me.get("id"))) {
                throw Req.bad("订单不存在");
            }
            if (o.num("status") != 0) {
                throw Req.bad("只能修改待付款订单的价格");
            }
            o.put("totalPrice", amount(q.need("updateOrderTotalPrice", "请输入要修改的价格"), "请输入正确的价格"));
            return null;
        });
        s.on("shop/getShopOrderFlow", q -> Store.page(newest(sales(q.user())).stream().map(o -> Rec.of("title", o.get("goodsName"),
                "totalPrice", String.valueOf(profit(o)), "orderTime", paidTime(o))).collect(Collectors.toList()), q).get("resultList"));
        s.on("shop/getSalesFlowForApplet", q -> Rec.of("netProfit", balance(q.user(), "shop"), "timeFlag", Store.now()));
        s.on("shop/getSalesFlow", q -> Rec.of("netProfit", balance(q.user(), "shop"), "timeFlag", Store.now()));
        s.on("cash/requestDrawCashForApplet", MineApi::drawCash);
        s.on("cash/requestDrawCash", MineApi::drawCash);
        s.on("cash/getCashWithdrawalListPlatformAll", q -> Store.page(history(q.user()), q));
        s.on("cash/getCashWithdrawalList", q -> history(q.user()));
        s.on("designer/addDesignerWeChatReal", q -> {
            Rec me = q.user();
            me.put("weChatReal", q.need("weChatReal", "请输入微信号"));
            db.add("withdrawals", Rec.of("userId", me.get("id"), "kind", "wx", "type", "1", "status", 0, "netProfit", 0,
                    "cashWithdrawUserName", me.get("weChatReal"), "withdrawKeys", String.format("%06d", RANDOM.nextInt(1_000_000))));
            return null;
        });
        s.on("app/designer/getStreamForApp", q -> {
            Rec me = q.user();
            List<Rec> stream = new ArrayList<>();
            sales(me).forEach(o -> stream.add(Rec.of("streamType", "1", "status", o.get("status"), "goodsName", o.get("goodsName"),
                    "createTime", paidTime(o), "isShare", false, "designerIncome", profit(o))));
            money(me, "shop").forEach(w -> stream.add(Rec.of("streamType", "3", "status", w.get("status"), "createTime", w.get("createTime"),
                    "isShare", false, "designerIncome", w.get("netProfit"))));
            stream.sort(Comparator.comparing((Rec r) -> r.str("createTime")).reversed());
            return Rec.of("surplus", balance(me, "shop"), "streamOrderResponseList", Store.page(stream, q).get("resultList"));
        });
        s.on("user/idCard/insert", q -> {
            Rec me = q.user();
            Rec card = Rec.of("userId", me.get("id"), "userRealName", q.need("userRealName", "请输入姓名"), "idCardNo", q.need("idCardNo", "请输入身份证号码"),
                    "idCardPic1", q.need("idCardPic1", "请上传身份证人像面"), "idCardPic2", q.need("idCardPic2", "请上传身份证国徽面"));
            if (!card.str("idCardNo").matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw Req.bad("请输入正确的身份证号码");
            }
            db.all("idCards").removeIf(c -> c.is("userId", me.get("id")));
            db.add("idCards", card);
            return null;
        });

        s.on("intermediarySharing/getPromoteMoney", q -> {
            Rec me = intermediary(q);
            return Rec.of("personAll", invited(me).size(), "notWithdrawn", balance(me, "promote"), "moneyAll", earned(me, "promote"));
        });
        s.on("intermediarySharing/getMyWithdrawals", q -> Store.page(newest(money(intermediary(q), "promote")).stream().map(w -> Rec.of("title",
                WITHDRAWAL[w.num("status")], "netProfit", w.get("netProfit"), "createTime", w.get("createTime"))).collect(Collectors.toList()), q));
        s.on("intermediarySharing/initiateWithdrawal", q -> {
            withdraw(intermediary(q), "promote", q.need("withdrawPice", "请输入提现金额"));
            return null;
        });
        s.on("intermediarySharing/getPersonCount", q -> {
            List<Rec> people = invited(intermediary(q));
            String today = Store.now().substring(0, 10);
            return Rec.of("personAll", people.size(), "personMonth", people.stream().filter(u -> u.str("createTime").startsWith(today.substring(0, 7))).count(),
                    "personDay", people.stream().filter(u -> u.str("createTime").startsWith(today)).count());
        });
        s.on("intermediarySharing/getPersonList", q -> Store.page(newest(invited(intermediary(q))).stream().map(u -> Rec.of("userHeadUrl", u.get("headUrl"),
                "nickName", u.get("nickName"), "mobile", u.get("mobileNo"), "createTime", u.get("createTime"))).collect(Collectors.toList()), q));
    }

    private static List<Rec> mine(Req q, String table) {
        Object me = q.user().get("id");
        return db.find(table, r -> r.is("userId", me));
    }

    private static List<Rec> newest(List<Rec> rows) {
        List<Rec> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    private static String name(Rec u) {
        String name = u.str("name");
        return name == null || name.isEmpty() ? u.str("nickName") : name;
    }

    private static Rec designerCard(Rec u) {
        Rec room = db.first("rooms", r -> r.is("userId", u.get("id")));
        return Rec.of("designerInfo", u.pick("userId=id", "headUrl", "selfIntroduction").with("name", name(u)),
                "liveInfo", room == null ? null : Rec.of("roomId", room.str("roomId"), "isOpen", room.is("roomStatus", 1)));
    }

    /** The works the user collected, newest first, paged as asked (all without pageSize). */
    private static Rec collections(Req q) {
        return Store.page(newest(mine(q, "favWorks")).stream().map(c -> db.get("works", c.get("workId"))).filter(Objects::nonNull)
                .map(w -> Rec.of("stockId", w.get("id"), "ownerInfo", Rec.of("userId", w.get("userId")), "goodsInfo", w.pick("title", "theDesc", "headUrlList")))
                .collect(Collectors.toList()), q);
    }

    private static boolean read(Rec me, Rec m) {
        return db.first("messageReads", r -> r.is("userId", me.get("id")) && r.is("messageId", m.get("id"))) != null;
    }

    /** A dictionary entry and those under it: dictName, childDictCodeVoList. */
    private static Rec dict(String code) {
        return Rec.of("dictName", db.first("designDicts", r -> r.is("dictCode", code)).get("dictName"), "childDictCodeVoList",
                db.find("designDicts", r -> r.is("parentDictCode", code)).stream().map(r -> dict(r.str("dictCode"))).collect(Collectors.toList()));
    }

    private static Rec designer(Req q) {
        Rec me = q.user();
        if (!me.flag("isIdentification")) {
            throw Req.bad("请先申请成为设计师");
        }
        return me;
    }

    private static Rec intermediary(Req q) {
        Rec me = q.user();
        if (!me.flag("intermediary")) {
            throw Req.bad("您还不是推广员");
        }
        return me;
    }

    /** Fills a work from the form of AddWorksActivity and answers as AddWorksBean's data. */
    private static Rec work(Rec w, Req q) {
        List<Rec> videos = list(q.need("videoListJsonOfProject", "请添加视频")), parts = list(q.need("partOfProjectVoListJson", "请添加图文介绍"));
        if (videos.isEmpty() || parts.isEmpty()) {
            throw Req.bad(videos.isEmpty() ? "请添加视频" : "请添加图文介绍");
        }
        List<Rec> groups = new ArrayList<>();
        for (Rec p : parts) {
            List<?> pics = p.get("picUrl") instanceof List ? (List<?>) p.get("picUrl") : List.of();
            if (pics.isEmpty()) {
                throw Req.bad("请选择图片");
            }
            groups.add(Rec.of("title", p.get("title"), "theDesc", p.get("theDesc"), "picUrlList", pics));
        }
        w.with("title", q.need("goodName", "请填写作品名称"), "locationOfProject", q.need("locationOfProject", "请填写项目方位"),
                "areaOfProject", q.need("areaOfProject", "请填写项目面积"), "apartmentOfProject", q.need("apartmentOfProject", "请填写户型"),
                "params", q.need("params", "请选择风格"), "customPrice", amount(q.need("customPrice", "请填写装修费用"), "请填写正确的装修费用"),
                "sellPrice", q.num("sellPrice", 0), "theDesc", q.need("goodDesc", "请填写项目介绍"), "isEditPrice", "1".equals(q.get("isEditPrice")),
                "videoVoListOfProject", videos.stream().map(v -> v.pick("videoUrl", "videoDesc").with("videoImages", covers(groups))).collect(Collectors.toList()),
                "partOfProjectVoList", groups, "headUrlList", groups.stream().map(g -> ((List<?>) g.get("picUrlList")).get(0)).collect(Collectors.toList()));
        return w.pick("id", "title", "theDesc", "params", "apartmentOfProject", "areaOfProject", "locationOfProject", "customPrice", "sellPrice",
                "isEditPrice").with("miniShopStockId", w.get("id"), "headUrls", StandInServer.GSON.toJson(List.of(((List<?>) w.get("headUrlList")).get(0))));
    }

    /** A saved video's cover images: with no video decoder here, the work's first picture, as the first and the chosen cover. */
    private static List<?> covers(List<Rec> groups) {
        Object first = ((List<?>) groups.get(0).get("picUrlList")).get(0);
        return List.of(first, first);
    }

    private static List<Rec> list(String json) {
        try {
            return ((List<?>) Store.parse(json)).stream().map(r -> (Rec) r).collect(Collectors.toList());
        } catch (RuntimeException e) {
            throw Req.bad("参数格式错误");
        }
    }

    /** A positive amount of money, to the cent. */
    private static double amount(String s, String bad) {
        try {
            double v = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw Req.bad(bad);
    }

    private static double cents(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The seller's received orders. */
    private static List<Rec> sales(Rec me) {
        return db.find("orders", o -> o.is("userId", me.get("id")) && o.num("status") == 4);
    }

    private static double profit(Rec o) {
        return cents(o.dbl("totalPrice") * SELLER_SHARE);
    }

    private static Object paidTime(Rec o) {
        return o.get(o.containsKey("receiveTime") ? "receiveTime" : o.containsKey("payTime") ? "payTime" : "createTime");
    }

    private static List<Rec> invited(Rec me) {
        return db.find("users", u -> u.is("inviterId", me.get("id")));
    }

    private static double earned(Rec me, String kind) {
        if ("shop".equals(kind)) {
            return cents(sales(me).stream().mapToDouble(MineApi::profit).sum());
        }
        List<Object> people = invited(me).stream().map(u -> u.get("id")).map(Rec::key).collect(Collectors.toList());
        return cents(db.find("orders", o -> people.contains(o.str("buyerId")) && o.num("status") >= 2 && o.num("status") <= 4).stream()
                .mapToDouble(o -> cents(o.dbl("totalPrice") * PROMOTE_SHARE)).sum());
    }

    /** The user's money withdrawals of a kind. */
    private static List<Rec> money(Rec me, String kind) {
        return db.find("withdrawals", w -> w.is("userId", me.get("id")) && w.is("kind", kind));
    }

    /** What the user has withdrawn (not refused), or only what is still under review. */
    private static double withdrawn(Rec me, String kind, boolean reviewOnly) {
        return cents(money(me, kind).stream().filter(w -> reviewOnly ? w.num("status") == 0 : w.num("status") != 3).mapToDouble(w -> w.dbl("netProfit")).sum());
    }

    private static double balance(Rec me, String kind) {
        return cents(earned(me, kind) - withdrawn(me, kind, false));
    }

    private static void withdraw(Rec me, String kind, String sum) {
        double v = amount(sum, "请输入正确的提现金额");
        if (v > balance(me, kind)) {
            throw Req.bad("可提现金额不足");
        }
        db.add("withdrawals", Rec.of("userId", me.get("id"), "kind", kind, "type", "0", "status", 0, "netProfit", v,
                "cashWithdrawUserName", me.get("weChatReal")));
    }

    private static String drawCash(Req q) {
        Rec me = q.user();
        q.need("timeFlag", "请先获取可提现金额");
        withdraw(me, "shop", q.need("netProfit", "请输入提现金额"));
        return "提现申请已提交";
    }

    /** The seller's withdrawals and WeChat accounts sent, newest first. */
    private static List<Rec> history(Rec me) {
        return newest(db.find("withdrawals", w -> w.is("userId", me.get("id")) && !w.is("kind", "promote"))).stream()
                .map(w -> w.pick("type", "status", "createTime", "netProfit", "cashWithdrawUserName", "withdrawKeys")).collect(Collectors.toList());
    }
}
