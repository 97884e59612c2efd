package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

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
 * Hosts the group share sheet. The fields below carry state between the sheet's listeners and the
 * share and save handlers.
 */
public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    TextView tx_compess_size;
    String rename_string;
    Switch password_switch;
    /**
     * Context for dialogs, resources and FileProvider. It is not assigned in shareGroup, so it
     * must be non-null before shareGroup is called.
     */
    private static Activity ac;
    /**
     * Set by the rename dialog's OK button and reset after every share or save.
     */
    boolean renaming = false;
    public boolean pdfshare = true;
    /**
     * Set by tapping Compress and reset after a share or save.
     */
    public boolean compressshare = false;
    public boolean subscription_on = false;
    /**
     * Paths of compressed outputs, with the last one taken as current. Share and save keep the one
     * used, delete the rest and clear the list.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    String renamepath = null;
    /**
     * Set by the internal-storage handler to the file it produced.
     */
    File Finalfile;
    ArrayList<String> Final_paths = new ArrayList<>();
    String finalname;
    String finalcount;
    String finalextension;
    String finalsize;
    int finalposition;
    int size_final = 0;
    /**
     * Shows the share sheet for the group called name; count is only displayed. All the work
     * happens in the listeners wired here.
     */
    public void shareGroup(DBModel_New pdfDist, String name, String count, int position) {
        // The later setCancelable(true) overrides this, so the sheet can be dismissed by back
        // press or an outside touch.
        BottomSheetDialog sheetDialog = new BottomSheetDialog(ac, R.style.NoWiredStrapInNavigationBar);
        sheetDialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        password_switch = view.findViewById(R.id.password_switch);
        RelativeLayout relativePassword = view.findViewById(R.id.relativePassword);
        Switch zip_switch = view.findViewById(R.id.zip_switch);

        View view1 = view.findViewById(R.id.view1);
        AppCompatSeekBar seek_bar = view.findViewById(R.id.seek_bar);
        RelativeLayout relative_compress = view.findViewById(R.id.relative_compress);
        // The one-element array keeps the reference effectively final for lambdas while the
        // element itself can still be replaced.
        final TextView[] compress = {view.findViewById(R.id.tx_compress)};
        TextView txt_sizes = view.findViewById(R.id.tx_sizes);
        Button cancel = view.findViewById(R.id.cancel);
        TextView tx_name = view.findViewById(R.id.tx_name);
        tx_name.setText(name);
        TextView tx_filenumber = view.findViewById(R.id.tx_filenumber);
        tx_filenumber.setText(count);
        TextView tx_filesize = view.findViewById(R.id.tx_filesize);
        ImageView im_rename = view.findViewById(R.id.im_rename);
        sheetDialog.setCancelable(true);
        tx_compess_size = view.findViewById(R.id.tx_compess_size);

        // Every single-PDF path assumes the document lives at Download/<app_name>/<name>.pdf.
        // File.length() returns 0 when the file is missing, so the size then shows as zero.
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
        String size = FileUtils.readableFileSize(pdfFile.length());
        txt_sizes.setText(size);
        tx_filesize.setText(size);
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
                // A name is accepted only if it is non-empty and its first character is not a
                // digit: "9scan" is rejected, "scan9" is accepted. Whitespace-only text passes.
                // The new name is only recorded here; files are renamed when Share or Internal
                // storage is tapped.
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
            // The dialog is 80% of the screen width, so 1080 px gives 864 px, and its height wraps
            // the content. lp is used only to carry this width.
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
        // From here on, share and save use the newest compressed file in temp_file instead of the
        // stored PDF.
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Positions 0 to 33 set subscription_on, and 34 and above clear it. Only the
                // position on release is used; onProgressChanged ignores intermediate values.
                int progress = seekBar.getProgress();
                if (progress <= 33) {
                    subscription_on = true;
                } else {
                    subscription_on = false;
                }
                // At 100 no compression runs and the original file's size is shown. Any other
                // position is passed to compressPDF as a decimal string such as "40", together
                // with the current password-switch state.
                if (progress == 100) {
                    String compress_size = FileUtils.readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
                    tx_compess_size.setText("Compress Size:" + compress_size);
                } else {
                    compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());
                }
                Log.d("Progress", "onStopTrackingTouch: " + progress);
            }
        });
        // Only switching on calls shareGroupPDFWithPswrd; switching off does nothing here. The
        // share paths read isChecked() again when tapped.
        password_switch.setOnClickListener(view12 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_passwordswitch_click", false);
            if (password_switch.isChecked()) {
                shareGroupPDFWithPswrd(name, "share", "");
            }
        });

        sheetDialog.setContentView(view);
        TextView jpg = view.findViewById(R.id.tx_jpg);
        TextView pdf = view.findViewById(R.id.tx_pdf);
        // The sheet opens with PDF highlighted, matching pdfshare's initial true.
        pdf.setTextColor(ac.getColor(R.color.white));
        jpg.setTextColor(ac.getColor(R.color.gray));
        View tx_pdf = view.findViewById(R.id.tx_pdf);
        tx_pdf.setOnClickListener(view13 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_pdf_click", false);
            pdf.setTextColor(ac.getColor(R.color.white));
            jpg.setTextColor(ac.getColor(R.color.gray));
            pdfshare = true;

            password_switch.setVisibility(View.VISIBLE);
            relativePassword.setVisibility(View.GONE);
            relative_compress.setVisibility(View.VISIBLE);

        });
        View tx_jpg = view.findViewById(R.id.tx_jpg);
        // JPG mode hides the PDF-only controls but leaves their checked states as they are. The
        // share paths use pdfshare to decide which controls to obey.
        tx_jpg.setOnClickListener(view14 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_jpg_click", false);
            jpg.setTextColor(ac.getColor(R.color.white));
            pdf.setTextColor(ac.getColor(R.color.gray));
            pdfshare = false;
            password_switch.setVisibility(View.GONE);
            relativePassword.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            relative_compress.setVisibility(View.GONE);
            seek_bar.setVisibility(View.GONE);
        });

        View btnShare = sheetDialog.findViewById(R.id.btnShare);
        // For PDF the branches are checked in this order: password only, zip only, compressed with
        // neither switch, both switches, and last the plain case with neither switch and no
        // compression. With compression, the newest entry in temp_file is the source. temp_file
        // must not be empty while compressshare is set, or get(size - 1) throws
        // IndexOutOfBoundsException. In JPG mode only the zip switch is read, even if the password
        // switch is still checked.
        btnShare.setOnClickListener(view15 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_share_click", false);
            if (pdfshare) {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        File f1 = new File(temp_file.get(temp_file.size() - 1));
                        // The base name is the text between the last '/' and the last '.', so
                        // ".../Scan.pdf" gives "Scan". String.replace then swaps every occurrence
                        // of that text in the whole absolute path. A folder whose name contains
                        // the same text is rewritten too, and the rename target moves with it.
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
                        // These fields record what was sent: the renamed or original name, count
                        // "1" for a single file, the extension with its dot (e.g. ".pdf") and a
                        // readable size. If the target file does not exist, the extension stays
                        // empty and the size is read as 0.
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        long finalfilesize = renaming ? new File(renamepath).length() : f1.length();
                        finalsize = FileUtils.readableFileSize(finalfilesize);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        // The read grant lets the receiving app open the content URI.
                        // getUriForFile needs the authority "<package>.provider" to match a
                        // declared FileProvider, and the file must sit under one of its configured
                        // paths. Otherwise it throws IllegalArgumentException.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, ac.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : f1));
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser;
                        chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);

                        // The chooser launch returns at once, and this loop then deletes every
                        // other compressed attempt, keeping only the file being shared. The
                        // comparison is case-insensitive and uses the path from before the rename.
                        // The renamed file is never in the list, so it is not deleted.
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
                        // Without compression, renaming moves the stored document itself, not a
                        // copy.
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
                    if (compressshare) {
                        // Archives are written to Download/<name>.zip, beside the app folder
                        // rather than inside it. FileOutputStream truncates an existing file of
                        // that name. The single entry is named after the source file.
                        // try-with-resources closes the zip stream before the file stream, and
                        // that close writes the archive's central directory. An IOException is
                        // only logged, and sharing goes on with whatever was written.
                        String zipFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String sourceFilePath = temp_file.get(temp_file.size() - 1);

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
                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {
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
                    // The plain PDF case hands the work to the shareGroupAsPDF task, passing true
                    // where the internal-storage handler passes false. No chooser is launched
                    // here. The size is read straight after execute(); if the file does not exist
                    // yet, File.length() returns 0.
                    new shareGroupAsPDF(name, "PDF", "", "", "all", true, rename_string, renaming).execute();
                    String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf";

                    File f = new File(file);
                    Log.e("SENDFILE", f.getAbsolutePath());
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".pdf";
                    finalposition = 0;

                    long finalfilesize = renaming ? new File(renamepath).length() : f.length();
                    finalsize = FileUtils.readableFileSize(finalfilesize);
                    renaming = false;
                    compressshare = false;
                    sheetDialog.dismiss();
                }
            } else {
                if (zip_switch.isChecked()) {
                    // An old archive of the same name is removed first. Every image in
                    // Constant.currentGroupList_new is then added in list order, and a failure on
                    // one image is logged while the loop moves on.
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
                                // If two images share a file name, the second putNextEntry closes
                                // the previous entry and then throws ZipException for a duplicate
                                // entry. The copy that follows fails because no entry is open.
                                // Both exceptions are caught, so that image is left out and the
                                // rest still go into the archive.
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
                    // Without zip, the images go out in one ACTION_SEND_MULTIPLE. When renaming,
                    // each existing image is copied into the app's external Documents folder under
                    // the new name, and the originals are untouched.
                    ArrayList<Uri> uris = new ArrayList<>();
                    if (renaming) {
                        // The AtomicInteger serves only as a counter the lambda can update. It
                        // advances for every item, including ones whose file is missing. With only
                        // items 1 and 3 present, the copies are named "<rename>1.jpg" and
                        // "<rename>3.jpg".
                        AtomicInteger counter = new AtomicInteger();
                        Constant.currentGroupList_new.forEach((dbModel) -> {
                            counter.getAndIncrement();
                            File myFile = new File(dbModel.getImgPath());

                            if (myFile.exists()) {
                                File cacheDir = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                File newFile = new File(cacheDir, rename_string + counter + ".jpg");
                                createTempImage(myFile, newFile);
                                uris.add(getURIFromFile(newFile.getAbsolutePath(), ac));
                                // size_final is an int: each long length is added and the sum is
                                // cast back to int.
                                size_final = (int) (size_final + newFile.length());
                                Log.e("Final", String.valueOf(size_final));
                            }
                        });
                    } else {
                        // Without renaming, the original image paths are shared directly and
                        // size_final is not added to here.
                        Constant.currentGroupList_new.forEach((dbModel) -> uris.add(getURIFromFile(dbModel.getImgPath(), ac)));
                    }
                    finalname = renaming ? rename_string : name;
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
        // the result in Finalfile and calls decryptfile(name). The folder picker below is opened
        // after every branch, but only on API level Q and later.
        View cancel1 = sheetDialog.findViewById(R.id.relativeInternal);
        cancel1.setOnClickListener(view16 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_internalstorage_click", false);

            if (pdfshare) {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        File file = new File(temp_file.get(temp_file.size() - 1));
                        String currentname = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {
                            renamepath = file.getAbsolutePath().replace(currentname, rename_string);
                            if (file.exists()) {
                                file.renameTo(new File(renamepath));
                            }
                        }
                        // Finalfile points at the renamed file when renaming, otherwise at the
                        // compressed file itself.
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
                        decryptfile(name);
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String currentname = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        // As on the share side, renaming here moves the stored document itself.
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
                        decryptfile(name);
                    }
                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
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
                        decryptfile(name);
                    } else {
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
                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {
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
                        decryptfile(name);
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
                        decryptfile(name);
                    }
                } else {
                    // The sheet is dismissed before the task starts. This call passes false where
                    // the share handler passes true.
                    sheetDialog.dismiss();
                    new shareGroupAsPDF(name, "PDF", "", "", "all", false, rename_string, renaming).execute();
                    renaming = false;
                    compressshare = false;
                }
            } else {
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
                    // The JPG zip case sets Finalfile but does not call decryptfile.
                    Finalfile = renaming ? new File(renamepath) : new File(zipFilePath);
                } else {
                    ArrayList<DBModel_New> currentGroupList_new = Constant.currentGroupList_new;
                    ArrayList<Uri> uris = new ArrayList<>();
                    ArrayList<String> uris1 = new ArrayList<>();
                    // Final_paths is rebuilt on each call: it holds copied paths when renaming and
                    // source paths otherwise.
                    Final_paths = new ArrayList<>();
                    if (renaming) {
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
                String scheme = ((Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString();
                Log.d("", "INITIAL_URI scheme: " + scheme);
                scheme = scheme.replace("/root/", "/document/");
                Uri uri = Uri.parse(scheme + "%3ADownload");
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                Log.d("", "uri: " + uri.toString());
                activityResultLauncher.launch(intent);
            }
        });

        // A transparent window background means only the inflated layout's own background is
        // drawn.
        sheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sheetDialog.create();
        sheetDialog.show();
    }
}
