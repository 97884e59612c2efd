/*
 * Robolectric tests that drive the capture flows from end to end: home's camera or gallery button,
 * the camera screen in its modes, crop, edit and the completion screen. They then check the pages
 * in the Constant lists, the rows DBHelper_New wrote, and the files in the app's Documents folder.
 * Pictures reach the camera screen as a PictureResult built through reflection and handed straight
 * to CameraView's listeners. Detections arrive as a DetectedObjectInfo set on the screen's
 * WorkflowModel. Results between screens are passed back by hand with returnResult, and permission
 * requests are answered by granting through the shadow and calling onRequestPermissionsResult.
 * Each test starts from AppDriver.preparePhone, which clears the Constant lists and other statics
 * an earlier test left.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dallario.gallerypicker.PickerMainActivity;
import com.google.mlkit.md.camera.WorkflowModel;
import com.google.mlkit.md.objectdetection.DetectedObjectInfo;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.CameraActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CameraIdEditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CropRotateActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentCompletionShare;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ImagePreviewActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.testing.FakeMediaStoreProvider;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Capturing pages (camera, auto shot, book, ID card, photo, gallery) and saving them as documents. */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobsTest {

    /**
     * The same two permissions serve the camera and gallery buttons; their order matches the
     * two-entry granted and denied arrays used with them.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    @Before
    public void setUp() {
        // A fresh phone on a later run, so home() lands on MainActivity rather than the intro.
        AppDriver.preparePhone();
        AppDriver.skipFirstRun();
    }

    /** A sheet of paper (white, its corners off square) lying on a dark desk. */
    private static Bitmap paperOnDesk(int width, int height) {
        // For 600x800, the corners below fall at (120,120), (480,144), (492,680) and (108,656). So
        // the sheet spans 0.64 of the width and 0.7 of the height, which the size checks on
        // detected pages rely on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A dark grey desk, so the white sheet stands out from it.
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Path sheet = new Path();
        sheet.moveTo(width * 0.2f, height * 0.15f);
        sheet.lineTo(width * 0.8f, height * 0.18f);
        sheet.lineTo(width * 0.82f, height * 0.85f);
        sheet.lineTo(width * 0.18f, height * 0.82f);
        sheet.close();
        canvas.drawPath(sheet, paint);
        return bitmap;
    }

    private static MainActivity home() {
        // The cast fails at once if the launch did not end on MainActivity.
        return (MainActivity) AppDriver.launch();
    }

    /** Home's camera or gallery button, and the permissions the user grants when asked. */
    private static void tapAndGrant(Activity main, int button, int requestCode) {
        // The click asks for permissions. The grant is then made in the shadow and reported by the
        // test itself, since no prompt is answered under Robolectric.
        AppDriver.click(main, button);
        shadowOf(AppDriver.app()).grantPermissions(CAMERA_PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // requestCode must match the one the screen asked with: 2 for home's camera, 1 for its
        // gallery and 1 for the document screen's camera.
        main.onRequestPermissionsResult(requestCode, CAMERA_PERMISSIONS, granted);
        AppDriver.idle(0);
    }

    private static CameraActivity openCamera() {
        tapAndGrant(home(), R.id.iv_group_camera, 2);
        return AppDriver.next(CameraActivity.class);
    }

    /** What CameraView hands the screen's CameraListener once the shutter has fired: the JPEG. */
    private static void deliverPicture(Activity camera, Bitmap picture) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A null picture gives empty data and a 0x0 size, the case capturesWithoutAPageAddNone
        // sends.
        if (picture != null) picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // PictureResult is built from its nested Stub class through reflection, with setAccessible
        // on both constructors, and the stub's public fields are filled one by one.
        Class<?> stubType = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> newStub = stubType.getDeclaredConstructor();
        newStub.setAccessible(true);
        Object stub = newStub.newInstance();
        stubType.getField("data").set(stub, jpeg.toByteArray());
        stubType.getField("size").set(stub, picture == null ? new Size(0, 0) : new Size(picture.getWidth(), picture.getHeight()));
        stubType.getField("format").set(stub, PictureFormat.JPEG);
        stubType.getField("facing").set(stub, Facing.BACK);
        Constructor<PictureResult> newResult = PictureResult.class.getDeclaredConstructor(stubType);
        newResult.setAccessible(true);
        PictureResult result = newResult.newInstance(stub);
        CameraView view = camera.findViewById(R.id.mCameraView);
        // The listeners come from CameraView's private mListeners field. They are copied before
        // the loop, so a listener that changes the list while handling the picture does not
        // disturb the iteration.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : new ArrayList<>((List<CameraListener>) listeners.get(view))) {
            listener.onPictureTaken(result);
        }
    }

    /** Presses the shutter and lets the page reach the screen's page lists. */
    private static void shoot(CameraActivity camera, Bitmap picture) throws Exception {
        // The count is taken before the shot so the wait can tell when a new page has arrived;
        // book mode adds two pages for one shot, and "greater than" covers that.
        int before = Constant.originalList.size();
        // The shutter is clicked first, so the screen is waiting for a picture when deliverPicture
        // hands one over.
        AppDriver.click(camera, R.id.imgTakePicture);
        deliverPicture(camera, picture);
        // the wait dialog goes once the page is shown (adding to a document goes straight on to crop)
        boolean adding = camera.getIntent().hasExtra("IS_ADD_NEW");
        AppDriver.waitUntil(() -> Constant.originalList.size() > before && (adding || !camera.getMMaterialDialog().isShowing()));
        // A further second of looper time runs work the screen posts with a delay after the page
        // arrives.
        AppDriver.idle(1_000);
    }

    /** A finger's tap on the view: unlike performClick, a disabled view ignores it. */
    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at (1,1), 50 ms apart, go through dispatchTouchEvent, so the view's enabled
        // state and touch handling apply.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle(0);
    }

    /** The crop screen once every page has its crop view (bound off the main thread). */
    private static CropRotateActivity cropScreen() {
        CropRotateActivity crop = AppDriver.next(CropRotateActivity.class);
        // The wait lasts until the adapter exists and there is one holder per page in
        // Constant.originalList, so crop buttons reach every page.
        AppDriver.waitUntil(() -> crop.getAdp() != null && crop.getHolderList().size() == Constant.originalList.size());
        return crop;
    }

    /** Saves the crops and returns the edit screen that follows. */
    private static EditActivity saveCrops(CropRotateActivity crop) {
        AppDriver.click(crop, R.id.imgSave);
        // Save finishes the crop screen only when its work is done; the edit screen it started is
        // opened after that.
        AppDriver.waitUntil(crop::isFinishing);
        return AppDriver.next(EditActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen of the app that was started, if any; the system's permission prompts (the tests answer them) are passed over. */
    private static Intent nextScreen() {
        Intent next;
        // Permission requests are queued as started activities with the REQUEST_PERMISSIONS
        // action, so they are dropped here. peek leaves the screen it finds in the queue for a
        // later next().
        while ((next = shadowOf(AppDriver.app()).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        return next;
    }

    /** The result a screen set, handed to the screen that started it for one. */
    private static void returnResult(Activity caller, Activity started) {
        // receiveResult hands the started screen's code and data to the caller's onActivityResult,
        // matched through the intent it was started with.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        AppDriver.idle(0);
    }

    /** The list item at that position, laid out on a phone's screen. */
    private static View item(RecyclerView list, int position) {
        // Laying out first creates the holders; without it, the lookup returns null and itemView
        // throws.
        AppDriver.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Images in the phone's gallery (MediaStore), in one album. */
    private static void putInGallery(String... names) throws Exception {
        FakeMediaStoreProvider.install();
        // DCIM/Camera under the prepared external storage. Each file is a real JPEG of a 600x800
        // paperOnDesk.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        long added = 1_700_000_000L;
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                paperOnDesk(600, 800).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            values.put(MediaStore.Images.Media.SIZE, file.length());
            // DATE_ADDED drops by one for each later name, so the first name given is the newest.
            // With the header at 0, names passed as a, b, c are expected at grid positions 1, 2,
            // 3.
            values.put(MediaStore.Images.Media.DATE_ADDED, added--);
            AppDriver.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The picker once it has read the gallery. */
    private static PickerMainActivity picker() {
        PickerMainActivity picker = AppDriver.next(PickerMainActivity.class);
        // albums stays null until the picker has read the gallery.
        AppDriver.waitUntil(() -> picker.getAlbums().getValue() != null);
        return picker;
    }

    private static RecyclerView pickerList(PickerMainActivity picker) {
        // pick calls this again after every tap instead of keeping the view, so it always gets the
        // list the nav host shows at that moment.
        return (RecyclerView) ((ViewGroup) picker.findViewById(R.id.picker_nav_host_fragment)).getChildAt(0);
    }

    /** Opens the first album and taps the images at those grid positions (0 is the month's header). */
    private static void pick(PickerMainActivity picker, int... positions) {
        // Position 0 is the first album; every image here is in the one Camera album.
        item(pickerList(picker), 0).performClick();
        AppDriver.idle(0);
        for (int position : positions) {
            item(pickerList(picker), position).performClick();
            AppDriver.idle(0);
        }
    }

    private static List<File> pageFiles() {
        // listFiles returns null when the folder does not exist, which counts here as no files.
        File[] files = AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) for (File f : files) list.add(f);
        return list;
    }

    @Test
    public void scannedPagesAreSavedAsADocumentListedOnHome() throws Exception {
        CameraActivity camera = openCamera();
        // A portrait and a landscape shot; the page counter then reads 2.
        shoot(camera, paperOnDesk(600, 800));
        shoot(camera, paperOnDesk(800, 600));
        assertEquals("2", text(camera, R.id.txtPhotosNum));

        AppDriver.click(camera, R.id.layout_next);
        CropRotateActivity crop = cropScreen();
        // Autodetect and a right turn apply to page 1. Strip item 1 then selects page 2, and No
        // crop keeps that page whole.
        AppDriver.click(crop, R.id.linear_autodetect);
        AppDriver.click(crop, R.id.linear_rotateRight);
        AppDriver.idle(500);
        item(crop.findViewById(R.id.languagesGallery), 1).performClick();
        AppDriver.idle(500);
        AppDriver.click(crop, R.id.linear_nocrop);
        EditActivity edit = saveCrops(crop);
        // page 1: the sheet alone, turned a quarter; page 2: the whole picture
        Bitmap first = Constant.editList.get(0);
        // The sheet of the 600x800 shot spans about 384 by 560. After a quarter turn the page is
        // wider than tall and under 640, which is 0.8 of 800.
        assertTrue(first.getWidth() > first.getHeight());
        assertTrue(first.getWidth() < 800 * 0.8);
        // Page 2 keeps the full 800x600 of its shot.
        assertEquals(800, Constant.editList.get(1).getWidth());
        assertEquals(600, Constant.editList.get(1).getHeight());

        AppDriver.click(edit, R.id.txtSaveDocument);
        AppDriver.waitUntil(edit::isFinishing);
        DocumentCompletionShare done = AppDriver.next(DocumentCompletionShare.class);

        DBHelper_New db = new DBHelper_New(AppDriver.app());
        List<DBModel_New> documents = db.getMainData();
        // One document row holds both pages, and each page's edited, original and cropped files
        // must exist.
        assertEquals(1, documents.size());
        DBModel_New document = documents.get(0);
        assertTrue(document.getName().startsWith("DOC_"));
        List<DBModel_New> pages = db.getDocuments(document.getId(), 0, 0);
        assertEquals(2, pages.size());
        for (DBModel_New page : pages) {
            assertTrue(new File(page.getImgPath()).exists());
            assertTrue(new File(page.getOriginalImgPath()).exists());
            assertTrue(new File(page.getCropedimgpath()).exists());
        }
        Bitmap saved = BitmapFactory.decodeFile(pages.get(0).getImgPath());
        // The saved image keeps the edited page's width.
        assertEquals(first.getWidth(), saved.getWidth());
        // Three files for each of the two pages gives 6.
        assertEquals(6, pageFiles().size());

        AppDriver.click(done, R.id.done);
        MainActivity back = AppDriver.next(MainActivity.class);
        RecyclerView list = back.findViewById(R.id.rv_group);
        // Done returns home, whose list now shows the one new document.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void autoModeShootsAfterFiveSecondsAndADetectedPageIsCroppedInThePreview() throws Exception {
        CameraActivity camera = openCamera();
        AppDriver.click(camera, R.id.tvAutoManual);
        // Switching to auto stores isAuto, and the button then offers Manual.
        assertTrue(PrefUtils.INSTANCE.getBoolean(camera, "isAuto"));
        assertEquals("Manual", text(camera, R.id.tvAutoManual));
        // 5.2 s of looper time passes the five-second wait of auto mode, after which the prompt
        // asks the user to hold still.
        AppDriver.idle(5_200);
        assertEquals(camera.getString(R.string.don_t_move_capturing_picture), text(camera, R.id.tx_precise));
        // This is the picture the auto shot asked for.
        deliverPicture(camera, paperOnDesk(600, 800));
        AppDriver.waitUntil(() -> Constant.originalList.size() == 1);
        AppDriver.idle(1_000);
        // the shot arms detection again
        assertEquals(camera.getString(R.string.prompt_point_at_an_object), text(camera, R.id.tx_precise));

        // the live detector finds a document and hands over its frame
        Bitmap frame = paperOnDesk(480, 640);
        // Continue in the preview sets CONTINUE to true. The page only reaches the camera once
        // that result is handed back.
        ImagePreviewActivity preview = detected(camera, frame);
        AppDriver.click(preview, R.id.bContinue);
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("CONTINUE", false));
        returnResult(camera, preview);
        AppDriver.waitUntil(() -> Constant.originalList.size() == 2);
        Bitmap detected = Constant.originalList.get(1);
        // The frame is 480x640 and the sheet spans 0.64 by 0.7 of it. A page under 0.7 of the
        // width and 0.75 of the height was therefore cropped to the sheet.
        assertTrue(detected.getWidth() < 480 * 0.7 && detected.getHeight() < 640 * 0.75);

        AppDriver.idle(1_000);
        AppDriver.click(camera, R.id.layout_next);
        // Both the auto shot and the detected page reach crop.
        assertEquals(2, cropScreen().getAdp().getItemCount());
    }

    @Test
    public void aBookSpreadIsSplitIntoItsLeftAndRightPages() throws Exception {
        CameraActivity camera = openCamera();
        touch(camera, R.id.txtBook);
        // The selected Book tab's background must give white text a contrast of at least 4.5 to 1.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, ((GradientDrawable) camera.findViewById(R.id.txtBook).getBackground()).getColor().getDefaultColor()) >= 4.5);
        // An 800x600 spread with the left half blue and the right half white.
        Bitmap spread = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(spread);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLUE);
        canvas.drawRect(0, 0, 400, 600, ink);
        shoot(camera, spread);

        assertEquals(2, Constant.originalList.size());
        for (Bitmap page : Constant.originalList) {
            // Each 400x600 half comes out at 200x300, half of each side, so (100,150) is each
            // page's centre.
            assertEquals(200, page.getWidth());
            assertEquals(300, page.getHeight());
        }
        // The left page comes first and is blue, and the right page is white.
        assertTrue(Color.blue(Constant.originalList.get(0).getPixel(100, 150)) > 200
                && Color.red(Constant.originalList.get(0).getPixel(100, 150)) < 60);
        assertTrue(Color.red(Constant.originalList.get(1).getPixel(100, 150)) > 200);
        AppDriver.click(camera, R.id.layout_next);
        EditActivity edit = saveCrops(cropScreen());
        // Both halves reach edit as separate pages.
        assertEquals(2, edit.getBinding().mViewpager.getAdapter().getItemCount());
    }

    @Test
    public void aTwoSidedIdCardAsksForTheBackThenGoesToCropAndEdit() throws Exception {
        CameraActivity camera = openCamera();
        // The both-sides option is hidden until ID card mode is touched.
        assertEquals(View.GONE, camera.findViewById(R.id.layout_bothside).getVisibility());
        touch(camera, R.id.txtIdCard);
        AppDriver.click(camera, R.id.layout_bothside);
        AppDriver.click(camera, R.id.btn_makeitnow);
        // The label asks for the front before the first shot.
        assertEquals("Front", text(camera, R.id.tx_front));
        assertTrue(camera.findViewById(R.id.tx_front).isShown());
        shoot(camera, paperOnDesk(800, 500));
        // After the front, the label switches to the back and no screen starts yet.
        assertEquals("Back Side", text(camera, R.id.tx_front));
        assertTrue(camera.findViewById(R.id.tx_front).isShown());
        assertEquals(null, nextScreen());

        shoot(camera, paperOnDesk(800, 500));
        // Both sides land in idCropList, and the document is tagged ID CARD with Keep scanning
        // hidden.
        assertEquals(2, Constant.idCropList.size());
        EditActivity edit = saveCrops(cropScreen());
        assertEquals(2, Constant.editList.size());
        assertEquals("ID CARD", Constant.current_tag);
        assertEquals(View.GONE, edit.findViewById(R.id.txtKeepScanning).getVisibility());
    }

    @Test
    public void theIdEditorComposesBothSidesIntoOnePage() {
        Bitmap front = paperOnDesk(400, 250);
        Bitmap back = paperOnDesk(400, 250);
        // Both sides are put into the lists directly, then the editor is opened on its own intent.
        Constant.originalList.add(front);
        Constant.originalList.add(back);
        Constant.idCropList.add(front);
        Constant.idCropList.add(back);
        CameraIdEditActivity editor = (CameraIdEditActivity) AppDriver.open(new Intent(AppDriver.app(), CameraIdEditActivity.class));
        // The label reads "Page 2 of 2" for a front and a back.
        assertEquals("Page 2 of 2", text(editor, R.id.txtPageNo));

        AppDriver.click(editor, R.id.txtContinue);
        // Continue places each side on the sticker holder as one child.
        assertEquals(2, ((ViewGroup) editor.findViewById(R.id.stickerHolderView)).getChildCount());
        AppDriver.click(editor, R.id.imgSave);
        AppDriver.waitUntil(editor::isFinishing);
        AppDriver.next(EditActivity.class);
        // Saving merges the sides into one page and empties idCropList. The page's width to height
        // ratio is 3:4, within 0.02.
        assertEquals(1, Constant.originalList.size());
        assertEquals(1, Constant.editList.size());
        assertTrue(Constant.idCropList.isEmpty());
        Bitmap page = Constant.editList.get(0);
        assertEquals(3f / 4f, (float) page.getWidth() / page.getHeight(), 0.02f);
    }

    /** A picture waits in the gallery; the camera's Photo mode, touched, shoots one page. */
    private static CameraActivity aPhotoShotWithAPictureInTheGallery() throws Exception {
        putInGallery("a.jpg");
        CameraActivity camera = openCamera();
        touch(camera, R.id.txtPhoto);
        // btn_makeitnow accepts the mode's prompt before the shot.
        AppDriver.click(camera, R.id.btn_makeitnow);
        shoot(camera, paperOnDesk(600, 800));
        return camera;
    }

    @Test
    public void aPhotoIsOneShotStraightToCropAndALaterGalleryImportIsAPlainDocument() throws Exception {
        CameraActivity camera = aPhotoShotWithAPictureInTheGallery();

        CropRotateActivity crop = cropScreen();
        // One shot in Photo mode goes straight to crop, and the page is also held in idCropList.
        assertEquals(1, crop.getAdp().getItemCount());
        assertEquals(1, Constant.idCropList.size());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(camera);     // the system frees the camera behind crop
        EditActivity edit = saveCrops(crop);
        assertEquals("ID CARD", Constant.current_tag);
        AppDriver.click(edit, R.id.txtSaveDocument);
        AppDriver.waitUntil(edit::isFinishing);
        AppDriver.click(AppDriver.next(DocumentCompletionShare.class), R.id.done);

        // After an ID-tagged save, the next gallery import must still be a plain document.
        aPlainDocumentFromTheGallery(AppDriver.next(MainActivity.class));
    }

    @Test
    public void aPhotoDiscardedInEditThenBackOnTheRecreatedCameraLeavesTheNextGalleryImportAPlainDocument() throws Exception {
        CameraActivity camera = aPhotoShotWithAPictureInTheGallery();
        EditActivity edit = saveCrops(cropScreen());
        Bundle state = new Bundle();
        // The camera's state is saved and it is destroyed while edit is on top, then edit's back
        // press and Discard return.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(camera, state);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(camera);     // the system frees the camera behind Edit
        edit.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOK).performClick();     // Discard
        // setup(state) re-creates the camera from the saved bundle.
        camera = Robolectric.buildActivity(CameraActivity.class, camera.getIntent()).setup(state).get();     // and re-creates it
        camera.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(camera);     // as the system does once it is finished
        // The later gallery import must still be a plain document after that sequence.
        aPlainDocumentFromTheGallery(home());
    }

    @Test
    public void aCameraRecreatedOnThePhotoTabBeforeAShotScansAPlainDocument() throws Exception {
        CameraActivity camera = openCamera();
        assertEquals(View.GONE, camera.findViewById(R.id.layout_next).getVisibility());     // no page, no Next
        touch(camera, R.id.txtPhoto);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(camera, state);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(camera);     // the phone is turned
        // The re-created camera keeps the Photo tab's state but still takes two shots and yields a
        // plain document tagged All DOCS.
        camera = Robolectric.buildActivity(CameraActivity.class, camera.getIntent()).setup(state).get();
        shoot(camera, paperOnDesk(600, 800));
        shoot(camera, paperOnDesk(800, 600));
        AppDriver.click(camera, R.id.layout_next);
        EditActivity edit = saveCrops(cropScreen());
        assertEquals("All DOCS", Constant.current_tag);
        AppDriver.click(edit, R.id.txtKeepScanning);
        // Keep scanning opens a camera that already has pages, so Next is shown.
        assertEquals(View.VISIBLE, AppDriver.next(CameraActivity.class).findViewById(R.id.layout_next).getVisibility());
    }

    @Test
    public void everyPageDeletedInEditLeavesTheCameraWithoutNext() throws Exception {
        CameraActivity camera = openCamera();
        shoot(camera, paperOnDesk(600, 800));
        shoot(camera, paperOnDesk(800, 600));
        AppDriver.click(camera, R.id.layout_next);
        EditActivity edit = saveCrops(cropScreen());
        for (int page = 0; page < 2; page++) {
            // Delete and confirm once per page; deleting the last page finishes edit.
            AppDriver.click(edit, R.id.linearDelete);
            ShadowDialog.getLatestDialog().findViewById(R.id.txtOK).performClick();
        }
        assertTrue(edit.isFinishing());
        // With no pages left, Next is hidden and the gallery button is shown.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(camera);     // back on the camera
        assertEquals(View.GONE, camera.findViewById(R.id.layout_next).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_gallery).getVisibility());
    }

    /** Home's gallery button, one picture: its edit screen is a plain document's (tag and Keep scanning). */
    private static void aPlainDocumentFromTheGallery(MainActivity main) {
        tapAndGrant(main, R.id.iv_group_gallery, 1);
        PickerMainActivity picker = picker();
        // Grid position 1 is the only image, under the month header.
        pick(picker, 1);
        AppDriver.click(picker, R.id.mIVMoreOption);
        // The picker's result is handed to home, which then starts crop.
        returnResult(main, picker);
        // Crop is not started at once, so the looper runs until a screen has been started.
        AppDriver.waitUntil(() -> nextScreen() != null);
        EditActivity edit = saveCrops(cropScreen());
        assertEquals("All DOCS", Constant.current_tag);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txtKeepScanning).getVisibility());
    }

    @Test
    public void galleryImagesAreImportedAsANewDocument() throws Exception {
        putInGallery("a.jpg", "b.jpg", "c.jpg");
        MainActivity main = home();
        tapAndGrant(main, R.id.iv_group_gallery, 1);
        PickerMainActivity picker = picker();
        // Positions 1 and 3 pick a.jpg and c.jpg by their DATE_ADDED order.
        pick(picker, 1, 3);
        AppDriver.click(picker, R.id.mIVMoreOption);
        returnResult(main, picker);
        AppDriver.waitUntil(() -> nextScreen() != null);

        // Two picked images make two pages.
        assertEquals(2, Constant.originalList.size());
        EditActivity edit = saveCrops(cropScreen());
        AppDriver.click(edit, R.id.txtSaveDocument);
        AppDriver.waitUntil(edit::isFinishing);
        AppDriver.next(DocumentCompletionShare.class);
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        DBModel_New document = db.getMainData().get(0);
        assertEquals(2, db.getDocuments(document.getId(), 0, 0).size());
        // Two pages times three files gives 6.
        assertEquals(6, pageFiles().size());
    }

    @Test
    public void pagesPickedAndShotFromADocumentsAddTileAreAllAddedToIt() throws Exception {
        putInGallery("a.jpg", "b.jpg");
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        File first = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IMG_10.jpg");
        try (FileOutputStream out = new FileOutputStream(first)) {
            paperOnDesk(300, 400).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DBModel_New document = new DBModel_New();
        document.setType(DBHelper_New.KEY_TYPE_DOCUMENT);
        document.setName("DOC_receipt");
        document.setDate("17-12-2026");
        document.setTag("All DOCS");
        document.setFirstImg(first.getPath());
        // The document and its one page are written straight to the database before home opens.
        int docId = (int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, document);
        DBModel_New page = new DBModel_New();
        page.setDocId(docId);
        page.setImgPath(first.getPath());
        db.addDocument(page);

        MainActivity main = home();
        // rl_group on home's first row opens the document.
        item(main.findViewById(R.id.rv_group), 0).findViewById(R.id.rl_group).performClick();
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        RecyclerView pages = group.findViewById(R.id.rv_group_doc);
        AppDriver.waitUntil(() -> pages.getAdapter() != null);
        // The document's one page plus the add tile make 2 items.
        assertEquals(2, pages.getAdapter().getItemCount());
        // the toolbar's camera, once allowed, opens the same add-page camera as the add tile
        tapAndGrant(group, R.id.iv_group_camera, 1);
        // The toolbar camera's intent is taken off the queue without opening it; only its class
        // and IS_ADD_NEW are checked.
        Intent toolbarCamera = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), toolbarCamera.getComponent().getClassName());
        assertTrue(toolbarCamera.getBooleanExtra("IS_ADD_NEW", false));
        item(pages, 1).performClick();
        CameraActivity adding = AppDriver.next(CameraActivity.class);
        // two gallery pages, one a visit, then Keep scanning for a shot
        for (int picked = 1; picked <= 2; picked++) {
            // Each round opens the picker from the camera, picks position 1 and then 2, and waits
            // until the page count equals the round number.
            AppDriver.click(adding, R.id.imgGallery);
            PickerMainActivity picker = picker();
            pick(picker, picked);
            returnResult(adding, picker);
            int count = picked;
            AppDriver.waitUntil(() -> Constant.originalList.size() == count);
        }
        // In add mode, Book, ID card and Photo all show the div_tab_colorText colour.
        for (int mode : new int[]{R.id.txtBook, R.id.txtIdCard, R.id.txtPhoto}) assertEquals(adding.getColor(R.color.div_tab_colorText), ((TextView) adding.findViewById(mode)).getCurrentTextColor());
        AppDriver.click(adding, R.id.layout_next);
        // Keep scanning from edit starts a fresh camera for one more shot.
        AppDriver.click(saveCrops(cropScreen()), R.id.txtKeepScanning);
        CameraActivity camera = AppDriver.next(CameraActivity.class);
        shoot(camera, paperOnDesk(600, 800));
        CropRotateActivity crop = cropScreen();
        EditActivity edit = saveCrops(crop);
        AppDriver.click(edit, R.id.txtSaveDocument);
        AppDriver.waitUntil(edit::isFinishing);

        List<DBModel_New> rows = db.getDocuments(docId, 0, 0);
        // 1 existing page plus 2 picked plus 1 shot gives 4 rows.
        assertEquals(4, rows.size());
        for (DBModel_New row : rows) assertTrue(new File(row.getImgPath()).exists());
        // the result goes back along the screens that were started for one
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Edit's OK is handed to crop, and crop's to the camera, which then finishes.
        returnResult(crop, edit);
        returnResult(camera, crop);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void aDocumentScannedInAFolderIsRenamedOnTheCompletionScreenNotTheFolder() throws Exception {
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        DBModel_New folder = new DBModel_New();
        folder.setType(DBHelper_New.KEY_TYPE_FOLDER);
        folder.setName("Bills");
        // A folder row with only type and name set.
        int bills = (int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, folder);

        MainActivity main = home();
        // The folder row is clicked but the screen it starts is never opened; the camera is tapped
        // on home itself.
        item(main.findViewById(R.id.rv_group), 0).findViewById(R.id.rl_group).performClick();
        tapAndGrant(main, R.id.iv_group_camera, 2);
        CameraActivity camera = AppDriver.next(CameraActivity.class);
        shoot(camera, paperOnDesk(600, 800));
        AppDriver.click(camera, R.id.layout_next);
        EditActivity edit = saveCrops(cropScreen());
        AppDriver.click(edit, R.id.txtSaveDocument);
        AppDriver.waitUntil(edit::isFinishing);
        DocumentCompletionShare done = AppDriver.next(DocumentCompletionShare.class);
        AppDriver.click(done, R.id.rename_file);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.edtText)).setText("Trip");
        rename.findViewById(R.id.txtOK).performClick();

        // The rename changes the new document, the folder's first sub row, while Bills keeps its
        // own name.
        assertEquals("Trip", db.getSubData(bills, 0).get(0).getName());
        assertEquals("Bills", db.getMainDataById(bills).getName());
    }

    /** The live detector finds a document and hands over its frame: the preview it opens. */
    private static ImagePreviewActivity detected(CameraActivity camera, Bitmap frame) {
        // The camera reacts to objectToSearch being set by starting the image preview with the
        // frame.
        new ViewModelProvider(camera).get(WorkflowModel.class).objectToSearch.setValue(new DetectedObjectInfo() {
            @Override
            public Bitmap getBitmap() {
                return frame;
            }
        });
        return AppDriver.next(ImagePreviewActivity.class);
    }

    private static void rationale(Activity activity, boolean show) {
        for (String permission : CAMERA_PERMISSIONS) {
            // Sets whether the rationale is due for both permissions on the screen's package
            // manager.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    @Test
    public void refusedPermissionsAreAskedAgainThenSentToTheAppsSettings() {
        MainActivity main = home();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With the rationale due, a refusal makes the screen ask again at once.
        rationale(main, true);
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.click(main, R.id.iv_group_camera);
        Object asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(2, CAMERA_PERMISSIONS, denied);
        // A new request with code 2 was made, and no new dialog was shown.
        assertTrue(asked != shadowOf(main).getLastRequestedPermission());
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(before == ShadowDialog.getLatestDialog());

        rationale(main, false);     // "don't ask again"
        main.onRequestPermissionsResult(2, CAMERA_PERMISSIONS, denied);
        AppDriver.idle(0);
        // With the rationale off, the refusal shows a dialog whose positive button opens the app's
        // details settings.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        ((AlertDialog) settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen().getAction());
    }

    @Test
    public void capturesWithoutAPageAddNone() throws Exception {
        putInGallery("a.jpg");
        MainActivity main = home();
        tapAndGrant(main, R.id.iv_group_gallery, 1);
        PickerMainActivity picker = picker();
        AppDriver.click(picker, R.id.mIVMoreOption);      // Done with nothing chosen
        // Done with nothing chosen cancels, and even after 3 s of looper time home starts no
        // screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(main, picker);
        AppDriver.idle(3_000);
        assertEquals(null, nextScreen());

        tapAndGrant(main, R.id.iv_group_camera, 2);
        CameraActivity camera = AppDriver.next(CameraActivity.class);
        deliverPicture(camera, null);       // a shot that came back with no data
        AppDriver.idle(1_000);
        Bitmap frame = paperOnDesk(480, 640);
        ImagePreviewActivity preview = detected(camera, frame);
        // Retake in the preview, with its result handed back, adds no page; neither does the empty
        // shot before it.
        AppDriver.click(preview, R.id.bRetake);
        returnResult(camera, preview);
        AppDriver.idle(1_000);
        assertTrue(Constant.originalList.isEmpty());
    }
}
