/*
 * Shared fixtures for the Mine tests. They write users, orders and works straight into the test
 * store, so screens find ready data on their first load. They also provide a wait for screens that
 * upload a file behind a loading dialog.
 */
package com.jason.spread.mine;

import com.jason.spread.JobTest;
import com.jason.spread.server.Rec;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers of the Mine job tests. */
abstract class MineJobs extends JobTest {

    /** A new intermediary whose one referred user bought a work for 500 (50 to share). */
    static Rec intermediary(String phone) {
        // The user is flagged as an intermediary. A new user whose inviterId points at them then
        // buys from seller 1 for 500, which gives the 50 share the tests expect.
        Rec me = loggedInUser(phone).with("intermediary", true);
        order(store().add("users", Rec.of("nickName", "推广用户", "inviterId", me.get("id"))).get("id"), 1, 500, 4);
        return me;
    }

    /** A new designer who has received one order of 1000 (900 to the seller). */
    static Rec seller(String phone) {
        // The name adds the phone's digits from index 7 to 设计师: "13900003001" gives "设计师3001".
        Rec me = loggedInUser(phone).with("isIdentification", true, "name", "设计师" + phone.substring(7));
        // Buyer 1 orders from this seller for 1000, which gives the 900 balance the tests expect.
        order(1, me.get("id"), 1000, 4);
        return me;
    }

    /**
     * Only the buyer, seller, price and status vary. The name and the single picture are the same
     * for every order.
     */
    static Rec order(Object buyer, Object seller, int price, int status) {
        return store().add("orders", Rec.of("buyerId", buyer, "userId", seller, "goodsName", "测试作品", "totalPrice", price, "status", status,
                "headUrlList", List.of(server + "/files/work1.png")));
    }

    /** A work with one picture group and one video, as createProduct stores it. */
    static Rec work(Rec owner) {
        String pic = server + "/files/work1.png";
        // The fields mirror one stored work: shopId -1, a single picture reused as cover and group
        // image, and one video. Tests look it up by this title.
        return store().add("works", Rec.of("userId", owner.get("id"), "shopId", -1, "title", "湖景一居", "theDesc", "介绍", "params", "北欧",
                "apartmentOfProject", "两室", "areaOfProject", "80", "locationOfProject", "杭州", "customPrice", 100000, "headUrlList", List.of(pic),
                "partOfProjectVoList", List.of(Rec.of("title", "客厅", "theDesc", "采光好", "picUrlList", List.of(pic))),
                "videoVoListOfProject", List.of(Rec.of("videoUrl", server + "/files/replay1.mp4", "videoDesc", "漫游"))));
    }

    /** Waits for the upload the screen started: its loading dialog shown, then dismissed. */
    static void awaitUpload() {
        // The wait needs a dialog that exists and is no longer showing. The reset clears it, so
        // the next call waits for a new dialog instead of passing on this one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
    }
}
