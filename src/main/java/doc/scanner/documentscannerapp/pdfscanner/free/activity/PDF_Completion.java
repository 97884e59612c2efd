/*
 * Shows the result of a finished PDF operation: the output path and a status message from the
 * intent extras, the file name, and a first-page thumbnail rendered with PdfiumCore. Open hands
 * the file to PdfViewerActivity wrapped in a ModelFile. Close and back both finish this screen and
 * reset static views of MainActivity and PdfFragment to the PDF tools defaults.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class PDF_Completion extends AppCompatActivity {
    String path;
    String message;
    TextView tx_path, tx_name,tx_success;
    Button open_pdf;
    RoundedImageView im_pdf;
    ImageView iv_close;
    Activity mActivity ;
    /**
     * Back does the same as the close icon. Besides finishing, it shows the bottom navigation and
     * history icon, hides search and PdfFragment's relativeLayout, and sets the toolbar title to
     * "Pdf Tools".
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            MainActivity.bottomnavigation.setVisibility(View.VISIBLE);
            PdfFragment.im_history.setVisibility(View.VISIBLE);
            PdfFragment.im_search.setVisibility(View.GONE);
            PdfFragment.tx_toolbarname.setText("Pdf Tools");
            PdfFragment.relativeLayout.setVisibility(View.GONE);

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);

        setContentView(R.layout.activity_pdf_completion);

            // path feeds the path text, the file name, the thumbnail and the viewer; message fills
            // the success text.
            path = getIntent().getExtras().getString("path");
            message = getIntent().getExtras().getString("message");


        tx_path = findViewById(R.id.path);
        tx_name = findViewById(R.id.name);
        tx_success = findViewById(R.id.tx_success);
        im_pdf = findViewById(R.id.im_pdf);
        iv_close = findViewById(R.id.iv_close);
        open_pdf = findViewById(R.id.open_pdf);
        mActivity = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        tx_path.setText(path);
        Log.d("TAG", "tx_name: path => "+ path);
        // The name is the text after the last "/", so "dir/report.pdf" gives "report.pdf". A path
        // without "/" is shown whole, because lastIndexOf returns -1 and the substring starts at
        // 0.
        tx_name.setText(path.substring(path.lastIndexOf("/")+1));
        tx_success.setText(message);

        Bitmap bitmapNew = generateImageFromPdf(Uri.fromFile(new File(path)));

        im_pdf.setAdjustViewBounds(true);
        // A null bitmap means opening or rendering failed, so a lock drawable is shown instead.
        if (bitmapNew != null) {
            im_pdf.setImageBitmap(bitmapNew);
        }else{
            im_pdf.setImageDrawable(getDrawable(R.drawable.vec_lock_doc));
        }
        im_pdf.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im_pdf.setCornerRadius(10f);
        im_pdf.setBorderWidth(1f);
        im_pdf.setBorderColor(Color.DKGRAY);
        im_pdf.mutateBackground(true);

        iv_close.setOnClickListener(view -> {
            finish();
            MainActivity.bottomnavigation.setVisibility(View.VISIBLE);
            PdfFragment.im_history.setVisibility(View.VISIBLE);
            PdfFragment.im_search.setVisibility(View.GONE);
            PdfFragment.tx_toolbarname.setText("Pdf Tools");
            PdfFragment.relativeLayout.setVisibility(View.GONE);
        });

        open_pdf.setOnClickListener(view -> {

            openFile(path, FileUtils.FileType.e_PDF);

        });

    }
    /**
     * Renders page 0 at its size in points into an ARGB_8888 bitmap at 4 bytes per pixel, so a 595
     * x 842 page needs about 2 MB. Any exception is swallowed and leaves the result null. The
     * finally block closes the document and the descriptor whether or not rendering succeeded.
     */
    Bitmap generateImageFromPdf(Uri pdfUri) {
        Bitmap bitmap = null;
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;

        try {
            // The file is opened read-only through the content resolver from a file Uri.
            fd = getContentResolver().openFileDescriptor(pdfUri, "r");
            pdfDocument = pdfiumCore.newDocument(fd);
            pdfiumCore.openPage(pdfDocument, 0);
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
            Log.e("Width_height", width + " " + height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The page is drawn from origin 0,0 at the bitmap's full size, so one point maps to
            // one pixel.
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height);
        } catch (Exception e) {
        } finally {
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Only the PDF type is handled; other types do nothing. The ModelFile is built from the file's
     * name, absolute path, modification time and length, with fixed values for its other fields,
     * and is passed as the FILE_MODEL extra.
     */
    public void openFile(String filepath, FileUtils.FileType type) {
        if (type == FileUtils.FileType.e_PDF) {
            File file = new File(filepath);
            ModelFile fileModel = new ModelFile(1L, file.getName(), file.getAbsolutePath(), file.lastModified(), "PDF_FILE", file.length(), 0, "", 0, false);
            Intent pdf_intent = new Intent(this, PdfViewerActivity.class);

            Log.d("TAG", "onPostExecute: " + fileModel);

            pdf_intent.putExtra("FILE_MODEL", fileModel);
            startActivity(pdf_intent);        }
    }


}
