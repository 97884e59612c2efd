package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import java.util.ArrayList;
import java.util.Date;

/**
 * Home list of folders and documents. MyApplication.clickList is the folder path the user has
 * opened: empty means the root level stored in "mainTable", otherwise entries live in "subTable".
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {

    public DBHelper_New dbHelper;
    public ArrayList<DBModel_New> groupList = new ArrayList<>();
    protected AllGroupAdapter allGroupAdapter;


    public String current_group;

    private BaseActivity baseActivity;
    private TabLayout tag_tabs;
    private HorizontalScrollView textScrolll;
    private TextView txtSubTitle;


    private void showTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_create_folder, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // These lookups come after show() because the dialog puts its content view in place when
        // it is shown.
        EditText edtText = dialog.findViewById(R.id.edtText);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtOK = dialog.findViewById(R.id.txtOK);
        TextView error_tx = dialog.findViewById(R.id.error_tx);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });

        txtCancel.setText(R.string.cancel_it);

        txtCancel.setOnClickListener(v -> dialog.dismiss());

        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a name of only spaces count as empty.
                if (edtText.getText().toString().trim().isEmpty()) {
                    error_tx.setVisibility(View.VISIBLE);
                    error_tx.setText(R.string.enter_name);
                } else {
                    error_tx.setVisibility(View.GONE);
                }
            }
        });

        Log.d("TAG", "showTextDialog: "+groupList.size());
        txtOK.setOnClickListener(v -> {
            if (edtText.getText().toString().trim().isEmpty()) {
                error_tx.setVisibility(View.VISIBLE);
            }else {
                DBModel_New dbmn = new DBModel_New();

                // No current folder means the user is at the root, so the new folder goes into
                // "mainTable".
                if (Constant.currentDBModel == null){
                    Log.d("TAG", "showTextDialog: IF");

                    dbmn.setType("folder");
                    // Only the emptiness check trims, so the stored name keeps any surrounding
                    // spaces.
                    dbmn.setName(edtText.getText().toString());
                    dbmn.setDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    dbmn.setTag(Constant.current_tag);
                    dbmn.setFirstImg("");
                    dbmn.setFavourite(0);
                    dbmn.setBackup(0);
                    dbmn.setLock(0);
                    dbmn.setIsNew(1);
                    dbmn.setIsTrash(0);


                    // A false result means the name was rejected and is shown as already existing.
                    // The dialog stays open so the user can edit the name.
                    if (dbHelper.addFolder("mainTable",dbmn)){
                        error_tx.setVisibility(View.GONE);
                        dbHelper.addFolder("mainTable",dbmn);
                        groupList.clear();
                        groupList.addAll(dbHelper.getMainData());
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyDataSetChanged();
                        }

                        // Only the list going from empty to one entry reruns the adapter task;
                        // otherwise notifying the existing adapter is enough.
                        if (groupList.size() == 1){
                            new setAllGroupAdapter().execute();
                        }

                        dialog.dismiss();
                    }else {
                        error_tx.setVisibility(View.VISIBLE);
                        error_tx.setText(R.string.alredy_exists);
                    }
                    
                    
                }else {
                    // A path two or more levels deep keeps the current folder's main id and uses
                    // its own id as the sub id. One level deep, the current folder's id becomes
                    // the main id and the sub id is 0.
                    if (MyApplication.clickList.size() > 1){
                        dbmn.setMainId(Constant.currentDBModel.getMainId());
                        dbmn.setSubId(Constant.currentDBModel.getId());
                    }else {
                        dbmn.setMainId(Constant.currentDBModel.getId());
                        dbmn.setSubId(0);
                    }

                    dbmn.setType("folder");
                    dbmn.setName(edtText.getText().toString());
                    dbmn.setDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    dbmn.setTag(Constant.current_tag);
                    dbmn.setFirstImg("");
                    dbmn.setFavourite(0);
                    dbmn.setBackup(0);
                    dbmn.setLock(0);
                    dbmn.setIsNew(1);
                    dbmn.setIsTrash(0);

                    if (dbHelper.addFolder("subTable", dbmn)){
                        error_tx.setVisibility(View.GONE);
                        dbHelper.addFolder("subTable", dbmn);
                        groupList.add(dbmn);

                        dialog.dismiss();
                    }else {
                        error_tx.setVisibility(View.VISIBLE);
                        error_tx.setText(R.string.alredy_exists);
                    }

                    new setAllGroupAdapter().execute();

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RESULTCODE", resultCode + String.valueOf(RESULT_OK));
        // Requests 2001 and 3001 recreate the host activity only when they succeed.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            baseActivity.recreate();
        }
        else if (requestCode == 3001 && resultCode == RESULT_OK) {
            baseActivity.recreate();
        }
        else if (requestCode == 42) {
            if (resultCode != RESULT_OK) {
                Log.e("AppUpdate", "Update flow failed! Result code: " + resultCode);
            }
        }

        // This is a separate check, so it runs whatever the earlier branches did. It reloads only
        // the root rows.
        if (requestCode == 888 && resultCode == RESULT_OK){
            groupList.clear();
            groupList.addAll(dbHelper.getMainData());
            if (allGroupAdapter != null) {
                allGroupAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Opens a folder in place or starts GroupDocumentActivity for a document. Either way the item
     * is pushed onto clickList and becomes Constant.currentDBModel.
     */
    public void clickOnListItem(int pos, DBModel_New data) {
        Constant.currentGroupPosition = pos;
        // For example, a count of 3 gives the label "3 File".
        Constant.currentGroupPages = dbHelper.getDocumentPagesNumber(data.getId(), data.getMainId(), data.getSubId()) + " File";
        current_group = data.getName();
        if (data.getType().equals("folder")) {
            groupList.clear();
            if (MyApplication.clickList.size() == 0) {
                // Opening an item clears its "new" flag in the table that matches the current
                // depth.
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("mainTable", "isNew", 0, data.getId(), 0, 0);
                }
                // At the root, a folder's own id becomes the main id for the folders created
                // inside it.
                data.setMainId(data.getId());
                data.setSubId(0);
            } else {
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("subTable", "isNew", 0, data.getId(),data.getMainId(),data.getSubId());
                }
                // Deeper down, the main id is kept and the folder's own id becomes the sub id.
                // This matches how showTextDialog assigns the ids of children.
                data.setSubId(data.getId());
            }
            MyApplication.clickList.add(data);
            Constant.currentDBModel = data;

            // Breadcrumb path; the last (current) folder is highlighted
            StringBuilder path = new StringBuilder("Home" + " > ");
            // With clickList [A, B] this builds "Home > A > " followed by B in blue and " > ". A
            // single entry is always the highlighted one.
            int yourArrayLength = MyApplication.clickList.size();
            for (int i = 0; i < yourArrayLength; i++) {
                DBModel_New clickData = MyApplication.clickList.get(i);
                if (yourArrayLength > 1 && i < yourArrayLength - 1) {
                    path.append(clickData.getName()).append(" > ");
                } else {
                    path.append("<font color='#1878F3'>").append(clickData.getName()).append("</font> > ");
                }
            }

            txtSubTitle.setText(Html.fromHtml(path.toString()));
            // Posting waits for the new text to be laid out, so scrolling right reaches the true
            // end of the path.
            textScrolll.post(() -> textScrolll.fullScroll(View.FOCUS_RIGHT));

            tag_tabs.setVisibility(View.GONE);
            txtSubTitle.setVisibility(View.VISIBLE);

            new setAllGroupAdapter().execute();

        } else {

            if (MyApplication.clickList.size() == 0){
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("mainTable", "isNew", 0, data.getId(), 0, 0);
                }
                // Documents at the root carry no parent ids.
                data.setMainId(0);
                data.setSubId(0);
            }else {
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("subTable", "isNew", 0, data.getId(), data.getMainId(), data.getSubId());
                }
            }

            // The document id is copied from the row id before the document screen opens.
            data.setDocId(data.getId());
            MyApplication.clickList.add(data);
            Constant.currentDBModel = data;
            Intent j = new Intent(requireActivity(), GroupDocumentActivity.class);
            startActivity(j);

        }
    }

    private void showRenameFolderDialog(DBModel_New item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_add_tag, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        EditText edtTagName = dialog.findViewById(R.id.edtTagName);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtDone = dialog.findViewById(R.id.txtDone);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView error_tx = dialog.findViewById(R.id.error_tx);

        edtTagName.setText(item.getName());

        edtTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here hides the error only for names with visible characters. The Done
                // button tests the untrimmed length.
                if (edtTagName.getText().toString().trim().length() <= 0) {
                    error_tx.setVisibility(View.VISIBLE);
                } else {
                    error_tx.setVisibility(View.GONE);
                }
            }
        });

        txtCancel.setOnClickListener(v -> dialog.dismiss());
        txtDone.setOnClickListener(v -> {
            String name = edtTagName.getText().toString();

            if (name.length() > 0){
                error_tx.setVisibility(View.GONE);

                // The table to update is chosen by the depth of the current path, not by the item
                // itself.
                if (MyApplication.clickList.size() > 0){
                    dbHelper.updateFolderName("subTable", name, item.getId(), item.getMainId(), item.getSubId());
                }else {
                    dbHelper.updateFolderName("mainTable", name, item.getId(), item.getMainId(), item.getSubId());
                }

                dialog.dismiss();
                new setAllGroupAdapter().execute();
            }else {
                error_tx.setVisibility(View.VISIBLE);
            }

        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtTagName.setText("");
            }
        });
    }



    /**
     * Logs the tap and then loads the item's images in the background before its options are
     * shown.
     */
    public void clickOnListMore(int pos, DBModel_New data, final String from, String pages, String folderNum) {
        Extensions.INSTANCE.customEvent ("list_item_more_click",false);
        Log.d("TAG", "clickOnListMore: "+data.getName());
        Log.d("TAG", "clickOnListMore: "+data.getId());

        new getAllImagesFromDocument(pos, data, from, pages, folderNum).execute();

    }


}
