// The start: does the host's part only. It starts the stand-in API server, launches the app under
// Robolectric as Android would, follows the screens the app opens by itself, prints which opened
// and the texts on the last one, and saves a picture of it under target/.
package host;

import android.app.Activity;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            ApiServer.start();
            AppHost host = new AppHost();
            List<String> opened = new ArrayList<>();
            opened.add(host.launch().getClass().getSimpleName());
            Activity last = host.follow(3000, 30000, opened);
            System.out.println("opened: " + String.join(" -> ", opened));
            System.out.println("texts on " + last.getClass().getSimpleName() + ": "
                    + AppHost.texts(last.getWindow().getDecorView(), new ArrayList<>()));
            File picture = new File("target/start.png");
            AppHost.picture(last, picture);
            System.out.println("picture: " + picture.getAbsolutePath());
        }
    }
}
