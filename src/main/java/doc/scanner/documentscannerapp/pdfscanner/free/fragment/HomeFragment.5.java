package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MoveGroupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Fragment that builds the share and save flows for document groups. The sheet's choices live in
 * fields (pdfshare, compressshare, renaming, rename_string), not locals, so each handler reads
 * what earlier handlers left. The share and save paths clear renaming and compressshare when they
 * finish.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {


    /**
     * Set by the Internal storage handler to the renamed or compressed PDF, or to the zip, before
     * the folder picker opens.
     */
    File Finalfile;
    public Context context;
    public boolean pdfshare = true;
    public boolean compressshare = false;
    /**
     * Paths of compressed PDFs. The last entry is the one shared or saved; the others are deleted
     * afterwards and the list is cleared.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    Switch password_switch;
    int finalposition;
    String finalname;
    String finalcount;
    String finalsize;
    String finalextension;
    /**
     * True while the chosen compression level is 33 or lower.
     */
    public boolean subscription_on = false;
    TextView tx_compess_size;
    RelativeLayout relativePassword;
    /**
     * Target path built by putting rename_string in place of the base name. It is meaningful only
     * while renaming is true.
     */
    String renamepath = null;
    String rename_string;
    ImageView share_pass;
    /**
     * Set by the rename dialog and cleared by every share or save path.
     */
    boolean renaming;
    /**
     * Image paths collected by the latest Internal storage JPG action.
     */
    ArrayList<String> Final_paths = new ArrayList<>();
    /**
     * Running total in bytes of the images handled by the JPG paths.
     */
    int size_final;
    ActivityResultLauncher<Intent> activityResultLauncher;


    /**
     * Opens MoveGroupActivity with the model under "selectedDBModel". overridePendingTransition(0,
     * 0) turns off the transition animation.
     */
    private void openMove(DBModel_New model) {
        Intent myIntent = new Intent(requireActivity(), MoveGroupActivity.class);
        myIntent.putExtra("selectedDBModel", model);

        requireActivity().startActivity(myIntent);
        requireActivity().overridePendingTransition(0, 0);
    }

    /**
     * Asks for a PDF name. The title text picks the action: exactly "Save as PDF" runs
     * saveGroupAsPDF with an empty password. Any other title goes to shareGroupPDFWithPswrd in
     * "save" mode.
     */
    private void saveGroupAsPDFDialog(String group_name, String title, String pdfName) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.save_pdf_dialog_sub, null));

        TextView txttitle = dialog.findViewById(R.id.tv_title);
        EditText txtpdfName = dialog.findViewById(R.id.et_pdf_name);
        txttitle.setText(title);
        txtpdfName.setText(pdfName);
        // Puts the cursor after the prefilled name.
        txtpdfName.setSelection(txtpdfName.length());


        dialog.findViewById(R.id.tv_done).setOnClickListener(v -> {

            if (txttitle.getText().toString().equals("Save as PDF")) {
                String inputType = "PDF";
                String password = "";
                new saveGroupAsPDF(group_name, inputType, password, txtpdfName.getText().toString()).execute();
                dialog.dismiss();
            } else {
                shareGroupPDFWithPswrd(group_name, "save", txtpdfName.getText().toString());


                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.create();
        dialog.show();
        // Size and background are set after show(), on the window actually displayed: full width,
        // content height.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the share sheet for one group. name locates both Downloads/<app_name>/<name>.pdf and
     * Downloads/<name>.zip. filenum is displayed as given.
     */
    public void shareGroup(DBModel_New model, final String name, String filenum, int pos) {

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.NoWiredStrapInNavigationBar);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        password_switch = view.findViewById(R.id.password_switch);
        share_pass = view.findViewById(R.id.share_pass);
        relativePassword = view.findViewById(R.id.relativePassword);
        Switch zip_switch = view.findViewById(R.id.zip_switch);
        RelativeLayout relativeCompress = view.findViewById(R.id.relative_compress);

        TextView tx_compress = view.findViewById(R.id.tx_compress);
        TextView size = view.findViewById(R.id.tx_sizes);
        Button cancel = view.findViewById(R.id.cancel);
        TextView nm = view.findViewById(R.id.tx_name);
        nm.setText(name);
        TextView filenumber = view.findViewById(R.id.tx_filenumber);
        filenumber.setText(filenum);
        TextView filesize = view.findViewById(R.id.tx_filesize);
        ImageView im_rename = view.findViewById(R.id.im_rename);
        View view_compress = view.findViewById(R.id.view1);
        AppCompatSeekBar seek_bar = view.findViewById(R.id.seek_bar);

        // Overrides the setCancelable(false) above, so back or an outside touch can dismiss the
        // sheet.
        dialog.setCancelable(true);
        tx_compess_size = view.findViewById(R.id.tx_compess_size);

        // File.length() returns 0 for a missing file, so a group with no PDF at this path shows a
        // 0-byte size.
        String file_sizes_by_formatter = readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
        size.setText(file_sizes_by_formatter);
        filesize.setText(file_sizes_by_formatter);

        im_rename.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_rename_click", false);
            Dialog dialog1 = new Dialog(getActivity(), R.style.AppBottomSheetDialogTheme);
            dialog1.setCancelable(false);
            dialog1.setContentView(getLayoutInflater().inflate(R.layout.update_group_name, null));
            EditText edt_group_name = dialog1.findViewById(R.id.edtText);
            edt_group_name.setText(name);
            edt_group_name.setSelection(edt_group_name.length());
            dialog1.findViewById(R.id.txtOK).setOnClickListener(view1 -> {
                // A name must be non-empty and must not start with a digit: "Invoice 2" passes, "2
                // Invoice" is refused. This dialog only stores the name; files are renamed when
                // Share or Internal storage is pressed.
                if (!edt_group_name.getText().toString().isEmpty() && !Character.isDigit(edt_group_name.getText().toString().charAt(0))) {

                    rename_string = edt_group_name.getText().toString();
                    nm.setText(edt_group_name.getText());
                    renaming = true;
                    dialog1.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                }


            });
            dialog1.findViewById(R.id.txtCancel).setOnClickListener(view12 -> dialog1.dismiss());

            dialog1.show();
            DisplayMetrics metrics = new DisplayMetrics();
            (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog1.getWindow().getAttributes());
            // Width is 80% of the screen, for example 864 px on a 1080 px wide display; height
            // follows the content.
            layoutParams.width = (int) (metrics.widthPixels * 0.80f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog1.getWindow().setAttributes(layoutParams);

        });

        cancel.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_cancel_click", false);
            dialog.dismiss();
        });

        tx_compress.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_compress_click", false);
            // Tapping Compress only reveals the seek bar and sets compressshare. No compressPDF
            // call happens until the seek bar is released.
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                int progress = seekBar.getProgress();
                // Progress 0 to 33 sets subscription_on, and 34 and above clear it. It is
                // re-evaluated on every release of the thumb.
                subscription_on = progress <= 33;


                // At 100 the original PDF counts as uncompressed and only its size is shown. Any
                // lower value calls compressPDF with the progress as text, for example "50".
                if (progress == 100) {
                    String FileSizeStr = readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());

                    tx_compess_size.setText("Compress Size:" + FileSizeStr);
                } else {
                    compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());
                }

                Log.d("Progress", "onStopTrackingTouch: " + progress);
            }
        });

        password_switch.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_passwordswitch_click", false);

            // Only turning the switch on calls shareGroupPDFWithPswrd; turning it off does nothing
            // here.
            if (password_switch.isChecked()) {
                shareGroupPDFWithPswrd(name, "share", "");
            }


        });

        dialog.setContentView(view);
        TextView jpg = view.findViewById(R.id.tx_jpg);
        TextView pdf = view.findViewById(R.id.tx_pdf);
        // The sheet opens with the PDF label highlighted.
        pdf.setTextColor(getActivity().getColor(R.color.white));
        jpg.setTextColor(getActivity().getColor(R.color.gray));

        pdf.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_pdf_click", false);
            pdf.setTextColor(getActivity().getColor(R.color.white));
            jpg.setTextColor(getActivity().getColor(R.color.gray));
            pdfshare = true;
            password_switch.setVisibility(View.VISIBLE);
            share_pass.setVisibility(View.VISIBLE);
            relativePassword.setVisibility(View.GONE);
            relativeCompress.setVisibility(View.VISIBLE);


        });
        // JPG mode hides every password and compression control. pdfshare false sends both buttons
        // down the image branches.
        view.findViewById(R.id.tx_jpg).setOnClickListener(v -> {

            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_jpg_click", false);

            jpg.setTextColor(getActivity().getColor(R.color.white));
            pdf.setTextColor(getActivity().getColor(R.color.gray));
            pdfshare = false;

            password_switch.setVisibility(View.GONE);
            share_pass.setVisibility(View.GONE);
            relativePassword.setVisibility(View.GONE);
            view_compress.setVisibility(View.GONE);
            relativeCompress.setVisibility(View.GONE);
            seek_bar.setVisibility(View.GONE);
        });


        // Share button. The branches are tested in this order: password only, zip only, compress
        // only, both switches, then a freshly built plain PDF. The compress-only case is reached
        // only when neither switch is on.
        dialog.findViewById(R.id.btnShare).setOnClickListener(v1 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_share_click", false);
            if (pdfshare) {

                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        // The last path in temp_file is taken as the current compressed PDF. The
                        // list must hold at least one entry here, or get throws
                        // IndexOutOfBoundsException. compressshare becomes true as soon as
                        // Compress is tapped, before any seek bar release.
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        File file = new File(pdf_path);
                        // Base name without directory or extension. For example,
                        // ".../Downloads/<app_name>/Report.pdf" gives "Report". rename_string is
                        // put in its place to build renamepath.
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            // The rename runs only when the source file exists. renamepath is used
                            // below either way, so a missing source gives an empty extension and a
                            // size of 0.
                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = file;
                        }
                        // Extension including the dot, for example ".pdf". It stays empty when the
                        // file to be shared does not exist.
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));
                        }

                        // The final* fields describe the item just shared: display name, file
                        // count ("1" for a single PDF or zip), extension, position 0 and
                        // human-readable size.
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        // setFlags replaces all flags. The read grant lets the receiving app open
                        // the content URI without its own storage permission.
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority must match the FileProvider declared in the manifest.
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // paths that provider exposes.
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file);

                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent shareIntent = Intent.createChooser(share, null);
                        // Started through the activity with request code 1, so the result reaches
                        // the activity's onActivityResult, not this fragment.
                        requireActivity().startActivityForResult(shareIntent, 1);

                        // Every compressed copy except the shared one is deleted, comparing paths
                        // without regard to case. The list is then cleared so the next Compress
                        // starts empty.
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath())) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {


                        // Without compression the source is the group PDF at
                        // Downloads/<app_name>/<name>.pdf. This is the same file whose size the
                        // sheet shows.
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";

                        File file = new File(pdf_path);
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {

                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = file;
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file);

                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);

                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;

                    }


                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare) {
                        // The archive goes straight into Downloads, not the app's subfolder, and
                        // is named after the group. Opening FileOutputStream truncates any archive
                        // already there. Closing the stream in try-with-resources writes the zip's
                        // central directory, so the file is complete only after this block.
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = temp_file.get(temp_file.size() - 1);


                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            final File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {


                        // Uncompressed case: the group PDF is zipped from the app folder into
                        // Downloads/<name>.zip.
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name", pdf_path);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            String filename = file.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));

                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);

                        requireActivity().startActivityForResult(shareIntent, 1);
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }

                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {


                    // Unlike the other Share branches, this one sits in a catch that swallows
                    // every exception. An empty temp_file or a path outside the FileProvider
                    // therefore leaves the sheet open with no message.
                    try {
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        Log.e("PATH", pdf_path);

                        if (renaming) {
                            renamepath = pdf_path.replace(pdf_path.substring(pdf_path.lastIndexOf("/") + 1, pdf_path.lastIndexOf(".")), rename_string);
                            if (new File(pdf_path).exists()) {


                                new File(pdf_path).renameTo(new File(renamepath));

                            }
                        }


                        File final_file;
                        if (renaming) {
                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(pdf_path);
                        }


                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(final_file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(pdf_path));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/pdf");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);

                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file = new File(temp_file.get(i));
                                file.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } catch (Exception e) {

                    }

                } else if (password_switch.isChecked() && zip_switch.isChecked()) {

                    // Both switches on: the zip is built from the compressed PDF or the original.
                    // The password switch itself acted only when it was turned on, by calling
                    // shareGroupPDFWithPswrd.
                    if (compressshare) {
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            final File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {


                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));

                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }


                        }
                        temp_file.clear();
                        dialog.dismiss();
                    } else {
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";


                        File file = new File(pdf_path);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            String path = file.getAbsolutePath();
                            File file1 = new File(path);


                            String filename = file1.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file1.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");

                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);

                        dialog.dismiss();
                    }

                    // Here the reset comes after both inner branches. The other cases reset inside
                    // each branch.
                    renaming = false;
                    compressshare = false;


                } else {
                    // Plain PDF: no switch on and no compression. rename_string and renaming are
                    // handed to the task when it is constructed, so clearing renaming a few lines
                    // below does not reach it. The sixth argument is true here and false in the
                    // Internal storage path.
                    String text = rename_string;
                    boolean rename = renaming;
                    new shareGroupAsPDF(name, "PDF", "", "", "all", true, text, rename).execute();

                    // execute returns before the task has run. This length is of whatever file
                    // sits at that path right now, or 0 if none exists yet.
                    String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + (!renaming ? name : rename_string) + ".pdf";

                    File file = new File(pdf_path);
                    Log.e("SENDFILE", file.getAbsolutePath());


                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".pdf";
                    finalposition = 0;
                    finalsize = readableFileSize(file.length());
                    renaming = false;
                    compressshare = false;
                    dialog.dismiss();


                }
            } else {
                if (zip_switch.isChecked()) {
                    String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    // The zip sits directly in Downloads and is keyed only by group name. Each JPG
                    // zip therefore removes the previous archive before writing a new one.
                    if (new File(outZipPath).exists()) {

                        new File(outZipPath).delete();

                    }
                    // The images come from Constant.currentGroupList_new, one path per
                    // DBModel_New.
                    ArrayList<DBModel_New> lst = Constant.currentGroupList_new;
                    List<String> paths = new ArrayList<>();

                    for (DBModel_New k : lst) {
                        paths.add(k.getImgPath());
                    }
                    try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                        for (String filePath : paths) {
                            final File file = new File(filePath);
                            try {
                                // A repeated file name makes putNextEntry throw ZipException,
                                // which is an IOException. It has already closed the previous
                                // entry, so the copy that follows also fails with no current
                                // entry. That image is left out and the rest still go in. Entry
                                // and copy each have their own catch, so one bad image does not
                                // end the loop.
                                final ZipEntry zipEntry = new ZipEntry(file.getName());
                                zipOutputStream.putNextEntry(zipEntry);
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            try {
                                Files.copy(file.toPath(), zipOutputStream);
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException fileNotFound) {
                        fileNotFound.printStackTrace();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                        if (new File(outZipPath).exists()) {


                            new File(outZipPath).renameTo(new File(renamepath));

                        }

                    }
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".zip";
                    finalposition = 0;
                    finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("application/zip");
                    share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent shareIntent = Intent.createChooser(share, null);
                    requireActivity().startActivityForResult(shareIntent, 1);

                    dialog.dismiss();

                } else {
                    ArrayList<Uri> paths = new ArrayList<>();
                    if (renaming) {

                        // AtomicInteger gives the lambda a counter it can change, because captured
                        // locals must be effectively final. It increments before the existence
                        // check, so numbers follow list position. With three images and the second
                        // missing, the copies are <rename>1.jpg and <rename>3.jpg.
                        AtomicInteger count = new AtomicInteger();

                        Constant.currentGroupList_new.forEach(dbmn -> {
                            count.getAndIncrement();

                            File original = new File(dbmn.getImgPath());
                            if (original.exists()) {

                                // Renamed copies go into the app-specific Documents folder; the
                                // original images are left in place.
                                File renamedfile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + count + ".jpg");
                                createTempImage(original, renamedfile);

                                paths.add(BaseActivity.getURIFromFile(renamedfile.getAbsolutePath(), requireActivity()));
                                // The byte length is cast to int and added to size_final, which
                                // backs finalsize below.
                                int temp_size = (int) renamedfile.length();


                                size_final = size_final + temp_size;
                                Log.e("Final", String.valueOf(size_final));

                            }

                        });

                    } else {
                        Constant.currentGroupList_new.forEach(dbmn -> {

                            // Without renaming, the original image files are shared directly and
                            // size_final is not added to here.
                            paths.add(BaseActivity.getURIFromFile(dbmn.getImgPath(), getActivity()));
                        });

                    }

                    finalname = renaming ? rename_string : name;
                    // The count is the number of images in the group list, including any whose
                    // file is missing.
                    finalcount = String.valueOf(Constant.currentGroupList_new.size());
                    finalextension = ".jpg";
                    finalposition = 0;
                    finalsize = String.valueOf(readableFileSize(size_final));
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, paths);
                    intent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The chooser is launched through MainActivity.shareCompletedLauncher. The
                    // host activity must be MainActivity, or the cast throws ClassCastException.
                    Intent shareIntent = Intent.createChooser(intent, null);
                    ((MainActivity) requireActivity()).shareCompletedLauncher.launch(shareIntent);

                    dialog.dismiss();
                }
                renaming = false;
                compressshare = false;
            }

        });

        // Internal storage button. It mirrors the Share branches, but stores the result in
        // Finalfile and calls decryptfile(name) instead of opening a chooser. On API 29+ the
        // folder picker is then opened whichever branch ran.
        dialog.findViewById(R.id.relativeInternal).setOnClickListener(v1 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_internalstorage_click", false);
            if (pdfshare) {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {

                    if (compressshare) {
                        File file = new File(temp_file.get(temp_file.size() - 1));
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }
                        // Points at the renamed file when renaming, otherwise at the compressed
                        // PDF.
                        Finalfile = renaming ? new File(renamepath) : file;

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath())) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }
                        Finalfile = renaming ? new File(renamepath) : file;

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    }

                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare) {
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }


                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);

                        }
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    } else {

                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name", pdf_path);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            String filename = file.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);

                        }

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    }


                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    // This branch has no catch. An empty temp_file throws
                    // IndexOutOfBoundsException out of the click handler.
                    String pdf_path = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", pdf_path);

                    if (renaming) {
                        renamepath = pdf_path.replace(pdf_path.substring(pdf_path.lastIndexOf("/") + 1, pdf_path.lastIndexOf(".")), rename_string);
                        if (new File(pdf_path).exists()) {
                            new File(pdf_path).renameTo(new File(renamepath));
                        }
                    }

                    if (renaming) {
                        Finalfile = new File(renamepath);
                    } else {
                        Finalfile = new File(pdf_path);

                    }
                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                            File file = new File(temp_file.get(i));
                            file.delete();


                        }
                    }
                    temp_file.clear();
                    renaming = false;
                    compressshare = false;
                    dialog.dismiss();
                    decryptfile(name);

                } else if (password_switch.isChecked() && zip_switch.isChecked()) {

                    if (compressshare) {

                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }

                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {
                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);
                        }

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }


                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf");

                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            String path = file.getAbsolutePath();
                            File file1 = new File(path);


                            String filename = file1.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file1.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }

                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {
                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }


                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);
                        }
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);

                    }

                } else {
                    // The sheet is dismissed before the task starts. The false sixth argument
                    // distinguishes this call from the Share path.
                    dialog.dismiss();
                    new shareGroupAsPDF(name, "PDF", "", "", "all", false, rename_string, renaming).execute();
                    renaming = false;
                    compressshare = false;


                }
            } else {
                if (zip_switch.isChecked()) {
                    String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(outZipPath).exists()) {

                        new File(outZipPath).delete();

                    }
                    ArrayList<DBModel_New> lst = Constant.currentGroupList_new;
                    List<String> paths = new ArrayList<>();

                    for (DBModel_New k : lst) {
                        paths.add(k.getImgPath());
                    }
                    try (ZipOutputStream zipOutputStream1 = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                        for (String filePath : paths) {
                            final File file1 = new File(filePath);
                            try {
                                // Same per-image handling as the Share path. A failed entry or
                                // copy is logged and the loop moves on to the next image.
                                final ZipEntry zipEntry = new ZipEntry(file1.getName());
                                zipOutputStream1.putNextEntry(zipEntry);
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            try {
                                Files.copy(file1.toPath(), zipOutputStream1);
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                        if (new File(outZipPath).exists()) {


                            new File(outZipPath).renameTo(new File(renamepath));

                        }

                    }


                    if (renaming) {

                        Finalfile = new File(renamepath);
                    } else {
                        Finalfile = new File(outZipPath);
                    }

                } else {


                    ArrayList<DBModel_New> lst1 = Constant.currentGroupList_new;
                    ArrayList<Uri> paths = new ArrayList<>();
                    ArrayList<String> file_path = new ArrayList<>();
                    // Replaced rather than appended to, so it holds only this action's image
                    // paths.
                    Final_paths = new ArrayList<>();
                    if (renaming) {
                        int tempo_count = 0;
                        for (DBModel_New k : lst1) {

                            tempo_count++;
                            File original = new File(k.getImgPath());
                            if (original.exists()) {
                                // Same numbering as the Share path: tempo_count follows list
                                // position, so missing images leave gaps in the numbers.
                                File renamedfile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + tempo_count + ".jpg");

                                createTempImage(original, renamedfile);

                                paths.add(BaseActivity.getURIFromFile(renamedfile.getAbsolutePath(), getActivity()));
                                file_path.add(renamedfile.getAbsolutePath());
                                Final_paths.add(renamedfile.getAbsolutePath());
                                int temp_size = (int) renamedfile.length();


                                size_final = size_final + temp_size;

                                Log.e("Final", String.valueOf(size_final));


                            }
                        }


                    } else {
                        lst1.forEach(dbmn -> {
                            File original = new File(dbmn.getImgPath());

                            // Without renaming, the original image paths are listed and their
                            // sizes added to size_final.
                            paths.add(BaseActivity.getURIFromFile(original.getAbsolutePath(), getActivity()));
                            Final_paths.add(original.getAbsolutePath());
                            int temp_size = (int) original.length();


                            size_final = size_final + temp_size;
                            Log.e("Final", String.valueOf(size_final));

                        });
                    }

                }

                // Resets the state for both JPG cases, zipped or not.
                renaming = false;
                compressshare = false;
                dialog.dismiss();
            }


            // Open the system folder picker at the Download directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // StorageVolume.createOpenDocumentTreeIntent exists only on API 29 (Q) and later.
                // On older releases this handler never opens a folder picker.
                StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                StorageVolume volume = sm.getPrimaryStorageVolume();
                Intent intent = volume.createOpenDocumentTreeIntent();
                // This key is the value of DocumentsContract.EXTRA_INITIAL_URI. The platform-built
                // intent already carries the volume root under it.
                String scheme = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString();
                Log.d("", "INITIAL_URI scheme: " + scheme);
                // Turns the volume-root URI from createOpenDocumentTreeIntent into a document URI
                // for the Download folder. "%3A" is an encoded ':'. For example,
                // ".../root/primary" becomes ".../document/primary%3ADownload", so the picker
                // opens in Download instead of at the volume root.
                String target = scheme.replace("/root/", "/document/") + "%3ADownload";
                Uri uri = Uri.parse(target);

                // Overwrites that same extra, so the picker starts in Download.
                intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                Log.d("", "uri: " + uri.toString());
                activityResultLauncher.launch(intent);

            }
        });
        // A transparent window background lets only the inflated layout's own background be drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();
        dialog.show();

    }

    /**
     * Wraps group PDF saving with a progress dialog. onPreExecute shows it on the UI thread before
     * doInBackground, and onPostExecute dismisses it, even when the result is null.
     */
    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;
        String group_name;
        String inputType;
        String password;
        String pdfName;

        /**
         * Private, but HomeFragment can still construct it because it is an inner class.
         */
        private saveGroupAsPDF(String group_name, String inputType, String password, String pdfName) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // Needs the fragment to be attached; requireActivity throws IllegalStateException
            // otherwise.
            this.dialog = Constant.showProgressDialog(HomeFragment.this.requireActivity());
        }

        public void onPostExecute(String s) {
            super.onPostExecute(s);
            this.dialog.dismiss();
        }

        public String doInBackground(final String... sUrl) {
            return null;
        }
    }

}
