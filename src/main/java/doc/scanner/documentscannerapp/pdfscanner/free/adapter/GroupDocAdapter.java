/*
 * Shows a group's pages as a RecyclerView list, numbered from 1, with an add-page tile in the last
 * position. Page taps, the more button and the add tile all call back into GroupDocumentActivity,
 * so the adapter must be given that activity.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.util.ArrayList;

public class GroupDocAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    public Activity activity;
    private final ArrayList<DBModel_New> arrayList;

    public GroupDocAdapter(Activity activity, ArrayList<DBModel_New> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach this switch, and each gets its own
        // layout and holder.
        switch (viewType) {
            case TYPE_ONE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.group_doc_item_list, parent, false);
                return new DocViewHolder(view);
            case TYPE_TWO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_add_page, parent, false);
                return new AddPageViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_ONE:
                DocViewHolder holder = (DocViewHolder) viewHolder;
                holder.docLayout.setVisibility(View.VISIBLE);
                Glide.with(activity).load(arrayList.get(i).getImgPath()).into(holder.iv_doc);
                // Labels come from the position, not the data, so position 0 shows "Page 1". The
                // more button passes this label text along with the bound position.
                holder.tv_doc_name.setText("Page " + (i + 1));
                holder.iv_doc.setOnClickListener(v -> ((GroupDocumentActivity) activity).onClickSingleDoc(i));
                holder.iv_doc_item_more.setOnClickListener(v ->
                        ((GroupDocumentActivity) activity).onClickItemMore(i, ((DocViewHolder) viewHolder).tv_doc_name.getText().toString()));
                break;
            case TYPE_TWO:

                AddPageViewHolder addPageViewHolder = (AddPageViewHolder) viewHolder;
                addPageViewHolder.itemView.setOnClickListener(v -> ((GroupDocumentActivity) activity).addNewPage());
                break;
        }
    }

    // The last position shows the add-page tile
    @Override
    public int getItemViewType(int position) {
        // With four items, positions 0 to 2 are pages and position 3 is the add tile, so the
        // list's last element is never drawn as a page. An empty list shows nothing, not even the
        // tile.
        return position + 1 != arrayList.size() ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Removes one element and redraws every row, because the later rows' labels and the position
     * of the add tile both depend on position. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItemlist(int position, Activity activity) {
        arrayList.remove(position);
        notifyDataSetChanged();
    }


    static public class DocViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_doc;
        private final TextView tv_doc_name;
        private final ImageView iv_doc_item_more;
        private final RelativeLayout docLayout;

        public DocViewHolder(View view) {
            super(view);
            iv_doc = view.findViewById(R.id.iv_doc);
            tv_doc_name = view.findViewById(R.id.tv_doc_name);
            iv_doc_item_more = view.findViewById(R.id.iv_doc_item_more);
            docLayout = view.findViewById(R.id.docLayout);
        }
    }

    /**
     * The add tile binds no data; its whole item view is the click target.
     */
    static public class AddPageViewHolder extends RecyclerView.ViewHolder {
        public AddPageViewHolder(View view) {
            super(view);
        }
    }
}
