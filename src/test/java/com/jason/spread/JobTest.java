package com.jason.spread;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonParser;
import com.jason.spread.server.AccountApi;
import com.jason.spread.server.StandInServer;
import com.jason.spread.utils.net.OkhttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;


/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, started in
 * this JVM and named by the "spread.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static String server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StandInServer.start();
        System.setProperty("spread.server", server);
        // Each test starts as a new app process would: a new event bus, clicks not held back by a
        // debounce that an earlier test left pending.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets the requests a test's screens still wait for end within that test; their replies are
     * dropped with the test's main looper, so none reaches the next test's screens.
     */
    @After
    public void finishRequests() throws ReflectiveOperationException, InterruptedException {
        Field client = OkhttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the latest ToastUtils toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_pop_toast)).getText().toString();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent intent = new Intent(MyApplication.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static Context app() {
        return MyApplication.getApplication();
    }

    /** Posts a form straight to the stand-in (as another client would) and returns the reply. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Logs the phone's user in by SMS code (registering it when new) and stores the token as LoginActivity does. */
    protected static String loginAs(String phone) {
        post("authz/account/sendVerifyCode", "mobileNo=" + phone);
        String reply = post("authz/account/regOrLoginByMobile", "mobileNo=" + phone + "&code=" + AccountApi.lastCode(phone));
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        app().getSharedPreferences("info", Context.MODE_PRIVATE).edit().putString("accesstoken", token).commit();
        return token;
    }
}
