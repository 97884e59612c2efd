package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Besides its screen, this activity holds the share sheet's state between its listeners: the
 * chosen format, a pending rename, compressed files, and the item last shared or saved.
 */
public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    /**
     * Set by the rename dialog once rename_string holds a name that is non-empty and does not
     * start with a digit. Cleared after each share or save.
     */
    boolean renaming = false;
    /**
     * True while PDF is the chosen format and false in JPG mode.
     */
    public boolean pdfshare = true;
    /**
     * Set when the compress option is tapped. While set, the handlers take the newest entry of
     * temp_file instead of the stored PDF.
     */
    public boolean compressshare = false;
    /**
     * Used in this method as the Context for the rename dialog, the FileProvider lookups and the
     * image URIs.
     */
    private static Activity ac;
    /**
     * The file the save handler settled on, set before the folder picker is launched.
     */
    File Finalfile;
    /**
     * Paths of compressed files. The last entry is the one shared or saved, after which every
     * other entry is deleted and the list is cleared.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    Switch password_switch;
    TextView tx_compess_size;
    /**
     * Full path after a pending rename is applied to the shared or saved file.
     */
    String renamepath = null;
    String rename_string;
    /**
     * finalcount, finalextension, finalname, finalposition and finalsize describe the last item
     * handed to the share chooser.
     */
    String finalcount;
    String finalextension;
    String finalname;
    int finalposition;
    String finalsize;
    /**
     * Path of the image that JPG mode shares, zips or saves.
     */
    public String singleDoc;
    ArrayList<String> Final_paths = new ArrayList<>();
    /**
     * Running byte total of shared or saved images.
     */
    int size_final = 0;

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
        // This later call overrides the setCancelable(false) above, so the sheet can be cancelled.
        dialog.setCancelable(true);
        tx_compess_size = dView71.findViewById(R.id.tx_compess_size);

        // Every PDF branch reads the stored document from Downloads/<app name>/<name>.pdf, while
        // zips go straight into Downloads as <name>.zip. For example, name "Invoice" gives
        // ".../Download/<app name>/Invoice.pdf" and ".../Download/Invoice.zip".
        String path_file = (Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf";

        Log.e("PATH", path_file);
        File file11 = new File(path_file);
        // File.length() returns 0 for a missing file, so a missing PDF shows the size of zero
        // bytes instead of failing.
        String sssize = FileUtils.readableFileSize(file11.length());
        Log.e("SIZE", sssize);
        tx_sizes.setText(sssize);
        tx_filesize.setText(sssize);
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
                    // Only the new name is recorded here. The file on disk is renamed, or a
                    // renamed copy is made, when the user later shares or saves.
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
            Window window1 = dialog.getWindow();
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tx_compress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_compress_click", false);

                if (password_switch.isChecked())
                    password_switch.setVisibility(View.VISIBLE);
                bubbleSeekBar.setVisibility(View.VISIBLE);

                // Once compressshare is set, the share and save handlers read the last entry of
                // temp_file. At least one compression must therefore have produced a file before
                // either button is pressed.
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
                // The source is always the original stored PDF, never an earlier compressed file.
                // Each drag compresses from full quality, and compressPDF runs once per release
                // rather than on every progress change. A progress of 60 is passed as "60".
                compressPDF(String.valueOf(compress), (Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());

            }
        });
        // Only switching the password on triggers a step; switching it off runs nothing here.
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
        // The sheet opens showing PDF as the chosen format, matching pdfshare's default of true.
        tx_pdf.setTextColor(getColor(R.color.white));
        tx_jpg.setTextColor(getColor(R.color.gray));
        dView71.findViewById(R.id.tx_pdf)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_pdf_click", false);

                        tx_pdf.setTextColor(getColor(R.color.white));
                        tx_jpg.setTextColor(getColor(R.color.gray));
                        // PDF mode makes the share and save handlers work on the stored PDF and
                        // shows the compress controls again.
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

                        Drawable mDrawable = getResources().getDrawable(R.drawable.card_gradiant);
                        mDrawable.setTint(getColor(R.color.div_colorAccent));
                        v.findViewById(R.id.tx_jpg).setBackground(mDrawable);
                        tx_jpg.setTextColor(getColor(R.color.white));
                        tx_pdf.setTextColor(getColor(R.color.gray));
                        Drawable mDrawable2 = getResources().getDrawable(R.drawable.card_gradiant);
                        tx_pdf.setBackground(mDrawable2);
                        // JPG mode hides the compress and password controls, and the share and
                        // save handlers then work on singleDoc instead of the stored PDF.
                        pdfshare = false;
                        password_switch.setVisibility(View.GONE);
                        relativePassword.setVisibility(View.GONE);
                        relative_compress.setVisibility(View.GONE);
                        bubbleSeekBar.setVisibility(View.GONE);
                    }
                });
        dialog.findViewById(R.id.btnShare).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_share_click", false);

            // The share branches run in this order. In PDF mode: password without zip, zip without
            // password, compress only, then password with zip, and otherwise the stored PDF as it
            // is. In JPG mode: a zip of singleDoc, or singleDoc as an image. Only the first branch
            // whose condition holds runs.
            if (pdfshare)

            {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        File file;
                        // The newest compressed file is the last one added to temp_file.
                        file = new File(temp_file.get(temp_file.size() - 1));
                        // This takes the base name between the last "/" and the last "."; for
                        // example, "/x/Invoice.pdf" gives "Invoice".
                        String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(filename, rename_string);
                            if (file.exists()) {
                                // The result of renameTo is not checked. If the rename does not
                                // happen, nothing exists at renamepath, and finalextension below
                                // comes out empty.
                                file.renameTo(new File(renamepath));
                            }
                        }
                        File file1 = renaming ? new File(renamepath) : file;
                        // The extension is taken from the last dot, e.g. ".pdf". It is empty when
                        // the chosen file does not exist.
                        finalextension = file1.exists() ? file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) : "";

                        Intent intentShareFile = new Intent();
                        // These fields describe the item handed to the chooser. They are set
                        // before launch and kept on the activity, where code outside this listener
                        // can read them.
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalposition = 0;
                        finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file.length());

                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setType("application/pdf");
                        // The receiving app gets read access to the content URI only through this
                        // grant. Without it, the target could not open the file.
                        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority must match the FileProvider declared for this package.
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths.
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file));
                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent sendIntent = Intent.createChooser(intentShareFile, null);
                        shareCompletedLauncher.launch(sendIntent);
                        // Keep only the compressed file that is being shared
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath()))
                                new File(temp_file.get(i)).delete();
                        }
                        // The kept file stays on disk but is no longer tracked once the list is
                        // cleared.
                        temp_file.clear();

                        // Both flags are cleared so that the next use of the sheet starts without
                        // a pending rename or compressed file.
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
                            // In this branch a rename renames the stored PDF in the app folder
                            // itself. After it, the document no longer exists under its old name.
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
                        // The zip is named from the original document name. A pending rename is
                        // applied to the zip afterwards; for example, "Invoice.zip" becomes
                        // "Bills.zip".
                        String zip = (Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)).toString() + "/" + name + ".zip";
                        String path = temp_file.get(temp_file.size() - 1);
                        try {
                            // FileOutputStream without append truncates an existing zip of the
                            // same name, so a zip from an earlier share is overwritten rather than
                            // extended.
                            ZipOutputStream zs = new ZipOutputStream(new FileOutputStream(zip));
                            try {

                                File fileToZip = new File(path);
                                String name1 = fileToZip.getName();
                                // The entry keeps the name of the file being zipped. A rename
                                // applies only to the zip file itself, not to the entry inside it.
                                ZipEntry ze = new ZipEntry(name1);
                                zs.putNextEntry(ze);
                                Files.copy(fileToZip.toPath(), zs);
                            } finally {
                                // The zip must be closed, even after a failed copy, so that its
                                // central directory is written. A zip left open cannot be read by
                                // the receiving app.
                                zs.close();
                            }
                        } catch (IOException e) {
                            // An IO failure is only logged, and sharing still goes ahead with
                            // whatever zip exists at that path.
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
                        // Every compressed file except the one that went into the zip is deleted.
                        // The zipped source itself stays on disk next to the zip.
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path))
                                new File(temp_file.get(i)).delete();
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        // Without compression, the stored PDF is zipped directly and temp_file is
                        // left as it is.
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
                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    // With compression alone, the newest compressed PDF is shared, renamed on disk
                    // if a new name is pending.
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
                    // The password is not applied in this handler. The only password step in this
                    // method runs when the switch is turned on, so this branch zips the same file
                    // as the zip-only branch.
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
                    // Unlike the other PDF branches, a rename here passes the new name to
                    // saveAsPDF instead of renaming a file. The shared path is then built from the
                    // new name.
                    if (renaming) {
                        new saveAsPDF("PDF", "", rename_string).execute();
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
                    finalsize = FileUtils.readableFileSize(renaming ? new File(renamepath).length() : file.length());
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
                // Any earlier zip of the same name is removed before writing, so the new zip holds
                // only singleDoc.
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
                                // Each step's failure is only logged, so the stream is still
                                // closed and the zip is still shared.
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
                    // ACTION_SEND_MULTIPLE is used even though the list holds at most one URI
                    // here.
                    ArrayList<Uri> uris = new ArrayList<>();
                    if (renaming) {
                        // The counter is incremented once before use, so it reads 1 here. The copy
                        // is named rename_string followed by "1.jpg"; for example, "Bills" gives
                        // "Bills1.jpg".
                        AtomicInteger inde = new AtomicInteger();
                        inde.getAndIncrement();
                        File currentFile = new File(singleDoc);

                        // If singleDoc does not exist, no URI is added and the chooser is launched
                        // with an empty list.
                        if (currentFile.exists()) {
                            File extStore = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                            // The renamed image is a new file in the app's external files
                            // Documents folder. singleDoc itself is not renamed by this branch.
                            File myFile = new File(extStore, rename_string + (inde) + ".jpg");
                            createTempImage(currentFile, myFile);
                            Uri cameraImageUri11 = getURIFromFile(myFile.getAbsolutePath(), ac);
                            uris.add(cameraImageUri11);
                            // size_final is an int field that this method adds to without
                            // resetting. The cast truncates totals past Integer.MAX_VALUE bytes,
                            // about 2 GiB.
                            size_final = (int) (size_final + myFile.length());
                            Log.e("Final", String.valueOf(size_final));
                        }
                    } else {
                        uris.add(getURIFromFile(singleDoc, ac));
                        size_final = (int) (size_final + new File(singleDoc).length());
                    }
                    finalname = renaming ? rename_string : name;
                    // In JPG mode, finalcount comes from the size of Constant.currentGroupList_new
                    // instead of being fixed at "1" as in the PDF branches.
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


                    Intent sendIntent = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(sendIntent);
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;


                }
            }
        });
        // The save handler mirrors the share branches but records the result in Finalfile instead
        // of launching a chooser. It then opens the folder picker on API 29 and above.
        dialog.findViewById(R.id.relativeInternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // renaming and compressshare are read before they are cleared in every branch
                // below. Clearing them earlier would make the branch use the original name or skip
                // the compressed file.
                if (pdfshare) {

                    if (password_switch.isChecked() && !zip_switch.isChecked()) {
                        if (compressshare) {
                            File file = new File(temp_file.get(temp_file.size() - 1));
                            String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                            if (renaming) {
                                renamepath = file.getAbsolutePath().replace(filename, rename_string);
                                if (file.exists())
                                    file.renameTo(new File(renamepath));

                            }


                            // Finalfile is set before the cleanup below, and the cleanup skips the
                            // file it points to, so the saved file survives.
                            Finalfile = renaming ? new File(renamepath) : file;
                            for (int i = 0; i < temp_file.size(); i++) {
                                if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath()))
                                    new File(temp_file.get(i)).delete();
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                            // decryptfile runs only after the sheet is dismissed and the flags are
                            // cleared.
                            decryptfile(name);
                        } else {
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
                            decryptfile(name);
                        }
                    } else {

                        if (zip_switch.isChecked() && !password_switch.isChecked()) {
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
                                // The zip, or its renamed path, becomes the file to save. The
                                // compressed PDF that went into it is kept, and all other
                                // compressed files are deleted.
                                Finalfile = renaming ? new File(renamepath) : new File(zip);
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
                            // With compression alone, the newest compressed PDF is saved under the
                            // pending name, if any.
                            if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {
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
                                        decryptfile(name);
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
                                        decryptfile(name);
                                    }
                                } else {

                                    if (renaming) {
                                        new saveAsPDF("PDF", "", rename_string).execute();
                                    }
                                    // The path is built while renaming still holds, so it uses the
                                    // new name. Clearing the flag first would point Finalfile at
                                    // the old name.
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
                    // In JPG mode with zip on, singleDoc is zipped into Downloads, and that zip
                    // becomes the file to save.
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
                        // Finalfile must be set before renaming is cleared, so that a pending
                        // rename is reflected in the chosen path.
                        Finalfile = renaming ? new File(renamepath) : new File(zip);
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {

                        ArrayList<Uri> uris = new ArrayList<>();
                        ArrayList<String> paths_for_string = new ArrayList<>();
                        // Final_paths is replaced on every run of this branch, so it holds only
                        // the image chosen by this save.
                        Final_paths = new ArrayList<>();
                        if (renaming) {
                            File currentFile = new File(singleDoc);
                            if (currentFile.exists()) {
                                File extStore = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                // The renamed copy uses the same name pattern as the share branch,
                                // e.g. "Bills1.jpg".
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
                    // getPrimaryStorageVolume and createOpenDocumentTreeIntent need API 29, which
                    // is why this step sits behind the version check. On older versions the
                    // handler records its file and launches no picker.
                    Intent intent = volume.createOpenDocumentTreeIntent();
                    String startDir = "Download";
                    Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    String scheme = uri.toString();
                    Log.d("", "INITIAL_URI scheme: " + scheme);

                    // The tree intent carries the volume's root URI in EXTRA_INITIAL_URI. Swapping
                    // "/root/" for "/document/" and appending "%3A" (a URL-encoded ":") plus the
                    // folder name turns it into the document URI of that folder, so the picker
                    // opens in Download. For example, ".../root/primary" becomes
                    // ".../document/primary%3ADownload".
                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3A" + startDir;
                    uri = Uri.parse(scheme);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    Log.d("", "uri: " + uri.toString());

                    // The result of the picker is delivered to activityResultLauncher.
                    activityResultLauncher.launch(intent);
                }
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();

        dialog.show();
    }
}
