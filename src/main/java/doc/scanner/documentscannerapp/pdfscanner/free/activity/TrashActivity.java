/*
 * Lists trashed records and lets the user restore or permanently delete them, one at a time or all
 * at once. `onCreate` inflates the binding, then `init` stores this instance and a new
 * `DBHelper_New` in the statics and starts `getAllTrash`, whose result shows the list or the empty
 * state. Each action picks its target the same way: a null type goes to `documentTable` or
 * `deleteImg`. Other rows go to `mainTable` when `mainId` and `subId` are both 0, else to
 * `subTable`. Bulk actions switch straight to the empty state; single-item actions edit
 * `trashList` in place and notify the adapter.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.adapter.TrashListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityTrashBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;

/**
 * Shows records flagged as trashed in DBHelper_New. Restore clears the isTrash flag, and delete
 * removes the rows. State is static so the static single-item callbacks can reach it, and it
 * points at the most recently created instance until that instance is destroyed.
 */
public class TrashActivity extends BaseActivity {

    private static TrashListAdapter adp;
    /**
     * Replaced wholesale by `getAllTrash`. The single-item methods remove entries by position,
     * relying on this list matching the rows the adapter shows.
     */
    private static ArrayList<DBModel_New> trashList = new ArrayList<>();
    private static Activity ac;
    private static DBHelper_New dbHelper;
    private static ActivityTrashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        binding = ActivityTrashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        controlListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only when this is the latest instance, so destroying an older
        // instance cannot wipe state a newer one still uses.
        if (ac == this) {
            ac = null;
            dbHelper = null;
            binding = null;
            adp = null;
        }
    }

    private void init() {
        ac = this;
        dbHelper = new DBHelper_New(ac);
        new getAllTrash().execute();
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.imgRestore.setOnClickListener(view -> {
            restoreAll();
            Extensions.INSTANCE.customEvent("trash_restore_button_click", false);
        });

        binding.imgDelete.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("trash_delete_button_click", false);
            deleteAll();
        });
    }

    private void restoreAll() {
        Constant.showBottomDialog(ac, false, false, "Restore All", "Are you sure you want to restore all Documents ?", "Restore", aBoolean -> {
            // A null type marks a document, which is restored in documentTable. Any other row is
            // restored in its own table: mainTable when mainId and subId are both 0, else subTable.
            trashList.forEach(dbmn -> {
                if (dbmn.getType() == null) {
                    dbHelper.updateStatusFolderDoc("documentTable", "isTrash", 0, dbmn.getId(), dbmn.getMainId(), dbmn.getSubId());
                } else {
                    dbHelper.updateStatusFolderDoc(dbmn.getMainId() == 0 && dbmn.getSubId() == 0 ? "mainTable" : "subTable", "isTrash", 0, dbmn.getId(), dbmn.getMainId(), dbmn.getSubId());
                }
            });

            // The screen switches to the empty state without reloading from the database.
            binding.imgRestore.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.linearEmpty.setVisibility(View.VISIBLE);
        });
    }

    private void deleteAll() {
        // Deletion routes like `restoreAll`. A null type goes through `deleteImg` by id; other
        // rows are deleted from `mainTable` when `mainId` and `subId` are both 0, otherwise from
        // `subTable` (`mainId` 3 with `subId` 0 picks `subTable`).
        Constant.showBottomDialog(ac, false, false, "Delete All", "Are you sure you want to delete all Documents ?", "Delete", aBoolean -> {
            trashList.forEach(dbmn -> {
                if (dbmn.getType() == null) {
                    dbHelper.deleteImg(dbmn.getId());
                } else {
                    if (dbmn.getMainId() == 0 && dbmn.getSubId() == 0) {
                        dbHelper.deleteFolderDoc("mainTable", dbmn.getId(), dbmn.getMainId(), dbmn.getSubId());
                    } else {
                        dbHelper.deleteFolderDoc("subTable", dbmn.getId(), dbmn.getMainId(), dbmn.getSubId());
                    }
                }
            });

            binding.imgRestore.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.linearEmpty.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Restores without a confirmation dialog, unlike `onSingleItemDelete`. `pos` must be a valid
     * index into `trashList`, and the database update happens before the list and view change.
     */
    public static void onSingleItemRestore(int pos, DBModel_New obj) {
        if (obj.getType() == null) {
            dbHelper.updateStatusFolderDoc("documentTable", "isTrash", 0, obj.getId(), obj.getMainId(), obj.getSubId());
        } else {
            dbHelper.updateStatusFolderDoc(obj.getMainId() == 0 && obj.getSubId() == 0 ? "mainTable" : "subTable", "isTrash", 0, obj.getId(), obj.getMainId(), obj.getSubId());
        }

        trashList.remove(pos);

        // With rows left, the adapter is told about the removal and the shift of later rows:
        // removing pos 2 of five calls `notifyItemRangeChanged(2, 4)`. If no adapter exists, the
        // list is reloaded from the database instead.
        if (trashList.size() > 0) {
            if (adp == null) {
                new getAllTrash().execute();
                return;
            }
            adp.notifyItemRemoved(pos);
            adp.notifyItemRangeChanged(pos, trashList.size());
        } else {
            // With the last item gone, the action buttons and the list hide and the empty view
            // shows.
            binding.imgRestore.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    public static void onSingleItemDelete(int pos, DBModel_New obj) {
        // The row is removed only after the user confirms; the list and view update then matches
        // `onSingleItemRestore`.
        Constant.showBottomDialog(ac, false, false, "Delete", "Are you sure you want to delete this Document ?", "Delete", aBoolean -> {

            if (obj.getType() == null) {
                dbHelper.deleteImg(obj.getId());
            } else {
                if (obj.getMainId() == 0 && obj.getSubId() == 0) {
                    dbHelper.deleteFolderDoc("mainTable", obj.getId(), obj.getMainId(), obj.getSubId());
                } else {
                    dbHelper.deleteFolderDoc("subTable", obj.getId(), obj.getMainId(), obj.getSubId());
                }
            }

            trashList.remove(pos);
            if (trashList.size() > 0) {
                if (adp == null) {
                    new getAllTrash().execute();
                    return;
                }

                adp.notifyItemRemoved(pos);
                adp.notifyItemRangeChanged(pos, trashList.size());
            } else {
                binding.imgRestore.setVisibility(View.GONE);
                binding.imgDelete.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.linearEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Static so the static single-item methods can start it; it reads and writes the static state
     * directly.
     */
    private static class getAllTrash extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;
        /**
         * The instance current when the task began, checked after the background step so a
         * destroyed screen gets no UI updates.
         */
        private Activity owner;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            owner = ac;
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... strings) {
            // If `onDestroy` has cleared `dbHelper` in the meantime, `trashList` stays empty.
            trashList.clear();
            DBHelper_New helper = dbHelper;
            if (helper != null) {
                trashList = helper.getAllTrashes();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (owner.isDestroyed()) {
                return;
            }
            dialog.dismiss();
            if (binding == null) {
                return;
            }

            // `adp` is created only here, and only for a non-empty list.
            if (trashList.size() > 0) {
                adp = new TrashListAdapter(ac, trashList);
                binding.mRecyclerView.setAdapter(adp);
                binding.imgRestore.setVisibility(View.VISIBLE);
                binding.imgDelete.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
                binding.linearEmpty.setVisibility(View.GONE);
            } else {
                binding.imgRestore.setVisibility(View.GONE);
                binding.imgDelete.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.linearEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
