/*
 * Shared base for end-to-end tests run under Robolectric. Each test starts StandInServer in this
 * JVM, points the app at it through a system property, and resets process-wide static state the
 * app keeps. Helpers drive screens (start, tap, type, touch, dialogs), run the main looper while
 * waiting for replies that arrive on OkHttp threads, and play the outside parties: another client
 * posting forms, WeChat paying, and the gallery or picture selector answering. After each test,
 * pending requests are awaited and the MainActivity instances built through main are destroyed.
 */
package com.jason.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.server.AccountApi;
import com.jason.spread.server.Payments;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;
import com.jason.spread.server.Store;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, started in
 * this JVM and named by the "spread.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Base URL of this test's server, which post uses to reach it directly.
     */
    protected static String server;
    /**
     * Controllers built by main, destroyed by closeHosts in the order they were created.
     */
    private static final List<ActivityController<?>> HOSTS = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StandInServer.start();
        // Set in every test because serverUnreachable may have changed the property during an
        // earlier one.
        System.setProperty("spread.server", server);
        // Each test starts as a new app process would: a new event bus, clicks not held back by a
        // debounce that an earlier test left pending.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static singleton makes the next EventBus.getDefault build a fresh bus, so
        // no subscriber from an earlier test is left.
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Butter Knife's debounce ignores clicks while this flag is false until a posted reset
        // runs; forcing it true lets the first tap land.
        enabled.set(null, true);
    }

    /**
     * Lets the requests a test's screens still wait for end within that test; their replies are
     * dropped with the test's main looper, so none reaches the next test's screens.
     */
    @After
    public void finishRequests() throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about 10 s, and then lets the test end even if
        // calls remain.
        for (int i = 0; i < 500 && !requestsEnded(); i++) {
            Thread.sleep(20);
        }
    }

    /** True when the app waits for no reply (those that came may still wait for the main looper). */
    protected static boolean requestsEnded() {
        // Reads the app's private static OkHttp client. A call counts until it is done, whether it
        // is queued or running.
        Dispatcher dispatcher = ReflectionHelpers.<OkHttpClient>getStaticField(OkhttpUtils.class, "CLIENT").dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
    }

    /** Closes the screens that page built, so that their event subscriptions end with the test. */
    @After
    public void closeHosts() {
        while (!HOSTS.isEmpty()) {
            // Each controller goes through pause, stop and destroy, the order Android uses, so the
            // screen's teardown code runs.
            HOSTS.remove(0).pause().stop().destroy();
        }
    }

    /** Points the app at a port where no server listens, as when the network is down. */
    protected static void serverUnreachable() {
        // Binding port 0 gets a free port, and leaving the block closes the socket, so nothing
        // listens there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("spread.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up with a failure after 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs callbacks already posted by network threads, then the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Sleeps so that other threads can post their replies to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the latest ToastUtils toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view is read through Robolectric's recorded text; otherwise the
        // text is read from the tv_pop_toast view in its layout.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_pop_toast)).getText().toString();
    }

    protected static void waitForToast(String text) {
        // The whole text must match exactly.
        waitUntil(() -> text.equals(lastToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent intent = new Intent(MyApplication.getApplication(), type);
        // Extras are copied into an explicit intent for the type; null means no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Robolectric's setup runs create, start, post-create, resume and makes the window visible
        // before returning the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity from) {
        // Takes the oldest start not yet taken from the shadow's queue, so each call returns a
        // different intent, or null once the queue is empty.
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void tap(View view) {
        // performClick runs the listener directly, and idling then runs whatever it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /**
     * Sets the text without key events, so only text watchers see the change.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static Context app() {
        return MyApplication.getApplication();
    }

    /** Posts a form straight to the stand-in (as another client would) and returns the reply. */
    protected static String post(String path, String form) {
        try {
            // Turning output on makes this a POST; the form is sent as UTF-8 bytes.
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // getInputStream throws on an error status, which reaches the test as an
            // UncheckedIOException.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The "data" of the stand-in's reply to a form posted as another client would; the reply must be a success. */
    protected static JsonElement data(String path, String form) {
        JsonObject reply = JsonParser.parseString(post(path, form)).getAsJsonObject();
        // assertEquals takes the reply's message as the failure text and checks that the error
        // field reads "200", as a number or a string, since getAsString covers both.
        assertEquals(String.valueOf(reply.get("message")), "200", reply.get("error").getAsString());
        return reply.get("data");
    }

    /** The token of the phone's user, logged in by SMS code (registered when new) as another client would. */
    protected static String tokenFor(String phone) {
        // The code request's reply is not checked; AccountApi.lastCode then supplies the code
        // issued for this phone.
        post("authz/account/sendVerifyCode", "mobileNo=" + phone);
        return data("authz/account/regOrLoginByMobile", "mobileNo=" + phone + "&code=" + AccountApi.lastCode(phone))
                .getAsJsonObject().get("accessToken").getAsString();
    }

    /** Logs the phone's user in by SMS code (registering it when new) and stores the token as LoginActivity does. */
    protected static String loginAs(String phone) {
        String token = tokenFor(phone);
        // commit writes synchronously, so the token is stored under "info"/"accesstoken" before
        // any screen reads it.
        app().getSharedPreferences("info", Context.MODE_PRIVATE).edit().putString("accesstoken", token).commit();
        return token;
    }

    /** The stand-in's record of the phone's user, logged in as by loginAs. */
    protected static Rec loggedInUser(String phone) {
        // The record is looked up by the token just issued, so this user is also the app's
        // logged-in user.
        return store().userByToken(loginAs(phone));
    }

    protected static Store store() {
        return StandInServer.store;
    }

    /** The id of the unpaid order of one item (a work, goods, or a plan's stockId), placed as the app's pay chain places it. */
    protected static int placeOrder(String token, int item, String checkOutFields) {
        // preCheckOut's reply is ignored. checkOut's data is the new order id, and checkOutFields
        // is appended right after the token, so it must start with "&".
        post("dealOrder/preCheckOut", "accessToken=" + token + "&count=1&sgId=" + item);
        return data("dealOrder/checkOut", "accessToken=" + token + checkOutFields).getAsInt();
    }

    /** Asks for the order's pay parameters, then WeChat's server reports it paid. */
    protected static void payOrder(String token, int order) {
        // The pay info request must succeed; the prepay id it produced is then reported paid, and
        // notifyPaid must return true.
        data("dealOrder/getAppPayInfo", "accessToken=" + token + "&orderId=" + order);
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
    }

    /**
     * Plays WeChat after the screen's pay request: its server notifies the stand-in of the last prepay id,
     * its app hands WXPayEntryActivity a successful response, and the paying screen comes back to the front.
     */
    protected static void wechatPays(Activity screen) {
        // The server side is told first, then the screen is paused, WXPayEntryActivity records
        // success, and the screen resumes with the pay flag already set.
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // A PayResp reports the pay command type, so onResp takes its pay branch, sets the flag
        // and finishes the entry activity.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // Runs whatever the resume posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the app starts it; closed with the test. */
    protected static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Registered so that closeHosts destroys it after the test.
        HOSTS.add(main);
        return main;
    }

    /** MainActivity's page i, swiped to when shown (every page is alive from the start). */
    protected static <F extends Fragment> F page(int i, boolean shown) {
        ActivityController<MainActivity> main = main();
        // setCurrentItem with false skips the scroll animation, so the page is current at once;
        // with shown false the pager stays on its first page.
        if (shown) {
            ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(i, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return page(main.get(), i);
    }

    /** Page i of the main screen. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F page(MainActivity main, int i) {
        // Finds the fragment by the tag FragmentPagerAdapter gives it, "android:switcher:" plus
        // the pager id and the position. The cast to F is unchecked.
        return (F) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text of a view under root (null without a root, e.g. a list item not shown yet). */
    protected static String text(View root, int id) {
        // The view with this id under root must be a TextView.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** Item i of a list, laid out afresh (null when there is none). */
    protected static View item(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        // Measures 1080 px wide with unbounded height, so every item is laid out rather than only
        // those a screen would show.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        // getChildAt gives null past the laid-out children.
        return r.getChildAt(i);
    }

    protected static View item(Activity a, int list, int i) {
        return item(root(a), list, i);
    }

    protected static int itemCount(View root, int list) {
        RecyclerView r = root.findViewById(list);
        // Gives 0 when the list or its adapter is missing. It counts the adapter's items, not the
        // laid-out views.
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    protected static int itemCount(Activity a, int list) {
        return itemCount(root(a), list);
    }

    /** The screen the activity starts next (once the stand-in's replies have led to it), checked to be of the type. */
    protected static Intent opened(Activity from, Class<?> type) {
        // Runs the looper until some start is queued, then takes it; the assertion compares class
        // names, so a different screen fails with both names.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types into a field and presses the keyboard's search key. */
    protected static void search(View root, int field, String text) {
        TextView box = root.findViewById(field);
        box.setText(text);
        // Calls onEditorAction directly, so the field's editor action listener runs without any
        // key events.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets the main looper's clock run on. */
    protected static void idleFor(long milliseconds) {
        // Advances the looper's clock and runs the tasks due within that time, such as delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** A finger put on receiver at the screen point (x, y) and lifted at (x, y + dy) 50 ms later. */
    protected static void touch(View receiver, float x, float y, float dy) {
        // All three events share the down time t. The move halfway gives handlers a drag in
        // between: dy 100 puts it at y + 50.
        long t = SystemClock.uptimeMillis();
        // The last argument is metaState 0, so no modifier keys are held.
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on receiver (which hit-tests by screen position) over target. */
    protected static void tapOver(View receiver, View target) {
        // The tap lands at target's screen position plus 10 px each way, just inside its top left
        // corner.
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        touch(receiver, at[0] + 10, at[1] + 10, 0);
    }

    /** The first shown TextView under view with this text, depth first. */
    protected static View findText(View view, String text) {
        // Only VISIBLE views match, but the search still descends into the children of hidden
        // parents.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of a type under root, depth first. */
    protected static View find(View root, Class<?> type) {
        // A root that matches is returned without searching below it; otherwise the first match
        // among its children, depth first, wins.
        for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return type.isInstance(root) ? root : null;
    }

    /** Taps the button with this text in the dialog shown last. */
    protected static void tapInDialog(String label) {
        // The label must match the whole text of a shown view in the latest dialog.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** Confirms the alert dialog shown last. */
    protected static void confirmDialog() {
        // ShadowDialog records the latest dialog shown, which must be an AlertDialog with a
        // positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the control that opens the app's picture selector and answers as it does with a PNG, or else a text file. */
    protected static void answerPictureSelector(Activity a, int control, boolean picture) {
        try {
            // A real temp file is made so that code reading the path finds it: a 4 x 4 black PNG,
            // or plain text to check how the app handles a non-picture.
            File f = File.createTempFile("pick", picture ? ".png" : ".txt");
            if (picture) {
                ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
            } else {
                Files.writeString(f.toPath(), "not a picture");
            }
            click(a, control);
            // Answers the started intent as PictureSelector's result does, with the path under
            // "image_Path"; receiveResult takes the request code from the matching start.
            shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().putExtra("image_Path", f.getPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Answers the picker the activity opened last as the phone's gallery does, with files of these names (bytes "file NAME"). */
    protected static void answerGallery(Activity a, String... names) {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        ClipData clip = null;
        for (String n : names) {
            Uri uri = Uri.parse("content://gallery/" + n);
            // Opening each uri yields the bytes "file " plus its name, so "a.png" gives "file
            // a.png".
            shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(("file " + n).getBytes(StandardCharsets.UTF_8)));
            if (clip == null) {
                // The first name creates the clip and later names are added, so several names
                // answer as a multiple pick.
                clip = new ClipData("media", new String[]{"*/*"}, new ClipData.Item(uri));
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        // Takes the pending for-result start; the next line also drops it from the plain started
        // queue, so later nextStarted calls do not see it.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        // The data holds the first uri and the clip holds them all, so readers of either find the
        // pick; at least one name is needed, or clip stays null.
        Intent picked = new Intent().setData(clip.getItemAt(0).getUri());
        picked.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    /** Taps the add tile (the last item) of a form's media grid and answers as the gallery does with files of these names. */
    protected static void addMedia(Activity a, int grid, int addTile, String... names) {
        // The add tile is the grid's last item, and its view with id addTile is tapped.
        click(item(a, grid, itemCount(a, grid) - 1), addTile);
        answerGallery(a, names);
    }

    /** The phone's gallery, for the types of picked files (their bytes are registered with the resolver). */
    public static class Gallery extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            // Names ending in .mp4 are typed as videos; all others are typed as PNG images.
            return uri.getLastPathSegment().endsWith(".mp4") ? "video/mp4" : "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Returns no cursor, so media-store path lookups find nothing and callers fall back to
            // the registered streams.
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
