/*
 * Shows a summary screen after a document export. It reads the name, count, type, size and
 * thumbnail path from the launching intent's extras, fills the labels, loads the thumbnail with
 * Glide, and finishes on either button. When a network is available it asks AdsHelper to fill the
 * native-ad frame and show the shimmer placeholder; otherwise it hides both. The inner AsyncTask
 * rebuilds a group's pages from stored image files and writes them as a plain or
 * password-protected PDF through the BaseActivity instance made in onCreate, so it needs onCreate
 * to have run first.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShareCompletionActivity extends AppCompatActivity {
    TextView filename, filesize, filecount, filetype;
    String name, count, type, size, imgpath;
    Button button_done;
    RoundedImageView im_pdf;
    DBHelper dbHelper;
    private BaseActivity baseActivity;
    FrameLayout nativeTemplate;
    ShimmerFrameLayout mShimmerFrame;
    ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_share_completion);
        // getExtras() is assumed non-null, so an intent without extras throws here. A missing key
        // yields null, and string concatenation below then shows the text "null" in the label.
        name = getIntent().getExtras().getString("name");
        count = getIntent().getExtras().getString("count");
        type = getIntent().getExtras().getString("type");
        size = getIntent().getExtras().getString("size");
        imgpath = getIntent().getExtras().getString("img");
        filename = findViewById(R.id.filename);
        filesize = findViewById(R.id.filesize);
        filecount = findViewById(R.id.filecount);
        filetype = findViewById(R.id.fileType);
        im_pdf = findViewById(R.id.im_pdf);
        button_done = findViewById(R.id.done);
        iv_close = findViewById(R.id.iv_close);
        mShimmerFrame = findViewById(R.id.mShimmerFrame);
        nativeTemplate = findViewById(R.id.nativeTemplate);
        dbHelper = new DBHelper(this);

        // BaseActivity is constructed directly rather than started as an activity; the shown code
        // uses it only for its PDF-building methods in saveGroupAsPDF.
        baseActivity = new BaseActivity();

        if (MyApplication.instance.isNetworkAvailable(getApplicationContext())) {
            loadNativeAd();
        } else {
            mShimmerFrame.setVisibility(View.GONE);
            nativeTemplate.setVisibility(View.GONE);
        }
        filename.setText("File Name:" + name);
        filecount.setText("File Count:" + count);
        filetype.setText("File Type:" + type);
        // Only show the size when one was actually passed in
        if (size != null && !size.equalsIgnoreCase("null")) {
            // The literal string "null" counts as absent, the same as a real null. If no size is
            // given, the view keeps whatever visibility the layout assigns it.
            filesize.setVisibility(View.VISIBLE);
            filesize.setText("File Size:" + size);
        }
        Glide.with(this).load(imgpath).centerCrop().into(im_pdf);
        button_done.setOnClickListener(view -> finish());
        iv_close.setOnClickListener(view -> finish());
    }

    private void loadNativeAd() {
        AdsParameters adsParameters = new AdsParameters(ShareCompletionActivity.this);
        // For the SALES1 source, a creation event is logged here and a shown event in the second
        // callback below, so the two events can be matched for each load.
        if (adsParameters.getCallfrom().equals("SALES1")) {
            Extensions.INSTANCE.customEvent("sales1_native_created", true);
        }
        // First-time installs use the first ad unit id and everyone else uses the second. The
        // first callback does nothing, and the second only logs the SALES1 event.
        AdsHelper.Companion.getInstance().loadNShowNativeAd(this,
                adsParameters.getFirstTimeApp()
                        ? "ca-app-pub-0000000000000000/0000000001"
                        : "ca-app-pub-0000000000000000/0000000002",
                nativeTemplate,
                mShimmerFrame,
                () -> null,
                () -> {
                    if (adsParameters.getCallfrom().equals("SALES1")) {
                        Extensions.INSTANCE.customEvent("sales1_ad_native_shown", true);
                    }
                    return null;
                });
    }

    /**
     * Collects a stored group's page images, writes them to pdfName, and shows a progress dialog
     * for the whole run. The execute arguments are ignored; everything comes from the constructor.
     */
    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        String group_name, password, pdfName, inputType;
        AlertDialog progressDialog;

        /**
         * Because the constructor is private, only code inside ShareCompletionActivity can create
         * this task.
         */
        private saveGroupAsPDF(String groupname, String inputType, String paassword, String pdfName) {
            this.group_name = groupname;
            this.inputType = inputType;
            this.password = paassword;
            this.pdfName = pdfName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = Constant.showProgressDialog(ShareCompletionActivity.this);
        }

        @Override
        public String doInBackground(String... strings) {
            // Spaces are stripped before the lookup, so the group "My Docs" is queried as
            // "MyDocs".
            ArrayList<DBModel> selectedImagesArrayList = dbHelper.getGroupDocs(group_name.replace(" ", ""));
            ArrayList<Bitmap> listOfBitmap = new ArrayList<>();
            for (DBModel i : selectedImagesArrayList) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Each page is decoded at full ARGB_8888 quality. A file that fails to open or
                    // read is logged and skipped, so the PDF gets one page fewer for it rather
                    // than aborting.
                    try (FileInputStream fis = new FileInputStream(i.getGroup_doc_img())) {
                        listOfBitmap.add(BitmapFactory.decodeStream(fis, null, options));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only the exact string "PDF" produces an unprotected file. Any other value, including
            // "pdf", takes the protected branch with the password.
            if (inputType.equals("PDF")) {
                baseActivity.createPDFfromBitmap(ShareCompletionActivity.this, pdfName, listOfBitmap, "save");
            } else
                baseActivity.createProtectedPDFfromBitmap(ShareCompletionActivity.this, pdfName, listOfBitmap, password, "save");


            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is always set by this point, because AsyncTask runs onPreExecute before
            // doInBackground and onPostExecute.
            progressDialog.dismiss();


        }
    }

}
