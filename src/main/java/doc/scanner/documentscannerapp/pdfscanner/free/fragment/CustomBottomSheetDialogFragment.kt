/*
 * Inflates the menu in onCreateView and wires every row there, so all listeners close over views
 * and the PrefManager created in that call. The stored home view type, list or grid, decides which
 * icon and label the toggle row shows, always naming the mode a tap would switch to. Tapping the
 * toggle writes the other value, updates the row and then notifies any registered listener with
 * VIEW_TYPE. Favourites and trash start through the host activity with request code 888, so their
 * results arrive in that activity, not in this fragment.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.balysv.materialripple.MaterialRippleLayout
import com.example.customview.AdsHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FavouriteActivity
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ManageTagActivity
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SettingsActivity
import doc.scanner.documentscannerapp.pdfscanner.free.activity.TrashActivity
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils

/**
 * Bottom-sheet menu offering favourites, trash, tags, grid/list toggle, apps, rating, feedback and
 * settings. Each row except apps closes the sheet after acting.
 */
class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; click handlers dereference it with !!, which holds because they can
     * only fire after inflation.
     */
    private var prefManager: PrefManager? = null
    /**
     * Optional; when null, the view-type toggle still saves the new value but nobody is notified.
     */
    private var onDataPassListener: OnDataPassListener? = null

    fun setOnDataPassListener(listener: OnDataPassListener) {
        this.onDataPassListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the bottom-sheet dialog adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_custom_bottom_sheet_dialog, container, false)
        prefManager = PrefManager(requireActivity())

        val mFavourite = view?.findViewById<MaterialRippleLayout>(R.id.mFavourite)
        val mTrash = view?.findViewById<MaterialRippleLayout>(R.id.mTrash)
        val mTag = view?.findViewById<MaterialRippleLayout>(R.id.mTag)
        val mViewAsGrid = view?.findViewById<MaterialRippleLayout>(R.id.mViewAsGrid)
        val gridText = view?.findViewById<TextView>(R.id.gridText)
        val mFApps = view?.findViewById<MaterialRippleLayout>(R.id.mFApps)
        val mRateUs = view?.findViewById<MaterialRippleLayout>(R.id.mRateUs)
        val mFeedback = view?.findViewById<MaterialRippleLayout>(R.id.mFeedback)
        val mSettings = view?.findViewById<MaterialRippleLayout>(R.id.mSettings)

        val imgViewtype = view?.findViewById<ImageView>(R.id.imgViewtype)

        // The rate row is removed once the RATEUS flag is true in preferences.
        if (PrefUtils.getBoolean(activity, "RATEUS") && mRateUs != null) {
            mRateUs.visibility = View.GONE
        }

        // The comparison ignores case, so LIST or List also count as list; any other stored value
        // is treated as grid.
        if (prefManager!!.homeViewType.equals("list", ignoreCase = true)) {
            imgViewtype?.setImageResource(R.drawable.ic_grid)
            gridText?.setText(R.string.view_as_grid)
        } else {
            imgViewtype?.setImageResource(R.drawable.ic_list)
            gridText?.setText(R.string.view_as_list)
        }
        // Request code 888 is shared with the trash row.
        mFavourite?.setOnClickListener(View.OnClickListener {
            requireActivity().startActivityForResult(
                Intent(requireActivity(), FavouriteActivity::class.java), 888
            )
            dismiss()
        })

        mTrash?.setOnClickListener(View.OnClickListener {
            requireActivity().startActivityForResult(
                Intent(requireActivity(), TrashActivity::class.java), 888
            )
            dismiss()
        })

        mTag?.setOnClickListener(View.OnClickListener {
            startActivity(Intent(requireActivity(), ManageTagActivity::class.java))
            dismiss()
        })

        mViewAsGrid?.setOnClickListener(View.OnClickListener {
            Extensions.customEvent("listview_typechange_click", false)
            // Example: a stored list becomes grid, and the row switches to the list icon and the
            // view-as-list label, ready for the next tap.
            if (prefManager!!.homeViewType.equals("list", ignoreCase = true)) {
                prefManager!!.homeViewType = "grid"
                imgViewtype?.setImageResource(R.drawable.ic_list)
                gridText?.setText(R.string.view_as_list)
            } else {
                prefManager!!.homeViewType = "list"
                imgViewtype?.setImageResource(R.drawable.ic_grid)
                gridText?.setText(R.string.view_as_grid)
            }
            // Runs after the preference write, so a receiver reading homeViewType sees the new
            // value.
            if (onDataPassListener != null) {
                onDataPassListener!!.onDataPassed("VIEW_TYPE")
            }
            dismiss()
        })

        mFApps?.setOnClickListener(View.OnClickListener {
        })

        // Sets the AdsHelper flag before opening the store, then also requests an in-app review
        // through the static MainActivity instance rather than the host activity.
        mRateUs?.setOnClickListener(View.OnClickListener {
            AdsHelper.palystore_return = true
            Extensions.customEvent("drawer_rateus_click", false)
            Constant.rateApp(activity)
            MainActivity.getInstance().launchInAppReview()
            dismiss()
        })

        mFeedback?.setOnClickListener(View.OnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            dismiss()
        })
        mSettings?.setOnClickListener(View.OnClickListener {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
            dismiss()
        })
        return view
    }
}
