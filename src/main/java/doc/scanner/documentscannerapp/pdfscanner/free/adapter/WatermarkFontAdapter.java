/*
 * RecyclerView adapter listing watermark fonts by resource id, labelling each row with the
 * resource's entry name drawn in that font. Tapping a row stores its position in the static
 * Constant.selectedWatermarkFont, passes its resource id to the listener, and rebinds the whole
 * list so the highlight moves. The selection state lives only in that static, so it persists
 * across adapter instances.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ItemFontListBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

import java.util.ArrayList;

/**
 * Watermark fonts given as font resource ids (R.font.*), each row showing the font's name in that
 * font. A tap hands the row's resource id to the listener. The selected index is the global
 * Constant.selectedWatermarkFont.
 */
public class WatermarkFontAdapter extends RecyclerView.Adapter<WatermarkFontAdapter.MyViewHolder> {

    private final Activity ac;
    private final ArrayList<Integer> fontList;
    private final FontSelectedListener listener;

    public WatermarkFontAdapter(Activity ac, ArrayList<Integer> fontList, FontSelectedListener listener) {
        this.ac = ac;
        this.fontList = fontList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemFontListBinding.inflate(LayoutInflater.from(ac), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int fontRes = fontList.get(position);
        // getResourceEntryName drops the package and type, so R.font.poppins is labelled
        // "poppins".
        holder.binding.tvFontStyle.setText(ac.getResources().getResourceEntryName(fontRes));
        holder.binding.tvFontStyle.setTypeface(ResourcesCompat.getFont(ac, fontRes));
        // Only the row whose position equals the stored selection is blue; every other row uses
        // div_colorText.
        holder.binding.tvFontStyle.setTextColor(ContextCompat.getColor(ac,
                position == Constant.selectedWatermarkFont ? R.color.blue_color : R.color.div_colorText));

        holder.binding.rlMain.setOnClickListener(view -> {
            // The position captured at bind time becomes the selection. notifyDataSetChanged then
            // rebinds every row, so the previously selected row loses its blue colour.
            Constant.selectedWatermarkFont = position;
            listener.onWatermarkFontSelected(fontRes);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public interface FontSelectedListener {
        /**
         * Receives the font resource id of the tapped row.
         */
        void onWatermarkFontSelected(int fontRes);
    }

    /**
     * The holder keeps the row binding, so onBindViewHolder reaches tvFontStyle and rlMain without
     * view lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemFontListBinding binding;

        public MyViewHolder(ItemFontListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
