package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FavouriteListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFavouriteBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the favourite documents and runs the background tasks that export their pages as images,
 * PDFs or print jobs.
 */
public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    /**
     * These are static, so the background tasks and the adapter reach the database, preferences,
     * views and activity through the class rather than through an instance.
     */
    private static DBHelper_New dbHelper;
    private static PrefManager prefManager;
    private static ActivityFavouriteBinding binding;
    private static Activity ac;
    private static String currentMode = "list";
    private ArrayList<DBModel_New> favouriteList = new ArrayList<>();
    private FavouriteListAdapter adp;
    String finalname;
    int finalposition;
    private ArrayList<Bitmap> singleBitmap = new ArrayList<>();

    /**
     * Loads favourites off the main thread, then picks the layout and visibility on the main
     * thread.
     */
    private class getAllFavourites extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown on the main thread before the load and dismissed in
            // onPostExecute.
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The field is replaced by the helper's result, so the adapter built in onPostExecute
            // receives the freshly loaded list object.
            favouriteList.clear();
            favouriteList = dbHelper.getAllFavourites();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // With no favourites the adapter is not rebuilt; the list and the view-type toggle are
            // hidden and the empty state shown.
            if (favouriteList.size() > 0) {
                // The stored view type is read only when there is something to show; "list", in
                // any case, gives one column, and every other value gives a grid of two columns.
                currentMode = prefManager.getFavouriteViewType();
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
                binding.imgViewtype.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.linearEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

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
                Bitmap bt = BitmapFactory.decodeStream(new FileInputStream(path), null,
                        options);
                // This File named path shadows the String field path, so from here on path is the
                // output folder and the source image was already read from the field.
                File path = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/"
                                + getResources().getString(R.string.app_name)
                                + "/Images");
                if (!path.exists()) {
                    path.mkdirs();
                }
                // File names come from the current time in milliseconds, so two saves in the same
                // millisecond get the same name and the delete below drops the earlier file.
                File file = new File(path, ""
                        + System.currentTimeMillis()
                        + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                MediaScannerConnection.scanFile(GroupDocumentActivity.mContext,
                        new String[]{file.getPath()},
                        new String[]{"image/jpeg"}, null);

                FileOutputStream stream = new FileOutputStream(file);
                Log.d("TAG", "doInBackground: -- " + bt
                        .compress(Bitmap.CompressFormat.JPEG,
                                (100), stream));
                stream.flush();
                stream.close();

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
     * Saves every page of the document identified by docID, mainID and subID as a separate JPEG in
     * the app's Images folder.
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

            try {
                Log.d("TAG", "doInBackground: " + docID);
                Log.d("TAG", "doInBackground: " + mainID);
                Log.d("TAG", "doInBackground: " + subID);
                // The three ids are passed to the database query unchanged.
                ArrayList<DBModel_New> list = dbHelper.getDocuments(docID, mainID, subID);
                ArrayList<String> path_list = new ArrayList<>();
                for (DBModel_New dbmn : list) {
                    path_list.add(dbmn.getImgPath());
                }
                Log.d("TAG", "doInBackground: " + path_list.size());
                for (String path : path_list) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bt = BitmapFactory.decodeStream(new FileInputStream(path), null,
                            options);
                    File path_download = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                    + "/"
                                    + getResources().getString(R.string.app_name)
                                    + "/Images");
                    if (!path_download.exists()) {
                        path_download.mkdirs();
                    }
                    // Each page gets its own millisecond name; pages written within one
                    // millisecond share a name and the later one replaces the earlier.
                    File file = new File(path_download, ""
                            + System.currentTimeMillis()
                            + ".jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    MediaScannerConnection.scanFile(ac,
                            new String[]{file.getPath()},
                            new String[]{"image/jpeg"}, null);

                    // A page whose image fails to decode is skipped without a file, but its scan
                    // request has already been made and the loop goes on.
                    if (bt != null) {
                        FileOutputStream stream = new FileOutputStream(file);
                        Log.d("TAG", "doInBackground: -- " + bt
                                .compress(Bitmap.CompressFormat.JPEG,
                                        (100), stream));
                        stream.flush();
                        stream.close();
                    }
                }
            } catch (IOException e) {
                // A read or write failure is rethrown unchecked, so it escapes doInBackground and
                // onPostExecute, with its dismiss and toast, does not run.
                throw new RuntimeException(e);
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
            // Pages are decoded in the order of Constant.currentGroupList_new, which sets their
            // order in the PDF.
            Constant.currentGroupList_new.forEach((dbmn) -> {
                Log.d("TAG", "doInBackground: " + dbmn.getImgPath());

                File file = new File(dbmn.getImgPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                // Bitmaps are appended to the activity-wide singleBitmap, which is not cleared
                // here, so the PDF gets every bitmap already in the list followed by these pages.
                singleBitmap.add(bitmap);
            });

            // Only the exact, case-sensitive value "PDF" makes a plain PDF; any other inputType
            // makes a protected one with password.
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
            // Only a plain PDF is shared afterwards; a protected one is saved without opening the
            // share step.
            if (inputType.equals("PDF")) {
                // finalname and finalposition are the activity's fields at the time this runs, not
                // values captured when the task was created.
                shareGroup(Constant.currentDBModel, pdfName, finalname, finalposition);
            }
        }
    }

    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        AlertDialog dialog;
        String inputType, password, pdfName, group_name;


        private saveGroupAsPDF(String group_name, String inputType, String password, String pdfName) {
            this.group_name = group_name;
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
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }
    }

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

        /**
         * Unlike saveAsPDF this decodes nothing; it builds the PDF only from what singleBitmap
         * already holds when it runs.
         */
        @Override
        public String doInBackground(String... params) {

            if (inputType.equals("PDF")) {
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
                // The second argument is passed as the literal "1".
                shareGroupSingle(pdfName, "1");
            }
        }
    }

    /**
     * Same as saveAsPDF, but it prints the result instead of sharing it.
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
            // The file printed is Downloads/<app name>/<pdfName>.pdf, so for pdfName "Scan1" it is
            // .../<app name>/Scan1.pdf. This runs for both the plain and the protected branch.
            utils.printFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));
        }
    }
}
