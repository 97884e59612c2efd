/*
 * Lists languages with a flag and a name, and marks the one whose code equals
 * LanguageActivity.selectedLanguageCode. Selection state lives in LanguageActivity's static
 * fields: a tap writes the code and name there and redraws every row, and binding the matching row
 * writes the name again. The list itself is never changed here.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.LanguageActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.models.LanguageModel;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    private final Activity ac;
    private final ArrayList<LanguageModel> languageList;

    public LanguageAdapter(Activity ac, ArrayList<LanguageModel> languageList) {
        this.ac = ac;
        this.languageList = languageList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(ac).inflate(R.layout.language_list_iten, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final MaterialTextView txt_Name;
        private final ImageView img_check;
        private final ImageView im_country;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_Name = itemView.findViewById(R.id.txtLanguageName);
            img_check = itemView.findViewById(R.id.img_check);
            im_country = itemView.findViewById(R.id.imgLanguage);
        }

        public void setData(int position) {

            LanguageModel model = languageList.get(position);


            im_country.setImageResource(model.getDrawable());

            txt_Name.setText(model.getName());

            // The comparison ignores case, so a stored "EN" matches a model code "en"; a null
            // selectedLanguageCode matches no row.
            if (model.getCode().equalsIgnoreCase(LanguageActivity.selectedLanguageCode)) {
                img_check.setVisibility(View.VISIBLE);
                // Binding sets the selected name too, so the name follows the code even when only
                // the code was set elsewhere.
                LanguageActivity.selected_language = model.getName();
            } else {
                img_check.setVisibility(View.INVISIBLE);
            }


            itemView.setOnClickListener(view -> {
                // The whole list is redrawn so the old check mark clears and the new one shows;
                // the choice is only stored in the static fields here.
                LanguageActivity.selectedLanguageCode = model.getCode();
                LanguageActivity.selected_language = model.getName();
                notifyDataSetChanged();
            });

        }

    }
}
