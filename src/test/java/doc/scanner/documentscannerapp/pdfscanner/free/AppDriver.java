package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dallario.gallerypicker.PickerMainActivity;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.CameraActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentCompletionShare;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentPreviewActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SplashActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.AppDatabase;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as the phone and its user would: the launcher intent, the main
 * looper's time (splash delays, ad time-outs), and each activity that a screen starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The phone the app expects: one shared storage tree (its Download/ folder where FileProvider's
     * external-path finds it) and all-files access granted.
     */
    public static File preparePhone() {
        newProcess();
        Path storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ShadowEnvironment.addExternalDir("sdcard");
        // notifications were allowed on an earlier run
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return storage.toFile();
    }

    /**
     * The app's statics as a new process has them: Robolectric keeps one class loader for all tests, so
     * the scan session, the open folder, Room's instance and FileProvider's roots of an earlier test stay.
     */
    private static void newProcess() {
        Constant.originalList.clear();
        Constant.originalPathList.clear();
        Constant.cropList.clear();
        Constant.editList.clear();
        Constant.idCropList.clear();
        Constant.selectedPosList.clear();
        Constant.currentGroupList_new = new ArrayList<>();
        Constant.currentDBModel = null;
        Constant.current_tag = "";
        Constant.edited_single_image = null;
        Constant.bitmap = null;
        Constant.editActivity = null;
        Constant.filterPosition = 1;
        MyApplication.clickList.clear();
        CameraActivity.option_selected = null;
        CameraActivity.idcard_single = false;
        PickerMainActivity.Companion.setSingleSelection(false);
        DocumentPreviewActivity.Companion.setIsfrompreview(false);
        try {
            Field room = AppDatabase.class.getDeclaredField("INSTANCE");
            room.setAccessible(true);
            room.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A later run: the intro and language screens were passed on an earlier one. */
    public static void skipFirstRun() {
        new PrefManager(app()).setFirstTime(false);
    }

    /** Sends the launcher intent to SplashActivity and returns the screen that comes after it. */
    public static Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Sends the intent to SplashActivity (as the launcher or another app does) and returns the next screen. */
    public static Activity launch(Intent intent) {
        intent.setClassName(app(), SplashActivity.class.getName());
        open(intent);
        idle(12_000);
        return next();
    }

    /** Creates, starts and resumes the activity the intent names, then lets the main looper catch up. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (from any screen), opened; null if none was started. */
    public static Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** The next activity the app started, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return type.cast(open(intent));
    }

    /** Runs the main looper for that much time (0: what is due now). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper while the app's own threads (database reads, Room, PDF work) go on, until
     * the condition holds; fails after a minute.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            tick(20);
        }
        idle(0);
    }

    /**
     * Runs the main looper until no thread of the app's own code has been at work for a while (what a
     * tap started on its threads has reported back); gives up quietly after a minute.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 60_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            tick(50);
            quiet = appCodeRunsOffTheMainThread() ? 0 : quiet + 1;
        }
        idle(0);
    }

    /** Runs the main looper for that much time, then gives the app's threads 20 ms of real time. */
    private static void tick(long looperMillis) {
        idle(looperMillis);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean appCodeRunsOffTheMainThread() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("doc.scanner.documentscannerapp.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view with that id on the screen and lets the looper run what it posts. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(0);
    }

    /**
     * A page of the document screen (of a document of that many pages) → its preview → Edit → Done
     * and "Save": the completion screen that follows the save.
     */
    public static DocumentCompletionShare completionScreen(View page, int pages) {
        page.findViewById(R.id.iv_doc).performClick();
        DocumentPreviewActivity preview = next(DocumentPreviewActivity.class);
        click(preview, R.id.linearEdit);
        EditActivity edit = next(EditActivity.class);
        waitUntil(() -> Constant.editList.size() == pages);
        idle(1000);
        click(edit, R.id.iv_done);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOK).performClick();
        waitUntil(edit::isFinishing);
        return next(DocumentCompletionShare.class);
    }

    /** Measures and lays the view out on a phone's screen of 1080x1920. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Draws the screen as a phone of 1080x1920 would show it and saves it as a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
