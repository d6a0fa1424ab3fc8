// Backend stand-in: design challenges and entries.
package com.jason.spread.server;

public class ChallengeApi {

    static void register(StandInServer s) {
    }
}
