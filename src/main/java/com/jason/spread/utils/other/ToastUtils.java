/*
 * Shows a toast with the custom pop_toast layout, using the application context, so no activity is
 * needed. The text is the first argument, and a second argument equal to "LONG" selects the long
 * duration.
 */
package com.jason.spread.utils.other;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jason.spread.MyApplication;
import com.jason.spread.R;

/**
 * 自定义 toast
 */
public class ToastUtils {

    /**
     * At least one string is required; calling with no arguments throws
     * ArrayIndexOutOfBoundsException at strings[0].
     */
    public static void show(String... strings) {
        Context context = MyApplication.getApplication();

        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int height = outMetrics.heightPixels;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_toast, null);
        TextView tv_pop_toast = view.findViewById(R.id.tv_pop_toast);
        tv_pop_toast.setText(strings[0]);


        Toast toast = new Toast(context);
        // Placed from the top at 0.618 of the screen height; for example, a 2000 px tall screen
        // gives a 1236 px offset.
        toast.setGravity(Gravity.TOP, 0, (int) (height * 0.618));
        toast.setDuration(Toast.LENGTH_SHORT);
        if (strings.length > 1)
            if ("LONG".equals(strings[1]))
                toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(view);
        toast.show();
    }
}
