/*
 * Shows page bitmaps in a grid followed by an extra tile for adding a page, with a remove button
 * and a page number on each page tile. Two lists are kept: uriList is the caller's pages, and
 * uriList1 is a copy of them plus the placeholder bitmap at the end. Each size and bind uses
 * uriList1. SetItems rebuilds that copy but sends no notify call, so the caller must refresh the
 * view afterwards. Taps and remove taps reach OnItemClickListener as positions in uriList1, where
 * the last position is the placeholder.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {


    Activity ac;
    /**
     * Keeps the caller's list reference; rows are drawn from uriList1 instead.
     */
    ArrayList<Bitmap> uriList = new ArrayList<>();
    /**
     * One longer than uriList after construction or SetItems, with the placeholder last.
     */
    ArrayList<Bitmap> uriList1 = new ArrayList<>();
    OnItemClickListener listener;
    private int itemWidth = 0;

    public ImageListAdapter(Activity ac, ArrayList<Bitmap> list, OnItemClickListener clickListener) {
        this.ac = ac;
        this.uriList = list;
        this.listener = clickListener;

        // The last item is the "add page" placeholder
        uriList1.addAll(list);
        // If createBitmap ran out of memory this entry is null, but the tile is still counted.
        uriList1.add(createBitmap());

        // Item width for a three-column grid
        try {
            itemWidth = Constant.getColumnWidth(3, ac.getResources().getDimension(R.dimen._3ssp), ac);
        } catch (Exception e) {
        }
    }

    /**
     * clear must run before addAll, or pages would pile up across calls; no notify is sent here.
     */
    public void SetItems(ArrayList<Bitmap> addlist) {

        uriList = addlist;
        uriList1.clear();
        uriList1.addAll(uriList);
        uriList1.add(createBitmap());

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Glide.with(ac).load(uriList1.get(position)).into(holder.iv_image);


        // On the last row, the placeholder, the overlay with page number and remove button is
        // hidden and the add-page drawable becomes the background. Other rows reset the
        // background, since a recycled view may have been the placeholder.
        if (position == uriList1.size() - 1) {
            holder.linear.setVisibility(View.GONE);
            holder.iv_image.setBackgroundDrawable(ac.getDrawable(R.drawable.ic_addpage));
        } else {
            holder.linear.setVisibility(View.VISIBLE);
            holder.iv_image.setBackgroundDrawable(null);
        }

        // An alpha of 200 out of 255 leaves the overlay background about 78% opaque.
        holder.linear.getBackground().setAlpha(200);

        // position is captured at bind time, so callers get the index counted in uriList1; the
        // last index means the add-page tile.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));

        holder.remove_item.setOnClickListener(view -> listener.onItemRemoveClick(position));
        // Page numbers count from 1 with a leading "0": position 0 shows "01", position 8 shows
        // "09".
        holder.tx_page_num.setText("0" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return uriList1.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cv_base;
        ImageView iv_image, iv_play_video, remove_item;
        RelativeLayout linear;
        TextView tx_page_num;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_base = itemView.findViewById(R.id.cv_base);
            iv_image = itemView.findViewById(R.id.iv_post);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);
            linear = itemView.findViewById(R.id.linear);
            remove_item = itemView.findViewById(R.id.remove_item);
            tx_page_num = itemView.findViewById(R.id.tx_page_num);

        }

    }

    /**
     * Draws the add-page drawable at its intrinsic size onto an ARGB_8888 bitmap, so it can sit in
     * the same bitmap list as real pages. Returns null instead of throwing on OutOfMemoryError.
     */
    public Bitmap createBitmap() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    ac.getResources().getDrawable(R.drawable.ic_addpage).getIntrinsicWidth(),
                    ac.getResources().getDrawable(R.drawable.ic_addpage).getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = ac.getResources().getDrawable(R.drawable.ic_addpage);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError ignored) {
            return null;
        }
    }
}
