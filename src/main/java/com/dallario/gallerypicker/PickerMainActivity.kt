/*
 * Lets the user browse the device's images by album and pick one or several, then finishes with
 * them as the activity result. onCreate starts a background MediaStore query, groups its result
 * and publishes it through the albums LiveData. AlbumsFragment and PhotosFragment read that data
 * from their host activity and call back into openAlbum, isSelected and onImageClick. The
 * selection lives in the activity, survives recreation through the saved-state bundle and drives
 * the title. The static singleMode flag must be set through setSingleSelection before the activity
 * starts, because onCreate reads it to show or hide Done and onImageClick reads it on every tap.
 */
package com.dallario.gallerypicker

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dallario.gallerypicker.Utils.CursorUtils
import com.dallario.gallerypicker.databinding.ImgActivityMainPickerBinding
import com.dallario.gallerypicker.databinding.ImgCardAlbumBinding
import com.dallario.gallerypicker.databinding.ImgCardPhotoBinding
import com.dallario.gallerypicker.databinding.ImgCardPickerHeaderBinding
import com.dallario.gallerypicker.models.MediaItemObj

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * In-app gallery: the device's images from MediaStore, newest first, in albums. In single
 * selection the first image tapped is returned at once; otherwise taps select images and the
 * Done action (mIVMoreOption) returns them. The result holds "imageUriList", an
 * ArrayList<MediaItemObj>, and "path", the first image's file path.
 */
class PickerMainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate. updateTitle writes to it, so it must exist before the
     * back-stack listener or the first updateTitle call can run.
     */
    private lateinit var binding: ImgActivityMainPickerBinding

    /**
     * Album name to its images, albums in the order of their newest image. Set once the query is
     * done; the fragments observe it.
     */
    val albums = MutableLiveData<Map<String, List<MediaItemObj>>>()
    /**
     * Selected images in tap order, which is also the order Done returns them in. Entries are
     * matched by id, not by identity, so copies restored from the bundle still count as selected.
     */
    private val selectedItems = ArrayList<MediaItemObj>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImgActivityMainPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the selection after recreation. The fragment views bind later and read the
        // selection through isSelected.
        savedInstanceState?.getParcelableArrayList<MediaItemObj>(KEY_SELECTED)?.let { selectedItems.addAll(it) }

        binding.mIVBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Hidden in single selection, because there the first tap already returns the image.
        binding.mIVMoreOption.visibility = if (singleMode) View.GONE else View.VISIBLE
        // Done with nothing selected closes the picker as back would.
        binding.mIVMoreOption.setOnClickListener {
            if (selectedItems.isEmpty()) finish() else returnItems(selectedItems)
        }
        // Each push or pop between the album list and an album changes the shown fragment, and
        // updateTitle reads its ALBUM argument.
        supportFragmentManager.addOnBackStackChangedListener { updateTitle() }
        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment and its back stack, and a replace here would swap a restored album view back to
        // the list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.picker_nav_host_fragment, AlbumsFragment())
                .commit()
        }
        updateTitle()

        // lifecycleScope runs this block on the main thread, so only the query moves to IO and the
        // LiveData is set on main. groupBy keeps keys in first-seen order over a newest-first
        // list, so albums are ordered by their newest image. Images with no bucket name share one
        // album under an empty name. The query runs again after each recreation, because albums is
        // not saved.
        lifecycleScope.launch {
            albums.value = withContext(Dispatchers.IO) { queryImages() }.groupBy { it.albumName.orEmpty() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_SELECTED, selectedItems)
    }

    private fun queryImages(): List<MediaItemObj> {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED)
        val items = ArrayList<MediaItemObj>()
        // Column order in the projection must match the index reads below: 0 id, 1 path, 2 display
        // name, 3 bucket, 4 size, 5 date added. This is also MediaItemObj's constructor order. A
        // null cursor gives an empty list, and use closes the cursor even if a read throws.
        contentResolver.query(CursorUtils.getMediaContentUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                items.add(MediaItemObj(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getLong(4), cursor.getLong(5)))
            }
        }
        return items
    }

    private fun updateTitle() {
        val album = supportFragmentManager.findFragmentById(R.id.picker_nav_host_fragment)
            ?.arguments?.getString(ARG_ALBUM)
        // The selection count takes precedence over the album name. The album list fragment has no
        // ALBUM argument, so with nothing selected it falls back to the picker title. For example,
        // two selected images show picker_selected with 2 on either screen.
        binding.mTVTitle.text = if (selectedItems.isNotEmpty()) {
            getString(R.string.picker_selected, selectedItems.size)
        } else {
            album ?: getString(R.string.picker_title)
        }
    }

    /**
     * Added to the back stack so that back returns to the album list instead of leaving the
     * activity. The name is the key PhotosFragment looks up in albums.
     */
    fun openAlbum(name: String) {
        val fragment = PhotosFragment()
        fragment.arguments = Bundle().apply { putString(ARG_ALBUM, name) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.picker_nav_host_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Compares ids, so parcelled copies of an image still match.
     */
    fun isSelected(item: MediaItemObj) = selectedItems.any { it.id == item.id }

    /** Returns the image in single selection; otherwise adds it to or removes it from the selection. */
    fun onImageClick(item: MediaItemObj) {
        if (singleMode) {
            returnItems(listOf(item))
            return
        }
        // removeAll returns true only if an entry with this id was present, so one call toggles
        // the image: a selected image is removed and an unselected one is appended.
        if (!selectedItems.removeAll { it.id == item.id }) {
            selectedItems.add(item)
        }
        updateTitle()
    }

    /**
     * Callers must pass a non-empty list, since items[0] supplies the "path" extra. Done checks
     * for empty first, and single mode passes one image.
     */
    private fun returnItems(items: List<MediaItemObj>) {
        setResult(RESULT_OK, Intent()
            .putParcelableArrayListExtra("imageUriList", ArrayList(items))
            .putExtra("path", items[0].pathRaw))
        finish()
    }

    /** The album list: each card shows the album's name, its count and its first four images. */
    class AlbumsFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val recyclerView = RecyclerView(inflater.context)
            recyclerView.layoutManager = LinearLayoutManager(inflater.context)
            return recyclerView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val picker = requireActivity() as PickerMainActivity
            // Observing with the view lifecycle stops updates while the view is destroyed on the
            // back stack. Each emission builds a new adapter, and the list stays empty until the
            // query finishes.
            picker.albums.observe(viewLifecycleOwner) { albums ->
                (view as RecyclerView).adapter = AlbumAdapter(picker, albums.entries.toList())
            }
        }
    }

    /** One album's images in a grid of three, under a header for each month they were added in. */
    class PhotosFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val recyclerView = RecyclerView(inflater.context)
            recyclerView.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            return recyclerView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val picker = requireActivity() as PickerMainActivity
            val recyclerView = view as RecyclerView
            // The album name is looked up on every emission, and a name not in the map gives an
            // empty grid. The span lookup is rebuilt with each adapter because it asks that
            // adapter for view types.
            picker.albums.observe(viewLifecycleOwner) { albums ->
                val adapter = PhotoAdapter(picker, albums[requireArguments().getString(ARG_ALBUM)].orEmpty())
                (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // A header fills all SPAN_COUNT columns of its row, and an image takes one
                        // column.
                        override fun getSpanSize(position: Int) =
                            if (adapter.getItemViewType(position) == TYPE_HEADER) SPAN_COUNT else 1
                    }
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * One holder class serves every card type; it keeps the generated binding of its row.
     */
    private class BindingHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

    private class AlbumAdapter(
        private val picker: PickerMainActivity,
        private val albums: List<Map.Entry<String, List<MediaItemObj>>>
    ) : RecyclerView.Adapter<BindingHolder<ImgCardAlbumBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ImgCardAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = albums.size

        override fun onBindViewHolder(holder: BindingHolder<ImgCardAlbumBinding>, position: Int) {
            // The Map.Entry destructures into the album name and its images.
            val (name, items) = albums[position]
            val binding = holder.binding
            binding.txtName.text = name
            binding.txtNrItems.text = items.size.toString()
            listOf(binding.layout1, binding.layout2, binding.layout3, binding.layout4).forEachIndexed { i, cell ->
                val item = items.getOrNull(i)
                // INVISIBLE rather than GONE keeps an empty cell's space, so an album with fewer
                // than four images keeps the grid's shape. Both states are set because holders are
                // reused across albums.
                cell.root.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
                if (item != null) {
                    Glide.with(cell.root).load(item.pathRaw).centerCrop().into(cell.root)
                }
            }
            binding.root.setOnClickListener { picker.openAlbum(name) }
        }
    }

    private class PhotoAdapter(
        private val picker: PickerMainActivity,
        items: List<MediaItemObj>
    ) : RecyclerView.Adapter<BindingHolder<*>>() {

        /** Month titles (String) each followed by that month's images (MediaItemObj). */
        private val rows = ArrayList<Any>()

        /**
         * Builds the flat row list once. Images arrive newest first, so a month title is added
         * whenever the formatted month differs from the previous one. For example, two images from
         * one month followed by one from an earlier month give [title A, image, image, title B,
         * image]. dateAdded is in seconds and Date takes milliseconds, hence the factor of 1000.
         */
        init {
            val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            var header: String? = null
            for (item in items) {
                val title = format.format(Date(item.dateAdded * 1000))
                if (title != header) {
                    rows.add(title)
                    header = title
                }
                rows.add(item)
            }
        }

        /**
         * Strings are headers and everything else is an image, matching how rows was filled.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is String) TYPE_HEADER else TYPE_PHOTO

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                BindingHolder(ImgCardPickerHeaderBinding.inflate(inflater, parent, false))
            } else {
                BindingHolder(ImgCardPhotoBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
            val binding = holder.binding
            // Dispatches on the binding type that onCreateViewHolder made for this row's view
            // type.
            if (binding is ImgCardPickerHeaderBinding) {
                binding.txtTitle.text = rows[position] as String
            } else if (binding is ImgCardPhotoBinding) {
                val item = rows[position] as MediaItemObj
                binding.mTVTitle.text = item.name
                binding.mTVSize.text = Formatter.formatShortFileSize(binding.root.context, item.size)
                // The selection mark is set both ways because holders are reused.
                binding.mGPVisible.visibility = if (picker.isSelected(item)) View.VISIBLE else View.GONE
                Glide.with(binding.thumbnail).load(item.pathRaw).centerCrop().into(binding.thumbnail)
                binding.root.setOnClickListener {
                    picker.onImageClick(item)
                    // bindingAdapterPosition gives the holder's current position rather than one
                    // captured at bind time. Redrawing that row shows or hides the mark, while
                    // onImageClick has already updated the title, or finished the activity in
                    // single mode.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }

    companion object {
        private const val KEY_SELECTED = "SELECTED_ITEMS"
        private const val ARG_ALBUM = "ALBUM"
        private const val SPAN_COUNT = 3
        private const val TYPE_HEADER = 0
        private const val TYPE_PHOTO = 1

        /**
         * A static flag, so it holds for the whole process and for every picker started after it
         * is set, not for one instance.
         */
        private var singleMode = false

        /**
         * Sets the mode of the pickers started from now on: true returns the first image tapped,
         * false lets several be selected and returned with Done.
         */
        fun setSingleSelection(single: Boolean) {
            singleMode = single
        }
    }
}
