// Backend stand-in: the Mine pages: favourites, follows, withdrawals, referrals, messages.
package com.jason.spread.server;

public class MineApi {

    static void register(StandInServer s) {
    }
}
