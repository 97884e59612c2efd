package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.CameraActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CropRotateActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentCompletionShare;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Capturing pages (camera, auto shot, book, ID card, photo, gallery) and saving them as documents. */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobsTest {

    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    @Before
    public void setUp() {
        AppDriver.preparePhone();
        AppDriver.skipFirstRun();
        // the app keeps a scan session in statics, which outlive a test
        Constant.originalList.clear();
        Constant.originalPathList.clear();
        Constant.cropList.clear();
        Constant.editList.clear();
        Constant.idCropList.clear();
        Constant.selectedPosList.clear();
        Constant.currentDBModel = null;
        CameraActivity.option_selected = null;
    }

    /** A sheet of paper (white, its corners off square) lying on a dark desk. */
    private static Bitmap paperOnDesk(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        android.graphics.Path sheet = new android.graphics.Path();
        sheet.moveTo(width * 0.2f, height * 0.15f);
        sheet.lineTo(width * 0.8f, height * 0.18f);
        sheet.lineTo(width * 0.82f, height * 0.85f);
        sheet.lineTo(width * 0.18f, height * 0.82f);
        sheet.close();
        canvas.drawPath(sheet, paint);
        return bitmap;
    }

    /** Runs the main looper until the condition holds (background threads do part of the work). */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            AppDriver.idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static MainActivity home() {
        return (MainActivity) AppDriver.launch();
    }

    /** Home's camera or gallery button, and the permissions the user grants when asked. */
    private static void tapAndGrant(MainActivity main, int button, int requestCode) {
        AppDriver.click(main, button);
        shadowOf(AppDriver.app()).grantPermissions(CAMERA_PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(requestCode, CAMERA_PERMISSIONS, granted);
        AppDriver.idle(0);
    }

    /** What CameraView hands the screen's CameraListener once the shutter has fired: the JPEG. */
    private static void deliverPicture(Activity camera, Bitmap picture) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Class<?> stubType = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> newStub = stubType.getDeclaredConstructor();
        newStub.setAccessible(true);
        Object stub = newStub.newInstance();
        stubType.getField("data").set(stub, jpeg.toByteArray());
        stubType.getField("size").set(stub, new Size(picture.getWidth(), picture.getHeight()));
        stubType.getField("format").set(stub, PictureFormat.JPEG);
        stubType.getField("facing").set(stub, Facing.BACK);
        Constructor<PictureResult> newResult = PictureResult.class.getDeclaredConstructor(stubType);
        newResult.setAccessible(true);
        PictureResult result = newResult.newInstance(stub);
        CameraView view = camera.findViewById(R.id.mCameraView);
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : new ArrayList<>((List<CameraListener>) listeners.get(view))) {
            listener.onPictureTaken(result);
        }
    }

    /** Presses the shutter and lets the page reach the screen's page lists. */
    private static void shoot(Activity camera, Bitmap picture) throws Exception {
        int before = Constant.originalList.size();
        AppDriver.click(camera, R.id.imgTakePicture);
        deliverPicture(camera, picture);
        await(() -> Constant.originalList.size() > before);
        AppDriver.idle(1_000);
    }

    /** The crop screen once every page has its crop view (bound off the main thread). */
    private static CropRotateActivity cropScreen() {
        CropRotateActivity crop = AppDriver.next(CropRotateActivity.class);
        await(() -> crop.getAdp() != null && crop.getHolderList().size() == Constant.originalList.size());
        return crop;
    }

    /** Saves the crops and returns the edit screen that follows. */
    private static EditActivity saveCrops(CropRotateActivity crop) {
        AppDriver.click(crop, R.id.imgSave);
        await(crop::isFinishing);
        return AppDriver.next(EditActivity.class);
    }

    private static List<File> pageFiles() {
        File[] files = AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) for (File f : files) list.add(f);
        return list;
    }

    @Test
    public void scannedPagesAreSavedAsADocumentListedOnHome() throws Exception {
        MainActivity main = home();
        tapAndGrant(main, R.id.iv_group_camera, 2);
        CameraActivity camera = AppDriver.next(CameraActivity.class);
        shoot(camera, paperOnDesk(600, 800));
        shoot(camera, paperOnDesk(800, 600));
        assertEquals("2", ((android.widget.TextView) camera.findViewById(R.id.txtPhotosNum)).getText().toString());

        AppDriver.click(camera, R.id.layout_next);
        CropRotateActivity crop = cropScreen();
        AppDriver.click(crop, R.id.linear_autodetect);
        AppDriver.click(crop, R.id.linear_rotateRight);
        AppDriver.idle(500);
        EditActivity edit = saveCrops(crop);
        // page 1: the sheet alone, turned a quarter; page 2: the sheet alone
        Bitmap first = Constant.editList.get(0);
        assertTrue(first.getWidth() > first.getHeight());
        assertTrue(first.getWidth() < 800 * 0.8);

        AppDriver.click(edit, R.id.txtSaveDocument);
        await(edit::isFinishing);
        DocumentCompletionShare done = AppDriver.next(DocumentCompletionShare.class);

        DBHelper_New db = new DBHelper_New(AppDriver.app());
        List<DBModel_New> documents = db.getMainData();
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
        assertEquals(first.getWidth(), saved.getWidth());
        assertEquals(6, pageFiles().size());

        AppDriver.click(done, R.id.done);
        MainActivity back = AppDriver.next(MainActivity.class);
        RecyclerView list = back.findViewById(R.id.rv_group);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
