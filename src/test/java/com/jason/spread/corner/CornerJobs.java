package com.jason.spread.corner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.server.Rec;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Helpers of the corner and Q&A job tests. */
abstract class CornerJobs extends JobTest {

    /**
     * Returns null instead of failing when the list has no row i yet, so waits can poll it before
     * data arrives.
     */
    static String cell(View root, int list, int i, int id) {
        return itemCount(root, list) > i ? text(item(root, list, i), id) : null;
    }

    /** Posts to the stand-in as the token's user (another client); returns the id the reply holds. */
    static int call(String token, String path, String... kv) {
        // kv holds alternating names and values. Values are URL-encoded as UTF-8 and names are
        // not, so a Chinese title reaches the server intact.
        StringBuilder form = new StringBuilder("accessToken=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        // The reply's data must be a bare number, such as the id of a new post or answer.
        return data(path, form.toString()).getAsInt();
    }

    /**
     * Null when no row has that id; CornerPostTest relies on this after a delete.
     */
    static Rec stored(String table, Object id) {
        return store().get(table, id);
    }

    /**
     * Rows where both fields match, used to count votes, attentions and reports.
     */
    static List<Rec> stored(String table, String k1, Object v1, String k2, Object v2) {
        return store().find(table, r -> r.is(k1, v1) && r.is(k2, v2));
    }

    /** A detail screen's comment box: an empty comment is refused, then the text is sent and counted. */
    static void comment(Activity a, String text) {
        // The first send, with an empty box, must be refused before any text is typed.
        click(a, R.id.corner_detail_comment_send);
        assertEquals("请输入评论内容", lastToast());
        type(a, R.id.corner_detail_comment_input, text);
        click(a, R.id.corner_detail_comment_send);
        waitForToast("发送成功");
        // Expects exactly one comment afterwards, so the screen must start with none.
        waitUntil(() -> "全部1条评论".equals(text(a, R.id.corner_detail_comment_title)));
    }
}
