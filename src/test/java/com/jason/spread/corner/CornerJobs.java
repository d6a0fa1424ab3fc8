package com.jason.spread.corner;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;
import com.jason.spread.server.Store;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the corner and Q&A job tests. */
abstract class CornerJobs extends JobTest {
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    /** Closes the pages' screens, so that their event subscriptions end with the test. */
    @After
    public void closePages() {
        hosts.forEach(h -> h.pause().stop().destroy());
    }

    /** MainActivity's page i, swiped to when shown (every page is alive from the start). */
    @SuppressWarnings("unchecked")
    <F extends Fragment> F page(int i, boolean shown) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        hosts.add(main);
        if (shown) {
            ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(i, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (F) main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    /** Shows a page as MainActivity's pager does: added, then made visible. */
    <F extends Fragment> F show(F page) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** Row i of a list, laid out afresh (null when there is none). */
    static View row(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        r.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.getChildAt(i);
    }

    static int rows(View root, int list) {
        RecyclerView r = root.findViewById(list);
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of a view under root (null without a root, e.g. a row not shown yet). */
    static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    static String cell(View root, int list, int i, int id) {
        return rows(root, list) > i ? text(row(root, list, i), id) : null;
    }

    /** The first view of a type under root, depth first. */
    static View find(View root, Class<?> type) {
        for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return type.isInstance(root) ? root : null;
    }

    /** Clicks view id under row (the row itself for 0). */
    static void tap(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one opened last, which must be of the type. */
    static Intent opened(Activity from, Class<?> type) {
        Intent i = nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Posts to the stand-in as the token's user (another client); returns the reply's data. */
    static Object call(String token, String path, String... kv) {
        StringBuilder form = new StringBuilder("accessToken=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        Rec reply = (Rec) Store.parse(post(path, form.toString()));
        assertEquals(reply.str("message"), "200", reply.str("error"));
        return reply.get("data");
    }

    static Rec stored(String table, Object id) {
        return StandInServer.store.get(table, id);
    }

    static List<Rec> stored(String table, String k1, Object v1, String k2, Object v2) {
        return StandInServer.store.find(table, r -> r.is(k1, v1) && r.is(k2, v2));
    }

    /** Taps the add tile of a publish form and answers as the gallery does with files of these names. */
    static void pick(Activity a, String... names) {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        View form = a.getWindow().getDecorView();
        tap(row(form, R.id.issue_corner_recycle, rows(form, R.id.issue_corner_recycle) - 1), R.id.item_issue_corner_iv);
        ClipData clip = new ClipData("media", new String[]{"*/*"}, new ClipData.Item(Uri.parse("content://gallery/" + names[0])));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://gallery/" + names[i])));
        }
        for (String n : names) {
            shadowOf(a.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://gallery/" + n),
                    () -> new ByteArrayInputStream(n.getBytes(StandardCharsets.UTF_8)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's gallery, for the types of picked files (their bytes are registered with the resolver). */
    public static class Gallery extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            return uri.getLastPathSegment().endsWith(".mp4") ? "video/mp4" : "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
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
