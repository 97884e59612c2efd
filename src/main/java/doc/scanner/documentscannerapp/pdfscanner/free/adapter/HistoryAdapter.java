/*
 * Shows a list of file paths as rows with the file name, an icon and the last-modified time, and
 * opens a tapped file in PdfViewerActivity. The path list is the only data source: filterList
 * swaps it for another list and redraws, and each bind and each tap read it by position. A tap
 * builds a ModelFile from the file on disk, starts the viewer with it, and then reports the
 * position and path to the ClickListener.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public ArrayList<String> arrayList;

    public final ArrayList<String> mSelectedFiles = new ArrayList<>();
    public Context activity;
    public int Selected_position = -1;
    private final ItemSelectedListener mItemSelectedListener;
    private PDFUtils mPDFUtils;
    ClickListener clickListener;
    /**
     * Written on each bind, so it holds the date of whichever row was bound last, not of any
     * particular row.
     */
    String compare_date;
    boolean visible_checkbox, pdffilelist;

    public HistoryAdapter(Context activity, ArrayList<String> arrayList, ClickListener clickListener, ItemSelectedListener itemSelectedListener, boolean visible_checkbox, boolean pdffilelist) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
        this.mItemSelectedListener = itemSelectedListener;
        this.visible_checkbox = visible_checkbox;
        this.pdffilelist = pdffilelist;
        // The cast means the Context passed in must be an Activity, or construction throws
        // ClassCastException.
        mPDFUtils = new PDFUtils((Activity) activity);
    }

    /**
     * Keeps the passed list reference rather than a copy, so later changes the caller makes to
     * that list show up here; every row is rebound.
     */
    public void filterList(ArrayList<String> list) {
        arrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.historyitems, parent, false);
        return new ViewHolder(view, mItemSelectedListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        File file = new File(arrayList.get(position));
        holder.name.setText(file.getName());


        // pdffilelist true selects the text-file icon, false the PDF icon.
        if (pdffilelist) {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_txt_file));
        } else {
            holder.imageview.setImageDrawable(activity.getDrawable(R.drawable.ic_pdf_file));
        }

        // The hh pattern gives 12-hour time, so 14:05 shows as 02:05 PM, with two spaces between
        // date and time; the default locale and time zone apply.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd  hh:mm a");
        compare_date = s.format(new Date(file.lastModified()));

        holder.date.setText(compare_date);


        holder.rl_group.setOnClickListener(view -> {
            // The path is looked up again when the row is tapped, through the position captured at
            // bind time, rather than reusing the File from the bind.
            File file1 = new File(arrayList.get(position));
            // The model gets a fixed id of 1, the type "PDF_FILE", and the file's name, path,
            // timestamp and size; the other arguments are zeros, an empty string and false.
            ModelFile mf = new ModelFile(1L, file1.getName(), file1.getAbsolutePath(), file1.lastModified(), "PDF_FILE", file1.length(), 0, "", 0, false);

            Intent intent = new Intent(activity, PdfViewerActivity.class);

            Log.d("TAG", "onPostExecute: " + mf);

            intent.putExtra("FILE_MODEL", mf);
            activity.startActivity(intent);
            // The listener is told after startActivity, so it runs while the viewer is already
            // being launched.
            clickListener.onClick(position, arrayList.get(position));
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the row views, looked up once per inflated row; the listener argument is not kept.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, date;

        RoundShapeImageview imageview;

        LinearLayout main_layout;
        RelativeLayout rl_group;


        public ViewHolder(View itemView, ItemSelectedListener itemSelectedListener) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            main_layout = itemView.findViewById(R.id.main_layout);
            imageview = itemView.findViewById(R.id.iv_group_first_img);
            rl_group = itemView.findViewById(R.id.rl_group);

        }
    }
}
