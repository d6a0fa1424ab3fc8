// Backend stand-in: live rooms.
package com.jason.spread.server;

public class LiveApi {

    static void register(StandInServer s) {
    }
}
