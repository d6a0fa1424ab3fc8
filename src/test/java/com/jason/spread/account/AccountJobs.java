package com.jason.spread.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Helpers shared by the account job tests. */
final class AccountJobs {

    /** The stand-in's record of the user signed in with this token. */
    static Rec user(String token) {
        return StandInServer.store.userByToken(token);
    }

    /** Taps the control that opens the picture picker and answers as the picker does with a PNG, or a text file. */
    static void pick(Activity a, int control, boolean image) {
        try {
            File f = File.createTempFile("pick", image ? ".png" : ".txt");
            if (image) {
                ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
            } else {
                Files.writeString(f.toPath(), "not a picture");
            }
            a.findViewById(control).performClick();
            Intent picker = shadowOf(a).getNextStartedActivity();
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_Path", f.getPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Item i of a RecyclerView, laid out afresh. */
    static View item(Activity a, int recycler, int i) {
        RecyclerView list = a.findViewById(recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    static void tapItem(Activity a, int recycler, int i) {
        item(a, recycler, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
