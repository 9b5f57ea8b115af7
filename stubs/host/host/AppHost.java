// The host's part (Robolectric stands for the phone): launches the app as Android would, from the
// manifest's launcher inside its application class, and follows the screens it opens by itself.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class AppHost {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public AppHost() {
        // ButterKnife takes no tap until the looper has run after the last one; a test that
        // stopped right after a tap took that run with it, so a new phone starts with taps on.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            // a new task in place of the old one: every screen closes, as Android does
            while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !screens.isEmpty()) {
                current().pause().stop().destroy();
                screens.remove(screens.size() - 1);
            }
            for (int i = 0; mode == ActivityInfo.LAUNCH_SINGLE_TASK && i < screens.size(); i++) {
                if (screens.get(i).get().getClass() == type) {
                    // a single-task screen comes back to the front with the new intent
                    boolean front = screens.size() == i + 1;
                    while (screens.size() > i + 1) {
                        current().pause().stop().destroy();
                        screens.remove(screens.size() - 1);
                    }
                    return front ? current().pause().newIntent(intent).resume().get()
                            : current().newIntent(intent).restart().resume().get();
                }
            }
            if (!screens.isEmpty() && current().get().isFinishing()) {
                current().pause().stop().destroy();
                screens.remove(screens.size() - 1);
            } else if (!screens.isEmpty()) {
                current().pause().stop();
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> current() {
        return screens.get(screens.size() - 1);
    }

    /**
     * The screen in front: finished screens are closed and the one below comes back, with the
     * result it asked for.
     */
    public Activity front() {
        while (screens.size() > 1 && current().get().isFinishing()) {
            Activity done = current().get();
            current().pause().stop().destroy();
            screens.remove(screens.size() - 1);
            Activity below = current().get();
            current().restart();
            ShadowActivity.IntentForResult asked = shadowOf(below).getNextStartedActivityForResult();
            if (asked != null && done.getComponentName().equals(asked.intent.getComponent())) {
                shadowOf(below).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            current().resume();
        }
        return current().get();
    }

    /**
     * Lets the app run (its timers, and answers from the network) and opens each screen it starts,
     * until nothing new has happened for quiet milliseconds or max milliseconds have passed.
     */
    public Activity follow(long quiet, long max, List<String> opened) {
        long end = System.currentTimeMillis() + max;
        long calm = System.currentTimeMillis() + quiet;
        while (System.currentTimeMillis() < Math.min(end, calm)) {
            step();
            front();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity a = open(next);
                if (opened != null) opened.add(a.getClass().getSimpleName());
                calm = System.currentTimeMillis() + quiet;
            }
        }
        return front();
    }

    /** Runs the main looper, with its clock, until the condition holds or ms have passed. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts on a screen's shown views, in order. */
    public static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Saves a picture of the screen as PNG. */
    public static void picture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
