/*
 * Inflates the subscription screen through view binding and returns its root; onViewCreated adds
 * nothing beyond the base behaviour.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FragmentSubscriptionBinding

class SubscriptionFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentSubscriptionBinding
    /**
     * Starts at 1; the message fields start empty and both button texts start at Continue.
     */
    private var selectedOption = 1
    private var MONTHLY_MSG = ""
    private var MONTHLY_BUTTON_TEXT = "Continue"
    private var LIFETIME_MSG = ""
    private val PRODUCT_ID = "helsy_product_id"
    private val SUBS_ID = "helsy_subs_id"
    var YEARLY_MSG = ""
    var YEARLY_BUTTON_TEXT = "Continue"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
