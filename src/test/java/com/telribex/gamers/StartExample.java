/*
 * Launches the app through the manifest's launcher intent and follows the activity chain the way a
 * device would. For each tab, the tab is clicked, the test waits for its list rows and a fixed
 * pause, then prints on-screen texts and writes a PNG of the window. The helpers walk the view
 * tree and prune any view that is hidden or fully clipped, so output covers only what a user would
 * see. rowCount and print both find lists with findLists; collectTexts reads texts.
 */
package com.telribex.gamers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.telribex.gamers.testing.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B -Pstart test): the app launched as the launcher does, against the backend replacement that
 * AppTestRunner starts. Splash hands over to Main; each of Main's three tabs is opened by clicking it, its visible texts
 * and list rows are printed and a screenshot of the window is written to target/screens/TAB.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        // Printed so someone running the command can reach the same backend while it runs.
        System.out.println("Backend replacement at " + AppTestRunner.BACKEND.url());
        // the launcher's intent: the manifest's MAIN/LAUNCHER activity
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity declared as launcher in the manifest; the intent's component names
        // its class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // peek leaves the intent queued; getNextStartedActivity then takes it.
        TestUtil.await("the splash to hand over", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Main is built from the intent the splash started, so it receives whatever extras the
        // splash put in.
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println(splash.getClass().getSimpleName() + " (launcher) handed over to " + main.getClass().getSimpleName());

        File dir = new File("target/screens");
        dir.mkdirs();
        // tabs and tabViews are parallel: index i names and clicks the same tab, and the name
        // becomes the PNG file name.
        String[] tabs = {"discover", "reserve", "rank"};
        int[] tabViews = {R.id.llayout_discover, R.id.llayout_reserve, R.id.llayout_rank};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabViews[i]).performClick();
            View decor = main.getWindow().getDecorView();
            // Waits until the first list on screen has more than one child view.
            TestUtil.await("rows on the " + tabs[i] + " tab", () -> rowCount(decor) > 1);
            // the images come from the backend on loader threads and are shown through the main looper
            long until = System.currentTimeMillis() + 1500;
            // await serves as a fixed pause here: the condition becomes true only once 1500 ms of
            // wall-clock time have passed since until was set.
            TestUtil.await("the images", () -> System.currentTimeMillis() > until);

            System.out.println();
            System.out.println("== " + tabs[i] + " tab ==");
            print(decor);
            File png = new File(dir, tabs[i] + ".png");
            // The bitmap matches the decor view's size; drawing yields real pixels because the
            // class runs in NATIVE graphics mode.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the class named by the intent's component is assumed to be an Activity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Rows in the list that is on screen now. */
    private static int rowCount(View decor) {
        List<ViewGroup> lists = new ArrayList<>();
        findLists(decor, lists);
        // Only the first list found in depth-first order counts; with no list on screen the result
        // is 0.
        return lists.isEmpty() ? 0 : lists.get(0).getChildCount();
    }

    /** The texts on screen outside lists, then each on-screen row of each list that is on screen. */
    private static void print(View decor) {
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts, true);
        System.out.println("texts: " + TextUtils.join(" | ", texts));
        List<ViewGroup> lists = new ArrayList<>();
        findLists(decor, lists);
        for (ViewGroup list : lists) {
            // A RecyclerView and an AbsListView report their size through different adapter
            // methods.
            int held = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                    : ((AbsListView) list).getAdapter().getCount();
            System.out.println("list (" + list.getClass().getSimpleName() + ", rows on screen; its adapter holds " + held + " with headers and footers):");
            // Child views are only the rows laid out now, fewer than the adapter may hold.
            for (int r = 0; r < list.getChildCount(); r++) {
                List<String> row = new ArrayList<>();
                collectTexts(list.getChildAt(r), row, false);
                // Rows with no visible text are left out.
                if (!row.isEmpty()) {
                    System.out.println("  row: " + TextUtils.join(" | ", row));
                }
            }
        }
    }

    private static boolean onScreen(View v) {
        // isShown needs the view and all its ancestors visible; getGlobalVisibleRect is false when
        // the view is clipped entirely away.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void findLists(View v, List<ViewGroup> into) {
        // A hidden or clipped view prunes its whole subtree.
        if (!onScreen(v)) {
            return;
        }
        // A list is not searched further, so lists nested in a list's rows are not listed on their
        // own.
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            into.add((ViewGroup) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findLists(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    private static void collectTexts(View v, List<String> into, boolean skipLists) {
        // && binds before ||, so lists are skipped only when skipLists is true, as it is for
        // window texts; inside a row it is false.
        if (!onScreen(v) || skipLists && (v instanceof RecyclerView || v instanceof AbsListView)) {
            return;
        }
        // A TextView with text is taken whole and not walked into; one with empty text adds
        // nothing.
        if (v instanceof TextView && !TextUtils.isEmpty(((TextView) v).getText())) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), into, skipLists);
            }
        }
    }
}
