/*
 * Lists a buyer's orders from the server's store by matching buyerId against the buyer's id.
 */
package com.jason.spread.shop;

import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.List;

/** Helpers shared by the shop job tests. */
final class ShopJobs {

    /** The stand-in's orders of a buyer. */
    static List<Rec> orders(Rec buyer) {
        return StandInServer.store.find("orders", o -> o.is("buyerId", buyer.get("id")));
    }
}
