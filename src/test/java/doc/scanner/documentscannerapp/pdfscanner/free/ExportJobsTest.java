/*
 * Robolectric tests that drive the app's export paths end to end. They cover sharing as PDF, JPG
 * or ZIP, copying into a folder picked through the document-tree picker, saving to the gallery,
 * mailing, printing, saving and opening as PDF, and the completion screen that follows a save.
 * Before each test, setUp prepares storage through AppDriver, registers a primary emulated volume
 * for the picker, and seeds one two-page document named Receipt. Tests reach the UI only through
 * helpers: item finds a Home row by its name, shown and tap work on the newest showing dialog, and
 * chosen, read and encrypted inspect what leaves the app. Print tests swap in ShadowPrintManager,
 * whose static job list collects adapters that spool later replays into a file.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentCompletionShare;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FavouriteActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ShareCompletionActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * The export jobs (jobs.md §E): share, save to a folder or the gallery, mail, print, save and open as
 * PDF, from the sheets and screens that offer them, started from the launcher with a document of two
 * scanned pages in the library.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest {

    /**
     * Authority expected on every content URI the app hands to other apps. A share that exposes a
     * file through another authority fails the getAuthority checks below.
     */
    private static final String PROVIDER = "doc.scanner.documentscannerapp.pdfscanner.free.provider";

    /**
     * Root of the simulated external storage returned by AppDriver.preparePhone. Download paths,
     * the folders picked in the picker and the spooled print files are all resolved under it.
     */
    private File storage;
    /**
     * Download/Document Scanner under storage, where the tests expect the generated Receipt.pdf,
     * compressed copies, renamed PDFs and the Images subfolder used by the sheet's save-to-gallery
     * row.
     */
    private File appFolder;

    /**
     * Runs before each test, so every test starts from the same state: one document, Receipt, with
     * two page images and two page rows in the database, and the first-run screens skipped.
     */
    @Before
    public void setUp() throws Exception {
        storage = AppDriver.preparePhone();
        // The job list is static and outlives a test, so it is emptied here; otherwise spool,
        // which replays the last recorded job, could print an adapter left over from an earlier
        // test.
        ShadowPrintManager.jobs.clear();
        // The phone's primary volume, which the folder picker starts from.
        StorageManager storageManager = (StorageManager) AppDriver.app().getSystemService(Context.STORAGE_SERVICE);
        // Marked primary and emulated so that the folder picker has a primary volume to start
        // from; the picker test expects its initial URI to end in primary%3ADownload, the
        // URL-encoded form of primary:Download.
        shadowOf(storageManager).addStorageVolume(new StorageVolumeBuilder("emulated;0", storage, "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        appFolder = new File(storage, "Download/Document Scanner");
        // Seeded before any activity launches, so Home's list already holds Receipt when a test
        // opens it; most page-count assertions expect the 2 pages made here.
        seed("Receipt", 2);
        AppDriver.skipFirstRun();
    }

    // 1. Share sheet

    @Test
    public void homeSharesThePdfUnderANewNameThatOpensOnlyWithThePasswordThenShowsTheShareCompletion() throws Exception {
        // The PDF is renamed to Trip and locked with 1234 before sharing, so both settings must
        // reach the file that the chooser offers.
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearShare);
        tap(R.id.im_rename);
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        // lockWith returns only once the app folder's Receipt.pdf is encrypted, so the share
        // tapped next works on a PDF that is already locked.
        lockWith("1234");
        tap(R.id.btnShare);

        // The chooser is started for a result; the share completion screen appears only after
        // receiveResult hands RESULT_OK back below.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent send = chosen(chooser);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("Trip", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER, uri.getAuthority());
        // The rename changes the shared file's name as well as the subject: the URI path must end
        // in /Trip.pdf.
        assertTrue(uri.getPath().endsWith("/Trip.pdf"));
        byte[] shared = read(uri);
        // Without the password the reader must refuse the file; with the right password it must
        // see both seeded pages.
        assertThrows(BadPasswordException.class, () -> new PdfReader(shared));
        assertEquals(2, new PdfReader(shared, "1234".getBytes()).getNumberOfPages());

        // Handing the chooser's result back is what opens the completion screen, whose extras
        // carry the new name and the .pdf type.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        Intent done = AppDriver.next(ShareCompletionActivity.class).getIntent();
        assertEquals("Trip", done.getStringExtra("name"));
        assertEquals(".pdf", done.getStringExtra("type"));
    }

    @Test
    public void homesPlainPdfAndJpgSharesAfterARenameCancelledWithItsSheetSendTheDocumentsName() throws Exception {
        // Renaming and then cancelling the sheet must drop the new name: every later share, in
        // either format, still uses Receipt as the subject and the completion's name.
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearShare);
        tap(R.id.im_rename);
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        tap(R.id.cancel);
        // The formats run JPG, then View.NO_ID, which taps no format and keeps the sheet's default
        // PDF, then JPG again, so a JPG share is checked both before and after a PDF share.
        for (int format : new int[]{R.id.tx_jpg, View.NO_ID, R.id.tx_jpg}) {
            homeSheet(main);
            tap(R.id.linearShare);
            if (format != View.NO_ID) tap(format);
            tap(R.id.btnShare);
            // The share starts asynchronously, so the test waits for the chooser before taking it.
            AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("Receipt", chosen(chooser).getStringExtra(Intent.EXTRA_SUBJECT));
            shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
            Intent done = AppDriver.next(ShareCompletionActivity.class).getIntent();
            assertEquals("Receipt", done.getStringExtra("name"));
            assertEquals(format == View.NO_ID ? ".pdf" : ".jpg", done.getStringExtra("type"));
            // The expected size depends on the format. A PDF share reports Receipt.pdf's length,
            // and a JPG share reports the two page images summed: pages of a and b bytes give
            // readableFileSize(a + b).
            long bytes = format == View.NO_ID ? new File(appFolder, "Receipt.pdf").length() : page("Receipt", 0).length() + page("Receipt", 1).length();
            assertEquals(FileUtils.readableFileSize(bytes), done.getStringExtra("size"));
        }
    }

    @Test
    public void homesSecondShareRowZipsThePdfItBuiltBeforeTheSheetOpened() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        // rl_share is a second share row on Home's sheet; on opening, its PDF label must be drawn
        // in R.color.txt_color.
        tap(R.id.rl_share);
        assertEquals(main.getColor(R.color.txt_color), ((TextView) shown(R.id.tx_pdf)).getCurrentTextColor());
        // Zip switch on with the default PDF format: the chooser must offer application/zip.
        tap(R.id.zip_switch);
        tap(R.id.btnShare);

        assertEquals("application/zip", chosen(shadowOf(main).getNextStartedActivityForResult().intent).getType());
        // The archive lands in Download/Receipt.zip, beside the app folder, and its Receipt.pdf
        // entry must still hold both pages.
        try (ZipFile entries = new ZipFile(new File(storage, "Download/Receipt.zip"))) {
            byte[] pdf = entries.getInputStream(entries.getEntry("Receipt.pdf")).readAllBytes();
            assertEquals(2, new PdfReader(pdf).getNumberOfPages());
        }
    }

    @Test
    public void theDocumentScreenSharesAPdfCompressedToTheChosenLevelThenShowsTheShareCompletion() throws Exception {
        // Compression is chosen on the document screen's sheet; a level of 30 must produce a
        // separate, smaller copy that still holds both pages.
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        tap(R.id.tx_compress);
        SeekBar seekBar = (SeekBar) shown(R.id.seek_bar);
        // setProgress does not fire the touch-tracking callbacks, so the listener's start and stop
        // callbacks are called by hand, as a finished drag would call them.
        seekBar.setProgress(30);
        SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) shadowOf(seekBar)).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        listener.onStopTrackingTouch(seekBar);
        // The copy is named from the document name and the level: Receipt with level 30 gives
        // Receipt_edited30.pdf in the app folder.
        File compressed = new File(appFolder, "Receipt_edited30.pdf");
        TextView size = (TextView) shown(R.id.tx_compess_size);
        // The size label gains its "Compress Size:" prefix only after compression has run, so
        // sharing waits for it.
        AppDriver.waitUntil(() -> size.getText().toString().startsWith("Compress Size:"));
        tap(R.id.btnShare);

        Intent chooser = shadowOf(group).getNextStartedActivityForResult().intent;
        Uri uri = chosen(chooser).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER, uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Receipt_edited30.pdf"));
        // The compressed copy must be strictly smaller than the uncompressed Receipt.pdf it came
        // from.
        assertTrue(compressed.length() < new File(appFolder, "Receipt.pdf").length());
        assertEquals(2, new PdfReader(read(uri)).getNumberOfPages());

        shadowOf(group).receiveResult(chooser, Activity.RESULT_OK, null);
        ShareCompletionActivity done = AppDriver.next(ShareCompletionActivity.class);
        assertEquals("Receipt", done.getIntent().getStringExtra("name"));
        assertEquals(".pdf", done.getIntent().getStringExtra("type"));
    }

    @Test
    public void theDocumentScreenSharesTheUncompressedPdfWhenCompressIsTappedButNoLevelChosen() throws Exception {
        // Tapping Compress without moving the seek bar must leave the share on the original
        // Receipt.pdf rather than an edited copy.
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        tap(R.id.tx_compress);
        tap(R.id.btnShare);

        Uri uri = chosen(shadowOf(group).getNextStartedActivityForResult().intent).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("/Receipt.pdf"));
        assertEquals(2, new PdfReader(read(uri)).getNumberOfPages());
    }

    @Test
    public void theDocumentScreenSharesThePagesAsJpgImages() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        tap(R.id.tx_jpg);
        tap(R.id.btnShare);

        Intent send = chosen(shadowOf(group).getNextStartedActivityForResult().intent);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(PROVIDER, uris.get(i).getAuthority());
            // Each URI must return exactly the bytes of its page file, so the images are shared as
            // stored, not re-encoded.
            assertArrayEquals(Files.readAllBytes(page("Receipt", i).toPath()), read(uris.get(i)));
        }
    }

    @Test
    public void favouritesShareThePdfZippedAndLockedWithAPasswordAndJpgImagesThenShowTheShareCompletion() throws Exception {
        // Marked as favourite on an earlier run, as Home's sheet stores it; its first page too.
        new DBHelper_New(AppDriver.app()).updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, "favourite", 1, 1, 0, 0);
        new DBHelper_New(AppDriver.app()).updateStatusFolderDoc(DBHelper_New.TABLE_DOCUMENT, "favourite", 1, 1, 0, 0);
        // The Favourites list then holds the document at row 0 and its first page at row 1; the
        // loops below rely on that order.
        FavouriteActivity favourites = favourites(AppDriver.launch());
        favouriteSheet(favourites, 0);
        tap(R.id.linearShare);
        // Zip and password together: the archive must hold one locked PDF.
        tap(R.id.zip_switch);
        lockWith("1234");
        tap(R.id.btnShare);

        Intent chooser = shadowOf(favourites).getNextStartedActivityForResult().intent;
        Intent send = chosen(chooser);
        assertEquals("application/zip", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER, uri.getAuthority());
        File zip = new File(storage, "Download/Receipt.zip");
        // The URI the chooser offers must serve the same bytes as Download/Receipt.zip on disk.
        assertArrayEquals(Files.readAllBytes(zip.toPath()), read(uri));
        try (ZipFile entries = new ZipFile(zip)) {
            // Exactly one entry, the locked Receipt.pdf.
            assertEquals(1, entries.size());
            byte[] pdf = entries.getInputStream(entries.getEntry("Receipt.pdf")).readAllBytes();
            assertThrows(BadPasswordException.class, () -> new PdfReader(pdf));
            assertEquals(2, new PdfReader(pdf, "1234".getBytes()).getNumberOfPages());
        }

        shadowOf(favourites).receiveResult(chooser, Activity.RESULT_OK, null);
        // A zipped share reports .zip as its type on the completion screen.
        assertEquals(".zip", AppDriver.next(ShareCompletionActivity.class).getIntent().getStringExtra("type"));

        // then the document's pages, and the first page alone, as JPG images
        for (int row = 0; row < 2; row++) {
            favouriteSheet(favourites, row);
            tap(R.id.linearShare);
            tap(R.id.tx_jpg);
            tap(R.id.btnShare);
            shadowOf(favourites).receiveResult(shadowOf(favourites).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            ShareCompletionActivity done = AppDriver.next(ShareCompletionActivity.class);
            // Row 0 is the document, so both page sizes are summed; row 1 is the first page alone,
            // so only page 0 counts. The file count follows as 2 - row: 2, then 1.
            long bytes = page("Receipt", 0).length() + (row == 0 ? page("Receipt", 1).length() : 0);
            assertEquals("File Size:" + FileUtils.readableFileSize(bytes), ((TextView) done.findViewById(R.id.filesize)).getText().toString());
            assertEquals("File Count:" + (2 - row), ((TextView) done.findViewById(R.id.filecount)).getText().toString());
        }

        // then renamed, as a PDF: the document's, then the page's
        for (int row = 0; row < 2; row++) {
            // Both rows are renamed to Quay Invoices and shared as PDF; each chooser must carry
            // the new name as its subject.
            favouriteSheet(favourites, row);
            tap(R.id.linearShare);
            tap(R.id.im_rename);
            type(R.id.edtText, "Quay Invoices");
            tap(R.id.txtOK);
            tap(R.id.btnShare);
            // The renamed share starts asynchronously, so each pass waits for the chooser before
            // taking it.
            AppDriver.waitUntil(() -> shadowOf(favourites).peekNextStartedActivityForResult() != null);
            chooser = shadowOf(favourites).getNextStartedActivityForResult().intent;
            assertEquals("Quay Invoices", chosen(chooser).getStringExtra(Intent.EXTRA_SUBJECT));
        }
        // Only the last chooser is answered, so one completion screen follows, named with the new
        // name.
        shadowOf(favourites).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("Quay Invoices", AppDriver.next(ShareCompletionActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void theCompletionScreenSharesThePdfLockedWithAPasswordThenShowsTheShareCompletion() throws Exception {
        // On the completion screen the share sheet comes from txtShare; the locked PDF keeps its
        // name, Receipt.
        DocumentCompletionShare done = completionScreen();
        AppDriver.click(done, R.id.txtShare);
        lockWith("1234");
        tap(R.id.btnShare);

        Intent chooser = shadowOf(done).getNextStartedActivityForResult().intent;
        Uri uri = chosen(chooser).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("/Receipt.pdf"));
        byte[] shared = read(uri);
        assertThrows(BadPasswordException.class, () -> new PdfReader(shared));
        assertEquals(2, new PdfReader(shared, "1234".getBytes()).getNumberOfPages());

        shadowOf(done).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("Receipt", AppDriver.next(ShareCompletionActivity.class).getIntent().getStringExtra("name"));

        // then its pages as JPG images: the completion counts them
        AppDriver.click(done, R.id.txtShare);
        // The second share from the same screen switches the format to JPG.
        tap(R.id.tx_jpg);
        tap(R.id.btnShare);
        shadowOf(done).receiveResult(shadowOf(done).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Expected size: the image files of the pages in Constant.currentGroupList_new summed, the
        // static list the app holds for the document just saved.
        long bytes = Constant.currentGroupList_new.stream().mapToLong(row -> new File(row.getImgPath()).length()).sum();
        assertEquals(FileUtils.readableFileSize(bytes), AppDriver.next(ShareCompletionActivity.class).getIntent().getStringExtra("size"));
    }

    @Test
    public void theCompletionScreenSharesTheUncompressedPdfWhenCompressIsTappedButNoLevelChosen() throws Exception {
        // Tapping Compress here without moving the seek bar must still share Receipt.pdf, which
        // keeps both pages.
        DocumentCompletionShare done = completionScreen();
        AppDriver.click(done, R.id.txtShare);
        tap(R.id.tx_compress);
        tap(R.id.btnShare);
        // The share starts asynchronously, so the test waits for the chooser before taking it.
        AppDriver.waitUntil(() -> shadowOf(done).peekNextStartedActivityForResult() != null);

        Uri uri = chosen(shadowOf(done).getNextStartedActivityForResult().intent).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("/Receipt.pdf"));
        assertEquals(2, new PdfReader(read(uri)).getNumberOfPages());
    }

    // 2. Save to a chosen folder

    @Test
    public void theDocumentScreenCopiesThePdfIntoTheFolderPicked() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        // relativeInternal starts the system document-tree picker for a result.
        tap(R.id.relativeInternal);

        Intent picker = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri start = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker must open on the primary volume's Download folder, which depends on the
        // volume that setUp registers.
        assertTrue(start.toString().endsWith("primary%3ADownload"));

        // The copy in Download/Scans must be byte-for-byte the app folder's Receipt.pdf.
        assertArrayEquals(Files.readAllBytes(new File(appFolder, "Receipt.pdf").toPath()),
                Files.readAllBytes(pick(group, picker, "Scans").toPath()));
    }

    @Test
    public void aPdfLockedWithAPasswordIsSavedLockedToTheFolderPickedFromHomeTheDocumentScreenAndFavourites() throws Exception {
        // The same locked save is run from three screens with a different password each, so each
        // copy must open only with the password set on its own sheet.
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearShare);
        savedLocked(main, "1234", "Home");

        GroupDocumentActivity group = documentScreen(main);
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        // Re-locking from the document screen with 4321 must leave the app folder's own
        // Receipt.pdf encrypted as well.
        savedLocked(group, "4321", "Document");
        assertTrue(encrypted(new File(appFolder, "Receipt.pdf")));
        // Back to Home, from which the Favourites screen is reached.
        AppDriver.click(group, R.id.iv_back);

        // Only the document is marked favourite here, so Favourites' row 0 is Receipt.
        new DBHelper_New(AppDriver.app()).updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, "favourite", 1, 1, 0, 0);
        FavouriteActivity favourites = favourites(main);
        favouriteSheet(favourites, 0);
        tap(R.id.linearShare);
        savedLocked(favourites, "5678", "Favourite");
    }

    @Test
    public void theCompletionScreenSavesThePdfLockedToTheFolderPicked() throws Exception {
        // The completion screen's share sheet must save a copy that opens only with 1234.
        DocumentCompletionShare done = completionScreen();
        AppDriver.click(done, R.id.txtShare);
        savedLocked(done, "1234", "Completion");
    }

    @Test
    public void leavingTheFolderPickerWithoutChoosingCopiesNothing() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearShare);
        // The folder picker is started from Home's sheet and then left without a choice.
        tap(R.id.relativeInternal);

        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A cancelled picker returns RESULT_CANCELED with no data, so there is no tree URI to copy
        // into.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        AppDriver.idle(0);

        // Download must hold only the app folder, and the app folder only Receipt.pdf: no copy,
        // archive or stray file appears.
        String[] download = new File(storage, "Download").list();
        assertArrayEquals(new String[]{"Document Scanner"}, download);
        assertArrayEquals(new String[]{"Receipt.pdf"}, appFolder.list());
    }

    // 3. Save to the gallery

    @Test
    public void homeSavesEveryPageToTheGallery() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.rl_save_to_gallery);
        // The sheet's save-to-gallery row writes into the Images folder inside the app folder.
        File images = new File(appFolder, "Images");
        // Saving runs asynchronously; the "Save Successfully" toast marks its end.
        AppDriver.waitUntil(() -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = images.listFiles();
        // One image per seeded page, and each must be handed to the media scanner.
        assertEquals(2, saved.length);
        for (File image : saved) {
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(image.getPath()));
        }
    }

    @Test
    @Config(shadows = ExportJobsTest.ShadowPrintManager.class)
    public void favouritesOpenedInAFolderSaveADocumentsPagesToTheGalleryAndPrintEachDocumentWithOnlyItsPages() throws Exception {
        // A second document, Note, with one page, so the print loop can tell each document's pages
        // apart.
        seed("Note", 1);
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        // Both seeded documents are marked favourite: row 0 holds Receipt and its two pages, row 1
        // holds Note and its single page.
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, "favourite", 1, 1, 0, 0);
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, "favourite", 1, 2, 0, 0);
        DBModel_New bills = new DBModel_New();
        bills.setType(DBHelper_New.KEY_TYPE_FOLDER);
        bills.setName("Bills");
        // A folder named Bills, which Home opens below so that Favourites is reached while Home
        // sits inside a folder.
        db.addFolderWithId(DBHelper_New.TABLE_MAIN, bills);
        // Favourites opened while Home is inside a folder.
        Activity main = AppDriver.launch();
        item(main, "Bills").findViewById(R.id.rl_group).performClick();
        FavouriteActivity favourites = favourites(main);
        favouriteSheet(favourites, 0);
        tap(R.id.rl_save_to_gallery);
        AppDriver.waitUntil(() -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        String[] saved = new File(appFolder, "Images").list();
        // list() returns null when the Images folder was never made; that case is counted as 0 so
        // that the assertion reports the count.
        assertEquals(2, saved == null ? 0 : saved.length);

        // Each row is printed in turn and spooled to its own file, 0.pdf then 1.pdf; the page
        // count must be 2 - row, only that document's pages.
        for (int row = 0; row < 2; row++) {
            favouriteSheet(favourites, row);
            tap(R.id.linearPrint);
            // print runs asynchronously; the recorded job in ShadowPrintManager marks that it was
            // called.
            AppDriver.waitUntil(() -> !ShadowPrintManager.jobs.isEmpty());
            assertEquals(2 - row, new PdfReader(ShadowPrintManager.spool(new File(storage, row + ".pdf"))).getNumberOfPages());
        }
    }

    @Test
    public void favouritesSaveALockedDocumentsPagesToTheGalleryOnceItsPasswordIsEntered() throws Exception {
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, "favourite", 1, 1, 0, 0);
        // The favourite document is also locked, and the app's password is stored in the MyPref
        // preferences under Constant.KEY_PASSWORD.
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, DBHelper_New.KEY_LOCK, 1, 1, 0, 0);
        AppDriver.app().getSharedPreferences("MyPref", 0).edit().putString(Constant.KEY_PASSWORD, "4321").commit();
        FavouriteActivity favourites = favourites(AppDriver.launch());
        RecyclerView list = favourites.findViewById(R.id.mRecyclerView);
        AppDriver.layOut(list);
        // Opening the locked row's sheet first asks for the password.
        list.getChildAt(0).findViewById(R.id.imgMore).performClick();
        type(R.id.edtPassword, "4321");
        tap(R.id.btnOk);
        tap(R.id.rl_save_to_gallery);
        // Saving to the gallery asks for the password a second time before it writes the two
        // images.
        type(R.id.edtPassword, "4321");
        tap(R.id.btnOk);
        AppDriver.waitUntil(() -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));

        String[] saved = new File(appFolder, "Images").list();
        assertEquals(2, saved == null ? 0 : saved.length);
    }

    // 4. Email

    @Test
    public void homeMailsThePdfToTheAddressTyped() throws Exception {
        Intent mail = mailFromHome("ana@example.com");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail intent inside the chooser must name that package, carry the typed address as
        // its only recipient and attach the two-page PDF.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"ana@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(2, new PdfReader(read(mail.getParcelableExtra(Intent.EXTRA_STREAM))).getNumberOfPages());
    }

    @Test
    public void aMailedPdfLeavesOutAPageWhoseImageIsGone() throws Exception {
        // With page 1's image deleted, the mailed PDF must hold only the page whose image still
        // exists.
        assertTrue(page("Receipt", 1).delete());
        Intent mail = mailFromHome("ana@example.com");
        assertEquals(1, new PdfReader(read(mail.getParcelableExtra(Intent.EXTRA_STREAM))).getNumberOfPages());
    }

    @Test
    public void anEmptyAddressClosesTheMailDialogWithoutSendingAndAMalformedOneIsRefused() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearEmail);
        // An address with no dot after the at sign is refused with a toast, and the mail dialog
        // stays open.
        type(R.id.et_emailId, "ana@example");
        tap(R.id.tv_done);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        Dialog mail = dialogWith(R.id.et_emailId);
        assertNotNull(mail);

        // An empty address closes the dialog instead; after settling, nothing has been started.
        type(R.id.et_emailId, "");
        tap(R.id.tv_done);
        assertFalse(mail.isShowing());
        AppDriver.settle();
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    // 5. Print

    @Test
    @Config(shadows = ExportJobsTest.ShadowPrintManager.class)
    public void homePrintsTheDocumentsPdf() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearPrint);
        // Printing runs asynchronously; the recorded job marks that print was called.
        AppDriver.waitUntil(() -> !ShadowPrintManager.jobs.isEmpty());

        byte[] printed = ShadowPrintManager.spool(new File(storage, "spooled.pdf"));
        // The spooled output must be exactly the app folder's Receipt.pdf, so the adapter writes
        // the existing PDF unchanged.
        assertArrayEquals(Files.readAllBytes(new File(appFolder, "Receipt.pdf").toPath()), printed);
        assertEquals(2, new PdfReader(printed).getNumberOfPages());
    }

    @Test
    @Config(shadows = ExportJobsTest.ShadowPrintManager.class)
    public void aPdfOpenedInTheViewerPrintsFromItsOptions() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_create_pdf);
        // Open-as-PDF starts the viewer asynchronously, so the test waits for the started
        // activity.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        AppDriver.click(viewer, R.id.iv_pdf_option);
        // The options dialog is found by its shortcut row; its Print row has no id, so it is found
        // by its text.
        labelled(dialogWith(R.id.ll_create_shortcut), "Print").performClick();
        // The adapter is then replayed by spool; its output must equal the app folder's
        // Receipt.pdf.
        AppDriver.settle();

        byte[] printed = ShadowPrintManager.spool(new File(storage, "spooled.pdf"));
        assertArrayEquals(Files.readAllBytes(new File(appFolder, "Receipt.pdf").toPath()), printed);
    }

    // 6. Save as PDF

    @Test
    public void homeAndTheDocumentScreenSaveThePdfUnderTheNameTyped() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.rl_save_as_pdf);
        type(R.id.et_pdf_name, "Tax return");
        tap(R.id.tv_done);
        File pdf = new File(appFolder, "Tax return.pdf");
        // The save is asynchronous; handing the new file to the media scanner marks its end.
        AppDriver.waitUntil(() -> ShadowMediaScannerConnection.getSavedPaths().contains(pdf.getPath()));
        assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());

        // The document screen's sheet saves a second PDF under another name, beside the first.
        GroupDocumentActivity group = documentScreen(main);
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_save_as_pdf);
        type(R.id.et_pdf_name, "Tax return 2026");
        tap(R.id.tv_done);
        File copy = new File(appFolder, "Tax return 2026.pdf");
        AppDriver.waitUntil(() -> ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        assertEquals(2, new PdfReader(copy.getPath()).getNumberOfPages());
    }

    @Test
    public void theCompletionScreenAfterSavingKeepsThePdfAndThePagesInTheGallery() throws Exception {
        DocumentCompletionShare done = completionScreen();
        // The completion screen's save writes Receipt.pdf into the app folder and hands it to the
        // media scanner.
        AppDriver.click(done, R.id.linear_savepdf);
        File pdf = new File(appFolder, "Receipt.pdf");
        AppDriver.waitUntil(() -> "Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pdf.getPath()));

        AppDriver.click(done, R.id.linear_savetogallery);
        // Gallery saves from the completion screen go to Pictures/DocScanner, not to the app
        // folder's Images.
        File gallery = new File(storage, "Pictures/DocScanner");
        // Done when both images exist and the second toast has shown, the first being the PDF
        // save's.
        AppDriver.waitUntil(() -> gallery.list() != null && gallery.list().length == 2 && ShadowToast.shownToastCount() == 2);
        for (File image : gallery.listFiles()) {
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(image.getPath()));
        }
    }

    // 7. Open as PDF

    @Test
    public void theDocumentScreenOpensTheDocumentAsAPdfInTheViewer() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_create_pdf);
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);

        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        // The viewer gets the PDF as a serialized ModelFile under FILE_MODEL, whose path must be
        // the app folder's Receipt.pdf.
        ModelFile file = (ModelFile) viewer.getIntent().getSerializableExtra("FILE_MODEL");
        assertEquals(new File(appFolder, "Receipt.pdf").getPath(), file.getPath());
        assertEquals(2, new PdfReader(file.getPath()).getNumberOfPages());
    }

    @Test
    public void aDocumentWhosePagesWereDeletedIsNotOpenedAsAPdf() throws Exception {
        // Note has a single page, so deleting it leaves the document with no pages.
        seed("Note", 1);
        Activity main = AppDriver.launch();
        item(main, "Note").findViewById(R.id.rl_group).performClick();
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        RecyclerView pages = group.findViewById(R.id.rv_group_doc);
        AppDriver.waitUntil(() -> pages.getAdapter() != null);
        // Measure and layout make the RecyclerView create child views, so getChildAt(0) is the
        // first page's row.
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        pages.getChildAt(0).findViewById(R.id.iv_doc_item_more).performClick();
        tap(R.id.linearDelete);
        tap(R.id.txtOK);
        AppDriver.click(group, R.id.iv_create_pdf);
        // With no pages, open-as-PDF only shows the "No document found" toast: no viewer starts
        // and no Note.pdf is written.
        AppDriver.waitUntil(() -> "No document found".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertFalse(new File(appFolder, "Note.pdf").exists());
    }

    // 8. The completion screen

    @Test
    public void theCompletionScreenRenamesTheDocumentAsksForARatingOrFeedbackAndGoesHome() throws Exception {
        DocumentCompletionShare done = completionScreen();
        AppDriver.click(done, R.id.rename_file);
        // A name of one space is refused with a toast, and the name stays as it was.
        type(R.id.edtText, " ");
        tap(R.id.txtOK);
        assertEquals("Please enter a valid name", ShadowToast.getTextOfLatestToast());
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        assertEquals("Trip", ((TextView) done.findViewById(R.id.tx_name)).getText().toString());
        // The rename reaches both the screen's title and the document's row in the database.
        assertEquals("Trip", new DBHelper_New(AppDriver.app()).getMainData().get(0).getName());

        // Good opens the store page for the app's own package; Not good opens FeedbackActivity.
        AppDriver.click(done, R.id.tx_good);
        Intent store = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + AppDriver.app().getPackageName(), store.getDataString());
        AppDriver.click(done, R.id.tx_notgood);
        AppDriver.next(FeedbackActivity.class);

        // Done finishes the completion screen and returns to Home, which lists the document under
        // its new name.
        AppDriver.click(done, R.id.done);
        assertTrue(done.isFinishing());
        Activity home = AppDriver.next(MainActivity.class);
        assertEquals("Trip", ((TextView) item(home, "Trip").findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void theCompletionScreenShowsTheSavedPagesInTheDocumentScreen() throws Exception {
        DocumentCompletionShare done = completionScreen();
        // View Image finishes the completion screen and opens the document screen for the saved
        // document.
        AppDriver.click(done, R.id.tv_viewImage);

        assertTrue(done.isFinishing());
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        RecyclerView pages = group.findViewById(R.id.rv_group_doc);
        AppDriver.waitUntil(() -> pages.getAdapter() != null);
        assertEquals("Receipt", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        // The adapter holds the two pages plus one further item.
        assertEquals(2 + 1, pages.getAdapter().getItemCount());
    }

    // Rules of the share sheet

    @Test
    public void theShareSheetRefusesANameThatIsEmptyOrStartsWithADigit() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        AppDriver.click(group, R.id.iv_doc_more);
        tap(R.id.rl_share);
        // An empty name and a name starting with a digit are both refused with the same toast.
        for (String name : new String[]{"", "2026 taxes"}) {
            tap(R.id.im_rename);
            type(R.id.edtText, name);
            tap(R.id.txtOK);
            assertEquals("Please Enter Valid Document Name!", ShadowToast.getTextOfLatestToast());
            // The rename dialog stays open after a refusal, so it is dismissed before the next
            // try.
            dialogWith(R.id.edtText).dismiss();
        }
        // After both refusals the sheet still shows the original name.
        assertEquals("Receipt", ((TextView) shown(R.id.tx_name)).getText().toString());
    }

    @Test
    public void aPasswordIsTakenOnlyWhenEnteredTwiceAlike() throws Exception {
        Activity main = AppDriver.launch();
        homeSheet(main);
        tap(R.id.linearShare);
        tap(R.id.password_switch);
        // Confirming with both fields empty is refused.
        tap(R.id.ok);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        type(R.id.et_enter_pswrd, "1234");
        // Two different passwords are refused as a mismatch.
        type(R.id.et_confirm_pswrd, "4321");
        tap(R.id.ok);
        assertEquals("Your password & Confirm password do not match.", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();

        // The password dialog stays open and Receipt.pdf is left unencrypted.
        assertNotNull(dialogWith(R.id.et_confirm_pswrd));
        assertFalse(encrypted(new File(appFolder, "Receipt.pdf")));
    }

    // The phone and the user

    /** A document of that many pages in the library, its page images where the save step writes them. */
    private static void seed(String name, int pages) throws Exception {
        // Adds a document row to TABLE_MAIN, then one page row per page pointing at a freshly
        // drawn JPEG; the first image is page 0's path even before that file is written.
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        DBModel_New doc = new DBModel_New();
        doc.setType(DBHelper_New.KEY_TYPE_DOCUMENT);
        doc.setName(name);
        doc.setDate("17-12-2026");
        doc.setTag("");
        doc.setFirstImg(page(name, 0).getPath());
        // The id of the new document row links each page row to its document.
        int docId = (int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, doc);
        for (int i = 0; i < pages; i++) {
            // Each page is a 600 by 800 white bitmap with 30 bars. Bar 0 spans x 40 to 560 at y 40
            // to 52; bar 29 spans x 40 to 299 at y 736 to 748, so the bars get shorter going down.
            Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint ink = new Paint();
            // Page 0 is drawn in blue and later pages in red, so the page images differ.
            ink.setColor(i == 0 ? Color.BLUE : Color.RED);
            for (int line = 0; line < 30; line++) {
                canvas.drawRect(40, 40 + line * 24, 560 - line * 9, 52 + line * 24, ink);
            }
            try (FileOutputStream out = new FileOutputStream(page(name, i))) {
                // Quality 100 keeps the images large, so a compressed PDF can come out smaller.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            DBModel_New row = new DBModel_New();
            row.setDocId(docId);
            row.setImgName(page(name, i).getName());
            // The image, original and cropped paths all name the same file.
            row.setImgPath(page(name, i).getPath());
            row.setOriginalImgPath(page(name, i).getPath());
            row.setCropedimgpath(page(name, i).getPath());
            db.addDocument(row);
        }
    }

    /** Page i of the document, named as the save step names it (IMG_<time of the save><i>.jpg). */
    private static File page(String doc, int i) {
        // The file name is fixed by the document name's length: Receipt adds 7 and Note adds 4,
        // and the page index is appended as digits, so page 0 of Receipt ends in 70.jpg. Two names
        // of the same length map to the same files.
        long savedAt = 1797000000000L + doc.length();
        // The files sit in the app's external files folder for documents.
        return new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IMG_" + savedAt + i + ".jpg");
    }

    /** Mails the document from Home's sheet to the address; the mail that the chooser offers. */
    private static Intent mailFromHome(String address) throws Exception {
        // Launches Home afresh and opens Receipt's sheet before typing the address.
        homeSheet(AppDriver.launch());
        tap(R.id.linearEmail);
        type(R.id.et_emailId, address);
        tap(R.id.tv_done);
        // The chooser is read from the application's shadow, where the app's started activities
        // are recorded.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        return chosen(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    /** Home's sheet for the first document of the list. */
    private static void homeSheet(Activity main) throws Exception {
        item(main, "Receipt").findViewById(R.id.iv_group_more).performClick();
        // The sheet counts as open once a showing dialog holds the save-as-PDF row.
        AppDriver.waitUntil(() -> dialogWith(R.id.rl_save_as_pdf) != null);
    }

    /** The first document of Home's list, opened. */
    private static GroupDocumentActivity documentScreen(Activity main) throws Exception {
        // Tapping the row body opens the document screen; the test waits until its page list has
        // an adapter.
        item(main, "Receipt").findViewById(R.id.rl_group).performClick();
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        AppDriver.waitUntil(() -> ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter() != null);
        return group;
    }

    /** Home's ⋮ sheet → Favourites. */
    private static FavouriteActivity favourites(Activity main) throws Exception {
        // moreMenu opens a dialog, from which the Favourites row is tapped.
        AppDriver.click(main, R.id.moreMenu);
        // The ripple row hands its click listener to the row inside it, which the tap reaches.
        ((ViewGroup) shown(R.id.mFavourite)).getChildAt(0).performClick();
        FavouriteActivity favourites = AppDriver.next(FavouriteActivity.class);
        // Returns once the Favourites list has an adapter.
        AppDriver.waitUntil(() -> ((RecyclerView) favourites.findViewById(R.id.mRecyclerView)).getAdapter() != null);
        return favourites;
    }

    /** The ⋮ of that row of the Favourites list: its sheet, once the document's pages are loaded. */
    private static void favouriteSheet(FavouriteActivity favourites, int row) throws Exception {
        RecyclerView list = favourites.findViewById(R.id.mRecyclerView);
        // Laying the list out makes its rows into child views, so row is a child index among the
        // visible rows.
        AppDriver.layOut(list);
        list.getChildAt(row).findViewById(R.id.imgMore).performClick();
        // Waits for the sheet, marked by its print row.
        shown(R.id.linearPrint);
    }

    /** Chooses Download/<folder> in the folder picker that the activity started; the PDF copied there. */
    private File pick(Activity activity, Intent picker, String folder) {
        // The folder is made first, since the picked tree URI is expected to resolve to this path.
        File chosen = new File(storage, "Download/" + folder);
        chosen.mkdirs();
        // The result carries a tree URI on the external-storage authority whose document id is
        // primary:Download/ followed by the folder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download/" + folder)));
        // Lets the app handle the result before the caller reads the copy.
        AppDriver.idle(0);
        // The file where the copy is expected; it exists only if the app wrote it.
        return new File(chosen, "Receipt.pdf");
    }

    /** Turns the share sheet's password switch on and sets the password twice, until the PDF is locked. */
    private void lockWith(String password) throws InterruptedException {
        // The same password goes into both fields, which the password test shows is needed.
        tap(R.id.password_switch);
        type(R.id.et_enter_pswrd, password);
        type(R.id.et_confirm_pswrd, password);
        tap(R.id.ok);
        File pdf = new File(appFolder, "Receipt.pdf");
        // Waits until the app folder's Receipt.pdf opens only with a password.
        AppDriver.waitUntil(() -> encrypted(pdf));
    }

    /** The open share sheet locked with the password, then saved to Download/<folder>: the copy opens only with it. */
    private void savedLocked(Activity screen, String password, String folder) throws Exception {
        // Locks first, so the copy taken next must carry the lock.
        lockWith(password);
        tap(R.id.relativeInternal);
        // The picker is the activity's next started-for-result intent, answered with
        // Download/<folder>.
        File copy = pick(screen, shadowOf(screen).getNextStartedActivityForResult().intent, folder);
        assertEquals(2, new PdfReader(copy.getPath(), password.getBytes()).getNumberOfPages());
        // The copy must open with the password and be refused without it.
        assertTrue(encrypted(copy));
    }

    /** Home → the document → its first page → Edit → Done and "Save": the screen that follows the save. */
    private static DocumentCompletionShare completionScreen() throws Exception {
        GroupDocumentActivity group = documentScreen(AppDriver.launch());
        RecyclerView pages = group.findViewById(R.id.rv_group_doc);
        // Measure and layout create the first page's row, which AppDriver.completionScreen is
        // given along with the page count 2.
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        return AppDriver.completionScreen(pages.getChildAt(0), 2);
    }

    /** The row of Home's list (once loaded, on the phone's screen) that shows that name. */
    private static View item(Activity main, String name) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.rv_group);
        // Waits until the list has an adapter with at least one item before laying it out.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laid out at 1080 by 1920, so only rows that fit that screen become children and can be
        // found.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_group_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test outright when no visible row shows that name.
        throw new AssertionError("Home does not list " + name);
    }

    /** The newest dialog on screen that holds a view with that id. */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, so when several dialogs hold the id, the
        // latest one wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so only those still showing count.
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        // null when no showing dialog holds the id.
        return null;
    }

    /** The view with that id in the dialog that shows it, once the app has put that dialog up. */
    private static View shown(int id) throws InterruptedException {
        // Waits for the dialog; the check after it gives a readable failure with the id's resource
        // name if it never appears.
        AppDriver.waitUntil(() -> dialogWith(id) != null);
        Dialog dialog = dialogWith(id);
        if (dialog == null) {
            throw new AssertionError("no dialog shows " + AppDriver.app().getResources().getResourceEntryName(id));
        }
        return dialog.findViewById(id);
    }

    /** The view in the dialog that shows that text (a row without an id). */
    private static View labelled(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole dialog window for views whose text matches.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so an ambiguous label fails the test.
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Taps the view in the dialog that shows it. */
    private static void tap(int id) throws InterruptedException {
        // Clicks, then settles, so dialogs and work started by the click are in place before the
        // next step.
        shown(id).performClick();
        AppDriver.settle();
    }

    /**
     * Sets the text directly, with no key events and no click; the app reads it when a later tap
     * fires.
     */
    private static void type(int id, String text) throws InterruptedException {
        ((EditText) shown(id)).setText(text);
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        // Fails unless the intent is a chooser; the inner intent comes from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** What another app reads through the content URI. */
    private static byte[] read(Uri uri) throws Exception {
        // Reads through the content resolver, as a receiving app would, so the provider must serve
        // the URI.
        try (InputStream in = AppDriver.app().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the whole stream into memory; the stream is closed by the try block.
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * True only when the reader throws BadPasswordException; a missing or unreadable file counts
     * as not encrypted.
     */
    private static boolean encrypted(File pdf) {
        try {
            // Opening with no password succeeds only for an unlocked PDF; the reader is closed at
            // once.
            new PdfReader(pdf.getPath()).close();
            return false;
        } catch (BadPasswordException e) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The print service: records each job and, as the spooler does, has its adapter write the document. */
    @Implements(PrintManager.class)
    public static class ShadowPrintManager {
        /**
         * Static so that tests reach it through the class; setUp empties it, and spool empties it
         * after a replay.
         */
        static final List<PrintDocumentAdapter> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobs.add(documentAdapter);
            return null;
        }

        static byte[] spool(File out) throws Exception {
            // Replays only the most recent job.
            PrintDocumentAdapter adapter = jobs.get(jobs.size() - 1);
            // A4 at 300 dpi with no margins, passed to onLayout as the printer attributes.
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            adapter.onStart();
            // Old attributes are null, as on a first layout; the callback ignores the result.
            adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                }
            }, null);
            // The output file is created or opened for writing and closed after onWrite returns;
            // the adapter is expected to have finished writing by then.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                // Asks for all pages; the write callback ignores the result.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                    }
                });
            }
            adapter.onFinish();
            // Emptied, so a later spool cannot replay this job.
            jobs.clear();
            return Files.readAllBytes(out.toPath());
        }
    }
}
