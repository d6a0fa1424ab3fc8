package com.jason.spread.challenge;

import static org.junit.Assert.assertTrue;

import com.jason.spread.JobTest;
import com.jason.spread.server.Payments;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** Base of the challenge job tests: other users and their challenges through the stand-in, a pulled list. */
abstract class ChallengeJobs extends JobTest {
    /**
     * Counter for generated phone numbers. It is static, so every call in the run gets a new
     * number.
     */
    private static int phones;

    /** A new user's token; the app's own session is left alone. */
    static String someone() {
        // Pre-incremented and padded to four digits, so the first call asks for a token for
        // "13900000001", the next for "13900000002".
        return tokenFor(String.format("1390000%04d", ++phones));
    }

    /** The id of a challenge the token's user published with a picture (or a video) and paid. */
    static int published(String token, String title, boolean video) {
        // Creates a challenge at money 298 with one media URL, stored as a video or a picture list
        // depending on the flag, and reads its new id.
        int id = data("challenge/addDesignChallenge", "accessToken=" + token + "&title=" + title + "&description=d&money=298&"
                + (video ? "videoUrls" : "picUrls") + "=[\"" + server + (video ? "/files/v.mp4\"]" : "/files/work1.png\"]")).getAsJsonObject().get("id").getAsInt();
        Payments.notifyPaid(data("challenge/payChallengeOrder", "accessToken=" + token + "&relationId=" + id
                + "&relationType=大挑战发布").getAsJsonObject().get("prepayId").getAsString());
        return id;
    }

    static void join(String token, int chaId, String text) {
        // Each entry carries its text and one uploaded picture URL.
        post("challenge/joinChallenge", "accessToken=" + token + "&challengeId=" + chaId + "&description=" + text
                + "&picUrls=[\"" + server + "/files/work2.png\"]");
    }

    /** Pulls the list down (once laid out) and waits until the spinner has closed. */
    static void refresh(SmartRefreshLayout swipe) {
        // Idling first lets the layout settle. autoRefresh must report that it started and leave
        // the None state; a refresh that never started would otherwise pass at once.
        idleFor(100);
        assertTrue(swipe.autoRefresh() && swipe.getState() != RefreshState.None);
        // Each poll idles 50 ms so the request and the closing animation can run until the state
        // returns to None.
        waitUntil(() -> {
            idleFor(50);
            return swipe.getState() == RefreshState.None;
        });
    }
}
