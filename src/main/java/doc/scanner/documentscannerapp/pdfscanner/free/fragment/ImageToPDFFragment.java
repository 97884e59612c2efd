/*
 * Shows the shared list of page bitmaps in a three-column grid and turns them into a PDF. Picked
 * gallery images are decoded by the inner loadBitmaps task and appended to four Constant lists,
 * which must stay aligned by index because removal and editing address them by the same position.
 * The import button builds ImageToPDFOptions from shared preferences, asks for a file name, may
 * confirm an overwrite, then hands off to CreatePdf. CreatePdf reports back through
 * onPDFCreationStarted and onPDFCreated, which show a progress dialog and then the completion
 * screen. The static mActivity, set in onAttach, serves as the context for nearly every call.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallario.gallerypicker.PickerMainActivity;
import com.dallario.gallerypicker.models.MediaItemObj;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PDF_Completion;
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

public class ImageToPDFFragment extends Fragment implements OnItemClickListener, OnPDFCreatedInterface {
    View view;
    RecyclerView recyclerView_img;
    Button import_btn;
    /**
     * Only matched in onRequestPermissionsResult; a grant there opens the picker.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 124;
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    private FileUtils mFileUtils;
    private PageSizeUtils mPageSizeUtils;
    private ImageToPDFOptions mPdfOptions;
    private SharedPreferences mSharedPreferences;
    private String mHomePath;
    private String mPageNumStyle;
    private int mPageColor;
    private MaterialDialog mMaterialDialog;
    /**
     * Set to true each time an image tap opens EditActivity.
     */
    public static boolean callfromimagetopdf = false;

    /**
     * Static, so it is shared by every instance and holds whichever activity attached most
     * recently.
     */
    public static Activity mActivity;

    ImageListAdapter img_adapter;
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Results are handled only when the code is RESULT_OK and data is non-null, then decoded by
     * loadBitmaps.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        new loadBitmaps(data).execute();
                    }
                }
            });

    int whichOperation = 1;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_image_to_p_d_f, container, false);
            recyclerView_img = view.findViewById(R.id.recycler_img_list);
            import_btn = view.findViewById(R.id.import_btn);
            recyclerView_img.setHasFixedSize(true);
            // Three images per row.
            recyclerView_img.setLayoutManager(new GridLayoutManager(ImageToPDFFragment.mActivity, 3));

            // The adapter gets the shared list itself, so later changes to Constant.imgPDFList
            // appear once the adapter is refreshed.
            img_adapter = new ImageListAdapter(ImageToPDFFragment.mActivity, Constant.imgPDFList, this);
            recyclerView_img.setAdapter(img_adapter);
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ImageToPDFFragment.mActivity);
            mPermissionGranted = PermissionsUtils.getInstance().checkRuntimePermissions(ImageToPDFFragment.mActivity, Constants.READ_WRITE_CAMERA_PERMISSIONS);
            mFileUtils = new FileUtils(ImageToPDFFragment.mActivity);
            // PDFs are written to a DocScanPDFfiles folder under the public Downloads directory.
            mHomePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/DocScanPDFfiles/";
            mPageSizeUtils = new PageSizeUtils(ImageToPDFFragment.mActivity);
            mPageColor = mSharedPreferences.getInt("DefaultPageColorITP", Color.WHITE);
            // Added with the view's lifecycle owner, so the callback is removed when the view is
            // destroyed.
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
            // Builds the first options object from preferences. createPdf needs mPdfOptions to be
            // non-null.
            resetValues();
        } catch (Exception e) {
            // Any setup failure is only logged, and execution still reaches the click-listener
            // wiring below.
            Log.e("EXCEPPTION AT INIT", e.getMessage());
        }
        import_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always false here, so the JPEG rewrite in saveImagesInGrayScale is skipped on
                // this path.
                createPdf(false);
            }
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the context is not an Activity.
        ImageToPDFFragment.mActivity = (Activity) context; // Gives you the activity of the fragment. Cast as needed.
    }

    private boolean mPermissionGranted = false;
    /**
     * Enabled from creation, so while this view exists, back presses reach this handler instead of
     * the default behaviour. It only restores the host's bottom navigation and PdfFragment's
     * toolbar state.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            MainActivity.bottomnavigation.setVisibility(View.VISIBLE);
            PdfFragment.im_history.setVisibility(View.VISIBLE);
            PdfFragment.tx_toolbarname.setText("Pdf Tools");
            PdfFragment.relativeLayout.setVisibility(View.GONE);
        }

    };

    /**
     * Stores the caller's list itself as the shared list, so later additions and removals here
     * also change the caller's list.
     */
    public ImageToPDFFragment(ArrayList<Bitmap> bitmaps) {
        Constant.imgPDFList = bitmaps;

    }

    /**
     * Leaves Constant.imgPDFList as it is; the framework uses a public no-argument constructor to
     * recreate fragments.
     */
    public ImageToPDFFragment() {
    }

    /**
     * Starts a new options object each time, so choices from an earlier PDF do not carry over.
     * Missing preferences fall back to border 0, compression 30 (stored as the string "30"), page
     * size A4 and scale type "maintain_aspect_ratio". The scale type goes into the ImageUtils
     * singleton, which makes it process-wide.
     */
    private void resetValues() {
        try {
            mPdfOptions = new ImageToPDFOptions();
            mPdfOptions.setBorderWidth(mSharedPreferences.getInt("Image_border_text", 0));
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
     * Copies the current list and settings into the options, then asks for a name. The suggestion
     * comes from FileUtils.getLastFileName over the same list.
     */
    private void createPdf(boolean isCreated) {
        mPdfOptions.setImagesUri(Constant.imgPDFList);
        // Replaces the preference page size set in resetValues with the static value held by
        // PageSizeUtils.
        mPdfOptions.setPageSize(PageSizeUtils.mPageSize);
        mPdfOptions.setImageScaleType(ImageUtils.getInstance().mImageScaleType);
        mPdfOptions.setPageNumStyle(mPageNumStyle);
        mPdfOptions.setMasterPwd(mSharedPreferences.getString("master_password", "PDF Converter"));
        mPdfOptions.setPageColor(mPageColor);
        openDialog(mFileUtils.getLastFileName(Constant.imgPDFList), isCreated);

    }

    /**
     * Called from the name dialog's OK button. A blank name shows a snackbar and stops. An
     * existing file asks to overwrite: confirming proceeds, and declining calls
     * createPdf(isCreated), which refreshes the options and reopens the name dialog. The output
     * name is set first, then the optional JPEG rewrite runs, and PDF creation starts last.
     */
    public void createPdf(boolean isCreated, CharSequence inputText) {

        if (StringUtils.getInstance().isEmpty(inputText)) {
            StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_name_not_blank);
            return;
        }

        final String fileName = inputText.toString();

        // The existence check appends the extension, so the name "Scan" checks for "Scan.pdf".
        if (new FileUtils(mActivity).isFileExist(fileName + ".pdf")) {
            DialogUtils.getInstance().createOverwriteDialog(mActivity)
                    .onPositive((dialog, which) -> {
                        mPdfOptions.setOutFileName(fileName);
                        if (isCreated) {
                            saveImagesInGrayScale();
                        }
                        CreatePdf.CreatePdfInitialize(mPdfOptions, mHomePath, this);
                    })
                    .onNegative((dialog, which) -> createPdf(isCreated))
                    .show();
        } else {
            mPdfOptions.setOutFileName(fileName);
            if (isCreated) {
                saveImagesInGrayScale();
            }
            CreatePdf.CreatePdfInitialize(mPdfOptions, mHomePath, this);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A position equal to the list size is not an image index, so it opens the picker to add
        // more images.
        if (position == Constant.imgPDFList.size()) {

            Intent intent = new Intent(requireActivity(), PickerMainActivity.class);
            galleryActivityResultLauncher.launch(intent);


        } else {

            boolean isEdit = false;


            // Compares object references, so any slot where the shared list holds a different
            // Bitmap object than originalList counts as edited. The loop is bounded by
            // originalList's size.
            for (int i = 0; i < Constant.originalList.size(); i++) {
                if (Constant.originalList.get(i) != Constant.imgPDFList.get(i)) {
                    isEdit = true;
                    break;
                }
            }

            if (isEdit) {

                // When edited, the crop and edit lists are rebuilt from the originals and
                // EditActivity is told isOriginal true. Otherwise those lists stay as they are and
                // isOriginal is false.
                Constant.cropList.clear();
                Constant.editList.clear();
                Constant.cropList.addAll(Constant.originalList);
                Constant.editList.addAll(Constant.originalList);

                Intent intent = new Intent(requireActivity(), EditActivity.class);

                intent.putExtra("isImagePDF", true);
                intent.putExtra("isEdit", false);
                intent.putExtra("selectedPosition", position);
                intent.putExtra("isOriginal", true);
                startActivity(intent);

                callfromimagetopdf = true;

            } else {
                Intent intent = new Intent(requireActivity(), EditActivity.class);
                intent.putExtra("isImagePDF", true);
                intent.putExtra("isEdit", false);
                intent.putExtra("selectedPosition", position);
                intent.putExtra("isOriginal", false);
                startActivity(intent);

                callfromimagetopdf = true;
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemRemoveClick(int position) {
        // All four lists drop the same position to stay index-aligned, so each must have an
        // element at that position.
        Constant.imgPDFList.remove(position);
        Constant.editList.remove(position);
        Constant.originalList.remove(position);
        Constant.cropList.remove(position);
        img_adapter.SetItems(Constant.imgPDFList);
        img_adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onStart() {

        // Runs on every start, so changes EditActivity made to the shared list are shown when the
        // user returns.
        img_adapter.SetItems(Constant.imgPDFList);
        img_adapter.notifyDataSetChanged();
        super.onStart();

    }

    @Override
    public void onPDFCreated(boolean success, String path) {
        // Only acts while the progress dialog is showing. The completion screen opens and this
        // fragment is removed only when success is true. commitAllowingStateLoss lets the removal
        // go through after the activity has saved its state.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();

            if (!success) {
                StringUtils.getInstance().showSnackbar(mActivity, ("Folder Not Created"));
                return;
            }

            // The completion screen receives the PDF path and a fixed success message.
            Intent i = new Intent(getActivity(), PDF_Completion.class);
            i.putExtra("path", path);
            i.putExtra("message", "Converted To PDF \n " + "Successfully!");
            startActivity(i);
            requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

            StringUtils.getInstance().getSnackbarwithAction(mActivity, R.string.success)
                    .setAction("VIEW", v -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF))
                    .show();

            mPath = path;

            // Prepares fresh options for the next conversion.
            resetValues();
        }
    }

    /**
     * Path of the most recently created PDF, used by the snackbar's VIEW action.
     */
    String mPath;

    @Override
    public void onPDFCreationStarted() {
        // Progress dialog with transparent window and view backgrounds. It stays up until
        // onPDFCreated dismisses it.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(mActivity);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    /**
     * Writes each shared bitmap as a JPEG to Downloads/PDFfilter. The list is cleared and refilled
     * only after every file is written, so if IOException or SecurityException stops the loop, the
     * stack trace is printed and the list keeps its bitmaps. Files already written remain on disk.
     */
    private void saveImagesInGrayScale() {
        // Raw list: the saved file paths replace the bitmaps in the shared list
        ArrayList imagesUri = new ArrayList<>();
        try {
            File decryptionFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Log.e("FILE", decryptionFile.getAbsolutePath());
            File folder = new File(decryptionFile.getAbsolutePath() + "/PDFfilter");
            if (!folder.exists()) {
                // mkdirs also creates any missing parent folders.
                folder.mkdirs();
            }
            int i, total = Constant.imgPDFList.size();
            for (i = 0; i < total; ++i) {
                String filename = getString(R.string.filter_file_name); // Image file name
                // The long and the int are added before the string is joined, so millis 1000 and i
                // = 2 give "1002_grayscale". Adding i keeps names within one loop apart when the
                // clock does not advance.
                String timeStamp = System.currentTimeMillis() + i + "_grayscale";
                // The string resource is the format pattern, and the timestamp fills its
                // placeholder.
                File file = new File(folder, String.format(filename, timeStamp));
                String mImagePath = file.getAbsolutePath();
                Bitmap grayScaleBitmap = Constant.imgPDFList.get(i);
                File grayScalefile = new File(mImagePath);
                grayScalefile.createNewFile();
                FileOutputStream ostream1 = new FileOutputStream(grayScalefile);
                BufferedOutputStream bos1 = new BufferedOutputStream(ostream1, 8192);
                // Quality 100 is the highest JPEG setting; the stream uses an 8192-byte buffer.
                grayScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
                bos1.flush();
                bos1.close();
                ostream1.close();
                imagesUri.add(mImagePath);
            }
            Constant.imgPDFList.clear();
            Constant.imgPDFList.addAll(imagesUri);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.length < 1) return;
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // Only the first permission's result decides the outcome.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPermissionGranted = true;
                    selectImages();
                    StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_permissions_given);
                } else {
                    StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_insufficient_permissions);
                }
        }
    }

    private void selectImages() {

        Intent intent = new Intent(requireActivity(), PickerMainActivity.class);
        galleryActivityResultLauncher.launch(intent);

    }


    /**
     * Shows a progress dialog in onPreExecute, and the decoded bitmaps collect in loaded during
     * doInBackground. In onPostExecute they are appended to all four shared lists at once, which
     * keeps the lists aligned.
     */
    private class loadBitmaps extends AsyncTaskExecutorService<Void, Void, Void> {

        private final Intent data;
        private AlertDialog dialog;
        private final ArrayList<Bitmap> loaded = new ArrayList<>();

        public loadBitmaps(Intent data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        protected Void doInBackground(Void voids) {

            // The picker returns MediaItemObj entries under "imageUriList"; each raw path is
            // decoded with a 1080×1080 target size through the Extensions helper.
            ArrayList<MediaItemObj> paths = data.getParcelableArrayListExtra("imageUriList");
            paths.forEach(path -> {
                Bitmap crop_img = Extensions.INSTANCE.decodeSampledBitmapFromResource(path.getPathRaw(), 1080, 1080);
                loaded.add(crop_img);

            });


            return null;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void onPostExecute(Void result) {

            // The dialog closes first, then the same bitmaps go to every list in one order. The
            // adapter refreshes only when the shared list is non-empty.
            dialog.dismiss();
            Constant.imgPDFList.addAll(loaded);
            Constant.editList.addAll(loaded);
            Constant.originalList.addAll(loaded);
            Constant.cropList.addAll(loaded);
            if (Constant.imgPDFList.size() > 0) {
                img_adapter.SetItems(Constant.imgPDFList);
                img_adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the save dialog with the name field filled in with the suggested file name; OK makes
     * the PDF under the name in the field.
     */
    public void openDialog(String filename, boolean isCreated) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View DialogLayout = inflater.inflate(R.layout.custom_dialog_pdfsave, null);

        builder.setView(DialogLayout);
        AlertDialog alertDialog = builder.create();
        // The transparent window lets the custom layout's own background show. It is set before
        // show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // The view is looked up after show(), because the dialog's content view is installed when
        // it is shown.
        final EditText namefile = (EditText) alertDialog.findViewById(R.id.namefile);
        namefile.setText(filename);
        (alertDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes after createPdf returns, which may already have opened the
                // overwrite dialog.
                createPdf(isCreated, namefile.getText().toString());
                alertDialog.dismiss();
            }
        });
    }
}
