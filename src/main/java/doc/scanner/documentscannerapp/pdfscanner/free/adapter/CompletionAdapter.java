/*
 * Lists files by path and shows each file's name, its last-modified time and a bitmap of its first
 * PDF page, which Pdfium renders during bind. A tap passes the position and path to the given
 * ClickListener.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompletionAdapter extends RecyclerView.Adapter<CompletionAdapter.ViewHolder> {
    public Context activity;
    public ArrayList<String> arrayList;
    public final ArrayList<Integer> mSelectedFiles = new ArrayList<>();
    private final ItemSelectedListener mItemSelectedListener;
    ClickListener clickListener;
    String compare_date;
    boolean visible_checkbox;

    public CompletionAdapter(Context activity, ArrayList<String> arrayList, ClickListener clickListener, ItemSelectedListener itemSelectedListener, boolean visible_checkbox) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
        this.mItemSelectedListener = itemSelectedListener;
        this.visible_checkbox = visible_checkbox;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_file_items, viewGroup, false);
        return new ViewHolder(view, mItemSelectedListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.name.setText(new File(arrayList.get(position)).getName());
        // Uses a 12-hour clock with two spaces between date and time, so a file last changed at
        // 15:05 shows a time of 03:05 with a locale-dependent AM/PM marker. File.lastModified
        // returns 0 for a missing file, which formats as the epoch.
        compare_date = new SimpleDateFormat("yyyy-MM-dd  hh:mm a").format(new Date(new File(arrayList.get(position)).lastModified()));
        viewHolder.date.setText(compare_date);

        // The lambda captures the position from bind time and reads the path only when the row is
        // tapped.
        viewHolder.itemView.setOnClickListener(v -> clickListener.onClick(position, arrayList.get(position)));

        // Rendering runs synchronously on the main thread for each bind, and recycled rows render
        // again when they scroll back into view.
        viewHolder.imageview.setImageBitmap(generateImageFromPdf(Uri.fromFile(new File(arrayList.get(position)))));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, date;
        RoundShapeImageview imageview;
        CheckBox checkBox;
        LinearLayout main_layout;

        public ViewHolder(View itemView, ItemSelectedListener itemSelectedListener) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            main_layout = itemView.findViewById(R.id.main_layout);
            imageview = itemView.findViewById(R.id.iv_group_first_img);
        }
    }


    /**
     * Opens the URI read-only, loads it with Pdfium and draws page 0 into an ARGB_8888 bitmap the
     * size of the page in points, one pixel per point. An A4 page of 595 by 842 points gives about
     * 2 MB (595 × 842 × 4 bytes). If opening or loading throws, null is returned; if rendering
     * throws, the blank bitmap already created is returned.
     */
    Bitmap generateImageFromPdf(Uri pdfUri) {
        Bitmap bmp = null;
        int pageNumber = 0;
        PdfiumCore pdfiumCore = new PdfiumCore(activity);
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;
        try {
            fd = activity.getContentResolver().openFileDescriptor(pdfUri, "r");
            pdfDocument = pdfiumCore.newDocument(fd);
            pdfiumCore.openPage(pdfDocument, pageNumber);
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);
            Log.e("Width_height",   width + " " + height);
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNumber, 0, 0, width, height);
        } catch (Exception e) {
        } finally {
            // The document is closed before its file descriptor, and each close runs only if the
            // earlier step got far enough to create it.
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
        return bmp;
    }
}
