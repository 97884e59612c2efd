/*
 * Shows a list of page bitmaps as numbered thumbnails and tracks one selected index. Glide loads
 * each bitmap at 100x100 into its row. The row at selectedItem gets the accent tint, and every
 * other row gets fixed tints. A tap or setSelectedItem changes selectedItem and redraws all rows
 * through notifyDataSetChanged. Taps also report the index through SelectedItemListener so the
 * activity can react.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CropRotateActivity

import java.util.ArrayList

import kotlin.math.min
import kotlin.math.roundToInt

class CropGallaryListAdapter(
    var ac: CropRotateActivity,
    private val originalList: ArrayList<Bitmap?>,
    val selecteditemlistener: SelectedItemListener
) : RecyclerView.Adapter<CropGallaryListAdapter.ViewHolder>() {
    /**
     * Index of the highlighted row; it starts at the first item. It is never checked against the
     * list size, so an index past the end highlights no row.
     */
    private var selectedItem: Int = 0

    /**
     * Lets the activity move the highlight without a tap. The listener is not called here, and the
     * full refresh repaints both the old and the new row.
     */
    fun setSelectedItem(position: Int) {
        selectedItem = position
        this.notifyDataSetChanged()
    }

    fun getSelectedItem(): Int {
        return selectedItem
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, positons: Int) {
        Glide.with(ac).load(originalList[positons]).diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(100, 100).into(holder.imageView)
        // Labels are one-based, so position 0 shows "1".
        holder.tvFilterName.text = "" + (positons + 1)
        if (positons == selectedItem) {
            holder.lyImg.backgroundTintList = ColorStateList.valueOf(ac.getColor(R.color.colorAccent))
            holder.linear.backgroundTintList = ColorStateList.valueOf(ac.getColor(R.color.colorAccent))
        } else {
            holder.lyImg.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0005A4FF"))
            holder.linear.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#B31C1C1C"))
        }
        // The click uses the position captured at bind time. selectedItem is stored before the
        // listener runs, so getSelectedItem already returns the new index inside the callback.
        holder.itemView.setOnClickListener {
            selectedItem = positons
            selecteditemlistener.onItemSelected(positons)
            notifyDataSetChanged()
        }

    }

    companion object {
        /**
         * Fits the bitmap inside the box and keeps its aspect ratio. For a 400x200 bitmap and a
         * 100x100 box, the scales are 0.25 and 0.5; the smaller, 0.25, wins, which gives a 100x50
         * result.
         */
        fun createThumbnail(originalBitmap: Bitmap, thumbnailWidth: Int, thumbnailHeight: Int): Bitmap {
            val widthScale = thumbnailWidth / originalBitmap.width.toFloat()
            val heightScale = thumbnailHeight / originalBitmap.height.toFloat()
            val scale = min(widthScale, heightScale)
            return Bitmap.createScaledBitmap(
                originalBitmap,
                (scale * originalBitmap.width).roundToInt(),
                (scale * originalBitmap.height).roundToInt(),
                true
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: ProgressBar? = null
        val imageView: ImageView
        val lyImg: RelativeLayout
        val linear: RelativeLayout
        val tvFilterName: TextView

        init {
            imageView = view.findViewById<View>(R.id.itemView) as ImageView
            lyImg = view.findViewById<View>(R.id.ly_img) as RelativeLayout
            linear = view.findViewById<View>(R.id.linear) as RelativeLayout
            tvFilterName = view.findViewById<View>(R.id.tv_filter_name) as TextView
        }
    }


    interface SelectedItemListener {
        fun onItemSelected(possitions: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.gallary_image_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return originalList.size
    }
}
