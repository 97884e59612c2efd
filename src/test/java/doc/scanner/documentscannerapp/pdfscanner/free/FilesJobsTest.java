/*
 * Drives the app's All files tab, the per-file option sheet and the PDF viewer through
 * Robolectric, starting each time from a normal app launch. Each test first builds real PDFs with
 * iText under the prepared storage root and registers them with the MediaStore provider installed
 * in setUp, so the tab lists them. The helpers find views by id or by visible text, open the
 * topmost bottom sheet, and wait on the asynchronous list and PDF loading through AppDriver.
 * Actions are then checked against the files on disk, the adapter's data, started intents,
 * dialogs, toasts and the pixels the PDF view draws.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FragmentDocumetViewBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.FileListFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.testing.FakeMediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The All files tab, the per-file options and the PDF viewer, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {

    /**
     * Root of the fake shared storage returned by AppDriver.preparePhone; every devicePdf path and
     * every expected path after a rename or copy is resolved against it.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        // The order matters: storage must exist before the first run is skipped, and the
        // MediaStore provider must be installed before any devicePdf call inserts a row into it.
        storage = AppDriver.preparePhone();
        AppDriver.skipFirstRun();
        FakeMediaStoreProvider.install();
    }

    // ---- jobs

    @Test
    public void allFilesTabListsTheDevicePdfsSortsSearchesSharesAndDeletes() throws Exception {
        File report = devicePdf("Download/report.pdf", 3, null);
        File notes = devicePdf("Documents/notes.pdf", 1, null);
        FileListFragment tab = openAllFiles();
        FragmentDocumetViewBinding ui = tab.binding;
        // The list fills in asynchronously, so the test waits for both rows before reading names.
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 2);
        // Before any sort, notes.pdf is listed first; it was made one second after report.pdf, and
        // its name also sorts first.
        assertEquals(List.of("notes.pdf", "report.pdf"), shownNames(ui.rvFile));

        ui.ivSort.performClick();
        AppDriver.idle(0);
        View sortSheet = openSheet(tab.getChildFragmentManager());
        // report.pdf has three 60-point pages and notes.pdf has one, so sorting by size descending
        // puts report.pdf first.
        tap(sortSheet, "File size");
        tap(sortSheet, "Descending");
        sortSheet.findViewById(R.id.btn_save).performClick();
        AppDriver.waitUntil(() -> shownNames(ui.rvFile).equals(List.of("report.pdf", "notes.pdf")));

        ui.ivSearch.performClick();
        // "NOT" matches notes.pdf and not report.pdf, so the search ignores case.
        ui.etSearch.setText("NOT");
        assertEquals(List.of("notes.pdf"), shownNames(ui.rvFile));
        // Leaving search restores the full list of two.
        ui.ivBack.performClick();
        assertEquals(2, shownNames(ui.rvFile).size());

        ui.ivTick.performClick();
        ui.ivMultiSelected.performClick();
        AppDriver.idle(0);
        // The tick enters selection mode and the multi-select control then selects both rows, as
        // the "2 Selected" count shows.
        assertEquals("2 Selected", ui.tvCount.getText().toString());
        ui.ivShare.performClick();
        // The share goes through a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(AppDriver.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        ui.ivDelete.performClick();
        // Delete only asks; the files go once the dialog's own delete button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 0);
        // Deletion removes the files from disk, not just the rows, and the empty list then shows
        // the no-data layout.
        assertFalse(report.exists() || notes.exists());
        assertEquals(View.VISIBLE, ui.llNoData.getVisibility());
    }

    @Test
    public void fileOptionsFavouriteRenameCopyAndDeleteTheFile() throws Exception {
        File report = devicePdf("Download/report.pdf", 2, null);
        // The Backup folder is created before the tab opens so the copy chooser can offer it as a
        // target.
        File backup = new File(storage, "Backup");
        backup.mkdirs();
        FileListFragment tab = openAllFiles();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);

        tap(fileOptions(tab), "Favourite");
        // Favouriting is stored on the row's model, where 1 means favourite.
        AppDriver.waitUntil(() -> shownFile(tab).isFavorite() == 1);

        View sheet = fileOptions(tab);
        ((ViewGroup) sheet.findViewById(R.id.tv_name).getParent().getParent()).getChildAt(2).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename);
        // The rename field starts with the name minus its .pdf extension.
        assertEquals("report", name.getText().toString());
        name.setText("budget");
        rename.findViewById(R.id.btn_ok).performClick();
        File budget = new File(storage, "Download/budget.pdf");
        AppDriver.waitUntil(() -> "budget.pdf".equals(shownFile(tab).getName()));
        // Rename moves the file on disk, and the row's model then points to the new path.
        assertTrue(budget.exists() && !report.exists());
        assertEquals(budget.getPath(), shownFile(tab).getPath());

        tap(fileOptions(tab), "Copy");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView folders = chooser.getListView();
        for (int i = 0; i < folders.getCount(); i++) {
            // Matching on "Backup/" with the slash picks only that folder's entry, not another
            // folder whose name merely starts with Backup.
            if (folders.getItemAtPosition(i).toString().startsWith("Backup/")) {
                folders.performItemClick(null, i, i);
            }
        }
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);
        // Equal lengths show that the whole file was copied into Backup under the same name.
        assertEquals(budget.length(), new File(backup, "budget.pdf").length());
        assertEquals("File copied", ShadowToast.getTextOfLatestToast());

        tap(fileOptions(tab), "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 0);
        assertFalse(budget.exists());
    }

    @Test
    public void fileOptionsShareShowDetailsAndPinAShortcutThatOpensTheViewer() throws Exception {
        File report = devicePdf("Download/report.pdf", 2, null);
        FileListFragment tab = openAllFiles();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);

        tap(fileOptions(tab), "Share");
        Intent share = shadowOf(AppDriver.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a FileProvider content URI under the app's provider authority, not
        // a file URI.
        assertEquals(FileProvider.getUriForFile(AppDriver.app(), "doc.scanner.documentscannerapp.pdfscanner.free.provider", report),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(fileOptions(tab), "Details");
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("report.pdf", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(report.getPath(), ((TextView) details.findViewById(R.id.tv_path)).getText().toString());

        // The shortcut row is clicked by id, and the pinned shortcut it creates is read back from
        // ShortcutManager.
        fileOptions(tab).findViewById(R.id.ll_create_shortcut).performClick();
        List<ShortcutInfo> pinned = AppDriver.app().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());

        // the launcher sends the shortcut's intent: Splash → Main → the viewer
        assertTrue(AppDriver.launch(pinned.get(0).getIntent()) instanceof MainActivity);
        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        // PDF loading is asynchronous, so the test waits until all pages are known before checking
        // the title.
        AppDriver.waitUntil(() -> viewer.binding.pdfView.getPageCount() == 2);
        assertEquals("report.pdf", viewer.binding.tvTitle.getText().toString());
    }

    @Test
    public void viewerShowsThePagesGoesToAPageAndSwitchesNightModeOrientationZoomAndColour() throws Exception {
        devicePdf("Download/report.pdf", 3, null);
        PdfViewerActivity viewer = openViewer(openAllFiles(), 3);
        PDFView pdf = viewer.binding.pdfView;
        // The page label is 1-based and counts all pages.
        assertEquals("1/3", viewer.binding.tvPageCount.getText().toString());
        AppDriver.waitUntil(() -> drawn(pdf, false));

        viewer.binding.tvPageCount.performClick();
        Dialog goTo = ShadowDialog.getLatestDialog();
        ((EditText) goTo.findViewById(R.id.et_rename)).setText("3");
        goTo.findViewById(R.id.btn_ok).performClick();
        // Typing 3 moves to PDFView's 0-based page 2 and the label reads "3/3".
        assertEquals(2, pdf.getCurrentPage());
        assertEquals("3/3", viewer.binding.tvPageCount.getText().toString());

        viewer.binding.ivPdfOption.performClick();
        AppDriver.idle(0);
        tap(openSheet(viewer.getSupportFragmentManager()), "Go to page");
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_rename)).setText("1");
        again.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, pdf.getCurrentPage());

        viewer.binding.ivPdfOption.performClick();
        AppDriver.idle(0);
        tap(openSheet(viewer.getSupportFragmentManager()), "Print");
        // For a PDF without a password, Print shows no toast, unlike the protected case below.
        assertNull(ShadowToast.getLatestToast());

        viewer.binding.ivPdfTheme.performClick();
        // Night mode inverts the rendering, so drawn must now find light text on dark paper.
        AppDriver.waitUntil(() -> drawn(pdf, true));

        viewer.binding.ivPdfOrientation.performClick();
        // The orientation switch turns vertical swiping off and the page still renders in night
        // colours.
        AppDriver.waitUntil(() -> !pdf.isSwipeVertical() && drawn(pdf, true));

        pdf.zoomCenteredTo(2f, new PointF(pdf.getWidth() / 2f, pdf.getHeight() / 2f));
        // The result is not checked; the call only draws the view once more before the zoom label
        // is read.
        drawn(pdf, true);
        // A zoom of 2f is shown as "200%".
        assertEquals("200%", viewer.binding.tvZoom.getText().toString());

        RecyclerView colours = viewer.binding.rvColor;
        AppDriver.layOut(colours);
        // The colour list lays out 9 swatches.
        assertEquals(9, colours.getChildCount());
        colours.getChildAt(0).performClick();
        AppDriver.layOut(colours);
        assertEquals(View.VISIBLE, colours.getChildAt(0).findViewById(R.id.iv_tick).getVisibility());
        assertEquals(View.INVISIBLE, colours.getChildAt(4).findViewById(R.id.iv_tick).getVisibility());
    }

    @Test
    public void aPdfSharedAsContentOpensInTheViewerFromACopy() throws Exception {
        // The upper-case .PDF extension is kept here to check that the viewer accepts it.
        File letter = devicePdf("Download/letter.PDF", 2, null);
        Uri content = FileProvider.getUriForFile(AppDriver.app(), "doc.scanner.documentscannerapp.pdfscanner.free.provider", letter);

        assertTrue(AppDriver.launch(new Intent(Intent.ACTION_VIEW).setDataAndType(content, "application/pdf")) instanceof MainActivity);

        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        ModelFile shown = (ModelFile) viewer.getIntent().getSerializableExtra("FILE_MODEL");
        // A content URI has no file path, so the viewer gets a copy in the cache directory that
        // keeps the original name.
        assertEquals(new File(AppDriver.app().getCacheDir(), "letter.PDF").getPath(), shown.getPath());
        AppDriver.waitUntil(() -> viewer.binding.pdfView.getPageCount() == 2);
    }

    @Test
    public void renameFromTheViewersSheetMovesTheFilesRowToTheNewPath() throws Exception {
        devicePdf("Download/report.pdf", 1, null);
        FileListFragment tab = openAllFiles();
        PdfViewerActivity viewer = openViewer(tab, 1);
        viewer.binding.ivPdfOption.performClick();
        AppDriver.idle(0);
        View sheet = openSheet(viewer.getSupportFragmentManager());
        ((ViewGroup) sheet.findViewById(R.id.tv_name).getParent().getParent()).getChildAt(2).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("budget");
        rename.findViewById(R.id.btn_ok).performClick();
        String budget = new File(storage, "Download/budget.pdf").getPath();
        // The list's row follows the rename done from inside the viewer and moves to the new path.
        AppDriver.waitUntil(() -> budget.equals(shownFile(tab).getPath()));
    }

    @Test
    public void renameKeepsTheDotsOfTheNameAndThePdfExtension() throws Exception {
        File scan = devicePdf("Download/my.scan.pdf", 1, null);
        FileListFragment tab = openAllFiles();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);

        View sheet = fileOptions(tab);
        ((ViewGroup) sheet.findViewById(R.id.tv_name).getParent().getParent()).getChildAt(2).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename);
        // Only the last extension is cut, so "my.scan.pdf" is edited as "my.scan".
        assertEquals("my.scan", name.getText().toString());
        name.setText("budget");
        rename.findViewById(R.id.btn_ok).performClick();
        File budget = new File(storage, "Download/budget.pdf");
        AppDriver.waitUntil(() -> "budget.pdf".equals(shownFile(tab).getName()));
        assertTrue(budget.exists() && !scan.exists());
        assertEquals(List.of("budget.pdf"), shownNames(tab.binding.rvFile));
    }

    // ---- rules and error paths

    @Test
    public void aProtectedPdfAsksItsPasswordRefusesAWrongOneAndWillNotPrint() throws Exception {
        // The user password "secret" is needed to open the file; printing is allowed in its
        // permissions, yet the app still refuses to print it.
        devicePdf("Download/locked.pdf", 2, "secret");
        FileListFragment tab = openAllFiles();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);

        // -1 skips waiting for pages, because a protected file shows the password dialog instead
        // of loading.
        PdfViewerActivity viewer = openViewer(tab, -1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.password), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        // An empty password is rejected in the dialog itself by showing the no-value message.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.ll_no_value).getVisibility());
        ((EditText) ask.findViewById(R.id.et_rename)).setText("guess");
        ask.findViewById(R.id.btn_ok).performClick();
        // A wrong password has to be given time to fail; afterwards no page has been loaded.
        sleep(1500);
        assertEquals(0, viewer.binding.pdfView.getPageCount());

        // A new viewer is opened for the correct password, since the first one never loaded the
        // file.
        PdfViewerActivity second = openViewer(tab, -1);
        Dialog askAgain = ShadowDialog.getLatestDialog();
        ((EditText) askAgain.findViewById(R.id.et_rename)).setText("secret");
        askAgain.findViewById(R.id.btn_ok).performClick();
        AppDriver.waitUntil(() -> second.binding.pdfView.getPageCount() == 2);

        second.binding.ivPdfOption.performClick();
        AppDriver.idle(0);
        tap(openSheet(second.getSupportFragmentManager()), "Print");
        // With a password-protected file open, Print shows a toast instead.
        assertEquals(second.getString(R.string.toast_cant_print_password_protected_pdf), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goToPageRefusesAnEmptyOrTooHighNumberAndIgnoresZero() throws Exception {
        devicePdf("Download/report.pdf", 3, null);
        PdfViewerActivity viewer = openViewer(openAllFiles(), 3);
        viewer.binding.tvPageCount.performClick();
        Dialog goTo = ShadowDialog.getLatestDialog();
        TextView message = goTo.findViewById(R.id.tv_error_message);
        EditText page = goTo.findViewById(R.id.et_rename);

        goTo.findViewById(R.id.btn_ok).performClick();
        // The empty check comes before the range check.
        assertEquals("Page can not be empty", message.getText().toString());
        page.setText("9");
        goTo.findViewById(R.id.btn_ok).performClick();
        // 9 is outside 1..3, so the dialog reports the range and stays open.
        assertEquals("Enter number between 1 to 3", message.getText().toString());
        assertTrue(goTo.isShowing());
        page.setText("0");
        goTo.findViewById(R.id.btn_ok).performClick();
        // 0 is neither rejected nor applied: the dialog closes and the viewer stays on page 0.
        assertFalse(goTo.isShowing());
        assertEquals(0, viewer.binding.pdfView.getCurrentPage());
    }

    @Test
    public void renameRefusesAnEmptyNameAndMultiSelectNeedsAFile() throws Exception {
        File report = devicePdf("Download/report.pdf", 1, null);
        FileListFragment tab = openAllFiles();
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);

        View sheet = fileOptions(tab);
        ((ViewGroup) sheet.findViewById(R.id.tv_name).getParent().getParent()).getChildAt(2).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("");
        rename.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, rename.findViewById(R.id.ll_no_value).getVisibility());
        // The empty name shows the no-value message, keeps the dialog open and leaves the file
        // untouched.
        assertTrue(rename.isShowing() && report.exists());

        tab.binding.ivTick.performClick();
        tab.binding.ivShare.performClick();
        // In selection mode with nothing chosen, share and delete each show a toast; no chooser is
        // started and the file stays.
        assertEquals("No files selected ", ShadowToast.getTextOfLatestToast());
        tab.binding.ivDelete.performClick();
        assertEquals("No Item Selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertTrue(report.exists());
    }

    @Test
    public void withoutAllFilesAccessTheTabAsksForItAndListsOnceGranted() throws Exception {
        devicePdf("Download/report.pdf", 1, null);
        AppOpsManager appOps = AppDriver.app().getSystemService(AppOpsManager.class);
        int uid = AppDriver.app().getApplicationInfo().uid;
        // Setting the app op to MODE_ERRORED removes all-files access, so the tab must show its
        // permission layout instead of the list.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, AppDriver.app().getPackageName(), AppOpsManager.MODE_ERRORED);
        FileListFragment tab = openAllFiles();
        assertEquals(View.VISIBLE, tab.binding.permissionLayout.getVisibility());
        assertEquals(View.GONE, tab.binding.rvFile.getVisibility());

        tab.binding.allow.performClick();
        // Allow starts an activity, taken here as the settings screen whose result is fed back
        // below.
        Intent settings = shadowOf(AppDriver.app()).getNextStartedActivity();
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, AppDriver.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Access is granted first and the result is delivered afterwards, so the tab re-checks and
        // finds access allowed.
        shadowOf(tab.requireActivity()).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        // Idle time lets the tab react to the result before the test waits for the listed row.
        AppDriver.idle(2_000);
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() == 1);
        assertEquals(View.GONE, tab.binding.permissionLayout.getVisibility());
    }

    // ---- helpers

    /** A PDF of that many pages (with a user password if given) in shared storage, known to MediaStore. */
    private static int pdfsMade;

    /**
     * Writes the pages with iText, fixes the file's time, then inserts a MediaStore row with path,
     * name, type, size and date so the All files tab can find it.
     */
    private File devicePdf(String path, int pages, String password) throws Exception {
        File pdf = new File(storage, path);
        pdf.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf));
        if (password != null) {
            // Encryption uses the given user password, a fixed owner password and AES-128, with
            // printing allowed.
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        // Each page gets its own "Page n" paragraph in 60-point Helvetica, so a page shows large
        // dark text on white.
        document.open();
        for (int i = 1; i <= pages; i++) {
            document.newPage();
            document.add(new Paragraph("Page " + i, new Font(Font.FontFamily.HELVETICA, 60)));
        }
        document.close();
        // each later PDF a second newer, as MediaStore's DATE_ADDED counts seconds
        pdf.setLastModified(1_780_000_000_000L + 1000L * ++pdfsMade);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DATA, pdf.getPath());
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, pdf.getName());
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.Files.FileColumns.SIZE, pdf.length());
        // DATE_ADDED is in seconds, so the millisecond time is divided by 1000.
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, pdf.lastModified() / 1000);
        // Inserts into the "external" files collection, which the tab's listing reads.
        AppDriver.app().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        return pdf;
    }

    /** Launcher → MainActivity → the All files item of the bottom navigation. */
    private static FileListFragment openAllFiles() {
        // Launching goes through the app's normal start, after which the All files item of the
        // bottom navigation is clicked.
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.click(main, R.id.allfiles);
        // Only a visible FileListFragment counts, so a hidden tab of the same class is not
        // returned.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment && fragment.isVisible()) {
                return (FileListFragment) fragment;
            }
        }
        throw new AssertionError("All files tab not shown");
    }

    /** Taps the first file of the list; waits for that many pages (-1: a protected file, no wait). */
    private static PdfViewerActivity openViewer(FileListFragment tab, int pages) throws InterruptedException {
        // The first row must exist and be laid out before it can be clicked.
        AppDriver.waitUntil(() -> tab.getFileListAdapter().getItemCount() > 0);
        AppDriver.layOut(tab.binding.rvFile);
        tab.binding.rvFile.getChildAt(0).performClick();
        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        // For a normal file, wait until the viewer reports the expected page count before
        // returning.
        if (pages >= 0) {
            AppDriver.waitUntil(() -> viewer.binding.pdfView.getPageCount() == pages);
        }
        return viewer;
    }

    /** The option sheet of the first file of the list. */
    private static View fileOptions(FileListFragment tab) {
        AppDriver.layOut(tab.binding.rvFile);
        // Opens the option sheet of the first row through that row's own option icon.
        tab.binding.rvFile.getChildAt(0).findViewById(R.id.iv_option).performClick();
        AppDriver.idle(0);
        return openSheet(tab.getChildFragmentManager());
    }

    /**
     * The newest fragment of the manager is taken as the open sheet, and its root view is
     * returned.
     */
    private static View openSheet(FragmentManager fragments) {
        List<Fragment> shown = fragments.getFragments();
        return ((DialogFragment) shown.get(shown.size() - 1)).requireView();
    }

    /** Clicks the clickable view that holds the text. */
    private static void tap(View root, String text) {
        // The text is first found in the tree, then the walk goes up to the first ancestor with a
        // click listener, because labels usually sit inside a clickable row.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling afterwards lets the click's posted work, such as a dialog or sheet, appear before
        // the caller looks.
        AppDriver.idle(0);
    }

    /**
     * Depth-first search in child order; the first TextView whose text equals the given string
     * wins, so a duplicate label lower in the tree is never reached.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ModelFile shownFile(FileListFragment tab) {
        // Reads the adapter's data rather than the view, so it sees the model's path and name even
        // before the row is redrawn.
        return tab.getFileListAdapter().getArrFile().get(0);
    }

    private static void sleep(long millis) throws InterruptedException {
        // For 1500 ms this loops 150 times, each round idling through AppDriver and sleeping 10 ms
        // of real time so work on both sides can finish.
        for (long t = 0; t < millis; t += 10) {
            AppDriver.idle(20);
            Thread.sleep(10);
        }
    }

    /**
     * Draws the PDF view: true when it shows a page, dark text on light paper (or, at night, light
     * text on dark paper); the empty view is one colour. The scroll handle's corner is left out.
     */
    private static boolean drawn(PDFView pdf, boolean night) {
        // Renders the view into a bitmap of its own size, then counts sample pixels.
        Bitmap bitmap = Bitmap.createBitmap(pdf.getWidth(), pdf.getHeight(), Bitmap.Config.ARGB_8888);
        pdf.draw(new Canvas(bitmap));
        int dark = 0;
        int light = 0;
        // Every second pixel in each direction of the top-left three quarters is sampled.
        for (int y = 0; y < bitmap.getHeight() * 3 / 4; y += 2) {
            for (int x = 0; x < bitmap.getWidth() * 3 / 4; x += 2) {
                int pixel = bitmap.getPixel(x, y);
                // RGB sums run from 0 to 765; below 200 counts as dark and above 565 as light, so
                // mid tones count as neither.
                int sum = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
                dark += sum < 200 ? 1 : 0;
                light += sum > 565 ? 1 : 0;
            }
        }
        int text = night ? light : dark;
        int paper = night ? dark : light;
        // With 1000 light and 50 dark samples in day mode, 1000 > 500 gives true; a one-colour
        // view has no text samples and gives false.
        return text > 0 && paper > 10 * text;
    }

    private static List<String> shownNames(RecyclerView list) {
        // Posted updates run and the list is laid out first, so only rows now attached are read.
        AppDriver.idle(0);
        AppDriver.layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's title comes from its tv_title view, in on-screen order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }
}
