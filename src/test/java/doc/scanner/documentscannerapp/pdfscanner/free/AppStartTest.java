/*
 * Robolectric tests of how the app starts, each on a fresh phone from AppDriver.preparePhone. The
 * cases are the launcher reaching MainActivity with rows already in the database, the first run
 * through the intro and language screens, and a PDF handed in by a VIEW intent. Rows are written
 * straight through DBHelper_New before launch, and the PDF is written with iText into the shared
 * storage's Download folder. AppDriver.launch idles the looper through SplashActivity and returns
 * whichever screen it started next.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.IntroOneActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.LanguageActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's start: the launcher intent, the first run, and a PDF sent by another app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private File storage;

    @Before
    public void setUp() {
        // The storage root is kept so the PDF test can write under the same tree preparePhone set
        // as external storage.
        storage = AppDriver.preparePhone();
    }

    @Test
    public void launcherReachesMainWhoseHomeTabListsTheFoldersAndDocuments() throws Exception {
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        // A folder row in TABLE_MAIN; the test expects it listed before the document.
        DBModel_New folder = row(DBHelper_New.KEY_TYPE_FOLDER, "Bills");
        db.addFolder(DBHelper_New.TABLE_MAIN, folder);
        // A real 40x60 JPEG, so both the document's firstImg and its page row point at a decodable
        // file.
        File pageFile = new File(AppDriver.app().getExternalFilesDir(null), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(pageFile)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DBModel_New document = row(DBHelper_New.KEY_TYPE_DOCUMENT, "DOC_receipt");
        document.setFirstImg(pageFile.getPath());
        DBModel_New page = new DBModel_New();
        // addFolderWithId returns the new row's id as a long. The page row is tied to the document
        // through that id as docId.
        page.setDocId((int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, document));
        page.setImgPath(pageFile.getPath());
        db.addDocument(page);
        // Without this flag, the launch would land on the intro, as the second test shows.
        AppDriver.skipFirstRun();

        Activity main = AppDriver.launch();

        assertTrue(main instanceof MainActivity);
        RecyclerView list = main.findViewById(R.id.rv_group);
        // The adapter is set or filled after launch returns, so the looper runs until both rows
        // are there.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Bills", "DOC_receipt"), shownNames(list));
    }

    @Test
    public void firstRunPassesTheIntroAndTheLanguageChoiceThenLaterRunsGoStraightToMain() {
        // No skipFirstRun here, so this is a first run and the splash leads to the intro.
        Activity intro = AppDriver.launch();
        assertTrue(intro instanceof IntroOneActivity);
        AppDriver.click(intro, R.id.continuebtn);
        Activity language = AppDriver.next(LanguageActivity.class);
        AppDriver.click(language, R.id.iv_done);
        // 3.5 s of looper time runs before next() looks for Main, which fails if Main has not
        // started by then.
        AppDriver.idle(3_500);
        AppDriver.next(MainActivity.class);

        // A second launch in the same test goes straight to Main, which shows the first run's
        // passage was stored.
        assertTrue(AppDriver.launch() instanceof MainActivity);
    }

    @Test
    public void aPdfSentByAnotherAppOpensInTheViewerThroughMain() throws Exception {
        // Download/ under the prepared storage tree, the folder the phone setup provides for
        // FileProvider's external-path.
        File pdf = new File(storage, "Download/letter.pdf");
        pdf.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("Dear reader"));
        document.close();
        AppDriver.skipFirstRun();

        // The VIEW intent with a file Uri and the PDF type is sent to SplashActivity, as another
        // app's would be.
        Activity main = AppDriver.launch(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));

        assertTrue(main instanceof MainActivity);
        // Main passes the PDF on to the viewer, which shows the file name as its title.
        PdfViewerActivity viewer = AppDriver.next(PdfViewerActivity.class);
        assertEquals("letter.pdf", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
    }

    private static DBModel_New row(String type, String name) {
        DBModel_New m = new DBModel_New();
        m.setType(type);
        m.setName(name);
        // A fixed date string, so the rows do not depend on the clock.
        m.setDate("17/12/2026");
        m.setTag("");
        return m;
    }

    private static List<String> shownNames(RecyclerView list) {
        // These raw ints are read as MeasureSpecs of UNSPECIFIED mode. The layout call then fixes
        // the bounds at 1080x1920 so the rows exist as child views.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        // Children are read in screen order, which for two rows on one screen is the adapter
        // order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_group_name)).getText().toString());
        }
        return names;
    }
}
