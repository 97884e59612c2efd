package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Environment;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {

    private static Activity ac;
    Switch password_switch;
    private PDFUtils mPDFUtils;
    private final ArrayList<String> temp_file = new ArrayList<>();
    public boolean compressshare = false;

    /**
     * Copies the bytes of file into the path given by dir, which is treated as the target file. A
     * missing source is only logged and throws nothing.
     */
    private void moveFile(File file, File dir) throws IOException {

        Log.e("NEW FILE",file.getAbsolutePath());
        Log.e("dire",dir.getAbsolutePath());

        // Without this check, opening the output stream on the same path would truncate the source
        // before it is read. Paths that differ only in letter case count as the same.
        if (file.getAbsolutePath().equalsIgnoreCase(dir.getAbsolutePath())) {
            return;
        }

        if (file.exists()) {
            FileInputStream inStream = new FileInputStream(file);
            FileOutputStream outStream = new FileOutputStream(dir);
            byte[] buffer = new byte[1024];
            int length;
            //copy the file content in bytes
            while ((length = inStream.read(buffer)) > 0) {

                outStream.write(buffer, 0, length);

            }

            inStream.close();
            outStream.close();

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

        /**
         * Keeps the group name, label, password and output file name for the background task.
         */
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

            // The progress dialog is shown on the UI thread before the background work.
            // onPostExecute dismisses it.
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

    private void compressPDF(String seekbarvalue, String pdforiginal, boolean checkpass) {

        try {
            Log.e("Enter here", seekbarvalue + pdforiginal);
            int compressValue = Integer.parseInt(seekbarvalue);
            // Only values from 1 to 100 are accepted. Non-numeric input ends in the same snackbar
            // through the NumberFormatException handler.
            if (compressValue > 100 || compressValue <= 0) {
                StringUtils.getInstance().showSnackbar(ac,
                        R.string.invalid_entry);
            } else {
                if (pdforiginal != null) {
                    String filename = ac.getString(R.string.pdf_ext);
                    // Every occurrence of the pdf_ext string is replaced. For example, with
                    // compressValue 40 the output path gets "_edited40" just before the extension.
                    mPDFUtils.compressPDF(pdforiginal, pdforiginal.replace(filename, "_edited" + compressValue + ac.getString(R.string.pdf_ext)),
                            compressValue, this,password_decrypt,checkpass);
                } else {
                    // Cleanup runs only when more than one temp path is listed. Entries equal to
                    // seekbarvalue, ignoring case, are kept.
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

    public String password_decrypt;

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

        et_enter_pswrd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_confirm_pswrd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        iv_enter_pswrd_show.setOnClickListener((view) ->
        {
            iv_enter_pswrd_show.setVisibility(View.GONE);
            iv_enter_pswrd_hide.setVisibility(View.VISIBLE);
            et_enter_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            // This moves the cursor back to the end of the text after the change of transformation
            // method.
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
            et_confirm_pswrd.setSelection(et_enter_pswrd.getText().length());
        });

        iv_confirm_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_confirm_pswrd_show.setVisibility(View.VISIBLE);
                iv_confirm_pswrd_hide.setVisibility(View.GONE);
                et_confirm_pswrd.setTransformationMethod(new PasswordTransformationMethod());
                et_confirm_pswrd.setSelection(et_enter_pswrd.getText().length());
            }
        });

        d.findViewById(R.id.ok).setOnClickListener((view) ->
        {
            // The typed password is stored before validation, so password_decrypt holds it even
            // when the dialog stays open because of an error.
            password_decrypt = et_enter_pswrd.getText().toString();
            if (et_enter_pswrd.getText().toString().equals("") || et_confirm_pswrd.getText().toString().equals("")) {
                Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else {
                if (!et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString())) {
                    Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                } else {

                    // When compression is on for sharing, the most recent temp file is encrypted.
                    // Otherwise the group is shared or saved with only the password.
                    if (action.equals("share")) {
                        // check whether compression is enabled
                        if (compressshare && temp_file.size() > 0) {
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
            // Cancelling turns the password switch back off, so it does not stay on with no
            // password set.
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
        // The dialog is sized to 80% of the screen width, so 1080 px gives 864 px. This is applied
        // after show(), once the dialog has a window.
        dialogWidth = screenWidth * 0.80f;
        lp.width = (int) dialogWidth;
        d.getWindow().setAttributes(lp);
    }

    /**
     * Copies the whole source through channels starting at offset 0. It does nothing when the
     * source does not exist.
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
                // Copy errors are only printed, so the caller is never told about a failure.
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

    public void decryptfile(String filename) {
        // Nothing happens unless a password has been entered.
        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                // The reader is opened on Downloads/<app_name>/<filename>.pdf before that file is
                // deleted and rewritten at the same path.
                reader = new PdfReader(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf", password_decrypt.getBytes());
                if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf").exists()) {
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf").delete();
                }
                saveReader(reader, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + filename + ".pdf");
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    private void saveReader(PdfReader pdfReader, String outputPDFpath) throws DocumentException, IOException {
        PdfStamper stamper = new PdfStamper(pdfReader, new FileOutputStream(outputPDFpath));
        // Full compression writes compressed cross-reference and object streams.
        stamper.setFullCompression();
        stamper.close();
    }

    /**
     * Encrypts into a uniquely named "_encrypted" file, then renames it without that marker.
     * Returns null if encryption fails.
     */
    private String providepassword(String filepath, String passwordd) {
        String renameFilePath = null;
        try {
            String path = doEncryption(filepath, passwordd);
            renameFilePath = path.replace("_encrypted", "");
            // If the rename target already exists, renameTo may fail. The path is returned either
            // way.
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

    private String doEncryption(String mFilePath, String password) throws IOException, DocumentException {
        FileUtils mFileUtils = new FileUtils(ac);
        // The unique name keeps an existing encrypted file from being overwritten.
        String strFileName = mFileUtils.getUniqueFileName(
                mFilePath.replace(
                        ac.getString(R.string.pdf_ext),
                        ac.getString(R.string.encrypted_file)));
        byte password_user[] = password.getBytes();
        PdfReader reader = null;
        reader = new PdfReader("file://" + mFilePath);

        PdfStamper stamper = null;
        stamper = new PdfStamper(reader, new FileOutputStream(strFileName));
        // The same bytes serve as user and owner password. The output is AES-128 encrypted and
        // allows printing and copying.
        stamper.setEncryption(password_user, password_user,
                PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY,
                PdfWriter.ENCRYPTION_AES_128);
        // The stamper is closed first, so the output is fully written while the reader is still
        // open.
        stamper.close();
        reader.close();

        return strFileName;
    }
}
