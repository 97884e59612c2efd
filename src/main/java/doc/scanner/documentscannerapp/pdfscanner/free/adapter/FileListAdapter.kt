/*
 * Binds file records to rows that show an icon, name, favorite state, date with size, and a lock
 * marker, and supports a selection mode. While isFileSelected is false, taps go to
 * onItemFileClickListener. While it is true, a checkbox replaces the option button and taps toggle
 * that checkbox. Each checkbox change writes isCheckBoxChecked back to the ModelFile and
 * republishes the whole list through SelectedFileCount.fileCount, so observers can count the
 * selected files. Callers switch modes by setting isFileSelected and refreshing, and they read the
 * choices with getSelectedFiles.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemFileClickListener
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FavoriteItemLayoutBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtilsManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SelectedFileCount

import java.io.File
import java.util.ArrayList

class FileListAdapter(var arrFile: ArrayList<ModelFile>) :
    RecyclerView.Adapter<FileListAdapter.MyViewHolder>() {
    /**
     * Set on each bind from the row's view, so it is initialized only after the first
     * onBindViewHolder.
     */
    private lateinit var context: Context
    /**
     * Selection-mode flag. It affects only rows bound after it changes, so callers must refresh
     * the adapter after setting it.
     */
    var isFileSelected = false
    var onItemFileClickListener: OnItemFileClickListener? = null
    private var lastPosition = -1

    inner class MyViewHolder(val binding: FavoriteItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // This listener is set once per holder and reads the holder's current position, so it
            // follows whichever row the holder shows now. It also fires when onBindViewHolder
            // assigns isChecked and the value differs.
            binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
                this.binding.setIsCheckBoxSelected(b)
                arrFile[position].isCheckBoxChecked = b
                // The same list object is published each time, and observers read the flags from
                // it.
                SelectedFileCount.fileCount.value = arrFile
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = FavoriteItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        context = holder.itemView.context
        // The lowercased name picks the icon. A null name becomes the text "null".
        FileUtilsManager.setFileImage(holder.binding.ivIcon, arrFile[position].name?.lowercase().toString())
        holder.binding.tvTitle.text = arrFile[position].name
        if (arrFile[position].isFavorite == 1) {
            holder.binding.ivFavorite.setImageResource(R.drawable.vec_favorite)
        } else {
            holder.binding.ivFavorite.setImageResource(R.drawable.vec_favorite_border)
        }
        val fileSizeStr =
            Formatter.formatShortFileSize(holder.itemView.context, arrFile[position].size)
        // A stored size of zero falls back to the file's length on disk. A missing
        // file also has length 0, so it still shows a zero size.
        if (arrFile[position].size == 0L) {
            val fileSizeStr_ =
                Formatter.formatShortFileSize(
                    holder.itemView.context,
                    File(arrFile[position].path.toString()).length()
                )
            holder.binding.tvDateTime.text =
                FileUtilsManager.formatDateToHumanReadable(arrFile[position].time) + " | " + fileSizeStr_
        } else {
            holder.binding.tvDateTime.text =
                FileUtilsManager.formatDateToHumanReadable(arrFile[position].time) + " | " + fileSizeStr
        }

        // The lock icon depends on filePathName holding the marker string IS_FILE_LOCKED, not on
        // the file's path.
        if (arrFile[position].filePathName == "IS_FILE_LOCKED") {
            holder.binding.ivLock.visibility = View.VISIBLE
        } else {
            holder.binding.ivLock.visibility = View.GONE
        }




        holder.itemView.setOnClickListener {
            // In selection mode a tap flips the checkbox. That runs the listener from the holder's
            // init, which stores the flag and republishes the list.
            if (isFileSelected) {
                holder.binding.checkbox.isChecked =
                    !holder.binding.checkbox.isChecked
            } else {
                onItemFileClickListener?.onClick(arrFile[position], holder.itemView)
            }

        }
        holder.itemView.setOnLongClickListener {
            onItemFileClickListener?.onItemLongClick(arrFile[position])
            // Returning false leaves the long press unconsumed.
            false
        }
        holder.binding.ivOption.setOnClickListener { view ->
            view.isEnabled = false // disable button immediately
            view.postDelayed({ view.isEnabled = true }, 800) // re-enable after 800ms
            onItemFileClickListener?.onItemOptionClick(arrFile[position], position)
        }
        holder.binding.ivFavorite.setOnClickListener {
            onItemFileClickListener?.onItemFavoriteClick(arrFile[position], position)
        }


        // The checkbox and the option button swap visibility, so each mode shows only one of them.
        if(isFileSelected){
            holder.binding.checkbox.visibility =  View.VISIBLE
            holder.binding.ivOption.visibility =  View.GONE
        }else{
            holder.binding.checkbox.visibility =  View.GONE
            holder.binding.ivOption.visibility =  View.VISIBLE
        }

        /*to maintain the check and uncheck callback*/
        holder.binding.checkbox.isChecked = (arrFile[position].isCheckBoxChecked == true)


        // The list is published on every bind, so scrolling also re-emits it even when nothing
        // changed.
        SelectedFileCount.fileCount.value = arrFile

    }

    override fun getItemCount(): Int {
        return arrFile.size
    }

    /**
     * Replaces the list reference without copying, so later edits to the caller's list show up
     * after the next refresh.
     */
    fun setData(arrFileList: ArrayList<ModelFile>) {
        this.arrFile = arrFileList
        notifyDataSetChanged()
    }


    /**
     * Selects all or clears all by setting every flag and redrawing. fileCount is republished as
     * the visible rows are rebound.
     */
    fun onMultiFileSelected(isSelected: Boolean) {
        for (f in arrFile) {
            f.isCheckBoxChecked = isSelected
        }
        notifyDataSetChanged()
    }

    /**
     * Collects flagged files in list order. A null flag counts as unselected, and an empty list
     * comes back when nothing is chosen.
     */
    fun getSelectedFiles(): ArrayList<ModelFile> {
        val arrFileSelectedList = ArrayList<ModelFile>()
        arrFileSelectedList.clear()
        for (f in arrFile) {
            if (f.isCheckBoxChecked == true) {
                arrFileSelectedList.add(f)
            }
        }
        return arrFileSelectedList
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation: Animation =
                AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)

            viewToAnimate.startAnimation(animation)
            lastPosition = position

        }
    }


}
