/*
 * Robolectric tests of DBHelper_New built on the application context. The first test adds a
 * folder, a document that gets one page and a document with no pages, then checks what getMainData
 * lists and in what order; the second checks how addFolder treats a name that is already in the
 * main table.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBHelperNewTest {

    /**
     * Builds a main-table row of the given type and name, with a fixed date and an empty tag.
     */
    private static DBModel_New row(String type, String name) {
        DBModel_New m = new DBModel_New();
        m.setType(type);
        m.setName(name);
        m.setDate("2026-12-17");
        m.setTag("");
        return m;
    }

    @Test
    public void foldersAndDocumentsWithPagesAreListedFoldersFirst() {
        DBHelper_New db = new DBHelper_New(RuntimeEnvironment.getApplication());
        long docId = db.addFolderWithId(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_DOCUMENT, "DOC_1"));
        assertTrue(db.addFolder(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_FOLDER, "Bills")));
        // This document gets no page, so the assertions below expect getMainData to leave it out.
        db.addFolderWithId(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_DOCUMENT, "EMPTY_DOC"));

        DBModel_New page = new DBModel_New();
        // The page is tied to its document through the row id that addFolderWithId returned,
        // narrowed to int.
        page.setDocId((int) docId);
        page.setImgName("IMG_1.jpg");
        page.setImgPath("/pages/IMG_1.jpg");
        db.addDocument(page);

        ArrayList<DBModel_New> main = db.getMainData();
        // Three rows were added but only two are expected: the folder, then the document that has
        // a page.
        assertEquals(2, main.size());
        assertEquals("Bills", main.get(0).getName());
        assertEquals("DOC_1", main.get(1).getName());
        assertEquals(1, db.getDocuments((int) docId, 0, 0).size());
    }

    @Test
    public void aNameAlreadyUsedInTheTableIsRefused() {
        DBHelper_New db = new DBHelper_New(RuntimeEnvironment.getApplication());
        assertTrue(db.addFolder(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_FOLDER, "Work")));
        assertFalse(db.addFolder(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_FOLDER, "Work")));
        // "work" differs from "Work" only in case and is accepted, so the test expects the name
        // check to be case-sensitive.
        assertTrue(db.addFolder(DBHelper_New.TABLE_MAIN, row(DBHelper_New.KEY_TYPE_FOLDER, "work")));
    }
}
