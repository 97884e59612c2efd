/*
 * Inflates the benefits screen through view binding and, once the view exists, runs billing setup
 * and then the connection step, in that order. It also holds helpers for a terms-and-privacy line
 * with clickable words and for turning an ISO-8601 period such as P1M into a day count.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FragmentBenefitsBinding

class BenefitsFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentBenefitsBinding
    private var selectedOption = 1
    private val PRODUCT_ID = "helsy_product_id"
    private val SUBS_ID = "helsy_subs_id"
    var YEARLY_MSG = ""
    var YEARLY_BUTTON_TEXT = "Continue"
    private var mLastClickTime: Long = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBenefitsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBillingClient()
        connectToGooglePlayBilling()
    }

    private fun setLink() {
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        val content = "By continuing you agree to our TERMS and PRIVACY policy."
        val ss = SpannableString(content)
        // End offsets add the word lengths, 5 for TERMS and 7 for PRIVACY; indexOf finds the first
        // occurrence, which is the capitalised word.
        ss.setSpan(termsClickableSpan, content.indexOf("TERMS"), content.indexOf("TERMS") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(privacyClickableSpan, content.indexOf("PRIVACY"), content.indexOf("PRIVACY") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.mTVPrivacy.text = ss
        // Without LinkMovementMethod the spans would render, but taps would not reach their
        // onClick.
        binding.mTVPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupBillingClient() {
    }

    private fun connectToGooglePlayBilling() {
    }

    private fun setupProductSubscribe() {
    }

    private fun setupProductINAPP() {
    }

    private fun checkProductINAPP() {
    }

    private fun checkProductSubscribe() {
    }

    /**
     * Expects P, a number and one unit letter: P2W gives substring 2 and 14 days, P1Y gives 365,
     * and months count as 30 days. A non-numeric middle, as in P1Y2M, makes toInt throw and
     * returns 0; an unknown unit also gives 0.
     */
    private fun getDaysFromDuration(isoDuration: String): Int {
        val pattern = "P\\d+[DWMY]"
        val regex = Regex(pattern)
        regex.matches(isoDuration)

        val unit = isoDuration.last()
        val value = try {
            isoDuration.substring(1, isoDuration.length - 1).toInt()
        } catch (e: Exception) {
            return 0
        }

        val days = when (unit) {
            'D' -> value
            'W' -> value * 7
            'M' -> value * 30
            'Y' -> value * 365
            else -> 0
        }

        return days
    }
}
