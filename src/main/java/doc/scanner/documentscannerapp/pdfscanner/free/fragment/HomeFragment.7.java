package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {
    public static HomeFragment homeFragment;
    File Finalfile;
    protected LinearLayoutManager layoutManager;
    protected String current_mode;
    public ArrayList<DBModel_New> groupList = new ArrayList<>();
    public SharedPreferences preferences;
    public LinearLayout ly_empty;
    public RecyclerView rv_group;
    public ProgressBar loadData;
    public DBHelper_New dbHelper;
    protected String selected_sorting;
    protected AllGroupAdapter allGroupAdapter;
    String finalname;
    int finalposition;
    private PrefManager prefManager;
    private final ArrayList<String> temp_file = new ArrayList<>();

    // Encrypts the PDF and renames the result back to a name without the "_encrypted" suffix.
    private String providepassword(String path, String password) {
        String finalPath;
        try {
            String encryptedPath = doEncryption(path, password);
            // The stripped path is returned even when the encrypted file is missing or renameTo
            // fails, because the rename result is ignored. Null is returned only when encryption
            // throws.
            finalPath = encryptedPath.replace("_encrypted", "");
            if (new File(encryptedPath).exists()) {
                new File(encryptedPath).renameTo(new File(finalPath));
                Log.e("FILE", finalPath);
            }
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            finalPath = null;
        }
        return finalPath;
    }

    private String doEncryption(String name, String password) throws IOException, DocumentException {
        // Writes to a new name derived from the source path, so the source PDF is never
        // overwritten. providepassword later strips "_encrypted" from this name.
        String uniqueFileName = new FileUtils(requireActivity()).getUniqueFileName(
                name.replace(requireActivity().getString(R.string.pdf_ext), requireActivity().getString(R.string.encrypted_file)));
        PdfReader reader = new PdfReader("file://" + name);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(uniqueFileName));
        // The same password bytes become both the user and the owner password. The two numeric
        // arguments go to iText unchanged.
        stamper.setEncryption(password.getBytes(), password.getBytes(), 2068, 2);
        stamper.close();
        reader.close();
        return uniqueFileName;
    }

    @Override
    public void onDetach() {
        // Deletes every path collected in temp_file when the fragment leaves its activity. A
        // failed delete is ignored, and the list itself is not cleared.
        if (temp_file.size() > 0) {
            for (int index = 0; index < temp_file.size(); index++) {
                new File(temp_file.get(index)).delete();
            }
        }
        super.onDetach();
    }

    /**
     * Shares the group's PDF from Download/<app_name>/<group_name>.pdf, optionally renaming it
     * first. Nothing happens in the background, so onPostExecute gets null and builds the path
     * itself.
     */
    private class shareGroupAsPDF extends AsyncTask<String, Void, String> {
        private final String group_name, inputType;
        private final String password;
        private final String mailId;
        private final String shareType;
        private final boolean provide_share;
        private AlertDialog dialog;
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
            // The dialog exists only when provide_share is true. Later code checks for null or
            // relies on this flag.
            if (provide_share)
                dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            // This is the default location. Finalfile ends up holding this group_name path even
            // after a rename.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
            if (provide_share) {
                if (isrename) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
                    File newfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                    if (file.exists()) {
                        // Renames only if the source exists, and the rename result is ignored. The
                        // URI below still points at the renamed name when isrename is set.
                        file.renameTo(newfile);
                    }


                }
                Uri urL = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (isrename ? rename : group_name) + ".pdf", getActivity());
                if (shareType.equals("gmail")) {


                    Intent emailIntent = new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setType("application/pdf");

                    emailIntent.putExtra(Intent.EXTRA_STREAM, urL);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, isrename ? rename : group_name);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});

                    // Limits the send to the Gmail app. The chooser is still used as the launcher.
                    emailIntent.setPackage("com.google.android.gm");
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                    Intent openInChooser = Intent.createChooser(emailIntent, null);
                    // Safe to dereference only because provide_share is true on this path.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    HomeFragment.this.startActivity(openInChooser);
                    // Returns early, so on the Gmail path Finalfile is not updated.
                    return;
                }
                else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, urL);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, isrename ? rename : group_name);
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent openInChooser = Intent.createChooser(shareIntent, null);
                    HomeFragment.this.startActivity(openInChooser);
                }
            }

            // Reached for the non-Gmail share and whenever provide_share is false.
            Finalfile = file;
            if (dialog != null)
                if (dialog.isShowing())
                    dialog.dismiss();
        }

        @Override
        public String doInBackground(String... strings) {


            return null;
        }
    }

    /**
     * Reloads groupList from the database off the UI thread, then rebinds the RecyclerView on the
     * UI thread.
     */
    public class setAllGroupAdapter extends AsyncTaskExecutorService<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadData.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void unused) {
            // The list is then replaced by the object the database returns. Readers holding the
            // old reference see it empty.
            groupList.clear();
            Log.d("TAG", "doInBackground: " + Constant.currentDBModel);
            // Without a current model, load the top-level documents (optionally filtered by tag)
            if (Constant.currentDBModel == null) {
                // "ALL DOCS" (any case) means no tag filter. Any other tag selects the filtered
                // query.
                if (Constant.current_tag.equalsIgnoreCase("ALL DOCS"))
                    groupList = dbHelper.getMainData();
                else
                    groupList = dbHelper.getMainDataByTag(Constant.current_tag);
            } else
                groupList = dbHelper.getSubData(Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d("TAG", "onPostExecute: " + groupList.size());
            if (groupList.size() > 0) {
                rv_group.setVisibility(View.VISIBLE);
                ly_empty.setVisibility(View.GONE);
                current_mode = prefManager.getHomeViewType();
                // The fragment may be detached by the time the load finishes. The views above are
                // still touched, but the adapter is built only while attached.
                if (isAdded() && getActivity() != null) {
                    if (current_mode.equalsIgnoreCase("list")) {
                        layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    } else {
                        // Any view type other than "list" gets a two-column grid.
                        layoutManager = new GridLayoutManager(requireActivity(), 2, LinearLayoutManager.VERTICAL, false);
                    }
                    rv_group.setHasFixedSize(true);
                    rv_group.setLayoutManager(layoutManager);
                    // The static homeFragment reference is passed to the adapter, not this
                    // instance.
                    allGroupAdapter = new AllGroupAdapter(requireActivity(), groupList, current_mode, dbHelper, homeFragment);
                    rv_group.setAdapter(allGroupAdapter);
                }
            } else {
                // The sort preference is read only when the list is empty, defaulting to
                // descending by date.
                selected_sorting = preferences.getString("sortBy", Constant.descending_date);
                rv_group.setVisibility(View.GONE);
                ly_empty.setVisibility(View.VISIBLE);
            }
            loadData.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every page image of one document into Download/<app_name>/Images as a JPEG.
     */
    private class saveGroupToGallery extends AsyncTask<String, Void, String> {
        private final int docID;
        private final int mainID, subID;
        private AlertDialog dialog;

        private saveGroupToGallery(int docid, int mainid, int subid) {
            this.docID = docid;
            this.mainID = mainid;
            this.subID = subid;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {


            try {
                Log.d("TAG", "doInBackground: " + docID);
                Log.d("TAG", "doInBackground: " + mainID);
                Log.d("TAG", "doInBackground: " + subID);
                ArrayList<DBModel_New> grouplist = dbHelper.getDocuments(docID, mainID, subID);

                ArrayList<String> stw = new ArrayList<>();

                for (DBModel_New model : grouplist) {
                    stw.add(model.getImgPath());
                }
                Log.d("TAG", "doInBackground: " + stw.size());

                for (String imagepath : stw) {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Decodes at full size in ARGB_8888. A null result means the file could not be
                    // decoded.
                    Bitmap mBitmap = BitmapFactory.decodeStream(new FileInputStream(imagepath), null, options);

                    String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/Images";
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // Named by the current time in milliseconds. Two pages written in the same
                    // millisecond map to the same name, and the older file is deleted.
                    File image = new File(folder, System.currentTimeMillis() + ".jpg");
                    if (image.exists()) {
                        image.delete();
                    }

                    MediaScannerConnection.scanFile(getActivity(), new String[]{image.getPath()}, new String[]{"image/jpeg"}, null);
                    FileOutputStream outStream = null;
                    // An undecodable page is skipped without writing a file.
                    if (mBitmap != null) {
                        outStream = new FileOutputStream(image);

                        Log.d("TAG", "doInBackground: -- " + mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream));
                        outStream.flush();
                        outStream.close();
                    }
                }


            } catch (IOException e) {
                // An I/O failure is rethrown unchecked on the worker thread instead of reaching
                // onPostExecute.
                throw new RuntimeException(e);
            }


            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            dialog.dismiss();
            // The success toast is shown whenever onPostExecute runs.
            Toast.makeText(getActivity(), "Save Successfully", Toast.LENGTH_SHORT).show();

        }
    }


    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        String group_name, inputType;
        String password;
        String pdfName;
        private AlertDialog dialog;

        private saveGroupAsPDF(String group_name, String inputType, String password, String id) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = id;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);

            dialog.dismiss();
        }

        @Override
        public String doInBackground(String... strings) {
            return null;
        }
    }

    /**
     * Builds a PDF from the current group's pages, then hands it to the print flow.
     */
    private class saveAsPDFPrint extends AsyncTask<String, Void, String> {
        String inputType;
        String password;
        String pdfName;
        AlertDialog dialog;

        private saveAsPDFPrint(String inputType, String password, String id) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = id;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {
            ArrayList<Bitmap> list = new ArrayList<>();
            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());
            Constant.currentGroupList_new.forEach(
                    dbModel_new -> {
                        Log.d("TAG", "doInBackground: " + dbModel_new.getImgPath());
                        File imgFile = new File(dbModel_new.getImgPath());

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Adds one entry per page, in list order. An unreadable image adds null to
                        // the list.
                        list.add(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options));
                    }
            );
            // "PDF" produces a plain file. Any other inputType produces a password-protected one.
            if (inputType.equals("PDF")) {
                Log.d("TAG", "doInBackground: " + list.size());
                BaseActivity.createPDFfromBitmap(requireActivity(), pdfName, list, "save");
            } else
                BaseActivity.createProtectedPDFfromBitmap(requireActivity(), pdfName, list, password, "save");

            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);

            dialog.dismiss();
            FileUtils fileUtils = new FileUtils(requireActivity());
            Log.d("TAG", "showMoreOption: ELSE" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf");
            // The path is rebuilt the same way as elsewhere in this class:
            // Download/<app_name>/<pdfName>.pdf.
            fileUtils.printFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));

        }

    }

    /**
     * Builds a PDF from Constant.currentGroupList_new. Plain PDFs then go on to the share flow.
     */
    private class saveAsPDF extends AsyncTask<String, Void, String> {
        String inputType;
        String password;
        String pdfName;
        AlertDialog dialog;

        private saveAsPDF(String inputType, String password, String id) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = id;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {
            ArrayList<Bitmap> list = new ArrayList<>();
            Constant.currentGroupList_new.forEach(
                    dbModel_new -> {
                        File imgFile = new File(dbModel_new.getImgPath());

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        list.add(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options));
                    }
            );
            if (inputType.equals("PDF")) {
                BaseActivity.createPDFfromBitmap(requireActivity(), pdfName, list, "save");
            } else
                BaseActivity.createProtectedPDFfromBitmap(requireActivity(), pdfName, list, password, "save");

            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);

            dialog.dismiss();
            // Only the plain variant continues to sharing, using the finalname and finalposition
            // fields set elsewhere.
            if (inputType.equals("PDF")) {
                shareGroup(Constant.currentDBModel, pdfName, finalname, finalposition);
            }

        }
    }

    /**
     * Loads the selected document's pages into the shared Constant.currentGroupList_new, then
     * opens the options for that item.
     */
    private class getAllImagesFromDocument extends AsyncTask<Void, Void, Void> {

        int position;
        DBModel_New dbModel;
        private AlertDialog dialog;
        String name;
        String date;
        String fileNum;

        public getAllImagesFromDocument(int position, DBModel_New dbModel, String name, String date, String fileNum) {
            this.position = position;
            this.dbModel = dbModel;
            this.name = name;
            this.date = date;
            this.fileNum = fileNum;
            Log.d("TAG", "getAllImagesFromDocument: " + dbModel.getId());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clears the shared list before it is replaced, so other readers never see the
            // previous document's pages mixed in.
            Constant.currentGroupList_new.clear();
            Log.d("TAG", "doInBackground: " + dbModel.getDocId());
            Log.d("TAG", "doInBackground: " + dbModel.getMainId());
            Log.d("TAG", "doInBackground: " + dbModel.getSubId());
            Log.d("TAG", "doInBackground: " + MyApplication.clickList.size());

            if (MyApplication.clickList.size() > 0) {
                Constant.currentGroupList_new = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
            } else {
                Constant.currentGroupList_new = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());

            }
            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread only after the page list has been loaded.
            showMoreOption(position, dbModel, name, date, fileNum);
        }
    }
}
