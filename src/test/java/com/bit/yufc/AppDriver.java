package com.bit.yufc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bit.yufc.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cms.CmsStub;

/**
 * What the host does for the tests and the start: the stand-in CMS on 127.0.0.1, the app pointed
 * at it through its own "config_link" setting, MainActivity launched, the looper run.
 */
public class AppDriver {

    public final CmsStub cms;
    public ActivityController<MainActivity> controller;

    public AppDriver() throws Exception {
        cms = new CmsStub(CmsStub.defaultData());
        cms.start();
        // Written before launch so that the app finds the cms address when it starts. commit
        // stores the value at once.
        pref().edit().putString("config_link", cms.configLink()).commit();
    }

    public static android.content.SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("yufc", Context.MODE_PRIVATE);
    }

    public MainActivity launch() {
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs what the start posted to the main looper before the caller looks at the activity.
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check, so results that background threads posted to the main
            // looper are applied first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short pause that lets background work such as network calls progress between
                // looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public void stop() {
        cms.stop();
    }
}
