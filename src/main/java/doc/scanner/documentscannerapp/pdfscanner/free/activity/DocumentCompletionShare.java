/*
 * Runs the screen shown after a scan is finished. It loads the current document's pages from the
 * database into the shared Constant lists and shows a thumbnail, the name and the page count. It
 * offers rename, save as PDF, email, copy to a folder, save to gallery and a share sheet. PDF and
 * image work runs in AsyncTask subclasses whose onPostExecute continues on the main thread: either
 * it shares through a chooser, or it points Finalfile at the file it produced. The folder picker's
 * result callback then copies Finalfile, or each path in Final_paths when Finalfile is null.
 * Inside the sheet, compressed files collect in temp_file, and each share branch fills the final*
 * fields that shareCompletedLauncher passes on to ShareCompletionActivity.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.example.customview.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Constants;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ImageSaver;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * PDFUtils reports compression back through the two OnPDFCompressedInterface callbacks further
 * down, which is why compressPDF hands this activity to it as the listener.
 */
public class DocumentCompletionShare extends AppCompatActivity implements OnPDFCompressedInterface {
    /**
     * File that the folder-picker callback copies out. saveAsPDF and shareGroupAsPDF set it in
     * onPostExecute, and the sheet's internal-storage branches set it directly. The JPG branch
     * without zip sets it to null, so the callback copies every path in Final_paths instead.
     */
    File Finalfile;
    FrameLayout frameLayout;
    View adBoarder, adBoarder1;
    ShimmerFrameLayout shimmerlayout;
    TextView tx_done, tx_name, tx_good, tx_notgood, txtShare, tx_cancel, finalDocCount, tv_viewImage;
    LinearLayout linear_email, linear_storagepath, linear_savetogallery, linear_savepdf;
    ImageView im_rename;
    RoundShapeImageview im_thumbnail;
    ImageView home, rename_file;
    public DBHelper_New dbHelper;
    /**
     * Set only by the rename dialog inside the share sheet, together with rename_string. Files are
     * renamed on disk at share or save time. Opening the sheet sets this back to false, and so does
     * every branch afterwards.
     */
    boolean renaming = false;
    /**
     * Share summary that each share branch records just before its chooser opens. It holds the
     * name (renamed or not), the count (1 for a single PDF or zip, the page count for JPGs), the
     * extension and a readable size. shareCompletedLauncher sends all of these except
     * finalposition, which the branches always set to 0.
     */
    int finalposition;
    String finalname, finalcount, finalextension, finalsize;
    /**
     * Compression progress dialog: created and shown in pdfCompressionStarted, dismissed in
     * pdfCompressionEnded if it is still showing.
     */
    private MaterialDialog mMaterialDialog;
    private PDFUtils mPDFUtils;
    /**
     * True while the sheet's PDF tab is selected and false after the JPG tab is chosen. The share
     * and internal-storage handlers use it to pick their PDF half or their JPG half. shareGroup
     * and handleClick set it back to true.
     */
    public boolean pdfshare = true;
    /**
     * Set by the sheet's compress button. While it is true, the share branches use the newest path
     * in temp_file instead of the base PDF. Each branch sets it back to false once it has run.
     */
    public boolean compressshare = false;
    /**
     * Shared by every instance and reassigned in onCreate from the MyPref preferences. The share
     * flow reads the fingerprint option from it before showing the password dialog for a document
     * whose lock value is 1.
     */
    private static SharedPreferences pref;
    /**
     * Kept as a field rather than a local because handleClick and the password dialog's cancel
     * button also change it. Each call to shareGroup rebinds it to the new sheet's switch.
     */
    Switch password_switch;
    public boolean subscription_on = false;
    /**
     * Password typed in the PDF password dialog. compressPDF passes it to PDFUtils, and
     * decryptfile reopens the base PDF with it. While it is empty, decryptfile does nothing.
     */
    public String password_decrypt;
    /**
     * Paths of compressed PDFs in the order pdfCompressionEnded reported them, so the last entry
     * is always the newest. Any share branch that uses a compressed file deletes the other
     * entries' files and then clears the list.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    /**
     * Target path of the rename a branch has just made, built by replacing the old file-name stem
     * with rename_string. The later lines of that branch read this path instead of the original
     * one.
     */
    String renamepath = null;
    /**
     * Running byte total of the JPG files being shared or copied. Only the share button's JPG
     * branch resets it to 0 before it starts summing. It is an int, so the long file lengths added
     * to it are narrowed.
     */
    int size_final = 0;
    /**
     * Name typed in the sheet's rename dialog; it is read only while renaming is true.
     */
    String rename_string;
    /**
     * Image paths that the folder-picker callback copies one by one when Finalfile is null. The
     * internal-storage JPG branch replaces this list and fills it.
     */
    ArrayList<String> Final_paths = new ArrayList<>();
    /**
     * emailID is the address typed in sendToMail, which saveAsPDF puts in EXTRA_EMAIL when it
     * shares. UserSelectedPath is the folder picked in the document tree, relative to external
     * storage.
     */
    String emailID,UserSelectedPath;
    /**
     * Work to run once, after the next saveAsPDF finishes. saveAsPDF.onPostExecute clears it
     * before running it.
     */
    Runnable pendingShare;

    /**
     * Receives the folder chosen in the system document-tree picker and copies the prepared file
     * or files into it. It is registered as a field initializer, so registration happens before
     * the activity starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled picker returns a different result code, and then nothing is copied.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The tree URI's path ends in a volume id, a colon and the folder. Keeping
                    // only the text after the last colon leaves a folder relative to external
                    // storage: for example, /tree/X:Documents/Scans gives Documents/Scans.
                    UserSelectedPath =result.getData().getData().getPath();
                    UserSelectedPath=UserSelectedPath.substring(UserSelectedPath.lastIndexOf(":") + 1);
                    Log.d("TAG", ": UserSelectedPath => "+UserSelectedPath);

                    try {
                        // A null Finalfile comes from the internal-storage JPG branch without zip,
                        // which filled Final_paths with one path per page. Each copy keeps its
                        // source file name.
                        if (Finalfile == null) {
                            for (String path : Final_paths) {
                                moveFile(new File(path), new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + new File(path).getName()));
                            }
                        } else {
                            // The single prepared file keeps its own name. The text after the last
                            // slash of its path, for example Notes.pdf, becomes the last part of
                            // the destination path.
                            moveFile(new File(Finalfile.getAbsolutePath())
                                    , new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath+"/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));
                        }

                    } catch (IOException e) {
                        // moveFile throws when the destination cannot be opened, for example when
                        // that folder path does not exist under external storage. The user then
                        // sees this toast, and any files the loop has already copied stay where
                        // they are.
                        e.printStackTrace();
                        Toast.makeText(DocumentCompletionShare.this, "Save failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true
    ) {
        @Override
        public void handleOnBackPressed() {
            new DocumentCompletionShare.saveInEdit(EditActivity.Companion.getDocument_name()).execute();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_completion_share);
        im_thumbnail = findViewById(R.id.im_main);
        tx_done = findViewById(R.id.done);
        tx_name = findViewById(R.id.tx_name);
        tx_good = findViewById(R.id.tx_good);
        tx_notgood = findViewById(R.id.tx_notgood);
        txtShare = findViewById(R.id.txtShare);
        tx_cancel = findViewById(R.id.txtCancel);
        finalDocCount = findViewById(R.id.final_doc_count);
        tv_viewImage = findViewById(R.id.tv_viewImage);

        home = findViewById(R.id.home);
        // The DB helper and PDFUtils are built here, before any click handler below can use them.
        dbHelper = new DBHelper_New(this);
        mPDFUtils = new PDFUtils(this);
        pref = getSharedPreferences("MyPref", 0);
        frameLayout = findViewById(R.id.nativeTemplate);
        adBoarder = findViewById(R.id.mAdBoarder);
        adBoarder1 = findViewById(R.id.mAdBoarder1);
        shimmerlayout = findViewById(R.id.mShimmerFrame);
        // Refreshes the shared page list for the document in Constant.currentDBModel, keyed by its
        // docId, mainId and subId. That model must be set before this activity starts, because its
        // getters are called here without a null check.
        Constant.currentGroupList_new.clear();
        Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
        // The thumbnail shows the page at Constants.selectedPageinFinal, which must be a valid
        // index into the list just loaded. Glide centre-crops that page into the round image view.
        File imgFile = new File(Constant.currentGroupList_new.get(Constants.selectedPageinFinal).getImgPath());
        Glide.with(this).load(imgFile.getAbsolutePath()).centerCrop().into(im_thumbnail);

        // The title comes from EditActivity's shared document name, which the rename dialog below
        // and every save and share path also read.
        tx_name.setText(EditActivity.Companion.getDocument_name());
        linear_savepdf = findViewById(R.id.linear_savepdf);
        linear_email = findViewById(R.id.linear_email);
        linear_storagepath = findViewById(R.id.linear_storagepath);
        linear_savetogallery = findViewById(R.id.linear_savetogallery);
        rename_file = findViewById(R.id.rename_file);
        // Page-count label, for example 3 for a three-page document; appending the empty string
        // turns the int into text.
        finalDocCount.setText(Constant.currentGroupList_new.size() + "");


        // Renames the document in place. The new name goes to the model, the database row, the
        // title and EditActivity's shared name, so every PDF written afterwards uses it.
        rename_file.setOnClickListener(v -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            LayoutInflater inflater = this.getLayoutInflater();
            View msgView = inflater.inflate(R.layout.update_folder_name, null);
            alertDialog.setView(msgView);

            EditText editText = msgView.findViewById(R.id.edtText);
            TextView okButton = msgView.findViewById(R.id.txtOK);
            TextView cancelButton = msgView.findViewById(R.id.txtCancel);

            editText.setText(EditActivity.Companion.getDocument_name());

            AlertDialog mainAlertDialog = alertDialog.create();

            okButton.setOnClickListener(v1 -> {
                String documnet_name = editText.getText().toString();

                // Removing spaces before checking the length rejects empty names and names made
                // only of spaces. For example, '   ' becomes '' with length 0, so only the toast
                // shows and the dialog stays open.
                if (editText.getText().toString().replace(" ", "").length() <= 0) {
                    Toast.makeText(this, R.string.valid_name, Toast.LENGTH_SHORT).show();
                }else {
                    Constant.currentDBModel.getName();
                    // The model and the title take the name exactly as typed; only the copy
                    // written to the database is trimmed.
                    Constant.currentDBModel.setName(documnet_name);

                    Log.e("***************","getId"+"--------"+ Constant.currentDBModel.getId());
                    Log.e("***************","getMainId"+"--------"+ Constant.currentDBModel.getMainId());
                    Log.e("***************","getSubId"+"--------"+ Constant.currentDBModel.getSubId());

                    // Ids of 0 for both main and sub mark a top-level document, which lives in
                    // mainTable; one inside a folder lives in subTable. Its row id is the docId.
                    dbHelper.updateFolderName(Constant.currentDBModel.getMainId() == 0 && Constant.currentDBModel.getSubId() == 0 ? "mainTable" : "subTable", editText.getText().toString().trim(), Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());

                    // EditActivity's shared name is updated too, because saveAsPDF and shareGroup
                    // build their file names from it.
                    tx_name.setText(documnet_name);
                    EditActivity.Companion.setDocument_name(documnet_name);
                    mainAlertDialog.dismiss();
                }



            });

            cancelButton.setOnClickListener(v12 -> mainAlertDialog.dismiss());



            mainAlertDialog.show();
        });

        // Opens the document's page list. The model is pushed onto MyApplication.clickList for
        // GroupDocumentActivity, and then this screen and the editing screen are both closed.
        tv_viewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.clickList.add(Constant.currentDBModel);
                startActivity(new Intent(DocumentCompletionShare.this, GroupDocumentActivity.class));
                finish();
                // The editing activity reference may be null or already finished. Any exception
                // from finishing it is ignored, so the navigation still completes.
                try {
                    Constant.editActivity.finish();
                } catch (Exception e) {
                }
            }
        });

        tx_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdsHelper's store-return flag is set before ACTION_VIEW opens the store page for
                // this app's own package name.
                AdsHelper.Companion.setPalystore_return(true);
                String url = "https://play.google.com/store/apps/details?id="+ getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Negative feedback goes to FeedbackActivity instead of the store page.
        tx_notgood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DocumentCompletionShare.this, FeedbackActivity.class));
            }
        });

        tx_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared navigation state (tag, click stack and current model) before
                // returning to MainActivity, so no later screen picks up this document.
                // finishAffinity then closes the remaining activities of this task.
                Constant.current_tag = "All DOCS";
                MyApplication.clickList.clear();
                Constant.currentDBModel = null;
                Intent intent = new Intent(DocumentCompletionShare.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(0, 0);
                startActivity(intent);
                finishAffinity();
            }
        });
        // performClick runs the save-PDF handler synchronously, and that handler only starts
        // saveAsPDF. The share sheet opens from saveAsPDF.onPostExecute, once the PDF is written.
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_savepdf.performClick();
                // Assigned after performClick returns but still inside this click handler. The
                // main thread can run saveAsPDF.onPostExecute only after this handler ends, so the
                // Runnable is always in place before that method reads it.
                pendingShare = new Runnable() {
                    @Override
                    public void run() {
                        // Re-reads the pages and the page-count label once the PDF save is done,
                        // so the sheet reflects the database at that moment.
                        Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                        Constant.currentGroupPages = dbHelper.getDocumentPagesNumber(Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId()) + " File";
                        // A lock value of 1 sends the user through Constant.showPasswordDialog
                        // first, with fingerprint allowed when the saved preference says so. In
                        // that case the sheet opens only from that dialog's callback.
                        if (Constant.currentDBModel.getLock() == 1) {
                            Constant.showPasswordDialog(DocumentCompletionShare.this, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> shareGroup(EditActivity.Companion.getDocument_name(), "" + Constant.currentGroupList_new.size()));
                        } else {
                            shareGroup(EditActivity.Companion.getDocument_name(), "" + Constant.currentGroupList_new.size());
                        }
                    }
                };

            }
        });

        // Cancel and home repeat the done button's reset and return to MainActivity.
        tx_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.current_tag = "All DOCS";
                MyApplication.clickList.clear();
                Constant.currentDBModel = null;
                Intent intent = new Intent(DocumentCompletionShare.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(0, 0);
                startActivity(intent);
                finishAffinity();

            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.current_tag = "All DOCS";
                MyApplication.clickList.clear();
                Constant.currentDBModel = null;
                Intent intent = new Intent(DocumentCompletionShare.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                overridePendingTransition(0, 0);
                startActivity(intent);
                finishAffinity();


            }
        });
        linear_savepdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: " + Constant.currentDBModel.getName());
                // Re-reads the pages so the PDF matches the database, then writes the PDF under
                // EditActivity's current document name. Passing isShare as false makes the task
                // end with the save toast.
                Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                new saveAsPDF("PDF", "", EditActivity.Companion.getDocument_name(),false).execute();
            }
        });
        linear_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppOpenManager is told about this click before the email dialog leads to another
                // app; the storage button below does the same before it opens the picker.
                AppOpenManager.getInstance().disableAdResumeByClickAction();

                Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());

                sendToMail(DocumentCompletionShare.this, Constant.currentDBModel, "gmail", "temp");
            }
        });
        linear_storagepath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppOpenManager.getInstance().disableAdResumeByClickAction();
                // The picker needs StorageVolume.createOpenDocumentTreeIntent, which exists from
                // Android 10 (API 29). On older versions this button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    // The PDF is written in the background while the picker opens.
                    // activityResultLauncher copies Finalfile, which this task sets in its
                    // onPostExecute.
                    new saveAsPDF("PDF", "", EditActivity.Companion.getDocument_name(),false).execute();
                    StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    Intent intent = volume.createOpenDocumentTreeIntent();
                    String startDir = "Download";
                    Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    String scheme = uri.toString();
                    Log.d("", "INITIAL_URI scheme: " + scheme);
                    // Turns the volume's root URI into a document URI and appends an encoded colon
                    // and the folder name, so the picker opens inside Download. A URI ending in
                    // /root/X becomes one ending in /document/X%3ADownload.
                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3A" + startDir;
                    uri = Uri.parse(scheme);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    Log.d("", "uri: " + uri.toString());
                    // The chosen folder arrives in the activityResultLauncher callback.
                    activityResultLauncher.launch(intent);
                }
            }
        });
        linear_savetogallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                // Saves every page image through ImageSaver on a background thread; the details
                // are in saveAsImages.
                new saveAsImages(EditActivity.Companion.getDocument_name()).execute();

            }
        });
        // Ads load only when a network connection is available, and AppOpenManager gets showBanner
        // as its callback. Without a network, every ad container is hidden at once.
        if (MyApplication.instance.isNetworkAvailable(getApplicationContext())) {
            loadNativeAd();
            new AppOpenManager(this::showBanner);
        } else {
            frameLayout.setVisibility(View.GONE);
            adBoarder.setVisibility(View.GONE);
            adBoarder1.setVisibility(View.GONE);
            shimmerlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the nativeTemplate frame through AdsHelper. A different unit id is chosen for the
     * app's first run, and extra events are logged when AdsParameters reports the SALES1 source.
     */
    private void loadNativeAd() {
        AdsParameters adsParameters = new AdsParameters(this);
        if (adsParameters.getCallfrom().equals("SALES1")) {
            Extensions.INSTANCE.customEvent("sales1_native_created", true);
        }

        AdsHelper.Companion.getInstance().showLanguageNativeAd(DocumentCompletionShare.this, adsParameters.getFirstTimeApp()?"YOUR_NATIVE_AD_UNIT_ID_FIRST_TIME":"YOUR_NATIVE_AD_UNIT_ID", findViewById(R.id.nativeTemplate), findViewById(R.id.mShimmerFrame), () -> {
            // The first callback hides both the shimmer placeholder and the ad frame; the second
            // shows the frame and hides the shimmer. Both return null because they implement
            // Kotlin functions returning Unit for AdsHelper.
            findViewById(R.id.mShimmerFrame).setVisibility(View.GONE);
            findViewById(R.id.nativeTemplate).setVisibility(View.GONE);
            return null;
        }, () -> {
            if (adsParameters.getCallfrom().equals("SALES1")) {
                Extensions.INSTANCE.customEvent("sales1_ad_native_shown", true);
            }
            findViewById(R.id.nativeTemplate).setVisibility(View.VISIBLE);
            findViewById(R.id.mShimmerFrame).setVisibility(View.GONE);
            return null;
        });
    }

    /**
     * Leaves for MainActivity with a cleared task, the same as done. The share sheet's rename
     * dialog closes only itself on cancel.
     */
    @Override
    public void onBackPressed() {
        // Shared state is reset the same way as in the done handler. finish() closes this screen
        // before MainActivity starts, and finishAffinity closes the rest of the task.
        Constant.current_tag = "All DOCS";
        MyApplication.clickList.clear();
        Constant.currentDBModel = null;
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(0, 0);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Callback from AppOpenManager: true hides all the ad containers and false shows them. Without
     * a network they are hidden whatever the flag says.
     */
    private void showBanner(boolean hide) {
        if (MyApplication.instance.isNetworkAvailable(this)) {
            if (hide) {
                frameLayout.setVisibility(View.GONE);
                adBoarder.setVisibility(View.GONE);
                adBoarder1.setVisibility(View.GONE);
                shimmerlayout.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.VISIBLE);
                adBoarder.setVisibility(View.VISIBLE);
                adBoarder1.setVisibility(View.VISIBLE);
                shimmerlayout.setVisibility(View.VISIBLE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            adBoarder.setVisibility(View.GONE);
            adBoarder1.setVisibility(View.GONE);
            shimmerlayout.setVisibility(View.GONE);
        }
    }

    // Copies the file into the chosen folder; the source is kept.
    private void moveFile(File file, File dir) throws IOException {
        Log.e("NEW FILE", file.getAbsolutePath());
        Log.e("dire", dir.getAbsolutePath());
        // Copying a file onto itself would truncate it as soon as the output stream opens, so
        // identical paths, compared ignoring case, return early.
        if (file.getAbsolutePath().equalsIgnoreCase(dir.getAbsolutePath())) {
            return;
        }
        // A missing source is logged and skipped without an exception, so the picker callback
        // shows no error for it.
        if (!file.exists()) {
            Log.v("YEAH", "Copy file failed. Source file missing.");
            return;
        }
        InputStream in = new FileInputStream(file);
        OutputStream out = null;
        try {
            // dir is the full destination file path, not a folder. FileOutputStream creates or
            // truncates that file but does not create its parent folders. A missing parent throws
            // FileNotFoundException, which the caller reports as a failed save.
            out = new FileOutputStream(dir);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1 at the end of the file. For
            // example, a 2500-byte file takes three reads of 1024, 1024 and 452 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                in.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
        Log.v("YEAH", "Copy file successful.");
    }

    /**
     * Builds a plain or password-protected PDF of the current pages off the main thread. It then
     * either shares the PDF to a mail app with the typed address or shows a toast. Its
     * onPostExecute also sets Finalfile and runs pendingShare.
     */
    private class saveAsPDF extends AsyncTask<String, Void, String> {
        String inputType;
        String password;
        String pdfName;
        /**
         * Progress dialog shown in onPreExecute and dismissed first thing in onPostExecute.
         */
        AlertDialog dialog;
        boolean isShare;

        private saveAsPDF(String inputType, String password, String pdfName,boolean isShare) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
            this.isShare = isShare;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog = Constant.showProgressDialog(DocumentCompletionShare.this);
        }

        @Override
        protected String doInBackground(String... params) {
            ArrayList arrayList = new ArrayList();
            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());

            // Decodes every page at full size in list order, so the PDF's page order follows
            // Constant.currentGroupList_new. BitmapFactory returns null for a file it cannot
            // decode, and that null is added to the list like any other page.
            Constant.currentGroupList_new.forEach(dbModel -> {
                File file_main = new File(dbModel.getImgPath());

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bmp_main = BitmapFactory.decodeFile(file_main.getAbsolutePath(), options);
                arrayList.add(bmp_main);

            });

            // An inputType of PDF gives an unprotected file, and any other value uses the
            // password. Both calls pass the save mode.
            if (this.inputType.equals("PDF")) {
                BaseActivity.createPDFfromBitmap(DocumentCompletionShare.this, this.pdfName, arrayList, "save");
                return null;
            }
            BaseActivity.createProtectedPDFfromBitmap(DocumentCompletionShare.this, this.pdfName, arrayList, this.password, "save");
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.dialog.dismiss();
            // Finalfile is pointed at Download/<app_name>/<pdfName>.pdf, for example
            // Download/<app_name>/Notes.pdf. This is where the storage picker callback and the
            // share sheet look for this document's PDF.
            DocumentCompletionShare.this.Finalfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + this.pdfName + ".pdf");
            // Share mode sends the file with ACTION_SEND, using the document name as the subject
            // and the address from sendToMail. setPackage limits the chooser to one mail app
            // package, and the read grant lets that app open the URI.
            if(isShare) {
                Uri uri = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)  + "/" + this.pdfName + ".pdf", DocumentCompletionShare.this);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, this.pdfName);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
                intent.setPackage("com.google.android.gm");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent = Intent.createChooser(intent, (CharSequence) null);
                startActivity(chooserIntent);
            } else {
                Toast.makeText(DocumentCompletionShare.this, "Save Successfully", Toast.LENGTH_SHORT).show();

            }
            // pendingShare is cleared before it runs, so a share that starts another save cannot
            // run it a second time.
            if (pendingShare != null) {
                Runnable share = pendingShare;
                pendingShare = null;
                share.run();
            }
        }
    }

    /**
     * Asks for a recipient address in a dialog that cannot be cancelled. A valid address starts
     * saveAsPDF in share mode, and the PDF is sent once it has been written.
     */
    public void sendToMail(Activity activity, DBModel_New dbModel, String type, String tempImgPath) {

        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.enter_email_dialog, null);
        dialog.setContentView(view);
        EditText et_EmailID = dialog.findViewById(R.id.et_emailId);

        dialog.findViewById(R.id.tv_done).setOnClickListener(v -> {

            // The raw text is stored before validation; saveAsPDF reads this field when it builds
            // the mail intent.
            emailID = et_EmailID.getText().toString();

            if (et_EmailID.getText().toString().equals("")) {

                dialog.dismiss();
            } else if (!et_EmailID.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                Toast.makeText(activity, "Invalid email address", Toast.LENGTH_SHORT).show();
            } else {

                Log.d("TAG", "onClick: "+EditActivity.Companion.getDocument_name());
                // The PDF name is EditActivity's current document name, so a rename on this screen
                // carries into the mail attachment.
                new saveAsPDF("PDF", "", EditActivity.Companion.getDocument_name(),true).execute();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v13 -> {
            Log.d("TAG", "onClick: ");
            dialog.dismiss();
        });

        dialog.create();
        dialog.show();
        // After show, the window is widened to the full screen width and given a transparent
        // background, so the layout's own background is what the user sees.
        Window window = dialog.getWindow();
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Writes every page image through ImageSaver on a background thread, with a progress dialog
     * while it runs and a toast once it ends.
     */
    private class saveAsImages extends AsyncTask<String, Void, String> {
        String inputType;
        AlertDialog dialog;


        private saveAsImages(String inputType) {
            this.inputType = inputType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog = Constant.showProgressDialog(DocumentCompletionShare.this);
        }

        @Override
        protected String doInBackground(String... params) {

            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());

            ArrayList arrayList = new ArrayList();
            // Full-size bitmaps for all pages are held in memory at once before
            // ImageSaver.saveBitmap receives the list.
            Constant.currentGroupList_new.forEach(dbModel -> {
                File file_main = new File(dbModel.getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bmp_main = BitmapFactory.decodeFile(file_main.getAbsolutePath(), options);

                arrayList.add(bmp_main);


            });
            new ImageSaver().saveBitmap(DocumentCompletionShare.this, arrayList);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.dialog.dismiss();
            // The progress dialog closes and the save is confirmed on the main thread once the
            // background work returns.
            Toast.makeText(DocumentCompletionShare.this, "Save Successfully", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads the page bitmaps into Constant.editList unless it already holds some, then finishes
     * this activity.
     */
    private class saveInEdit extends AsyncTask<String, Void, String> {
        String inputType;
        AlertDialog dialog;

        private saveInEdit(String inputType) {
            this.inputType = inputType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog = Constant.showProgressDialog(DocumentCompletionShare.this);
            if (Constant.editList.size() <= 0) {
                Constant.editList.clear();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());

            // A non-empty editList is kept as it is, so bitmaps already loaded elsewhere are not
            // decoded again.
            if (Constant.editList.size() == 0) {
                Constant.currentGroupList_new.forEach(dbModel -> {
                    File file_main = new File(dbModel.getImgPath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bmp_main = BitmapFactory.decodeFile(file_main.getAbsolutePath(), options);
                    Constant.editList.add(bmp_main);
                });
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.dialog.dismiss();
            // finish() runs only after the bitmaps are in place, so the screen shown next can read
            // Constant.editList.
            finish();

        }
    }


    /**
     * Builds the PDF at Download/<app_name>/<group_name>.pdf, then shares or records it; the rename
     * and the share run in onPostExecute on the main thread. With provide_share false there is no
     * progress dialog and no share, only the rename, when asked, and the Finalfile assignment.
     */
    private class shareGroupAsPDF extends AsyncTask<String, Void, String> {
        /**
         * The mail share type restricts the send intent to one mail app package; any other value,
         * such as all, opens a general chooser.
         */
        String shareType;
        boolean provide_share;
        String group_name;
        String inputType;
        String mailId;
        String password;
        private AlertDialog dialog;
        /**
         * rename is the new file name without its extension, and it is applied only when isrename
         * is true.
         */
        public String rename;
        public boolean isrename;

        private shareGroupAsPDF(String group_name, String inputType, String password, String mailId, String shareType, boolean provide_share, String rename, boolean isrename) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.shareType = shareType;
            this.provide_share = provide_share;
            this.rename=rename;
            this.isrename=isrename;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the sharing mode shows progress. In the other mode the dialog stays null, which
            // the end of onPostExecute checks for.
            if (this.provide_share) {
                this.dialog = Constant.showProgressDialog(DocumentCompletionShare.this);
            }
        }

        
        @Override
        protected String doInBackground(String... params) {
            // Builds the PDF from the document's pages, protected when a password is given.
            BaseActivity.createPDFOfCurrentGroup(DocumentCompletionShare.this, this.group_name, this.inputType, this.password, "temp");
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Expected location of the PDF just built, for example Download/<app_name>/Notes.pdf
            // when group_name is Notes.
            File file_path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + this.group_name + ".pdf");
            if (this.provide_share) {

                if(this.isrename) {


                    file_path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)  + "/" + this.group_name + ".pdf");
                    File newfile_path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)  + "/" + this.rename + ".pdf");
                    // Renames only when the built file exists. For example, Notes.pdf becomes
                    // Memo.pdf when rename is Memo.
                    if (file_path.exists()) {
                        file_path.renameTo(newfile_path);
                    }
                }

                // The URI names the renamed file when isrename is set, and the original file
                // otherwise.
                Uri uri = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)  + "/" + (this.isrename?this.rename:this.group_name) + ".pdf", DocumentCompletionShare.this);
                if (this.shareType.equals("gmail")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.isrename?this.rename:this.group_name);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.mailId});
                    intent.setPackage("com.google.android.gm");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooserIntent = Intent.createChooser(intent, (CharSequence) null);
                    // The mail-only branch dismisses progress before leaving and then returns. As
                    // a result it neither sets Finalfile nor goes through shareCompletedLauncher.
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    startActivity(chooserIntent);
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.setType("application/pdf");
                intent2.putExtra(Intent.EXTRA_STREAM, uri);
                intent2.putExtra(Intent.EXTRA_SUBJECT, this.isrename?this.rename:this.group_name);
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{this.mailId});
                intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent2 = Intent.createChooser(intent2, (CharSequence) null);
                // The general chooser is launched through shareCompletedLauncher, whose callback
                // opens ShareCompletionActivity once the chooser returns.
                shareCompletedLauncher.launch(chooserIntent2);
            } else if (this.isrename) {
                File newfile_path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)  + "/" + this.rename + ".pdf");
                if (file_path.exists()) {
                    file_path.renameTo(newfile_path);
                }
                file_path = newfile_path;
            }
            // Every path through this method except the mail-only branch reaches this line.
            // Finalfile is the file the folder-picker callback copies.
            Finalfile = file_path;
            AlertDialog alertDialog = this.dialog;
            // The null check covers the non-sharing mode, where onPreExecute created no dialog.
            if (alertDialog != null && alertDialog.isShowing()) {
                this.dialog.dismiss();
            }

        }

    }


    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;
        String group_name;
        String inputType;
        String password;
        String pdfName;

        private saveGroupAsPDF(String group_name, String inputType, String password, String pdfName) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(DocumentCompletionShare.this);
        }

        @Override
        protected String doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }
    }


    /**
     * Called by PDFUtils when a compression ends. It closes the progress dialog, shows the size of
     * the new file in the sheet and appends the file's path to temp_file.
     */
    @Override
    public void pdfCompressionEnded(String path, Boolean success) {
        Log.e("COMPRESSION", path);
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        File file = new File(path);
        // The size label is the field that shareGroup binds, so a compression should end only
        // after a sheet has been opened at least once.
        String readableSize = FileUtils.readableFileSize(file.length());
        tx_compess_size.setText("Compress Size:" + readableSize);
        // Appending keeps the newest compressed path last, which is the entry the share branches
        // read.
        temp_file.add(path);
    }

    @Override
    public void pdfCompressionStarted() {
        // Shows an animation dialog whose window and custom view are both transparent, so only the
        // animation is visible.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    /**
     * Compressed-size label of the most recent sheet. shareGroup binds it, and pdfCompressionEnded
     * and the seek bar write to it.
     */
    TextView tx_compess_size;

    /**
     * Opens the bottom sheet for sharing or saving the document, with PDF or JPG tabs and options
     * for rename, password, compression level and zip. Its share button and its internal-storage
     * button each pick one branch from the switches and the shared flags. That branch produces or
     * reuses a file in Download, then either launches a chooser or prepares Finalfile for the
     * folder picker.
     */
    public void shareGroup(final String doc_name, String file_count) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.NoWiredStrapInNavigationBar);
        bottomSheetDialog.setCancelable(false);
        final View inflate = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        password_switch = inflate.findViewById(R.id.password_switch);
        final RelativeLayout relativeLayout = inflate.findViewById(R.id.relativePassword);
        final Switch zip_switch = inflate.findViewById(R.id.zip_switch);
        final View view_line = inflate.findViewById(R.id.view1);
        final AppCompatSeekBar seek_bar = inflate.findViewById(R.id.seek_bar);
        final RelativeLayout relative_compress = inflate.findViewById(R.id.relative_compress);
        final TextView tx_compress = inflate.findViewById(R.id.tx_compress);
        final TextView tx_sizes = inflate.findViewById(R.id.tx_sizes);
        Button button = inflate.findViewById(R.id.cancel);
        final TextView tx_name = inflate.findViewById(R.id.tx_name);
        tx_name.setText(doc_name);
        ((TextView) inflate.findViewById(R.id.tx_filenumber)).setText(file_count);
        final TextView tx_filesize = inflate.findViewById(R.id.tx_filesize);
        im_rename = inflate.findViewById(R.id.im_rename);


        bottomSheetDialog.setCancelable(true);
        // Base PDF location, Download/<app_name>/<doc_name>.pdf. Its size labels the sheet, and
        // File.length gives 0 while that file does not exist.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
        tx_compess_size = inflate.findViewById(R.id.tx_compess_size);
        String readableSize = FileUtils.readableFileSize(file.length());
        tx_sizes.setText(readableSize);
        tx_sizes.setVisibility(View.GONE);
        tx_filesize.setText(readableSize);
        // Rename dialog: it only stores a name for the next share or save and does not rename
        // anything yet.
        im_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_rename_click", false);
                final Dialog dialog = new Dialog(DocumentCompletionShare.this, R.style.AppBottomSheetDialogTheme);
                dialog.setCancelable(true);
                LayoutInflater inflater = DocumentCompletionShare.this.getLayoutInflater();
                dialog.setContentView(inflater.inflate(R.layout.update_group_name, null));
                EditText editText = dialog.findViewById(R.id.edtText);
                editText.setText(doc_name);
                editText.setSelection(editText.length());
                dialog.findViewById(R.id.txtOK).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rejects an empty name and any name that starts with a digit. For
                        // example, 2nd copy is refused and Copy 2 is accepted.
                        if (editText.getText().toString().equals("")||Character.isDigit(editText.getText().toString().charAt(0))) {
                            Toast.makeText(DocumentCompletionShare.this, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                        }else {
                            // Only the sheet's name label changes here; the document, its database
                            // row and the base PDF all keep doc_name.
                            rename_string=editText.getText().toString();
                            tx_name.setText(editText.getText());
                            renaming = true;
                            dialog.dismiss();
                        }
                    }
                });
                dialog.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                DocumentCompletionShare.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The dialog is 80% of the screen width, so a 1080-pixel-wide display gives 864
                // pixels. A height of -2 is WRAP_CONTENT.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.8f);
                layoutParams.height = -2;
                dialog.getWindow().setAttributes(layoutParams);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_cancel_click", false);
                bottomSheetDialog.dismiss();
            }
        });
        tx_compress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the compression seek bar and marks the sheet as compressing. The
                // password switch is made visible again only when it is already on.
                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_compress_click", false);
                if (password_switch.isChecked())
                    password_switch.setVisibility(View.VISIBLE);
                seek_bar.setVisibility(View.VISIBLE);
                compressshare = true;

            }
        });

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Compression starts when the thumb is released, not on every change, so each drag
                // runs one compression.
                int progress = seekBar.getProgress();
                if (progress <= 33) {
                    subscription_on = true;
                } else {
                    subscription_on = false;
                }
                // Level 100 means no compression. The label shows the base PDF's size, and nothing
                // is added to temp_file.
                if (progress == 100) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
                    String readableSize = FileUtils.readableFileSize(file.length());
                    tx_compess_size.setText("Compress Size:" + readableSize);
                } else {
                    // Any other level, for example 60, goes to compressPDF as the string 60, along
                    // with the base PDF path and the password switch state. compressPDF rejects
                    // level 0 with a snackbar.
                    DocumentCompletionShare.this.compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf", password_switch.isChecked());
                }
                Log.d("Progress", "onStopTrackingTouch: "+progress);

            }
        });
        password_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_passwordswitch_click", false);
                // Turning the switch on asks for a password in share mode. Turning it off calls
                // nothing here, and the password dialog's cancel button turns it off again.
                if (password_switch.isChecked())
                    DocumentCompletionShare.this.shareGroupPDFWithPswrd(doc_name, "share", "");

            }
        });
        PrefManager prefManager = new PrefManager(this);
        bottomSheetDialog.setContentView(inflate);
        final TextView tx_jpg = inflate.findViewById(R.id.tx_jpg);
        final TextView tx_pdf = inflate.findViewById(R.id.tx_pdf);
        // Highlights the PDF tab, white in the dark theme and black otherwise, with the JPG tab
        // grey. This matches the default pdfshare value of true set below.
        if (prefManager.isDarkThemeEnable()) {
            tx_pdf.setTextColor(getColor(R.color.colorWhite));
            tx_jpg.setTextColor(getColor(R.color.gray));
        } else {
            tx_pdf.setTextColor(getColor(R.color.black));
            tx_jpg.setTextColor(getColor(R.color.gray));
        }
        // Each new sheet starts on the PDF tab with no pending rename.
        pdfshare = true;
        renaming = false;
        inflate.findViewById(R.id.tx_pdf).setOnClickListener(new DocumentCompletionShareClickListener(this, prefManager, tx_pdf, tx_jpg, relativeLayout, relative_compress));
        inflate.findViewById(R.id.tx_jpg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_jpg_click", false);
                if (prefManager.isDarkThemeEnable()) {
                    tx_jpg.setTextColor(getColor(R.color.colorWhite));
                    tx_pdf.setTextColor(getColor(R.color.gray));
                } else {
                    tx_jpg.setTextColor(getColor(R.color.black));
                    tx_pdf.setTextColor(getColor(R.color.gray));
                }
                // JPG mode hides the password and compression controls, and the share and
                // internal-storage handlers then take their JPG branch.
                pdfshare = false;
                password_switch.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                relative_compress.setVisibility(View.GONE);
                seek_bar.setVisibility(View.GONE);

            }
        });
        // Shares according to the tab and the switches; bottomSheetDialog.findViewById finds the
        // button because setContentView has already run. In PDF mode the first matching case wins,
        // in this order: password only, zip only, a compressed file with both switches off, both
        // switches on, and finally a fresh PDF built by shareGroupAsPDF. In JPG mode the zip
        // switch chooses between one zip of all page images and a multi-image send.
        bottomSheetDialog.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_share_click", false);
                if (pdfshare) {
                    if (password_switch.isChecked() && !zip_switch.isChecked()) {
                        if (compressshare) {
                            // Expects at least one compressed path, because with an empty
                            // temp_file the call get(-1) throws. The newest entry is the file that
                            // gets shared.
                            File file = new File(temp_file.get(temp_file.size() - 1));
                            // The stem is the text between the last slash and the last dot. For
                            // example, .../Scans/Notes.pdf gives Notes, and replacing it with
                            // rename_string Memo gives .../Scans/Memo.pdf.
                            String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file.getAbsolutePath().replace(name, rename_string);
                                if (file.exists()) {
                                    file.renameTo(new File(renamepath));
                                }
                            }
                            File file_temp = file;
                            if (renaming) {
                                file_temp=new File(renamepath);
                            }
                            // The extension is taken from the last dot, for example .pdf. It is
                            // empty when the file is missing, which leaves finalextension empty
                            // too.
                            String substring = "";
                            if (file_temp.exists()) {
                                substring = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                            }

                            // These fields are read later by shareCompletedLauncher's callback,
                            // after the chooser closes.
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring;
                            finalposition = 0;
                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file.length());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("application/pdf");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority is the package name plus .provider. It must match the
                            // FileProvider declared for this app, or getUriForFile throws. The URI
                            // names the renamed file when a rename happened.
                            Uri uriForFile = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : file));
                            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                            intent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent = Intent.createChooser(intent, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent);
                            for (int i2 = 0; i2 < temp_file.size(); i2++) {
                                // Entries are compared with the path from before the rename, so
                                // the shared file survives even after it has been renamed, and
                                // every other compressed version is deleted.
                                if (!temp_file.get(i2).equalsIgnoreCase(file.getAbsolutePath())) {
                                    new File(temp_file.get(i2)).delete();
                                }
                            }//Deleting Compressed files except last one (Current one)
                            temp_file.clear();//Temp array is cleared for new compressions
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;

                        } else {
                            // Without compression the base PDF is shared. This is the path
                            // shareGroupAsPDF reads back after rebuilding the PDF with the
                            // password entered in this sheet.
                            final File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
                            String name2 = file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf("/") + 1, file2.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file2.getAbsolutePath().replace(name2, rename_string);
                                if (file2.exists()) {
                                    file2.renameTo(new File(renamepath));
                                }
                            }
                            File file3 = file2;
                            if (renaming) {
                                file3=new File(renamepath);
                            }
                            String substring2 = "";
                            if (file3.exists()) {
                                substring2 = file3.getAbsolutePath().substring(file3.getAbsolutePath().lastIndexOf("."));
                            }
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring2;
                            finalposition = 0;
                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file2.length());
                            Intent intent2 = new Intent();
                            intent2.setAction(Intent.ACTION_SEND);
                            intent2.setType("application/pdf");
                            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uriForFile2 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : file2));

                            intent2.putExtra(Intent.EXTRA_STREAM, uriForFile2);
                            intent2.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent2 = Intent.createChooser(intent2, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent2);
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;

                        }
                    } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                        if (compressshare) {
                            // Zips go to the top of Download, not to the app folder:
                            // Download/Notes.zip when doc_name is Notes. Opening the output stream
                            // truncates any earlier zip with that name.
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            String compressed_path = temp_file.get(temp_file.size() - 1);
                            try {
                                // Writes a single entry named after the compressed file. The
                                // stream is closed on both paths, and any IOException, including
                                // one from close, is printed. The branch then shares whatever was
                                // written.
                                ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file4 = new File(compressed_path);
                                    zipOutputStream.putNextEntry(new ZipEntry(file4.getName()));
                                    Files.copy(file4.toPath(), zipOutputStream);
                                    zipOutputStream.close();
                                } catch (Throwable th) {
                                    zipOutputStream.close();
                                    throw th;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String name3 = zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf("."));
                            if (renaming) {
                                renamepath = zip_path.replace(name3, rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));
                                }
                            }
                            File file_temp = (renaming ? new File(renamepath) : new File(zip_path));
                            String substring3 = "";
                            if (file_temp.exists()) {
                                substring3 = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                            }
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring3;
                            finalposition = 0;
                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip_path).length());
                            Intent intent3 = new Intent();
                            intent3.setAction(Intent.ACTION_SEND);
                            intent3.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uriForFile3 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(zip_path)));
                            intent3.putExtra(Intent.EXTRA_STREAM, uriForFile3);
                            intent3.setType("application/zip");
                            intent3.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent3 = Intent.createChooser(intent3, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent3);
                            // Keeps the zipped compressed file and deletes the other compressed
                            // versions; the zip itself was never in temp_file.
                            for (int i3 = 0; i3 < temp_file.size(); i3++) {
                                if (!temp_file.get(i3).equalsIgnoreCase(compressed_path)) {
                                    new File(temp_file.get(i3)).delete();
                                }
                            }
                            temp_file.clear();
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;

                        } else {
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            // The entry inside the zip is the base PDF, which is still named after
                            // doc_name even when the zip itself is renamed.
                            String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf";

                            Log.e("name", pdf_path);
                            try {
                                ZipOutputStream zipOutputStream2 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file5 = new File(pdf_path);
                                    zipOutputStream2.putNextEntry(new ZipEntry(file5.getName()));
                                    Files.copy(file5.toPath(), zipOutputStream2);
                                    zipOutputStream2.close();
                                } catch (Throwable th2) {
                                    zipOutputStream2.close();
                                    throw th2;
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            String name4 = zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf("."));
                            if (renaming) {
                                renamepath = zip_path.replace(name4, rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));

                                }
                            }
                            File file_temp=(renaming ? new File(renamepath) : new File(zip_path));
                            String substring4 = "";
                            if (file_temp.exists()) {
                                substring4 = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                            }
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring4;
                            finalposition = 0;
                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip_path).length());
                            Intent intent4 = new Intent();
                            intent4.setAction(Intent.ACTION_SEND);
                            intent4.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Uri uriForFile4 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(zip_path)));
                            intent4.putExtra(Intent.EXTRA_STREAM, uriForFile4);
                            intent4.setType("application/zip");
                            intent4.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent4 = Intent.createChooser(intent4, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent4);
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;
                        }
                    } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {

                        // Reached only with compression on, at least one compressed file and both
                        // switches off. This is the only case among the share button's checks that
                        // tests temp_file for emptiness.
                        final String compressed_path = temp_file.get(temp_file.size() - 1);
                        Log.e("PATH", compressed_path);

                        if (renaming) {
                            // The same stem replacement as above, applied to the compressed file's
                            // own path.
                            renamepath = compressed_path.replace(compressed_path.substring(compressed_path.lastIndexOf("/") + 1, compressed_path.lastIndexOf(".")), rename_string);
                            if (new File(compressed_path).exists()) {
                                new File(compressed_path).renameTo(new File(renamepath));
                            }
                        }
                        File file_temp = (renaming ? new File(renamepath) : new File(compressed_path));
                        String substring = "";
                        if (file_temp.exists()) {
                            substring = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                        }
                        finalname = renaming ? rename_string : doc_name;
                        finalcount = "1";
                        finalextension = substring;
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(compressed_path).length());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uriForFile = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(compressed_path)));
                        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                        Intent chooserIntent = Intent.createChooser(intent, (CharSequence) null);
                        shareCompletedLauncher.launch(chooserIntent);
                        for (int i2 = 0; i2 < temp_file.size(); i2++) {
                            if (!temp_file.get(i2).equalsIgnoreCase(compressed_path)) {
                                new File(temp_file.get(i2)).delete();
                            }
                        }//Deleting Compressed files except last one (Current one)
                        temp_file.clear();//Temp array is cleared for new compressions
                        bottomSheetDialog.dismiss();
                        renaming = false;
                        compressshare = false;

                    } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                        // Both switches on: the PDF goes into a zip. That PDF is the newest
                        // compressed file when compression ran, and the base PDF otherwise.
                        if (compressshare) {
                            String compressed_file = temp_file.get(temp_file.size() - 1);
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            try {
                                ZipOutputStream zipOutputStream3 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file6 = new File(compressed_file);
                                    zipOutputStream3.putNextEntry(new ZipEntry(file6.getName()));
                                    Files.copy(file6.toPath(), zipOutputStream3);
                                    zipOutputStream3.close();
                                } catch (Throwable th3) {
                                    zipOutputStream3.close();
                                    throw th3;
                                }
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            if (renaming) {
                                renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));
                                }
                            }
                            File file_temp=(renaming ? new File(renamepath) : new File(zip_path));
                            String substring5 = "";
                            if (file_temp.exists()) {
                                substring5 = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                            }
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring5;
                            finalposition = 0;
                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip_path).length());
                            Intent intent5 = new Intent();
                            intent5.setAction(Intent.ACTION_SEND);
                            intent5.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Uri uriForFile5 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(zip_path)));
                            intent5.putExtra(Intent.EXTRA_STREAM, uriForFile5);
                            intent5.setType("application/zip");
                            intent5.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent5 = Intent.createChooser(intent5, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent5);
                            for (int i4 = 0; i4 < temp_file.size(); i4++) {
                                if (!temp_file.get(i4).equalsIgnoreCase(compressed_file)) {
                                    new File(temp_file.get(i4)).delete();
                                }
                            }
                            temp_file.clear();
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;
                        } else {
                            final File file7 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
                            // This is the same zip location the other branches use, so each zip
                            // share overwrites Download/<doc_name>.zip.
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            try {
                                ZipOutputStream zipOutputStream4 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file8 = new File(file7.getAbsolutePath());
                                    zipOutputStream4.putNextEntry(new ZipEntry(file8.getName()));
                                    Files.copy(file8.toPath(), zipOutputStream4);
                                    zipOutputStream4.close();
                                } catch (Throwable th4) {
                                    zipOutputStream4.close();
                                    throw th4;
                                }
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                            if (renaming) {
                                renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));
                                }
                            }
                            File file_temp = (renaming ? new File(renamepath) : new File(zip_path));
                            String substring6 = "";
                            if (file_temp.exists()) {
                                substring6 = file_temp.getAbsolutePath().substring(file_temp.getAbsolutePath().lastIndexOf("."));
                            }
                            finalname = renaming ? rename_string : doc_name;
                            finalcount = "1";
                            finalextension = substring6;
                            finalposition = 0;

                            finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip_path).length());
                            Intent intent6 = new Intent();
                            intent6.setAction(Intent.ACTION_SEND);
                            intent6.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uriForFile6 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(zip_path)));
                            intent6.putExtra(Intent.EXTRA_STREAM, uriForFile6);
                            intent6.setType("application/zip");
                            intent6.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                            Intent chooserIntent6 = Intent.createChooser(intent6, (CharSequence) null);
                            shareCompletedLauncher.launch(chooserIntent6);
                            bottomSheetDialog.dismiss();
                            renaming = false;
                            compressshare = false;
                        }
                    } else {

                        // Default PDF case: shareGroupAsPDF rebuilds the base PDF, applies a
                        // pending rename and opens the chooser from its onPostExecute.
                        new shareGroupAsPDF(doc_name, "PDF", "", "", "all", true,rename_string,renaming).execute();
                        // The summary fields are filled now, while the task is still running. So
                        // finalsize is the length of whatever file sits at that path at this
                        // moment, or 0 if there is none.
                        File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (renaming?rename_string:doc_name) + ".pdf");
                        Log.e("SENDFILE",file2.getAbsolutePath());
                        finalname = renaming ? rename_string : doc_name;
                        finalcount = "1";
                        finalextension = ".pdf";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(file2.length());
                        // renaming is cleared only after the task has been created with its
                        // current value, so the task still applies the rename.
                        renaming = false;
                        compressshare = false;
                        bottomSheetDialog.dismiss();
                    }
                } else { //Share Type => JPG
                    if (zip_switch.isChecked()) {
                        // Any older zip is deleted first, although opening the output stream would
                        // also truncate it.
                        String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                        if (new File(zip_path).exists()) {
                            new File(zip_path).delete();
                        }
                        
                        List img_paths = new ArrayList();
                        // Collects each page's image path in list order; each path becomes one zip
                        // entry named after its file.
                        Constant.currentGroupList_new.forEach(dbModel -> img_paths.add(dbModel.getImgPath()));
                        ZipOutputStream zipOutputStream5 = null;
                        try {
                            zipOutputStream5 = new ZipOutputStream(new FileOutputStream(zip_path));
                            try {
                                Iterator it = img_paths.iterator();
                                while (it.hasNext()) {
                                    File file9 = new File((String) it.next());
                                    try {
                                        // A failing entry is printed, and the loop moves on to the
                                        // next image instead of abandoning the zip.
                                        zipOutputStream5.putNextEntry(new ZipEntry(file9.getName()));
                                    } catch (IOException e5) {
                                        e5.printStackTrace();
                                    }

                                    try {
                                        Files.copy(file9.toPath(), zipOutputStream5);
                                    } catch (IOException e6) {
                                        e6.printStackTrace();
                                    }
                                }
                                zipOutputStream5.close();
                            } catch (Throwable th6) {
                                zipOutputStream5.close();
                                throw th6;
                            }
                        } catch (FileNotFoundException e7) {
                            e7.printStackTrace();
                        } catch (IOException e8) {
                            e8.printStackTrace();
                        }
                        // A pending rename moves the zip, for example from Download/Notes.zip to
                        // Download/Memo.zip.
                        if (renaming) {
                            renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                            if (new File(zip_path).exists()) {
                                new File(zip_path).renameTo(new File(renamepath));
                            }
                        }
                        finalname = renaming ? rename_string : doc_name;
                        finalcount = "1";
                        // A JPG zip counts as a single file with the extension .zip.
                        finalextension = ".zip";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip_path).length());
                        Intent intent7 = new Intent();
                        intent7.setAction(Intent.ACTION_SEND);
                        intent7.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        Uri uriForFile7 = FileProvider.getUriForFile(DocumentCompletionShare.this, DocumentCompletionShare.this.getApplicationContext().getPackageName() + ".provider", (renaming ? new File(renamepath) : new File(zip_path)));
                        intent7.putExtra(Intent.EXTRA_STREAM, uriForFile7);
                        intent7.setType("application/zip");
                        intent7.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                        Intent chooserIntent7 = Intent.createChooser(intent7, (CharSequence) null);
                        shareCompletedLauncher.launch(chooserIntent7);
                        bottomSheetDialog.dismiss();
                    } else {
                        final ArrayList<Parcelable> arrayList = new ArrayList<>();
                        // size_final starts again from 0 for each JPG share.
                        size_final = 0;
                        if (renaming) {
                            // AtomicInteger gives the lambda a counter it can change, since
                            // captured locals must be effectively final. It is incremented before
                            // use, so names start at 1: Memo1.jpg and Memo2.jpg for rename_string
                            // Memo. Missing pages still advance it, which keeps each number tied
                            // to its page position.
                            AtomicInteger index = new AtomicInteger();
                            Constant.currentGroupList_new.forEach(dbModel -> {
                                index.getAndIncrement();
                                File file_main = new File(dbModel.getImgPath());
                                if (file_main.exists()) {

                                    // Copies go to the app's external files Documents folder, so
                                    // the original page images keep their names.
                                    File temp_image = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + index + ".jpg");
                                    createTempImage(file_main, temp_image);
                                    arrayList.add(BaseActivity.getURIFromFile(temp_image.getAbsolutePath(), DocumentCompletionShare.this));
                                    size_final += temp_image.length();
                                    Log.e("Final", String.valueOf(size_final));

                                }
                            });

                        } else {
                            Constant.currentGroupList_new.forEach(dbModel -> {
                                // Without a rename, the page images themselves are shared.
                                arrayList.add(BaseActivity.getURIFromFile(dbModel.getImgPath(), DocumentCompletionShare.this));
                                size_final += new File(dbModel.getImgPath()).length();
                            });
                        }
                        finalname = renaming ? rename_string : doc_name;
                        // The count is the number of pages, even when a renamed copy was skipped
                        // because its page file was missing.
                        finalcount = String.valueOf(Constant.currentGroupList_new.size());
                        finalextension = ".jpg";
                        finalposition = 0;
                        finalsize = String.valueOf(FileUtils.readableFileSize(size_final));
                        Intent intent9 = new Intent();
                        intent9.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent9.setType("image/*");
                        intent9.putExtra(Intent.EXTRA_STREAM, arrayList);
                        intent9.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : doc_name);
                        intent9.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooserIntent9 = Intent.createChooser(intent9, (CharSequence) null);
                        shareCompletedLauncher.launch(chooserIntent9);
                        bottomSheetDialog.dismiss();
                    }

                    // Both JPG branches end here, so the flags are reset whichever branch ran.
                    renaming = false;
                    compressshare = false;
                }
            }
        });
        // Runs the same branches as the share button, but no branch launches a chooser. Each
        // branch points Finalfile at the file it produced, and the folder picker below copies that
        // file out; the password branches leave it locked.
        inflate.findViewById(R.id.relativeInternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;

                Extensions.INSTANCE.customEvent("homeshare_bottomsheet_internalstorage_click", false);
                if (pdfshare) {
                    if (password_switch.isChecked() && !zip_switch.isChecked()) {
                        if (compressshare) {
                            // Same selection as the share button, but the chosen file only becomes
                            // Finalfile for the folder picker opened at the end.
                            File file = new File(temp_file.get(temp_file.size() - 1));
                            String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file.getAbsolutePath().replace(name, rename_string);
                                if (file.exists()) {
                                    file.renameTo(new File(renamepath));
                                }
                            }
                            // Finalfile names the renamed file when a rename happened, so the
                            // picker copies it under the new name.
                            Finalfile = (renaming ? new File(renamepath) : file);
                            for (int i2 = 0; i2 < temp_file.size(); i2++) {
                                if (!temp_file.get(i2).equalsIgnoreCase(file.getAbsolutePath())) {
                                    new File(temp_file.get(i2)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                        } else {
                            final File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
                            String name2 = file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf("/") + 1, file2.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file2.getAbsolutePath().replace(name2, rename_string);
                                if (file2.exists()) {
                                    file2.renameTo(new File(renamepath));
                                }
                            }
                            // The base PDF, which the password dialog rebuilt with the password,
                            // is the file that gets copied.
                            Finalfile = (renaming ? new File(renamepath) : file2);
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                        }
                    } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                        if (compressshare) {
                            // Builds the zip exactly as the share button's zip-only branch does,
                            // but hands it to the picker through Finalfile.
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            String compressed_path = temp_file.get(temp_file.size() - 1);
                            try {
                                ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file3 = new File(compressed_path);
                                    zipOutputStream.putNextEntry(new ZipEntry(file3.getName()));
                                    Files.copy(file3.toPath(), zipOutputStream);
                                    zipOutputStream.close();
                                } catch (Throwable th) {
                                    zipOutputStream.close();
                                    throw th;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String name3 = zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf("."));
                            if (renaming) {
                                renamepath = zip_path.replace(name3, rename_string);
                                if (new File(zip_path).exists())
                                    new File(zip_path).renameTo(new File(renamepath));
                            }
                            Finalfile = (renaming ? new File(renamepath) : new File(zip_path));
                            for (int i3 = 0; i3 < temp_file.size(); i3++) {
                                if (!temp_file.get(i3).equalsIgnoreCase(compressed_path)) {
                                    new File(temp_file.get(i3)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                            // Once the zip exists, decryptfile rewrites the base PDF in place
                            // through PdfStamper if a password was entered. The zip already holds
                            // its own copy by then.
                            decryptfile(doc_name);
                        } else {
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf";

                            Log.e("name", pdf_path);
                            try {
                                ZipOutputStream zipOutputStream2 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file4 = new File(pdf_path);
                                    zipOutputStream2.putNextEntry(new ZipEntry(file4.getName()));
                                    Files.copy(file4.toPath(), zipOutputStream2);
                                    zipOutputStream2.close();
                                } catch (Throwable th2) {
                                    zipOutputStream2.close();
                                    throw th2;
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            String name4 = zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf("."));
                            if (renaming) {
                                renamepath = zip_path.replace(name4, rename_string);
                                if (new File(zip_path).exists())
                                    new File(zip_path).renameTo(new File(renamepath));
                            }
                            Finalfile = (renaming ? new File(renamepath) : new File(zip_path));
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                            decryptfile(doc_name);
                        }
                    } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                        String compressed_path = temp_file.get(temp_file.size() - 1);
                        Log.e("PATH", compressed_path);
                        if (renaming) {
                            renamepath = compressed_path.replace(compressed_path.substring(compressed_path.lastIndexOf("/") + 1, compressed_path.lastIndexOf(".")), rename_string);
                            if (new File(compressed_path).exists()) {
                                new File(compressed_path).renameTo(new File(renamepath));
                            }
                        }
                        // The newest compressed file itself, renamed if asked, is what the picker
                        // copies.
                        Finalfile = (renaming ? new File(renamepath) : new File(compressed_path));
                        for (int i2 = 0; i2 < temp_file.size(); i2++) {
                            if (!temp_file.get(i2).equalsIgnoreCase(compressed_path)) {
                                new File(temp_file.get(i2)).delete();
                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        bottomSheetDialog.dismiss();
                        decryptfile(doc_name);
                    } else if (password_switch.isChecked() && zip_switch.isChecked()) {

                        if (compressshare) {
                            String compressed_file = temp_file.get(temp_file.size() - 1);
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            try {
                                ZipOutputStream zipOutputStream3 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file5 = new File(compressed_file);
                                    zipOutputStream3.putNextEntry(new ZipEntry(file5.getName()));
                                    Files.copy(file5.toPath(), zipOutputStream3);
                                    zipOutputStream3.close();
                                } catch (Throwable th3) {
                                    zipOutputStream3.close();
                                    throw th3;
                                }
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            if (renaming) {
                                renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));
                                }
                            }
                            // Both switches on: the zip of the compressed, password-protected PDF
                            // becomes Finalfile.
                            Finalfile = (renaming ? new File(renamepath) : new File(zip_path));
                            for (int i4 = 0; i4 < temp_file.size(); i4++) {
                                if (!temp_file.get(i4).equalsIgnoreCase(compressed_file)) {
                                    new File(temp_file.get(i4)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                        } else {
                            final File file6 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + doc_name + ".pdf");
                            String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                            try {
                                ZipOutputStream zipOutputStream4 = new ZipOutputStream(new FileOutputStream(zip_path));
                                try {
                                    File file7 = new File(file6.getAbsolutePath());
                                    zipOutputStream4.putNextEntry(new ZipEntry(file7.getName()));
                                    Files.copy(file7.toPath(), zipOutputStream4);
                                    zipOutputStream4.close();
                                } catch (Throwable th4) {
                                    zipOutputStream4.close();
                                    throw th4;
                                }
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                            if (renaming) {
                                renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                                if (new File(zip_path).exists()) {
                                    new File(zip_path).renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = (renaming ? new File(renamepath) : new File(zip_path));
                            renaming = false;
                            compressshare = false;
                            bottomSheetDialog.dismiss();
                        }
                    } else {
                        // The sheet closes before the task starts, so the picker below opens over
                        // this screen.
                        bottomSheetDialog.dismiss();
                        // With provide_share false the task only renames, when asked, and assigns
                        // Finalfile in onPostExecute. Its doInBackground returns at once, so that assignment
                        // runs well before the user can pick a folder in the picker opened below.
                        new shareGroupAsPDF(doc_name, "PDF", "", "", "all", false,rename_string,renaming).execute();
                        renaming = false;
                        compressshare = false;

                    }
                } else { //Share Type => JPG
                    if (zip_switch.isChecked()) {
                        // JPG zip: built the same way as on the share button, and the resulting
                        // zip becomes Finalfile.
                        String zip_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + doc_name + ".zip";
                        if (new File(zip_path).exists()) {
                            new File(zip_path).delete();
                        }

                        List img_paths = new ArrayList();
                        Constant.currentGroupList_new.forEach(dbModel -> img_paths.add(dbModel.getImgPath()));
                        ZipOutputStream zipOutputStream5 = null;
                        try {
                            zipOutputStream5 = new ZipOutputStream(new FileOutputStream(zip_path));
                            try {
                                Iterator it = img_paths.iterator();
                                while (it.hasNext()) {
                                    File file8 = new File((String) it.next());
                                    try {
                                        zipOutputStream5.putNextEntry(new ZipEntry(file8.getName()));
                                    } catch (IOException e5) {
                                        e5.printStackTrace();
                                    }
                                    try {
                                        Files.copy(file8.toPath(), zipOutputStream5);
                                    } catch (IOException e6) {
                                        e6.printStackTrace();
                                    }
                                }
                                zipOutputStream5.close();

                            } catch (Throwable th6) {
                                zipOutputStream5.close();
                                throw th6;
                            }
                        } catch (FileNotFoundException e7) {
                            e7.printStackTrace();
                        } catch (IOException e8) {
                            e8.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = zip_path.replace(zip_path.substring(zip_path.lastIndexOf("/") + 1, zip_path.lastIndexOf(".")), rename_string);
                            if (new File(zip_path).exists()) {
                                new File(zip_path).renameTo(new File(renamepath));
                            }
                        }
                        // This branch leaves resetting the flags and closing the sheet to the
                        // shared lines below.
                        Finalfile = (renaming ? new File(renamepath) : new File(zip_path));


                    } else {
                        File file_temp;
                        // Iterates the shared page list as a raw ArrayList; the cast requires
                        // currentGroupList_new to be an ArrayList at run time.
                        ArrayList arrayList = (ArrayList) Constant.currentGroupList_new;
                        final ArrayList<Uri> arrayList2 = new ArrayList<>();
                        final ArrayList<String> arrayList3 = new ArrayList<String>();
                        // A fresh Final_paths together with a null Finalfile tells the picker
                        // callback to copy each listed image.
                        Final_paths = new ArrayList<>();
                        Finalfile = null;
                        if (renaming) {
                            i = 0;
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                // i5 is the 1-based page number used in the copy's name, for
                                // example Memo1.jpg for the first page when rename_string is Memo.
                                int i5 = i + 1;
                                File file_main = new File(((DBModel_New) it2.next()).getImgPath());
                                if (file_main.exists()) {
                                    file_temp = new File(DocumentCompletionShare.this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + i5 + ".jpg");
                                    DocumentCompletionShare.this.createTempImage(file_main, file_temp);
                                    arrayList2.add(BaseActivity.getURIFromFile(file_temp.getAbsolutePath(), DocumentCompletionShare.this));
                                    arrayList3.add(file_temp.getAbsolutePath());
                                    Final_paths.add(file_temp.getAbsolutePath());
                                    DocumentCompletionShare.this.size_final += (int) file_temp.length();
                                    Log.e("Final", String.valueOf(DocumentCompletionShare.this.size_final));

                                }
                                i = i5;
                            }

                        } else {
                            // Without a rename, the original page paths are listed, and the picker
                            // copies those files.
                            arrayList.forEach((Consumer<DBModel_New>) dbModel -> {
                                File file_main2 = new File(dbModel.getImgPath());
                                arrayList2.add(BaseActivity.getURIFromFile(file_main2.getAbsolutePath(), DocumentCompletionShare.this));
                                Final_paths.add(file_main2.getAbsolutePath());
                                DocumentCompletionShare.this.size_final += (int) file_main2.length();
                                Log.e("Final", String.valueOf(DocumentCompletionShare.this.size_final));
                            });
                        }

                    }

                    // Common reset for both JPG branches, so a later sheet action starts without a
                    // rename or a pending compression.
                    renaming = false;
                    compressshare = false;
                    bottomSheetDialog.dismiss();
                }
                // On Android 10 and later every branch ends in the folder picker. Below that
                // version the file is prepared, but nothing copies it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    // Starts in Download in the same way as the storage button in onCreate.
                    Intent intent = volume.createOpenDocumentTreeIntent();
                    String startDir = "Download";
                    Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    String scheme = uri.toString();
                    Log.d("", "INITIAL_URI scheme: " + scheme);
                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3A" + startDir;
                    uri = Uri.parse(scheme);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    Log.d("", "uri: " + uri.toString());
                    activityResultLauncher.launch(intent);
                }
            }
        });
        // The transparent window lets the sheet layout's own background show.
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.create();
        bottomSheetDialog.show();

    }

    /**
     * The share sheet's PDF tab, run by DocumentCompletionShareClickListener: selects PDF sharing
     * and shows the password and compression controls again.
     */
    static void handleClick(DocumentCompletionShare share, PrefManager prefManager, TextView tx_pdf, TextView tx_jpg, RelativeLayout relativeLayout, RelativeLayout relative_compress, View view) {
        Extensions.INSTANCE.customEvent("homeshare_bottomsheet_pdf_click", false);
        if (prefManager.isDarkThemeEnable()) {
            tx_pdf.setTextColor(share.getColor(R.color.colorWhite));
            tx_jpg.setTextColor(share.getColor(R.color.gray));
        } else {
            tx_pdf.setTextColor(share.getColor(R.color.black));
            tx_jpg.setTextColor(share.getColor(R.color.gray));
        }
        // Selecting PDF brings back the password switch and the compression row but keeps
        // relativeLayout hidden.
        share.pdfshare = true;
        share.password_switch.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        relative_compress.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for a PDF password twice and, when both entries match, protects the file used for
     * sharing. That file is the newest compressed file if there is one, and otherwise a PDF
     * rebuilt with the password.
     */
    public void shareGroupPDFWithPswrd(String name, String saveOrShare, String pdfName) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        final EditText editText = dialog.findViewById(R.id.et_enter_pswrd);
        final EditText editText2 = dialog.findViewById(R.id.et_confirm_pswrd);
        final ImageView imageView = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        final ImageView imageView2 = dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        final ImageView imageView3 = dialog.findViewById(R.id.iv_enter_pswrd_show);
        final ImageView imageView4 = dialog.findViewById(R.id.iv_enter_pswrd_hide);
        // Both fields start masked. Each eye icon pair switches its field between
        // HideReturnsTransformationMethod, which shows the text, and PasswordTransformationMethod,
        // and moves the cursor to the end.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.VISIBLE);
                editText.setTransformationMethod(new HideReturnsTransformationMethod());
                editText.setSelection(editText.getText().length());
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView3.setVisibility(View.VISIBLE);
                imageView4.setVisibility(View.GONE);
                editText.setTransformationMethod(new PasswordTransformationMethod());
                editText.setSelection(editText.getText().length());
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setVisibility(View.GONE);
                imageView2.setVisibility(View.VISIBLE);
                editText2.setTransformationMethod(new HideReturnsTransformationMethod());
                editText2.setSelection(editText2.getText().length());
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.GONE);
                editText2.setTransformationMethod(new PasswordTransformationMethod());
                editText2.setSelection(editText2.getText().length());
            }
        });
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // password_decrypt takes the first field's text on every OK press, before the
                // checks below run.
                password_decrypt = editText.getText().toString();
                // Both fields must be non-empty and equal. For example, abc and abc are accepted,
                // while abc and abd show the mismatch toast and keep the dialog open.
                if (!editText.getText().toString().equals("") && !editText2.getText().toString().equals("")) {
                    if (!editText.getText().toString().equals(editText2.getText().toString())) {
                        Toast.makeText(DocumentCompletionShare.this, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                    } else if (saveOrShare.equals("share")) {
                        // When a compression has already been done, providepassword writes an
                        // encrypted version of the newest compressed file.
                        if (compressshare && temp_file.size() > 0) {
                            String last_path = temp_file.get(temp_file.size() - 1);
                            String password = editText.getText().toString();
                            providepassword(last_path, password);
                            dialog.dismiss();
                        } else {
                            // Without compression, shareGroupAsPDF rebuilds the whole PDF with the
                            // password at Download/<app_name>/<name>.pdf. Passing provide_share as
                            // false means no chooser opens; the task only sets Finalfile.
                            new shareGroupAsPDF(name, "PDF With Password", editText.getText().toString(), "", "all", false, "", false).execute();
                            dialog.dismiss();
                        }
                    } else {

                        new saveGroupAsPDF(name, "PDF With Password", editText.getText().toString(), pdfName).execute();
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(DocumentCompletionShare.this, "Please Enter Password", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling unchecks the switch, so the share branches treat the PDF as
                // unprotected.
                password_switch.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog is 80% of the screen width, for example 864 pixels on a 1080-pixel display.
        // Its height stays as the layout sets it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Checks the level and asks PDFUtils to write a compressed copy next to the input file. The
     * results come back through pdfCompressionStarted and pdfCompressionEnded.
     */
    private void compressPDF(String input, String input_path, boolean isPasswordChecked) {
        try {
            Log.e("Enter here", input + input_path);
            // A value that is not a number throws NumberFormatException, which is caught below and
            // shows the same snackbar.
            int parseInt = Integer.parseInt(input);
            // Levels from 1 to 100 are accepted. A level of 0 or 101 falls through to the
            // invalid-entry snackbar.
            if (parseInt <= 100 && parseInt > 0) {
                if (input_path != null) {
                    String string = getString(R.string.pdf_ext);
                    // The output path replaces the pdf_ext resource text with _edited, then the
                    // level, then that text again. So level 60 writes a sibling file whose stem
                    // ends in _edited60. The password and the switch state are passed along with
                    // the request.
                    this.mPDFUtils.compressPDF(input_path, input_path.replace(string, "_edited" + parseInt + getString(R.string.pdf_ext)), parseInt, this, password_decrypt, isPasswordChecked);
                    return;
                }
                if (this.temp_file.size() > 1) {
                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(input)) {
                            new File(temp_file.get(i)).delete();
                        }
                    }
                }
            }
            StringUtils.getInstance().showSnackbar(this, R.string.invalid_entry);
        } catch (NumberFormatException unused) {
            StringUtils.getInstance().showSnackbar(this, R.string.invalid_entry);
        }
    }


    /**
     * Copies file to file2 byte for byte through FileChannel.transferFrom; a missing source leaves
     * file2 untouched. Each step catches and prints its own exception.
     */
    public void createTempImage(File file, File file2) {
        if (file.exists()) {
            FileChannel fileChannel = null;
            try {
                fileChannel = new FileInputStream(file).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            FileChannel fileChannel2 = null;
            try {
                fileChannel2 = new FileOutputStream(file2).getChannel();
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
            try {
                // transferFrom writes from position 0 for the whole source size, so a 200 KB page
                // becomes a 200 KB copy.
                fileChannel2.transferFrom(fileChannel, 0, fileChannel.size());
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            try {
                fileChannel.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            try {
                fileChannel2.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
    }


    /**
     * Reopens Download/<app_name>/<name>.pdf with password_decrypt and writes it back to the same
     * path through saveReader. It does nothing while no password has been entered.
     */
    public void decryptfile(String name) {
        if (!TextUtils.isEmpty(this.password_decrypt)) {
            PdfReader pdfReader = null;
            try {
                pdfReader = new PdfReader(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + name + ".pdf", this.password_decrypt.getBytes());
                try {
                    // The old file is deleted after the reader has opened it and before the
                    // stamper writes the new copy to the same path.
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + name + ".pdf").exists()) {
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + name + ".pdf").delete();
                    }
                    saveReader(pdfReader, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The reader is closed whether or not the rewrite succeeded. It stays null when
            // opening the PDF failed.
            if (pdfReader != null) {
                pdfReader.close();
            }
        }
    }

    /**
     * PdfStamper copies the reader's document to outputPath with full compression; close() writes
     * the file and closes it.
     */
    private void saveReader(PdfReader pdfReader, String outputPath) throws DocumentException, IOException {
        PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(outputPath));
        pdfStamper.setFullCompression();
        pdfStamper.close();
    }

    /**
     * Encrypts the PDF at path into a new file, then renames that file to its own path with
     * _encrypted removed. It returns the final path, or null if iText or the file I/O fails.
     */
    private String providepassword(String path, String password) {
        String plain_path = null;
        try {
            String encrypted_path = doEncryption(path, password);
            plain_path = encrypted_path.replace("_encrypted", "");
            if (new File(encrypted_path).exists()) {
                new File(encrypted_path).renameTo(new File(plain_path));
                Log.e("FILE", plain_path);
            }
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            plain_path = null;
        }
        return plain_path;
    }

    private String doEncryption(String name, String password) throws IOException, DocumentException {
        // The output name swaps the pdf_ext resource text for the encrypted_file text, and
        // FileUtils supplies a name that is not already taken.
        String editedFileName = new FileUtils(this).getUniqueFileName(name.replace(getString(R.string.pdf_ext), getString(R.string.encrypted_file)));
        PdfReader pdfReader = new PdfReader("file://" + name);
        PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(editedFileName));
        // The same password bytes serve as both the user password and the owner password.
        pdfStamper.setEncryption(password.getBytes(), password.getBytes(), 2068, 2);
        pdfStamper.close();
        pdfReader.close();
        return editedFileName;
    }

    private void loadBanner() {

        AdsParameters adsParameters = new AdsParameters(this);

        AdsHelper.Companion.getInstance().showBigBanner(this,
                adsParameters.getFirstTimeApp() ? "YOUR_BANNER_AD_UNIT_ID_FIRST_TIME" : "YOUR_BANNER_AD_UNIT_ID", frameLayout, shimmerlayout, adBoarder, adBoarder1);
    }

    /**
     * Runs after any chooser launched through it, whatever the result code, so cancelling the
     * chooser also opens ShareCompletionActivity. That activity receives the summary from the
     * final* fields and the first page image. A finalsize that was never set arrives as the text
     * null.
     */
    private final ActivityResultLauncher<Intent> shareCompletedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Log.e("LLL_Result : ", result.getResultCode() + "");
                    Intent intent = new Intent(DocumentCompletionShare.this, ShareCompletionActivity.class);
                    intent.putExtra("name", finalname);
                    intent.putExtra("count", finalcount);
                    intent.putExtra("size", String.valueOf(finalsize));
                    intent.putExtra("type", finalextension);
                    // Expects at least one page in the shared list, since index 0 is read.
                    intent.putExtra("img", Constant.currentGroupList_new.get(0).getImgPath());
                    startActivity(intent);

                }
            });

    /**
     * Renames the file within its own folder and returns the result of File.renameTo, which is
     * false when the rename fails.
     */
    public static boolean renameFile(File src, String newName) {
        return src.renameTo(new File(src.getParent(), newName));
    }


}
