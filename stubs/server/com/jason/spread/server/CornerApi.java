// Backend stand-in: corners and Q&A.
package com.jason.spread.server;

public class CornerApi {

    static void register(StandInServer s) {
    }
}
