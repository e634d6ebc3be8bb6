package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;

import com.milenex.match.Main.MainActivity;
import com.milenex.match.Splash.LeaderActivity;
import com.milenex.match.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that the app runs on: starts the backend stand-in on a loopback port, then the
 * launcher activity in Robolectric, follows it through to the main screen as a user would (the intro is
 * swiped past its last page), and writes a PNG of each screen that it shows to target/screens/.
 */
@RunWith(StartHost.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(StartHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            System.setProperty("match.server", Backend.start(0).url());
        }
    }

    @Test
    public void start() throws Exception {
        // The device plays any sound that the app hands it.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 1; ; n++) {
            settle();
            shot(activity, n);
            if (activity instanceof MainActivity) {
                return;
            }
            if (activity instanceof LeaderActivity) {
                ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
    }

    /** Lets the screen's requests to the backend come back and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void shot(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
