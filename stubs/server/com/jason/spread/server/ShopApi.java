// Backend stand-in: shops, goods, orders, addresses, pay.
package com.jason.spread.server;

public class ShopApi {

    static void register(StandInServer s) {
    }
}
