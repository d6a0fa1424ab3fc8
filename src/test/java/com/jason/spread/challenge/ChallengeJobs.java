package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.server.AccountApi;
import com.jason.spread.server.Payments;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Base of the challenge job tests: other users through the stand-in, a hosted page, the gallery, list items. */
abstract class ChallengeJobs extends JobTest {
    private static int phones;

    /** A new user's token; the app's own session is left alone. */
    static String someone() {
        String phone = String.format("1390000%04d", ++phones);
        post("authz/account/sendVerifyCode", "mobileNo=" + phone);
        return data(post("authz/account/regOrLoginByMobile", "mobileNo=" + phone + "&code=" + AccountApi.lastCode(phone)))
                .get("accessToken").getAsString();
    }

    /** The id of a challenge the token's user published with a picture (or a video) and paid. */
    static int published(String token, String title, boolean video) {
        int id = data(post("challenge/addDesignChallenge", "accessToken=" + token + "&title=" + title + "&description=d&money=298&"
                + (video ? "videoUrls" : "picUrls") + "=[\"" + server + (video ? "/files/v.mp4\"]" : "/files/work1.png\"]"))).get("id").getAsInt();
        Payments.notifyPaid(data(post("challenge/payChallengeOrder", "accessToken=" + token + "&relationId=" + id
                + "&relationType=大挑战发布")).get("prepayId").getAsString());
        return id;
    }

    static void join(String token, int chaId, String text) {
        post("challenge/joinChallenge", "accessToken=" + token + "&challengeId=" + chaId + "&description=" + text
                + "&picUrls=[\"" + server + "/files/work2.png\"]");
    }

    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** The page in an activity, made visible as the main pager does. */
    static <F extends Fragment> F show(F page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** The screen the activity started last, checked to be of the given type. */
    static Intent opened(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Pulls the list down (once laid out) and waits until the spinner has closed. */
    static void refresh(SmartRefreshLayout swipe) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(swipe.autoRefresh() && swipe.getState() != RefreshState.None);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return swipe.getState() == RefreshState.None;
        });
    }

    /** Item i of a list, laid out afresh. */
    static View item(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.getChildAt(i);
    }

    static void tap(View root, int list, int i, int control) {
        item(root, list, i).findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the media grid's add tile and answers as the gallery does with one picture. */
    static void pickPicture(Activity a) {
        RecyclerView grid = a.findViewById(R.id.issue_corner_recycle);
        tap(a.getWindow().getDecorView(), R.id.issue_corner_recycle, grid.getAdapter().getItemCount() - 1, R.id.item_issue_corner_iv);
        Uri picked = Uri.parse("content://media.test/balcony.png");
        Robolectric.setupContentProvider(Media.class, "media.test");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The gallery's side: the type of a picked picture. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
