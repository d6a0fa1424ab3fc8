// Backend stand-in: live rooms (open or closed), the followed designers' rooms, and recorded replays.
package com.jason.spread.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * "rooms": roomId (as the owner sends it: the owner's user id), userId (owner), title, description,
 * roomStatus (1 live, 0 closed). "replays" (seed): userId, title, headUrl (cover), mediaUrl; newest last.
 */
public class LiveApi {

    static void register(StandInServer s) {
        Store db = StandInServer.store;
        s.on("live/addTrtcLive", q -> {
            Rec me = q.user();
            String roomId = q.need("roomId", "缺少房间号");
            String title = q.need("title", "请输入直播标题"), description = q.need("description", "请输入直播内容");
            Rec room = db.first("rooms", r -> r.is("roomId", roomId));
            if (room == null) {
                room = db.add("rooms", Rec.of("roomId", roomId, "userId", me.get("id"), "roomStatus", 0));
            } else if (!room.is("userId", me.get("id"))) {
                throw Req.bad("房间号已被占用");
            }
            room.with("title", title, "description", description);
            return null;
        });
        s.on("live/open", q -> {
            Rec room = own(q);
            if (room == null) {
                throw Req.bad("请先创建直播间");
            }
            room.put("roomStatus", 1);
            return null;
        });
        s.on("live/close", q -> {
            Rec room = own(q);
            if (room != null) {
                room.put("roomStatus", 0);
            }
            return null;
        });
        s.on("live/getRoomByUserId", q -> {
            String userId = q.need("userId", "缺少用户id");
            Rec room = db.first("rooms", r -> r.is("userId", userId));
            if (room == null) {
                return Rec.of("roomStatus", 0);
            }
            Rec owner = db.get("users", room.get("userId"));
            return room.pick("roomId", "roomStatus", "title", "description").with("ownerUrl", owner.get("headUrl"),
                    "ownerName", name(owner), "isFav", CornerApi.follows(q.userOrNull(), owner.get("id")));
        });
        s.on("app/fav/getLiveDesignerList", q -> {
            Rec me = q.user();
            return db.find("rooms", r -> CornerApi.follows(me, r.get("userId"))).stream().map(r -> {
                Rec owner = db.get("users", r.get("userId"));
                return Rec.of("designerInfo", owner.pick("userId=id", "headUrl", "selfIntroduction").with("name", name(owner)),
                        "liveInfo", Rec.of("roomId", r.str("roomId"), "isOpen", r.is("roomStatus", 1)));
            }).collect(Collectors.toList());
        });
        s.on("live/getCloudDemandList", q -> {
            List<Rec> replays = new ArrayList<>(db.all("replays"));
            Collections.reverse(replays);
            List<Rec> shown = replays.stream().map(r -> r.pick("title", "headUrl", "mediaUrl")).collect(Collectors.toList());
            return Store.page(shown, q).with("totalSize", shown.size());
        });
    }

    /** The room of the userId sent, which must be the signed-in user's own (null when there is none). */
    private static Rec own(Req q) {
        Rec me = q.user();
        String userId = q.need("userId", "缺少用户id");
        if (!me.is("id", userId)) {
            throw new Req.Fail("403", "只能操作自己的直播间");
        }
        return StandInServer.store.first("rooms", r -> r.is("userId", userId));
    }

    private static String name(Rec u) {
        String name = u.str("name");
        return name == null || name.isEmpty() ? u.str("nickName") : name;
    }
}
