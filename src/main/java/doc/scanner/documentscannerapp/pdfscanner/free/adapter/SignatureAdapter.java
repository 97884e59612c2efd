/*
 * Shows saved signatures as a list of images loaded with Glide from each model's path, each with a
 * close button. Both taps are passed to a SignatureListener supplied by the caller: tapping the
 * image selects that signature, and tapping close asks to delete it. The adapter never changes its
 * own list, so the caller removes the entry and notifies the adapter.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SignatureModel;

import java.util.ArrayList;

public class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.MyViewHolder> {

    public Activity ac;
    /**
     * Kept by reference; items removed by the listener must also be notified to the adapter so
     * that getItemCount and the rows stay in step.
     */
    private final ArrayList<SignatureModel> signList;
    private final SignatureListener listener;

    public SignatureAdapter(Activity ac, ArrayList<SignatureModel> signList, SignatureListener listener) {
        this.ac = ac;
        this.signList = signList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(ac)
                .inflate(R.layout.signature_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SignatureModel sm = signList.get(position);

        Glide.with(ac).load(sm.getPath()).into(holder.imgSign);

        holder.imgSign.setOnClickListener(view -> listener.onSelectSignature(sm));

        // Passes the position captured at bind time; after an earlier item is removed without
        // rebinding, this index can differ from the row's current place.
        holder.imgClose.setOnClickListener(view -> listener.onDeleteSignature(position, sm));

    }

    @Override
    public int getItemCount() {
        return signList.size();
    }

    /**
     * Callback for the screen that owns the list; onDeleteSignature gets the index and the model,
     * so either one can be used to remove the entry.
     */
    public interface SignatureListener {
        void onSelectSignature(SignatureModel sm);

        void onDeleteSignature(int pos, SignatureModel sm);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgSign;
        ImageView imgClose;

        public MyViewHolder(View view) {
            super(view);
            imgSign = view.findViewById(R.id.imgSign);
            imgClose = view.findViewById(R.id.imgClose);
        }
    }
}
