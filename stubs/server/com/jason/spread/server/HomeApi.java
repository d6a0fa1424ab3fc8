// Backend stand-in: home page, designers, rankings, search.
package com.jason.spread.server;

public class HomeApi {

    static void register(StandInServer s) {
    }
}
