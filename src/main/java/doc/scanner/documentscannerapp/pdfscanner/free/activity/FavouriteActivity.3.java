package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FavouriteListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {

    private static Activity ac;
    private static DBHelper_New dbHelper;
    private final ArrayList<String> temp_file = new ArrayList<>();
    TextView tx_compess_size;
    private MaterialDialog mMaterialDialog;

    private FavouriteListAdapter adp;


    private void sendToMail(String file, String subFile, String name) {
        final Dialog dialog1 = new Dialog(ac);
        dialog1.setCancelable(false);
        LayoutInflater inflater = ac.getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.enter_email_dialog, null);
        dialog1.setContentView(dialoglayout);

        final EditText emailId = dialog1.findViewById(R.id.et_emailId);

        dialog1.findViewById(R.id.tv_done).setOnClickListener(view -> {
            // Only an exactly empty field closes the dialog without sending; whitespace-only text
            // goes on to the pattern check and fails it.
            if (emailId.getText().toString().equals("")) {
                dialog1.dismiss();
            } else {
                if (!emailId.getText().toString().trim()
                        .matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
                    Toast.makeText(ac, "Invalid email address", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("TAG", "onClick: ENTER SEND");
                    dialog1.dismiss();
                    // The check ran on the trimmed text, but the untrimmed text is passed on.
                    new shareAsPDF("PDF", "", emailId.getText().toString(), file, subFile, true, name)
                            .execute();

                }
            }
        });
        dialog1.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog1.dismiss());

        dialog1.create();
        dialog1.show();
        Window window = dialog1.getWindow();
        // Layout is set after show() so the window spans the full width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void updateGroupName(int pos, DBModel_New model) {
        final Dialog dialog = new Dialog(ac, R.style.AppBottomSheetDialogTheme);
        dialog.setCancelable(false);
        LayoutInflater inflater = ac.getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.update_group_name, null);

        final EditText edtText = dialoglayout.findViewById(R.id.edtText);
        edtText.setText(model.getName());
        edtText.setSelection(edtText.length());

        dialoglayout.findViewById(R.id.txtOK).setOnClickListener(view -> {
            // The name must be non-empty and must not start with a digit; "2024 notes" is refused,
            // " notes" is accepted.
            if (!edtText.getText().toString().equals("") && !Character.isDigit(edtText.getText().toString().charAt(0))) {
                // More than one entry in clickList selects the sub table; zero or one selects the
                // main table.
                if (MyApplication.clickList.size() > 1) {
                    dbHelper.updateFolderName("subTable", edtText.getText().toString(), model.getId(), model.getMainId(), model.getSubId());
                } else {
                    dbHelper.updateFolderName("mainTable", edtText.getText().toString(), model.getId(), model.getMainId(), model.getSubId());
                }

                // The stored name is written before the model and list row change, so the row
                // shows the saved value.
                dialog.dismiss();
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
        // The dialog may be null if compression ended without a start callback.
        if (mMaterialDialog != null && mMaterialDialog.isShowing())
            mMaterialDialog.dismiss();
        // A missing file gives length 0, shown as a zero size.
        long fileSize = new File(path).length();
        String size = FileUtils.readableFileSize(fileSize);
        tx_compess_size.setText("Compress Size:" + size);
        // Each compressed output path is kept in temp_file; entries are only ever added here.
        temp_file.add(path);

    }

    @Override
    public void pdfCompressionStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(ac);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();

    }
}
