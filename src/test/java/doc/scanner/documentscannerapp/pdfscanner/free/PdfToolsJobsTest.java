/*
 * Drives each tool on the main screen's PDF tools tab through Robolectric. Each run goes from the
 * tool's card, through the file list and its dialogs, to the completion screen, and then inspects
 * the written file with iText. setUp gives every test a fresh Download folder, and the helpers at
 * the bottom build input PDFs, images and text files in it before the app is launched. Taps,
 * dialog input and waits all go through the shared steps: rows are found by the name shown in
 * tv_name, dialogs are read from ShadowDialog's latest one, and a tool's asynchronous work is
 * waited on until the next screen is started. A nested shadow gives PdfRenderer a page count from
 * PDFBox so that the split tool can be tested.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallario.gallerypicker.PickerMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.AddingWatermark;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.Add_Password;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CompressActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.History;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ImageToPDF;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.InvertActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MergePDFActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PDF_Completion;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PDF_Completion_List;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.RearrangePageActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.Remove_Password;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.RotateActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SplitActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SplitBitmapActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.TextToPDFActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.ImageToPDFFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.testing.FakeMediaStoreProvider;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemMoveCallback;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The PDF tools tab: each tool from its card to the completion screen, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsJobsTest {

    /**
     * The Download folder under the prepared phone root. Tools that derive the output name from
     * the input write here, beside the input, as in letter_encrypted.pdf or report_rotated180.pdf.
     */
    private File downloads;
    /** Where the tools that ask for a name write: Download/DocScanPDFfiles. */
    private File made;

    /**
     * Runs before every test, so each test gets fresh field values and a new root from
     * preparePhone before any helper writes files.
     */
    @Before
    public void setUp() {
        // Both fields must be set before pdf(), image() and photoPdf() are called, because those
        // helpers resolve their paths against downloads.
        downloads = new File(AppDriver.preparePhone(), "Download");
        made = new File(downloads, "DocScanPDFfiles");
        // Only downloads is created here; made is left to the app, so the last test can check that
        // no tool created it or put anything in it.
        downloads.mkdirs();
        AppDriver.skipFirstRun();
    }

    @Test
    public void imagesBecomeAPdfOfOnePagePerImageReorderedAndEdited() throws Exception {
        // Installed before inGallery runs, because inGallery inserts through the content resolver
        // at the MediaStore images URI, and the picker must later find these rows there.
        FakeMediaStoreProvider.install();
        // The three sizes differ so that pageImageSizes can tell which image landed on which page;
        // b's 200x320 reads 320x200 after one quarter turn.
        inGallery(image("a.png", 300, 200), 3);         // newest first: a, b, c
        inGallery(image("b.png", 200, 320), 2);
        inGallery(image("c.png", 250, 250), 1);
        Activity main = toolsTab();

        AppDriver.click(main, R.id.imagetopdf);
        // The start intent is peeked, not taken, because receiveResult below needs this same
        // intent to route the picker's result back to main.
        Intent pick = shadowOf(AppDriver.app()).peekNextStartedActivity();
        PickerMainActivity picker = AppDriver.next(PickerMainActivity.class);
        // The picker fills its albums asynchronously; tapping before they arrive would find no
        // rows at the given positions.
        AppDriver.waitUntil(() -> picker.getAlbums().getValue() != null);
        tapPosition(pickerList(picker), 0);             // the one album
        tapPosition(pickerList(picker), 1);             // its month header, then a, b, c
        tapPosition(pickerList(picker), 2);
        tapPosition(pickerList(picker), 3);
        // The more-option button ends the selection and sets the picker's result intent, which is
        // read on the next line.
        AppDriver.click(picker, R.id.mIVMoreOption);
        // Robolectric does not return results on its own, so main is handed the picker's result as
        // if the picker had finished, and main then starts ImageToPDF.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ImageToPDF images = waitForNext(ImageToPDF.class);

        // Tapping the first image opens the editor over the selected list.
        tapPosition(images.findViewById(R.id.recycler_img_list), 0);
        EditActivity edit = AppDriver.next(EditActivity.class);
        AppDriver.click(edit, R.id.linearRearrange);
        // Peeked for the same reason as the picker's intent: the rearrange result must be routed
        // back to edit with the intent that started it.
        Intent rearrangeIntent = shadowOf(AppDriver.app()).peekNextStartedActivity();
        RearrangePageActivity rearrange = AppDriver.next(RearrangePageActivity.class);
        // what a long-press drag of the first page to the end does (ItemMoveCallback.onMove, clearView)
        RecyclerView pages = rearrange.findViewById(R.id.mRecyclerView);
        ((ItemMoveCallback.ItemTouchHelperContract) pages.getAdapter()).onRowMoved(0, 2);
        // Moving position 0 to position 2 turns the order a, b, c into b, c, a; saving puts that
        // order into the result intent that is delivered below.
        AppDriver.click(rearrange, R.id.imgSave);
        shadowOf(edit).receiveResult(rearrangeIntent, Activity.RESULT_OK, shadowOf(rearrange).getResultIntent());
        AppDriver.click(edit, R.id.linearRotate);       // the page shown: b, now first
        // The rotation is not applied at once. Constant.editList is the shared list the editor
        // works on, and its first bitmap is b, whose width goes from 200 to 320 after a quarter
        // turn.
        AppDriver.waitUntil(() -> Constant.editList.get(0).getWidth() == 320);
        AppDriver.click(edit, R.id.iv_done);
        // Waiting for the editor to finish makes sure that the import below uses the edited list.
        AppDriver.waitUntil(edit::isFinishing);

        // The import button opens the name dialog; the PDF is written only after OK is pressed.
        AppDriver.click(images, R.id.import_btn);
        nameAndOk("album");
        PDF_Completion done = waitForNext(PDF_Completion.class);

        // Tools that ask for a name write into made rather than beside an input.
        File pdf = new File(made, "album.pdf");
        assertEquals(pdf.getPath(), text(done, R.id.path));
        // b rotated (320x200), then c (250x250), then a unchanged (300x200): the order set by the
        // move, and the rotation on the first page only.
        assertEquals(Arrays.asList("320x200", "250x250", "300x200"), pageImageSizes(pdf));
        AppDriver.click(done, R.id.open_pdf);
        AppDriver.next(PdfViewerActivity.class);
    }

    @Test
    public void aTextFileBecomesAPdfHoldingItsText() throws Exception {
        // The text file sits directly in Download, where the text tool lists its files.
        Files.write(new File(downloads, "notes.txt").toPath(), "Buy milk\nCall Anna\n".getBytes(StandardCharsets.UTF_8));
        Activity main = toolsTab();

        AppDriver.click(main, R.id.texttopdf);
        Activity tool = AppDriver.next(TextToPDFActivity.class);
        tapRow(tool, "notes.txt");
        // The list shows the one text file and none of the other files in Download.
        assertEquals(List.of("notes.txt"), rowNames(tool.findViewById(R.id.recycle_file)));
        AppDriver.click(tool, R.id.btn_continue);
        nameAndOk("shopping");
        PDF_Completion done = waitForNext(PDF_Completion.class);

        File pdf = new File(made, "shopping.pdf");
        assertEquals(pdf.getPath(), text(done, R.id.path));
        // iText page numbers start at 1; both lines of the file must appear in the first page's
        // text.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Buy milk") && text.contains("Call Anna"));
    }

    @Test
    public void aPasswordIsAddedAndThenRemoved() throws Exception {
        pdf("letter.pdf", "Dear reader");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.addpassword);
        Activity add = AppDriver.next(Add_Password.class);
        tapRow(add, "letter.pdf");
        AppDriver.click(add, R.id.btn_continue);
        enterPassword("s3cret");
        PDF_Completion done = waitForNext(PDF_Completion.class);
        // Password output goes beside the input with _encrypted appended, not into made.
        File locked = new File(downloads, "letter_encrypted.pdf");
        assertEquals(locked.getPath(), text(done, R.id.path));
        // Without a password PdfReader throws an IOException, so opensWithout returns false.
        assertFalse(opensWithout(locked));
        // Full permissions when opening with s3cret mean that s3cret also unlocks the file as its
        // owner password.
        assertTrue(new PdfReader(locked.getPath(), "s3cret".getBytes()).isOpenedWithFullPermissions());

        // main is still alive behind the finished tool, so its card can be clicked again.
        AppDriver.click(main, R.id.removepassword);
        Activity remove = AppDriver.next(Remove_Password.class);
        tapRow(remove, "letter_encrypted.pdf");
        AppDriver.click(remove, R.id.btn_continue);
        enterPassword("s3cret");
        done = waitForNext(PDF_Completion.class);
        // The remove tool appends its own suffix to the name it is given, so both suffixes stack.
        File unlocked = new File(downloads, "letter_encrypted_decrypted.pdf");
        assertEquals(unlocked.getPath(), text(done, R.id.path));
        assertTrue(opensWithout(unlocked));
        // The completion screen's open button leads to the viewer.
        AppDriver.click(done, R.id.open_pdf);
        AppDriver.next(PdfViewerActivity.class);
    }

    @Test
    public void pagesAreRotatedByTheChosenAngle() throws Exception {
        // Two pages, so the rotation can be checked on every page and not only on the first.
        pdf("report.pdf", "one", "two");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.rotatePDF);
        Activity tool = AppDriver.next(RotateActivity.class);
        tapRow(tool, "report.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        // Index 1 is 180°, and the angle also becomes part of the output name.
        chooseItem(1);                                  // 90°, 180°, 270°
        PDF_Completion done = waitForNext(PDF_Completion.class);

        File rotated = new File(downloads, "report_rotated180.pdf");
        assertEquals(rotated.getPath(), text(done, R.id.path));
        PdfReader reader = new PdfReader(rotated.getPath());
        assertEquals(2, reader.getNumberOfPages());
        // Both pages are turned, not only the first.
        assertEquals(180, reader.getPageRotation(1));
        assertEquals(180, reader.getPageRotation(2));
    }

    @Test
    public void afterASearchRotateAndWatermarkCheckThePickedPdfForAPassword() throws Exception {
        // locked.pdf is encrypted in place with the user and owner password "right".
        encrypt(pdf("locked.pdf", "secret"), "right");
        pdf("plain.pdf", "open");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.rotatePDF);
        Activity rotate = AppDriver.next(RotateActivity.class);
        // The search leaves only plain.pdf, so the tap must hit the filtered row.
        searchAndTap(rotate, "plain");
        AppDriver.click(rotate, R.id.btn_continue);
        chooseItem(0);
        waitForNext(PDF_Completion.class);
        // Item 0 is 90°, which the output name and the page's rotation both show.
        assertEquals(90, new PdfReader(new File(downloads, "plain_rotated90.pdf").getPath()).getPageRotation(1));

        AppDriver.click(main, R.id.addwatermark);
        Activity watermark = AppDriver.next(AddingWatermark.class);
        // After filtering, the tool must check the file behind the tapped row, and that file is
        // encrypted.
        searchAndTap(watermark, "locked");
        AppDriver.click(watermark, R.id.btn_continue);
        // The watermark tool stops with this message, and the test makes no further step.
        assertEquals("Your PDF is Encrypted", snackbar(watermark));
    }

    @Test
    public void aWatermarkIsStampedWithTheDialogsTextColourSizeAngleAndFont() throws Exception {
        pdf("memo.pdf", "Hello");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.addwatermark);
        Activity tool = AppDriver.next(AddingWatermark.class);
        tapRow(tool, "memo.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        // The watermark dialog is a plain Dialog; its fields are filled directly and no helper is
        // used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.watermarkText)).setText("DRAFT");
        ((EditText) dialog.findViewById(R.id.watermarkFontSize)).setText("30");
        ((EditText) dialog.findViewById(R.id.watermarkAngle)).setText("45");
        ((Spinner) dialog.findViewById(R.id.watermarkFontFamily)).setSelection(2);   // HELVETICA, TIMES_ROMAN, COURIER
        // The bar's track is split into seven colours, so a touch at one seventh of the track
        // picks the second colour.
        touchColourBar(dialog.findViewById(R.id.watermarkColor), 1f / 7);            // black, red, ... white: red
        // OK applies the text, size, angle, font and colour set above.
        dialog.findViewById(R.id.ok).performClick();
        PDF_Completion done = waitForNext(PDF_Completion.class);

        File stamped = new File(downloads, "memo_watermarked.pdf");
        assertEquals(stamped.getPath(), text(done, R.id.path));
        PdfReader reader = new PdfReader(stamped.getPath());
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("DRAFT"));
        // ISO-8859-1 maps every byte to one char, so the content stream's operators can be
        // searched as text.
        String content = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
        // "1 0 0 rg" is a red RGB fill, "30 Tf" sets the font size 30, and 0.70711 is cos 45° =
        // sin 45°, which gives the rotation matrix [cos sin -sin cos].
        assertTrue(content, content.contains("1 0 0 rg") && content.contains(" 30 Tf")
                && content.contains("0.70711 0.70711 -0.70711 0.70711"));
        // Spinner index 2 is Courier, and it shows up as a BaseFont name in the page's font
        // resources.
        assertTrue(fontNames(reader, 1).contains("Courier"));
    }

    /**
     * With the shadow below, PdfRenderer reports the page count that PDFBox reads, and the split
     * grid then shows one item per page.
     */
    @Test
    @Config(shadows = PdfRendererOnPdfBox.class)
    public void aPdfIsSplitIntoPagesAndOnlyTheChosenPartsAreKept() throws Exception {
        pdf("book.pdf", "one", "two", "three");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.splitpdf);
        Activity tool = AppDriver.next(SplitActivity.class);
        tapRow(tool, "book.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        // Continue splits the PDF into one file per page before anything is chosen; book_2.pdf's
        // existence below shows this.
        SplitBitmapActivity parts = waitForNext(SplitBitmapActivity.class);
        RecyclerView grid = parts.findViewById(R.id.recycle_file);
        assertEquals(3, grid.getAdapter().getItemCount());

        AppDriver.click(parts, R.id.btn_continue);      // nothing chosen: nothing kept, nothing deleted
        assertEquals("Please Select File", snackbar(parts));
        // No screen is started when nothing is chosen.
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        // The per-page files already written are left in place.
        assertTrue(new File(downloads, "book_2.pdf").exists());

        // Laying out the grid creates view holders, which positions 0 and 2 need before their
        // checkboxes can be ticked.
        AppDriver.layOut(grid);
        ((CheckBox) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox)).setChecked(true);
        // Only the ticked parts are kept and the other page files are deleted, as the assertions
        // below check.
        AppDriver.click(parts, R.id.btn_continue);
        PDF_Completion_List done = AppDriver.next(PDF_Completion_List.class);

        RecyclerView list = done.findViewById(R.id.split_file_list);
        assertEquals(Arrays.asList("book_1.pdf", "book_3.pdf"), rowNames(list));
        assertFalse(new File(downloads, "book_2.pdf").exists());
        // The third part holds the third page's text alone.
        assertEquals("three", PdfTextExtractor.getTextFromPage(new PdfReader(new File(downloads, "book_3.pdf").getPath()), 1));
        // clickId 0 taps the row itself.
        tapRow(done, list, "book_3.pdf", 0);
        AppDriver.next(PdfViewerActivity.class);

        pdf("pair.pdf", "left", "right");               // a second split starts with nothing chosen
        AppDriver.click(main, R.id.splitpdf);
        tool = AppDriver.next(SplitActivity.class);
        tapRow(tool, "pair.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        parts = waitForNext(SplitBitmapActivity.class);
        grid = parts.findViewById(R.id.recycle_file);
        AppDriver.layOut(grid);
        ((CheckBox) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox)).setChecked(true);
        AppDriver.click(parts, R.id.btn_continue);
        list = AppDriver.next(PDF_Completion_List.class).findViewById(R.id.split_file_list);
        assertEquals(List.of("pair_2.pdf"), rowNames(list));
    }

    @Test
    public void pdfsAreMergedInTheChosenOrderAndAnExistingNameIsOverwrittenOnlyWhenConfirmed() throws Exception {
        pdf("a.pdf", "from a");
        pdf("scans/b.pdf", "from b");            // the tools look through Download's folders too
        Activity main = toolsTab();

        // The ticking order, b then a, is the page order of the merged file.
        merge(main, "joined", "b.pdf", "a.pdf");
        PDF_Completion done = waitForNext(PDF_Completion.class);
        File joined = new File(made, "joined.pdf");
        assertEquals(joined.getPath(), text(done, R.id.path));
        assertEquals(Arrays.asList("from b", "from a"), pageTexts(joined));

        // joined.pdf already exists, so the merge asks before overwriting; the reversed order
        // below proves the file was rewritten.
        merge(main, "joined", "a.pdf", "b.pdf");
        // The overwrite question is a MaterialDialog, and its positive button confirms.
        MaterialDialog overwrite = (MaterialDialog) ShadowDialog.getLatestDialog();
        overwrite.getActionButton(DialogAction.POSITIVE).performClick();
        waitForNext(PDF_Completion.class);
        assertEquals(Arrays.asList("from a", "from b"), pageTexts(joined));
    }

    @Test
    public void coloursAreInverted() throws Exception {
        pdf("page.pdf", "ink");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.invertpdf);
        Activity tool = AppDriver.next(InvertActivity.class);
        tapRow(tool, "page.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        PDF_Completion done = waitForNext(PDF_Completion.class);

        File inverted = new File(downloads, "page_inverted.pdf");
        assertEquals(inverted.getPath(), text(done, R.id.path));
        // the page's corner was white paper: now black
        PdfReader reader = new PdfReader(inverted.getPath());
        // getStreamBytes undoes the stream's filters, so the bytes are the image's samples, and
        // the first three are the corner pixel's RGB.
        byte[] pixels = PdfReader.getStreamBytes((PRStream) pageImage(reader, 1));
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(pixels[0] & 0xff, pixels[1] & 0xff, pixels[2] & 0xff));
    }

    @Test
    public void aPdfIsCompressedToTheChosenLevel() throws Exception {
        // Random noise compresses poorly without loss, so the file stays large until a tool
        // recompresses it.
        File photo = photoPdf("photo.pdf");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.compressfragment);
        Activity tool = AppDriver.next(CompressActivity.class);
        tapRow(tool, "photo.pdf");
        AppDriver.click(tool, R.id.btn_continue);
        // The compress dialog reuses the name field for the level, with a numeric input type.
        EditText level = ShadowDialog.getLatestDialog().findViewById(R.id.namefile);
        assertEquals("Compression (1-100 %)", level.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, level.getInputType());
        // The level 50 ends up in the output name below.
        nameAndOk("50");
        PDF_Completion done = waitForNext(PDF_Completion.class);

        File smaller = new File(downloads, "photo_edited50.pdf");
        assertEquals(smaller.getPath(), text(done, R.id.path));
        // The output must be under half of the original size, not merely smaller.
        assertTrue(smaller.length() + " < " + photo.length(), smaller.length() < photo.length() / 2);
    }

    @Test
    public void historyListsThePdfsTheToolsMadeAndOpensOne() throws Exception {
        // This file is placed in made, the folder where tools that ask for a name write.
        pdf("DocScanPDFfiles/album.pdf", "made by a tool");
        // A PDF outside made must not appear in the history.
        pdf("elsewhere.pdf", "not made by a tool");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.im_history);
        History history = AppDriver.next(History.class);
        RecyclerView list = history.findViewById(R.id.filelists);
        assertEquals(List.of("album.pdf"), rowNames(list));
        // In the history rows the click is taken by the rl_group view, not by the row root.
        tapRow(history, list, "album.pdf", R.id.rl_group);
        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        // The viewer's title is the opened file's name.
        assertEquals("album.pdf", text(viewer, R.id.tv_title));
    }

    @Test
    public void theQrCardStartsNothingAndImageToPdfFragmentInMainMakesAPdf() throws Exception {
        MainActivity main = (MainActivity) toolsTab();
        AppDriver.click(main, R.id.qr_barcode);
        // Clicking the QR card starts no activity.
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        ArrayList<Bitmap> pages = new ArrayList<>(Arrays.asList(bitmap(300, 200), bitmap(200, 300)));
        // The fragment is given its bitmaps directly; idle(0) lets the fragment transaction run
        // before import_btn is looked up.
        main.loadFragment(new ImageToPDFFragment(pages));
        AppDriver.idle(0);
        AppDriver.click(main, R.id.import_btn);
        // An empty name is refused with the not-blank snackbar, and nothing is written.
        nameAndOk("");
        assertEquals(AppDriver.app().getString(R.string.snackbar_name_not_blank), snackbar(main));
        AppDriver.click(main, R.id.import_btn);
        // A name with a space is accepted as it is, and the order and sizes of the bitmaps are
        // kept.
        nameAndOk("two pages");
        waitForNext(PDF_Completion.class);
        assertEquals(Arrays.asList("300x200", "200x300"), pageImageSizes(new File(made, "two pages.pdf")));
    }

    @Test
    public void passwordsThatAreEmptyOrWrongAreRefusedAndALockedPdfIsNotLockedAgain() throws Exception {
        File locked = pdf("locked.pdf", "secret");
        encrypt(locked, "right");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.removepassword);
        Activity remove = AppDriver.next(Remove_Password.class);
        tapRow(remove, "locked.pdf");
        AppDriver.click(remove, R.id.btn_continue);
        // The dialog is kept so that the test can check it is still showing after the empty entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty password sets an error on the field and leaves the dialog open.
        enterPassword("");
        assertTrue(dialog.isShowing());
        assertTrue(((EditText) dialog.findViewById(R.id.password)).getError() != null);
        // A wrong password produces a snackbar instead of an output file.
        enterPassword("wrong");
        assertEquals("Wrong password", snackbar(remove));
        // Delayed work gets a second to run, and still no screen starts and no _decrypted file
        // appears.
        AppDriver.idle(1_000);
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        assertFalse(new File(downloads, "locked_decrypted.pdf").exists());

        AppDriver.click(main, R.id.addpassword);
        Activity add = AppDriver.next(Add_Password.class);
        tapRow(add, "locked.pdf");
        AppDriver.click(add, R.id.btn_continue);
        // The add tool refuses a file that is already encrypted before asking for a password.
        assertEquals(AppDriver.app().getString(R.string.encrypted_pdf), snackbar(add));
        assertFalse(new File(downloads, "locked_encrypted.pdf").exists());
    }

    @Test
    public void withNothingChosenALockedPdfABadLevelOrABlankNameTheToolsMakeNothing() throws Exception {
        encrypt(pdf("locked.pdf", "secret"), "right");
        pdf("plain.pdf", "open");
        pdf("other.pdf", "more");
        Activity main = toolsTab();

        AppDriver.click(main, R.id.splitpdf);
        Activity split = AppDriver.next(SplitActivity.class);
        // The adapter is awaited even though no row is tapped, so that continue is pressed on a
        // loaded list with nothing chosen.
        AppDriver.waitUntil(() -> ((RecyclerView) split.findViewById(R.id.recycle_file)).getAdapter() != null);
        AppDriver.click(split, R.id.btn_continue);
        assertEquals("Please Select File", snackbar(split));

        AppDriver.click(main, R.id.compressfragment);
        Activity compress = AppDriver.next(CompressActivity.class);
        tapRow(compress, "locked.pdf");
        AppDriver.click(compress, R.id.btn_continue);
        // The compress tool checks for encryption when continue is pressed; its message text
        // differs from merge's.
        assertEquals("Your PDF is encrpted", snackbar(compress));
        tapRow(compress, "plain.pdf");
        AppDriver.click(compress, R.id.btn_continue);
        // "0" is outside the 1-100 range, so the level is refused with invalid_entry.
        nameAndOk("0");
        assertEquals(AppDriver.app().getString(R.string.invalid_entry), snackbar(compress));

        AppDriver.click(main, R.id.mergepdf);
        Activity merge = AppDriver.next(MergePDFActivity.class);
        // Merge checks for encryption as soon as a row is tapped, not when continue is pressed.
        tapRow(merge, "locked.pdf");
        assertEquals("Your PDF is Encrypted", snackbar(merge));
        tapRow(merge, "plain.pdf");
        AppDriver.click(merge, R.id.btn_continue);
        // A single chosen file is not enough to merge.
        assertEquals("Please select more than one file", snackbar(merge));
        // A name of spaces only counts as blank.
        merge = merge(main, "  ", "plain.pdf", "other.pdf");
        assertEquals(AppDriver.app().getString(R.string.snackbar_name_not_blank), snackbar(merge));

        // After any delayed work has run: no screen was started, Download holds only the three
        // inputs, and made is absent or empty.
        AppDriver.idle(1_000);
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        assertEquals(List.of("locked.pdf", "other.pdf", "plain.pdf"), sorted(downloads.list()));
        assertFalse(made.exists() && made.list().length > 0);
    }

    // ---- shared steps

    /** The app from its launcher, on the PDF tools tab. */
    private static Activity toolsTab() {
        // AppDriver.launch starts the app from its launcher.
        Activity main = AppDriver.launch();
        ((BottomNavigationView) main.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.pdftool);
        // idle(0) runs the work posted by the tab change, so the tools' cards can be found.
        AppDriver.idle(0);
        return main;
    }

    /** Merge from its card: the files ticked in this order, then the name dialog. */
    private static Activity merge(Activity main, String name, String... files) {
        // The tool is returned so that callers can read its snackbar when the name is refused.
        AppDriver.click(main, R.id.mergepdf);
        Activity tool = AppDriver.next(MergePDFActivity.class);
        // The order of the taps is the order of the merge.
        for (String file : files) {
            tapRow(tool, file);
        }
        AppDriver.click(tool, R.id.btn_continue);
        nameAndOk(name);
        return tool;
    }

    /** A PDF in Downloads with one page per text. */
    private File pdf(String name, String... pages) throws Exception {
        File file = new File(downloads, name);
        // Creates subfolders for names such as scans/b.pdf or DocScanPDFfiles/album.pdf.
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // Each text becomes its own page; the newPage after the last text adds no blank page, so
        // report.pdf has exactly 2 pages.
        for (String page : pages) {
            document.add(new Paragraph(page));
            document.newPage();
        }
        document.close();
        return file;
    }

    /** A PDF in Downloads whose page is a photo (noise), stored losslessly. */
    private File photoPdf(String name) throws Exception {
        // A 400x400 bitmap of random opaque colours; seed 1 makes the noise, and so the file size,
        // the same on every run.
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // 0xff000000 makes each pixel opaque, and nextInt(0xffffff) picks its RGB.
                noise.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG at quality 100 keeps every pixel, so the embedded image keeps its full size.
        noise.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(downloads, name);
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(Image.getInstance(png.toByteArray()));
        document.close();
        return file;
    }

    private static void encrypt(File file, String password) throws Exception {
        // The file is renamed away first because PdfStamper reads the source while it writes the
        // encrypted copy to the original path.
        File plain = new File(file.getPath() + ".tmp");
        file.renameTo(plain);
        PdfReader reader = new PdfReader(plain.getPath());
        com.itextpdf.text.pdf.PdfStamper stamper = new com.itextpdf.text.pdf.PdfStamper(reader, new FileOutputStream(file));
        // User and owner password are the same, printing is allowed, and AES-128 is used; the .tmp
        // copy is deleted once the stamper has closed.
        stamper.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        stamper.close();
        plain.delete();
    }

    private File image(String name, int width, int height) throws IOException {
        // Images are written to Download and registered in the gallery separately by inGallery.
        File file = new File(downloads, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void inGallery(File image, long added) {
        ContentValues values = new ContentValues();
        // DATA carries the file path, and BUCKET_DISPLAY_NAME "Download" puts every image into one
        // album.
        values.put(MediaStore.Images.Media.DATA, image.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, image.getName());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Download");
        values.put(MediaStore.Images.Media.SIZE, image.length());
        // DATE_ADDED sets the gallery order; the higher value is newer.
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        AppDriver.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Bitmap bitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single-colour bitmap; only its width and height matter to the tests.
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** Waits for the file list that the screen fills off the main thread, then taps the row of that name. */
    private static void tapRow(Activity activity, String name) {
        // The screen fills the list off the main thread, so a null adapter means it is not ready
        // yet.
        RecyclerView list = activity.findViewById(R.id.recycle_file);
        AppDriver.waitUntil(() -> list.getAdapter() != null);
        tapRow(activity, list, name, 0);
    }

    /** Waits for the file list, searches it for the query and taps the one row it leaves, query.pdf. */
    private static void searchAndTap(Activity activity, String query) {
        AppDriver.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycle_file)).getAdapter() != null);
        // The search icon shows the search field, which filters the list as its text changes.
        AppDriver.click(activity, R.id.im_search1);
        ((EditText) activity.findViewById(R.id.et_search)).setText(query);
        // After filtering, the only remaining row should be the query plus .pdf.
        tapRow(activity, activity.findViewById(R.id.recycle_file), query + ".pdf", 0);
    }

    /** Taps the row (or the view of clickId in it) whose tv_name shows name. */
    private static void tapRow(Activity activity, RecyclerView list, String name, int clickId) {
        // Only children laid out in the RecyclerView are searched, so the list is laid out first.
        AppDriver.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                // idle(0) runs the work the click posted before the caller's next step.
                AppDriver.idle(0);
                return;
            }
        }
        // The error lists the names that were visible, to show what the list held instead.
        throw new AssertionError("no row " + name + " in " + rowNames(list));
    }

    private static List<String> rowNames(RecyclerView list) {
        // Names come from the laid-out children in display order, which is also the order that
        // assertions compare.
        AppDriver.layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void tapPosition(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // layout comes first.
        AppDriver.layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(0);
    }

    private static RecyclerView pickerList(PickerMainActivity picker) {
        // The picker's list is the first child of its navigation host container.
        return (RecyclerView) ((ViewGroup) picker.findViewById(R.id.picker_nav_host_fragment)).getChildAt(0);
    }

    /** Types into the name (or level) field of the dialog on top (null keeps what it offers) and presses OK. */
    private static void nameAndOk(String name) {
        // The name, level and password dialogs are all reached through ShadowDialog's most recent
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.namefile)).setText(name);
        }
        // idle(0) after OK lets the tool start its work or show its snackbar.
        dialog.findViewById(R.id.ok).performClick();
        AppDriver.idle(0);
    }

    private static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.ok).performClick();
        AppDriver.idle(0);
    }

    private static void chooseItem(int position) {
        // The angle choices are an AlertDialog list; performItemClick needs a view for the row,
        // which is built from the adapter.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        AppDriver.idle(0);
    }

    /** A finger put down on the colour bar at that fraction of its track. */
    private static void touchColourBar(View bar, float fraction) {
        // Measured and laid out at 800x100 so the bar has a track width to map the fraction onto.
        bar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 800, 100);
        // The thumb inset is 10 dp on each side; at density 1 and fraction 1/7, x = 10 + 780/7 ≈
        // 121.4.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float x = thumb + fraction * (800 - 2 * thumb);
        // A DOWN and an UP at the same point, halfway up the bar's 100 px height.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
    }

    private static String snackbar(Activity activity) {
        // idle(0) lets a posted snackbar appear; null is returned when none is showing.
        AppDriver.idle(0);
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Lets the app's worker threads finish and the main looper run what they post, until a screen starts. */
    private static <T extends Activity> T waitForNext(Class<T> type) {
        // The next started activity is peeked so the wait can see it, then AppDriver.next takes it
        // as the given type.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        return AppDriver.next(type);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's text, such as the output path shown on the completion screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean opensWithout(File pdf) {
        try {
            // Succeeds only if the file opens without a password; any IOException counts as
            // locked.
            new PdfReader(pdf.getPath()).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static List<String> pageTexts(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        List<String> texts = new ArrayList<>();
        // PDF pages are numbered from 1 up to getNumberOfPages inclusive.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            texts.add(PdfTextExtractor.getTextFromPage(reader, i));
        }
        return texts;
    }

    private static com.itextpdf.text.pdf.PdfObject pageImage(PdfReader reader, int page) {
        // Takes the first XObject in the page's resources; the pages these tests inspect each hold
        // a single image.
        PdfDictionary xObjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // getPdfObject resolves the indirect reference into the image's dictionary or stream.
        return PdfReader.getPdfObject(xObjects.get(xObjects.getKeys().iterator().next()));
    }

    /** Width x height of the image on each page. */
    private static List<String> pageImageSizes(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        List<String> sizes = new ArrayList<>();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            PdfDictionary image = (PdfDictionary) pageImage(reader, i);
            // Width and Height come from the image dictionary, so they are pixel sizes and not
            // page sizes.
            sizes.add(image.getAsNumber(PdfName.WIDTH).intValue() + "x" + image.getAsNumber(PdfName.HEIGHT).intValue());
        }
        return sizes;
    }

    private static String fontNames(PdfReader reader, int page) {
        // Reads the page's font resources; every entry's BaseFont name is appended.
        PdfDictionary fonts = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
        StringBuilder names = new StringBuilder();
        for (PdfName key : fonts.getKeys()) {
            // Names are joined with spaces, and callers check with contains.
            names.append(fonts.getAsDict(key).getAsName(PdfName.BASEFONT)).append(' ');
        }
        return names.toString();
    }

    private static List<String> sorted(String[] names) {
        List<String> list = new ArrayList<>(Arrays.asList(names));
        // Only .pdf entries are kept, which drops folders and other files; sort(null) then sorts
        // by natural string order.
        list.removeIf(name -> !name.endsWith(".pdf"));
        list.sort(null);
        return list;
    }

    /** android.graphics.pdf.PdfRenderer has no working native part here: it counts pages with PDFBox. */
    @Implements(android.graphics.pdf.PdfRenderer.class)
    public static class PdfRendererOnPdfBox {
        /**
         * Set once in the constructor and returned by getPageCount.
         */
        private int pageCount;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // PDFBox reads the whole file from the descriptor; try-with-resources closes the
            // document once it has been counted.
            try (PDDocument document = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
                pageCount = document.getNumberOfPages();
            }
        }

        @Implementation
        protected int getPageCount() {
            return pageCount;
        }

        /**
         * Does nothing, since the constructor already closed the document.
         */
        @Implementation
        protected void close() {
        }
    }
}
