/*
 * Lets the user pick a destination folder for one document, passed in the intent as
 * selectedDBModel, and then moves that document there in the database. folderPathList holds
 * breadcrumb labels starting with "Home > ", and folderModelList holds the folder models entered.
 * Both grow together when a folder is tapped (onChangeFolder) or created in the dialog, and both
 * shrink together on back. currentDbModel tracks the top of that stack, or the document itself
 * when the stack is empty. getFolders reloads the list and redraws the breadcrumb in a background
 * task, and Move Here rewrites the document's ids from currentDbModel.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.MoveGroupListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityMoveGroupBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;

public class MoveGroupActivity extends BaseActivity implements MoveGroupListAdapter.ChangeFolderListener {

    private ArrayList<DBModel_New> moveGroupList = new ArrayList<>();
    private SharedPreferences pref;
    private Activity ac;
    private DBHelper_New dbHelper;
    /**
     * selectedDBModel is the document being moved, and moveData changes its ids. currentDbModel is
     * the folder Move Here will target; it falls back to selectedDBModel whenever the folder stack
     * empties.
     */
    private DBModel_New selectedDBModel,currentDbModel;
    /**
     * Appended to every breadcrumb label, so joining the list yields text such as "Home > Invoices
     * > ".
     */
    private final String separator = " > ";
    /**
     * Breadcrumb labels in order of depth. Its size drives the Move Here state and the branch
     * moveData takes: 1 is Home, 2 is one folder deep, and 3 or more is deeper.
     */
    private final ArrayList<String> folderPathList = new ArrayList<>();
    /**
     * Folder models entered, kept parallel to folderPathList but without the Home entry, so a
     * breadcrumb of size n pairs with n - 1 models.
     */
    private final ArrayList<DBModel_New> folderModelList = new ArrayList<>();
    private ActivityMoveGroupBinding binding;
    private MoveGroupListAdapter.ChangeFolderListener listener;
    private MoveGroupListAdapter adp;
    /**
     * Back walks one level up instead of closing. It pops the last breadcrumb and folder, points
     * currentDbModel at the new top folder and reloads without a progress dialog. At Home the pop
     * empties the breadcrumb, so the activity closes with no animation.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (folderPathList.size() > 0) {
                int currentIndex = folderPathList.size() - 1;
                folderPathList.remove(currentIndex);
                if (!folderModelList.isEmpty()) {
                    folderModelList.remove(folderModelList.size() - 1);
                }
                currentDbModel = folderModelList.isEmpty() ? selectedDBModel : folderModelList.get(folderModelList.size() - 1);
                if (folderPathList.size() > 0) {
                    currentIndex = folderPathList.size() - 1;
                    // Index 0 is the Home entry, which maps to the "alldocs" name given to the
                    // loader.
                    String folderName = currentIndex == 0 ? "alldocs" : folderPathList.get(currentIndex);
                    new getFolders(folderName,true).execute();

                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoveGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        dbHelper = new DBHelper_New(ac);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The document to move arrives as a Serializable extra. Until a folder is entered, the
        // move target is the document itself.
        selectedDBModel = (DBModel_New) getIntent().getSerializableExtra("selectedDBModel");
        currentDbModel = selectedDBModel;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        listener = this;
        // The breadcrumb starts with only Home. The first load passes isback false, so it is the
        // load that shows a progress dialog.
        folderPathList.clear();
        folderPathList.add("Home".concat(separator));
        binding.txtSubTitle.setText("Home".concat(separator));
        new getFolders("alldocs",false).execute();
    }

    /**
     * Reloads moveGroupList from dbHelper.getMainData() off the main thread and returns the joined
     * breadcrumb, which onPostExecute writes into the subtitle. isback decides whether a progress
     * dialog is shown: back navigation and folder creation pass true, and the first load passes
     * false.
     */
    private class getFolders extends AsyncTask<String, Void, String> {

         private AlertDialog dialog;
        private final String folderName;
        private final boolean isback;

        public getFolders(String folderName, boolean isback) {
            this.folderName = folderName;
            this.isback = isback;
           }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!isback){
                dialog = Constant.showProgressDialog(ac);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // The old list is cleared and then replaced by the helper's result. The adapter built
            // in onPostExecute receives this new list.
            moveGroupList.clear();
            moveGroupList = dbHelper.getMainData();
            StringBuilder folderPath = new StringBuilder();
            for (String path : folderPathList) {
                folderPath.append(path);
            }
            return folderPath.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The task can finish after the activity is gone, so views and the dialog are left
            // alone in that case.
            if (isDestroyed()) {
                return;
            }
            // dialog is created only when isback is false, so it is dismissed only then.
            if (!isback){
                dialog.dismiss();
            }
            binding.txtSubTitle.setText(s);
            // At Home (size 1) a folder can be created but Move Here is disabled and dimmed to
            // half alpha. Inside any folder it is the other way round.
            if (folderPathList.size()>1){
                binding.linearCreateFolder.setVisibility(View.GONE);
                binding.btnMoveHere.setEnabled(true);
                binding.btnMoveHere.setAlpha(1);
            }else{
                binding.linearCreateFolder.setVisibility(View.VISIBLE);
                binding.btnMoveHere.setEnabled(false);
                binding.btnMoveHere.setAlpha(0.5f);
            }
            // An empty result hides the list and keeps any previous adapter in place.
            if (moveGroupList.size() > 0) {
                adp = new MoveGroupListAdapter(ac,moveGroupList,listener);
                binding.mRecyclerView.setAdapter(adp);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void controlListener() {
        binding.imgClose.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0,0);
        });

        binding.linearCreateFolder.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("move_group_create_folder_click",false);
            openNewFolderDialog();
        });

        binding.btnMoveHere.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("move_group_move_click",false);
            moveData();
        });
    }

    private void openNewFolderDialog() {
        Dialog dialog = new Dialog(ac);
        // The dialog is not cancelable, so only OK with a non-empty name or Cancel closes it.
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_create_folder, null);
        dialog.setContentView(view);
        EditText edtFolderName = dialog.findViewById(R.id.edtText);
        // The default name is "Doc" followed by the current time in _ddMMHHmmss form, so the user
        // can accept it with OK.
        String finalFilename = "Doc".concat(Constant.getDateTime("_ddMMHHmmss"));
        edtFolderName.setText(finalFilename);
        dialog.findViewById(R.id.txtOK).setOnClickListener(v -> {
            String filename = edtFolderName.getText().toString();
            // An empty name keeps the dialog open. Any other name becomes a new top-level folder,
            // the target of Move Here, is pushed onto the breadcrumb and the list reloads without
            // a progress dialog.
            if (filename.isEmpty()) {
                Toast.makeText(ac, "Folder name is required", Toast.LENGTH_SHORT).show();
            } else {
                  DBModel_New folder = new DBModel_New();
                  folder.setType("folder");
                  folder.setName(filename);
                  folder.setDate(Constant.getDateTime("dd-MM-yyyy"));
                  folder.setTag(Constant.current_tag);
                  folder.setFirstImg("");
                  folder.setIsNew(1);
                  // The row id returned by the insert becomes the folder's id, which a later Move
                  // Here takes from currentDbModel. Math.toIntExact throws if that id exceeds int
                  // range.
                  folder.setId(Math.toIntExact(dbHelper.addFolderWithId("mainTable", folder)));
                  currentDbModel = folder;
                  folderPathList.add(filename.concat(separator));
                  folderModelList.add(folder);
                  new getFolders(filename,true).execute();
                  dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        // After show(), the window is stretched to full width and given a transparent background,
        // so the inflated layout's own shape is what appears.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
    }

    private void moveData() {
        // The old ids are captured before selectedDBModel is changed, so the page rows still keyed
        // by them can be found and re-pointed afterwards.
        int oldMainId = selectedDBModel.getMainId(), oldSubId = selectedDBModel.getSubId();
        // A document with mainId and subId both 0 sits at the top level in mainTable; any other
        // sits in subTable. Its old row is deleted before a new one is inserted.
        if (selectedDBModel.getMainId() == 0 && selectedDBModel.getSubId() == 0) {
            dbHelper.deleteFolderDoc("mainTable", selectedDBModel.getId(), selectedDBModel.getMainId(), selectedDBModel.getSubId());
        } else {
            dbHelper.deleteFolderDoc("subTable", selectedDBModel.getId(), selectedDBModel.getMainId(), selectedDBModel.getSubId());
        }

        // Example: with Home > A > B, if B has id 9 and mainId 3, the document gets mainId 3 and
        // subId 9. With Home > A only, and A of id 3, it gets mainId 3 and A's subId.
        if (folderPathList.size() > 1) { // move to child folder
            if (folderPathList.size()>2){ // move into Sub-Child
                selectedDBModel.setMainId(currentDbModel.getMainId());
                selectedDBModel.setSubId(currentDbModel.getId());
            }else {
                selectedDBModel.setMainId(currentDbModel.getId());
                selectedDBModel.setSubId(currentDbModel.getSubId());
            }
           long id = dbHelper.addFolderWithId("subTable",selectedDBModel);
            // Math.toIntExact throws ArithmeticException if the new row id does not fit in an int.
            // The pages carry the document's row id as their docId.
            dbHelper.updateAfterMoveDocument(selectedDBModel.getId() ,oldMainId, oldSubId, Math.toIntExact(id),selectedDBModel.getMainId(),selectedDBModel.getSubId());

        } else { // move to folder
            // Taken when the breadcrumb holds only Home. The ids are kept and the document is
            // reinserted into mainTable under a new row id.
            long id = dbHelper.addFolderWithId("mainTable", selectedDBModel);
            dbHelper.updateAfterMoveDocument(selectedDBModel.getId(), oldMainId, oldSubId, Math.toIntExact(id),selectedDBModel.getMainId(),selectedDBModel.getSubId());
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Called by the adapter when a folder row is tapped. It pushes the folder onto both stacks and
     * redraws the breadcrumb and button state directly, without reloading the list.
     */
    @Override
    public void onChangeFolder(String folderName,DBModel_New dbModel) {
        currentDbModel = dbModel;
        folderPathList.add(folderName.concat(separator));
        folderModelList.add(dbModel);
        StringBuilder folderPath = new StringBuilder();
        for (String path : folderPathList) {
            folderPath.append(path);
        }
        if (folderPathList.size() > 1) {
            binding.linearCreateFolder.setVisibility(View.GONE);
            binding.btnMoveHere.setEnabled(true);
            binding.btnMoveHere.setAlpha(1);
        } else {
            binding.linearCreateFolder.setVisibility(View.VISIBLE);
            binding.btnMoveHere.setEnabled(false);
            binding.btnMoveHere.setAlpha(0.5f);
        }
        binding.txtSubTitle.setText(folderPath.toString());
    }

}
