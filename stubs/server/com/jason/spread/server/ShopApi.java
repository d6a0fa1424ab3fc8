// Backend stand-in: shops, goods, orders, addresses, pay.
package com.jason.spread.server;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shops ("shops": userId, shopName, brandName, storefrontUrl, storefrontId). Goods are "works" rows with
 * isEntity 1 (stock, sellNumber, picUrlsList); member plans are "memberPlans" (stockId, title, price, member).
 * Orders ("orders"): buyerId, userId and shopId (the seller), miniShopStockId (work id or plan stockId),
 * goodsName, goodsPrice, goodsNum, totalPrice, headUrlList, isEntity, shippingId, address, remark, status
 * (0 unpaid, 2 paid and to ship, 3 shipped, 4 received; works and plans go from 0 to 4 when paid).
 * Also "addresses" (userId, userName, mobile, area, address, defaultAddress), "preCheckOuts" (a user's item
 * before checkOut) and "favDesigners" (userId, designerId: subscriptions).
 */
public class ShopApi {

    static void register(StandInServer s) {
        Store db = StandInServer.store;
        s.on("shop/getIndexInfo", q -> Store.page(db.all("shops").stream().map(ShopApi::brand).collect(Collectors.toList()), q));
        s.on("shop/getShopInfo", q -> {
            Rec shop = shop(q);
            return shop.pick("shopName", "brandName").with("userHeadurl", db.get("users", shop.get("userId")).get("headUrl"));
        });
        s.on("advance/shopDetail", q -> shop(q).pick("userId", "storefrontUrl", "storefrontId"));
        s.on("shop/getShopEntityProduct", q -> {
            Rec shop = shop(q);
            List<Rec> goods = db.find("works", w -> w.is("shopId", shop.get("id")) && w.flag("isEntity")).stream()
                    .map(w -> w.pick("sgId=id", "title", "headUrlList", "customPrice", "sellPrice", "sellNumber")).collect(Collectors.toList());
            return Store.page(goods, q).get("resultList");
        });
        s.on("member/getMemberList", q -> db.all("memberPlans"));

        s.on("dealOrder/preCheckOut", q -> {
            Rec u = q.user();
            String sgId = q.need("sgId", "请选择商品");
            Rec item = db.first("memberPlans", p -> p.is("stockId", sgId));
            item = item != null ? item : db.get("works", sgId);
            int count = q.num("count", 1);
            if (item == null) {
                throw Req.bad("商品不存在");
            }
            if (count < 1 || item.flag("isEntity") && item.num("stock") < count) {
                throw Req.bad("库存不足");
            }
            db.all("preCheckOuts").removeIf(p -> p.is("userId", u.get("id")));
            db.add("preCheckOuts", Rec.of("userId", u.get("id"), "item", item, "count", count));
            return null;
        });
        s.on("dealOrder/getPreCheckOut", q -> {
            Rec p = pending(q.user()), item = (Rec) p.get("item");
            return Rec.of("goodsName", item.get("title"), "goodsNum", p.get("count"), "totalPrice", money(price(item) * p.num("count")),
                    "isEntity", item.flag("isEntity"));
        });
        s.on("dealOrder/checkOut", q -> {
            Rec u = q.user(), p = pending(u), item = (Rec) p.get("item");
            int count = p.num("count");
            boolean plan = item.containsKey("stockId");
            Rec o = Rec.of("buyerId", u.get("id"), "userId", plan ? 0 : item.get("userId"), "shopId", item.get("shopId"),
                    "miniShopStockId", plan ? item.get("stockId") : item.get("id"), "goodsName", item.get("title"), "goodsPrice", money(price(item)),
                    "goodsNum", count, "totalPrice", money(price(item) * count), "headUrlList", item.get("headUrlList"),
                    "isEntity", item.flag("isEntity"), "member", item.flag("member"), "remark", q.get("remark", ""), "status", 0);
            if (item.flag("isEntity")) {
                Rec a = db.first("addresses", r -> r.is("id", q.get("shippingId")) && r.is("userId", u.get("id")));
                if (a == null) {
                    throw Req.bad("请选择收货地址");
                }
                if (item.num("stock") < count) {
                    throw Req.bad("库存不足");
                }
                item.put("stock", item.num("stock") - count);
                o.with("shippingId", a.get("id"), "address", String.join(" ", a.str("userName"), a.str("mobile"), a.str("area"), a.str("address")));
            }
            db.all("preCheckOuts").remove(p);
            db.add("orders", o).put("orderNo", o.str("createTime").replaceAll("\\D", "") + String.format("%04d", o.num("id")));
            return o.get("id");
        });
        s.on("dealOrder/getAppPayInfo", q -> {
            Rec o = own(q, "orders", "orderId", "buyerId", "订单不存在");
            if (o.num("status") != 0) {
                throw Req.bad("该订单不能支付");
            }
            return Payments.issue(() -> paid(o));
        });
        s.on("dealOrder/getMyOrderList", q -> {
            Object me = q.user().get("id");
            int status = q.num("status", -1);
            return orders(db.find("orders", o -> o.is("buyerId", me) && (status < 0 || o.num("status") == status)), q);
        });
        s.on("dealOrder/getOrderByGoodsName", q -> {
            Object me = q.user().get("id");
            String name = q.need("goodsName", "请输入商品名称");
            return orders(db.find("orders", o -> o.is("buyerId", me) && o.str("goodsName").contains(name)), q);
        });
        s.on("dealOrder/confirmExpress", q -> {
            Rec o = own(q, "orders", "orderId", "buyerId", "订单不存在");
            if (o.num("status") != 3) {
                throw Req.bad("该订单不能确认收货");
            }
            o.with("status", 4, "receiveTime", Store.now());
            return null;
        });

        s.on("design/client/selectAddress", q -> {
            Object me = q.user().get("id");
            return db.find("addresses", a -> a.is("userId", me)).stream()
                    .sorted(Comparator.comparingInt(a -> -a.num("defaultAddress"))).collect(Collectors.toList());
        });
        s.on("design/client/selectAddressById", q -> own(q, "addresses", "id", "userId", "地址不存在"));
        s.on("design/client/insertAddress", q -> {
            Object me = q.user().get("id");
            Rec a = q.get("id") == null ? Rec.of("userId", me) : own(q, "addresses", "id", "userId", "地址不存在");
            a.with("userName", q.need("userName", "请填写收货人姓名"), "mobile", q.need("mobile", "请填写手机号码"),
                    "area", q.need("area", "请选择地址"), "address", q.need("address", "请填写详细地址"), "defaultAddress", q.num("defaultAddress", 0));
            if (a.num("defaultAddress") == 1) {
                db.find("addresses", r -> r.is("userId", me)).forEach(r -> r.put("defaultAddress", 0));
                a.put("defaultAddress", 1);
            }
            if (!a.containsKey("id")) {
                db.add("addresses", a);
            }
            return null;
        });
        s.on("design/client/deleteAddressById", q -> {
            db.remove("addresses", own(q, "addresses", "id", "userId", "地址不存在").get("id"));
            return null;
        });

        s.on("app/fav/addDesigner", q -> {
            Rec u = q.user(), d = db.get("users", q.need("id", "缺少设计师id"));
            if (d == null || !d.flag("isIdentification")) {
                throw Req.bad("设计师不存在");
            }
            boolean had = db.first("favDesigners", r -> r.is("userId", u.get("id")) && r.is("designerId", d.get("id"))) != null;
            if (!had) {
                db.add("favDesigners", Rec.of("userId", u.get("id"), "designerId", d.get("id")));
            }
            return new StandInServer.Whole("status", had ? 0 : 1);
        });
    }

    /** WeChat's notification for the order: it is paid; goods wait for shipping, the rest is received at once. */
    private static void paid(Rec o) {
        synchronized (StandInServer.store) {
            if (o.num("status") != 0) {
                return;
            }
            o.with("status", o.flag("isEntity") ? 2 : 4, "payTime", Store.now());
            Rec work = o.flag("isEntity") ? StandInServer.store.get("works", o.get("miniShopStockId")) : null;
            if (work != null) {
                work.put("sellNumber", work.num("sellNumber") + o.num("goodsNum"));
            }
            if (o.flag("member")) {
                StandInServer.store.get("users", o.get("buyerId")).put("member", true);
            }
        }
    }

    private static Rec brand(Rec shop) {
        Rec u = StandInServer.store.get("users", shop.get("userId"));
        List<Rec> items = StandInServer.store.find("works", w -> w.is("shopId", shop.get("id")));
        long goods = items.stream().filter(w -> w.flag("isEntity")).count();
        return shop.pick("shopId=id", "shopName", "brandName", "storefrontUrl").with("userHeadurl", u.get("headUrl"),
                "userNickName", u.get("nickName"), "caseStudyNum", items.size() - goods, "productNum", goods);
    }

    private static Rec shop(Req q) {
        Rec shop = StandInServer.store.get("shops", q.need("shopId", "缺少店铺id"));
        if (shop == null) {
            throw Req.bad("店铺不存在");
        }
        return shop;
    }

    private static double price(Rec item) {
        return item.containsKey("stockId") ? item.dbl("price") : item.dbl("sellPrice");
    }

    /** An amount as the app shows it: 999 rather than 999.0. */
    private static Object money(double v) {
        return v == Math.rint(v) ? (Object) (long) v : v;
    }

    private static Rec pending(Rec u) {
        Rec p = StandInServer.store.first("preCheckOuts", r -> r.is("userId", u.get("id")));
        if (p == null) {
            throw Req.bad("请先选择商品");
        }
        return p;
    }

    /** The record of table named by field key, when it belongs to the signed-in user (by field owner). */
    private static Rec own(Req q, String table, String key, String owner, String missing) {
        Rec u = q.user(), r = StandInServer.store.get(table, q.need(key, missing));
        if (r == null || !r.is(owner, u.get("id"))) {
            throw Req.bad(missing);
        }
        return r;
    }

    /** The user's orders, newest first, paged as asked (all without pageSize). */
    private static Object orders(List<Rec> list, Req q) {
        Collections.reverse(list);
        return Store.page(list.stream().map(o -> o.pick("id", "status", "orderNo", "userId", "miniShopStockId", "goodsName", "goodsPrice",
                "goodsNum", "totalPrice", "headUrlList")).collect(Collectors.toList()), q).get("resultList");
    }
}
