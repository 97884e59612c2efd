package doc.scanner.documentscannerapp.pdfscanner.free.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.CameraUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {

    protected AllGroupAdapter allGroupAdapter;
    public Context context;
    public DBHelper_New dbHelper;
    private PrefManager prefManager;
    private View view;

    /**
     * pref is static and is read on every lock check and for the password and fingerprint keys. It
     * must be assigned before any sheet is opened, or those reads throw NullPointerException.
     */
    private static SharedPreferences pref;
    public ArrayList<DBModel_New> groupList = new ArrayList<>();

    /**
     * Shows the bottom-sheet options for a folder or document item; actions on a locked
     * item ask for the password first.
     */
    private void showMoreOption(final int position, final DBModel_New dbModel, final String name, String date, String fileNum) {
        // getType() must not be null, or equals throws. Any type other than "folder" is treated as
        // a document.
        if (dbModel.getType().equals("folder")) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.NoWiredStrapInNavigationBar);
            bottomSheetDialog.setContentView(R.layout.bottomsheet_tag_more);
            TextView txtTagName = bottomSheetDialog.findViewById(R.id.txtTagName);
            RelativeLayout relativeRename = bottomSheetDialog.findViewById(R.id.relativeRename);
            RelativeLayout relativeDelete = bottomSheetDialog.findViewById(R.id.relativeDelete);
            Log.d("TAG", "showMoreOption: " + dbModel.getId());
            txtTagName.setText(dbModel.getName());
            relativeRename.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("rename_folder_click", false);
                bottomSheetDialog.dismiss();
                showRenameFolderDialog(dbModel);
            });
            relativeDelete.setOnClickListener(view -> {
                Log.d("TAG", "showMoreOption: CLICKKK");
                Extensions.INSTANCE.customEvent("delete_folder_click", false);
                bottomSheetDialog.dismiss();
                // Folder deletion ignores the dialog's boolean z and always calls deleteFolderDoc.
                // Only document deletion offers the trash path.
                Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Folder ?", "Delete", z -> {
                    // Table choice follows one rule everywhere in this method: a non-empty
                    // MyApplication.clickList targets "subTable", an empty one targets
                    // "mainTable". Any new action that writes to the database has to branch the
                    // same way, or it updates rows in the other table.
                    if (MyApplication.clickList.size() > 0) {
                        Log.d("TAG", "showMoreOption: IF");
                        dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        Log.d("TAG", "showMoreOption: ELSE" + z);
                        dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    // Deleting shifts positions, so the whole list is rebuilt rather than one row
                    // being notified.
                    new setAllGroupAdapter().execute();
                });
            });
            // ColorDrawable(0) is fully transparent, so the rounded layout background shows
            // instead of the window's default fill.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.show();
        } else {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.NoWiredStrapInNavigationBar);
            // Inflated with a null parent because the dialog supplies its own container in
            // setContentView below.
            View sheetView = View.inflate(getActivity(), R.layout.group_bottomsheet_dialog, null);
            ((TextView) sheetView.findViewById(R.id.tv_dialog_title)).setText(name);
            ((TextView) sheetView.findViewById(R.id.tv_dialog_date)).setText(date);
            LinearLayout linearEdit = (LinearLayout) sheetView.findViewById(R.id.linearEdit);
            LinearLayout linearShare = (LinearLayout) sheetView.findViewById(R.id.linearShare);
            LinearLayout linearEmail = (LinearLayout) sheetView.findViewById(R.id.linearEmail);
            LinearLayout linearLock = (LinearLayout) sheetView.findViewById(R.id.linearLock);
            LinearLayout linearDelete = (LinearLayout) sheetView.findViewById(R.id.linearDelete);
            LinearLayout linearPrint = (LinearLayout) sheetView.findViewById(R.id.linearPrint);
            RelativeLayout rlSaveAsPdf = (RelativeLayout) sheetView.findViewById(R.id.rl_save_as_pdf);
            RelativeLayout rlShare = (RelativeLayout) sheetView.findViewById(R.id.rl_share);
            RelativeLayout rlSaveToGallery = (RelativeLayout) sheetView.findViewById(R.id.rl_save_to_gallery);
            RelativeLayout rlSendToMail = (RelativeLayout) sheetView.findViewById(R.id.rl_send_to_mail);
            RelativeLayout rlMoveFolder = (RelativeLayout) sheetView.findViewById(R.id.rl_move_folder);
            RelativeLayout rlFavourite = (RelativeLayout) sheetView.findViewById(R.id.rl_favourite);
            ImageView imgLock = (ImageView) sheetView.findViewById(R.id.imgLock);
            TextView txtLock = (TextView) sheetView.findViewById(R.id.txtLock);
            // The label shows the action a tap would perform, so a locked item (lock == 1) offers
            // "Unlock".
            if (dbModel.getLock() == 1) {
                imgLock.setImageResource(R.drawable.vec_opt_unlock);
                txtLock.setText("Unlock");
            } else {
                imgLock.setImageResource(R.drawable.vec_opt_lock);
                txtLock.setText("Lock");
            }
            // Without a first image the item has nothing to favourite or export. The favourite row
            // is hidden here, and the export rows are hidden just below.
            if (dbModel.getFirstImg() == null || dbModel.getFirstImg().isEmpty()) {
                rlFavourite.setVisibility(View.GONE);
            } else {
                rlFavourite.setVisibility(View.VISIBLE);
            }
            final ImageView ivFavourite = (ImageView) sheetView.findViewById(R.id.iv_favourite);
            // The icon reflects the stored favourite flag when the sheet opens. The click handler
            // below flips it.
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }
            // These five rows share the same empty-or-null first-image rule as the favourite row
            // above.
            if (dbModel.getFirstImg() == null || dbModel.getFirstImg().isEmpty()) {
                rlSaveAsPdf.setVisibility(View.GONE);
                rlShare.setVisibility(View.GONE);
                rlSaveToGallery.setVisibility(View.GONE);
                rlSendToMail.setVisibility(View.GONE);
                rlMoveFolder.setVisibility(View.GONE);
            }
            linearEdit.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_edit_click", false);
                if (dbModel.getLock() == 1) {
                    // The action and the dismiss both run inside the callback given to
                    // showPasswordDialog. The options sheet therefore stays open behind the
                    // password prompt until that callback fires. Every locked branch below follows
                    // this pattern.
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        clickOnListItem(position, dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    clickOnListItem(position, dbModel);
                }
            });
            linearShare.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_share_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // Share and print both build a PDF from the item's name. The locked path
                        // runs the same call only after the password callback.
                        new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                }
            });
            linearEmail.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_email_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // Mail goes through CameraUtils.sendToMail with the same arguments from
                        // both the email row and the send-to-mail row. The two rows differ only in
                        // which analytics event they log.
                        CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                }
            });
            linearPrint.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_print_click", false);
                if (dbModel.getLock() == 1) {
                    Log.d("TAG", "showMoreOption: IF");
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        new saveAsPDFPrint("PDF", "", dbModel.getName()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveAsPDFPrint("PDF", "", dbModel.getName()).execute(new String[0]);
                }
            });
            // The lock row is hidden, so its click listener below is not reachable from this sheet
            // as it stands.
            linearLock.setVisibility(View.GONE);
            linearLock.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_lock_click", false);
                bottomSheetDialog.dismiss();
                // An empty stored password blocks both locking and unlocking. The user is sent to
                // SecureDocumentActivity instead, and the item's lock state is left unchanged.
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    Toast.makeText(requireActivity(), "Please set Password first.", Toast.LENGTH_SHORT).show();
                    requireActivity().startActivity(new Intent(requireActivity(), SecureDocumentActivity.class));
                } else if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        if (MyApplication.clickList.size() > 0) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        dbModel.setLock(0);
                        // Updates the single row in place instead of reloading. position must
                        // still index groupList when the password callback fires; set() throws if
                        // the list has shrunk in the meantime.
                        groupList.set(position, dbModel);
                        // The adapter can be null if the list has not been built yet. The database
                        // and groupList are still updated in that case.
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyItemChanged(position);
                        }
                    });
                } else {
                    // Locking also asks for the password before writing lock=1.
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        if (MyApplication.clickList.size() > 0) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        dbModel.setLock(1);
                        groupList.set(position, dbModel);
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            linearDelete.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_delete_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                            if (MyApplication.clickList.size() > 0) {
                                // For documents, z chooses between a soft delete, which sets
                                // isTrash to 1 and keeps the row, and a hard delete through
                                // deleteFolderDoc. Both then reload the list.
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                // The three entries are matched by both id and name, ignoring
                                // case. A user item that only happens to share an id is skipped
                                // unless its name also matches. These flags are set only on the
                                // "mainTable" branch and before the delete itself. getName() must
                                // not be null here, or equalsIgnoreCase throws.
                                if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                    prefManager.setDeleteNewFolder(true);
                                }
                                if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }
                            // The full reload is needed here for the same reason: positions after
                            // the deleted row are no longer valid.
                            new setAllGroupAdapter().execute();
                        });
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                        if (MyApplication.clickList.size() > 0) {
                            if (z) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                prefManager.setDeleteNewFolder(true);
                            }
                            if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (z) {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }
                        new setAllGroupAdapter().execute();
                    });
                }
            });
            // Moving a folder is guarded by the password like every other document action. The
            // sheet is dismissed before openMove runs.
            rlMoveFolder.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_movefolder_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        openMove(dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    openMove(dbModel);
                }
            });
            rlShare.setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // shareGroup also receives fileNum and position, which are passed through
                        // unchanged from the caller.
                        shareGroup(dbModel, name, fileNum, position);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    shareGroup(dbModel, name, fileNum, position);
                }
            });
            // Renaming is reached from the sheet header icon rather than a list row, but it keeps
            // the same lock check.
            sheetView.findViewById(R.id.iv_rename).setOnClickListener(view -> {
                Log.d("TAG", "showMoreOption: CLICK  THISS");
                Extensions.INSTANCE.customEvent("home_bottomsheet_rename_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        updateGroupName(dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    updateGroupName(dbModel);
                }
            });
            rlSaveToGallery.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_savetogallery_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // Gallery export is keyed by the three ids rather than the model, so it
                        // reads the stored rows rather than this in-memory copy.
                        new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute(new String[0]);
                }
            });
            rlSendToMail.setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                }
            });
            // Toggling favourite needs no password, even on a locked item. The icon, database,
            // model and list row are all updated before the toast.
            rlFavourite.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_favourite_click", false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    if (MyApplication.clickList.size() > 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(0);
                    bottomSheetDialog.dismiss();
                    Toast.makeText(context, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);
                    if (MyApplication.clickList.size() > 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(1);
                    bottomSheetDialog.dismiss();
                    Toast.makeText(context, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }
                groupList.set(position, dbModel);
                if (allGroupAdapter != null) {
                    allGroupAdapter.notifyItemChanged(position);
                }
            });
            // This delete row repeats the linearDelete flow exactly: the same password check,
            // trash-or-delete choice, seed-entry flags and reload. Both must be kept in step when
            // either changes.
            sheetView.findViewById(R.id.rl_delete).setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                            if (MyApplication.clickList.size() > 0) {
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                    prefManager.setDeleteNewFolder(true);
                                }
                                if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }
                            new setAllGroupAdapter().execute();
                        });
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                        if (MyApplication.clickList.size() > 0) {
                            if (z) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                prefManager.setDeleteNewFolder(true);
                            }
                            if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (z) {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }
                        new setAllGroupAdapter().execute();
                    });
                }
            });
            // The resizing runs in the show listener because design_bottom_sheet exists only after
            // setContentView. sheetView also reports a height of 0 until it has been laid out, so
            // reading it earlier would size the sheet wrongly.
            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (frameLayout == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                if (frameLayout.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                    // Pins the sheet container to the measured content height, so it is never
                    // taller than its rows.
                    layoutParams.height = sheetView.getHeight();
                    frameLayout.setLayoutParams(layoutParams);
                    frameLayout.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    // Once shown, the sheet opens fully expanded with no peek stage, because 3 is
                    // BottomSheetBehavior.STATE_EXPANDED and skipCollapsed is set. Together with
                    // the height taken from sheetView, this lets tall option lists open without a
                    // half-open first state.
                    behavior.setState(3);
                }
            });
            // Listeners are attached before the content is set and the sheet is shown, so the
            // first show already triggers the resize.
            bottomSheetDialog.setContentView(sheetView);
            bottomSheetDialog.show();
        }
    }
}
