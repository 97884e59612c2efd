/*
 * Lists filter names in a RecyclerView, each with a preview made by applying that filter to one
 * shared small thumbnail. The init block picks the thumbnail from the first non-empty image source
 * in a fixed priority order. onBindViewHolder maps each position to one ColorFilter method. A tap
 * informs the listener, writes the global Constant.filterPosition and rebinds all rows so the
 * highlight follows it. changeImageforLoad swaps in a new source image, and every preview is then
 * recomputed.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.activity.EditActivity
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.ColorFilter
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import java.io.File
import kotlin.math.min

class ColorFilterAdapter(
    var ac: EditActivity,
    private val colorFilterName: Array<String>,
    private val listener: FilterSelectedListener,
    private val selectedPage: Int
) :
    RecyclerView.Adapter<ColorFilterAdapter.ViewHolder>() {
    /**
     * One filter instance serves every row.
     */
    private val colorFilter: ColorFilter = ColorFilter()
    /**
     * This is the single image that every row filters. Each bind applies its filter again, and no
     * filtered preview is cached.
     */
    var thumbBitmap: Bitmap? = null

    /**
     * Sources are tried in order: the edited single image, then cropList, editList, imgPDFList,
     * idCropList and originalList, then the decoded file path, then a drawable. selectedPage must
     * be a valid index into whichever list is chosen first.
     */
    init {
        if (Constant.edited_single_image != null) {
            thumbBitmap = createThumbnail(
                Constant.edited_single_image!!,
                100,
                100
            )
        } else if (Constant.cropList.isNotEmpty()) {
            thumbBitmap = createThumbnail(
                Constant.cropList[selectedPage],
                100,
                100
            )
        } else if (Constant.editList.isNotEmpty()) {
            thumbBitmap = createThumbnail(
                Constant.editList[selectedPage],
                100,
                100
            )
        } else if (Constant.imgPDFList.isNotEmpty()) {
            thumbBitmap = createThumbnail(Constant.imgPDFList[selectedPage], 100, 100)
        } else if (Constant.idCropList.isNotEmpty()) {
            thumbBitmap = createThumbnail(Constant.idCropList[selectedPage], 100, 100)
        } else if (Constant.originalList.isNotEmpty()) {
            thumbBitmap = createThumbnail(Constant.originalList[selectedPage], 100, 100)
        } else if (Constant.originalPathList.isNotEmpty()) {
            // The whole file is decoded and then scaled to exactly 100x100, so the aspect ratio is
            // not kept, unlike createThumbnail. A null decode falls back to the default drawable.
            val imgFile = File(Constant.originalPathList[selectedPage])
            var options1 = BitmapFactory.Options()
            val bitmapCheck =
                BitmapFactory.decodeFile(imgFile.absolutePath, options1);
            thumbBitmap = if (bitmapCheck != null) {
                Bitmap.createScaledBitmap(bitmapCheck, 100, 100, true)
            } else {
                (AppCompatResources.getDrawable(
                    ac,
                    R.drawable.img_doc_thumb
                ) as BitmapDrawable).bitmap
            }
        } else {
            // This is reached only when every source is empty.
            thumbBitmap = (AppCompatResources.getDrawable(
                ac,
                R.drawable.img_doc_thumb
            ) as BitmapDrawable).bitmap
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(ac).inflate(R.layout.color_filter_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each position is tied to a fixed filter, so the order of colorFilterName must match
        // these branches.
        holder.tv_filter_name.text = colorFilterName[position]
        when (position) {
            // Position 0 shows the thumbnail unfiltered.
            0 -> holder.iv_filter_view.setImageBitmap(thumbBitmap)
            1 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.applyBinaryFilter(ac, thumbBitmap)
            )

            2 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterOCVColor(thumbBitmap)
            )

            3 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.applyColorBinaryFilter(thumbBitmap, ac)
            )

            4 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterBlackSharp1(thumbBitmap, ac)
            )

            5 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterLighten(thumbBitmap, ac)
            )

            6 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterOCVBlack(thumbBitmap, ac)
            )

            7 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterShadowRemoval(thumbBitmap)
            )

            8 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filterMagic(thumbBitmap)
            )

            9 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filter1(ac, thumbBitmap)
            )

            10 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filter2(ac, thumbBitmap)
            )

            11 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filter6(ac, thumbBitmap)
            )

            12 -> holder.iv_filter_view.setImageBitmap(
                colorFilter.filter8(ac, thumbBitmap)
            )
        }

        // The choice is saved as the global filterPosition; the listener records it for its page.
        // Rebinding every item moves the highlight to the new choice.
        holder.itemView.setOnClickListener {
            Log.d("TAG", "onBindViewHolder: $position")
            // The listener runs before Constant.filterPosition is updated, so during that call the
            // global still holds the previous choice.
            listener.onColorFilterSelected(position)
            Constant.filterPosition = position
            Log.e("filterPosition", "SELECT -" + Constant.filterPosition + " "+position)
            notifyDataSetChanged()
        }

        Log.e("filterPosition", Constant.filterPosition.toString() +' '+ position)
        // The selected row gets the accent tint on both its image frame and its label. Other rows
        // get "#0005A4FF", whose alpha 00 is fully transparent, and "#B31C1C1C", whose alpha B3 is
        // about 70% opaque dark grey.
        if (Constant.filterPosition == position) {
            holder.ly_img.setBackgroundTintList(ColorStateList.valueOf(ac.getColor(R.color.colorAccent)))
            holder.linear.setBackgroundTintList(ColorStateList.valueOf(ac.getColor(R.color.colorAccent)))
        } else {
            holder.ly_img.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0005A4FF")))
            holder.linear.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B31C1C1C")))
        }
    }

    override fun getItemCount(): Int {
        return colorFilterName.size
    }

    /**
     * The new thumbnail fits within 80x80, smaller than the 100 box used in init.
     * notifyDataSetChanged makes every row filter the new image again.
     */
    fun changeImageforLoad(bitmap: Bitmap, pos: Int) {
        thumbBitmap = createThumbnail(bitmap, 80, 80)
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per holder, so binds avoid repeated findViewById calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_filter_name: TextView
        var iv_filter_view: com.makeramen.roundedimageview.RoundedImageView
        var ly_img: RelativeLayout
        var linear: RelativeLayout
        var progress: ProgressBar? = null

        init {
            iv_filter_view = view.findViewById(R.id.iv_filter_view)
            ly_img = view.findViewById(R.id.ly_img)
            linear = view.findViewById(R.id.linear)
            tv_filter_name = view.findViewById(R.id.tv_filter_name)
        }
    }

    /**
     * The listener receives the position that was tapped, which is also the filter's index in
     * colorFilterName.
     */
    interface FilterSelectedListener {
        fun onColorFilterSelected(position: Int)
    }

    companion object {
        /**
         * Scales to fit inside the box while keeping the aspect ratio. For a 2000x1000 source in
         * 100x100, widthRatio is 0.05 and heightRatio is 0.1, so the smaller factor 0.05 gives
         * 100x50.
         */
        fun createThumbnail(
            originalBitmap: Bitmap,
            thumbnailWidth: Int,
            thumbnailHeight: Int
        ): Bitmap {
            val widthRatio = thumbnailWidth.toFloat() / originalBitmap.width
            val heightRatio = thumbnailHeight.toFloat() / originalBitmap.height
            val scaleFactor = min(widthRatio, heightRatio)
            return Bitmap.createScaledBitmap(
                originalBitmap,
                Math.round(originalBitmap.width * scaleFactor),
                Math.round(originalBitmap.height * scaleFactor),
                true
            )
        }
    }
}
