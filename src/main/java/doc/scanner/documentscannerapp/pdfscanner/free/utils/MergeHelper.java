/*
 * Lets the user name a PDF, merge the files selected in the adapter into it and then move on to a
 * completion screen. mergeFiles shows the naming dialog, and its OK button runs an interstitial ad
 * step and then calls setMerge. setMerge checks the name, asks before overwriting an existing file
 * and hands the work to MergePdf with this object as the listener. MergePdf then calls
 * mergeStarted, which opens a progress dialog, and resetValues, which closes it. resetValues only
 * navigates if that progress dialog is still showing, so mergeStarted must come first.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.customview.InterstitialAdHelper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.MergeFilesListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PDF_Completion;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileCheckAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SelectFilePojo;

import java.util.ArrayList;

public class MergeHelper implements MergeFilesListener {
    private final Activity mActivity;
    private final Context mContext;
    private final SharedPreferences mSharedPrefs;
    private final SelectFileCheckAdapter mViewFilesAdapter;
    private final boolean mPasswordProtected = false;
    private final FileUtils mFileUtils;
    private final String mHomePath;
    private final MaterialDialog mDialog;
    private String mPassword;
    private MaterialDialog mMaterialDialog;

    public MergeHelper(Activity activity, SelectFileCheckAdapter viewFilesAdapter) {
        mActivity = activity;
        mFileUtils = new FileUtils(mActivity);
        // Merged files go to the folder stored under "storage_location", or to the default storage
        // location when that preference is unset.
        mHomePath = PreferenceManager.getDefaultSharedPreferences(mActivity).getString("storage_location", StringUtils.getInstance().getDefaultStorageLocation());
        mContext = activity;
        mViewFilesAdapter = viewFilesAdapter;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(mActivity);

        // The dialog is built once and reused on every mergeFiles call, and each call replaces the
        // OK and cancel click listeners.
        mDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.custom_dialog_pdfsave, false)
                .build();
    }

    public void mergeFiles() {

        mDialog.setTitle(R.string.set_password);
        // Keeps the soft keyboard closed when the dialog opens.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button ok = (Button) mDialog.getCustomView().findViewById(R.id.ok);
        Button cancel = (Button) mDialog.getCustomView().findViewById(R.id.cancel);

        mDialog.show();

        // The window is fetched and resized after show(), so it wraps its content with a
        // transparent background.
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ok.setOnClickListener(view -> {
            // Both callbacks run the same merge, so the merge goes ahead whether the ad is shown
            // or fails to load.
            InterstitialAdHelper.Companion.getInstance().showInterstitialAd(mActivity, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                @Override
                public void onFail() {
                    CharSequence pdfName = ((EditText) mDialog.getCustomView().findViewById(R.id.namefile)).getText().toString();
                    // The password comes from "master_password" in shared preferences, with a
                    // fixed fallback string when it is unset.
                    setMerge(mSharedPrefs.getString("master_password", "PDF Converter"), mViewFilesAdapter.getSelectedFilePath(), pdfName);
                }

                @Override
                public void onShow() {
                    CharSequence pdfName = ((EditText) mDialog.getCustomView().findViewById(R.id.namefile)).getText().toString();
                    setMerge(mSharedPrefs.getString("master_password", "PDF Converter"), mViewFilesAdapter.getSelectedFilePath(), pdfName);
                }
            });
            // The dialog closes right away, before either ad callback runs, and those callbacks
            // still read the name from its custom view.
            mDialog.dismiss();
        });
        cancel.setOnClickListener(view -> mDialog.dismiss());


    }

    public void setMerge(String pass, final ArrayList<SelectFilePojo> fileArrayList, final CharSequence pdfName) {
        // With a blank name the user sees a snackbar and nothing is merged.
        if (StringUtils.getInstance().isEmpty(pdfName)) {
            StringUtils.getInstance().showSnackbar(mActivity, R.string.snackbar_name_not_blank);
            return;
        }

        // The existence check adds the PDF extension resource to the name, so "report" is checked
        // as "report" plus that extension.
        if (!mFileUtils.isFileExist(pdfName + mContext.getResources().getString(R.string.pdf_ext))) {
            MergePdf.mergerPdf(pdfName.toString(), mHomePath, false, mPassword, (MergeFilesListener) this,pass,fileArrayList);
            return;
        }
        // Confirming overwrites the existing file, while declining reopens the naming dialog so
        // the user can pick another name.
        DialogUtils.getInstance().createOverwriteDialog(mActivity).onPositive((dialog, which) -> MergePdf.mergerPdf(pdfName.toString(), mHomePath, false, mPassword, MergeHelper.this,pass,fileArrayList)).onNegative((dialog, which) -> mergeFiles()).show();
    }

    @Override
    public void resetValues(boolean success, String path) {
        Log.e("ENTER HERE", path);
        // On failure the progress dialog is dismissed and the user stays on the current screen.
        if (!success) {
            if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
            return;
        }
        // The completion screen opens and this activity finishes only when the progress dialog
        // from mergeStarted is still showing.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();


            Intent intent = new Intent(mActivity, PDF_Completion.class);
            intent.putExtra("path", path);
            intent.putExtra("message", "Merged\n  Successfully!");
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            mActivity.finish();

        }
        // Shown only after a successful merge.
        StringUtils.getInstance().getSnackbarwithAction(mActivity, R.string.success).setAction("VIEW", view -> mFileUtils.openFile(path, FileUtils.FileType.e_PDF)).show();
    }

    @Override
    public void mergeStarted() {
        // A new progress dialog is created for each merge and stored, so that resetValues can
        // dismiss it later.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(mActivity);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));

        mMaterialDialog.show();
    }
}
