/*
 * Shows resize options as tinted icons with labels, and highlights the one at
 * Constant.resizePosition. resizeList holds drawable resources and resizeListString holds the
 * labels at the same indexes, so the label list must be at least as long as resizeList. A tap
 * reports the position to ResizeListener, stores it in the shared static Constant.resizePosition,
 * and redraws every row so the highlight moves.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

import java.util.ArrayList;

public class ResizeAdapter extends RecyclerView.Adapter<ResizeAdapter.MyViewHolder> {


    private final Activity ac;
    private final ArrayList<Integer> resizeList;
    private final ArrayList<String> resizeListString;
    private final ResizeListener listener;

    public ResizeAdapter(Activity ac, ArrayList<Integer> resizelist, ArrayList<String> resizelistString, ResizeListener listener) {
        this.ac = ac;
        this.resizeList = resizelist;
        this.listener = listener;
        this.resizeListString = resizelistString;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ac).inflate(R.layout.resize_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Each entry goes to Glide as an Integer, which Glide loads as a resource id.
        Glide.with(ac).load(resizeList.get(position)).into(holder.imgThumbnail);

        // The label comes from the parallel list; if that list is shorter, this throws
        // IndexOutOfBoundsException.
        holder.txt_name.setText(resizeListString.get(position));
        // The selection is global rather than per adapter, so any other code that sets
        // Constant.resizePosition changes which row is tinted blue.
        if (position == Constant.resizePosition) {
            holder.imgThumbnail.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ac, R.color.blue_color)));
        } else {
            holder.imgThumbnail.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ac, R.color.div_colorText)));
        }

        holder.itemView.setOnClickListener(view -> {
            // The listener runs before resizePosition is updated, so during the callback
            // Constant.resizePosition still holds the previous choice.
            listener.onResizePage(position);
            Constant.resizePosition = position;
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return resizeList.size();
    }

    public interface ResizeListener {
        void onResizePage(int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgThumbnail;
        private final TextView txt_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txt_name = itemView.findViewById(R.id.txt_name);
        }

    }

}
