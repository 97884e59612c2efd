/*
 * Presents a grid of PDF tool cards and routes each click, through onClick and openFragment, to a
 * tool screen; most cases log an analytics event first, and most tool screens are opened after
 * setting the static isInsideFragment flag. The image-to-PDF card opens a gallery picker through
 * an activity result launcher. The picked files are decoded by the loadBitmaps task into
 * mImagesUri and several lists held in Constant, and ImageToPDF is then started with that list
 * published as Constant.imgPDFList. A back-press callback replaces normal back navigation with an
 * exit dialog. Several views and lists are public static, so other classes reach this fragment's
 * state without holding a reference to it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallario.gallerypicker.PickerMainActivity;
import com.dallario.gallerypicker.models.MediaItemObj;
import com.example.customview.AdsParameters;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.Add_Password;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.AddingWatermark;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CompressActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.History;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ImageToPDF;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.InvertActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MergePDFActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.Remove_Password;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.RotateActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SplitActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.TextToPDFActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.io.File;
import java.util.ArrayList;

public class PdfFragment extends Fragment implements View.OnClickListener {
    /**
     * Request codes compared in onActivityResult; of these, only the filter and rearrange codes
     * have cases in its switch.
     */
    private static final int INTENT_REQUEST_APPLY_FILTER = 10;
    private static final int INTENT_REQUEST_PREVIEW_IMAGE = 11;
    private static final int INTENT_REQUEST_REARRANGE_IMAGE = 12;
    private static final int INTENT_REQUEST_GET_IMAGES = 13;

    /**
     * Refilled after each load in onPostExecute as a separate list holding the same bitmaps as
     * mImagesUri in picked order.
     */
    private static final ArrayList<Bitmap> mUnarrangedImagesUri = new ArrayList<>();
    /**
     * Shared static list; it is cleared and refilled on each load, and it is the same list object
     * that onPostExecute assigns to Constant.imgPDFList.
     */
    public static ArrayList<Bitmap> mImagesUri = new ArrayList<>();
    /**
     * Set to true before opening most tool screens; nothing in this class sets it back to false.
     */
    public static boolean isInsideFragment = false;

    CardView linear_imagetopdf;
    CardView linear_texttopdf;
    CardView linear_qrbarcode;
    CardView linear_addpassword;
    CardView linear_removepassword;
    CardView linear_rotatepage;
    CardView linear_mergepdf;
    CardView linear_addwatermark;
    CardView linear_splitpdf;
    CardView linear_invertpdf;
    CardView linear_compressfragment;
    BottomNavigationView bottomNavigationView;
    public static ImageView im_history;
    public static ImageView im_search;
    private static final int REQUEST_PERMISSIONS_CODE = 124;
    View view;
    Fragment fragment = null;
    public static TextView tx_toolbarname;
    public static RelativeLayout relativeLayout;
    /**
     * Cached instance used only by getInstance().
     */
    public static PdfFragment getInstance;
    AdsParameters adsParameters;
    private final boolean isFromZipToPDF = true;

    /**
     * Creates the fragment on the first call and returns that same object afterwards; a fragment
     * the framework recreates itself is not stored here.
     */
    public static PdfFragment getInstance() {
        if (getInstance == null) {
            getInstance = new PdfFragment();
        }
        return getInstance;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each inflation points the static view fields at this new view tree, so they always refer
        // to the most recently created view.
        view = inflater.inflate(R.layout.fragment_pdf_test, container, false);
        relativeLayout = view.findViewById(R.id.relative);
        linear_imagetopdf = view.findViewById(R.id.imagetopdf);
        tx_toolbarname = view.findViewById(R.id.tx_toolbar);
        im_history = view.findViewById(R.id.im_history);
        linear_texttopdf = view.findViewById(R.id.texttopdf);
        linear_qrbarcode = view.findViewById(R.id.qr_barcode);
        linear_addpassword = view.findViewById(R.id.addpassword);
        linear_removepassword = view.findViewById(R.id.removepassword);
        linear_rotatepage = view.findViewById(R.id.rotatePDF);
        im_search = view.findViewById(R.id.im_search);
        linear_addwatermark = view.findViewById(R.id.addwatermark);
        linear_mergepdf = view.findViewById(R.id.mergepdf);
        linear_splitpdf = view.findViewById(R.id.splitpdf);
        linear_invertpdf = view.findViewById(R.id.invertpdf);
        adsParameters = new AdsParameters(requireContext());
        linear_compressfragment = view.findViewById(R.id.compressfragment);

        // All the cards and the history icon share this fragment as their listener, so every click
        // ends up in openFragment.
        linear_imagetopdf.setOnClickListener(this);
        linear_texttopdf.setOnClickListener(this);
        linear_qrbarcode.setOnClickListener(this);
        linear_addpassword.setOnClickListener(this);
        linear_removepassword.setOnClickListener(this);
        linear_rotatepage.setOnClickListener(this);
        linear_addwatermark.setOnClickListener(this);
        linear_mergepdf.setOnClickListener(this);
        linear_splitpdf.setOnClickListener(this);
        linear_invertpdf.setOnClickListener(this);
        linear_compressfragment.setOnClickListener(this);
        im_history.setOnClickListener(this);

        // Added without a lifecycle owner, so the dispatcher keeps this enabled callback until it
        // is removed, and it intercepts back presses for the hosting activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        return view;
    }


    /**
     * Despite its name, this starts activities or the picker rather than swapping fragments; the
     * choice depends only on the clicked view's id.
     */
    public void openFragment(View pdfTools) {

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();

        switch (pdfTools.getId()) {
            case R.id.imagetopdf:
                Extensions.INSTANCE.customEvent("pdftools_image_to_pdf_click",false);
                // Only this path returns data here, through galleryActivityResultLauncher and then
                // loadBitmaps.
                selectImages();
                break;
            case R.id.texttopdf:
                Extensions.INSTANCE.customEvent("pdftools_text_to_pdf_click",false);
                startActivity(new Intent(getActivity(), TextToPDFActivity.class));
                break;
            // A click on this card does nothing: no event is logged and no screen is opened.
            case R.id.qr_barcode:
                break;
            case R.id.addpassword:
                Extensions.INSTANCE.customEvent("pdftools_add_password_click",false);
                // Every case from here on sets the flag; the text-to-PDF and image-to-PDF cases do
                // not.
                isInsideFragment = true;
                Intent intent = new Intent(getActivity(), Add_Password.class);
                // Passes a label string under the bundle_data key to the password screen.
                intent.putExtra("bundle_data", "Add password");
                startActivity(intent);
                break;
            case R.id.removepassword:
                Extensions.INSTANCE.customEvent("pdftools_remove_password_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), Remove_Password.class));
                break;
            case R.id.rotatePDF:
                Extensions.INSTANCE.customEvent("pdftools_rotate_pdf_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), RotateActivity.class));
                break;
            case R.id.addwatermark:
                Extensions.INSTANCE.customEvent("pdftools_add_watermark_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), AddingWatermark.class));
                break;
            case R.id.splitpdf:
                Extensions.INSTANCE.customEvent("pdftools_split_pdf_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), SplitActivity.class));
                break;
            case R.id.mergepdf:
                Extensions.INSTANCE.customEvent("pdftools_merge_pdf_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), MergePDFActivity.class));
                break;
            case R.id.invertpdf:
                Extensions.INSTANCE.customEvent("pdftools_invert_pdf_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), InvertActivity.class));
                break;
            case R.id.compressfragment:
                Extensions.INSTANCE.customEvent("pdftools_compress_pdf_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), CompressActivity.class));
                break;
            case R.id.im_history:
                Extensions.INSTANCE.customEvent("pdftools_history_click",false);
                isInsideFragment = true;
                startActivity(new Intent(getActivity(), History.class));
                break;

        }
    }

    @Override
    public void onClick(View v) {
        openFragment(v);
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The listener ignores isOk, so this callback finishes the task's activities and then
            // ends the process.
            Constant.showBottomDialog(requireActivity(), false, false, "Exit", "Are you sure you want to Exit ?", "Exit", new Constant.BottomDialogListener() {
                @Override
                public void onCallBack(boolean isOk) {
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity.
                    requireActivity().finishAffinity();
                    // Give the activities a moment to finish before killing the process
                    new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 100);
                }
            });
        }
    };

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed. The result is used only when it is RESULT_OK and carries data.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                new loadBitmaps(data).execute();
            }
        }
    });

    /**
     * The picker's result comes back to galleryActivityResultLauncher above.
     */
    public void selectImages() {
        Intent select = new Intent(requireActivity(), PickerMainActivity.class);
        galleryActivityResultLauncher.launch(select);
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground fills the shared lists, and
     * onPostExecute hides the dialog and opens the PDF builder.
     */
    private class loadBitmaps extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;
        private final Intent data;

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
            // All five lists are emptied before filling, so a new pick replaces any earlier one
            // and the lists start with equal length.
            mImagesUri.clear();
            Constant.originalList.clear();
            Constant.originalPathList.clear();
            Constant.cropList.clear();
            Constant.editList.clear();

            // This depends on the picker putting the imageUriList extra in the result; if that
            // extra is absent the call returns null and forEach throws.
            ArrayList<MediaItemObj> tempMediaList = data.getParcelableArrayListExtra("imageUriList");
            tempMediaList.forEach(item -> {
                String pathRaw = item.getPathRaw();
                File file = new File(pathRaw);
                // Decoded with a requested size of 1080×1080, as the other imports do. A file that
                // cannot be decoded gives null, and that null is still added to every list, which
                // keeps the positions aligned.
                Bitmap bitmap = Extensions.INSTANCE.decodeSampledBitmapFromResource(file.getAbsolutePath(), 1080, 1080);
                // The same Bitmap object goes into mImagesUri, originalList, cropList and
                // editList, while originalPathList gets its absolute path; for example, picking 3
                // files gives 3 entries in each list, with index i referring to the same file in
                // all of them.
                mImagesUri.add(bitmap);
                Constant.originalList.add(bitmap);
                Constant.originalPathList.add(file.getAbsolutePath());
                Constant.cropList.add(bitmap);
                Constant.editList.add(bitmap);
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void results) {
            // The fragment is detached when its activity was recreated or closed while loading.
            if (!isAdded()) return;
            // The dialog is dismissed only while the fragment is still added, after the early
            // return above.
            dialog.dismiss();

            mUnarrangedImagesUri.clear();
            mUnarrangedImagesUri.addAll(mImagesUri);

            // An empty pick leaves the lists empty and opens nothing.
            if (mImagesUri.size() > 0) {
                // This assigns a reference, not a copy, so later changes to mImagesUri are also
                // seen through Constant.imgPDFList.
                Constant.imgPDFList = mImagesUri;
                Log.d("LIST", "onPostExecute: " + Constant.imgPDFList.size());

                Intent rearrangeImageActivityIntent = new Intent(requireActivity(), ImageToPDF.class);
                startActivity(rearrangeImageActivityIntent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This path handles results from the older request-code mechanism; cancelled results and
        // results without data are dropped.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // Results with request code 203 are ignored.
        if (requestCode == 203) {
            return;
        }

        switch (requestCode) {

            case INTENT_REQUEST_APPLY_FILTER : {
                // Because Constant.imgPDFList may name this same list, clearing it here also
                // empties that list.
                mImagesUri.clear();

                // If the result extra is absent this returns null, and the size() call below then
                // throws.
                ArrayList<String> filteredPathList = data.getStringArrayListExtra("result");

                int size = filteredPathList.size();
                for (int i=0; i<=size-1; i++) {
                }

                break;
            }

            case INTENT_REQUEST_REARRANGE_IMAGE: {
                int size = mImagesUri.size();
                break;
            }

        }

    }
}
