/*
 * Turns a stored entry's scanned page images into an A4 PDF and shares it. sendToMail shows an
 * address dialog. A valid entry starts the background task, which loads each page image listed by
 * the database helper and writes a plain or password-protected PDF. Back on the UI thread, the
 * task can rename the file and then opens a share chooser. The page-event helper stamps a number
 * on every page, and both writers put their output under the public Downloads folder, inside a
 * subfolder named after the app's name string.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.main_utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Utils {

    public static void sendToMail(Activity ac, DBModel_New dbModel, String shareType, String type) {
        Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        View view = ac.getLayoutInflater().inflate(R.layout.enter_email_dialog, null);
        dialog.setContentView(view);
        EditText et_emailId = dialog.findViewById(R.id.et_emailId);

        dialog.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check reads the untrimmed text, so a field holding only spaces goes on
                // to the pattern test and gets the toast.
                if (et_emailId.getText().toString().equals("")) {
                    dialog.dismiss();
                } else if (!et_emailId.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    Toast.makeText(ac, "Invalid email address", Toast.LENGTH_SHORT).show();
                } else {
                    new shareGroupAsPDF(ac, dbModel, "PDF", "", et_emailId.getText().toString(), shareType, true, "", false, type).execute();
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "onClick: ");
                dialog.dismiss();
            }
        });

        dialog.create();
        dialog.show();

        // Full width, content height and a transparent background, so only the inflated layout is
        // drawn.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Writes each bitmap as one A4 page of Downloads/<app name>/<name>.pdf, replacing any file
     * already there. A DocumentException or IOException is caught here and not rethrown, so the
     * caller learns nothing of the outcome.
     */
    public static void createPDFFromBitmap(Activity ac, String inputPDfFileName, ArrayList<Bitmap> list) {
        Document document = new Document();
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name));
            if (!root.exists()) {
                root.mkdirs();
            }
            File file = new File(root, inputPDfFileName + ".pdf");
            if (file.exists()) {
                file.delete();
            }
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // The page event stamps a number as each page ends, so it has to be registered before
            // any content is added.
            writer.setPageEvent(new HeaderAndFooterOfPDf());
            document.open();
            document.addCreationDate();
            document.addAuthor(ac.getResources().getString(R.string.app_name));
            document.addCreator(ac.getResources().getString(R.string.app_name));


            for (Bitmap bm : list) {
                // A page size takes effect on the next page, so it is set before newPage. Every
                // page is A4, which is 595 x 842 points.
                document.setPageSize(PageSize.A4);
                document.newPage();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Each bitmap is re-encoded as JPEG at quality 100 so iText can load it from
                // bytes. Any alpha channel is dropped in this step.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                Image img = Image.getInstance(stream.toByteArray());
                // scaleToFit keeps the aspect ratio. For example, a 1000 x 2000 image gets the
                // factor min(595/1000, 842/2000) = 0.421, so it becomes about 421 x 842. The next
                // line then offsets it by (595 - 421) / 2 = 87 horizontally and 0 vertically,
                // which centres it.
                img.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                img.setAbsolutePosition((PageSize.A4.getWidth() - img.getScaledWidth()) / 2, (PageSize.A4.getHeight() - img.getScaledHeight()) / 2);

                document.add(img);
            }

            // Closing finishes the PDF structure and also closes the file stream handed to the
            // writer.
            document.close();
        } catch (DocumentException | IOException ignored) {

        }
    }

    /**
     * Uses the same page layout as createPDFFromBitmap, but encrypts the output with AES-128, uses
     * pass as both the user and owner password, and permits only printing. type "temp" writes to
     * Downloads/<app name>; any other value writes to a Download subfolder inside it. Errors from
     * writing are caught here and not rethrown.
     */
    public static void createProtectedPDFFromBitmap(Activity ac, String inputPDfFileName, ArrayList<Bitmap> list, String pass, String type) {
        Document document = new Document();
        try {

            // A null type throws NullPointerException, which the catch below does not cover.
            if (type.equals("temp")) {
                File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name));
                if (!root.exists()) {
                    root.mkdirs();
                }
                File file = new File(root, inputPDfFileName + ".pdf");
                if (file.exists()) {
                    file.delete();
                }
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                // Encryption has to be set before document.open(). pass.getBytes() uses the
                // platform default charset.
                writer.setEncryption(pass.getBytes(), pass.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            } else {
                File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/Download");
                if (!root.exists()) {
                    root.mkdirs();
                }
                File file = new File(root, inputPDfFileName + ".pdf");
                if (file.exists()) {
                    file.delete();
                }
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                writer.setEncryption(pass.getBytes(), pass.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }


            document.open();
            document.addCreationDate();
            document.addAuthor(ac.getResources().getString(R.string.app_name));
            document.addCreator(ac.getResources().getString(R.string.app_name));

            for (Bitmap bm : list) {
                document.setPageSize(PageSize.A4);
                document.newPage();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                Image img = Image.getInstance(stream.toByteArray());
                img.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                img.setAbsolutePosition((PageSize.A4.getWidth() - img.getScaledWidth()) / 2, (PageSize.A4.getHeight() - img.getScaledHeight()) / 2);

                document.add(img);
            }

            document.close();
        } catch (DocumentException | IOException ignored) {

        }
    }

    /**
     * Page-event hook that writes the page number on each page as iText finishes it.
     */
    private static class HeaderAndFooterOfPDf extends PdfPageEventHelper {

        public HeaderAndFooterOfPDf() {

        }

        /**
         * getPageNumber gives the page now being finished, so the first page shows 1. The
         * coordinates are in points from the lower-left corner, and the text is not rotated.
         */
        @Override
        public void onEndPage(PdfWriter pdfWriter, Document document) {
            // Page number centred near the bottom of the page
            ColumnText.showTextAligned(pdfWriter.getDirectContent(), Element.ALIGN_CENTER, new Phrase(String.format("%d", pdfWriter.getPageNumber())), 300, 62, 0);

        }
    }

    /**
     * One-shot background task: call execute() once, from the UI thread. onPreExecute shows a
     * blocking progress dialog, and doInBackground does the file work off the UI thread.
     * onPostExecute then shares the result and dismisses the dialog.
     */
    private static class shareGroupAsPDF extends AsyncTask<String, Void, String> {

        private final Activity ac;
        private final DBModel_New dbModel;
        private final DBHelper_New dbHelper;
        /**
         * "PDF" selects the unprotected writer; any other value selects the protected one, which
         * uses password and type.
         */
        private final String inputType;
        private final String password;
        private final String mailId;
        private final String shareType;
        /**
         * When this is false, onPostExecute only dismisses the progress dialog.
         */
        private final boolean provide_share;
        public String rename;
        /**
         * When this is true, the written file is renamed to rename + ".pdf" before sharing, and
         * rename becomes the subject.
         */
        public boolean isrename;
        public String type;
        private ProgressDialog progressDialog;

        private shareGroupAsPDF(Activity ac, DBModel_New dbModel, String inputType, String password, String mailId, String shareType, boolean provide_share, String rename, boolean isrename, String type) {
            this.ac = ac;
            this.dbModel = dbModel;
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.shareType = shareType;
            this.provide_share = provide_share;
            this.rename = rename;
            this.isrename = isrename;
            this.type = type;
            dbHelper = new DBHelper_New(ac);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ac);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            // Fetches the rows for this entry's three ids. Each row's image is decoded in list
            // order, and that order becomes page order.
            ArrayList<DBModel_New> dbModelList = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
            ArrayList<Bitmap> bitmapList = new ArrayList<>();
            dbModelList.forEach(dbmn -> {

                try {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // Full ARGB_8888 decoding, with every page kept in memory until the PDF is
                    // written.
                    bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    try (FileInputStream inputStream = new FileInputStream(dbmn.getImgPath())) {
                        bitmapList.add(BitmapFactory.decodeStream(inputStream, null, bitmapOptions));
                    }
                } catch (IOException e) {
                    // A missing image file leaves that page out.
                    e.printStackTrace();
                }

            });
            if (inputType.equals("PDF")) {
                createPDFFromBitmap(ac, dbModel.getName(), bitmapList);
            } else {
                createProtectedPDFFromBitmap(ac, dbModel.getName(), bitmapList, password, type);
            }
            // The result is always null, and onPostExecute does not read it.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (provide_share) {
                if (isrename) {
                    // Looks for the PDF at Downloads/<app name>/<entry name>.pdf and renames it in
                    // the same folder when it is present.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + dbModel.getName() + ".pdf");
                    File re_file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                    if (file.exists()) {
                        file.renameTo(re_file);
                    }
                }
                Uri uri;
                uri = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ac.getResources().getString(R.string.app_name) + "/" + (isrename ? rename : dbModel.getName()) + ".pdf", ac);

                // For "gmail" the intent is limited to the Gmail package. The dialog is dismissed
                // first and the method returns, so the dismiss at the end runs only on the other
                // paths.
                if (shareType.equals("gmail")) {
                    Intent intentemail = new Intent();
                    intentemail.setAction(Intent.ACTION_SEND);
                    intentemail.setType("application/pdf");
                    intentemail.putExtra(Intent.EXTRA_STREAM, uri);
                    intentemail.putExtra(Intent.EXTRA_SUBJECT, (isrename ? rename : dbModel.getName()));
                    intentemail.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    intentemail.setPackage("com.google.android.gm");
                    // Lets the receiving app read the content URI.
                    intentemail.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent shareIntent = Intent.createChooser(intentemail, null);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ac.startActivity(shareIntent);
                    return;
                } else {
                    // Any other share type offers every app that accepts application/pdf.
                    Intent newIntent = new Intent();
                    newIntent.setAction(Intent.ACTION_SEND);
                    newIntent.setType("application/pdf");
                    newIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    newIntent.putExtra(Intent.EXTRA_SUBJECT, (isrename ? rename : dbModel.getName()));
                    newIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent shareIntent = Intent.createChooser(newIntent, null);
                    ac.startActivity(shareIntent);
                }
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


}
