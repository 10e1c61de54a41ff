package com.renriren.studymath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's run command, not part of the test suite:
 * mvn -q test -Dtest=RunScreen [-Drun.activity=CLASS] [-Drun.extras=key=int,key=text] [-Drun.seconds=N]
 *     [-Drun.click=view_id,...]
 * Starts the activity (the launcher by default), taps the views named by run.click (in its dialog
 * or its window), follows the activities it starts for the given
 * time, then prints the activity on top and the texts it (and a dialog it shows) shows and saves
 * target/run/NAME.png.
 * The replacement server under stubs/ (every server the app reaches through app.server) runs meanwhile,
 * started before the application is created.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunScreen {

    /** Before the application is created, so that its start-up (the time check) reaches the server too. */
    @BeforeClass
    public static void server() throws Exception {
        servers.ReplacementServer.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String cls = System.getProperty("run.activity", "");
        Intent intent;
        if (cls.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(app, Class.forName(cls));
        }
        for (String pair : System.getProperty("run.extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Activity top = startFrom(intent);
        for (String name : System.getProperty("run.click", "").split(",")) {
            if (name.isEmpty()) continue;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            Dialog shown = ShadowDialog.getLatestDialog();
            View view = shown != null && shown.isShowing() ? shown.findViewById(id) : null;
            (view != null ? view : top.findViewById(id)).performClick();
        }
        long steps = (long) (Double.parseDouble(System.getProperty("run.seconds", "2")) * 10);
        for (long i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && top != null) next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) top = startFrom(next);
        }
        System.out.println("Activity on top: " + top.getClass().getName());
        View decor = top.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            printTexts(window);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File("target/run/" + top.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity startFrom(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
