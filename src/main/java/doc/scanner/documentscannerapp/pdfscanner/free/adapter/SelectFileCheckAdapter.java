/*
 * Shows the same file rows as the path-based select adapter, but each item is a SelectFilePojo,
 * and its own isIsselected flag records whether it is ticked. A checked row is tracked in two
 * places, the item's flag and mSelectedFiles, and the click handler and checkbox listener update
 * both. The item's flag is what restores the checkbox when a row is bound again. PDFs that
 * PDFUtils reports as encrypted cannot be ticked. Each tap is passed to the ClickListener with the
 * row's position and file path, and in single-select mode that is all a tap does.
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
import doc.scanner.documentscannerapp.pdfscanner.free.models.SelectFilePojo;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectFileCheckAdapter extends RecyclerView.Adapter<SelectFileCheckAdapter.ViewHolder> {
    public Context activity;
    public ArrayList<SelectFilePojo> arrayList;
    String compare_date;
    boolean visible_checkbox;
    boolean pdffilelist;
    ClickListener clickListener;
    private final ItemSelectedListener mItemSelectedListener;
    private PDFUtils mPDFUtils;
    /**
     * Ticked items in the order they were ticked; contains and remove here depend on how
     * SelectFilePojo defines equality.
     */
    public final ArrayList<SelectFilePojo> mSelectedFiles = new ArrayList<>();
    public int Selected_position = -1;

    public SelectFileCheckAdapter(Context activity, ArrayList<SelectFilePojo> arrayList, ClickListener clickListener, ItemSelectedListener mItemSelectedListener, boolean visible_checkbox, boolean pdffilelist) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
        this.mItemSelectedListener = mItemSelectedListener;
        this.visible_checkbox = visible_checkbox;
        this.pdffilelist = pdffilelist;
        mPDFUtils = new PDFUtils((Activity) this.activity);
    }

    /**
     * Replaces the list reference only; each item's isIsselected flag goes along with it, so ticks
     * in the new list come from the items themselves.
     */
    public void filterList(ArrayList<SelectFilePojo> filterlist) {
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
    public void onBindViewHolder(@NonNull SelectFileCheckAdapter.ViewHolder holder, final int position) {
        SelectFilePojo filePojo = arrayList.get(position);

        holder.name.setText(new File(arrayList.get(position).getFilepath()).getName());
        // Detached before the state is restored from the item, so binding a recycled row does not
        // call the ItemSelectedListener or change mSelectedFiles.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The box state comes from the item's flag, not from mSelectedFiles, so if the two ever
        // disagree the flag is what the row shows.
        holder.checkBox.setChecked(filePojo.isIsselected());

        if (pdffilelist) {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_txt_file));
        } else {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_pdf_file));
        }

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd  hh:mm a");
        Date date = new Date(new File(arrayList.get(position).getFilepath()).lastModified());
        compare_date = sdfDate.format(date);
        holder.date.setText(compare_date);

        // Unlike the path-based adapter, a tap in single-select mode does not move a tick mark; it
        // only reaches the ClickListener below.
        holder.itemView.setOnClickListener(view -> {

            if (visible_checkbox) {
                // The item is found by the holder's current adapter position, while the list
                // updates below use the position captured when the row was bound.
                SelectFilePojo filePojo1 = arrayList.get(holder.getAdapterPosition());
                if (!holder.checkBox.isChecked()) {
                    // Because the listener is attached, this runs it first, and it adds the item
                    // or refuses an encrypted PDF. Afterwards the item's flag is set to the box's
                    // actual state, so a refused item ends up flagged false.
                    holder.checkBox.setChecked(true);
                    filePojo1.setIsselected(holder.checkBox.isChecked());

                    // After a refusal the box is unticked again, so this branch removes the item
                    // and clears its flag; after a successful add, the contains test skips the
                    // next branch.
                    if (!holder.checkBox.isChecked()) {
                        mSelectedFiles.remove(arrayList.get(position));
                        arrayList.get(position).setIsselected(false);

                    } else if (!mSelectedFiles.contains(arrayList.get(position))) {
                        if (mPDFUtils.isPDFEncrypted(arrayList.get(position).getFilepath())) {
                            StringUtils.getInstance().showSnackbar((Activity) activity, "Your PDF is Encrypted");
                            holder.checkBox.setChecked(false);
                            filePojo1.setIsselected(holder.checkBox.isChecked());
                        } else {
                            mSelectedFiles.add(arrayList.get(position));
                            holder.checkBox.setChecked(true);
                            filePojo1.setIsselected(holder.checkBox.isChecked());
                        }
                    }
                } else {

                    holder.checkBox.setChecked(false);
                    filePojo1.setIsselected(holder.checkBox.isChecked());
                    mSelectedFiles.remove(arrayList.get(position));
                }
            }
            clickListener.onClick(position, arrayList.get(position).getFilepath());
        });

        // Keeps mSelectedFiles and the item's flag in step for direct checkbox taps and for
        // setChecked calls made by the click handler.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SelectFilePojo filePojo11 = arrayList.get(holder.getAdapterPosition());

            if (!isChecked) {
                mSelectedFiles.remove(arrayList.get(position));
                mItemSelectedListener.isSelected(false, mSelectedFiles.size());
                filePojo11.setIsselected(holder.checkBox.isChecked());

            } else if (!mSelectedFiles.contains(arrayList.get(position))) {
                if (mPDFUtils.isPDFEncrypted(arrayList.get(position).getFilepath())) {
                    StringUtils.getInstance().showSnackbar((Activity) activity, "Your PDF is Encrypted");
                    // Unticking calls this listener again with isChecked false, and that call
                    // removes the item, reports the count and sets the flag to false.
                    holder.checkBox.setChecked(false);
                } else {
                    mSelectedFiles.add(arrayList.get(position));
                    mItemSelectedListener.isSelected(true, mSelectedFiles.size());
                    filePojo11.setIsselected(holder.checkBox.isChecked());

                }
            }
            // Runs after every branch, so the last call the listener receives for any change
            // carries false together with the current count.
            mItemSelectedListener.isSelected(false, mSelectedFiles.size());


        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns a new list that holds the same SelectFilePojo objects, so changing an item's fields
     * still affects the rows.
     */
    public ArrayList<SelectFilePojo> getSelectedFilePath() {
        ArrayList<SelectFilePojo> SelectedPaths = new ArrayList<>();

        for (int i = 0; i < mSelectedFiles.size(); i++)
            SelectedPaths.add(mSelectedFiles.get(i));

        return SelectedPaths;
    }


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
