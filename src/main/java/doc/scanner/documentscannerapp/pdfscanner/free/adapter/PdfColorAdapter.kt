/*
 * Shows a row of color swatches built from a list of color resource IDs and marks one of them with
 * a tick. A tap moves the tick to that position, redraws all rows, then reports the chosen
 * resource ID through onColorSelected.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnColorSelected
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ItemColorLayoutBinding

import java.util.ArrayList

class PdfColorAdapter : RecyclerView.Adapter<PdfColorAdapter.MyViewHolder>() {

    private var arrColor = ArrayList<Int>()
    /**
     * The ticked position starts at index 4, so with fewer than five colors no tick shows until a
     * tap.
     */
    private var isColorSelected: Int = 4
    var onColorSelected: OnColorSelected? = null

    inner class MyViewHolder(val binding: ItemColorLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemColorLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context = holder.itemView.context

        // Entries are resource IDs, not color values, so they are resolved through the context.
        holder.binding.llColor.backgroundTintList = ContextCompat.getColorStateList(context, arrColor[position])


        if (isColorSelected == position) {
            holder.binding.ivTick.visibility = View.VISIBLE
        }else{
            holder.binding.ivTick.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            isColorSelected = position
            notifyDataSetChanged()
            onColorSelected?.onColorClick(arrColor[position])
        }

    }


    override fun getItemCount(): Int {
        return arrColor.size
    }

    /**
     * Keeps the given list and does not reset the ticked index. A shorter list can therefore leave
     * that index past the end, and then no tick shows.
     */
    fun setData(arrColorList: ArrayList<Int>) {
        this.arrColor = arrColorList
        notifyDataSetChanged()
    }
}
