package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FavouriteListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFavouriteBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.CameraUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the favourite documents and groups, with a per-item bottom sheet of actions. The activity,
 * binding, database helper and preferences sit in static fields, shared by every instance of this
 * class.
 */
public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {

    private static Activity ac;
    private FavouriteListAdapter adp;
    private static ActivityFavouriteBinding binding;
    private static DBHelper_New dbHelper;
    private static SharedPreferences pref;
    public String singleDoc;
    private ArrayList<DBModel_New> favouriteList = new ArrayList<>();
    private ArrayList<Bitmap> singleBitmap = new ArrayList<>();


    /**
     * Opens the action sheet for one favourite. A model with no type is a single scanned page; any
     * other type is a group. Position must index favouriteList, because several actions remove
     * that entry.
     */
    public void onClickItemMore(final int position, final DBModel_New dbModel, String flag) {
        Log.d("TAG", "onClickItemMore: "+position);
        if (dbModel.getType() == null) {
            try {
                Constant.currentGroupList_new.clear();

                // Runs only for single documents, where getType() is null. The page image is
                // decoded once here, when the sheet opens, and the print action below reuses it.
                singleDoc = dbModel.getImgPath();
                Bitmap bitmap;
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour and alpha for the PDF built from this bitmap.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeStream(new FileInputStream(dbModel.getImgPath()), null, options);

                // Cleared only after the file was opened, so singleBitmap never holds more than
                // one bitmap. That bitmap belongs to the last item whose file opened.
                singleBitmap.clear();
                singleBitmap.add(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // The transparent theme lets the sheet layout draw its own shape.
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ac, R.style.MyTransparentBottomSheetDialogTheme);
            @SuppressLint("inflateParams") View sheetView = View.inflate(ac, R.layout.group_doc_bottomsheet_dailog_final, null);
            // Duplicate is not offered for single documents.
            sheetView.findViewById(R.id.rl_duplicate).setVisibility(View.GONE);
            TextView tvDialogtitle = sheetView.findViewById(R.id.tv_dialog_title);
            ImageView ivFavourite = sheetView.findViewById(R.id.iv_favourite);
            tvDialogtitle.setText(dbModel.getImgName());
            ((TextView) sheetView.findViewById(R.id.tv_page)).setText("Page 1");

            // The icon shows the stored favourite flag, where 1 means favourite and any other
            // value shows the outline.
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }


            sheetView.findViewById(R.id.linearEdit).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_edit_click",false);
                mBottomSheetDialog.dismiss();
                // Edit hands this document over through static state, not through the intent. The
                // list holds exactly this one model, so selectedPosition 0 points at it.
                Constant.inputType = "GroupItem";
                Constant.currentGroupList_new.clear();
                Constant.currentGroupList_new.add(dbModel);
                Intent gallIntent = new Intent(ac, EditActivity.class);
                gallIntent.putExtra("isEdit", true);
                gallIntent.putExtra("selectedPosition", 0);
                gallIntent.putExtra("isOriginal", true);
                gallIntent.putExtra("effectAnim", false);
                ac.startActivity(gallIntent);
            });


            sheetView.findViewById(R.id.linearPrint).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_print_click",false);
                mBottomSheetDialog.dismiss();
                Log.d("TAG", "onClickItemMore: " + singleBitmap.size());
                // Uses the bitmap decoded when the sheet opened, not a fresh read of the file.
                File file = createPDFFileFromBitmap(ac, dbModel.getImgName(), singleBitmap, "save");
                Log.e("LLL_FILEPATH", "" + file.getAbsolutePath());
                new FileUtils(ac).printFile(file);
                mBottomSheetDialog.dismiss();
            });

            sheetView.findViewById(R.id.rl_save_to_gallery).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_save_to_gallery_click",false);
                Log.d("TAG", "onClickItemMore: "+dbModel.getImgPath());
                // The save runs in saveToGallery, with this document's image path.
                new saveToGallery(dbModel.getImgPath()).execute();
                mBottomSheetDialog.dismiss();
            });



            sheetView.findViewById(R.id.linearShare).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                // Sharing builds a PDF from this document's name through saveAsPDFSingle.
                new saveAsPDFSingle("PDF", "", dbModel.getImgName()).execute();
                mBottomSheetDialog.dismiss();
            });

            sheetView.findViewById(R.id.linearEmail).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_mail_click",false);

                sendToMail("Single", "gmail", dbModel.getImgName());
                mBottomSheetDialog.dismiss();
            });

            sheetView.findViewById(R.id.rl_favourite).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_favourite_click",false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    // Single documents are always updated in documentTable, whatever clickList
                    // holds. Id, mainId and subId are passed together to pick the row.
                    dbHelper.updateStatusFolderDoc("documentTable", "favourite",
                            0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    dbModel.setFavourite(0);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);
                    dbHelper.updateStatusFolderDoc("documentTable", "favourite",
                            1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    dbModel.setFavourite(1);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }


                // The row is removed in both branches, not only on unfavourite. Position is the
                // index captured when the sheet opened, so it must still match favouriteList at
                // click time or the wrong row goes.
                favouriteList.remove(position);


                if (favouriteList.size() > 0) {
                    if (adp != null) {
                        adp.notifyItemRemoved(position);
                        // The removal alone leaves later rows with stale bound positions. This
                        // call rebinds them, so their own more-menus receive their shifted
                        // indexes.
                        adp.notifyItemRangeChanged(position, favouriteList.size());
                    }
                    else {
                        // With no adapter to notify, the whole favourites list is reloaded
                        // instead.
                        new getAllFavourites().execute();
                    }
                } else {
                    // Once the last favourite is gone, the list and the view-type toggle are
                    // hidden and the empty state is shown.
                    binding.imgViewtype.setVisibility(View.GONE);
                    binding.mRecyclerView.setVisibility(View.GONE);
                    binding.linearEmpty.setVisibility(View.VISIBLE);
                }

            });


            sheetView.findViewById(R.id.linearDelete).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_delete_click",false);
                mBottomSheetDialog.dismiss();
                // Deleting asks for confirmation first, so the list changes only from inside the
                // callback.
                Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {

                    // true moves the document to trash, false deletes it for good
                    if (flag1) {
                        Log.d("TAG", "onClickItemMore: IF");
                        dbHelper.updateStatusFolderDoc("documentTable", "isTrash", 1,
                                dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        Log.d("TAG", "onClickItemMore: ELSE");
                        dbHelper.deleteImg(dbModel.getId());
                    }


                    favouriteList.remove(position);


                    if (favouriteList.size() > 0) {

                        if (adp != null) {
                            adp.notifyItemRemoved(position);
                            adp.notifyItemRangeChanged(position, favouriteList.size());
                        } else {
                            new getAllFavourites().execute();
                        }
                    } else {
                        binding.imgViewtype.setVisibility(View.GONE);
                        binding.mRecyclerView.setVisibility(View.GONE);
                        binding.linearEmpty.setVisibility(View.VISIBLE);
                    }
                });


            });

            // Fires after show(), once the sheet is attached. Without the design_bottom_sheet
            // container there is nothing to resize. The container takes sheetView's measured
            // height, and skipping the collapsed state makes the sheet open fully expanded in one
            // step.
            mBottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (bottomSheet.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = sheetView.getHeight();
                    bottomSheet.setLayoutParams(layoutParams);
                    // Transparent container, so only the inflated layout's own background is
                    // visible.
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            });

            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            // ColorDrawable(0) is fully transparent (alpha 0). This applies to the activity's own
            // window, not to the dialog.
            ac.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        } else {
            // Groups and folders take this branch, which has a different sheet layout and
            // lock-aware actions.
            Log.d("TAG", "onClickItemMore: ENTER ELSE"+dbModel.getName());

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ac, R.style.MyTransparentBottomSheetDialogTheme);
            @SuppressLint("inflateParams") View sheetView = View.inflate(ac, R.layout.group_bottomsheet_dialog, null);
            TextView tvDialogtitle = sheetView.findViewById(R.id.tv_dialog_title);
            tvDialogtitle.setText(dbModel.getName());
            TextView tvDialogDate = sheetView.findViewById(R.id.tv_dialog_date);
            tvDialogDate.setText(dbModel.getDate());
            LinearLayout linearEdit = sheetView.findViewById(R.id.linearEdit);
            LinearLayout linearShare = sheetView.findViewById(R.id.linearShare);
            LinearLayout linearEmail = sheetView.findViewById(R.id.linearEmail);
            LinearLayout linearLock = sheetView.findViewById(R.id.linearLock);
            LinearLayout linearDelete = sheetView.findViewById(R.id.linearDelete);
            LinearLayout linearPrint = sheetView.findViewById(R.id.linearPrint);

            RelativeLayout rl_save_as_pdf = sheetView.findViewById(R.id.rl_save_as_pdf);
            RelativeLayout rl_share = sheetView.findViewById(R.id.rl_share);
            RelativeLayout rl_save_to_gallery = sheetView.findViewById(R.id.rl_save_to_gallery);
            RelativeLayout rl_send_to_mail2 = sheetView.findViewById(R.id.rl_send_to_mail);
            RelativeLayout rl_move_folder= sheetView.findViewById(R.id.rl_move_folder);


            RelativeLayout rl_favourite = sheetView.findViewById(R.id.rl_favourite);
            ImageView ivLock = sheetView.findViewById(R.id.imgLock);
            TextView txtLock = sheetView.findViewById(R.id.txtLock);

            // The label names the action a tap would take, so a locked group reads "Unlock".
            if (dbModel.getLock() == 1) {
                ivLock.setImageResource(R.drawable.vec_opt_unlock);
                txtLock.setText("Unlock");
            } else {
                ivLock.setImageResource(R.drawable.vec_opt_lock);
                txtLock.setText("Lock");
            }

            ImageView ivFavourite = sheetView.findViewById(R.id.iv_favourite);
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }
            linearEdit.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_edit_click",false);
                if (dbModel.getLock() == 1) {

                    // A locked group runs its action only from the password callback. The
                    // fingerprint option follows KEY_FINGERPRINT and is off when the key is unset.
                    // The sheet is dismissed inside the callback, so it stays open until the
                    // password is accepted.
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        // docId is set from id before the hand-over. GroupDocumentActivity
                        // receives the model only through MyApplication.clickList and
                        // Constant.currentDBModel, not through the intent. Appending here also
                        // grows clickList, which the subTable/mainTable choice reads.
                        dbModel.setDocId(dbModel.getId());
                        MyApplication.clickList.add(dbModel);
                        Constant.currentDBModel = dbModel;
                        Intent gallIntent = new Intent(ac, GroupDocumentActivity.class);
                        ac.startActivity(gallIntent);
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    dbModel.setDocId(dbModel.getId());
                    MyApplication.clickList.add(dbModel);
                    Constant.currentDBModel = dbModel;
                    Intent gallIntent = new Intent(ac, GroupDocumentActivity.class);
                    ac.startActivity(gallIntent);
                }


            });
            linearShare.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        new saveAsPDF("PDF", "", dbModel.getName()).execute();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Log.d("TAG", "onClickItemMore: "+dbModel.getName());
                    new saveAsPDF("PDF", "", dbModel.getName()).execute();
                }


            });
            linearEmail.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_email_click",false);
                // Unlike the other actions, email dismisses the sheet before the password check.
                // The callback's second dismiss then has no visible effect.
                mBottomSheetDialog.dismiss();
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        CameraUtils.sendToMail(ac, dbModel, "gmail", "temp");
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(ac, dbModel, "gmail", "temp");
                }


            });
            linearPrint.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_print_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        new saveAsPDFPrint("PDF", "", dbModel.getName()).execute();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    new saveAsPDFPrint("PDF", "", dbModel.getName()).execute();
                }


            });
            linearLock.setVisibility(View.GONE);

            linearLock.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_lock_click",false);

                mBottomSheetDialog.dismiss();
                // Locking needs a stored password; an empty or unset KEY_PASSWORD sends the user
                // to SecureDocumentActivity first. Unlocking updates the row at once, while
                // locking goes through the password dialog.
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    Toast.makeText(ac, "Please set Password first.", Toast.LENGTH_SHORT).show();
                    Intent gallery = new Intent(ac, SecureDocumentActivity.class);
                    ac.startActivity(gallery);
                } else {
                    if (dbModel.getLock() == 1) {

                        // More than one entry in MyApplication.clickList selects subTable,
                        // otherwise mainTable. Lock, trash, delete and favourite in this branch
                        // all use this same choice of table.
                        if (MyApplication.clickList.size() > 1) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        // The in-memory model is kept in step with the database, so the icons
                        // follow it if the same model is shown again.
                        dbModel.setLock(0);
                    } else {
                        Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                            if (MyApplication.clickList.size() > 1) {
                                dbHelper.updateStatusFolderDoc("subTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.updateStatusFolderDoc("mainTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                            dbModel.setLock(1);
                        });
                    }
                }


            });


            linearDelete.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_delete_click",false);

                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {

                        mBottomSheetDialog.dismiss();

                        Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {


                            // Same meaning as in the single-document branch: true moves to trash,
                            // false deletes for good.
                            if (flag1) {
                                if (MyApplication.clickList.size() > 1) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                if (MyApplication.clickList.size() > 1) {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }


                            // Runs after either trash or delete, so the row always leaves this
                            // list.
                            favouriteList.remove(position);

                            if (favouriteList.size() > 0) {

                                if (adp != null) {
                                    adp.notifyItemRemoved(position);
                                    adp.notifyItemRangeChanged(position, favouriteList.size());

                                } else {
                                    new getAllFavourites().execute();
                                }
                            } else {
                                binding.imgViewtype.setVisibility(View.GONE);
                                binding.mRecyclerView.setVisibility(View.GONE);
                                binding.linearEmpty.setVisibility(View.VISIBLE);
                            }



                        });
                    });

                } else {

                    mBottomSheetDialog.dismiss();

                    Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", flag1 -> {


                        if (flag1) {
                            if (MyApplication.clickList.size() > 1) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (MyApplication.clickList.size() > 1) {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }


                        favouriteList.remove(position);

                        if (favouriteList.size() > 0) {

                            if (adp != null) {
                                adp.notifyItemRemoved(position);
                                adp.notifyItemRangeChanged(position, favouriteList.size());

                            } else {
                                new getAllFavourites().execute();
                            }
                        } else {
                            binding.imgViewtype.setVisibility(View.GONE);
                            binding.mRecyclerView.setVisibility(View.GONE);
                            binding.linearEmpty.setVisibility(View.VISIBLE);
                        }


                    });
                }


            });


            rl_move_folder.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_move_folder_click",false);
                mBottomSheetDialog.dismiss();

                Intent MoveActivity=new Intent(ac,MoveGroupActivity.class);
                // The model travels as an intent extra here, so it has to be Parcelable or
                // Serializable. No transition animation is played.
                MoveActivity.putExtra("selectedDBModel",dbModel);
                ac.startActivity(MoveActivity);
                ac.overridePendingTransition(0,0);
            });

            rl_save_as_pdf.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_save_pdf_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();

                        Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();

                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                }
            });


            rl_share.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_share_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        mBottomSheetDialog.dismiss();
                        Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
                }
            });


            sheetView.findViewById(R.id.iv_rename).setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_rename_click",false);
                mBottomSheetDialog.dismiss();
                // Renaming gets the list position so the matching row can be updated.
                updateGroupName(position, dbModel);
            });

            rl_save_to_gallery.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_saveto_gallery_click",false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> mBottomSheetDialog.dismiss());
                } else {
                    new saveGroupToGallery(dbModel.getDocId(), dbModel.getMainId(), dbModel.getSubId()).execute();
                    mBottomSheetDialog.dismiss();

                }

            });



            rl_favourite.setOnClickListener(v -> {
                Extensions.INSTANCE.customEvent("favourite_favourite_click",false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    if (MyApplication.clickList.size() > 1) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(0);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);

                    if (MyApplication.clickList.size() > 1) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(1);
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }

                favouriteList.remove(position);


                if (favouriteList.size() > 0) {
                    if (adp != null) {
                        adp.notifyItemRemoved(position);
                        adp.notifyItemRangeChanged(position, favouriteList.size());
                    }
                    else {
                        new getAllFavourites().execute();
                    }
                } else {
                    binding.imgViewtype.setVisibility(View.GONE);
                    binding.mRecyclerView.setVisibility(View.GONE);
                    binding.linearEmpty.setVisibility(View.VISIBLE);
                }

            });


            // Same expansion as the single-document sheet.
            mBottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                if (bottomSheet.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = sheetView.getHeight();
                    bottomSheet.setLayoutParams(layoutParams);
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            });

            // The content must be set before show(), because the show listener reads sheetView's
            // height.
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

            ac.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        }
    }
}
