/*
 * Shows the groups stored in one folder. The folder name comes from the "current_group" intent
 * extra and becomes the toolbar title. A background task queries DBHelper for that folder's groups
 * behind a non-cancelable progress dialog, then shows either the list or an empty view. The
 * activity and its static nested task share state through static fields. onDestroy cancels the
 * task and clears those statics only while they still point at this instance.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FolderGroupListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFolderGroupBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel;

import java.util.ArrayList;

public class FolderGroupActivity extends BaseActivity {

    /**
     * Static so the static nested task can reach the views; it is reset only by the instance that
     * last set it.
     */
    private static ActivityFolderGroupBinding binding;
    private static DBHelper dbHelper;
    private static SharedPreferences pref;
    private static Activity ac;

    private static FolderGroupListAdapter adp;
    /**
     * Replaced in the background step by the list the helper returns.
     */
    private static ArrayList<DBModel> groupList = new ArrayList<>();

    private static final String currentMode = "list";
    /**
     * Null if the launching intent carried no "current_group" extra.
     */
    private static String current_group = "";

    private getAllGroup loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        dbHelper = new DBHelper(ac);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        Intent i = getIntent();
        current_group = i.getStringExtra("current_group");
        binding.mToolBar.setTitle(current_group);

        // Must come after dbHelper is assigned, because the task copies it into its helper field
        // when constructed.
        loadTask = new getAllGroup();
        loadTask.execute();
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(false) does not interrupt a running query, but a cancelled AsyncTask skips
            // onPostExecute, so the dialog is dismissed here instead.
            loadTask.cancel(false);
            if (loadTask.progressDialog != null && loadTask.progressDialog.isShowing()) {
                loadTask.progressDialog.dismiss();
            }
        }
        // If a newer instance has already replaced these statics, this older one leaves them
        // alone.
        if (ac == this) {
            binding = null;
            ac = null;
            adp = null;
            dbHelper = null;
        }
        super.onDestroy();
    }

    private static class getAllGroup extends AsyncTask<String, Void, String> {

        private ProgressDialog progressDialog;
        /**
         * Captured once at construction, so later changes to the static dbHelper do not affect a
         * running task.
         */
        private final DBHelper helper = dbHelper;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is non-cancelable and ignores outside touches, so the user cannot dismiss
            // it while loading.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ac);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Loading Data...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on the background thread before the static reference is replaced with the query
            // result.
            groupList.clear();
            groupList = helper.getGroupsFromFolder(current_group);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty result shows the empty-state layout instead of the list.
            if (groupList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ac);
                binding.mRecyclerView.setLayoutManager(linearLayoutManager);
                adp = new FolderGroupListAdapter(ac, currentMode, groupList);
                binding.mRecyclerView.setAdapter(adp);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
                binding.linearEmpty.setVisibility(View.GONE);
            } else {
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.linearEmpty.setVisibility(View.VISIBLE);
            }
            progressDialog.dismiss();
        }
    }
}
