/*
 * Drives the app's document-library screens under Robolectric through AppDriver, one user job per
 * test. Each test seeds folder and document rows straight into DBHelper_New, with real JPEG page
 * files written to the app's Documents folder. It then launches Home or another screen, taps views
 * in lists and dialogs, and checks both what the screens show and what the database, shared
 * preferences or exported files hold. Helpers wait on AppDriver.settle or waitUntil before
 * reading, so background reloads have run first. The tests also read app-wide state left by the
 * screens: MyApplication.clickList, Constant.currentDBModel and Constant.currentGroupList_new.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.itextpdf.text.pdf.PdfReader;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentCompletionShare;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentPreviewActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FavouriteActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FolderGroupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ManageTagActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MoveGroupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.TrashActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The document-library jobs of the Home tab (jobs.md §D), from the launcher, on folders and documents
 * whose page images lie where the save step writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * Helper over the app's database, used both to seed rows before a screen is launched and to
     * check rows after the screen has acted on them.
     */
    private DBHelper_New db;

    @Before
    public void setUp() throws Exception {
        // The phone is prepared and the first run skipped before the DBHelper_New is built and
        // before any test launches a screen.
        AppDriver.preparePhone();
        AppDriver.skipFirstRun();
        // Built on AppDriver.app(), the same application context the launched screens use, so
        // seeded rows are the rows those screens read.
        db = new DBHelper_New(AppDriver.app());
    }

    // 1. Browse folders and documents; grid or list

    @Test
    public void homeListsFoldersFirstOpensThemWithABreadcrumbAndBackPopsTheStack() throws Exception {
        // Seeds Home with a one-page Receipt document and a Bills folder that holds a 2026
        // subfolder and a two-page Invoice; children go into TABLE_SUB with mainId set to Bills'
        // id and subId 0.
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        folder(DBHelper_New.TABLE_SUB, "2026", bills, 0);
        document(DBHelper_New.TABLE_SUB, "Invoice", bills, 0, 2);
        Activity main = AppDriver.launch();
        // Bills was inserted after Receipt yet is listed first, so the order comes from the row
        // type, not from insertion order.
        assertEquals(List.of("Bills", "Receipt"), names(main));
        // Documents show their page count and folders show how many entries they hold: Bills holds
        // 2026 and Invoice, hence "2 File".
        assertEquals("1 Page", rowText(main, "Receipt", R.id.tv_group_page));
        assertEquals("2 File", rowText(main, "Bills", R.id.tv_group_page));

        // A folder row opens in place on Home rather than on a new screen, so the same activity is
        // read again for its contents.
        row(main, "Bills").findViewById(R.id.rl_group).performClick();
        assertEquals(List.of("2026", "Invoice"), names(main));
        assertEquals("2 Page", rowText(main, "Invoice", R.id.tv_group_page));
        // The breadcrumb names every opened level after "Home", each followed by " > ", including
        // the last one.
        assertEquals("Home > Bills > ", text(main, R.id.txtSubTitle));
        row(main, "2026").findViewById(R.id.rl_group).performClick();
        // 2026 holds nothing, so Home hides its list and shows ly_empty; names() would return an
        // empty list here.
        AppDriver.waitUntil(() -> main.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals("Home > Bills > 2026 > ", text(main, R.id.txtSubTitle));
        // clickList gains one entry per folder level opened: Bills, then 2026, gives 2.
        assertEquals(2, MyApplication.clickList.size());

        // Each back press pops one folder level and reloads the list of the level above.
        back(main);
        assertEquals(List.of("2026", "Invoice"), names(main));
        assertEquals("Home > Bills > ", text(main, R.id.txtSubTitle));
        back(main);
        assertEquals(List.of("Bills", "Receipt"), names(main));
        // Once back at Home no folder level is left on the stack and no current model is held.
        assertTrue(MyApplication.clickList.isEmpty());
        assertNull(Constant.currentDBModel);
    }

    @Test
    public void theMoreSheetTurnsTheListIntoAGridAndBack() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        Activity main = AppDriver.launch();
        // Home starts as a list; the view type read back from PrefManager below shows the choice
        // is saved, not just applied.
        RecyclerView list = laidOut(main);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        // The sheet's label names the layout that is not in use, so it reads "view as grid" while
        // the list is shown.
        AppDriver.click(main, R.id.moreMenu);
        assertEquals(AppDriver.app().getString(R.string.view_as_grid), shownText(R.id.gridText));
        // tapRow is used because the sheet row's listener sits on its inner child view.
        tapRow(R.id.mViewAsGrid);
        assertEquals("grid", new PrefManager(AppDriver.app()).getHomeViewType());
        // The layout manager is swapped asynchronously, so the test waits for it instead of
        // checking at once.
        AppDriver.waitUntil(() -> list.getLayoutManager() instanceof GridLayoutManager);

        AppDriver.click(main, R.id.moreMenu);
        // After the switch the same row offers the list, and a second tap stores "list" and
        // restores a non-grid layout manager.
        assertEquals(AppDriver.app().getString(R.string.view_as_list), shownText(R.id.gridText));
        tapRow(R.id.mViewAsGrid);
        assertEquals("list", new PrefManager(AppDriver.app()).getHomeViewType());
        AppDriver.waitUntil(() -> !(list.getLayoutManager() instanceof GridLayoutManager));
    }

    // 2. Create a folder and a subfolder

    @Test
    public void aFolderIsCreatedAtHomeAndASubfolderInsideIt() throws Exception {
        Activity main = AppDriver.launch();
        // Creating at Home adds a TABLE_MAIN row of folder type, checked right after through
        // getMainData.
        AppDriver.click(main, R.id.imgCreateFolder);
        type(R.id.edtText, "Work");
        tap(R.id.txtOK);
        assertEquals(List.of("Work"), names(main));
        // Work is the only row at Home, so index 0 is it.
        DBModel_New work = db.getMainData().get(0);
        assertEquals(DBHelper_New.KEY_TYPE_FOLDER, work.getType());

        // Opening Work first makes the next create-folder call target that folder, so Taxes is
        // stored under it and not at Home.
        row(main, "Work").findViewById(R.id.rl_group).performClick();
        AppDriver.click(main, R.id.imgCreateFolder);
        type(R.id.edtText, "Taxes");
        tap(R.id.txtOK);
        assertEquals(List.of("Taxes"), names(main));
        // Children of Work at its top level are read with subId 0; exactly one row, Taxes, is
        // expected.
        ArrayList<DBModel_New> inside = db.getSubData(work.getId(), 0);
        assertEquals(1, inside.size());
        assertEquals("Taxes", inside.get(0).getName());
        back(main);
        // Back at Home, Work's count now shows its single child.
        assertEquals("1 File", rowText(main, "Work", R.id.tv_group_page));
    }

    @Test
    public void aFolderNameThatIsEmptyOrAlreadyUsedIsRefused() throws Exception {
        folder(DBHelper_New.TABLE_MAIN, "Work", 0, 0);
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.imgCreateFolder);
        // A name of spaces only counts as empty: the inline error view is shown and the dialog
        // stays open for another try.
        type(R.id.edtText, "  ");
        tap(R.id.txtOK);
        assertEquals(View.VISIBLE, shown(R.id.error_tx).getVisibility());

        // The same dialog is reused; a name already used at Home gets the "already exists" text
        // and no second row is written.
        type(R.id.edtText, "Work");
        tap(R.id.txtOK);
        assertEquals(AppDriver.app().getString(R.string.alredy_exists), shownText(R.id.error_tx));
        assertEquals(1, db.getMainData().size());
        assertEquals(List.of("Work"), names(main));

        // Cancel closes the create dialog before the rename sheet is opened, so dialogWith finds
        // the rename dialog's views and not the old ones.
        shown(R.id.txtCancel).performClick();
        more(main, "Work");
        tap(R.id.relativeRename);
        // The rename dialog has its own field and button ids (edtTagName, txtDone); an empty name
        // shows the error and leaves the stored name as it was.
        type(R.id.edtTagName, "");
        tap(R.id.txtDone);
        assertEquals(View.VISIBLE, shown(R.id.error_tx).getVisibility());
        assertEquals("Work", db.getMainData().get(0).getName());
    }

    // 3. Rename and delete a folder

    @Test
    public void aFolderIsRenamedThenDeletedFromItsSheet() throws Exception {
        folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        Activity main = AppDriver.launch();
        more(main, "Bills");
        tap(R.id.relativeRename);
        // A rename that keeps the old name as its prefix is still accepted and written to the same
        // row.
        type(R.id.edtTagName, "Bills 2026");
        tap(R.id.txtDone);
        assertEquals(List.of("Bills 2026"), names(main));
        assertEquals("Bills 2026", db.getMainData().get(0).getName());

        more(main, "Bills 2026");
        // The folder delete asks for one confirmation; this dialog offers no trash checkbox, and
        // the row is removed from the table.
        tap(R.id.relativeDelete);
        tap(R.id.txtOK);
        // The list reload runs in the background, so the test waits for the empty view before
        // checking the table.
        AppDriver.waitUntil(() -> main.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertTrue(db.getMainData().isEmpty());
    }

    // 4. Open a document and use its sheet

    @Test
    public void anOpenedDocumentShowsItsPagesAndItsSheetFavouritesRenamesMovesEditsAndDeletes() throws Exception {
        // Two pages for Receipt and a second document so that, after the delete, Home still has
        // something to list.
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 2);
        document(DBHelper_New.TABLE_MAIN, "Ticket", 0, 0, 1);
        Activity main = AppDriver.launch();
        GroupDocumentActivity group = open(main, "Receipt");
        assertEquals("Receipt", text(group, R.id.tv_title));
        RecyclerView pages = group.findViewById(R.id.rv_group_doc);
        // Two pages give three grid items: the page grid's adapter holds one item beyond the
        // pages.
        assertEquals(3, pages.getAdapter().getItemCount());

        documentSheet(group);
        tap(R.id.rl_favourite);
        // Marking from the document sheet sets the favourite column of the main row to 1.
        assertEquals(1, db.getMainDataById(id).getFavourite());

        documentSheet(group);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        // The rename is written to the database and also shown at once in the screen's title.
        assertEquals("Trip", db.getMainDataById(id).getName());
        assertEquals("Trip", text(group, R.id.tv_title));

        documentSheet(group);
        tap(R.id.rl_move_folder);
        MoveGroupActivity move = AppDriver.next(MoveGroupActivity.class);
        // Move hands the whole model to MoveGroupActivity as the serializable extra
        // "selectedDBModel"; its id must be this document's.
        assertEquals(id, ((DBModel_New) move.getIntent().getSerializableExtra("selectedDBModel")).getId());

        documentSheet(group);
        tap(R.id.linearEdit);
        DocumentPreviewActivity preview = AppDriver.next(DocumentPreviewActivity.class);
        // Edit from the document sheet opens the preview at the first page, position 0.
        assertEquals(0, preview.getIntent().getIntExtra("selectedPosition", -1));

        documentSheet(group);
        // With the trash box ticked the document goes to the trash and its screen closes.
        tap(R.id.linearDelete);
        ((CheckBox) shown(R.id.mCheckBoxTrash)).setChecked(true);
        tap(R.id.txtOK);
        assertTrue(group.isFinishing());
        // getAllTrashes counts the one trashed document.
        assertEquals(1, db.getAllTrashes().size());
        // Home reloads only when it comes back to the front, so the lifecycle is replayed before
        // its names are read.
        returnTo(main);
        assertEquals(List.of("Ticket"), names(main));
    }

    @Test
    public void aLockedDocumentOpensOnlyWithTheRightPassword() throws Exception {
        int id = document(DBHelper_New.TABLE_MAIN, "Passport", 0, 0, 1);
        // The lock flag is set straight in the table, for this document's id at Home (mainId 0,
        // subId 0).
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, DBHelper_New.KEY_LOCK, 1, id, 0, 0);
        Activity main = AppDriver.launch();

        // With no password stored, tapping the locked row starts SecureDocumentActivity.
        row(main, "Passport").findViewById(R.id.rl_group).performClick();
        AppDriver.next(SecureDocumentActivity.class);

        // The password is saved in the "MyPref" file under Constant.KEY_PASSWORD; commit writes it
        // before the next tap reads it.
        AppDriver.app().getSharedPreferences("MyPref", 0).edit().putString(Constant.KEY_PASSWORD, "4321").commit();
        row(main, "Passport").findViewById(R.id.rl_group).performClick();
        // With a password stored, the same tap shows a password dialog instead; a wrong entry only
        // raises a toast and starts no screen.
        type(R.id.edtPassword, "1234");
        tap(R.id.btnOk);
        assertEquals("Password incorrect !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        // The right password in the same dialog opens the document screen, whose adapter is
        // awaited before its title is read.
        type(R.id.edtPassword, "4321");
        tap(R.id.btnOk);
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        AppDriver.waitUntil(() -> ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter() != null);
        assertEquals("Passport", text(group, R.id.tv_title));
    }

    // 5. Preview pages

    @Test
    public void thePreviewSwipesEditsSharesAPageOrAllAndOpensTheDocumentAsAPdf() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 2);
        Activity main = AppDriver.launch();
        GroupDocumentActivity group = open(main, "Receipt");
        // Tapping a page image opens the preview, whose page counter is shown in the form
        // "current/total".
        page(group, 0).findViewById(R.id.iv_doc).performClick();
        DocumentPreviewActivity preview = AppDriver.next(DocumentPreviewActivity.class);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.relativePages).getVisibility());
        assertEquals("1/2", text(preview, R.id.txtPageNo));
        ((ViewPager2) preview.findViewById(R.id.mViewpager)).setCurrentItem(1, false);
        AppDriver.idle(0);
        assertEquals("2/2", text(preview, R.id.txtPageNo));

        // Edit from the preview carries the page now shown (index 1) and the isEdit flag to
        // EditActivity.
        AppDriver.click(preview, R.id.linearEdit);
        Intent edit = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("selectedPosition", -1));
        assertTrue(edit.getBooleanExtra("isEdit", false));

        // Sharing asks whether to send the shown page as an image or the whole document as one
        // PDF.
        AppDriver.click(preview, R.id.linearShare);
        assertEquals("This page as an image", shownText(R.id.rbSingle));
        assertEquals("Single PDF", shownText(R.id.rbMultiple));
        tap(R.id.rbSingle);
        // The single-page share starts at once, so the started intent is read directly; its stream
        // is the image of page index 1, the page now shown.
        Intent one = chosen(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals("image/*", one.getType());
        assertTrue(((Uri) one.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(Constant.currentGroupList_new.get(1).getImgName()));

        AppDriver.click(preview, R.id.linearShare);
        // The PDF is built in the background, so waitForStarted polls until the chooser has been
        // started.
        tap(R.id.rbMultiple);
        Intent all = chosen(waitForStarted());
        assertEquals("application/pdf", all.getType());
        // The shared PDF is written to the app folder under the document's name and holds both
        // pages.
        assertEquals(2, pdfPages(new File(appFolder(), "Receipt.pdf")));

        // The file from the share step is deleted first; pdfPages waits only for the file to
        // exist, so a stale Receipt.pdf would otherwise satisfy the open step's check at once.
        new File(appFolder(), "Receipt.pdf").delete();
        AppDriver.click(preview, R.id.linearOpenpdf);
        Intent viewer = waitForStarted();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a ModelFile whose path leads to a two-page PDF, and the preview
        // closes itself.
        assertEquals(2, pdfPages(new File(((ModelFile) viewer.getSerializableExtra("FILE_MODEL")).getPath())));
        assertTrue(preview.isFinishing());
    }

    // 6. Per-page actions

    @Test
    public void aPageIsEditedDuplicatedSavedToTheGallerySharedAndMailedAsAOnePagePdf() throws Exception {
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 2);
        Activity main = AppDriver.launch();
        GroupDocumentActivity group = open(main, "Receipt");

        // Sheets number pages from 1, so position 1 shows "Page 2", and Edit opens the preview at
        // that same position 1.
        pageSheet(group, 1);
        assertEquals("Page 2", shownText(R.id.tv_page));
        tap(R.id.linearEdit);
        Intent preview = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("selectedPosition", -1));

        pageSheet(group, 0);
        // Duplicating page 0 appends a copy: the page count goes from 2 to 3 and the copy is last,
        // at index 2.
        tap(R.id.rl_duplicate);
        AppDriver.waitUntil(() -> db.getDocuments(id, 0, 0).size() == 3);
        DBModel_New copy = db.getDocuments(id, 0, 0).get(2);
        assertTrue(copy.getImgName().startsWith("IMG_"));
        // The copy has its own non-empty image file, and the grid grows to four items (three pages
        // plus the extra item).
        assertTrue(new File(copy.getImgPath()).length() > 0);
        AppDriver.waitUntil(() -> ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter().getItemCount() == 4);

        pageSheet(group, 0);
        tap(R.id.rl_save_to_gallery);
        // Saving to the gallery writes one JPEG into the Images folder under the app folder.
        File[] gallery = new File(appFolder(), "Images").listFiles();
        assertEquals(1, gallery.length);
        assertTrue(gallery[0].getName().endsWith(".jpg"));

        pageSheet(group, 0);
        tap(R.id.linearShare);
        // Sharing a page exports a one-page PDF named after the document and the page number, then
        // shows a dialog holding btnShare.
        assertEquals(1, pdfPages(new File(appFolder(), "Receipt_Page 1.pdf")));
        assertNotNull(dialogWith(R.id.btnShare));

        pageSheet(group, 0);
        tap(R.id.linearEmail);
        // The address typed into the email dialog becomes the first EXTRA_EMAIL entry; the mailed
        // PDF has the document's plain name and one page.
        type(R.id.et_emailId, "me@example.com");
        tap(R.id.tv_done);
        Intent mail = chosen(waitForStarted());
        assertEquals("me@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1, pdfPages(new File(appFolder(), "Receipt.pdf")));

        pageSheet(group, 1);
        // Printing page index 1 exports "Receipt_Page 2.pdf" with that single page.
        tap(R.id.linearPrint);
        assertEquals(1, pdfPages(new File(appFolder(), "Receipt_Page 2.pdf")));
    }

    @Test
    public void aPageIsDeletedToTheTrashOrForGood() throws Exception {
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 3);
        Activity main = AppDriver.launch();
        GroupDocumentActivity group = open(main, "Receipt");
        // currentGroupList_new is filled when the document screen opens; the ids of the first two
        // pages are kept before anything is deleted.
        int first = Constant.currentGroupList_new.get(0).getId();
        int second = Constant.currentGroupList_new.get(1).getId();

        pageSheet(group, 0);
        // Deleting page 0 with the trash box ticked moves that page to the trash.
        tap(R.id.linearDelete);
        ((CheckBox) shown(R.id.mCheckBoxTrash)).setChecked(true);
        tap(R.id.txtOK);
        // Three pages minus one leaves two, plus the extra grid item, giving 3; the trash row
        // carries the first page's id.
        assertEquals(3, ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter().getItemCount());
        assertEquals(first, db.getAllTrashes().get(0).getId());

        // After the first delete the former second page sits at position 0; deleting it with the
        // box left clear removes it for good.
        pageSheet(group, 0);
        tap(R.id.linearDelete);
        tap(R.id.txtOK);
        // Only the third page remains, the trash still holds one row, and no page row with the
        // second id is left.
        assertEquals(1, db.getDocuments(id, 0, 0).size());
        assertEquals(1, db.getAllTrashes().size());
        assertFalse(db.getDocuments(id, 0, 0).stream().anyMatch(p -> p.getId() == second));
    }

    // 7. Rename a document

    @Test
    public void aDocumentIsRenamedFromHomesSheetAndFromTheFavourites() throws Exception {
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        // The favourite flag is set straight in the table so the document appears in Favourites
        // without using a sheet.
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, DBHelper_New.KEY_FAVOURITE, 1, id, 0, 0);
        Activity main = AppDriver.launch();
        more(main, "Receipt");
        // The Home sheet's rename uses the same dialog ids (edtText, txtOK) as the document
        // screen's rename.
        tap(R.id.iv_rename);
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        assertEquals(List.of("Trip"), names(main));
        assertEquals("Trip", db.getMainDataById(id).getName());

        // The favourites row reads its name again after the rename, so the list shows the new name
        // without leaving the screen.
        FavouriteActivity favourites = favourites(main);
        favouriteSheet(favourites, 0);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Trip to Rome");
        tap(R.id.txtOK);
        assertEquals("Trip to Rome", db.getMainDataById(id).getName());
        assertEquals("Trip to Rome", favouriteText(favourites, 0, R.id.txtGroupName));
    }

    @Test
    public void aDocumentNameThatIsEmptyOrStartsWithADigitIsRefused() throws Exception {
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        Activity main = AppDriver.launch();
        more(main, "Receipt");
        tap(R.id.iv_rename);
        // An empty name is refused with a toast and the dialog stays, so the next name is typed
        // into the same field.
        type(R.id.edtText, "");
        tap(R.id.txtOK);
        assertEquals("Please Enter Valid Document Name!", ShadowToast.getTextOfLatestToast());
        // A name that starts with a digit is refused with the same toast, and the stored name
        // stays "Receipt".
        type(R.id.edtText, "2026 taxes");
        tap(R.id.txtOK);
        assertEquals("Please Enter Valid Document Name!", ShadowToast.getTextOfLatestToast());
        assertEquals("Receipt", db.getMainDataById(id).getName());

        GroupDocumentActivity group = open(main, "Receipt");
        documentSheet(group);
        tap(R.id.iv_rename);
        // The document screen's rename refuses the same names as the Home sheet's.
        type(R.id.edtText, "9 pages");
        tap(R.id.txtOK);
        assertEquals("Please Enter Valid Document Name!", ShadowToast.getTextOfLatestToast());
        assertEquals("Receipt", db.getMainDataById(id).getName());
    }

    @Test
    public void theCompletionScreenAfterSavingAnEditRenamesTheDocumentInItsFolder() throws Exception {
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        // Row ids count separately in each table: Bills is the first main row and Receipt the
        // first sub row, so both get the same id, which this assert confirms.
        assertEquals(bills, document(DBHelper_New.TABLE_SUB, "Receipt", bills, 0, 1));
        Activity main = AppDriver.launch();
        row(main, "Bills").findViewById(R.id.rl_group).performClick();
        GroupDocumentActivity group = open(main, "Receipt");
        // AppDriver.completionScreen brings up DocumentCompletionShare from this page cell for one
        // page; the screen shows the document's name.
        DocumentCompletionShare done = AppDriver.completionScreen(page(group, 0), 1);
        assertEquals("Receipt", text(done, R.id.tx_name));

        AppDriver.click(done, R.id.rename_file);
        // A name of spaces is refused and the sub row keeps its name.
        type(R.id.edtText, "  ");
        tap(R.id.txtOK);
        assertEquals("Receipt", db.getSubData(bills, 0).get(0).getName());
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);
        assertEquals("Trip", text(done, R.id.tx_name));
        assertEquals("Trip", db.getSubData(bills, 0).get(0).getName());
        // Because Bills and Receipt share an id, this checks that the rename wrote only to the sub
        // row and left the folder's main row alone.
        assertEquals("Bills", db.getMainDataById(bills).getName());
    }

    // 8. Move a document

    @Test
    public void aDocumentIsMovedIntoASubfolderWithItsPagesAndNoOthers() throws Exception {
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        // Receipt (two pages) is made at Home and Tax Return (three pages) in Bills; they get the
        // same id in their two tables, so a move keyed on the id alone could pick up the wrong
        // pages.
        int id = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 2);
        int year = folder(DBHelper_New.TABLE_SUB, "2026", bills, 0);
        assertEquals(id, document(DBHelper_New.TABLE_SUB, "Tax Return", bills, 0, 3));
        Activity main = AppDriver.launch();
        more(main, "Receipt");
        tap(R.id.rl_move_folder);
        MoveGroupActivity move = AppDriver.next(MoveGroupActivity.class);
        AppDriver.settle();
        // Move here starts disabled.
        assertFalse(move.findViewById(R.id.btnMoveHere).isEnabled());
        RecyclerView folders = laidOut((RecyclerView) move.findViewById(R.id.mRecyclerView));
        // At the move screen's top level Bills is first (holding 2026 and Tax Return, so "2
        // File"), then Receipt itself with its two pages.
        assertEquals("2 File", ((TextView) folders.getChildAt(0).findViewById(R.id.txtGroupPage)).getText().toString());
        assertEquals("2 Page", ((TextView) folders.getChildAt(1).findViewById(R.id.txtGroupPage)).getText().toString());
        // Opens Bills, lays the list out again, then opens its first child, 2026.
        folders.getChildAt(0).performClick();
        laidOut(folders).getChildAt(0).performClick();
        assertEquals("Home > Bills > 2026 > ", text(move, R.id.txtSubTitle));
        AppDriver.click(move, R.id.btnMoveHere);
        // Moving finishes the move screen.
        assertTrue(move.isFinishing());

        returnTo(main);
        assertEquals(List.of("Bills"), names(main));
        // The main row is gone: getMainDataById gives a model whose name is null for an id with no
        // row, as this assert relies on.
        assertNull(db.getMainDataById(id).getName());
        row(main, "Bills").findViewById(R.id.rl_group).performClick();
        // Tax Return keeps its three pages, so none of its pages followed Receipt.
        assertEquals("3 Page", rowText(main, "Tax Return", R.id.tv_group_page));
        row(main, "2026").findViewById(R.id.rl_group).performClick();
        assertEquals(List.of("Receipt"), names(main));
        assertEquals("2 Page", rowText(main, "Receipt", R.id.tv_group_page));
        // The moved row is filed under subId 2026 and keeps Bills as its mainId.
        assertEquals(bills, db.getSubData(bills, year).get(0).getMainId());
        GroupDocumentActivity group = open(main, "Receipt");
        // Two moved pages plus the extra grid item give 3.
        assertEquals(3, ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter().getItemCount());
    }

    @Test
    public void aDocumentIsMovedIntoAFolderCreatedOnTheMoveScreen() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        Activity main = AppDriver.launch();
        more(main, "Receipt");
        tap(R.id.rl_move_folder);
        MoveGroupActivity move = AppDriver.next(MoveGroupActivity.class);
        AppDriver.settle();
        AppDriver.click(move, R.id.linearCreateFolder);
        // An empty folder name on the move screen is refused with a toast; Home still holds only
        // Receipt.
        type(R.id.edtText, "");
        tap(R.id.txtOK);
        assertEquals("Folder name is required", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getMainData().size());
        type(R.id.edtText, "Archive");
        tap(R.id.txtOK);
        // Creating a folder here also opens it, so the breadcrumb already points into Archive.
        assertEquals("Home > Archive > ", text(move, R.id.txtSubTitle));
        AppDriver.click(move, R.id.btnMoveHere);
        returnTo(main);

        // After the move Receipt has left Home, which now lists only Archive; opening Archive
        // shows Receipt with its one page.
        assertEquals(List.of("Archive"), names(main));
        row(main, "Archive").findViewById(R.id.rl_group).performClick();
        assertEquals(List.of("Receipt"), names(main));
        assertEquals("1 Page", rowText(main, "Receipt", R.id.tv_group_page));
    }

    @Test
    public void aDocumentIsMovedIntoTheFolderThatBackReturnsTo() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        // The 2026 id must differ from Bills' id, so only a move into Bills can produce the rows
        // checked at the end.
        assertTrue(bills != folder(DBHelper_New.TABLE_SUB, "2026", bills, 0));
        Activity main = AppDriver.launch();
        more(main, "Receipt");
        tap(R.id.rl_move_folder);
        MoveGroupActivity move = AppDriver.next(MoveGroupActivity.class);
        AppDriver.settle();
        RecyclerView folders = laidOut((RecyclerView) move.findViewById(R.id.mRecyclerView));
        folders.getChildAt(0).performClick();
        laidOut(folders).getChildAt(0).performClick();
        // Back on the move screen pops one level, from 2026 to Bills, and Move here then targets
        // Bills.
        back(move);
        assertEquals("Home > Bills > ", text(move, R.id.txtSubTitle));
        AppDriver.click(move, R.id.btnMoveHere);
        returnTo(main);

        assertEquals(List.of("Bills"), names(main));
        row(main, "Bills").findViewById(R.id.rl_group).performClick();
        assertEquals(List.of("2026", "Receipt"), names(main));
        // Bills' top level lists 2026 first, then the moved Receipt.
        assertEquals("Receipt", db.getSubData(bills, 0).get(1).getName());
    }

    // 9. Delete a document; the trash

    @Test
    public void aDocumentDeletedToTheTrashIsListedThereAndRestoredOrDeletedForGood() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        int ticket = document(DBHelper_New.TABLE_MAIN, "Ticket", 0, 0, 1);
        document(DBHelper_New.TABLE_MAIN, "Invoice", 0, 0, 1);
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        // Payslip is the first sub row, so it shares id 1 with Receipt at Home; the restore below
        // must tell the two apart.
        assertEquals(1, document(DBHelper_New.TABLE_SUB, "Payslip", bills, 0, 1));
        Activity main = AppDriver.launch();
        more(main, "Invoice");
        // Invoice is deleted with the trash box left clear, so it is removed for good and never
        // reaches the trash.
        tap(R.id.linearDelete);
        tap(R.id.txtOK);
        // Receipt and Ticket are trashed from Home; for Payslip, Bills is opened first so its row
        // is on screen.
        for (String name : List.of("Receipt", "Ticket", "Payslip")) {
            if (name.equals("Payslip")) {
                row(main, "Bills").findViewById(R.id.rl_group).performClick();
            }
            more(main, name);
            tap(R.id.linearDelete);
            ((CheckBox) shown(R.id.mCheckBoxTrash)).setChecked(true);
            tap(R.id.txtOK);
        }
        // The loop ends inside Bills, which is now empty, so the empty view is awaited.
        AppDriver.waitUntil(() -> main.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        // getMainData1 has no Invoice row at all, so the first delete left nothing behind.
        assertTrue(db.getMainData1().stream().noneMatch(d -> d.getName().equals("Invoice")));

        AppDriver.click(main, R.id.moreMenu);
        tapRow(R.id.mTrash);
        Activity trash = AppDriver.next(TrashActivity.class);
        AppDriver.settle();
        RecyclerView trashed = laidOut((RecyclerView) trash.findViewById(R.id.mRecyclerView));
        // The three trashed documents are listed: Receipt, Ticket, Payslip.
        assertEquals(3, trashed.getAdapter().getItemCount());
        // Payslip (subTable id 1) comes back alone, Receipt (mainTable id 1) stays in the trash.
        trashed.getChildAt(2).findViewById(R.id.txtRestore).performClick();
        AppDriver.settle();
        // Only Payslip left the trash and went back into Bills; Receipt, with the same id in the
        // other table, stayed.
        assertEquals(List.of("Receipt", "Ticket"), db.getAllTrashes().stream().map(DBModel_New::getName).toList());
        assertEquals(List.of("Payslip"), db.getSubData(bills, 0).stream().map(DBModel_New::getName).toList());
        // The trash list is laid out again after the restore, so row 0 is Receipt.
        assertEquals("Receipt", ((TextView) laidOut(trashed).getChildAt(0).findViewById(R.id.txtGroupName)).getText().toString());
        trashed.getChildAt(0).findViewById(R.id.txtRestore).performClick();
        AppDriver.settle();
        // Restoring Receipt leaves only Ticket in the trash and puts Receipt back at Home after
        // Bills.
        assertEquals(List.of(ticket), db.getAllTrashes().stream().map(DBModel_New::getId).toList());
        assertEquals(List.of("Bills", "Receipt"), db.getMainData().stream().map(DBModel_New::getName).toList());

        // Deleting from the trash asks for one confirmation and removes the row for good; the
        // empty view shows once the trash holds nothing.
        laidOut(trashed).getChildAt(0).findViewById(R.id.txtDelete).performClick();
        AppDriver.settle();
        tap(R.id.txtOK);
        assertNull(db.getMainDataById(ticket).getName());
        assertEquals(View.VISIBLE, trash.findViewById(R.id.linearEmpty).getVisibility());
    }

    // 10. Favourites

    @Test
    public void favouritesMarkedFromTheSheetsAreListedAndMovedDeletedOrUnmarkedThere() throws Exception {
        document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        document(DBHelper_New.TABLE_MAIN, "Ticket", 0, 0, 1);
        int invoice = document(DBHelper_New.TABLE_MAIN, "Invoice", 0, 0, 1);
        Activity main = AppDriver.launch();
        // Receipt and Ticket are marked from Home's sheet and Invoice from its own document
        // screen, so both sheets are covered.
        for (String name : List.of("Receipt", "Ticket")) {
            more(main, name);
            tap(R.id.rl_favourite);
        }
        GroupDocumentActivity group = open(main, "Invoice");
        documentSheet(group);
        tap(R.id.rl_favourite);
        back(group);

        FavouriteActivity favourites = favourites(main);
        // Favourites are listed in the order they appear here: Receipt, Ticket, Invoice.
        assertEquals(List.of("Receipt", "Ticket", "Invoice"), favouriteNames(favourites));
        favouriteSheet(favourites, 0);
        // Unmarking from the favourites sheet drops the row from the list at once.
        tap(R.id.rl_favourite);
        assertEquals(List.of("Ticket", "Invoice"), favouriteNames(favourites));

        favouriteSheet(favourites, 0);
        // Deleting Ticket here with the trash box left clear removes it, leaving Invoice alone in
        // the list.
        tap(R.id.linearDelete);
        tap(R.id.txtOK);
        assertEquals(List.of("Invoice"), favouriteNames(favourites));

        favouriteSheet(favourites, 0);
        tap(R.id.rl_move_folder);
        MoveGroupActivity move = AppDriver.next(MoveGroupActivity.class);
        // Move from the favourites sheet hands over Invoice's model, checked by id.
        assertEquals(invoice, ((DBModel_New) move.getIntent().getSerializableExtra("selectedDBModel")).getId());
        // Ticket's main row is gone, and Receipt is still at Home but no longer a favourite.
        assertEquals(List.of("Receipt", "Invoice"), db.getMainData().stream().map(DBModel_New::getName).toList());
        assertEquals(0, db.getAllFavourites().stream().filter(d -> d.getName().equals("Receipt")).count());
    }

    @Test
    public void aFavouriteInsideAFolderIsRenamedAndUnmarkedInItsOwnRow() throws Exception {
        int receipt = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        int invoice = document(DBHelper_New.TABLE_SUB, "Invoice", bills, 0, 1);
        // Receipt at Home and Invoice in Bills share id 1, so any action that used the id alone
        // could hit the wrong table.
        assertEquals(receipt, invoice);
        db.updateStatusFolderDoc(DBHelper_New.TABLE_SUB, DBHelper_New.KEY_FAVOURITE, 1, invoice, bills, 0);
        Activity main = AppDriver.launch();
        FavouriteActivity favourites = favourites(main);
        // Favourites holds only Invoice, at row 0; it is renamed and then unmarked from its sheet.
        favouriteSheet(favourites, 0);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Invoice 2026");
        tap(R.id.txtOK);
        favouriteSheet(favourites, 0);
        tap(R.id.rl_favourite);

        DBModel_New moved = db.getSubData(bills, 0).get(0);
        assertEquals("Invoice 2026", moved.getName());
        assertEquals(0, moved.getFavourite());
        // The sub row took both changes, while Receipt in the main table, with the same id, kept
        // its name.
        assertEquals("Receipt", db.getMainDataById(receipt).getName());
        // With its only favourite unmarked, the list shows its empty view.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.linearEmpty).getVisibility());
    }

    @Test
    public void favouritesOpenedFromTheirRowsAreRenamedAndUnmarkedInTheirOwnRows() throws Exception {
        int receipt = document(DBHelper_New.TABLE_MAIN, "Receipt", 0, 0, 1);
        int bills = folder(DBHelper_New.TABLE_MAIN, "Bills", 0, 0);
        int invoice = document(DBHelper_New.TABLE_SUB, "Invoice", bills, 0, 1);
        db.updateStatusFolderDoc(DBHelper_New.TABLE_MAIN, DBHelper_New.KEY_FAVOURITE, 1, receipt, 0, 0);
        db.updateStatusFolderDoc(DBHelper_New.TABLE_SUB, DBHelper_New.KEY_FAVOURITE, 1, invoice, bills, 0);
        // Lease is the second sub row, id 2, the same as Bills' main id, which the end of the test
        // relies on.
        int lease = document(DBHelper_New.TABLE_SUB, "Lease", bills, 0, 1);
        db.updateStatusFolderDoc(DBHelper_New.TABLE_SUB, DBHelper_New.KEY_FAVOURITE, 1, lease, bills, 0);
        FavouriteActivity favourites = favourites(AppDriver.launch());
        // Favourites lists main-table rows before folder rows here: Receipt, then Invoice and
        // Lease from Bills.
        assertEquals(List.of("Receipt", "Invoice", "Lease"), favouriteNames(favourites));

        // Invoice, at row 1, is opened from its row; its rename and unmark must reach the sub row.
        GroupDocumentActivity group = openFavourite(favourites, 1);
        documentSheet(group);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Invoice 2026");
        tap(R.id.txtOK);
        documentSheet(group);
        tap(R.id.rl_favourite);
        back(group);
        // Back on Favourites, Receipt at row 0 is opened and renamed without being unmarked.
        group = openFavourite(favourites, 0);
        documentSheet(group);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Trip");
        tap(R.id.txtOK);

        DBModel_New inFolder = db.getSubData(bills, 0).get(0);
        assertEquals("Invoice 2026", inFolder.getName());
        assertEquals(0, inFolder.getFavourite());
        assertEquals("Trip", db.getMainDataById(receipt).getName());
        // Receipt keeps its favourite flag, since only its name was changed.
        assertEquals(1, db.getMainDataById(receipt).getFavourite());

        // The sheet's Edit opens the document screen at the same depth as its row does.
        back(group);
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(R.id.mRecyclerView));
        // The list has changed, so Lease's row is found by name; its sheet's Edit opens the
        // document screen.
        list.getChildAt(favouriteNames(favourites).indexOf("Lease")).findViewById(R.id.imgMore).performClick();
        AppDriver.waitUntil(() -> dialogWith(R.id.linearEdit) != null);
        tap(R.id.linearEdit);
        group = AppDriver.next(GroupDocumentActivity.class);
        documentSheet(group);
        tap(R.id.iv_rename);
        type(R.id.edtText, "Lease 2027");
        tap(R.id.txtOK);
        assertEquals("Lease 2027", db.getSubData(bills, 0).get(1).getName());
        assertEquals("Bills", db.getMainDataById(bills).getName());
        back(group);
        // Leaving Favourites must clear the folder stack and the current model that opening
        // documents from it may have set.
        favourites.onBackPressed();
        AppDriver.waitUntil(favourites::isFinishing);
        assertTrue(MyApplication.clickList.isEmpty());
        assertNull(Constant.currentDBModel);
    }

    // 11. Tags

    @Test
    public void tagsAreAddedRenamedOnTheirDocumentsReorderedAndDeleted() throws Exception {
        // A folder row carrying the "ID CARD" tag is written directly, so a later tag rename can
        // be checked on a stored row.
        DBModel_New card = new DBModel_New();
        card.setType(DBHelper_New.KEY_TYPE_FOLDER);
        card.setName("Cards");
        card.setTag("ID CARD");
        int cards = (int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, card);
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.moreMenu);
        tapRow(R.id.mTag);
        ManageTagActivity manage = AppDriver.next(ManageTagActivity.class);
        // With nothing saved, the tag screen shows four default tags.
        assertEquals(List.of("BUSINESS CARD", "ID CARD", "ACADEMIC DOCS", "PERSONAL TAG"), tags(manage));

        AppDriver.click(manage, R.id.imgAdd);
        // A new tag is stored in upper case, appended at the end, and saved to preferences as one
        // comma-joined string.
        type(R.id.edtTagName, "receipts");
        tap(R.id.txtDone);
        assertEquals("BUSINESS CARD,ID CARD,ACADEMIC DOCS,PERSONAL TAG,RECEIPTS", savedTags());

        tagRow(manage, 1).findViewById(R.id.imgMore).performClick();
        tap(R.id.relativeRename);
        // The rename dialog opens filled with the current name.
        assertEquals("ID CARD", shownText(R.id.edtTagName));
        type(R.id.edtTagName, "Identity");
        tap(R.id.txtDone);
        // The rename upper-cases the new name and rewrites the tag on every row that had the old
        // one, as the Cards row shows.
        assertEquals("IDENTITY", db.getMainDataById(cards).getTag());
        assertEquals("BUSINESS CARD,IDENTITY,ACADEMIC DOCS,PERSONAL TAG,RECEIPTS", savedTags());

        RecyclerView list = laidOut((RecyclerView) manage.findViewById(R.id.mRecyclerView));
        // The drag is driven through the callback itself: onMove swaps neighbours step by step and
        // clearView ends the drag.
        ItemTouchHelper.Callback drag = dragCallback(list);
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(0);
        // Trace: BUSINESS CARD at 0 is moved to 1, giving IDENTITY, BUSINESS CARD, then on to 2,
        // giving IDENTITY, ACADEMIC DOCS, BUSINESS CARD.
        drag.onMove(list, held, list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, held, list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, held);
        // After the drag ends and queued work runs, the saved string holds the new order.
        AppDriver.idle(0);
        assertEquals("IDENTITY,ACADEMIC DOCS,BUSINESS CARD,PERSONAL TAG,RECEIPTS", savedTags());

        tagRow(manage, 3).findViewById(R.id.imgMore).performClick();
        // Deleting a tag needs no confirmation: PERSONAL TAG, at row 3 after the drag, is gone
        // from both the saved string and the list.
        tap(R.id.relativeDelete);
        assertEquals("IDENTITY,ACADEMIC DOCS,BUSINESS CARD,RECEIPTS", savedTags());
        assertEquals(List.of("IDENTITY", "ACADEMIC DOCS", "BUSINESS CARD", "RECEIPTS"), tags(manage));
    }

    @Test
    public void aTagAlreadyInTheListIsNotAddedAgain() throws Exception {
        // The tag screen is started alone, without Home.
        ManageTagActivity manage = (ManageTagActivity) AppDriver.open(new Intent(AppDriver.app(), ManageTagActivity.class));
        AppDriver.click(manage, R.id.imgAdd);
        // The check against existing tags ignores case, so "id card" matches the default "ID CARD"
        // and is refused with a toast.
        type(R.id.edtTagName, "id card");
        tap(R.id.txtDone);
        assertEquals("Tag with same name already added", ShadowToast.getTextOfLatestToast());
        assertEquals(4, tags(manage).size());
        // The refused add writes nothing, so the tag-list key is still absent from the "mypref"
        // file.
        assertNull(AppDriver.app().getSharedPreferences("mypref", 0).getString(Constant.KEY_TAG_LIST, null));
    }

    // 12. A folder's documents in the older store

    @Test
    public void folderGroupListsTheDocumentsStoredUnderTheFolderName() throws Exception {
        // Builds tables in the older store's database by hand: one table per folder listing its
        // documents, and one table per document listing its pages.
        SQLiteDatabase old = new DBHelper(AppDriver.app()).getWritableDatabase();
        old.execSQL("CREATE TABLE Bills (id INTEGER PRIMARY KEY, group_table_name TEXT, group_name TEXT, group_date TEXT,"
                + " group_first_img TEXT, group_tag TEXT, group_backup TEXT DEFAULT 'no', group_lock TEXT DEFAULT 'no',"
                + " group_favourite TEXT DEFAULT 'no')");
        old.execSQL("CREATE TABLE Receipt (id INTEGER PRIMARY KEY, group_doc_name TEXT, group_doc_img TEXT,"
                + " group_doc_original_img TEXT, group_doc_backup TEXT, group_doc_favourite TEXT)");
        // Both page rows point to one real image file; only the row count matters for the page
        // label.
        String img = pageFile(0).getPath();
        old.execSQL("INSERT INTO Bills (group_table_name, group_name, group_date, group_first_img, group_tag) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"Receipt", "Receipt", "17-12-2026", img, ""});
        old.execSQL("INSERT INTO Receipt (group_doc_name, group_doc_img) VALUES (?, ?)", new Object[]{"IMG_1.jpg", img});
        old.execSQL("INSERT INTO Receipt (group_doc_name, group_doc_img) VALUES (?, ?)", new Object[]{"IMG_2.jpg", img});

        // FolderGroupActivity reads the folder whose table name comes in the "current_group"
        // extra.
        Activity folder = AppDriver.open(new Intent(AppDriver.app(), FolderGroupActivity.class).putExtra("current_group", "Bills"));
        AppDriver.settle();
        RecyclerView list = laidOut((RecyclerView) folder.findViewById(R.id.mRecyclerView));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Receipt", ((TextView) list.getChildAt(0).findViewById(R.id.txtGroupName)).getText().toString());
        // The document row gets its name from group_name and its page count from the rows of the
        // table named in group_table_name: two inserts give "2 Page".
        assertEquals("2 Page", ((TextView) list.getChildAt(0).findViewById(R.id.txtGroupPage)).getText().toString());

        // No Taxes table exists, so the screen shows its empty view instead of a list.
        Activity empty = AppDriver.open(new Intent(AppDriver.app(), FolderGroupActivity.class).putExtra("current_group", "Taxes"));
        AppDriver.settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.linearEmpty).getVisibility());
    }

    // The library

    private static Bitmap pageImage(int i) {
        // A 300 by 400 solid-colour page: blue for even indexes, red for odd ones, so neighbouring
        // pages differ.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(i % 2 == 0 ? Color.BLUE : Color.RED);
        return bitmap;
    }

    /**
     * Counts every page file written, so each file gets its own name; it is static, so it keeps
     * counting across all the tests in the class.
     */
    private static int pageCounter;

    /** A page image as the save step writes it: IMG_<millis><index>.jpg in the app's Documents folder. */
    private static File pageFile(int i) throws Exception {
        // The fixed prefix plus the running counter keeps each file name new even when many pages
        // are written within one millisecond.
        File file = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IMG_17970000000" + (pageCounter++) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the try-with-resources closes the stream before the file is
            // handed to the database.
            pageImage(i).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A folder row; in subTable under (mainId, subId). */
    private int folder(String table, String name, int mainId, int subId) {
        // Folder rows get only type, name, a fixed date, an empty tag and first image, and their
        // place given by mainId and subId.
        DBModel_New row = new DBModel_New();
        row.setType(DBHelper_New.KEY_TYPE_FOLDER);
        row.setName(name);
        row.setDate("17-12-2026");
        row.setTag("");
        row.setFirstImg("");
        row.setMainId(mainId);
        row.setSubId(subId);
        // addFolderWithId returns the new row id as a long, cast to int for the tests'
        // comparisons.
        return (int) db.addFolderWithId(table, row);
    }

    /** A document row with its pages, tied to it as the save step ties them (docId, mainId, subId). */
    private int document(String table, String name, int mainId, int subId, int pages) throws Exception {
        // The page files are written before the document row so its first-image column can point
        // at the first one, or stay empty when pages is 0.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            files.add(pageFile(i));
        }
        DBModel_New row = new DBModel_New();
        row.setType(DBHelper_New.KEY_TYPE_DOCUMENT);
        row.setName(name);
        row.setDate("17-12-2026");
        row.setTag("");
        row.setFirstImg(files.isEmpty() ? "" : files.get(0).getPath());
        row.setMainId(mainId);
        row.setSubId(subId);
        // The document row is inserted before its pages because every page row carries the new id
        // as its docId.
        int id = (int) db.addFolderWithId(table, row);
        for (File file : files) {
            // Each page gets the same mainId and subId as its document, and one file serves as its
            // image, original and cropped paths.
            DBModel_New page = new DBModel_New();
            page.setDocId(id);
            page.setMainId(mainId);
            page.setSubId(subId);
            page.setImgName(file.getName());
            page.setImgPath(file.getPath());
            page.setOriginalImgPath(file.getPath());
            page.setCropedimgpath(file.getPath());
            db.addDocument(page);
        }
        return id;
    }

    // The screens

    private static RecyclerView laidOut(Activity main) throws Exception {
        // Home's list, laid out before use.
        RecyclerView list = main.findViewById(R.id.rv_group);
        return laidOut(list);
    }

    private static RecyclerView laidOut(RecyclerView list) throws Exception {
        // The adapter is set by background loading, so it is awaited before AppDriver lays the
        // list out and child views exist.
        AppDriver.waitUntil(() -> list.getAdapter() != null);
        AppDriver.layOut(list);
        return list;
    }

    /** The names Home's list shows, once its reload has run. */
    private static List<String> names(Activity main) throws Exception {
        // settle first, so the reload that follows a click or resume has run.
        AppDriver.settle();
        RecyclerView list = main.findViewById(R.id.rv_group);
        List<String> names = new ArrayList<>();
        // A hidden list counts as empty, which is how Home shows a folder or library with nothing
        // in it.
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        laidOut(list);
        // Reads only the rows laid out as children, so a list longer than the screen would give
        // only the rows that fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_group_name)).getText().toString());
        }
        return names;
    }

    /**
     * The first laid-out row whose name matches; on no match the AssertionError lists the names
     * that are shown.
     */
    private static View row(Activity main, String name) throws Exception {
        AppDriver.settle();
        RecyclerView list = laidOut(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_group_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + names(main));
    }

    private static String rowText(Activity main, String name, int id) throws Exception {
        return ((TextView) row(main, name).findViewById(id)).getText().toString();
    }

    /** The ⋮ of a row of Home's list: its sheet, once the document's pages are loaded. */
    private static void more(Activity main, String name) throws Exception {
        row(main, name).findViewById(R.id.iv_group_more).performClick();
        // The folder sheet holds relativeRename and the document sheet holds rl_move_folder, so
        // waiting for either covers both kinds of row.
        AppDriver.waitUntil(() -> dialogWith(R.id.relativeRename) != null || dialogWith(R.id.rl_move_folder) != null);
    }

    private static GroupDocumentActivity open(Activity main, String name) throws Exception {
        // Tapping the row's rl_group starts the document screen; its page grid is awaited and laid
        // out so pages can be read.
        row(main, name).findViewById(R.id.rl_group).performClick();
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        AppDriver.waitUntil(() -> ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter() != null);
        laidOut((RecyclerView) group.findViewById(R.id.rv_group_doc));
        return group;
    }

    /** The document screen's ⋮ sheet. */
    private static void documentSheet(GroupDocumentActivity group) throws Exception {
        AppDriver.click(group, R.id.iv_doc_more);
        // The wait ends once the sheet's move row is showing.
        AppDriver.waitUntil(() -> dialogWith(R.id.rl_move_folder) != null);
    }

    /** The user comes back to that screen from the one that was over it: it stops and starts again. */
    private static void returnTo(Activity activity) throws Exception {
        // Replays pause, stop, restart, start and resume by hand, so the screen's return hooks run
        // as after a real return, then lets its reloads finish.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        AppDriver.settle();
    }

    private static void back(Activity activity) throws Exception {
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle();
    }

    /**
     * Reads a TextView of the screen itself, not of a dialog.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page cell at that position of the document screen's grid. */
    private static View page(GroupDocumentActivity group, int position) throws Exception {
        // The grid is laid out first, so positions on screen have view holders; a position off
        // screen would have none and fail here.
        RecyclerView pages = laidOut((RecyclerView) group.findViewById(R.id.rv_group_doc));
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ⋮ of one page: its sheet. */
    private static void pageSheet(GroupDocumentActivity group, int position) throws Exception {
        page(group, position).findViewById(R.id.iv_doc_item_more).performClick();
        // rl_duplicate exists only on the page sheet, which tells it apart from the document
        // sheet.
        AppDriver.waitUntil(() -> dialogWith(R.id.rl_duplicate) != null);
    }

    /** Home's ⋮ sheet → Favourites. */
    private static FavouriteActivity favourites(Activity main) throws Exception {
        // Favourites is reached through Home's more sheet, like a user would.
        AppDriver.click(main, R.id.moreMenu);
        tapRow(R.id.mFavourite);
        FavouriteActivity favourites = AppDriver.next(FavouriteActivity.class);
        AppDriver.settle();
        return favourites;
    }

    /** A row of the Favourites list, tapped: the document screen it opens. */
    private static GroupDocumentActivity openFavourite(FavouriteActivity favourites, int position) throws Exception {
        // Unlike open(), the page grid is only awaited, not laid out, since these tests use just
        // the sheet.
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(R.id.mRecyclerView));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GroupDocumentActivity group = AppDriver.next(GroupDocumentActivity.class);
        AppDriver.waitUntil(() -> ((RecyclerView) group.findViewById(R.id.rv_group_doc)).getAdapter() != null);
        return group;
    }

    /**
     * Hidden list gives no names; otherwise every adapter item is read, each through its view
     * holder.
     */
    private static List<String> favouriteNames(FavouriteActivity favourites) throws Exception {
        AppDriver.settle();
        List<String> names = new ArrayList<>();
        RecyclerView list = favourites.findViewById(R.id.mRecyclerView);
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(favouriteText(favourites, i, R.id.txtGroupName));
        }
        return names;
    }

    private static String favouriteText(FavouriteActivity favourites, int position, int id) throws Exception {
        // Each call lays the list out again, so the texts are read after the latest change.
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(R.id.mRecyclerView));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void favouriteSheet(FavouriteActivity favourites, int position) throws Exception {
        // The row's imgMore opens its sheet, awaited by its move row.
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(R.id.mRecyclerView));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgMore).performClick();
        AppDriver.waitUntil(() -> dialogWith(R.id.rl_move_folder) != null);
    }

    private static List<String> tags(ManageTagActivity manage) throws Exception {
        RecyclerView list = laidOut((RecyclerView) manage.findViewById(R.id.mRecyclerView));
        List<String> tags = new ArrayList<>();
        // Walks all adapter items and reads each row's txtTag.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            tags.add(((TextView) tagRow(manage, i).findViewById(R.id.txtTag)).getText().toString());
        }
        return tags;
    }

    private static View tagRow(ManageTagActivity manage, int position) throws Exception {
        RecyclerView list = laidOut((RecyclerView) manage.findViewById(R.id.mRecyclerView));
        // The view of that adapter position once the list is laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String savedTags() {
        // Null until the tag list has been saved once.
        return AppDriver.app().getSharedPreferences("mypref", 0).getString(Constant.KEY_TAG_LIST, null);
    }

    /** The drag callback that the tag list's ItemTouchHelper calls while a row is dragged. */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, taken here to be the
        // first one; its private mCallback field has no getter, so it is read by reflection.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    private static File appFolder() {
        // Public Downloads folder plus "Document Scanner": where the tests find exported PDFs and
        // the Images folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Document Scanner");
    }

    private static int pdfPages(File pdf) throws Exception {
        // Waits for the file to exist, then opens it with iText's PdfReader for its page count and
        // closes it.
        AppDriver.waitUntil(pdf::exists);
        PdfReader reader = new PdfReader(pdf.getPath());
        int pages = reader.getNumberOfPages();
        reader.close();
        return pages;
    }

    /** The next screen the app starts, once its background work has started it. */
    private static Intent waitForStarted() throws Exception {
        // A one-element array lets the lambda keep the intent it polled; each
        // getNextStartedActivity call takes the intent off the queue, so the value has to be kept
        // the moment it is found.
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        // A share goes through a chooser; the intent inside it carries the type, stream and
        // addresses the tests check.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The newest dialog on screen that holds a view with that id. */
    private static Dialog dialogWith(int id) {
        // Searches from the newest dialog back and skips dismissed ones, so the sheet or dialog
        // now on top wins over older ones that hold the same id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static View shown(int id) {
        Dialog dialog = dialogWith(id);
        if (dialog == null) {
            // The error names the view's resource entry, so a failing test shows which view no
            // dialog held.
            throw new AssertionError("no dialog shows " + AppDriver.app().getResources().getResourceEntryName(id));
        }
        return dialog.findViewById(id);
    }

    private static String shownText(int id) {
        // Text of that view in the dialog showing it.
        return ((TextView) shown(id)).getText().toString();
    }

    /** Taps the view in the dialog that shows it, then lets the app's background work finish. */
    private static void tap(int id) throws Exception {
        // Settling after every click lets dialogs close and background writes finish before the
        // test checks anything.
        shown(id).performClick();
        AppDriver.settle();
    }

    /** Taps a row of a sheet: its ripple hands the tap to the view inside it, where its listener is. */
    private static void tapRow(int id) throws Exception {
        ((ViewGroup) shown(id)).getChildAt(0).performClick();
        // Lets the sheet's action finish, as tap() does.
        AppDriver.settle();
    }

    /**
     * Only sets the text; nothing is submitted until the dialog's button is tapped.
     */
    private static void type(int id, String text) {
        ((EditText) shown(id)).setText(text);
    }
}
