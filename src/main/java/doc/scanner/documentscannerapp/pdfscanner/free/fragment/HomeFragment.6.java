package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SettingsActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ShareCompletionActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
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
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {

    int finalposition;
    String finalname, finalcount, finalextension, finalsize;
    public boolean compressshare = false;
    int size_final;
    public String password_decrypt;
    Switch password_switch;
    TextView tx_compess_size;
    private View view;
    private MaterialDialog mMaterialDialog;
    public ArrayList<DBModel_New> groupList = new ArrayList<>();
    public DBHelper_New dbHelper;

    private PDFUtils mPDFUtils;

    /**
     * Paths of compressed outputs in the order they finished. The password dialog reads the last
     * one.
     */
    private final ArrayList<String> temp_file = new ArrayList<String>();

    /**
     * Shows a progress dialog while the task runs. requireActivity means the fragment must still
     * be attached when execute is called.
     */
    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        String group_name;
        String pdfName;
        String inputType;
        String password;
        private AlertDialog dialog;

        private saveGroupAsPDF(String group_name, String inputType, String password, String pdfName) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
        }

        @Override
        public String doInBackground(String... strings) {
            return null;
        }

    }

    public void decryptfile(String pdfName) {


        // Nothing is rewritten unless a password was entered in the password dialog.
        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                // The reader is opened with the password before the file is deleted, so the
                // document is read from the existing file before the same path is rewritten.
                reader = new PdfReader((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"), password_decrypt.getBytes());

                try {
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").exists())
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").delete();
                    saveReader(reader, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf");
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // reader stays null when opening fails, for example on a wrong password, and then
            // there is nothing to close.
            if (reader != null) {
                reader.close();
            }
        }
    }

    private void saveReader(PdfReader reader, String directory) throws DocumentException, IOException {
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(directory));
        // Full compression packs objects and the cross-reference table into compressed streams.
        // Closing the stamper writes the file.
        stamper.setFullCompression();
        stamper.close();
    }

    private void moveFile(File sourceFile, File destDir) throws IOException {
        Log.e("NEW FILE", sourceFile.getAbsolutePath());
        Log.e("dire", destDir.getAbsolutePath());
        // Opening a FileOutputStream on the source path would truncate it before anything is read,
        // so copying a file onto itself has to stop here. The match ignores case.
        if (sourceFile.getAbsolutePath().equalsIgnoreCase(destDir.getAbsolutePath()))
            return;

        if (sourceFile.exists()) {
            InputStream in = new FileInputStream(sourceFile);
            // destDir is opened as the output file itself, so it must be a full file path, not a
            // folder. The source is copied in 1 KB chunks and never removed.
            OutputStream out = new FileOutputStream(destDir);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            Log.v("YEAH", "Copy file successful.");
        } else Log.v("YEAH", "Copy file failed. Source file missing.");
    }

    public void sharecomplete(BottomSheetDialog bottom_share_dialog_param, String name_Share, String Count_Share, File Filename, int position, String pdfName) {
        String sizeinMb = null;
        String extension = ".jpg";
        if (Filename != null) {
            // A missing file falls back to size_final. A null Filename leaves the size null and
            // the extension at ".jpg".
            if (Filename.exists()) {
                sizeinMb = readableFileSize(Filename.length());
                extension = Filename.getAbsolutePath().substring(Filename.getAbsolutePath().lastIndexOf("."));
            } else
                sizeinMb = String.valueOf(readableFileSize(size_final));
        }
        PdfReader reader = null;
        // The same rewrite as decryptfile runs here before the share screen opens. It happens only
        // when a password has been entered.
        if (!TextUtils.isEmpty(password_decrypt)) {
            try {
                reader = new PdfReader((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"), password_decrypt.getBytes());

                try {
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").exists())
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").delete();
                    saveReader(reader, (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (reader != null) {
                reader.close();
            }
        }


        if (bottom_share_dialog_param != null && bottom_share_dialog_param.isShowing()) {
            bottom_share_dialog_param.dismiss();
        }

        finalname = name_Share;
        finalcount = Count_Share;
        finalextension = extension;
        finalposition = position;
        finalsize = sizeinMb;

        // The same share details are also copied into MainActivity's static fields, so both places
        // hold the last shared item.
        MainActivity.finalname = name_Share;
        MainActivity.finalcount = Count_Share;
        MainActivity.finalextension = extension;
        MainActivity.finalsize = sizeinMb;

        Intent intent = new Intent(requireActivity(), ShareCompletionActivity.class);
        intent.putExtra("name", finalname);
        intent.putExtra("count", finalcount);
        intent.putExtra("size", String.valueOf(finalsize));
        intent.putExtra("type", finalextension);
        // position must be a valid index into groupList.
        intent.putExtra("img", (groupList.get(finalposition)).getFirstImg());
        startActivity(intent);
    }


    public void createTempImage(File source, File destination) {
        // Nothing is copied when the source is missing. Otherwise transferFrom writes the whole
        // source into the destination, starting at offset 0.
        if (source.exists()) {
            FileChannel src = null;
            try {
                src = new FileInputStream(source).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            FileChannel dst = null;
            try {
                dst = new FileOutputStream(destination).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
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

    public String readableFileSize(long size) {
        // Zero and negative sizes return a bare "0" with no unit, since log10 is undefined for
        // them.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole power of 1024 below size. For example, 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, so 1, and 1536/1024 prints as "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // The input is taken as a size in KB
    public String size(int size) {
        double k = size / 1024.0;

        DecimalFormat dec = new DecimalFormat("0.00");

        // Only values strictly above 1024 switch to MB. For example, 2048 gives "2.00 MB", but
        // 1024 gives k = 1 and prints "1024.00 KB".
        if (k > 1) {
            return dec.format(k).concat(" MB");
        } else {
            return dec.format(size).concat(" KB");
        }
    }

    public void shareGroupPDFWithPswrd(String folder_name, String folder, String folder1) {
        Dialog dialog = new Dialog(getActivity());

        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        EditText et_enter_pswrd = dialog.findViewById(R.id.et_enter_pswrd);
        EditText et_confirm_pswrd = dialog.findViewById(R.id.et_confirm_pswrd);

        ImageView iv_confirm_pswrd_show = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView iv_confirm_pswrd_hide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);

        ImageView iv_enter_pswrd_show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView iv_enter_pswrd_hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);

        // Both fields start masked. The eye icons switch each field between masked and plain text.
        et_enter_pswrd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        et_confirm_pswrd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);


        iv_enter_pswrd_show.setOnClickListener(view1 -> {

            iv_enter_pswrd_show.setVisibility(View.GONE);
            iv_enter_pswrd_hide.setVisibility(View.VISIBLE);

            et_enter_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());


        });
        iv_enter_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_enter_pswrd_show.setVisibility(View.VISIBLE);
                iv_enter_pswrd_hide.setVisibility(View.GONE);
                et_enter_pswrd.setTransformationMethod(new PasswordTransformationMethod());
                et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
            }
        });
        iv_confirm_pswrd_show.setOnClickListener(view12 -> {
            iv_confirm_pswrd_show.setVisibility(View.GONE);
            iv_confirm_pswrd_hide.setVisibility(View.VISIBLE);
            et_confirm_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());

        });
        iv_confirm_pswrd_hide.setOnClickListener(v -> {
            iv_confirm_pswrd_show.setVisibility(View.VISIBLE);
            iv_confirm_pswrd_hide.setVisibility(View.GONE);
            et_confirm_pswrd.setTransformationMethod(new PasswordTransformationMethod());
            et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
        });


        dialog.findViewById(R.id.ok).setOnClickListener(view1 -> {
            // The typed password is stored before any check, so password_decrypt holds it even
            // when it is empty or the confirmation does not match.
            password_decrypt = et_enter_pswrd.getText().toString();
            if (!et_enter_pswrd.getText().toString().equals("") && !et_confirm_pswrd.getText().toString().equals("")) {
                if (!(et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString()))) {
                    Toast.makeText(getActivity(), "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                } else {

                    if (folder.equals("share")) {
                        // A compressed share reuses the newest compressed file. That is the last
                        // path pdfCompressionEnded added to temp_file.
                        if (compressshare && temp_file.size() > 0) {
                            String filename = temp_file.get((temp_file.size()) - 1);
                            providepassword(filename, et_enter_pswrd.getText().toString());
                            dialog.dismiss();
                        } else {
                            new shareGroupAsPDF(folder_name, "PDF With Password", et_enter_pswrd.getText().toString(), "", "all", false, "", false).execute();
                            dialog.dismiss();
                        }

                    } else {
                        // folder1 is passed in the pdfName slot. The constructor takes group_name,
                        // inputType, password and pdfName in that order.
                        new saveGroupAsPDF(folder_name, "PDF With Password", et_enter_pswrd.getText().toString(), folder1).execute();
                        dialog.dismiss();
                    }

                }
            } else
                Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling turns the password switch back off, so it does not stay on without a
                // password.
                password_switch.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The window is sized after show(), so the layout fills only its content and keeps the
        // transparent background.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void togglePasswordVisibility(EditText editText) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Show password
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.ic_baseline_visibility_24), null);
        } else {
            // Hide password
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.eye_crossed), null);
        }

        // This keeps the cursor at the end after the visibility changes.
        editText.setSelection(editText.getText().length());
    }

    public void updateGroupName(DBModel_New categoryModel) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.update_group_name, null);
        dialog.setContentView(view);

        EditText edtText = dialog.findViewById(R.id.edtText);
        edtText.setText(categoryModel.getName());
        edtText.setSelection(edtText.length());

        dialog.findViewById(R.id.txtOK).setOnClickListener(view1 -> {
            // Names that are empty or start with a digit are rejected. The check runs on the raw
            // text, and the trimmed text is stored.
            if (!edtText.getText().toString().equals("") && !Character.isDigit(edtText.getText().toString().charAt(0))) {
                // A non-empty clickList means a subfolder is being renamed, so the subTable row is
                // updated instead of the mainTable row.
                if (MyApplication.clickList.size() > 0)
                    dbHelper.updateFolderName("subTable", edtText.getText().toString().trim(), categoryModel.getId(), categoryModel.getMainId(), categoryModel.getSubId());
                else
                    dbHelper.updateFolderName("mainTable", edtText.getText().toString().trim(), categoryModel.getId(), categoryModel.getMainId(), categoryModel.getSubId());
                dialog.dismiss();
                // The list is reloaded so the new name shows up.
                new setAllGroupAdapter().execute();
            } else
                Toast.makeText(getActivity(), "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
        });
        dialog.findViewById(R.id.txtCancel).setOnClickListener(view1 -> dialog.dismiss());

        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void onDrawerItemSelectBottom(int position) {
        // Drawer positions 0 to 4 each log an analytics event before opening their screen. Any
        // other position does nothing.
        if (position == 0) {
            Extensions.INSTANCE.customEvent("drawer_settings_click", false);
            startActivity(new Intent(requireActivity(), SettingsActivity.class));
        } else if (position == 1) {
            Extensions.INSTANCE.customEvent("drawer_feedback_click", false);
            startActivity(new Intent(requireActivity(), FeedbackActivity.class));
        } else if (position == 2) {
            Extensions.INSTANCE.customEvent("drawer_rateus_click", false);
            MainActivity.getInstance().launchInAppReview();
        } else if (position == 3) {
            Extensions.INSTANCE.customEvent("drawer_shareapp_click", false);
            Constant.shareApp(getActivity());
        } else if (position == 4) {
            Extensions.INSTANCE.customEvent("drawer_privacypolicy_click", false);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacypolicy.example/p/policy-page.html")));
        }
    }


    @Override
    public void pdfCompressionEnded(String path, Boolean isSuccess) {
        Log.e("COMPRESSION", path);
        // The dialog exists only after pdfCompressionStarted, so it can still be null here.
        if (mMaterialDialog != null) {
            if (mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
        }

        // The label shows the size of the compressed output, not of the source.
        String readableFileSize = readableFileSize(new File(path).length());
        tx_compess_size.setText("Compress Size:" + readableFileSize);
        // Each finished compression adds its output path, so the last entry in temp_file is always
        // the newest result.
        temp_file.add(path);
    }

    @Override
    public void pdfCompressionStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(getActivity());
        // Both the window and the custom view get transparent backgrounds, so only the animation
        // content shows.
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }


    @Override
    public void onDataPassed(String data) {
        // Only the "VIEW_TYPE" message reloads the groups. Any other value is ignored.
        if (data.equals("VIEW_TYPE")) {
            new setAllGroupAdapter().execute();

        }
    }

    private void compressPDF(String compresslevel, String filename, boolean isencrypted) {

        try {
            Log.e("Enter here", compresslevel + filename);

            int parseInt = Integer.parseInt(compresslevel);
            // Compression levels from 1 to 100 are accepted. Text that is not a number is reported
            // the same way through the catch below.
            if (parseInt > 100 || parseInt <= 0) {
                StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
            } else {
                if (filename != null) {
                    // The output name puts "_edited" and the level before the extension. For
                    // example, level 50 turns name<ext> into name_edited50<ext>. Every occurrence
                    // of the extension text is replaced.
                    String outputFile = filename.replace(getActivity().getString(R.string.pdf_ext), "_edited" + parseInt + getActivity().getString(R.string.pdf_ext));
                    mPDFUtils.compressPDF(filename, outputFile, parseInt, this, password_decrypt, isencrypted);
                } else {
                    if (temp_file.size() > 1) {
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(compresslevel)) {
                                File file = new File(temp_file.get(i));
                                file.delete();

                            }

                        }

                    }
                    StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
                }
            }
        } catch (final NumberFormatException ne) {
            StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
        }
    }

}
