package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.play.core.splitcompat.SplitCompat;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Base of the app's screens. Each screen is shown in the language chosen in LanguageActivity, and
 * gets the helpers that turn page bitmaps into a PDF and a PDF path into a shareable Uri.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen created last. Set in onCreate and never cleared.
     */
    public static Context mContext;

    /**
     * Applies the language code that LanguageActivity saved ("en" when none was saved), and makes
     * a language pack installed on demand available to this screen.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String code = newBase.getSharedPreferences("Language_preference", MODE_PRIVATE).getString("lan_code", "en");
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
        SplitCompat.installActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Writes one A4 page per bitmap to Downloads/<app name>/<name>.pdf, replacing a file of that
     * name. mode "save" also registers the file with the media scanner, so it is listed with the
     * device's documents; "temp" leaves it unregistered.
     */
    public static void createPDFfromBitmap(Activity ac, String name, ArrayList<Bitmap> list, String mode) {
        createPDFFileFromBitmap(ac, name, list, mode);
    }

    /**
     * As createPDFfromBitmap, and returns the file written.
     */
    public static File createPDFFileFromBitmap(Activity ac, String name, ArrayList<Bitmap> list, String mode) {
        Utils.createPDFFromBitmap(ac, name, list);
        return registerIfSaved(ac, name, mode);
    }

    /**
     * As createPDFfromBitmap, with the PDF encrypted (AES-128) under password as both user and
     * owner password. Utils writes its "temp" type to the same Downloads/<app name> folder.
     */
    public static void createProtectedPDFfromBitmap(Activity ac, String name, ArrayList<Bitmap> list, String password, String mode) {
        Utils.createProtectedPDFFromBitmap(ac, name, list, password, "temp");
        registerIfSaved(ac, name, mode);
    }

    /**
     * The PDF of the open document's pages (Constant.currentGroupList_new) under name: plain when
     * inputType is "PDF", else protected by password; mode as for createPDFfromBitmap.
     */
    public static void createPDFOfCurrentGroup(Activity ac, String name, String inputType, String password, String mode) {
        ArrayList<Bitmap> list = new ArrayList<>();
        Constant.currentGroupList_new.forEach(page -> {
            Bitmap bitmap = BitmapFactory.decodeFile(page.getImgPath());
            // A page whose image is missing or unreadable is left out.
            if (bitmap != null) list.add(bitmap);
        });
        if (inputType.equals("PDF")) {
            createPDFfromBitmap(ac, name, list, mode);
        } else {
            createProtectedPDFfromBitmap(ac, name, list, password, mode);
        }
    }

    private static File registerIfSaved(Activity ac, String name, String mode) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
        if (mode.equals("save") && file.exists()) {
            MediaScannerConnection.scanFile(ac, new String[]{file.getPath()}, new String[]{"application/pdf"}, null);
        }
        return file;
    }

    /**
     * A content Uri for path from the app's FileProvider, which other apps can read when the
     * intent grants it.
     */
    public static Uri getURIFromFile(String path, Activity ac) {
        return FileProvider.getUriForFile(ac, ac.getPackageName() + ".provider", new File(path));
    }

    /**
     * Draws view, at its current size, into a new bitmap.
     */
    public Bitmap getMainFrameBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws view where the ImageView page shows its picture, at that picture's own size: the page
     * and what lies over it, without the frame around it.
     */
    public Bitmap getMainFrameBitmap(View view, ImageView page) {
        Bitmap picture = ((BitmapDrawable) page.getDrawable()).getBitmap();
        Matrix matrix = new Matrix(page.getImageMatrix());
        matrix.preScale(page.getDrawable().getIntrinsicWidth() / (float) picture.getWidth(),
                page.getDrawable().getIntrinsicHeight() / (float) picture.getHeight());
        matrix.postTranslate(page.getPaddingLeft(), page.getPaddingTop());
        for (View v = page; v != view; v = (View) v.getParent()) {
            matrix.postTranslate(v.getLeft(), v.getTop());
        }
        matrix.invert(matrix);
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.concat(matrix);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The file names in the assets folder dir; empty when it is missing.
     */
    public ArrayList<String> getAssertFile(String dir) {
        ArrayList<String> files = new ArrayList<>();
        try {
            String[] names = getAssets().list(dir);
            if (names != null) {
                files.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * The watermark fonts, as font resource ids.
     */
    public ArrayList<Integer> waterMarkFontList() {
        ArrayList<Integer> fonts = new ArrayList<>();
        fonts.add(R.font.poppins);
        return fonts;
    }

    /**
     * The filter names shown in the edit screen, in the order of the filter positions 0 to 12.
     */
    public String[] getColorFilterName() {
        return new String[]{"Original", "Enhance", "Super B&W", "Carbon", "Sharp Black", "Lighten", "Invert",
                "No Shadow", "Magic", "Grayscale", "Color 1", "Color 2", "Emboss"};
    }
}
