/*
 * Drives the app under Robolectric from its launcher into the page editor for a document that is
 * written straight into the database and onto disk, then runs each edit job and checks what gets
 * written back. openEditor calls seedDocument to seed the rows and page files, then clicks through
 * home, the document grid and the preview; saveDocument confirms Done and waits for the share
 * screen. The results are read from the rows that rows() returns and from the saved files, which
 * changed and count compare pixel by pixel with the bitmaps kept in pages. Child screens send
 * their results back through returnTo. Several checks also read the static lists in Constant that
 * the editor fills.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.otaliastudios.cameraview.CameraView;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.*;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;

/** The page-editing and image-to-text jobs, on a document saved earlier, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditJobsTest.ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class EditJobsTest {

    /**
     * Stand-in for the phone's GPU under GPUImage (Robolectric has no EGL): the GL filter pass hands
     * the picture back as it was given.
     */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * Holds the last bitmap passed to setImage, which is the only source of the filtered
         * result.
         */
        private Bitmap image;

        /**
         * Left empty so that building a GPUImage creates no GL context.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setImage(Bitmap bitmap) {
            // Only the reference is kept, so the result below reflects this bitmap as it stands
            // when the result is asked for.
            image = bitmap;
        }

        /**
         * Ignored, so every filter that runs as a single GPUImage pass leaves the pixels as they
         * are; this is why filter 6 is expected to show no change.
         */
        @Implementation
        protected void setFilter(GPUImageFilter filter) {
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            // A mutable ARGB_8888 copy lets the caller draw on or recycle the result without
            // touching the bitmap it passed in.
            return image.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /**
     * Dark blue for the words on each page; count(b, INK) finds the word by this colour and pays
     * no attention to white paper.
     */
    private static final int INK = Color.rgb(20, 20, 120);
    /**
     * Opened in seedDocument, so rows() and savedPage only work once a document has been seeded.
     */
    private DBHelper_New db;
    /**
     * Id of the document's main-table row; every page row carries it, and rows() queries by it.
     */
    private int docId;
    /**
     * The untouched page pictures in the order of the words, with index i matching row i as
     * seeded; they serve as the reference for every pixel comparison.
     */
    private final ArrayList<Bitmap> pages = new ArrayList<>();
    /**
     * Set by openEditor so that editPage can open a later editing session from the same document
     * grid.
     */
    private GroupDocumentActivity group;

    @Before
    public void freshState() {
        // Runs before each test; openEditor runs it again, so state left behind by the launch path
        // starts clean too.
        AppDriver.preparePhone();
    }

    /** A page: white with one dark word on it, 600x800. */
    private static Bitmap page(String word) {
        // 600x800 is the size that assertIsThePage later requires of a saved page.
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(INK);
        p.setTextSize(110);
        // The baseline at y=300 keeps the word in the upper half of the 800-pixel page, which the
        // rotation check depends on.
        c.drawText(word, 40, 300, p);
        return b;
    }

    /**
     * Writes the bitmap as a JPEG and returns the file's path.
     */
    private static String save(Bitmap b, File dir, String name) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // JPEG is lossy even at quality 100, which is why changed tolerates small channel
            // differences instead of requiring exact equality.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f.getPath();
    }

    /** A saved document "Receipts": its page files and its rows, as a scan leaves them. */
    private void seedDocument(String... words) throws IOException {
        // Each seeding opens its own helper, and db is replaced on every call.
        db = new DBHelper_New(AppDriver.app());
        File dir = AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        DBModel_New doc = new DBModel_New();
        doc.setType("document");
        doc.setName("Receipts");
        doc.setDate("01-02-2025");
        doc.setTag("");
        // The id comes back as a long and is narrowed to int for the page rows.
        docId = (int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, doc);
        for (int i = 0; i < words.length; i++) {
            Bitmap b = page(words[i]);
            pages.add(b);
            DBModel_New row = new DBModel_New();
            row.setDocId(docId);
            row.setImgName("IMG_" + i + ".jpg");
            row.setImgPath(save(b, dir, "IMG_" + i + ".jpg"));
            // The edited, original and cropped paths all point at copies of the same picture, so
            // the editor starts from identical pixels whichever of them it loads.
            row.setOriginalImgPath(save(b, dir, "original_" + i + ".jpg"));
            row.setCropedimgpath(save(b, dir, "crop_" + i + ".jpg"));
            db.addDocument(row);
        }
    }

    /** Launcher → Home → the document → its first page → Edit. */
    private EditActivity openEditor(String... words) throws IOException {
        // Prepares the phone again and marks the first run as done before seeding, so the launch
        // below starts from the home list with the document present.
        AppDriver.preparePhone();
        AppDriver.skipFirstRun();
        seedDocument(words);
        Activity main = AppDriver.launch();
        RecyclerView list = main.findViewById(R.id.rv_group);
        // Tapping the group row of the first list item opens that document's page grid.
        item(list, 0).findViewById(R.id.rl_group).performClick();
        group = AppDriver.next(GroupDocumentActivity.class);
        return editPage(0);
    }

    /** The open document's page → its preview → Edit. */
    private EditActivity editPage(int page) {
        RecyclerView grid = group.findViewById(R.id.rv_group_doc);
        item(grid, page).findViewById(R.id.iv_doc).performClick();
        DocumentPreviewActivity preview = AppDriver.next(DocumentPreviewActivity.class);
        AppDriver.click(preview, R.id.linearEdit);
        EditActivity edit = AppDriver.next(EditActivity.class);
        // The editor loads its pages into Constant.editList; once that list has one bitmap per
        // row, every page is ready. The settle and the 1000 ms idle let any posted work finish,
        // including the filter that is re-applied after a delay.
        AppDriver.waitUntil(() -> Constant.editList.size() == rows().size());
        AppDriver.settle();
        AppDriver.idle(1000);
        return edit;
    }

    /** The child screen has finished: its result goes back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // Robolectric does not deliver setResult to the caller on its own. receiveResult looks up
        // the request code under which the parent started the child's intent and calls the
        // parent's onActivityResult with the child's code and data.
        AppDriver.waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // 500 ms lets the parent finish the work it posts on receiving the result.
        AppDriver.idle(500);
    }

    private static void clickDialog(int id) {
        // The newest dialog is the one the previous click opened; idle(0) then runs whatever the
        // click posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        AppDriver.idle(0);
    }

    /** Done → "Save" in the confirmation → the pages are written back; the share screen follows. */
    private void saveDocument(EditActivity edit) {
        // Done opens a confirmation whose OK button saves. Waiting for the editor to finish and
        // for the share screen to open means the files and rows are written before the test reads
        // them.
        AppDriver.click(edit, R.id.iv_done);
        clickDialog(R.id.txtOK);
        AppDriver.waitUntil(edit::isFinishing);
        AppDriver.next(DocumentCompletionShare.class);
    }

    private ArrayList<DBModel_New> rows() {
        // The query's order is not relied on. Sorting by id makes index i line up with the page
        // order that the tests expect after a save.
        ArrayList<DBModel_New> rows = db.getDocuments(docId, 0, 0);
        rows.sort(Comparator.comparingInt(DBModel_New::getId));
        return rows;
    }

    private Bitmap savedPage(int i) {
        String path = rows().get(i).getImgPath();
        // The path is the failure message, so a missing file names itself.
        assertTrue(path, new File(path).exists());
        return BitmapFactory.decodeFile(path);
    }

    /** How many pixels of a differ clearly from b (b scaled to a's size). */
    private static int changed(Bitmap a, Bitmap b) {
        // Scaling b to a's size lets a rotated or resized page be compared with its original.
        // Every second pixel is sampled in each direction, so a 600x800 page gives up to 300·400 =
        // 120000 samples.
        Bitmap s = Bitmap.createScaledBitmap(b, a.getWidth(), a.getHeight(), true);
        int n = 0;
        for (int x = 0; x < a.getWidth(); x += 2) {
            for (int y = 0; y < a.getHeight(); y += 2) {
                int p = a.getPixel(x, y), q = s.getPixel(x, y);
                // The summed channel distance has to exceed 90 out of 765 to count. White
                // (255,255,255) against INK (20,20,120) gives 235+235+135 = 605 and is counted,
                // while JPEG noise of a few levels per channel is not.
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 90) n++;
            }
        }
        return n;
    }

    /** The list's item at that position, scrolled to and laid out. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts sampled pixels close to color, using the same every-second-pixel grid as changed.
     */
    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 0; y < b.getHeight(); y += 2) {
                int p = b.getPixel(x, y);
                // Within a summed distance of 60. For a pink target (255,127,127), a pixel of
                // (250,130,125) is 5+3+2 = 10 away and counts.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60) n++;
            }
        }
        return n;
    }

    /** A finger stroke across the view, from (x0,y0) to (x1,y1). */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        // All events share the down time t, so the view reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves spaced 10 ms apart split the line into equal steps. From (20,y) to (580,y),
        // step 1 lands at x = 20 + 560·1/10 = 76 and step 10 at 580.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The finger lifts 20 ms after the last move, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        AppDriver.idle(0);
    }

    /** The phone's camera takes a picture: the camera view hands its listeners that photo. */
    private static void takePicture(Activity camera, Bitmap photo) throws Exception {
        CameraView view = camera.findViewById(R.id.mCameraView);
        // The nested result class has a non-public constructor, so it is found by name and made
        // accessible before an instance is built.
        Class<?> stubType = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> make = stubType.getDeclaredConstructor();
        make.setAccessible(true);
        Object stub = make.newInstance();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The photo travels as JPEG bytes, the same format the picture result declares on the line
        // that sets format.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        stubType.getField("data").set(stub, jpeg.toByteArray());
        stubType.getField("size").set(stub, new com.otaliastudios.cameraview.size.Size(photo.getWidth(), photo.getHeight()));
        stubType.getField("format").set(stub, com.otaliastudios.cameraview.controls.PictureFormat.JPEG);
        stubType.getField("facing").set(stub, com.otaliastudios.cameraview.controls.Facing.BACK);
        // CameraView keeps its callback dispatcher in a private field; calling
        // dispatchOnPictureTaken on it hands the filled result to the registered listeners without
        // any camera hardware.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object cb = callbacks.get(view);
        Method dispatch = cb.getClass().getMethod("dispatchOnPictureTaken", stubType);
        dispatch.setAccessible(true);
        dispatch.invoke(cb, stub);
        // The save button turns visible only after the screen has handled the photo, so waiting
        // for it keeps the next click from coming too early.
        AppDriver.waitUntil(() -> camera.findViewById(R.id.imgSave).getVisibility() == View.VISIBLE);
    }

    /**
     * A bitmap of one colour, used as the camera's photo.
     */
    private static Bitmap solid(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Draws the screen as the phone does (a Slider checks its value against its range then). */
    private static void draw(Activity screen) {
        // The decor view must already have a size, because createBitmap throws for a width or
        // height of 0.
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The saved page is the page: its own size, its paper white to the corner, no frame around it. */
    private static void assertIsThePage(Bitmap saved) {
        // The size that page() creates.
        assertEquals(600, saved.getWidth());
        assertEquals(800, saved.getHeight());
        // A pixel three in from the bottom-right corner must still be near-white in red, which
        // rules out a dark frame or bars around a scaled picture.
        assertTrue(Color.red(saved.getPixel(597, 797)) > 230);
    }

    /** The pager shows that page; its stored filter is applied again after 300 ms. */
    private static void showPage(EditActivity edit, int page) {
        ((ViewPager2) edit.findViewById(R.id.mViewpager)).setCurrentItem(page);
        // 400 ms is longer than the 300 ms delay before the stored filter is applied again.
        AppDriver.idle(400);
    }

    /** A finger drags the page at from to to in the list of pages, and lets go. */
    private static void drag(RearrangePageActivity rearrange, int from, int to) throws Exception {
        // Drives the list's own drag callback the way a finger would and bypasses touch handling.
        RecyclerView list = rearrange.findViewById(R.id.mRecyclerView);
        // attachToRecyclerView registers the ItemTouchHelper as an item decoration, and this list
        // is expected to have it at index 0.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        // The callback is private, so reflection reads it.
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        // Scrolls so that the target holder exists; the holder at from has to be laid out as well
        // for the lookup below.
        item(list, to);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(from);
        // One onMove jumps straight from from to to. The clearView that follows is the release,
        // where the screen can commit the new order.
        callback.onMove(list, moved, list.findViewHolderForAdapterPosition(to));
        callback.clearView(list, moved);
    }

    // ---- jobs ----

    @Test
    public void cropAndRotateAPageAreWrittenBack() throws IOException {
        // Two pages, with only the first edited, so page 1 can show it was left alone.
        EditActivity edit = openEditor("ALPHA", "BETA");
        AppDriver.click(edit, R.id.linearCropRotate);
        CropRotateActivity crop = AppDriver.next(CropRotateActivity.class);
        AppDriver.waitUntil(() -> crop.findViewById(R.id.ivPreviewCrop) != null);
        AppDriver.idle(500);
        // No crop, then one right turn, makes the 600x800 page 800x600.
        AppDriver.click(crop, R.id.linear_nocrop);
        AppDriver.click(crop, R.id.linear_rotateRight);
        AppDriver.idle(300);
        AppDriver.click(crop, R.id.imgSave);
        returnTo(edit, crop);
        // Checked on the in-memory list before saving, so the crop screen's result reached the
        // editor.
        assertTrue("turned to landscape", Constant.editList.get(0).getWidth() > Constant.editList.get(0).getHeight());

        // A second 90° turn from the main bar brings the page back to portrait, which adds up to a
        // half turn.
        AppDriver.click(edit, R.id.linearRotate);
        AppDriver.waitUntil(() -> Constant.editList.get(0).getHeight() > Constant.editList.get(0).getWidth());
        saveDocument(edit);
        Bitmap first = savedPage(0);
        assertTrue(first.getHeight() > first.getWidth());
        // turned twice by 90°: the word that stood in the upper half now stands in the lower half
        Bitmap top = Bitmap.createBitmap(first, 0, 0, first.getWidth(), first.getHeight() / 2);
        Bitmap bottom = Bitmap.createBitmap(first, 0, first.getHeight() / 2, first.getWidth(), first.getHeight() / 2);
        // The half turn carries the word from above y=400 to below it, so the bottom half now
        // holds more ink.
        assertTrue(count(bottom, INK) > count(top, INK));
        // Exactly zero changed samples: saving page 0 did not rewrite page 1.
        assertEquals(0, changed(savedPage(1), pages.get(1)));
    }

    /**
     * Filter positions 1 to 9 are tried on page 0, each from the list, and any that leaves the
     * page unchanged is recorded.
     */
    @Test
    public void colourFiltersChangeAPageOrAllPages() throws IOException {
        EditActivity edit = openEditor("ALPHA", "BETA");
        RecyclerView filters = edit.findViewById(R.id.mRecyclerViewFilter);
        ArrayList<String> unchanged = new ArrayList<>();
        for (int f = 1; f <= 9; f++) {
            item(filters, f).performClick();
            AppDriver.idle(400);
            // getApplyFilterList holds the picture each page will be saved with; entry 0 is the
            // page on show.
            Bitmap result = edit.getApplyFilterList().get(0).getBitmap();
            if (changed(result, pages.get(0)) == 0) unchanged.add(String.valueOf(f));
        }
        // the OpenCV and CPU filters change the page; 6 is one GPUImage pass alone, which the stand-in leaves as it was
        assertEquals("[6]", unchanged.toString());

        // Sharp Black on all pages: each page keeps its own picture
        item(filters, 4).performClick();
        // The switch after the click applies the selected filter to every page.
        AppDriver.idle(400);
        AppDriver.click(edit, R.id.mSwitchFilter);
        AppDriver.idle(400);
        saveDocument(edit);
        for (int i = 0; i < 2; i++) {
            // Every row stores filter 4.
            assertEquals(4, rows().get(i).getSelectedfilter());
            // Each saved page is nearer to its own original than to the other page's, so every
            // page was filtered from its own picture and not given a copy of page 0.
            assertTrue(changed(savedPage(i), pages.get(i)) < changed(savedPage(i), pages.get(1 - i)));
        }
    }

    /**
     * Three pages; the first session lightens pages 0 and 1 and turns page 2, and a second session
     * then edits the saved result.
     */
    @Test
    public void aLaterSessionKeepsEarlierEditsAndAFilterStartsFromTheCrop() throws IOException {
        EditActivity edit = openEditor("ALPHA", "BETA", "GAMMA");
        RecyclerView filters = edit.findViewById(R.id.mRecyclerViewFilter);
        // Scrolling to position 1 before 5 creates the earlier previews first, in the same order
        // as when the list is scrolled by hand.
        item(filters, 1); // the list from its start, as on the phone: preview 1 loads OpenCV for the later ones
        item(filters, 5).performClick();
        AppDriver.idle(400);
        // Each showPage waits out the delayed re-apply before the next click.
        showPage(edit, 1);
        item(filters, 5).performClick();
        AppDriver.idle(400);
        showPage(edit, 2);
        AppDriver.click(edit, R.id.linearRotate);
        // Waits until page 2 is landscape, which confirms the turn reached the list that is about
        // to be saved.
        AppDriver.waitUntil(() -> Constant.editList.get(2).getWidth() > Constant.editList.get(2).getHeight());
        saveDocument(edit);
        // The first session's lightened page 0 serves as the reference for the later checks.
        Bitmap first = savedPage(0);

        // later, opened at page 2 while page 0 holds Lighten: page 2, saved turned without a filter,
        // is lightened as it stands; page 0 turned, then Lighten again, which it holds already;
        // page 1 back to the original
        EditActivity later = editPage(2);
        item(later.findViewById(R.id.mRecyclerViewFilter), 5).performClick();
        AppDriver.idle(400);
        showPage(later, 0);
        AppDriver.click(later, R.id.linearRotate);
        AppDriver.waitUntil(() -> Constant.editList.get(0).getWidth() > Constant.editList.get(0).getHeight());
        item(later.findViewById(R.id.mRecyclerViewFilter), 5).performClick();
        AppDriver.idle(400);
        showPage(later, 1);
        item(later.findViewById(R.id.mRecyclerViewFilter), 0).performClick();
        AppDriver.idle(400);
        saveDocument(later);
        Bitmap turned = savedPage(0);
        assertTrue(turned.getWidth() > turned.getHeight());
        // The corner's red channel must stay within 40 of the first session's lightened corner.
        assertEquals(Color.red(first.getPixel(5, 5)), Color.red(turned.getPixel(5, 5)), 40);
        // Filter 0 on page 1 brings the original back exactly.
        assertEquals(0, changed(savedPage(1), pages.get(1)));
        // Page 2 stays turned, and its paper matches the lightened corner, so the filter built on
        // the turn that was saved.
        assertTrue(savedPage(2).getWidth() > savedPage(2).getHeight());
        assertEquals(Color.red(first.getPixel(5, 5)), Color.red(savedPage(2).getPixel(5, 5)), 40);
        // Page 0's row still records filter 5.
        assertEquals(5, rows().get(0).getSelectedfilter());
    }

    @Test
    public void adjustSlidersChangeThePage() throws IOException {
        // The brightness panel on a single page, with the slider set straight to 40.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearMainAdjust);
        AppDriver.click(edit, R.id.imgBrightness);
        Slider slider = edit.findViewById(R.id.mSliderAdjust);
        slider.setValue(40f);
        AppDriver.idle(0);
        draw(edit);
        // The label shows the slider value converted for display; "15" is what the screen shows
        // for 40.
        assertEquals("15", ((TextView) edit.findViewById(R.id.txtAdjust)).getText().toString());
        saveDocument(edit);
        // white darkened by brightness 40 (a shift of -88) to 167
        int paper = savedPage(0).getPixel(5, 5);
        // Red and blue are both checked with a tolerance of 6, to allow for JPEG rounding on the
        // saved page.
        assertEquals(167, Color.red(paper), 6);
        assertEquals(167, Color.blue(paper), 6);
    }

    @Test
    public void highlightStrokesAreOnThePage() throws IOException {
        // Two strokes across almost the full width, at 70% and 80% of the board's height, below
        // the word at y=300 of 800.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearHighlight);
        AddHighlightActivity highlight = AppDriver.next(AddHighlightActivity.class);
        View board = highlight.findViewById(R.id.photoEditorView);
        stroke(board, 20, board.getHeight() * 0.7f, board.getWidth() - 20, board.getHeight() * 0.7f);
        stroke(board, 20, board.getHeight() * 0.8f, board.getWidth() - 20, board.getHeight() * 0.8f);
        // This button is pressed after drawing and before saving, and draw renders the screen as
        // the phone would before imgSave.
        AppDriver.click(highlight, R.id.highlightLinear);
        draw(highlight);
        AppDriver.click(highlight, R.id.imgSave);
        returnTo(edit, highlight);
        saveDocument(edit);
        // More than 200 of the roughly 120000 samples must differ, so the strokes reached the
        // saved file.
        assertTrue(changed(savedPage(0), pages.get(0)) > 200);
        assertIsThePage(savedPage(0));
    }

    @Test
    public void addedTextIsOnThePage() throws IOException {
        // The text dialog comes first, and its OK opens the text screen with the typed text as an
        // extra.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearText);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edtText)).setText("PAID IN FULL");
        clickDialog(R.id.txtOK);
        AddTextActivity text = AppDriver.next(AddTextActivity.class);
        assertEquals("PAID IN FULL", text.getIntent().getStringExtra("input_text"));
        RecyclerView fonts = text.findViewById(R.id.mRecyclerView);
        // The font list needs at least two entries so that position 1 can be picked.
        assertTrue(fonts.getAdapter().getItemCount() > 1);
        item(fonts, 1).performClick();
        AppDriver.click(text, R.id.imgSave);
        // The placed text goes back to the editor, which draws it onto the page before the save.
        returnTo(edit, text);
        saveDocument(edit);
        assertTrue(changed(savedPage(0), pages.get(0)) > 200);
        assertIsThePage(savedPage(0));
    }

    @Test
    public void aPhotoFromTheCameraIsPlacedWithItsOpacity() throws Exception {
        // The camera is reached from the More menu through the picture screen; the 300x300 red
        // photo comes back to that screen through returnTo.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.llMore);
        clickDialog(R.id.tvAddPic);
        AddPictureActivity picture = AppDriver.next(AddPictureActivity.class);
        AppDriver.click(picture, R.id.linear_camera);
        SingleCameraActivity camera = AppDriver.next(SingleCameraActivity.class);
        takePicture(camera, solid(Color.RED, 300, 300));
        AppDriver.click(camera, R.id.imgSave);
        returnTo(picture, camera);
        Slider opacity = picture.findViewById(R.id.mSlider);
        // 128 of the slider's range is shown as "50" in the label.
        opacity.setValue(128f);
        AppDriver.idle(0);
        assertEquals("50", ((TextView) picture.findViewById(R.id.txtOpacity)).getText().toString());
        draw(picture);
        AppDriver.click(picture, R.id.imgSave);
        returnTo(edit, picture);
        saveDocument(edit);
        // red at half opacity over white: pink
        assertTrue(count(savedPage(0), Color.rgb(255, 127, 127)) > 100);
        assertIsThePage(savedPage(0));
    }

    @Test
    public void aDrawnSignatureIsPlacedKeptAndReused() throws IOException {
        // The first visit draws a signature in the pad dialog, and the second picks the stored one
        // from the list.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.llMore);
        clickDialog(R.id.tvSignature);
        AddSignatureActivity sign = AppDriver.next(AddSignatureActivity.class);
        AppDriver.click(sign, R.id.linearaddsign);
        Dialog pad = ShadowDialog.getLatestDialog();
        View signature = pad.findViewById(R.id.mSignatureView);
        // One diagonal stroke, corner to corner, 10 pixels in from each edge.
        stroke(signature, 10, 10, signature.getWidth() - 10, signature.getHeight() - 10);
        clickDialog(R.id.imgSave);
        draw(sign);
        AppDriver.click(sign, R.id.imgSave);
        returnTo(edit, sign);
        // Saving the drawn signature adds one row to the signature table, and its file must exist.
        AppDriver.waitUntil(() -> db.getAllSignature().size() == 1);
        assertTrue(new File(db.getAllSignature().get(0).getPath()).exists());

        AppDriver.click(edit, R.id.llMore);
        clickDialog(R.id.tvSignature);
        AddSignatureActivity again = AppDriver.next(AddSignatureActivity.class);
        RecyclerView saved = again.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil(() -> saved.getAdapter() != null);
        item(saved, 0).findViewById(R.id.imgSign).performClick();
        // The opacity controls appear once the chosen signature is placed, which marks the pick as
        // handled.
        AppDriver.waitUntil(() -> again.findViewById(R.id.linearOpacity).getVisibility() == View.VISIBLE);
        AppDriver.click(again, R.id.imgSave);
        returnTo(edit, again);
        saveDocument(edit);
        assertTrue(changed(savedPage(0), pages.get(0)) > 100);
        assertIsThePage(savedPage(0));
        // After the second placement the table still holds one signature.
        assertEquals("a reused signature is not stored again", 1, db.getAllSignature().size());
    }

    @Test
    public void aScannedSignatureLeavesTheOtherPagesAlone() throws Exception {
        // Two pages; the signature goes on page 0 through the scan path, and page 1 must stay
        // unchanged.
        EditActivity edit = openEditor("ALPHA", "BETA");
        AppDriver.click(edit, R.id.llMore);
        clickDialog(R.id.tvSignature);
        AddSignatureActivity sign = AppDriver.next(AddSignatureActivity.class);
        AppDriver.click(sign, R.id.linearscansign);
        clickDialog(R.id.tvScan);
        SingleCameraActivity camera = AppDriver.next(SingleCameraActivity.class);
        assertTrue(camera.getIntent().hasExtra("IS_SIGNATURE"));
        // A 200x100 black photo.
        takePicture(camera, solid(Color.BLACK, 200, 100));
        AppDriver.click(camera, R.id.imgSave);
        SignatureActivity crop = AppDriver.next(SignatureActivity.class);
        AppDriver.click(crop, R.id.imgSave);
        // Results come back innermost first: the crop screen to the camera, the camera to the
        // signature screen, then that screen to the editor.
        returnTo(camera, crop);
        returnTo(sign, camera);
        AppDriver.click(sign, R.id.imgSave);
        returnTo(edit, sign);
        saveDocument(edit);
        assertEquals(0, changed(savedPage(1), pages.get(1)));
    }

    @Test
    public void pagesResizedToA4Landscape() throws IOException {
        // Picks entry 4 of the size list and saves a one-page document.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearResize);
        ResizeActivity resize = AppDriver.next(ResizeActivity.class);
        RecyclerView sizes = resize.findViewById(R.id.mRecyclerView);
        item(sizes, 4).performClick();
        AppDriver.idle(100);
        AppDriver.click(resize, R.id.imgSave);
        returnTo(edit, resize);
        saveDocument(edit);
        Bitmap saved = savedPage(0);
        // The saved width-to-height ratio must be within 0.03 of 1.2941.
        assertEquals(1.2941f, saved.getWidth() / (float) saved.getHeight(), 0.03f);
        // Fewer than 100 black samples, so the resized page has no padding bars.
        assertTrue("no black side bars", count(saved, Color.BLACK) < 100);
    }

    @Test
    public void draggingAPageReordersTheDocument() throws Exception {
        EditActivity first = openEditor("ALPHA", "BETA", "GAMMA");
        item(first.findViewById(R.id.mRecyclerViewFilter), 1);
        item(first.findViewById(R.id.mRecyclerViewFilter), 5).performClick();
        AppDriver.idle(400);
        saveDocument(first);
        Bitmap lightened = savedPage(0);
        EditActivity edit = editPage(0);
        showPage(edit, 1);
        item(edit.findViewById(R.id.mRecyclerViewFilter), 4).performClick();
        AppDriver.idle(400);
        // a drag that Back cancels
        AppDriver.click(edit, R.id.linearRearrange);
        RearrangePageActivity cancelled = AppDriver.next(RearrangePageActivity.class);
        // Back after the drag must leave the editor's order as it was.
        drag(cancelled, 0, 1);
        cancelled.getOnBackPressedDispatcher().onBackPressed();
        returnTo(edit, cancelled);

        AppDriver.click(edit, R.id.linearRearrange);
        RearrangePageActivity rearrange = AppDriver.next(RearrangePageActivity.class);
        // Moving position 0 to 2 turns ALPHA, BETA, GAMMA into BETA, GAMMA, ALPHA.
        drag(rearrange, 0, 2);
        AppDriver.click(rearrange, R.id.imgSave);
        returnTo(edit, rearrange);
        // BETA, now first, shows its pending filter as soon as the pager shows it
        ViewPager2 pager = edit.findViewById(R.id.mViewpager);
        // Without animation, so the first page is current at once.
        pager.setCurrentItem(0, false);
        AppDriver.layOut(pager);
        // Child 0 of a ViewPager2 is its internal RecyclerView, and item 0 is the page now shown.
        ImageView shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgThumbnail);
        assertTrue(changed(((BitmapDrawable) shown.getDrawable()).getBitmap(), pages.get(1)) > 200);
        // each page's filter moved with it, the one picked on BETA too, saved at once
        saveDocument(edit);
        // Row 0 is BETA with filter 4, GAMMA is untouched in row 1, and ALPHA in row 2 keeps the
        // lightened picture and filter 5.
        assertTrue(changed(savedPage(0), pages.get(1)) > 200);
        assertEquals(4, rows().get(0).getSelectedfilter());
        assertEquals(0, changed(savedPage(1), pages.get(2)));
        assertEquals(0, changed(savedPage(2), lightened));
        assertEquals(5, rows().get(2).getSelectedfilter());
    }

    @Test
    public void anAdjustedPageKeepsItsAdjustmentWhenMoved() throws Exception {
        // Brightness 40 goes on ALPHA, then ALPHA is moved to the end while the adjustment is
        // still unsaved.
        EditActivity edit = openEditor("ALPHA", "BETA", "GAMMA");
        AppDriver.click(edit, R.id.linearMainAdjust);
        AppDriver.click(edit, R.id.imgBrightness);
        ((Slider) edit.findViewById(R.id.mSliderAdjust)).setValue(40f);
        AppDriver.idle(0);
        draw(edit);
        AppDriver.click(edit, R.id.linearRearrange);
        RearrangePageActivity rearrange = AppDriver.next(RearrangePageActivity.class);
        drag(rearrange, 0, 2);
        AppDriver.click(rearrange, R.id.imgSave);
        returnTo(edit, rearrange);
        // back in the adjust panel, which shows BETA, now first, then saved from there
        AppDriver.click(edit, R.id.linearMainAdjust);
        saveDocument(edit);
        // BETA and GAMMA come out as they were.
        assertEquals(0, changed(savedPage(0), pages.get(1)));
        assertEquals(0, changed(savedPage(1), pages.get(2)));
        // ALPHA, now last, with its paper darkened by brightness 40 to 167
        assertEquals(167, Color.red(savedPage(2).getPixel(5, 5)), 6);
    }

    @Test
    public void deletingAPageRemovesItsRow() throws IOException {
        // Deleting from the More menu after confirming.
        EditActivity edit = openEditor("ALPHA", "BETA");
        AppDriver.click(edit, R.id.llMore);
        clickDialog(R.id.tvDelete);
        clickDialog(R.id.txtOK);
        AppDriver.idle(500);
        // Both the in-memory list and the database lose the page before any save.
        assertEquals(1, Constant.editList.size());
        assertEquals(1, rows().size());
        saveDocument(edit);
        // BETA is all that remains and is saved as it was.
        assertEquals(0, changed(savedPage(0), pages.get(1)));
    }

    @Test
    public void watermarkIsUnderDevelopmentItsScreensAnswerTheirIntents() throws IOException {
        // The watermark button only shows a toast, so its two screens are opened directly with
        // intents.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearWatermark);
        assertEquals("Under development", ShadowToast.getTextOfLatestToast());

        Activity mark = AppDriver.open(new Intent(edit, AddWatermarkActivity.class).putExtra("watermarkText", "DRAFT"));
        RecyclerView fonts = mark.findViewById(R.id.mRecyclerView);
        // Position 0 in the font list is the poppins font, which the result reports.
        item(fonts, 0).performClick();
        ((Slider) mark.findViewById(R.id.mSliderOpacity)).setValue(100f);
        draw(mark);
        AppDriver.click(mark, R.id.imgSave);
        // Robolectric keeps the result intent that the screen set, so it can be read after
        // imgSave.
        Intent result = shadowOf(mark).getResultIntent();
        assertEquals("DRAFT", result.getStringExtra("watermarkText"));
        assertEquals(R.font.poppins, result.getIntExtra("watermarkFontStyle", 0));
        assertEquals(100, result.getIntExtra("watermarkFontOpacity", 0));

        Activity scale = AppDriver.open(new Intent(edit, ScaleRotateActivity.class).putExtra("path", rows().get(0).getImgPath()));
        AppDriver.idle(100);
        com.yalantis.ucrop.UCropFragment fragment = (com.yalantis.ucrop.UCropFragment)
                ((androidx.appcompat.app.AppCompatActivity) scale).getSupportFragmentManager().findFragmentByTag("UCropFragment");
        // The fragment is looked up by its tag; the crop runs on it and the screen finishes with
        // RESULT_OK.
        fragment.cropAndSaveImage();
        assertTrue(scale.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scale).getResultCode());
        // (Robolectric's MediaStore hands the screen a blank 100x100 picture, not the page)
        assertTrue(Constant.edited_single_image == com.yalantis.ucrop.UCropFragment.bitmap_final);
    }

    @Test
    public void imageToTextReadsThePageCopiesAndShares() throws IOException {
        // One page with a single word to be read.
        EditActivity edit = openEditor("INVOICE");
        AppDriver.click(edit, R.id.linearImagetotext);
        ImageToTextActivity ocr = AppDriver.next(ImageToTextActivity.class);
        TextView text = ocr.findViewById(R.id.txt);
        // Text recognition runs asynchronously, so the test waits for any text.
        AppDriver.waitUntil(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().contains("INVOICE"));
        AppDriver.click(ocr, R.id.imgCopy);
        ClipboardManager clipboard = (ClipboardManager) ocr.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the recognized text on the clipboard as the first item of the primary clip.
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.click(ocr, R.id.imgExport);
        // Export starts a chooser, and the SEND intent inside it carries the same text.
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- rules and error paths ----

    @Test
    public void blankTextIsRefused() throws IOException {
        // Whitespace only, so trimming leaves nothing.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearText);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtText)).setText("   ");
        clickDialog(R.id.txtOK);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // The toast shows, and no screen is started after the refusal.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void pagesDeletedFromTheMainBarLeaveTheOthersToSave() throws IOException {
        // Three pages: deleting the first leaves BETA and GAMMA, then page 1 (GAMMA) is shown and
        // deleted, which leaves BETA.
        EditActivity edit = openEditor("ALPHA", "BETA", "GAMMA");
        // the first page, then the last one while shown (its filter pending)
        AppDriver.click(edit, R.id.linearDelete);
        clickDialog(R.id.txtOK);
        showPage(edit, 1);
        AppDriver.click(edit, R.id.linearDelete);
        clickDialog(R.id.txtOK);
        saveDocument(edit);
        // One row is left, and it holds BETA's picture.
        assertEquals(1, rows().size());
        assertEquals(0, changed(savedPage(0), pages.get(1)));
    }

    @Test
    public void deletingTheLastPageClosesTheEditor() throws IOException {
        // One page: deleting it closes the editor and removes the row, with no save.
        EditActivity edit = openEditor("ALPHA");
        AppDriver.click(edit, R.id.linearDelete);
        clickDialog(R.id.txtOK);
        assertTrue(edit.isFinishing());
        assertEquals(0, rows().size());
    }

    @Test
    public void deletingAPageOfANewScanLeavesSavedDocumentsAlone() throws IOException {
        // The saved document's editor is only opened to seed its one row, then closed.
        EditActivity saved = openEditor("ALPHA");
        saved.finish();
        // a new scan: the capture path fills the lists and opens the editor
        Bitmap scan = page("NEW");
        // The lists are cleared first so that nothing from the saved document's session stays in
        // them.
        Constant.originalList.clear();
        Constant.cropList.clear();
        Constant.editList.clear();
        for (int i = 0; i < 2; i++) {
            Constant.originalList.add(scan);
            Constant.cropList.add(scan);
            Constant.editList.add(scan);
        }
        // Opened with no document extras, as the capture path opens it.
        EditActivity edit = (EditActivity) AppDriver.open(new Intent(AppDriver.app(), EditActivity.class));
        AppDriver.idle(1000);
        AppDriver.click(edit, R.id.linearDelete);
        clickDialog(R.id.txtOK);
        // The new scan drops to one page, while the saved document still has its one row.
        assertEquals(1, Constant.editList.size());
        assertEquals(1, rows().size());
    }
}
