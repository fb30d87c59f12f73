/*
 * The start, on the phone stand-in (Robolectric) with the server stand-in: launches
 * SplashActivity as the launcher does, waits for the config answer, builds the activity that the
 * app starts, prints the texts that the landing screen shows and writes a PNG of it under target/.
 * Settings (StubServer): -Dstub.status=R|S, -Dstub.flag=0|1, -Dstub.down=true (the error panel).
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View errorPanel = splash.findViewById(R.id.internet_error_rl);
        Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                || errorPanel.getVisibility() == View.VISIBLE);
        Activity shown = shadowOf(app).peekNextStartedActivity() == null
                ? splash : Phone.open(shadowOf(app).getNextStartedActivity());
        // let the landing screen's own requests (update check, card page) come back
        for (int i = 0; i < 50; i++) {
            Phone.idle();
            Thread.sleep(20);
        }
        File png = new File("target/start-" + shown.getClass().getSimpleName() + ".png");
        Phone.screenshot(shown, png);
        System.out.println("== landing screen: " + shown.getClass().getName());
        for (String text : Phone.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + Phone.texts(dialog.getWindow().getDecorView()));
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}
