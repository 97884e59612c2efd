/*
 * Shows one thumbnail for each entry of the shared Constant.currentGroupList_new list, loading
 * each entry's imgPath with Glide. The adapter keeps no list of its own, so its count and contents
 * follow that shared list. Whoever changes that list must call a notify method to refresh the
 * rows.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant

class DocumentPreviewAdapter(val ac: Activity) :
    RecyclerView.Adapter<DocumentPreviewAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgThumbnail = itemView.findViewById<ImageView>(R.id.imgThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(ac).inflate(R.layout.item_document_preview, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return Constant.currentGroupList_new.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val dbmn = Constant.currentGroupList_new[position]
        // The DATA strategy caches the fetched source on disk, not the resized results.
        Glide.with(ac).load(dbmn.imgPath)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.imgThumbnail)

    }

}
