/*
 * RecyclerView adapter listing font files from the app's assets, drawing each row's label in its
 * own font and colouring the selected row. A tap writes the row's position to
 * Constant.selectedFont, passes the row's Typeface to the listener, and rebinds every row so that
 * only the new selection is highlighted. The selection lives in a shared static, so it outlasts
 * the adapter and is seen by any other code that reads it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ItemFontListBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

import java.util.ArrayList;

/**
 * Fonts from the app's assets/font folder, each row showing its name in its own typeface. The
 * selected index is the global Constant.selectedFont.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    private final Activity ac;
    /**
     * File names inside assets/font, such as "roboto.ttf".
     */
    private final ArrayList<String> fontList;
    private final FontSelectedListener listener;

    public FontAdapter(Activity ac, ArrayList<String> fontList, FontSelectedListener listener) {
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
        String fontName = fontList.get(position);
        // A new Typeface is loaded from the asset on every bind, and the click listener later
        // hands that same object to the listener.
        Typeface typeface = Typeface.createFromAsset(ac.getAssets(), "font/" + fontName);
        // The extension is stripped only when a dot follows the first character. For example,
        // "roboto.ttf" gives dot 6 and the label "roboto", while ".hidden" (dot 0) and "mono" (dot
        // -1) keep the whole name.
        int dot = fontName.lastIndexOf('.');
        holder.binding.tvFontStyle.setText(dot > 0 ? fontName.substring(0, dot) : fontName);
        holder.binding.tvFontStyle.setTypeface(typeface);
        holder.binding.tvFontStyle.setTextColor(ContextCompat.getColor(ac,
                position == Constant.selectedFont ? R.color.blue_color : R.color.div_colorText));

        holder.binding.rlMain.setOnClickListener(view -> {
            // position is the value captured at bind time, which is why the lint warning is
            // suppressed. notifyDataSetChanged rebinds all rows, so the old selection turns back
            // to div_colorText.
            Constant.selectedFont = position;
            listener.onFontSelected(typeface);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public interface FontSelectedListener {
        void onFontSelected(Typeface typeface);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemFontListBinding binding;

        public MyViewHolder(ItemFontListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
