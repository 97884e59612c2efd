/*
 * Collects page images into a shared list, shows them in a three-column grid, and turns them into
 * a PDF saved under the public Downloads folder. Images come from a gallery picker. loadBitmaps
 * decodes them off the main thread and appends them to the four static lists in Constant, which
 * must stay aligned by index because removing and editing work on the same position in each. The
 * import button runs createPdf, which fills the options built by resetValues, asks for a file
 * name, shows an interstitial ad and then hands the options to CreatePdf. CreatePdf's callbacks,
 * onPDFCreationStarted and onPDFCreated, drive the progress dialog and the move to the completion
 * screen.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallario.gallerypicker.PickerMainActivity;
import com.dallario.gallerypicker.models.MediaItemObj;
import com.example.customview.AdsParameters;
import com.example.customview.InterstitialAdHelper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.ImageListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.ImageToPDFOptions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Constants;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.CreatePdf;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ImageUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PageSizeUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PermissionsUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageToPDF extends AppCompatActivity implements OnItemClickListener, OnPDFCreatedInterface {
    /**
     * Request code matched in onRequestPermissionsResult; a result carrying any other code is
     * ignored there.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 124;
    View view;
    RecyclerView recyclerView_img;
    Button import_btn;
    /**
     * Static reference to the running instance, assigned in onCreate and used as the Context for
     * the adapter, the utilities and the snackbars.
     */
    public static Activity mActivity;
    ImageListAdapter img_adapter;

    private FileUtils mFileUtils;

    private ImageToPDFOptions mPdfOptions;

    String mPath;

    private String mHomePath;
    /**
     * Set to true each time onItemClick opens EditActivity.
     */
    public static boolean callfromimagetopdf;

    private SharedPreferences mSharedPreferences;

    private PageSizeUtils mPageSizeUtils;

    private MaterialDialog mMaterialDialog;

    private boolean mPermissionGranted = false;
    private String mPageNumStyle;
    private int mPageColor;
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    int whichOperation =1;
    /**
     * Registered as a field initializer so it exists before the activity starts. A cancelled pick,
     * or a result with no data intent, adds nothing.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                new loadBitmaps(data).execute();
            }
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_image_to_pdf);
        mActivity=this;

        AdsParameters adsParameters = new AdsParameters(this);
        // Loads an interstitial only when none is cached, choosing the ad unit by whether this is
        // the app's first run; the cached ad is shown later from openDialog.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null)
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this,adsParameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" : "YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Any exception during setup is caught and logged, so the screen still opens with whatever
        // was initialised before the failure.
        try {
            recyclerView_img = findViewById(R.id.recycler_img_list);
            import_btn = findViewById(R.id.import_btn);
            recyclerView_img.setHasFixedSize(true);
            recyclerView_img.setLayoutManager(new GridLayoutManager(mActivity, 3));
            // The adapter reads the static Constant.imgPDFList, so images already in that list
            // appear as soon as the screen opens.
            img_adapter = new ImageListAdapter(mActivity, Constant.imgPDFList, this);
            recyclerView_img.setAdapter(img_adapter);

            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);

            // The result is only stored here; onCreate does not branch on it.
            mPermissionGranted = PermissionsUtils.getInstance().checkRuntimePermissions(mActivity, Constants.READ_WRITE_CAMERA_PERMISSIONS);

            mFileUtils = new FileUtils(mActivity);
            mHomePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/DocScanPDFfiles/";
            mPageSizeUtils = new PageSizeUtils(mActivity);

            mPageColor = mSharedPreferences.getInt("DefaultPageColorITP", Color.WHITE);

            getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

            Toolbar toolbar = findViewById(R.id.mToolBar);
            toolbar.setNavigationOnClickListener(v -> {
                onBackPressed();
            });

            // resetValues reads mSharedPreferences, so it must run after the preferences are
            // fetched above.
            resetValues();
        } catch (Exception e) {
            Log.e("EXCEPPTION AT INIT", e.getMessage());
        }

        // Passes false, so the images are used as they are and saveImagesInGrayScale is skipped.
        import_btn.setOnClickListener(view -> {
            createPdf(false);
        });
    }



    /**
     * Rebuilds the PDF options from stored preferences, with defaults of no border, quality 30, an
     * A4 page, no password, no watermark, zero margins and a white page. onPDFCreated calls it
     * again after a successful save so the next PDF starts fresh. The scale type is written into
     * the ImageUtils singleton, and createPdf reads it back from there.
     */
    private void resetValues() {
        try {
            mPdfOptions = new ImageToPDFOptions();
            mPdfOptions.setBorderWidth(mSharedPreferences.getInt("Image_border_text", 0));
            // The compression level is stored as an int preference but passed on as a string; the
            // default 30 becomes "30".
            mPdfOptions.setQualityString(Integer.toString(mSharedPreferences.getInt("DefaultCompression", 30)));
            mPdfOptions.setPageSize(mSharedPreferences.getString("DefaultPageSize", "A4"));
            mPdfOptions.setPasswordProtected(false);
            mPdfOptions.setWatermarkAdded(false);
            ImageUtils.getInstance().mImageScaleType = mSharedPreferences.getString("image_scale_type", "maintain_aspect_ratio");
            mPdfOptions.setMargins(0, 0, 0, 0);
            mPageNumStyle = mSharedPreferences.getString("pref_page_number_style", null);
            mPageColor = mSharedPreferences.getInt("DefaultPageColorITP", Color.WHITE);
        } catch (Exception e) {
            Log.e("RESET", e.getMessage());
        }
    }

    /**
     * Copies the current image list and the latest settings into mPdfOptions, then opens the
     * naming dialog. The page size comes from the static PageSizeUtils.mPageSize and replaces the
     * value resetValues read from preferences.
     */
    private void createPdf(boolean btEdit) {
        mPdfOptions.setImagesUri(Constant.imgPDFList);
        mPdfOptions.setPageSize(PageSizeUtils.mPageSize);
        mPdfOptions.setImageScaleType(ImageUtils.getInstance().mImageScaleType);
        mPdfOptions.setPageNumStyle(mPageNumStyle);
        mPdfOptions.setMasterPwd(mSharedPreferences.getString("master_password", "PDF Converter"));
        mPdfOptions.setPageColor(mPageColor);

        // The name offered in the dialog comes from FileUtils.getLastFileName for the current
        // image list.
        openDialog(mFileUtils.getLastFileName(Constant.imgPDFList),btEdit);
    }

    /**
     * Second step after the naming dialog. A blank name is rejected with a snackbar, a new name
     * starts conversion at once, and an existing name first asks whether to overwrite. When btEdit
     * is true, the images are first written to JPEG files and the list's contents are swapped for
     * those file paths before conversion.
     */
    public void createPdf(boolean btEdit, CharSequence input) {
        if (StringUtils.getInstance().isEmpty(input)) {
            StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_name_not_blank);
        } else {
            // The existence check uses the typed name plus ".pdf", so typing "scan" tests for
            // "scan.pdf".
            if (!new FileUtils(mActivity).isFileExist(input.toString() + ".pdf")) {
                mPdfOptions.setOutFileName(input.toString());
                if (btEdit)
                    saveImagesInGrayScale();
                CreatePdf.CreatePdfInitialize(mPdfOptions, mHomePath, this);
            } else {
                // Declining the overwrite reopens the naming dialog through createPdf(btEdit),
                // which refreshes the options and offers a name again.
                DialogUtils.getInstance().createOverwriteDialog(mActivity).onPositive((dialog1, which) -> {
                    mPdfOptions.setOutFileName(input.toString());
                    if (btEdit)
                        saveImagesInGrayScale();
                    CreatePdf.CreatePdfInitialize(mPdfOptions, mHomePath, this);
                }).onNegative((dialog1, which) -> createPdf(btEdit)).show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // A position equal to the list size, one past the last image, opens the picker to add more
        // images instead of editing one.
        if (position== Constant.imgPDFList.size()){
            Intent intent = new Intent(this, PickerMainActivity.class);
            galleryActivityResultLauncher.launch(intent);
            return;
        }
        boolean isEditAvailable=false;
        // Compares Bitmap references slot by slot, so a slot counts as edited only when a
        // different Bitmap object sits at that index in imgPDFList.
        for (int i=0;i<Constant.originalList.size();i++) {
            if (Constant.originalList.get(i) != Constant.imgPDFList.get(i)) {
                isEditAvailable = true;
                break;
            }
        }
        // If any slot is edited, cropList and editList are reset to the original bitmaps and
        // EditActivity starts from the originals. Otherwise it opens with isOriginal false and the
        // lists untouched.
        if(isEditAvailable) {
            Constant.cropList.clear();
            Constant.editList.clear();
            Constant.cropList.addAll(Constant.originalList);
            Constant.editList.addAll(Constant.originalList);
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("isImagePDF", true);
            intent.putExtra("isEdit", false);
            intent.putExtra("selectedPosition", position);
            intent.putExtra("isOriginal", true);
            startActivity(intent);
            callfromimagetopdf=true;
        }else{
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("isImagePDF", true);
            intent.putExtra("isEdit", false);
            intent.putExtra("selectedPosition", position);
            intent.putExtra("isOriginal", false);
            startActivity(intent);
            callfromimagetopdf=true;
        }
    }

    @Override
    public void onItemRemoveClick(int position) {
        Constant.imgPDFList.remove(position);
        Constant.editList.remove(position);
        Constant.originalList.remove(position);
        Constant.cropList.remove(position);
        img_adapter.SetItems(Constant.imgPDFList);
        img_adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        Log.d("Size", "onStart: " + Constant.imgPDFList.size());
        img_adapter.SetItems(Constant.imgPDFList);
        img_adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Acts only while the progress dialog is showing. The completion screen opens and this
     * activity finishes only on success.
     */
    @Override
    public void onPDFCreated(boolean success, String path) {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            if (success) {
            Intent intent=new Intent(this, PDF_Completion.class);
            intent.putExtra("path",path);
            intent.putExtra("message","Converted To PDF \n Successfully!");
            startActivity(intent);
            finish();
            }
            if (!success) {
                StringUtils.getInstance().showSnackbar(mActivity, "Folder Not Created");
            }else{StringUtils.getInstance().getSnackbarwithAction(mActivity, R.string.success)
                    .setAction("VIEW", v -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF)).show();
                // The VIEW action reads mPath only when tapped, so it opens the path assigned here
                // even though the assignment comes after setAction.
                mPath = path;
            resetValues();}
        }
    }

    @Override
    public void onPDFCreationStarted() {
        // The dialog created here is the one onPDFCreated checks and dismisses; its window and
        // custom view backgrounds are both set to transparent.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(mActivity);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    /**
     * Writes each image in Constant.imgPDFList as a JPEG at quality 100 into Downloads/PDFfilter,
     * creating the folder if needed, then replaces the list's contents with the written paths in
     * the same order. An IOException or SecurityException is printed, and the list is left as it
     * was.
     */
    private void saveImagesInGrayScale() {
        ArrayList pathsGS = new ArrayList<>();
        try {
            File mediaStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Log.e("FILE", mediaStorage.getAbsolutePath());

            File filterDirectory = new File(mediaStorage.getAbsolutePath() + "/PDFfilter");
            if (!filterDirectory.exists())
                filterDirectory.mkdirs();

            for (int index = 0; index < Constant.imgPDFList.size(); index++) {
                // The name fills the filter_file_name format with the current time plus the loop
                // index, so two images saved in the same millisecond still get distinct names.
                String filePath = new File(filterDirectory,
                        String.format(this.getString(R.string.filter_file_name), (System.currentTimeMillis() + index) + "_grayscale")).getAbsolutePath();

                Bitmap bitmap = Constant.imgPDFList.get(index);

                File fileGS = new File(filePath);
                fileGS.createNewFile();
                FileOutputStream fosGS = new FileOutputStream(fileGS);
                BufferedOutputStream bosGS = new BufferedOutputStream(fosGS, 8192);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bosGS);
                bosGS.flush();
                bosGS.close();
                fosGS.close();

                pathsGS.add(filePath);
            }

            Constant.imgPDFList.clear();
            Constant.imgPDFList.addAll(pathsGS);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length >= 1) {
            if (requestCode == REQUEST_PERMISSIONS_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPermissionGranted = true;
                    selectImages();
                    StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_permissions_given);
                } else {
                    StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_insufficient_permissions);
                }
            }
        }
    }
     /**
      * Decodes the picked images on a background thread and appends them to the shared lists
      * afterwards, with a progress dialog shown meanwhile.
      */
     private class   loadBitmaps extends AsyncTaskExecutorService<Void, Void, Void> {

        private AlertDialog dialog;
        private final Intent data;
        private final ArrayList<Bitmap> loaded = new ArrayList<>();


        public loadBitmaps(Intent data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ImageToPDF.this);

        }

        @Override
        protected Void doInBackground(Void voidd) {
            ArrayList<MediaItemObj> mPath = data.getParcelableArrayListExtra("imageUriList");

            mPath.forEach(itm -> {
                Bitmap bitmap = Extensions.INSTANCE.decodeSampledBitmapFromResource (itm.getPathRaw(), 1080, 1080);

                loaded.add(bitmap);
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            Constant.imgPDFList.addAll(loaded);
            Constant.editList.addAll(loaded);
            Constant.originalList.addAll(loaded);
            Constant.cropList.addAll(loaded);


            if(Constant.imgPDFList.size()>0){
                img_adapter.SetItems(Constant.imgPDFList);
                img_adapter.notifyDataSetChanged();
            }
        }
    }
    private void selectImages() {
            Intent intent = new Intent(this, PickerMainActivity.class);
            galleryActivityResultLauncher.launch(intent);
    }
    /**
     * Shows the naming dialog with name1 filled in. On OK, the typed name is read at that moment
     * and an interstitial ad is requested. createPdf(btEdit, fileName) runs from either the onFail
     * or the onShow callback, so the PDF is made whether or not the ad appears.
     */
    public void openDialog(String name1,boolean btEdit) {
        AlertDialog.Builder builder= new AlertDialog.Builder(ImageToPDF.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.custom_dialog_pdfsave, null);
        builder.setView(dialogLayout);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        EditText name_et=dialog.findViewById(R.id.namefile);
        name_et.setText(name1);
        dialog.findViewById(R.id.ok).setOnClickListener(v->{
            // Use the name the user entered in the dialog
            String fileName = name_et.getText().toString();
            InterstitialAdHelper.Companion.getInstance().showInterstitialAd(this, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                @Override
                public void onFail() {
                    createPdf(btEdit, fileName);
                }

                @Override
                public void onShow() {
                    createPdf(btEdit, fileName);
                }
            });
            // The dialog closes right after the ad request, before any PDF work runs.
            dialog.dismiss();

        });
    }
    /**
     * A back press goes through showOnceInterstitialAd, and the activity finishes from that
     * helper's onShow callback.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(ImageToPDF.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });
        }
    };
}
