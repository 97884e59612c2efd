/*
 * Shows a list of file paths as rows with the file name, a type icon and the last-modified time,
 * and lets the user either pick one row or tick several. The constructor fixes the mode: when
 * visible_checkbox is false, a tap moves a single tick mark to that row; when it is true, taps and
 * checkbox changes add paths to or remove them from mSelectedFiles. PDFs that PDFUtils reports as
 * encrypted are refused with a snackbar. Every tap is then passed to the ClickListener with the
 * row's position and path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.ViewHolder> {
    /**
     * Cast to Activity in the constructor and in the snackbar calls, so a plain Context that is
     * not an Activity fails with a ClassCastException.
     */
    public Context activity;
    public ArrayList<String> arrayList;
    private final ItemSelectedListener mItemSelectedListener;
    ClickListener clickListener;
    String compare_date;
    boolean visible_checkbox;
    boolean pdffilelist;

    private PDFUtils mPDFUtils;

    /**
     * Paths ticked in multi-select mode; rows read it on bind to restore their checkbox, so it
     * outlives filtering and view recycling.
     */
    public final ArrayList<String> mSelectedFiles = new ArrayList<>();
    /**
     * Row that shows the tick mark in single-select mode; -1 means no row has been picked yet.
     */
    public int Selected_position = -1;

    public SelectFileAdapter(Context activity, ArrayList<String> arrayList, ClickListener clickListener, ItemSelectedListener mItemSelectedListener, boolean visible_checkbox, boolean pdffilelist) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
        this.mItemSelectedListener = mItemSelectedListener;
        this.visible_checkbox = visible_checkbox;
        this.pdffilelist = pdffilelist;
        mPDFUtils = new PDFUtils((Activity) this.activity);
    }

    /**
     * Swaps in a new list but keeps mSelectedFiles, so a path ticked before filtering shows as
     * ticked again when its row is bound.
     */
    public void filterList(ArrayList<String> filterlist) {
        arrayList = filterlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_file_items, parent, false);
        return new ViewHolder(view, mItemSelectedListener);
    }


    @SuppressLint("ResourceAsColor")

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(new File(arrayList.get(position)).getName());
        // The old listener is detached first so that setting the recycled checkbox's state below
        // does not add or remove paths for a row that was bound earlier.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mSelectedFiles.contains(arrayList.get(position)));

        if (pdffilelist) {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_txt_file));
        } else {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_pdf_file));
        }

        // A 12-hour clock with an AM/PM marker and two spaces after the date; a missing file has
        // lastModified 0, which formats as the epoch.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd  hh:mm a");
        Date date = new Date(new File(arrayList.get(position)).lastModified());
        compare_date = sdfDate.format(date);
        holder.date.setText(compare_date);

        holder.itemView.setOnClickListener(view -> {

            if (!visible_checkbox) {
                // Rebinds the row picked before, and because Selected_position no longer matches
                // it, the last block of this method hides its tick.
                notifyItemChanged(Selected_position);
                Selected_position = position;
                holder.imageview_right.setVisibility(View.VISIBLE);

            }
            if (visible_checkbox) {
                if (!holder.checkBox.isChecked()) {
                    // Here the checkbox listener is attached, so this call runs it first: it adds
                    // the path, or for an encrypted PDF unticks the box again. In that case the
                    // test below sees the box unticked and removes the path; otherwise the path is
                    // already in the list and the following branch is skipped.
                    holder.checkBox.setChecked(true);
                    if (!holder.checkBox.isChecked()) {
                        mSelectedFiles.remove(arrayList.get(position));
                    } else if (!mSelectedFiles.contains(arrayList.get(position))) {
                        if (mPDFUtils.isPDFEncrypted(arrayList.get(position))) {
                            StringUtils.getInstance().showSnackbar((Activity) activity, "Your PDF is Encrypted");
                            holder.checkBox.setChecked(false);
                        } else {
                            mSelectedFiles.add(arrayList.get(position));
                            holder.checkBox.setChecked(true);
                        }
                    }
                } else {
                    holder.checkBox.setChecked(false);
                    mSelectedFiles.remove(arrayList.get(position));
                }
            }
            clickListener.onClick(position, arrayList.get(position));
        });

        // Runs for both user taps on the checkbox and programmatic setChecked calls, including
        // those made by the row click handler above.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (!isChecked) {
                mSelectedFiles.remove(arrayList.get(position));
                mItemSelectedListener.isSelected(false, mSelectedFiles.size());
            } else if (!mSelectedFiles.contains(arrayList.get(position))) {
                if (mPDFUtils.isPDFEncrypted(arrayList.get(position))) {
                    StringUtils.getInstance().showSnackbar((Activity) activity, "Your PDF is Encrypted");
                    // Unticking here calls this listener again with isChecked false, which removes
                    // the path even though it was never added, and reports the count.
                    compoundButton.setChecked(false);
                } else {
                    mSelectedFiles.add(arrayList.get(position));
                    mItemSelectedListener.isSelected(true, mSelectedFiles.size());
                }
            }
            // Runs after every branch, so the last call the listener receives for any change
            // carries false together with the current number of ticked paths.
            mItemSelectedListener.isSelected(false, mSelectedFiles.size());
        });


        // In multi-select mode the tick image is left as the layout sets it, and only the checkbox
        // shows the choice.
        if (!visible_checkbox) {
            if (Selected_position == position) {
                holder.imageview_right.setVisibility(View.VISIBLE);
            } else {
                holder.imageview_right.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns a new list that holds the same path strings, so callers can change it without
     * changing the adapter's selection.
     */
    public ArrayList<String> getSelectedFilePath() {
        ArrayList<String> SelectedPaths = new ArrayList<>();

        for (int i = 0; i < mSelectedFiles.size(); i++)
            SelectedPaths.add(mSelectedFiles.get(i));

        return SelectedPaths;
    }


    /**
     * Inner rather than static because it reads the adapter's visible_checkbox; when that is false
     * the checkbox keeps the visibility set in the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date;
        LinearLayout main_layout;
        RoundShapeImageview imageview;
        ImageView imageview_right;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView, ItemSelectedListener itemSelectedListener) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            main_layout = itemView.findViewById(R.id.main_layout);
            imageview = itemView.findViewById(R.id.iv_group_first_img);
            imageview_right = itemView.findViewById(R.id.im_right);
            checkBox = itemView.findViewById(R.id.checkbox);
            if (visible_checkbox) {
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
