/*
 * Shows the rows that the database helper's getAllFavourites returns, as a list or a two-column
 * grid chosen by a stored preference, and gives each row a bottom sheet of actions: edit, print,
 * share, mail, save to gallery, move, rename, favourite, lock and delete. Sharing first builds a
 * PDF in an AsyncTask from decoded page bitmaps, then opens a share sheet where the user picks PDF
 * or JPG, compression, a password and zipping. Instance fields such as temp_file, renaming,
 * rename_string and compressshare carry those choices between the sheet's listeners. Share hands a
 * file to the system chooser; the save row fills Finalfile or Final_paths for a folder picker that
 * copies them.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.view.ViewGroup;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FavouriteListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFavouriteBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.CameraUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Shows the favourite documents and groups, with a per-item bottom sheet of actions. The activity,
 * binding, database helper and preferences sit in static fields, shared by every instance of this
 * class.
 *
 * Hosts the group share sheet. The fields below carry state between the sheet's listeners and the
 * share and save handlers.
 *
 * Besides its screen, this activity holds the share sheet's state between its listeners: the
 * chosen format, a pending rename, compressed files, and the item last shared or saved.
 *
 * Lists the favourite documents and runs the background tasks that export their pages as images,
 * PDFs or print jobs.
 */
public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    /**
     * Set in init to the running instance. Most dialogs, tasks, toasts and database calls here use
     * it as their context. Because it is static it is shared by all instances, so a later onCreate
     * replaces it for every listener and task that reads it afterwards.
     */
    private static Activity ac;
    /**
     * Inflated in onCreate. The list loader and the row-removal listeners switch between the
     * recycler view and the empty-state layout through it, and the view-type toggle icon is
     * reached through it too.
     */
    private static ActivityFavouriteBinding binding;
    /**
     * Created in init with ac as context. The sheets and background tasks read documents through
     * it and update the favourite, lock, trash and name columns of the document, main and sub
     * tables.
     */
    private static DBHelper_New dbHelper;
    public static boolean isFromFavourite;
    public static boolean isSinglefavourite;
    /**
     * Layout mode read from PrefManager. "list", compared ignoring case, gives a linear list; any
     * other value gives a two-column grid. It is read again on every list load, so the toggle
     * button takes effect on the next reload.
     */
    private static String currentMode = "list";
    /**
     * SharedPreferences file "MyPref", opened in init. The sheets read the stored lock password
     * and the fingerprint flag from it before running an action on a locked row.
     */
    private static SharedPreferences pref;
    /**
     * Holds the favourites view type. The toggle button writes it and getAllFavourites reads it
     * back to pick the layout manager.
     */
    private static PrefManager prefManager;
    private static String selectedFolderName = "";
    /** Home's folder path and open folder, put back when this screen closes (its rows change them). */
    private ArrayList<DBModel_New> homePath;
    private DBModel_New homeModel;
    /**
     * Rows shown by the adapter. getAllFavourites replaces the whole list from the database; the
     * sheet listeners remove entries by the adapter position captured when the sheet opened, then
     * notify the adapter of the removal.
     */
    private ArrayList<DBModel_New> favouriteList = new ArrayList<>();
    /**
     * Decoded page bitmaps fed to the PDF builders. Opening a single-page row puts exactly one
     * bitmap here; saveAsPDF and saveAsPDFPrint clear it and refill it from
     * Constant.currentGroupList_new in their background step, so its contents depend on which of
     * these ran last.
     */
    private ArrayList<Bitmap> singleBitmap = new ArrayList<>();
    /**
     * File chosen by a save handler of a share sheet. When the folder picker returns with a result
     * and Final_paths is empty, this is the one file copied into the picked folder.
     */
    File Finalfile;
    /**
     * Name, page count, readable size and extension of the item last shared. They are set just
     * before a chooser is launched and read by shareCompletedLauncher to fill
     * ShareCompletionActivity's extras, so they must be assigned before the launch.
     */
    String finalcount, finalsize, finalextension, finalname;
    /**
     * Set to 0 by every share branch; saveAsPDF passes it to shareGroup.
     */
    int finalposition;
    /**
     * True once a share sheet's rename dialog accepted a name into rename_string. The Share and
     * save handlers rename the output file only while it is set and then clear it; opening a sheet
     * also clears it.
     */
    boolean renaming = false;
    /**
     * True while PDF is the chosen format in a share sheet and false for JPG. Each sheet sets it
     * to true when built, and the handlers branch on it first.
     */
    public boolean pdfshare = true;
    /**
     * Set when the compress label is tapped. It tells the handlers to use the newest compressed
     * file in temp_file instead of the stored PDF; the handlers clear it after use.
     */
    public boolean compressshare = false;
    /**
     * Set by shareGroup's seek bar when the finger is lifted: true at a progress of 33 or less,
     * false above that. A progress of 20 sets it, 34 clears it.
     */
    public boolean subscription_on = false;
    /**
     * singleDoc is the image path of the single-page row last opened; the single sheet's JPG
     * branches and the completion screen's thumbnail use it. password_decrypt is the last password
     * taken from a password dialog, passed to compression and read by decryptfile.
     */
    public String singleDoc, password_decrypt;
    /**
     * Points at the compressed-size label of the most recently built share sheet;
     * pdfCompressionEnded and the seek-bar listeners write the size there.
     */
    TextView tx_compess_size;
    /**
     * Password switch of the most recently built share sheet. The handlers and the password
     * dialogs read or reset it through this field, so building a new sheet redirects them to the
     * new switch.
     */
    Switch password_switch;
    /**
     * Paths of compressed PDFs in the order the compressions finished. The last entry is the one
     * shared or saved; the handlers delete every other entry from disk and then clear the list.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    /**
     * Folder path relative to primary storage, cut from the folder picker's result URI.
     */
    String UserSelectedPath;
    /**
     * Name accepted by a share sheet's rename dialog. It is not cleared after use and is only read
     * while renaming is true.
     */
    String rename_string;
    /**
     * Full path of the output after a rename, built by replacing its base name with rename_string.
     */
    String renamepath = null;
    /**
     * Paths of page images to copy when JPGs are saved. The folder picker's result copies each one
     * and then empties the list; when it is empty the picker copies Finalfile instead.
     */
    ArrayList<String> Final_paths = new ArrayList<>();
    /**
     * Running total of bytes in the shared or saved JPGs. It is an int, so the (int) casts below
     * truncate totals past Integer.MAX_VALUE bytes.
     */
    int size_final = 0;
    /**
     * Adapter from the last list load. The removal listeners fall back to a full reload when it is
     * null.
     */
    private FavouriteListAdapter adp;
    /**
     * Animation dialog shown by pdfCompressionStarted and dismissed by pdfCompressionEnded.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Built in init; compressPDF hands its work to it.
     */
    private PDFUtils mPDFUtils;
    /**
     * Launches a share chooser and, whatever result code comes back, opens ShareCompletionActivity
     * with the final* fields. The code is only logged, so a cancelled chooser still reaches the
     * completion screen with the last values set.
     */
    private final ActivityResultLauncher<Intent> shareCompletedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.e("LLL_Result : ", "" + result.getResultCode());
                    Intent intent = new Intent(ac, ShareCompletionActivity.class);
                    intent.putExtra("name", finalname);
                    intent.putExtra("count", finalcount);
                    intent.putExtra("size", String.valueOf(finalsize));
                    intent.putExtra("type", finalextension);
                    Log.d("TAG", "onActivityResult: " + singleDoc);
                    // For a group share the thumbnail is the first page of
                    // Constant.currentGroupList_new. onClickItemMore clears that list for
                    // single-page rows, so their singleDoc path is used instead.
                    if (Constant.currentGroupList_new.size() > 0) {
                        intent.putExtra("img", Constant.currentGroupList_new.get(0).getImgPath());
                    } else {
                        intent.putExtra("img", singleDoc);
                    }

                    startActivity(intent);
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which sets the toggle icon through it.
        binding = ActivityFavouriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Copies Home's folder path now, before rows opened here can change it. A new list is
        // made, so later in-place edits to MyApplication.clickList do not alter the saved copy.
        homePath = new ArrayList<>(MyApplication.clickList);
        homeModel = Constant.currentDBModel;
        // init sets the shared fields and starts the list load; controlListener then attaches the
        // toolbar and toggle listeners that use them.
        init();
        controlListener();
    }

    private void init() {
        // ac must be assigned first: the database helper, the preference manager and PDFUtils
        // below are all built from it.
        ac = FavouriteActivity.this;
        dbHelper = new DBHelper_New(ac);
        prefManager = new PrefManager(ac);
        pref = getSharedPreferences("MyPref", 0);

        // The icon shows the layout the button will switch to: the grid icon while in list mode,
        // the list icon otherwise.
        currentMode = prefManager.getFavouriteViewType();
        if (currentMode.equalsIgnoreCase("list")) {
            binding.imgViewtype.setImageResource(R.drawable.ic_grid);
        } else {
            binding.imgViewtype.setImageResource(R.drawable.ic_list);
        }

        mPDFUtils = new PDFUtils(ac);
        // Loads the rows off the main thread; the layout manager and adapter are set in
        // onPostExecute once the data is in.
        new getAllFavourites().execute();
    }

    private void controlListener() {

         // The toolbar back arrow goes through onBackPressed, so the ad and the navigation restore
         // run there too.
         binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());


        // Flips the stored view type and its icon, then reloads; getAllFavourites reads the
        // preference again and builds a matching layout manager and a new adapter.
        binding.imgViewtype.setOnClickListener(view -> {
            if (prefManager.getFavouriteViewType().equalsIgnoreCase("list")) {
                prefManager.setFavouriteViewType("grid");
                binding.imgViewtype.setImageResource(R.drawable.ic_list);

            } else {
                prefManager.setFavouriteViewType("list");
                binding.imgViewtype.setImageResource(R.drawable.ic_grid);
            }
            new getAllFavourites().execute();
        });
    }


    // Moves the chosen file(s) into the folder picked by the user under primary storage
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a confirmed pick copies anything; a cancelled picker leaves Finalfile and
        // Final_paths as they were.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The returned tree URI's decoded path has the form "/tree/<volume>:<relative
            // folder>".
            String result1 = result.getData().getData().getPath();
            UserSelectedPath = result1;
            // Keeps what follows the last colon: "/tree/primary:Download/Scans" becomes
            // "Download/Scans", which is then joined onto the primary external storage directory.
            UserSelectedPath = UserSelectedPath.substring(UserSelectedPath.lastIndexOf(":") + 1);
            // An empty Final_paths means a single PDF or zip was saved into Finalfile; otherwise
            // each JPG path is copied, keeping its own file name in the picked folder.
            if (Final_paths.isEmpty()) {
                try {
                    // Destination is <external storage>/<picked folder>/<source file name>, where
                    // the source name is the text after the last slash of Finalfile's path.
                    moveFile(Finalfile, new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ac, "Save failed", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Each copy has its own try, so one failed image shows a toast and the loop goes
                // on with the next path.
                for (int i = 0; i < Final_paths.size(); i++) {
                    try {
                        moveFile(new File(Final_paths.get(i)), new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Final_paths.get(i).substring(Final_paths.get(i).lastIndexOf("/") + 1)));

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ac, "Save failed", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            // Emptied after every confirmed pick, so the next single-file save falls through to
            // Finalfile.
            Final_paths.clear();
        }
    });

    @Override
    public void onBackPressed() {
        // Leaving waits for the ad helper's onShow callback, which puts back Home's folder path
        // and open folder and then finishes.
        Extensions.INSTANCE.showOnceInterstitialAd(this,new Extensions.AdsCallBack() {
            @Override
            public void onShow() {
                MyApplication.clickList.clear();
                MyApplication.clickList.addAll(homePath);
                Constant.currentDBModel = homeModel;
                finish();
            }
        });
    }


    /**
     * Opens the row's action sheet. A null type marks a single-page document; any other type is a
     * folder or group with its own sheet. position is the adapter index, captured by the listeners
     * below to remove the row later.
     */
    public void onClickItemMore(final int position, final DBModel_New dbModel, String flag) {
        Log.d("TAG", "onClickItemMore: "+position);
        // Single-page document: its one image is decoded now so print, share and mail can build a
        // PDF from it.
        if (dbModel.getType() == null) {
            try {
                // Cleared so shareCompletedLauncher takes the thumbnail from singleDoc for this
                // row.
                Constant.currentGroupList_new.clear();

                singleDoc = dbModel.getImgPath();
                Bitmap bitmap;
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 decodes at full colour so the PDF page keeps the image's quality.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // try-with-resources closes the stream after decoding. If opening or reading
                // fails, the catch skips the clear below, so singleBitmap keeps its earlier
                // contents.
                try (FileInputStream inputStream = new FileInputStream(dbModel.getImgPath())) {
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                }

                singleBitmap.clear();
                // singleBitmap now holds just this page; print, share and mail for this row build
                // their PDF from it.
                singleBitmap.add(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ac, R.style.MyTransparentBottomSheetDialogTheme);
            @SuppressLint("inflateParams") View sheetView = View.inflate(ac, R.layout.group_doc_bottomsheet_dailog_final, null);
            // The duplicate action is hidden for documents on this screen.
            sheetView.findViewById(R.id.rl_duplicate).setVisibility(View.GONE);
            TextView tvDialogtitle = sheetView.findViewById(R.id.tv_dialog_title);
            ImageView ivFavourite = sheetView.findViewById(R.id.iv_favourite);
            tvDialogtitle.setText(dbModel.getImgName());
            ((TextView) sheetView.findViewById(R.id.tv_page)).setText("Page 1");

            // The heart icon reflects the stored flag when the sheet opens.
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }


            // Edit opens EditActivity on this page: it becomes the only entry of
            // Constant.currentGroupList_new, at index 0, with the edit and original flags set and
            // the entry animation off.
            sheetView.findViewById(R.id.linearEdit).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_edit_click",false);
                mBottomSheetDialog.dismiss();
                Constant.inputType = "GroupItem";
                Constant.currentGroupList_new.clear();
                Constant.currentGroupList_new.add(dbModel);
                Intent gallIntent = new Intent(ac, EditActivity.class);
                gallIntent.putExtra("isEdit", true);
                gallIntent.putExtra("selectedPosition", 0);
                gallIntent.putExtra("isOriginal", true);
                gallIntent.putExtra("effectAnim", false);
                ac.startActivity(gallIntent);
            });


            // Builds a PDF from singleBitmap named after the image, on the main thread, and hands
            // that file to the print helper.
            sheetView.findViewById(R.id.linearPrint).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_print_click",false);
                mBottomSheetDialog.dismiss();
                Log.d("TAG", "onClickItemMore: " + singleBitmap.size());
                File file = createPDFFileFromBitmap(ac, dbModel.getImgName(), singleBitmap, "save");
                Log.e("LLL_FILEPATH", "" + file.getAbsolutePath());
                new FileUtils(ac).printFile(file);
                mBottomSheetDialog.dismiss();
            });

            // saveToGallery writes a JPEG copy of this image under the app's Images folder in
            // Downloads and shows a toast when done.
            sheetView.findViewById(R.id.rl_save_to_gallery).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_save_to_gallery_click",false);
                Log.d("TAG", "onClickItemMore: "+dbModel.getImgPath());
                new saveToGallery(dbModel.getImgPath()).execute();
                mBottomSheetDialog.dismiss();
            });



            // saveAsPDFSingle writes a PDF from singleBitmap named after the image, then opens the
            // single-document share sheet for it.
            sheetView.findViewById(R.id.linearShare).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                new saveAsPDFSingle("PDF", "", dbModel.getImgName()).execute();
                mBottomSheetDialog.dismiss();
            });

            // Asks for an address first; sendToMail then builds the PDF from singleBitmap and
            // opens a chooser limited to one mail app package.
            sheetView.findViewById(R.id.linearEmail).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_mail_click",false);

                sendToMail("Single", "gmail", dbModel.getImgName());
                mBottomSheetDialog.dismiss();
            });

            // Flips the row's favourite flag in documentTable and in the model. Either way the row
            // then leaves this list, and the sheet closes with a toast naming the new state.
            sheetView.findViewById(R.id.rl_favourite).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_favourite_click",false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    dbHelper.updateStatusFolderDoc("documentTable", "favourite",
                            0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    dbModel.setFavourite(0);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);
                    dbHelper.updateStatusFolderDoc("documentTable", "favourite",
                            1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    dbModel.setFavourite(1);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }


                // Removal uses the position captured when the sheet opened. notifyItemRangeChanged
                // then rebinds the rows after it, so their positions match the shorter list.
                favouriteList.remove(position);


                if (favouriteList.size() > 0) {
                    if (adp != null) {
                        adp.notifyItemRemoved(position);
                        adp.notifyItemRangeChanged(position, favouriteList.size());
                    }
                    else {
                        new getAllFavourites().execute();
                    }
                } else {
                    // Last row gone: hides the view-type button and the list and shows the empty
                    // state.
                    binding.imgViewtype.setVisibility(View.GONE);
                    binding.mRecyclerView.setVisibility(View.GONE);
                    binding.linearEmpty.setVisibility(View.VISIBLE);
                }

            });


            sheetView.findViewById(R.id.linearDelete).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_delete_click",false);
                mBottomSheetDialog.dismiss();
                // The confirm dialog's callback gets a flag choosing trash or permanent delete;
                // the row leaves this list in both cases.
                Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {

                    // true moves the document to trash, false deletes it for good
                    if (flag1) {
                        Log.d("TAG", "onClickItemMore: IF");
                        dbHelper.updateStatusFolderDoc("documentTable", "isTrash", 1,
                                dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        Log.d("TAG", "onClickItemMore: ELSE");
                        dbHelper.deleteImg(dbModel.getId());
                    }


                    favouriteList.remove(position);


                    if (favouriteList.size() > 0) {

                        if (adp != null) {
                            adp.notifyItemRemoved(position);
                            adp.notifyItemRangeChanged(position, favouriteList.size());
                        } else {
                            new getAllFavourites().execute();
                        }
                    } else {
                        binding.imgViewtype.setVisibility(View.GONE);
                        binding.mRecyclerView.setVisibility(View.GONE);
                        binding.linearEmpty.setVisibility(View.VISIBLE);
                    }
                });


            });

            // Once shown, the sheet's container takes the content's measured height and opens
            // fully expanded, skipping the collapsed state, so every action is visible at once.
            mBottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (bottomSheet.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = sheetView.getHeight();
                    bottomSheet.setLayoutParams(layoutParams);
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            });

            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            // Sets the activity window's background, behind the transparent sheet, to a fully
            // transparent colour.
            ac.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        } else {
            // Group or folder row: a different sheet whose actions ask for the password or
            // fingerprint first when the row is locked.
            Log.d("TAG", "onClickItemMore: ENTER ELSE"+dbModel.getName());

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ac, R.style.MyTransparentBottomSheetDialogTheme);
            @SuppressLint("inflateParams") View sheetView = View.inflate(ac, R.layout.group_bottomsheet_dialog, null);
            TextView tvDialogtitle = sheetView.findViewById(R.id.tv_dialog_title);
            tvDialogtitle.setText(dbModel.getName());
            TextView tvDialogDate = sheetView.findViewById(R.id.tv_dialog_date);
            tvDialogDate.setText(dbModel.getDate());
            LinearLayout linearEdit = sheetView.findViewById(R.id.linearEdit);
            LinearLayout linearShare = sheetView.findViewById(R.id.linearShare);
            LinearLayout linearEmail = sheetView.findViewById(R.id.linearEmail);
            LinearLayout linearLock = sheetView.findViewById(R.id.linearLock);
            LinearLayout linearDelete = sheetView.findViewById(R.id.linearDelete);
            LinearLayout linearPrint = sheetView.findViewById(R.id.linearPrint);

            RelativeLayout rl_save_as_pdf = sheetView.findViewById(R.id.rl_save_as_pdf);
            RelativeLayout rl_share = sheetView.findViewById(R.id.rl_share);
            RelativeLayout rl_save_to_gallery = sheetView.findViewById(R.id.rl_save_to_gallery);
            RelativeLayout rl_send_to_mail2 = sheetView.findViewById(R.id.rl_send_to_mail);
            RelativeLayout rl_move_folder= sheetView.findViewById(R.id.rl_move_folder);


            RelativeLayout rl_favourite = sheetView.findViewById(R.id.rl_favourite);
            ImageView ivLock = sheetView.findViewById(R.id.imgLock);
            TextView txtLock = sheetView.findViewById(R.id.txtLock);

            // The lock label offers the opposite of the current state: Unlock when locked, Lock
            // otherwise.
            if (dbModel.getLock() == 1) {
                ivLock.setImageResource(R.drawable.vec_opt_unlock);
                txtLock.setText("Unlock");
            } else {
                ivLock.setImageResource(R.drawable.vec_opt_lock);
                txtLock.setText("Lock");
            }

            ImageView ivFavourite = sheetView.findViewById(R.id.iv_favourite);
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }
            linearEdit.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_edit_click",false);
                // Locked groups open only after the password or fingerprint check succeeds; the
                // callback then runs the same steps as the unlocked path.
                if (dbModel.getLock() == 1) {

                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        // GroupDocumentActivity receives the model only through
                        // MyApplication.clickList and Constant.currentDBModel, not through the
                        // intent.
                        FavouriteListAdapter.putOnStack(dbModel);
                        Intent gallIntent = new Intent(ac, GroupDocumentActivity.class);
                        ac.startActivity(gallIntent);
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    FavouriteListAdapter.putOnStack(dbModel);
                    Intent gallIntent = new Intent(ac, GroupDocumentActivity.class);
                    ac.startActivity(gallIntent);
                }


            });
            // Share builds a PDF named after the group from Constant.currentGroupList_new, as that
            // list stands when saveAsPDF runs; its onPostExecute then opens the group share sheet.
            linearShare.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        new saveAsPDF("PDF", "", dbModel.getName()).execute();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Log.d("TAG", "onClickItemMore: "+dbModel.getName());
                    new saveAsPDF("PDF", "", dbModel.getName()).execute();
                }


            });
            // Mail hands the model to CameraUtils.sendToMail with the same arguments whether or
            // not a password was asked first.
            linearEmail.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_email_click",false);
                mBottomSheetDialog.dismiss();
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        CameraUtils.sendToMail(ac, dbModel, "gmail", "temp");
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(ac, dbModel, "gmail", "temp");
                }


            });
            // Print builds the group PDF in saveAsPDFPrint, then prints the file it wrote under
            // Downloads.
            linearPrint.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_print_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        new saveAsPDFPrint("PDF", "", dbModel.getName()).execute();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    new saveAsPDFPrint("PDF", "", dbModel.getName()).execute();
                }


            });
            // The lock row is hidden, though its listener stays attached below.
            linearLock.setVisibility(View.GONE);

            linearLock.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_lock_click",false);

                mBottomSheetDialog.dismiss();
                // Locking needs a stored password; with none, the user is sent to
                // SecureDocumentActivity to set one first.
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    Toast.makeText(ac, "Please set Password first.", Toast.LENGTH_SHORT).show();
                    Intent gallery = new Intent(ac, SecureDocumentActivity.class);
                    ac.startActivity(gallery);
                } else {
                    // Unlocking clears the flag at once, while locking asks for the password or
                    // fingerprint before setting it.
                    if (dbModel.getLock() == 1) {

                        // A row with a parent (mainId not 0) lives in subTable, otherwise in
                        // mainTable. Lock, trash, delete and favourite in this branch all use this
                        // same choice of table.
                        if (dbModel.getMainId() != 0) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        dbModel.setLock(0);
                    } else {
                        Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                            if (dbModel.getMainId() != 0) {
                                dbHelper.updateStatusFolderDoc("subTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.updateStatusFolderDoc("mainTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                            dbModel.setLock(1);
                        });
                    }
                }


            });


            // Delete on a locked group asks for the password first; the confirm dialog and the
            // removal that follow are the same in both paths.
            linearDelete.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_delete_click",false);

                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {

                        mBottomSheetDialog.dismiss();

                        Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {


                            // true from the dialog moves the row to trash; false deletes it from
                            // its table.
                            if (flag1) {
                                if (dbModel.getMainId() != 0) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                if (dbModel.getMainId() != 0) {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }


                            // Same removal as for single documents, by the captured position, with
                            // the empty state shown when nothing is left.
                            favouriteList.remove(position);

                            if (favouriteList.size() > 0) {

                                if (adp != null) {
                                    adp.notifyItemRemoved(position);
                                    adp.notifyItemRangeChanged(position, favouriteList.size());

                                } else {
                                    new getAllFavourites().execute();
                                }
                            } else {
                                binding.imgViewtype.setVisibility(View.GONE);
                                binding.mRecyclerView.setVisibility(View.GONE);
                                binding.linearEmpty.setVisibility(View.VISIBLE);
                            }



                        });
                    });

                } else {

                    mBottomSheetDialog.dismiss();

                    Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {


                        // Unlocked path: the same trash-or-delete choice on subTable or mainTable,
                        // picked by the row's mainId.
                        if (flag1) {
                            if (dbModel.getMainId() != 0) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (dbModel.getMainId() != 0) {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }


                        favouriteList.remove(position);

                        if (favouriteList.size() > 0) {

                            if (adp != null) {
                                adp.notifyItemRemoved(position);
                                adp.notifyItemRangeChanged(position, favouriteList.size());

                            } else {
                                new getAllFavourites().execute();
                            }
                        } else {
                            binding.imgViewtype.setVisibility(View.GONE);
                            binding.mRecyclerView.setVisibility(View.GONE);
                            binding.linearEmpty.setVisibility(View.VISIBLE);
                        }


                    });
                }


            });


            // MoveGroupActivity receives the model as an intent extra; the zero transition
            // switches screens without animation.
            rl_move_folder.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_move_folder_click",false);
                mBottomSheetDialog.dismiss();

                Intent MoveActivity=new Intent(ac,MoveGroupActivity.class);
                MoveActivity.putExtra("selectedDBModel",dbModel);
                ac.startActivity(MoveActivity);
                ac.overridePendingTransition(0,0);
            });

            rl_save_as_pdf.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_save_pdf_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();

                        Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();

                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                }
            });


            rl_share.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                }
            });


            // Rename closes the sheet and opens the name dialog, which writes to the row's table
            // and rebinds this row.
            sheetView.findViewById(R.id.iv_rename).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_rename_click",false);
                mBottomSheetDialog.dismiss();
                updateGroupName(position, dbModel);
            });

            // saveGroupToGallery reloads the group's pages by its three ids in the background and
            // writes each page as a JPEG.
            rl_save_to_gallery.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_saveto_gallery_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute();
                        mBottomSheetDialog.dismiss();
                    });
                } else {
                    new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute();
                    mBottomSheetDialog.dismiss();

                }

            });



            // Same favourite toggle as for single documents, but on subTable or mainTable as
            // chosen by the row's mainId.
            rl_favourite.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_favourite_click",false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    if (dbModel.getMainId() != 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(0);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);

                    if (dbModel.getMainId() != 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(1);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }

                // Either branch drops the row from this list, using the position captured when the
                // sheet opened.
                favouriteList.remove(position);


                if (favouriteList.size() > 0) {
                    if (adp != null) {
                        adp.notifyItemRemoved(position);
                        adp.notifyItemRangeChanged(position, favouriteList.size());
                    }
                    else {
                        new getAllFavourites().execute();
                    }
                } else {
                    binding.imgViewtype.setVisibility(View.GONE);
                    binding.mRecyclerView.setVisibility(View.GONE);
                    binding.linearEmpty.setVisibility(View.VISIBLE);
                }

            });


            // Sizes and expands the group sheet the same way as the single-document sheet.
            mBottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (bottomSheet.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = sheetView.getHeight();
                    bottomSheet.setLayoutParams(layoutParams);
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            });

            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            ac.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        }
    }


    /**
     * Asks for a mail address and starts shareAsPDF with it. file becomes the task's call
     * argument, subFile its share type, and name the PDF's file name.
     */
    private void sendToMail(String file, String subFile, String name) {
        final Dialog dialog1 = new Dialog(ac);
        // The dialog cannot be dismissed by tapping outside; Done or Cancel closes it.
        dialog1.setCancelable(false);
        LayoutInflater inflater = ac.getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.enter_email_dialog, null);
        dialog1.setContentView(dialoglayout);

        final EditText emailId = dialog1.findViewById(R.id.et_emailId);

        dialog1.findViewById(R.id.tv_done).setOnClickListener(view -> {
            // An empty field just closes the dialog without sending.
            if (emailId.getText().toString().equals("")) {
                dialog1.dismiss();
            } else {
                if (!emailId.getText().toString().trim()
                        .matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    Toast.makeText(ac, "Invalid email address", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("TAG", "onClick: ENTER SEND");
                    dialog1.dismiss();
                    // showshare is true, so the task shows progress and opens the chooser once the
                    // PDF is written.
                    new shareAsPDF("PDF", "", emailId.getText().toString(), file, subFile, true, name)
                            .execute();

                }
            }
        });
        dialog1.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog1.dismiss());

        dialog1.create();
        dialog1.show();
        Window window = dialog1.getWindow();
        // The dialog spans the full width and wraps its height, over a transparent window
        // background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Shows the rename dialog for a group row and, on a valid name, writes it to the row's table
     * and rebinds the shown row.
     */
    private void updateGroupName(int pos, DBModel_New model) {
        final Dialog dialog = new Dialog(ac, R.style.AppBottomSheetDialogTheme);
        dialog.setCancelable(false);
        LayoutInflater inflater = ac.getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.update_group_name, null);

        final EditText edtText = dialoglayout.findViewById(R.id.edtText);
        edtText.setText(model.getName());
        edtText.setSelection(edtText.length());

        dialoglayout.findViewById(R.id.txtOK).setOnClickListener(view -> {
            // A valid name is non-empty and does not start with a digit: "Scan 1" passes, while "1
            // Scan" shows a toast and keeps the dialog open.
            if (!edtText.getText().toString().equals("") && !Character.isDigit(edtText.getText().toString().charAt(0))) {
                // A row with a parent (mainId not 0) is in the sub table; otherwise in the main
                // table.
                if (model.getMainId() != 0) {
                    dbHelper.updateFolderName("subTable", edtText.getText().toString(), model.getId(), model.getMainId(), model.getSubId());
                } else {
                    dbHelper.updateFolderName("mainTable", edtText.getText().toString(), model.getId(), model.getMainId(), model.getSubId());
                }

                dialog.dismiss();
                // The model is updated after the database write, and notifyItemChanged rebinds
                // only this row, with the model as payload.
                model.setName(edtText.getText().toString());
                adp.notifyItemChanged(pos, model);
            } else
                Toast.makeText(ac, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();

        });

        dialoglayout.findViewById(R.id.txtCancel).setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(dialoglayout);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void pdfCompressionEnded(String path, Boolean isSuccess) {
        Log.e("COMPRESSION", path);
        if (mMaterialDialog != null && mMaterialDialog.isShowing())
            mMaterialDialog.dismiss();
        long fileSize = new File(path).length();
        String size = FileUtils.readableFileSize(fileSize);
        tx_compess_size.setText("Compress Size:" + size);
        temp_file.add(path);

    }

    @Override
    public void pdfCompressionStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(ac);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();

    }
    /**
     * Builds and shows the share sheet for a group PDF already written to
     * Downloads/<app_name>/<name>.pdf. The user chooses PDF or JPG, compression, a password and
     * zipping; Share hands the result to a chooser, and the internal-storage row saves it through
     * the folder picker.
     */
    public void shareGroup(DBModel_New pdfDist, String name, String count, int position) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(ac, R.style.NoWiredStrapInNavigationBar);
        sheetDialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        password_switch = view.findViewById(R.id.password_switch);
        RelativeLayout relativePassword = view.findViewById(R.id.relativePassword);
        Switch zip_switch = view.findViewById(R.id.zip_switch);

        View view1 = view.findViewById(R.id.view1);
        AppCompatSeekBar seek_bar = view.findViewById(R.id.seek_bar);
        RelativeLayout relative_compress = view.findViewById(R.id.relative_compress);
        final TextView[] compress = {view.findViewById(R.id.tx_compress)};
        TextView txt_sizes = view.findViewById(R.id.tx_sizes);
        Button cancel = view.findViewById(R.id.cancel);
        TextView tx_name = view.findViewById(R.id.tx_name);
        tx_name.setText(name);
        TextView tx_filenumber = view.findViewById(R.id.tx_filenumber);
        tx_filenumber.setText(count);
        TextView tx_filesize = view.findViewById(R.id.tx_filesize);
        ImageView im_rename = view.findViewById(R.id.im_rename);
        // The sheet ends up cancelable; only the rename dialog below stays non-cancelable.
        sheetDialog.setCancelable(true);
        tx_compess_size = view.findViewById(R.id.tx_compess_size);

        // The original PDF's size fills both size labels before any compression.
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
        String size = FileUtils.readableFileSize(pdfFile.length());
        txt_sizes.setText(size);
        tx_filesize.setText(size);
        // The rename dialog only records the new name in rename_string and sets renaming; the file
        // itself is renamed later by the Share or save handler.
        im_rename.setOnClickListener(view21 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_rename_click", false);
            Dialog renameDialog = new Dialog(ac, R.style.AppBottomSheetDialogTheme);
            renameDialog.setCancelable(false);
            View renameView = getLayoutInflater().inflate(R.layout.update_group_name, null);
            renameDialog.setContentView(renameView);
            EditText edtText = renameDialog.findViewById(R.id.edtText);
            edtText.setText(name);
            edtText.setSelection(edtText.length());
            View ok = renameDialog.findViewById(R.id.txtOK);
            ok.setOnClickListener(v -> {
                // Same name rule as the row rename: non-empty and not starting with a digit.
                if (!edtText.getText().toString().equals("") && !Character.isDigit(edtText.getText().toString().charAt(0))) {
                    rename_string = edtText.getText().toString();
                    tx_name.setText(edtText.getText());
                    renaming = true;
                    renameDialog.dismiss();
                } else {
                    Toast.makeText(ac, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                }
            });
            View cancel1 = renameDialog.findViewById(R.id.txtCancel);
            cancel1.setOnClickListener(v -> {
                renameDialog.dismiss();
            });

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(renameDialog.getWindow().getAttributes());
            // The dialog is 80% of the screen width: 864 px on a 1080 px display.
            lp.width = (int) (displayMetrics.widthPixels * 0.8f);
            renameDialog.show();
            Window window = renameDialog.getWindow();
            window.setLayout(lp.width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        });
        cancel.setOnClickListener(view11 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_cancel_click", false);
            sheetDialog.dismiss();
        });
        // Tapping compress shows the seek bar and sets compressshare, so the handlers use the
        // newest compressed file.
        compress[0].setOnClickListener(view13 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_compress_click", false);
            if (password_switch.isChecked()) {
                password_switch.setVisibility(View.VISIBLE);
            }
            seek_bar.setVisibility(View.VISIBLE);
            compressshare = true;
        });
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Compression runs only when the finger is lifted, not on each progress change, so
            // dragging starts one job.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress <= 33) {
                    subscription_on = true;
                } else {
                    subscription_on = false;
                }
                // At 100 nothing is compressed; the label shows the original PDF's size instead.
                if (progress == 100) {
                    String compress_size = FileUtils.readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
                    tx_compess_size.setText("Compress Size:" + compress_size);
                } else {
                    // Any other value compresses the stored PDF; at 40 the output path gets
                    // "_edited40" before the extension, and pdfCompressionEnded appends it to
                    // temp_file.
                    compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());
                }
                Log.d("Progress", "onStopTrackingTouch: " + progress);
            }
        });
        // Turning the switch on opens the password dialog, which protects the file that the
        // handlers will share; turning it off does nothing here.
        password_switch.setOnClickListener(view12 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_passwordswitch_click", false);
            if (password_switch.isChecked()) {
                shareGroupPDFWithPswrd(name, "share", "");
            }
        });

        sheetDialog.setContentView(view);
        TextView jpg = view.findViewById(R.id.tx_jpg);
        TextView pdf = view.findViewById(R.id.tx_pdf);
        // The sheet opens with PDF highlighted, and pdfshare set to match.
        pdf.setTextColor(ac.getColor(R.color.txt_color));
        jpg.setTextColor(ac.getColor(R.color.gray));
        pdfshare = true;
        // Cleared so a rename left over from an earlier sheet is not applied to this share.
        renaming = false;
        View tx_pdf = view.findViewById(R.id.tx_pdf);
        // PDF tab: shows the password switch and the compression row again after a JPG choice hid
        // them.
        tx_pdf.setOnClickListener(view13 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_pdf_click", false);
            pdf.setTextColor(ac.getColor(R.color.txt_color));
            jpg.setTextColor(ac.getColor(R.color.gray));
            pdfshare = true;

            password_switch.setVisibility(View.VISIBLE);
            relativePassword.setVisibility(View.GONE);
            relative_compress.setVisibility(View.VISIBLE);

        });
        View tx_jpg = view.findViewById(R.id.tx_jpg);
        // JPG tab: hides the password, compression and seek-bar controls; only zipping applies to
        // images.
        tx_jpg.setOnClickListener(view14 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_jpg_click", false);
            jpg.setTextColor(ac.getColor(R.color.txt_color));
            pdf.setTextColor(ac.getColor(R.color.gray));
            pdfshare = false;
            password_switch.setVisibility(View.GONE);
            relativePassword.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            relative_compress.setVisibility(View.GONE);
            seek_bar.setVisibility(View.GONE);
        });

        View btnShare = sheetDialog.findViewById(R.id.btnShare);
        // Branches in order: password without zip, zip without password, compressed with neither,
        // password with zip, then a plain PDF; for JPG, a zip or multiple images. Each builds its
        // file, fills the final* fields and launches a chooser through shareCompletedLauncher.
        btnShare.setOnClickListener(view15 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_share_click", false);
            if (pdfshare) {
                // The password was applied when the switch was turned on, so this branch shares
                // the protected file as it is.
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        // temp_file must hold at least one path here; the last one is the newest
                        // compression.
                        File f1 = new File(temp_file.get(temp_file.size() - 1));
                        // Base name between the last slash and the last dot:
                        // ".../Scan_edited40.pdf" gives "Scan_edited40". With rename_string
                        // "Report", replace turns the path into ".../Report.pdf".
                        String currentname = f1.getAbsolutePath().substring(f1.getAbsolutePath().lastIndexOf("/") + 1, f1.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = f1.getAbsolutePath().replace(currentname, rename_string);
                            if (f1.exists()) {
                                f1.renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = f1;
                        }
                        String extension = "";
                        // The extension is read from whichever file now exists; if that path is
                        // missing, it stays empty.
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        long finalfilesize = renaming ? new File(renamepath).length() : f1.length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // FileProvider turns the file into a content URI under the authority
                        // "<package>.provider"; the read-grant flag lets the receiving app open
                        // it.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : f1));
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        // Going through shareCompletedLauncher means the completion screen opens
                        // when the chooser returns.
                        shareCompletedLauncher.launch(chooser);

                        // Every other compression output is deleted and the list cleared; the
                        // shared file stays on disk.
                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(f1.getAbsolutePath())) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        sheetDialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {
                        // Not compressed: the stored PDF itself is shared, and a pending rename
                        // renames it on disk.
                        File f1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String currentname = f1.getAbsolutePath().substring(f1.getAbsolutePath().lastIndexOf("/") + 1, f1.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = f1.getAbsolutePath().replace(currentname, rename_string);
                            if (f1.exists()) {
                                f1.renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = f1;
                        }
                        String extension = "";
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";

                        finalextension = extension;
                        finalposition = 0;

                        long finalfilesize = renaming ? new File(renamepath).length() : f1.length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);


                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : f1));
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);

                        sheetDialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }
                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    // Zip only, compressed: the newest compressed PDF goes into
                    // Downloads/<name>.zip as its single entry, named after that file.
                    if (compressshare) {
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String sourceFilePath = temp_file.get(temp_file.size() - 1);

                        // try-with-resources closes the zip stream and then the file stream, so
                        // the archive is finished before its size is read below.
                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(sourceFilePath);
                            String fileName = fileToZip.getName();
                            zipOut.putNextEntry(new ZipEntry(fileName));
                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The zip file is renamed, not the PDF inside it; the entry keeps its
                        // original name.
                        String currentname = zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zipFilePath.replace(currentname, rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = new File(zipFilePath);
                        }
                        String extension = "";
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";

                        finalextension = extension;
                        finalposition = 0;

                        long finalfilesize = renaming ? new File(renamepath).length() : new File(zipFilePath).length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zipFilePath)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);

                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(sourceFilePath)) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        sheetDialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {
                        // Without compression the stored PDF is zipped instead.
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String sourceFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name",sourceFilePath);
                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(sourceFilePath);
                            String fileName = fileToZip.getName();
                            zipOut.putNextEntry(new ZipEntry(fileName));
                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String currentname = zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zipFilePath.replace(currentname, rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = new File(zipFilePath);
                        }
                        String extension = "";
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";

                        finalextension = extension;
                        finalposition = 0;

                        long finalfilesize = renaming ? new File(renamepath).length() : new File(zipFilePath).length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zipFilePath)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);

                        sheetDialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }
                } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    // Compressed with neither switch on: the newest compressed PDF is shared
                    // directly; the condition checked temp_file for being non-empty before this
                    // index.
                    String file = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", file);
                    if (renaming) {
                        renamepath = file.replace(file.substring(file.lastIndexOf("/") + 1, file.lastIndexOf(".")), rename_string);
                        if (new File(file).exists()) {
                            new File(file).renameTo(new File(renamepath));
                        }
                    }
                    File f;
                    if (renaming) {
                        f = new File(renamepath);
                    } else {
                        f = new File(file);
                    }
                    String extension = "";
                    if (f.exists()) {
                        extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                    }

                    finalname = renaming ? rename_string : name;
                    finalcount = "1";

                    finalextension = extension;
                    finalposition = 0;

                    long finalfilesize = renaming ? new File(renamepath).length() : new File(file).length();
                    finalsize = FileUtils.readableFileSize(finalfilesize);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(file)));
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent chooser;
                    chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);

                    for (int m = 0; m < temp_file.size(); m++) {
                        if (!temp_file.get(m).equalsIgnoreCase(file)) {
                            new File(temp_file.get(m)).delete();
                        }
                    }
                    temp_file.clear();
                    sheetDialog.dismiss();
                    renaming = false;
                    compressshare = false;
                } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                    if (compressshare) {
                        String file = temp_file.get(temp_file.size() - 1);
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(file);
                            String fileName = fileToZip.getName();
                            zipOut.putNextEntry(new ZipEntry(fileName));
                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = new File(zipFilePath);
                        }
                        String extension = "";
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";

                        finalextension = extension;
                        finalposition = 0;

                        long finalfilesize = renaming ? new File(renamepath).length() : new File(zipFilePath).length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zipFilePath)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(file)) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        sheetDialog.dismiss();
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");

                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(file.getAbsolutePath());
                            String fileName = fileToZip.getName();
                            zipOut.putNextEntry(new ZipEntry(fileName));
                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        File f;
                        if (renaming) {
                            f = new File(renamepath);
                        } else {
                            f = new File(zipFilePath);
                        }
                        String extension = "";
                        if (f.exists()) {
                            extension = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";

                        finalextension = extension;
                        finalposition = 0;

                        long finalfilesize = renaming ? new File(renamepath).length() : new File(zipFilePath).length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zipFilePath)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        sheetDialog.dismiss();
                    }
                    renaming = false;
                    compressshare = false;
                } else {
                    // Plain PDF: shareGroupAsPDF rebuilds the group PDF, applies the rename and
                    // launches the chooser in its onPostExecute. rename_string and renaming are
                    // passed by value, so clearing them below does not affect the task.
                    new shareGroupAsPDF(name, "PDF", "", "", "all", true, rename_string, renaming).execute();
                    // The final* fields are filled now from whatever file is at the target path,
                    // before the task has rebuilt or renamed it.
                    String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf";

                    File f = new File(file);
                    Log.e("SENDFILE", f.getAbsolutePath());
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".pdf";
                    finalposition = 0;

                    long finalfilesize = f.length();
                    finalsize = FileUtils.readableFileSize(finalfilesize);
                    renaming = false;
                    compressshare = false;
                    sheetDialog.dismiss();
                }
            } else {
                // JPG as zip: any previous Downloads/<name>.zip is deleted, then each page image
                // of Constant.currentGroupList_new becomes one entry named after its file.
                if (zip_switch.isChecked()) {
                    String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(zipFilePath).exists()) {
                        new File(zipFilePath).delete();
                    }
                    ArrayList<DBModel_New> currentGroupList_new = Constant.currentGroupList_new;
                    List<String> pathOfAllFiles = new ArrayList<String>();
                    for (DBModel_New result : currentGroupList_new) {
                        pathOfAllFiles.add(result.getImgPath());
                    }
                    try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                        for (String srcFile : pathOfAllFiles) {
                            File fileToZip = new File(srcFile);
                            // Entry and copy each have their own try, so a page that fails is
                            // logged and the loop goes on with the next page.
                            try {
                                String fileName = fileToZip.getName();
                                zipOut.putNextEntry(new ZipEntry(fileName));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Files.copy(fileToZip.toPath(), zipOut);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                        if (new File(zipFilePath).exists()) {
                            new File(zipFilePath).renameTo(new File(renamepath));
                        }
                    }
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";

                    finalextension = ".zip";
                    finalposition = 0;

                    long finalfilesize = renaming ? new File(renamepath).length() : new File(zipFilePath).length();
                    finalsize = FileUtils.readableFileSize(finalfilesize);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zipFilePath)));
                    shareIntent.setType("application/zip");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent chooser;
                    chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);
                    sheetDialog.dismiss();
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    size_final = 0;
                    if (renaming) {
                        // AtomicInteger lets the lambda count pages. It rises before use, so names
                        // start at 1, and it also counts pages whose file is missing. For rename
                        // "Trip" and three pages: Trip1.jpg, Trip2.jpg, Trip3.jpg in the app's
                        // Documents folder.
                        AtomicInteger counter = new AtomicInteger();
                        Constant.currentGroupList_new.forEach((dbModel) -> {
                            counter.getAndIncrement();
                            File myFile = new File(dbModel.getImgPath());

                            if (myFile.exists()) {
                                File cacheDir = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                File newFile = new File(cacheDir, rename_string + counter + ".jpg");
                                // The page is copied under the new name, so the original image
                                // keeps its own path and name.
                                createTempImage(myFile, newFile);
                                uris.add(getURIFromFile(newFile.getAbsolutePath(), ac));
                                // The copy's length is added after copying, so the total counts
                                // bytes actually written.
                                size_final = (int) (size_final + newFile.length());
                                Log.e("Final", String.valueOf(size_final));
                            }
                        });
                    } else {
                        Constant.currentGroupList_new.forEach((dbModel) -> {
                            // Without a rename the original page files are shared, each through
                            // getURIFromFile.
                            uris.add(getURIFromFile(dbModel.getImgPath(), ac));
                            size_final = (int) (size_final + new File(dbModel.getImgPath()).length());
                        });
                    }
                    finalname = renaming ? rename_string : name;
                    // The count is the number of pages in the group, not the number of URIs
                    // collected.
                    finalcount = String.valueOf(Constant.currentGroupList_new.size());
                    finalextension = ".jpg";
                    finalposition = 0;
                    finalsize = String.valueOf(FileUtils.readableFileSize(size_final));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser;
                    chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);
                    sheetDialog.dismiss();
                }
                renaming = false;
                compressshare = false;
            }
        });
        // Internal storage runs the same branch order as Share. Instead of a chooser, it records
        // the result in Finalfile and calls decryptfile(name), but for the password branches,
        // which leave it locked. The folder picker below is opened after every branch, but only
        // on API level Q and later.
        View cancel1 = sheetDialog.findViewById(R.id.relativeInternal);
        cancel1.setOnClickListener(view16 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_internalstorage_click", false);

            if (pdfshare) {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        // Password, compressed: the newest compressed PDF, already protected, is
                        // the one saved.
                        File file = new File(temp_file.get(temp_file.size() - 1));
                        String currentname = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(currentname, rename_string);
                            if (file.exists()) {
                                file.renameTo(new File(renamepath));
                            }
                        }
                        // Finalfile names the file the folder picker will copy; the password stays
                        // on it.
                        Finalfile = renaming ? new File(renamepath) : file;
                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(file.getAbsolutePath())) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                    } else {
                        // Password, not compressed: the stored PDF is saved, renamed on disk first
                        // when a rename is pending.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String currentname = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(currentname, rename_string);
                            if (file.exists()) {
                                file.renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : file;
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                    }
                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    // Zip only, compressed: the newest compressed PDF is zipped into
                    // Downloads/<name>.zip and that zip becomes Finalfile.
                    if (compressshare) {
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String sourceFilePath = temp_file.get(temp_file.size() - 1);
                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(sourceFilePath);
                            ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                            zipOut.putNextEntry(zipEntry);

                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String currentname = zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zipFilePath.replace(currentname, rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(sourceFilePath)) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                        // decryptfile runs only when a password was entered; it rewrites the
                        // stored PDF at Downloads/<app_name>/<name>.pdf, not the zip just made.
                        decryptfile(name);
                    } else {
                        // Zip only, not compressed: the stored PDF is zipped, the zip becomes
                        // Finalfile, and decryptfile follows.
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String sourceFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name",sourceFilePath);
                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(sourceFilePath);
                            ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                            zipOut.putNextEntry(zipEntry);

                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String currentname = zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zipFilePath.replace(currentname, rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                        decryptfile(name);
                    }
                } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    // Compressed with neither switch: the newest compressed PDF becomes Finalfile,
                    // and the other outputs are deleted.
                    String file = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", file);
                    if (renaming) {
                        renamepath = file.replace(file.substring(file.lastIndexOf("/") + 1, file.lastIndexOf(".")), rename_string);
                        if (new File(file).exists()) {
                            new File(file).renameTo(new File(renamepath));
                        }
                    }
                    Finalfile = renaming ? new File(renamepath) : new File(file);
                    for (int m = 0; m < temp_file.size(); m++) {
                        if (!temp_file.get(m).equalsIgnoreCase(file)) {
                            new File(temp_file.get(m)).delete();
                        }
                    }
                    temp_file.clear();
                    renaming = false;
                    compressshare = false;
                    sheetDialog.dismiss();
                    decryptfile(name);
                } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                    // Both switches: the compressed or stored protected PDF is zipped and the zip
                    // becomes Finalfile.
                    if (compressshare) {
                        String file = temp_file.get(temp_file.size() - 1);
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(file);
                            ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                            zipOut.putNextEntry(zipEntry);

                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                        for (int m = 0; m < temp_file.size(); m++) {
                            if (!temp_file.get(m).equalsIgnoreCase(file)) {
                                new File(temp_file.get(m)).delete();
                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                            File fileToZip = new File(file.getAbsolutePath());
                            ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                            zipOut.putNextEntry(zipEntry);

                            Files.copy(fileToZip.toPath(), zipOut);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                            if (new File(zipFilePath).exists()) {
                                new File(zipFilePath).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                        renaming = false;
                        compressshare = false;
                        sheetDialog.dismiss();
                    }
                } else {
                    // Plain PDF save: the task rebuilds and renames the file without sharing, and
                    // sets Finalfile in its onPostExecute.
                    sheetDialog.dismiss();
                    new shareGroupAsPDF(name, "PDF", "", "", "all", false, rename_string, renaming).execute();
                    renaming = false;
                    compressshare = false;
                }
            } else {
                // JPG as zip: the same archive of every page as Share builds, kept as Finalfile;
                // Final_paths is left as it was.
                if (zip_switch.isChecked()) {
                    String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(zipFilePath).exists()) {
                        new File(zipFilePath).delete();
                    }
                    ArrayList<DBModel_New> currentGroupList_new = Constant.currentGroupList_new;
                    List<String> pathOfAllFiles = new ArrayList<String>();
                    for (DBModel_New result : currentGroupList_new) {
                        pathOfAllFiles.add(result.getImgPath());
                    }
                    try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                        for (String srcFile : pathOfAllFiles) {
                            File fileToZip = new File(srcFile);
                            try {
                                String fileName = fileToZip.getName();
                                zipOut.putNextEntry(new ZipEntry(fileName));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Files.copy(fileToZip.toPath(), zipOut);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = zipFilePath.replace(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1, zipFilePath.lastIndexOf(".")), rename_string);
                        if (new File(zipFilePath).exists()) {
                            new File(zipFilePath).renameTo(new File(renamepath));
                        }
                    }
                    Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                } else {
                    ArrayList<DBModel_New> currentGroupList_new = Constant.currentGroupList_new;
                    ArrayList<Uri> uris = new ArrayList<>();
                    ArrayList<String> uris1 = new ArrayList<>();
                    // A fresh list, so the folder picker copies exactly these page images.
                    Final_paths = new ArrayList<>();
                    if (renaming) {
                        // i rises before use, so renamed copies are numbered from 1 by list
                        // position, with gaps where a page file is missing.
                        int i = 0;
                        for (DBModel_New dbModel : currentGroupList_new) {
                            i++;
                            File myFile = new File(dbModel.getImgPath());

                            if (myFile.exists()) {
                                File cacheDir = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                File newFile = new File(cacheDir, rename_string + i + ".jpg");
                                createTempImage(myFile, newFile);
                                Uri uri = getURIFromFile(newFile.getAbsolutePath(), ac);
                                uris.add(uri);
                                uris1.add(newFile.getAbsolutePath());
                                Final_paths.add(newFile.getAbsolutePath());
                                size_final = (int) (size_final + newFile.length());
                                Log.e("Final", String.valueOf(size_final));
                            }
                        }
                    } else {
                        currentGroupList_new.forEach((dbModel) -> {
                            File myFile = new File(dbModel.getImgPath());
                            Uri uri = getURIFromFile(myFile.getAbsolutePath(), ac);
                            uris.add(uri);
                            Final_paths.add(myFile.getAbsolutePath());
                            size_final = (int) (size_final + myFile.length());
                            Log.e("Final", String.valueOf(size_final));
                        });
                    }
                }
                renaming = false;
                compressshare = false;
                sheetDialog.dismiss();
            }
            // Let the user pick a folder, starting the document tree picker at Download
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StorageManager storageManager = (StorageManager) ac.getSystemService(STORAGE_SERVICE);
                StorageVolume volume = storageManager.getPrimaryStorageVolume();
                Intent intent = volume.createOpenDocumentTreeIntent();
                // The picker's default initial URI is turned into a document URI and "%3ADownload"
                // is appended, %3A being a percent-encoded colon, so the picker opens at the
                // Download folder.
                String scheme = ((Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString();
                Log.d("", "INITIAL_URI scheme: " + scheme);
                scheme = scheme.replace("/root/", "/document/");
                Uri uri = Uri.parse(scheme + "%3ADownload");
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                Log.d("", "uri: " + uri.toString());
                // The result arrives in activityResultLauncher, which copies Finalfile or
                // Final_paths into the picked folder.
                activityResultLauncher.launch(intent);
            }
        });

        sheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sheetDialog.create();
        sheetDialog.show();
    }

    /**
     * Copies file into dir, a full destination path, in 1 KiB chunks; the source is left in place.
     * A missing source only logs a message.
     */
    private void moveFile(File file, File dir) throws IOException {

        Log.e("NEW FILE",file.getAbsolutePath());
        Log.e("dire",dir.getAbsolutePath());

        // Same path on both sides returns early, since opening the output stream would truncate
        // the very file being read.
        if (file.getAbsolutePath().equalsIgnoreCase(dir.getAbsolutePath())) {
            return;
        }

        if (file.exists()) {
            try (FileInputStream inStream = new FileInputStream(file);
                 FileOutputStream outStream = new FileOutputStream(dir)) {
                byte[] buffer = new byte[1024];
                int length;
                //copy the file content in bytes
                while ((length = inStream.read(buffer)) > 0) {

                    outStream.write(buffer, 0, length);

                }
            }

            Log.v("YEAH", "Copy file successful.");
        } else {
            Log.v("YEAH", "Copy file failed. Source file missing.");
        }
    }

    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {

        String group_name;
        String inputType;
        String password;
        String pdfName;

        private saveGroupAsPDF(String name, String inputType, String password,
                               String filename) {
            this.group_name = name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = filename;
        }

        private AlertDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        public void onPostExecute(String filePath) {
            super.onPostExecute(filePath);

            dialog.dismiss();

        }

        @Override
        public String doInBackground(String... strings) {
            String filePath = null;
            return filePath;
        }
    }

    /**
     * Compresses pdforiginal at the seek-bar value through PDFUtils, with this activity as
     * listener for the start and end callbacks. The output path replaces the pdf_ext string with
     * "_edited" + value + pdf_ext.
     */
    private void compressPDF(String seekbarvalue, String pdforiginal, boolean checkpass) {

        try {
            Log.e("Enter here", seekbarvalue + pdforiginal);
            int compressValue = Integer.parseInt(seekbarvalue);
            // Only 1 to 100 is accepted; zero, negatives and larger values show the invalid-entry
            // snackbar, and non-numbers reach the same snackbar through the catch.
            if (compressValue > 100 || compressValue <= 0) {
                StringUtils.getInstance().showSnackbar(ac,
                        R.string.invalid_entry);
            } else {
                if (pdforiginal != null) {
                    String filename = ac.getString(R.string.pdf_ext);
                    // password_decrypt and checkpass go to PDFUtils with the paths, so a protected
                    // source can be opened while compressing.
                    mPDFUtils.compressPDF(pdforiginal, pdforiginal.replace(filename, "_edited" + compressValue + ac.getString(R.string.pdf_ext)),
                            compressValue, this,password_decrypt,checkpass);
                } else {
                    if (temp_file.size() > 1) {
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(seekbarvalue)) {
                                File temp = new File(temp_file.get(i));
                                temp.delete();
                            }
                        }
                    }
                    StringUtils.getInstance().showSnackbar(ac,
                            R.string.invalid_entry);
                }
            }
        } catch (NumberFormatException exception) {
            StringUtils.getInstance().showSnackbar(ac,
                    R.string.invalid_entry);
        }
    }

    /**
     * Password dialog for the group share sheet. For "share" it protects the newest compressed
     * file in place or rebuilds the stored group PDF with the password; for any other action it
     * starts saveGroupAsPDF. Cancel turns the sheet's password switch back off.
     */
    public void shareGroupPDFWithPswrd(String name, String action, String filename) {
        final Dialog d = new Dialog(ac);
        d.setCancelable(false);
        LayoutInflater li = getLayoutInflater();
        View convertView = li.inflate(R.layout.set_pdf_pswrd, null);
        d.setContentView(convertView);
        final EditText et_enter_pswrd = (EditText) d.findViewById(R.id.et_enter_pswrd);
        final EditText et_confirm_pswrd = (EditText) d.findViewById(R.id.et_confirm_pswrd);
        final ImageView iv_confirm_pswrd_show = (ImageView) d.findViewById(R.id.iv_confirm_pswrd_show);
        final ImageView iv_confirm_pswrd_hide = (ImageView) d.findViewById(R.id.iv_confirm_pswrd_hide);
        final ImageView iv_enter_pswrd_show = (ImageView) d.findViewById(R.id.iv_enter_pswrd_show);
        final ImageView iv_enter_pswrd_hide = (ImageView) d.findViewById(R.id.iv_enter_pswrd_hide);

        // Both fields start masked; the eye icons swap the transformation method to show or hide
        // the text.
        et_enter_pswrd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_confirm_pswrd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        iv_enter_pswrd_show.setOnClickListener((view) ->
        {
            iv_enter_pswrd_show.setVisibility(View.GONE);
            iv_enter_pswrd_hide.setVisibility(View.VISIBLE);
            et_enter_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            // After a transformation change the caret is put back at the end of the text.
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
        });

        iv_enter_pswrd_hide.setOnClickListener((view) ->
        {
            iv_enter_pswrd_show.setVisibility(View.VISIBLE);
            iv_enter_pswrd_hide.setVisibility(View.GONE);
            et_enter_pswrd.setTransformationMethod(new PasswordTransformationMethod());
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
        });

        iv_confirm_pswrd_show.setOnClickListener((view) ->
        {
            iv_confirm_pswrd_show.setVisibility(View.GONE);
            iv_confirm_pswrd_hide.setVisibility(View.VISIBLE);
            et_confirm_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
        });

        iv_confirm_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_confirm_pswrd_show.setVisibility(View.VISIBLE);
                iv_confirm_pswrd_hide.setVisibility(View.GONE);
                et_confirm_pswrd.setTransformationMethod(new PasswordTransformationMethod());
                et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
            }
        });

        d.findViewById(R.id.ok).setOnClickListener((view) ->
        {
            // password_decrypt takes the first field's text before any check, so it changes even
            // when the entry is then rejected.
            password_decrypt = et_enter_pswrd.getText().toString();
            if (et_enter_pswrd.getText().toString().equals("") || et_confirm_pswrd.getText().toString().equals("")) {
                Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else {
                if (!et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString())) {
                    Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                } else {

                    if (action.equals("share")) {
                        // check whether compression is enabled
                        if (compressshare && temp_file.size() > 0) {
                            // providepassword encrypts the newest compressed file and renames the
                            // result back over that path.
                            providepassword(temp_file.get(temp_file.size()-1), et_enter_pswrd.getText().toString());
                            d.dismiss();
                        } else {
                            // password only
                            new shareGroupAsPDF(name, "PDF With Password", et_enter_pswrd.getText().toString(),"", "all", false, "", false).execute();
                            d.dismiss();
                        }
                    } else {
                        new saveGroupAsPDF(name, "PDF With Password", et_enter_pswrd.getText().toString(), filename).execute();
                        d.dismiss();
                    }

                }
            }
        });

        d.findViewById(R.id.cancel).setOnClickListener((view) ->
        {
            // Cancelling unchecks the switch, so the handlers do not take the password branches.
            password_switch.setChecked(false);
            d.dismiss();
        });
        d.setCancelable(false);
        d.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ac.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = displayMetrics.widthPixels, dialogWidth;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = d.getWindow();
        lp.copyFrom(window.getAttributes());
        // 80% of the screen width, for example 864 px on a 1080 px screen.
        dialogWidth = screenWidth * 0.80f;
        lp.width = (int) dialogWidth;
        d.getWindow().setAttributes(lp);
    }

    /**
     * Copies sourceFile to destFile through file channels; a missing source does nothing. Each
     * step has its own try, so a failure is logged and the later steps still run.
     */
    public void createTempImage(File sourceFile, File destFile) {
        if (sourceFile.exists()) {
            FileChannel src = null;
            try {
                src = new FileInputStream(sourceFile).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            FileChannel dst = null;
            try {
                dst = new FileOutputStream(destFile).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // this try block for transfer data
            try {
                // transferFrom copies from position 0 for the source's full size.
                dst.transferFrom(src, 0, src.size());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                src.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                dst.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When a password was entered, reopens the stored PDF Downloads/<app_name>/<filename>.pdf with
     * it, deletes that file and writes the document back to the same path through saveReader.
     */
    public void decryptfile(String filename) {
        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                // The password bytes use the platform's default charset.
                reader = new PdfReader(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf", password_decrypt.getBytes());
                if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf").exists()) {
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf").delete();
                }
                // Written after the delete, to the same path the reader was opened from.
                saveReader(reader, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf");
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The reader is closed once it was opened, whether or not writing succeeded.
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Writes the reader's document to outputPDFpath with full compression and no encryption set on
     * the stamper; closing the stamper finishes the output.
     */
    private void saveReader(PdfReader pdfReader, String outputPDFpath) throws DocumentException, IOException {
        PdfStamper stamper = new PdfStamper(pdfReader, new FileOutputStream(outputPDFpath));
        stamper.setFullCompression();
        stamper.close();
    }

    /**
     * Encrypts filepath with passwordd into a new file, then renames that file to its path with
     * every "_encrypted" removed. Returns that final path, or null when reading or writing fails.
     */
    private String providepassword(String filepath, String passwordd) {
        String renameFilePath = null;
        try {
            String path = doEncryption(filepath, passwordd);
            renameFilePath = path.replace("_encrypted", "");
            if (new File(path).exists()) {
                new File(path).renameTo(new File(renameFilePath));
                Log.e("FILE", renameFilePath);
            }
        } catch (DocumentException e) {
            e.printStackTrace();
            renameFilePath = null;
        } catch (IOException e) {
            e.printStackTrace();
            renameFilePath = null;
        }
        return renameFilePath;
    }

    /**
     * Encrypts mFilePath into a unique path made by swapping the pdf_ext string for the
     * encrypted_file string.
     */
    private String doEncryption(String mFilePath, String password) throws IOException, DocumentException {
        FileUtils mFileUtils = new FileUtils(ac);
        String strFileName = mFileUtils.getUniqueFileName(
                mFilePath.replace(
                        ac.getString(R.string.pdf_ext),
                        ac.getString(R.string.encrypted_file)));
        byte password_user[] = password.getBytes();
        PdfReader reader = null;
        reader = new PdfReader("file://" + mFilePath);

        PdfStamper stamper = null;
        stamper = new PdfStamper(reader, new FileOutputStream(strFileName));
        // User and owner passwords are the same bytes; printing and copying stay allowed, and AES
        // with a 128-bit key is used.
        stamper.setEncryption(password_user, password_user,
                PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY,
                PdfWriter.ENCRYPTION_AES_128);
        // The stamper is closed before the reader, since closing it writes the encrypted output
        // from the reader's content.
        stamper.close();
        reader.close();

        return strFileName;
    }

    /**
     * Shows the share bottom sheet for a single document of a group, with options to rename,
     * compress, protect with a password or zip it, and to share it or save it to storage.
     */
    public void shareGroupSingle(final String name, String filenum) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.NoWiredStrapInNavigationBar);
        dialog.setCancelable(false);

        View dView71 = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        password_switch = dView71.findViewById(R.id.password_switch);
        RelativeLayout relativePassword = dView71.findViewById(R.id.relativePassword);
        Switch zip_switch = dView71.findViewById(R.id.zip_switch);
        View view1 = dView71.findViewById(R.id.view1);
        AppCompatSeekBar bubbleSeekBar = dView71.findViewById(R.id.seek_bar);
        RelativeLayout relative_compress = dView71.findViewById(R.id.relative_compress);
        TextView tx_compress = dView71.findViewById(R.id.tx_compress);
        TextView tx_sizes = dView71.findViewById(R.id.tx_sizes);
        Button btn_cancel = dView71.findViewById(R.id.cancel);
        TextView txt_name = dView71.findViewById(R.id.tx_name);
        txt_name.setText(name);
        TextView txt_file = dView71.findViewById(R.id.tx_filenumber);
        txt_file.setText(filenum);
        TextView tx_filesize = dView71.findViewById(R.id.tx_filesize);

        ImageView im_rename = dView71.findViewById(R.id.im_rename);
        LinearLayout linearShare = dView71.findViewById(R.id.linearShare);
        dialog.setCancelable(true);
        tx_compess_size = dView71.findViewById(R.id.tx_compess_size);

        // The PDF for this document lives at Downloads/<app_name>/<name>.pdf; its size fills both
        // size labels.
        String path_file = (Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";

        Log.e("PATH", path_file);
        File file11 = new File(path_file);
        String sssize = FileUtils.readableFileSize(file11.length());
        Log.e("SIZE", sssize);
        tx_sizes.setText(sssize);
        tx_filesize.setText(sssize);
        // The rename dialog only records rename_string and sets renaming; the handlers rename the
        // file on Share or save.
        im_rename.setOnClickListener((View view2) -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_rename_click", false);

            Dialog dialog_rename = new Dialog(ac);
            dialog_rename.setCancelable(false);
            View mView = getLayoutInflater().inflate(R.layout.update_group_name, null);
            EditText input_name = mView.findViewById(R.id.edtText);

            input_name.setText(name);
            input_name.setSelection(input_name.length());
            mView.findViewById(R.id.txtOK).setOnClickListener((View view22) -> {
                // A document name must not be empty or start with a digit
                if (!input_name.getText().toString().equals("") && !Character.isDigit(input_name.getText().toString().charAt(0))) {
                    rename_string = input_name.getText().toString();
                    txt_name.setText(input_name.getText());
                    renaming = true;
                    dialog_rename.dismiss();
                } else {
                    Toast.makeText(ac, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                }

            });
            mView.findViewById(R.id.txtCancel).setOnClickListener((View view22) -> {
                dialog_rename.dismiss();
            });
            dialog_rename.setContentView(mView);
            dialog_rename.create();
            dialog_rename.show();
            Window window1 = dialog_rename.getWindow();
            // The rename dialog spans the full width and wraps its height.
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Compress shows the seek bar and sets compressshare, so the handlers use the newest file
        // in temp_file.
        tx_compress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_compress_click", false);

                if (password_switch.isChecked())
                    password_switch.setVisibility(View.VISIBLE);
                bubbleSeekBar.setVisibility(View.VISIBLE);

                compressshare = true;
            }
        });
        bubbleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int compress = seekBar.getProgress();
                // Full quality keeps the original file, so only its size is shown
                if (compress == 100) {
                    String sSize = FileUtils.readableFileSize(new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
                    tx_compess_size.setText("Compress Size:" + sSize);
                    return;
                }
                // Other values compress the stored PDF; pdfCompressionEnded appends the output to
                // temp_file.
                compressPDF(String.valueOf(compress), (Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());

            }
        });
        // Turning the switch on opens the password dialog with action "share"; turning it off does
        // nothing here.
        password_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("NAME", "testtt" + name);
                if (password_switch.isChecked()) {
                    Log.e("NAME", name);
                    sharePDFWithPassword("", "share", name);
                }
            }
        });
        dialog.setContentView(dView71);

        final TextView tx_jpg = dView71.findViewById(R.id.tx_jpg);
        final TextView tx_pdf = dView71.findViewById(R.id.tx_pdf);
        // The sheet opens showing PDF as the chosen format, and pdfshare set to match.
        tx_pdf.setTextColor(getColor(R.color.txt_color));
        tx_jpg.setTextColor(getColor(R.color.gray));
        // Each sheet starts on PDF with no rename pending.
        pdfshare = true;
        renaming = false;
        dView71.findViewById(R.id.tx_pdf)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_pdf_click", false);

                        tx_pdf.setTextColor(getColor(R.color.txt_color));
                        tx_jpg.setTextColor(getColor(R.color.gray));
                        pdfshare = true;
                        password_switch.setVisibility(View.VISIBLE);
                        relativePassword.setVisibility(View.GONE);
                        relative_compress.setVisibility(View.VISIBLE);
                    }
                });
        dView71.findViewById(R.id.tx_jpg)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_jpg_click", false);

                        // The JPG tab gets a tinted card background and the PDF tab a plain one.
                        Drawable mDrawable = getResources().getDrawable(R.drawable.card_gradiant);
                        mDrawable.setTint(getColor(R.color.div_colorAccent));
                        v.findViewById(R.id.tx_jpg).setBackground(mDrawable);
                        tx_jpg.setTextColor(getColor(R.color.txt_color));
                        tx_pdf.setTextColor(getColor(R.color.gray));
                        Drawable mDrawable2 = getResources().getDrawable(R.drawable.card_gradiant);
                        tx_pdf.setBackground(mDrawable2);
                        pdfshare = false;
                        password_switch.setVisibility(View.GONE);
                        relativePassword.setVisibility(View.GONE);
                        relative_compress.setVisibility(View.GONE);
                        bubbleSeekBar.setVisibility(View.GONE);
                    }
                });
        // Same branch order as the group sheet's Share; the JPG branches use singleDoc, the page
        // image of the row that opened this sheet.
        dialog.findViewById(R.id.btnShare).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_share_click", false);

            // PDF branches work on the stored PDF or its compressed copies; the else branch shares
            // the page image itself.
            if (pdfshare)

            {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    // temp_file must not be empty here; the last path is the newest compression.
                    if (compressshare) {
                        File file;
                        file = new File(temp_file.get(temp_file.size() - 1));
                        String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(filename, rename_string);
                            if (file.exists()) {
                                file.renameTo(new File(renamepath));
                            }
                        }
                        File file1 = renaming ? new File(renamepath) : file;
                        finalextension = file1.exists() ? file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) : "";

                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        // Size of the renamed file when renaming, otherwise of the original.
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file.length());

                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setType("application/pdf");
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file));
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);
                        // Keep only the compressed file that is being shared
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath()))
                                new File(temp_file.get(i)).delete();
                        }
                        temp_file.clear();

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        final File file;
                        String path1 = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        file = new File(path1);
                        String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(filename, rename_string);
                            if (file.exists())
                                file.renameTo(new File(renamepath));
                        }
                        File file1 = renaming ? new File(renamepath) : file;
                        finalextension = file1.exists() ? file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) : "";
                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file.length());
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setType("application/pdf");
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file));
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);


                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    }
                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare) {
                        String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        // The newest compressed PDF becomes the only entry of
                        // Downloads/<name>.zip.
                        String path = temp_file.get(temp_file.size() - 1);
                        try {
                            // The finally closes the zip stream even when copying throws; the
                            // IOException is then caught and logged.
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {

                                File fileToZip = new File(path);
                                String name1 = fileToZip.getName();
                                ZipEntry ze = new ZipEntry(name1);
                                zs.putNextEntry(ze);
                                Files.copy(fileToZip.toPath(), zs);
                            } finally {
                                zs.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zip.replace(filename, rename_string);
                            if (new File(zip).exists())
                                new File(zip).renameTo(new File(renamepath));
                        }
                        File file1 = renaming ? new File(renamepath) : new File(zip);
                        finalextension = file1.exists() ? file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) : "";


                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip).length());
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zip)));
                        intentShareFile.setType("application/zip");
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path))
                                new File(temp_file.get(i)).delete();
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        // Without compression the stored PDF is zipped.
                        String path = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";

                        Log.e("name", path);
                        try {
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {

                                File fileToZip = new File(path);
                                String name1 = fileToZip.getName();
                                ZipEntry ze = new ZipEntry(name1);
                                zs.putNextEntry(ze);
                                Files.copy(fileToZip.toPath(), zs);
                            } finally {
                                zs.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                        if (renaming) {
                            renamepath = zip.replace(filename, rename_string);
                            if (new File(zip).exists())
                                new File(zip).renameTo(new File(renamepath));
                        }
                        File file1 = renaming ? new File(renamepath) : new File(zip);
                        finalextension = file1.exists() ? file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) : "";
                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip).length());
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zip)));
                        intentShareFile.setType("application/zip");
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }
                } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    // Compressed, no password, no zip: the newest compression is shared as a PDF.
                    String path = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", path);
                    if (renaming) {
                        String filename = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                        renamepath = path.replace(filename, rename_string);
                        if (new File(path).exists())
                            new File(path).renameTo(new File(renamepath));
                    }
                    File file = renaming ? new File(renamepath) : new File(path);
                    finalextension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";


                    Intent intentShareFile = new Intent();
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalposition = 0;
                    finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(path).length());
                    intentShareFile.setAction(Intent.ACTION_SEND);
                    intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName()
                            + ".provider", renaming ? new File(renamepath) : new File(path)));
                    intentShareFile.setType("application/pdf");
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent sendIntent = Intent.createChooser(intentShareFile, null);
                    shareCompletedLauncher.launch(sendIntent);
                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(path))
                            new File(temp_file.get(i)).delete();
                    }
                    temp_file.clear();

                    dialog.dismiss();


                    renaming = false;
                    compressshare = false;
                } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                    // Both switches with compression: the newest compressed, already protected PDF
                    // is zipped.
                    if (compressshare) {
                        String path = temp_file.get(temp_file.size() - 1);
                        String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        try {
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {

                                File fileToZip = new File(path);
                                String name1 = fileToZip.getName();
                                ZipEntry ze = new ZipEntry(name1);
                                zs.putNextEntry(ze);
                                Files.copy(fileToZip.toPath(), zs);
                            } finally {
                                zs.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (renaming) {
                            String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                            renamepath = zip.replace(filename, rename_string);
                            if (new File(zip).exists())
                                new File(zip).renameTo(new File(renamepath));
                        }
                        File file = renaming ? new File(renamepath) : new File(zip);
                        finalextension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";


                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip).length());
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zip)));
                        intentShareFile.setType("application/zip");
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path))
                                new File(temp_file.get(i)).delete();
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {
                        // Both switches without compression: the stored PDF is zipped.
                        final File file;
                        String path1 = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        file = new File(path1);
                        String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        try {
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {

                                File fileToZip = new File(file.getAbsolutePath());
                                String name1 = fileToZip.getName();
                                ZipEntry ze = new ZipEntry(name1);
                                zs.putNextEntry(ze);
                                Files.copy(fileToZip.toPath(), zs);
                            } finally {
                                zs.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                            renamepath = zip.replace(filename, rename_string);
                            if (new File(zip).exists())
                                new File(zip).renameTo(new File(renamepath));
                        }
                        File file3 = renaming ? new File(renamepath) : new File(zip);
                        finalextension = file3.exists() ? file3.getAbsolutePath().substring(file3.getAbsolutePath().lastIndexOf(".")) : "";


                        Intent intentShareFile = new Intent();
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip).length());
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zip)));
                        intentShareFile.setType("application/zip");
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);

                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;

                    }
                } else {
                    // As in the other PDF branches, a rename here renames the stored PDF on disk.
                    // The shared path is then built from the new name.
                    if (renaming) {
                        String storedDir = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/";
                        new File(storedDir + name + ".pdf").renameTo(new File(storedDir + rename_string + ".pdf"));
                    }
                    String path1 = (Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf";
                    File file = new File(path1);
                    Log.e("SENDFILE", file.getAbsolutePath());
                    Intent intentShareFile = new Intent();
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".pdf";
                    finalposition = 0;
                    finalsize = FileUtils.readableFileSize(file.length());
                    intentShareFile.setAction(Intent.ACTION_SEND);
                    intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", file));
                    intentShareFile.setType("application/pdf");
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);


                    Intent sendIntent = Intent.createChooser(intentShareFile, null);
                    shareCompletedLauncher.launch(sendIntent);

                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                }
            } else {
                // JPG as zip: the previous zip is deleted and the single page image becomes its
                // only entry.
                if (zip_switch.isChecked()) {
                    String zip = (Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                    if (new File(zip).exists())
                        new File(zip).delete();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(singleDoc);

                    try {
                        ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                        try {
                            for (String path : list) {
                                File fileToZip = new File(path);
                                try {
                                    String name1 = fileToZip.getName();
                                    ZipEntry ze = new ZipEntry(name1);
                                    zs.putNextEntry(ze);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Files.copy(fileToZip.toPath(), zs);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } finally {
                            zs.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (renaming) {
                        String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                        renamepath = zip.replace(filename, rename_string);
                        if (new File(zip).exists())
                            new File(zip).renameTo(new File(renamepath));
                    }

                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".zip";
                    finalposition = 0;
                    finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : new File(zip).length());
                    Intent intentShareFile2 = new Intent();
                    intentShareFile2.setAction(Intent.ACTION_SEND);
                    intentShareFile2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShareFile2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(zip)));
                    intentShareFile2.setType("application/zip");
                    intentShareFile2.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent sendIntent = Intent.createChooser(intentShareFile2, null);
                    shareCompletedLauncher.launch(sendIntent);


                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    size_final = 0;
                    if (renaming) {
                        // inde is 1 when used, so the renamed copy is <rename_string>1.jpg in the
                        // app's Documents folder.
                        AtomicInteger inde = new AtomicInteger();
                        inde.getAndIncrement();
                        File currentFile = new File(singleDoc);

                        if (currentFile.exists()) {
                            File extStore = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                            File myFile = new File(extStore, rename_string + (inde) + ".jpg");
                            createTempImage(currentFile, myFile);
                            Uri cameraImageUri11 = getURIFromFile(myFile.getAbsolutePath(), ac);
                            uris.add(cameraImageUri11);
                            // size_final is an int field, started at 0 for each share. The cast
                            // truncates totals past Integer.MAX_VALUE bytes, about 2 GiB.
                            size_final = (int) (size_final + myFile.length());
                            Log.e("Final", String.valueOf(size_final));
                        }
                    } else {
                        // Without a rename the page image itself is shared.
                        uris.add(getURIFromFile(singleDoc, ac));
                        size_final = (int) (size_final + new File(singleDoc).length());
                    }
                    finalname = renaming ? rename_string : name;
                    // Counts collected URIs: 1 normally, 0 when a rename was asked and the page
                    // image is missing.
                    finalcount = String.valueOf(uris.size());
                    finalextension = ".jpg";
                    finalposition = 0;
                    finalsize = String.valueOf(FileUtils.readableFileSize(size_final));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                    Intent sendIntent = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(sendIntent);
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;


                }
            }
        });
        // The save handler mirrors the share branches but records the result in Finalfile instead
        // of launching a chooser; the password branches leave it locked for the copy. It then
        // opens the folder picker on API 29 and above.
        dialog.findViewById(R.id.relativeInternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdfshare) {

                    if (password_switch.isChecked() && !zip_switch.isChecked()) {
                        // Password, compressed: the newest compressed, protected PDF becomes
                        // Finalfile.
                        if (compressshare) {
                            File file = new File(temp_file.get(temp_file.size() - 1));
                            String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file.getAbsolutePath().replace(filename, rename_string);
                                if (file.exists())
                                    file.renameTo(new File(renamepath));

                            }


                            Finalfile = renaming ? new File(renamepath) : file;
                            for (int i = 0; i < temp_file.size(); i++) {
                                if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath()))
                                    new File(temp_file.get(i)).delete();
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        } else {
                            // Password, not compressed: the stored PDF, renamed first when a
                            // rename is pending, becomes Finalfile.
                            File file = new File((Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf");


                            String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file.getAbsolutePath().replace(filename, rename_string);
                                if (file.exists())
                                    file.renameTo(new File(renamepath));

                            }
                            Finalfile = renaming ? new File(renamepath) : file;

                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        }
                    } else {

                        if (zip_switch.isChecked() && !password_switch.isChecked()) {
                            // Zip only, compressed: the newest compressed PDF is zipped and the
                            // zip becomes Finalfile.
                            if (compressshare) {
                                String zip = (Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                                String path = temp_file.get(temp_file.size() - 1);
                                try {
                                    ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));

                                    try {

                                        File fileToZip = new File(path);
                                        String name1 = fileToZip.getName();
                                        ZipEntry ze = new ZipEntry(name1);
                                        zs.putNextEntry(ze);
                                        Files.copy(fileToZip.toPath(), zs);
                                    } finally {
                                        zs.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                                if (renaming) {
                                    renamepath = zip.replace(filename, rename_string);
                                    if (new File(zip).exists())
                                        new File(zip).renameTo(new File(renamepath));
                                }
                                Finalfile = renaming ? new File(renamepath) : new File(zip);
                                for (int i = 0; i < temp_file.size(); i++) {
                                    if (!temp_file.get(i).equalsIgnoreCase(path))
                                        new File(temp_file.get(i)).delete();
                                }
                                temp_file.clear();
                                renaming = false;
                                compressshare = false;
                                dialog.dismiss();
                                // decryptfile rewrites the stored PDF without the password entered
                                // earlier, if one was; the zip already made is unaffected.
                                decryptfile(name);
                            } else {
                                // Zip only, not compressed: the stored PDF is zipped.
                                String zip = (Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                                String path = (Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";

                                Log.e("name", path);
                                try {
                                    ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                                    try {

                                        File fileToZip = new File(path);
                                        String name1 = fileToZip.getName();
                                        ZipEntry ze = new ZipEntry(name1);
                                        zs.putNextEntry(ze);
                                        Files.copy(fileToZip.toPath(), zs);
                                    } finally {
                                        zs.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                                if (renaming) {
                                    renamepath = zip.replace(filename, rename_string);
                                    if (new File(zip).exists())
                                        new File(zip).renameTo(new File(renamepath));
                                }
                                Finalfile = renaming ? new File(renamepath) : new File(zip);
                                renaming = false;
                                compressshare = false;
                                dialog.dismiss();
                                decryptfile(name);
                            }

                        } else {
                            // Compressed with neither switch: the newest compression becomes
                            // Finalfile, then decryptfile runs on the stored PDF.
                            if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                                String path = temp_file.get(temp_file.size() - 1);
                                Log.e("PATH", path);
                                if (renaming) {
                                    String filename = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                                    renamepath = path.replace(filename, rename_string);
                                    if (new File(path).exists())
                                        new File(path).renameTo(new File(renamepath));
                                }
                                Finalfile = renaming ? new File(renamepath) : new File(path);
                                for (int i = 0; i < temp_file.size(); i++) {
                                    if (!temp_file.get(i).equalsIgnoreCase(path))
                                        new File(temp_file.get(i)).delete();
                                }
                                temp_file.clear();
                                renaming = false;
                                compressshare = false;
                                dialog.dismiss();
                                decryptfile(name);
                            } else {
                                // Both switches: the protected PDF, compressed or stored, is
                                // zipped and kept as Finalfile.
                                if (password_switch.isChecked() && zip_switch.isChecked()) {
                                    if (compressshare) {
                                        String path = temp_file.get(temp_file.size() - 1);
                                        String zip = (Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                                        try {
                                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                                            try {

                                                File fileToZip = new File(path);
                                                String name1 = fileToZip.getName();
                                                ZipEntry ze = new ZipEntry(name1);
                                                zs.putNextEntry(ze);
                                                Files.copy(fileToZip.toPath(), zs);
                                            } finally {
                                                zs.close();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }


                                        if (renaming) {
                                            String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                                            renamepath = zip.replace(filename, rename_string);
                                            if (new File(zip).exists())
                                                new File(zip).renameTo(new File(renamepath));
                                        }
                                        Finalfile = renaming ? new File(renamepath) : new File(zip);

                                        for (int i = 0; i < temp_file.size(); i++) {
                                            if (!temp_file.get(i).equalsIgnoreCase(path))
                                                new File(temp_file.get(i)).delete();
                                        }
                                        temp_file.clear();
                                        renaming = false;
                                        compressshare = false;
                                        dialog.dismiss();
                                    } else {
                                        File file = new File((Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                                        String zip = (Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                                        try {
                                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                                            try {

                                                File fileToZip = new File(file.getAbsolutePath());
                                                String name1 = fileToZip.getName();
                                                ZipEntry ze = new ZipEntry(name1);
                                                zs.putNextEntry(ze);
                                                Files.copy(fileToZip.toPath(), zs);
                                            } finally {
                                                zs.close();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }


                                        if (renaming) {
                                            String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));
                                            renamepath = zip.replace(filename, rename_string);
                                            if (new File(zip).exists())
                                                new File(zip).renameTo(new File(renamepath));
                                        }
                                        Finalfile = renaming ? new File(renamepath) : new File(zip);
                                        renaming = false;
                                        compressshare = false;
                                        dialog.dismiss();
                                    }
                                } else {

                                    if (renaming) {
                                        // With a rename, saveAsPDF writes a fresh PDF under the
                                        // new name from Constant.currentGroupList_new and then
                                        // opens the group share sheet; Finalfile points at that
                                        // new path at once.
                                        new saveAsPDF("PDF", "", rename_string).execute();
                                    }
                                    final File file = new File((Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf");
                                    Finalfile = file;
                                    Log.e("SENDFILE", file.getAbsolutePath());
                                    renaming = false;
                                    compressshare = false;

                                }
                            }
                        }
                    }
                } else {
                    // JPG as zip: the single page image is zipped into Downloads/<name>.zip, kept
                    // as Finalfile.
                    if (zip_switch.isChecked()) {
                        final String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        if (new File(zip).exists())
                            new File(zip).delete();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(singleDoc);

                        try {
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {
                                for (String path : list) {
                                    File fileToZip = new File(path);
                                    try {
                                        String name1 = fileToZip.getName();
                                        ZipEntry ze = new ZipEntry(name1);
                                        zs.putNextEntry(ze);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Files.copy(fileToZip.toPath(), zs);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } finally {
                                zs.close();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        if (renaming) {
                            String filename = zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf("."));

                            renamepath = zip.replace(filename, rename_string);
                            if (new File(zip).exists())
                                new File(zip).renameTo(new File(renamepath));

                        }
                        Finalfile = renaming ? new File(renamepath) : new File(zip);
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {

                        ArrayList<Uri> uris = new ArrayList<>();
                        ArrayList<String> paths_for_string = new ArrayList<>();
                        // A fresh list, so the folder picker copies just this page image.
                        Final_paths = new ArrayList<>();
                        if (renaming) {
                            File currentFile = new File(singleDoc);
                            if (currentFile.exists()) {
                                File extStore = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                // The renamed copy is <rename_string>1.jpg in the app's Documents
                                // folder.
                                File myFile = new File(extStore, rename_string + "" + (1) + ".jpg");
                                createTempImage(currentFile, myFile);
                                Uri cameraImageUri11 = getURIFromFile(myFile.getAbsolutePath(), FavouriteActivity.this);
                                uris.add(cameraImageUri11);
                                paths_for_string.add(myFile.getAbsolutePath());
                                Final_paths.add(myFile.getAbsolutePath());
                                size_final = (int) (size_final + myFile.length());
                                Log.e("Final", String.valueOf(size_final));
                            }
                        } else {
                            File file = new File(singleDoc);
                            uris.add(getURIFromFile(file.getAbsolutePath(), FavouriteActivity.this));
                            Final_paths.add(file.getAbsolutePath());
                            size_final = (int) (size_final + file.length());
                            Log.e("Final", String.valueOf(size_final));
                        }
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();

                    }
                }

                // Ask for access to the Downloads folder through the document tree picker
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    Intent intent = volume.createOpenDocumentTreeIntent();
                    // Folder the picker starts in; appended below after a percent-encoded colon.
                    String startDir = "Download";
                    Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    String scheme = uri.toString();
                    Log.d("", "INITIAL_URI scheme: " + scheme);

                    // Turns the picker's default root URI into a document URI, so the Download
                    // folder can be named as the starting point.
                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3A" + startDir;
                    uri = Uri.parse(scheme);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    Log.d("", "uri: " + uri.toString());

                    // The copy happens in activityResultLauncher once a folder is picked.
                    activityResultLauncher.launch(intent);
                }
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();

        dialog.show();
    }

    /**
     * Password dialog for the single-document sheet. For "share" it either protects the newest
     * compressed file in place or writes a protected PDF from singleBitmap; otherwise saveAsPDF
     * writes a protected group PDF. str is passed on as shareAsPDF's call argument.
     */
    public void sharePDFWithPassword(String str, final String saveOrShare, final String name) {
        Log.d("TAG", "sharePDFWithPassword: " + name);
        final Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        final EditText editText = (EditText) dialog.findViewById(R.id.et_enter_pswrd);
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_enter_pswrd_show);
        final ImageView imageView2 = (ImageView) dialog.findViewById(R.id.iv_enter_pswrd_hide);
        final EditText editText2 = (EditText) dialog.findViewById(R.id.et_confirm_pswrd);
        final ImageView imageView3 = (ImageView) dialog.findViewById(R.id.iv_confirm_pswrd_show);
        final ImageView imageView4 = (ImageView) dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        imageView.setOnClickListener(v -> {
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.VISIBLE);
            editText.setTransformationMethod(new HideReturnsTransformationMethod());
            editText.setSelection(editText.getText().length());
        });
        imageView2.setOnClickListener(v -> {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setSelection(editText.getText().length());
        });
        imageView3.setOnClickListener(v -> {
            imageView3.setVisibility(View.GONE);
            imageView4.setVisibility(View.VISIBLE);
            editText2.setTransformationMethod(new HideReturnsTransformationMethod());
            editText2.setSelection(editText2.getText().length());
        });
        imageView4.setOnClickListener(v -> {
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.GONE);
            editText2.setTransformationMethod(new PasswordTransformationMethod());
            editText2.setSelection(editText2.getText().length());
        });
        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            // Empty fields are checked first, then a mismatch; only a matching pair reaches the
            // actions.
            if (editText.getText().toString().equals("") || editText2.getText().toString().equals("")) {
                Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (!editText.getText().toString().equals(editText2.getText().toString())) {
                Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
            } else {
                if (saveOrShare.equals("share")) {
                    // Here the password is stored only after both checks pass; decryptfile and
                    // later compressions read it.
                    password_decrypt = editText.getText().toString();
                    if (!compressshare || temp_file.size() <= 0) {
                        Log.e("TAG", "sharePDFWithPassword: enterhere ELSE");
                        Log.e("TAG", "sharePDFWithPassword: " + singleBitmap.size());
                        // showshare false: the protected PDF is written from singleBitmap but not
                        // shared; the sheet's Share button shares it.
                        new shareAsPDF("PDF With Password", editText.getText().toString(), "", str, "all", false, name).execute();
                        dialog.dismiss();
                    } else {
                        Log.e("TAG", "sharePDFWithPassword: enterhere IF");
                        providepassword(temp_file.get(temp_file.size() - 1), password_decrypt);
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                    return;
                }
                Log.e("TAG", "sharePDFWithPassword: enterhere LASTIFELSE");
                password_decrypt = editText.getText().toString();
                // inputType is not "PDF", so saveAsPDF writes the protected file and does not open
                // the share sheet afterwards.
                new saveAsPDF("PDF With Password", editText.getText().toString(), name).execute();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.create();
        dialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (((float) displayMetrics.widthPixels) * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a PDF under name and, when showshare is set, shares it. With call "Multiple" the
     * pages come from the database for Constant.currentDBModel; otherwise from singleBitmap.
     * inputType "PDF" gives a plain file, any other value a protected one.
     */
    private class shareAsPDF extends AsyncTask<String, Void, String> {
        AlertDialog dialog;
        String inputType;
        String password;
        String mailId;
        String call;
        String shareType;
        boolean showshare;
        String name;

        public shareAsPDF(String inputType, String password, String mailId, String call, String shareType, boolean showshare, String name) {
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.call = call;
            this.shareType = shareType;
            this.showshare = showshare;
            this.name = name;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e("SHOWSHARE", String.valueOf(showshare));
            // The progress dialog exists only when showshare is set; onPostExecute dismisses it
            // only in that case.
            if (showshare) {
                dialog = Constant.showProgressDialog(ac);
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            ArrayList<DBModel_New> arrayList;
            if (call.equals("Multiple")) {
                ArrayList<Uri> arrayList2 = new ArrayList<>();
                arrayList2.clear();
                // Multiple: the current group's pages are loaded by its three ids and decoded at
                // full colour; a page that cannot be read is logged and left out.
                arrayList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                ArrayList<Bitmap> arrayList3 = new ArrayList<>();
                arrayList.forEach(dbmn -> {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        try (FileInputStream inputStream = new FileInputStream(dbmn.getImgPath())) {
                            arrayList3.add(BitmapFactory.decodeStream(inputStream, null, options));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                if (inputType.equals("PDF")) {
                    BaseActivity.createPDFfromBitmap(ac, name, arrayList3, "temp");
                } else {
                    // The protected variant uses the task's password.
                    BaseActivity.createProtectedPDFfromBitmap(ac, name, arrayList3, password, "temp");
                }
            } else if (inputType.equals("PDF")) {
                createPDFfromBitmap(ac, name, singleBitmap, "temp");
            } else {
                createProtectedPDFfromBitmap(ac, name, singleBitmap, password, "temp");
            }
            // The result is unused; onPostExecute rebuilds the path from the name.
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            if (showshare) {
                Uri fromFile;
                if (call.equals("Multiple")) {
                    fromFile = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + Constant.currentDBModel.getName() + ".pdf", ac);
                } else {
                    fromFile = getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf", ac);
                }
                // The gmail share type restricts the send intent to one mail app package and
                // starts it directly, not through shareCompletedLauncher.
                if (shareType.equals("gmail")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", fromFile);
                    if (call.equals("Multiple")) {
                        intent.putExtra("android.intent.extra.SUBJECT", Constant.currentDBModel.getName());
                    } else {
                        intent.putExtra("android.intent.extra.SUBJECT", name);
                    }
                    // The entered address goes in EXTRA_EMAIL as a one-element array.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{mailId});
                    intent.setPackage("com.google.android.gm");
                    intent.setFlags(1);
                    Intent createChooser = Intent.createChooser(intent, null);
                    dialog.dismiss();
                    ac.startActivity(createChooser);
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.setType("application/pdf");
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                if (call.equals("Multiple")) {
                    intent2.putExtra("android.intent.extra.SUBJECT", Constant.currentDBModel.getName());
                } else {
                    intent2.putExtra("android.intent.extra.SUBJECT", name);
                }
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{mailId});
                intent2.setFlags(1);
                Intent createChooser2 = Intent.createChooser(intent2, null);
                dialog.dismiss();
                ac.startActivity(createChooser2);
                return;
            }
            // Reached only when showshare is false; nothing is shared.
            Log.e("ENTER HERE", "sssss");
        }
    }

    /**
     * doInBackground builds the PDF; the optional rename and the share both run in onPostExecute on
     * the main thread.
     */
    private class shareGroupAsPDF extends AsyncTask<String, Void, String> {
        /**
         * Only created when provide_share is set.
         */
        private AlertDialog dialog;
        private final String group_name;
        private final String inputType;
        private final String password;
        private final String mailId;
        private final String shareType;
        private final boolean provide_share;
        public String rename;
        public boolean isrename;

        /**
         * Arguments: the stored PDF's name, plain or password type, password, mail address, share
         * type ("gmail" or any other), whether to show progress and share, the new name and
         * whether to use it.
         */
        private shareGroupAsPDF(String group_name, String inputType, String password, String mailId, String shareType, boolean provide_share, String rename, boolean isrename) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.shareType = shareType;
            this.provide_share = provide_share;
            this.rename = rename;
            this.isrename = isrename;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Saves run with provide_share false and show no progress dialog.
            if (provide_share) {
                dialog = Constant.showProgressDialog(ac);
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            // Builds the PDF that onPostExecute shares or keeps, protected when a password is
            // given, from the pages loaded for the sheet.
            createPDFOfCurrentGroup(ac, group_name, inputType, password, "temp");
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            Uri fromFile;
            // Target is Downloads/<app_name>/<group_name>.pdf, the file doInBackground wrote.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
            // With isrename the file is renamed to <rename>.pdf before sharing, and file now names
            // the new path.
            if (isrename) {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                if (file.exists()) {
                    file.renameTo(file2);
                }
                file = file2;
            }
            if (provide_share) {

                // The shared URI uses the renamed name when isrename is set.
                fromFile = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (isrename ? rename : group_name) + ".pdf", ac);
                if (shareType.equals("gmail")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", fromFile);
                    intent.putExtra("android.intent.extra.SUBJECT", isrename ? rename : group_name);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{mailId});
                    intent.setPackage("com.google.android.gm");
                    intent.setFlags(1);
                    Intent createChooser = Intent.createChooser(intent, null);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The gmail branch starts the chooser directly, so ShareCompletionActivity is
                    // not opened afterwards; the other branch goes through shareCompletedLauncher.
                    startActivity(createChooser);
                    return;
                } else {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.setType("application/pdf");
                    intent2.putExtra("android.intent.extra.STREAM", fromFile);
                    intent2.putExtra("android.intent.extra.SUBJECT", isrename ? rename : group_name);
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{mailId});
                    intent2.setFlags(1);
                    shareCompletedLauncher.launch(Intent.createChooser(intent2, null));
                }
            }
            // Finalfile gets the renamed path when isrename is set, otherwise the group_name path,
            // whether or not provide_share is set.
            Finalfile = file;
            // dialog is null when provide_share is false, hence the null check.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Reloads the rows from the database in the background and rebuilds the list on the main
     * thread.
     */
    private class getAllFavourites extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Progress dialog shown on the main thread before the query and dismissed first in
            // onPostExecute.
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... strings) {
            favouriteList.clear();
            // The field is replaced by the helper's list; the adapter created below holds this new
            // list.
            favouriteList = dbHelper.getAllFavourites();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            if (favouriteList.size() > 0) {
                currentMode = prefManager.getFavouriteViewType();
                // Layout follows the stored view type: a linear list for "list", otherwise a
                // two-column grid. A new adapter is created on each load.
                if (currentMode.equalsIgnoreCase("list")) {
                    LinearLayoutManager manager = new LinearLayoutManager(ac);
                    binding.mRecyclerView.setLayoutManager(manager);
                } else {
                    GridLayoutManager manager = new GridLayoutManager(ac, 2);
                    binding.mRecyclerView.setLayoutManager(manager);
                }
                adp = new FavouriteListAdapter(ac, currentMode, favouriteList);
                binding.mRecyclerView.setAdapter(adp);

                binding.imgViewtype.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
                binding.linearEmpty.setVisibility(View.GONE);
            } else {
                // No rows: the view-type button and the list are hidden and the empty state is
                // shown.
                binding.imgViewtype.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.linearEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes a JPEG copy of one image into Downloads/<app_name>/Images, named by the current time
     * in milliseconds, and asks the media scanner to index it.
     */
    private class saveToGallery extends AsyncTask<String, Void, String> {
        private String path;
        private AlertDialog dialog;

        private saveToGallery(String path) {
            this.path = path;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        public String doInBackground(String... params) {

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bt;
                try (FileInputStream inputStream = new FileInputStream(path)) {
                    bt = BitmapFactory.decodeStream(inputStream, null, options);
                }
                // From here path names the output folder, shadowing the field that held the source
                // image.
                File path = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/"
                                + getResources().getString(R.string.app_name)
                                + "/Images");
                // mkdirs creates any missing parent folders too.
                if (!path.exists()) {
                    path.mkdirs();
                }
                File file = new File(path, ""
                        + System.currentTimeMillis()
                        + ".jpg");
                // An existing file with the same name is deleted first, so the stream writes a
                // fresh file.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream stream = new FileOutputStream(file);
                // Quality 100 for the JPEG; compress's boolean result is only logged.
                Log.d("TAG", "doInBackground: -- " + bt
                        .compress(Bitmap.CompressFormat.JPEG,
                                (100), stream));
                stream.flush();
                stream.close();
                // Scanning makes the new JPEG visible to gallery apps.
                MediaScannerConnection.scanFile(GroupDocumentActivity.mContext,
                        new String[]{file.getPath()},
                        new String[]{"image/jpeg"}, null);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            Toast.makeText(ac, "Save Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves each page of the group identified by the three ids as its own JPEG under
     * Downloads/<app_name>/Images.
     */
    private class saveGroupToGallery extends AsyncTask<String, Void, String> {
        private final int docID;
        private final int mainID;
        private final int subID;

        private AlertDialog dialog;

        private saveGroupToGallery(int docid, int mainid, int subid) {
            this.docID = docid;
            this.mainID = mainid;
            this.subID = subid;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        public String doInBackground(String... params) {

                Log.d("TAG", "doInBackground: " + docID);
                Log.d("TAG", "doInBackground: " + mainID);
                Log.d("TAG", "doInBackground: " + subID);
                // Pages are read from the database in the background, then written one by one.
                ArrayList<DBModel_New> list = dbHelper.getDocuments(docID, mainID, subID);
                ArrayList<String> path_list = new ArrayList<>();
                for (DBModel_New dbmn : list) {
                    path_list.add(dbmn.getImgPath());
                }
                Log.d("TAG", "doInBackground: " + path_list.size());
                for (String path : path_list) {
                    try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bt;
                    try (FileInputStream inputStream = new FileInputStream(path)) {
                        bt = BitmapFactory.decodeStream(inputStream, null, options);
                    }
                    File path_download = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                    + "/"
                                    + getResources().getString(R.string.app_name)
                                    + "/Images");
                    if (!path_download.exists()) {
                        path_download.mkdirs();
                    }
                    // Each page is named by the time in milliseconds when it is written.
                    File file = new File(path_download, ""
                            + System.currentTimeMillis()
                            + ".jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    // A page whose image fails to decode is skipped without a file or a scan
                    // request, and the loop goes on.
                    if (bt != null) {
                        FileOutputStream stream = new FileOutputStream(file);
                        Log.d("TAG", "doInBackground: -- " + bt
                                .compress(Bitmap.CompressFormat.JPEG,
                                        (100), stream));
                        stream.flush();
                        stream.close();
                        // Each written page is passed to the media scanner with the image/jpeg
                        // type.
                        MediaScannerConnection.scanFile(ac,
                                new String[]{file.getPath()},
                                new String[]{"image/jpeg"}, null);
                    }
                    } catch (IOException e) {
                        // A page that cannot be read or written is logged and skipped, and the
                        // loop goes on with the next page.
                        e.printStackTrace();
                    }
                }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            Toast.makeText(ac, "Save Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes each page of Constant.currentGroupList_new into singleBitmap, writes a PDF named
     * pdfName in "save" mode, and for a plain PDF opens the group share sheet.
     */
    private class saveAsPDF extends AsyncTask<String, Void, String> {
        AlertDialog dialog;
        String inputType, password, pdfName;


        private saveAsPDF(String inputType, String password, String pdfName) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            dialog = Constant.showProgressDialog(ac);


        }

        @Override
        public String doInBackground(String... params) {

            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());
            // singleBitmap is cleared and refilled here, so afterwards it holds the group's pages,
            // not the single page opened earlier.
            singleBitmap.clear();
            Constant.currentGroupList_new.forEach((dbmn) -> {
                Log.d("TAG", "doInBackground: " + dbmn.getImgPath());

                File file = new File(dbmn.getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null for a file it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                singleBitmap.add(bitmap);
            });

            if (inputType.equals("PDF")) {
                Log.d("TAG", "doInBackground: " + singleBitmap.size());
                createPDFfromBitmap(ac, pdfName, singleBitmap, "save");
            } else {
                createProtectedPDFfromBitmap(ac, pdfName, singleBitmap, password, "save");
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (inputType.equals("PDF")) {
                // finalposition is the activity's field at the time this runs, not a value
                // captured when the task was created.
                shareGroup(Constant.currentDBModel, pdfName, String.valueOf(Constant.currentGroupList_new.size()), finalposition);
            }
        }
    }

    /**
     * Writes the PDF from singleBitmap, as set by the row that opened the sheet, then opens the
     * single-document share sheet with a count of "1".
     */
    private class saveAsPDFSingle extends AsyncTask<String, Void, String> {
        AlertDialog dialog;
        String inputType, password, pdfName;


        private saveAsPDFSingle(String inputType, String password, String pdfName) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            dialog = Constant.showProgressDialog(ac);


        }

        @Override
        public String doInBackground(String... params) {

            if (inputType.equals("PDF")) {
                // singleBitmap must already hold the page; this task does not load it.
                createPDFfromBitmap(ac, pdfName, singleBitmap, "save");
            } else {
                createProtectedPDFfromBitmap(ac, pdfName, singleBitmap, password, "save");
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (inputType.equals("PDF")) {
                shareGroupSingle(pdfName, "1");
            }
        }
    }

    /**
     * Same page loading and PDF writing as saveAsPDF, then sends the written PDF to the print
     * helper instead of a share sheet.
     */
    private class saveAsPDFPrint extends AsyncTask<String, Void, String> {
        AlertDialog dialog;
        String inputType, password, pdfName;


        private saveAsPDFPrint(String inputType, String password, String pdfName) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            dialog = Constant.showProgressDialog(ac);


        }

        @Override
        public String doInBackground(String... params) {

            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());
            singleBitmap.clear();
            Constant.currentGroupList_new.forEach((dbmn) -> {
                Log.d("TAG", "doInBackground: " + dbmn.getImgPath());

                File file = new File(dbmn.getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                singleBitmap.add(bitmap);
            });

            if (inputType.equals("PDF")) {
                Log.d("TAG", "doInBackground: " + singleBitmap.size());
                createPDFfromBitmap(ac, pdfName, singleBitmap, "save");
            } else {
                createProtectedPDFfromBitmap(ac, pdfName, singleBitmap, password, "save");
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            FileUtils utils = new FileUtils(ac);
            Log.d("TAG", "showMoreOption: ELSE" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf");
            // Prints Downloads/<app_name>/<pdfName>.pdf, the path the PDF was written to.
            utils.printFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));
        }
    }

}
