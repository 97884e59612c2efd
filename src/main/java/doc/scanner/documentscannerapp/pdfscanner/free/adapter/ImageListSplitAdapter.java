/*
 * Shows page bitmaps in a grid where each page has a checkbox, for choosing pages by position.
 * Selection lives in the static mSelectedFiles list of positions. The constructor clears it, the
 * checkbox listener in each holder adds or removes that holder's position, and onBindViewHolder
 * sets the box from it. Row taps go to OnItemClickListener with the bound position; checkbox
 * changes do not reach that listener.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

import java.util.ArrayList;

public class ImageListSplitAdapter extends RecyclerView.Adapter<ImageListSplitAdapter.MyViewHolder> {

    /**
     * Static, so it is shared by every instance and outlives the adapter. It holds positions, not
     * bitmaps; each new adapter (each split) starts it empty.
     */
    public static ArrayList<Integer> mSelectedFiles = new ArrayList<>();
    Activity ac;
    ArrayList<Bitmap> uriList = new ArrayList<>();
    OnItemClickListener listener;
    private int itemWidth = 0;

    public ImageListSplitAdapter(Activity ac, ArrayList<Bitmap> list, OnItemClickListener clickListener) {
        this.ac = ac;
        // The caller's list is used directly, so its order fixes what the positions stored in
        // mSelectedFiles refer to.
        this.uriList = list;
        this.listener = clickListener;
        mSelectedFiles.clear();



        // Item width for a three-column grid
        try {
            itemWidth = Constant.getColumnWidth(3, ac.getResources().getDimension(R.dimen._3sdp), ac);
        } catch (Exception e) {
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_split, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // Set directly with no image loader, so the bitmap must already be in memory.
        holder.iv_image.setImageBitmap(uriList.get(position));


        holder.linear.getBackground().setAlpha(200);

        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));

        // Same numbering as the other image grid: position 0 shows "01".
        holder.tx_page_num.setText("0" + (position + 1));
        // setChecked fires the checkbox listener attached in the constructor whenever it changes
        // the state, so that listener has to tolerate calls from binding; the contains check and
        // remove-by-value keep the list consistent.
        holder.checkBox.setChecked(mSelectedFiles.contains(position));
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cv_base;
        ImageView iv_image, iv_play_video, remove_item;
        RelativeLayout linear;
        TextView tx_page_num;
        CheckBox checkBox;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_base = itemView.findViewById(R.id.cv_base);
            iv_image = itemView.findViewById(R.id.iv_post);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);
            linear = itemView.findViewById(R.id.linear);
            remove_item = itemView.findViewById(R.id.remove_item);
            tx_page_num = itemView.findViewById(R.id.tx_page_num);
            checkBox = itemView.findViewById(R.id.checkbox);

            // Track the checked page positions in the shared selection list
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {


                    if (!isChecked) {
                        // The cast to Integer makes this remove the matching value; without it,
                        // the int overload would remove the element at that index.
                        mSelectedFiles.remove((Integer) getAdapterPosition());
                    } else {
                        // The contains check keeps each position in the list at most once.
                        if (!mSelectedFiles.contains(getAdapterPosition())) {
                            mSelectedFiles.add(getAdapterPosition());
                            checkBox.setSelected(true);
                        }

                    }
                    checkBox.setSelected(false);

            });
        }

    }


}
