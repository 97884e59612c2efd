package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    private static Activity ac;
    private static DBHelper_New dbHelper;
    File Finalfile;
    /**
     * Holds the most recently accepted password from the password dialog.
     */
    public String password_decrypt;
    private ArrayList<Bitmap> singleBitmap = new ArrayList<>();
    public boolean compressshare = false;
    /**
     * Only the last entry is ever read when adding a password.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();

    /**
     * Asks for a password twice. On a match, "share" builds or reuses a protected PDF; any other
     * saveOrShare value saves one through saveAsPDF.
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
        // Each show/hide pair swaps icons and transformation, then moves the caret back to the end
        // of the text.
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
            // A blank field is rejected before the two entries are compared, so two empty entries
            // never count as a match.
            if (editText.getText().toString().equals("") || editText2.getText().toString().equals("")) {
                Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (!editText.getText().toString().equals(editText2.getText().toString())) {
                Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
            } else {
                if (saveOrShare.equals("share")) {
                    // Stored before branching so providepassword and any later caller see the
                    // accepted password.
                    password_decrypt = editText.getText().toString();
                    // A new PDF is built when compressshare is off or temp_file is empty;
                    // otherwise the newest entry in temp_file (the last one) is given the password
                    // through providepassword instead of regenerating the PDF.
                    if (!compressshare || temp_file.size() <= 0) {
                        Log.e("TAG", "sharePDFWithPassword: enterhere ELSE");
                        Log.e("TAG", "sharePDFWithPassword: " + singleBitmap.size());
                        // showshare is false here, so shareAsPDF shows no progress dialog and
                        // starts no share intent; it only writes the protected PDF. The str
                        // argument becomes call, so "Multiple" selects the database pages.
                        new shareAsPDF("PDF With Password", editText.getText().toString(), "", str, "all", false, name).execute();
                        dialog.dismiss();
                    } else {
                        Log.e("TAG", "sharePDFWithPassword: enterhere IF");
                        providepassword(temp_file.get(temp_file.size() - 1), password_decrypt);
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                    // Returning here keeps the share path from falling through to the save path
                    // below.
                    return;
                }
                Log.e("TAG", "sharePDFWithPassword: enterhere LASTIFELSE");
                password_decrypt = editText.getText().toString();
                new saveAsPDF("PDF With Password", editText.getText().toString(), name).execute();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.create();
        dialog.show();
        // The width is applied after show() at 80% of the display width, e.g. 1080 px gives 864
        // px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (((float) displayMetrics.widthPixels) * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a PDF in the background from either every page of Constant.currentDBModel
     * ("Multiple") or singleBitmap. An inputType of "PDF" gives a plain file; any other value
     * gives one protected with password. Sharing happens only when showshare is true.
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
                arrayList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                ArrayList<Bitmap> arrayList3 = new ArrayList<>();
                // A page whose image file cannot be opened is logged and left out; the remaining
                // pages still go into the PDF.
                arrayList.forEach(dbmn -> {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_8888 uses 4 bytes per pixel, so a 2480 x 3508 page takes about 34.8
                        // MB, and every page of the document is held in memory at once.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        arrayList3.add(BitmapFactory.decodeStream(new FileInputStream(dbmn.getImgPath()), null, options));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                if (inputType.equals("PDF")) {
                    BaseActivity.createPDFfromBitmap(ac, name, arrayList3, "temp");
                } else {
                    BaseActivity.createProtectedPDFfromBitmap(ac, name, arrayList3, password, "temp");
                }
            } else if (inputType.equals("PDF")) {
                createPDFfromBitmap(ac, name, singleBitmap, "temp");
            } else {
                createProtectedPDFfromBitmap(ac, name, singleBitmap, password, "temp");
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            if (showshare) {
                Uri fromFile;
                if (call.equals("Multiple")) {
                    // The shared file is Downloads/<app_name>/<name>.pdf; for "Multiple" the
                    // document name from Constant.currentDBModel is used rather than name.
                    fromFile = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + Constant.currentDBModel.getName() + ".pdf", ac);
                } else {
                    fromFile = getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + name + ".pdf", ac);
                }
                // "gmail" pins the intent to the Gmail package; any other shareType lets the user
                // pick any app that accepts a PDF.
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
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{mailId});
                    intent.setPackage("com.google.android.gm");
                    // Flag value 1 grants the receiving app read access to the file URI.
                    intent.setFlags(1);
                    Intent createChooser = Intent.createChooser(intent, null);
                    // Only reached when showshare is true, which is also the only case where
                    // onPreExecute created dialog, so it is never null here.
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
            // Reached only when showshare is false: the PDF has been written but nothing is
            // shared.
            Log.e("ENTER HERE", "sssss");
        }
    }

    /**
     * doInBackground does nothing; the optional rename and the share both run in onPostExecute on
     * the main thread.
     */
    private class shareGroupAsPDF extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;
        private final String group_name;
        private final String inputType;
        private final String password;
        private final String mailId;
        private final String shareType;
        private final boolean provide_share;
        public String rename;
        public boolean isrename;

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
            if (provide_share) {
                dialog = Constant.showProgressDialog(ac);
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            Uri fromFile;
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
            if (provide_share) {
                if (isrename) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
                    File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                    if (file.exists()) {
                        file.renameTo(file2);
                    }
                }

                // The share URI uses rename whenever isrename is set, whether or not a file was
                // actually moved.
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
                    // provide_share is true in this branch, so onPreExecute has created dialog.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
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
                    startActivity(Intent.createChooser(intent2, null));
                }
            }
            // Finalfile always gets the group_name path built above, even when the file was
            // renamed and when provide_share is false.
            Finalfile = file;
            // dialog exists only when provide_share was true, so it is checked for null before
            // dismissing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
