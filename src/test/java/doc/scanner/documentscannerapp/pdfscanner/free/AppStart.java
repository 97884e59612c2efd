package doc.scanner.documentscannerapp.pdfscanner.free;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/**
 * Starts the app (README's start command; left out of the plain test run): MyApplication, the
 * launcher intent to SplashActivity, and each screen that follows on a first run and on a later
 * one. Prints each screen and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private int shown;

    @Test
    public void start() throws IOException {
        AppDriver.preparePhone();
        System.out.println("First run:");
        Activity intro = show(AppDriver.launch(), "");
        AppDriver.click(intro, R.id.continuebtn);
        Activity language = show(AppDriver.next(), "");
        AppDriver.click(language, R.id.iv_done);
        AppDriver.idle(3_500);
        showTabs(show(AppDriver.next(), "Home tab"));

        System.out.println("Later run:");
        show(AppDriver.launch(), "Home tab");
    }

    private void showTabs(Activity main) throws IOException {
        BottomNavigationView tabs = main.findViewById(R.id.bottomnavigation);
        tabs.setSelectedItemId(R.id.allfiles);
        AppDriver.idle(1_000);
        show(main, "All files tab");
        tabs.setSelectedItemId(R.id.pdftool);
        AppDriver.idle(1_000);
        show(main, "PDF tools tab");
    }

    private Activity show(Activity screen, String part) throws IOException {
        String name = screen.getClass().getSimpleName() + (part.isEmpty() ? "" : " (" + part + ")");
        File png = new File("target/screens/" + (++shown) + "-" + name.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("-$", "") + ".png");
        AppDriver.screenshot(screen, png);
        System.out.println("  screen " + shown + ": " + name + " -> " + png.getPath());
        return screen;
    }
}
