/*
 * Shows a list of apps, each with a title, a description, button text and a logo that Glide loads
 * from an image URL. Binding is handed to MyViewHolder.setData, and the button opens the app's URL
 * with an ACTION_VIEW intent started from the held Activity.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.models.FamilyAppsModel;

import java.util.ArrayList;

public class FamilyAppsAdapter extends RecyclerView.Adapter<FamilyAppsAdapter.MyViewHolder>
{

    private final Activity ac;
    private final ArrayList<FamilyAppsModel> appList;

    public FamilyAppsAdapter(Activity ac, ArrayList<FamilyAppsModel> appList) {
        this.ac = ac;
        this.appList = appList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ac).inflate(R.layout.apps_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The holder reads appList at this position, so the list must still hold that index when
        // the bind runs.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        private final MaterialTextView txt_Title, txt_Desc, btnInstall;
        private final ImageView img_logo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_Title = itemView.findViewById(R.id.txt_Title);
            txt_Desc = itemView.findViewById(R.id.txt_Desc);
            btnInstall = itemView.findViewById(R.id.btnInstall);
            img_logo = itemView.findViewById(R.id.img_logo);
        }

        /**
         * Reads the model at the given adapter position and fills all four views from it.
         */
        public void setData(int position) {
            final FamilyAppsModel model = appList.get(position);

            txt_Title.setText(model.getTitle());
            txt_Desc.setText(model.getDescription());
            btnInstall.setText(model.getBtn_text());
            // Glide is tied to the Activity, so a pending load is cancelled when that activity is
            // destroyed.
            Glide.with(ac).load(model.getImg_url()).into(img_logo);
            // Each bind sets a new listener that replaces the one from the holder's previous item.
            // It captures this model, so a tap opens the URL that was bound at that time.
            btnInstall.setOnClickListener(view -> {
                // Uri.parse does not check the string. If no installed app can handle the
                // resulting URI, startActivity throws ActivityNotFoundException.
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(model.getApp_url()));
                ac.startActivity(viewIntent);
            });
        }
    }
}
