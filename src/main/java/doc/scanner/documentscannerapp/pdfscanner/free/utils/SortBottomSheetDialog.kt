/*
 * Shows a bottom sheet for choosing how file lists are sorted: by name, creation time or size, in
 * ascending or descending order. On creation it reads the saved choice from PrefUtils into the
 * data-binding flags. Click handlers switch those flags so that one option per group is marked.
 * Save writes the checked boxes back through PrefUtils and then calls onSortClick so the host can
 * sort its list again.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnSortClick
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.DialogSortLayoutBinding

class SortBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSortLayoutBinding

    /**
     * Order matters here: setData and initListener set the binding variables, and
     * executePendingBindings then applies them at once, so the sheet opens already showing the
     * stored choice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSortLayoutBinding.bind(inflater.inflate(R.layout.dialog_sort_layout, container, false))
        initView()
        setData()
        initObserver()
        initListener()
        binding.executePendingBindings()
        return binding.root
    }


    private fun setData() {
        val sortingModel = PrefUtils.getSortAppList(requireContext())
        if (sortingModel.isAscending) {
            binding.isAscendingSelected = true
        } else
            binding.isDescendingSelected = true
        binding.isAscendingSelected = sortingModel.isAscending

        // Only the three known type strings select a box; any other stored value leaves all three
        // unselected.
        when (sortingModel.sortType) {
            "SORT_BY_NAME" -> binding.isNameBoxSelected = true
            "SORT_BY_TIME" -> binding.isCreatedTimeSelected = true
            "SORT_BY_SIZE" -> binding.isFileSizeSelected = true
        }
    }

    private fun initListener() {
        // Each type handler sets its own flag and clears the other two, so only one of the three
        // type boxes is marked at a time.
        binding.onNameClick = View.OnClickListener {
            it.isSelected = true
            binding.isNameBoxSelected = true
            binding.isCreatedTimeSelected = false
            binding.isFileSizeSelected = false
        }

        binding.onCreatedTimeClick = View.OnClickListener {
            it.isSelected = true
            binding.isNameBoxSelected = false
            binding.isCreatedTimeSelected = true
            binding.isFileSizeSelected = false
        }

        binding.onFileSizeClick = View.OnClickListener {
            binding.isNameBoxSelected = false
            binding.isCreatedTimeSelected = false
            binding.isFileSizeSelected = true
        }

        binding.onAscendingClick = View.OnClickListener {
            binding.isAscendingSelected = true
            binding.isDescendingSelected = false
        }

        binding.onDescendingClick = View.OnClickListener {
            binding.isAscendingSelected = false
            binding.isDescendingSelected = true
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        // Save reads the checkboxes' checked state, not the binding flags. Size wins over created
        // time, and name is used when neither is checked, so a sort type is always stored.
        binding.btnSave.setOnClickListener {
            dismiss()
            if (binding.checkboxSize.isChecked)
                PrefUtils.storeSortType(requireContext(), "SORT_BY_SIZE")
            else if (binding.checkboxCreatedTime.isChecked)
                PrefUtils.storeSortType(requireContext(), "SORT_BY_TIME")
            else
                PrefUtils.storeSortType(requireContext(), "SORT_BY_NAME")

            if (binding.checkboxAscending.isChecked)
                PrefUtils.storeAscendingValue(requireContext(), true)
            else
                PrefUtils.storeAscendingValue(requireContext(), false)

            // The host sets onSortClick before showing the sheet; if it is null, the new
            // preferences are stored without notifying anyone.
            onSortClick?.onClick()
        }
    }

    private fun initObserver() {

    }

    private fun initView() {
    }

    var onSortClick: OnSortClick? = null
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
