/*
 * Premium screen with a two-page pager, drawn edge to edge and into the display cutout. The
 * isStart extra decides what back does. When it is false, an interstitial ad is attempted and the
 * screen finishes whether the ad shows or fails. When it is true, MainActivity is started and this
 * screen is not finished.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2
import com.example.customview.InterstitialAdHelper
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityPremiumBinding
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.BenefitsFragment
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.SubscriptionFragment
import gallery.hdgallery.lockgallery.photovideovault.adapter.MainViewPagerAdapter

class PremiumActivity : AppCompatActivity() {
    private var isStart: Boolean = false
    private var viewPagerAdapter: MainViewPagerAdapter? = null

    lateinit var binding: ActivityPremiumBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        // Window features must be requested before setContentView, or the request fails.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // Defaults to false, so a launch without the extra gets the ad-then-finish back behaviour.
        isStart = intent.getBooleanExtra("isStart",false)

        setViewPager()

        val set = ConstraintSet()
        set.clone(binding.mainLayOut)
        set.applyTo(binding.mainLayOut)


    }

    /**
     * Looks up the platform status bar height by resource name. getIdentifier gives 0 when the
     * resource is not found, and in that case the result stays 0.
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun setViewPager() {

        // Fragments are added in order, so page 0 is SubscriptionFragment and page 1 is
        // BenefitsFragment.
        viewPagerAdapter = MainViewPagerAdapter(this)
        viewPagerAdapter?.apply {
            addFragment(SubscriptionFragment())
            addFragment(BenefitsFragment())
        }

        binding.mVPSubscription.adapter = viewPagerAdapter

        binding.mVPSubscription.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

    }


    override fun onBackPressed() {
        if (!isStart){
            InterstitialAdHelper.getInstance()?.showInterstitialAd(
                this,
                onShow = {
                    finish()
                },
                onFail = {
                    finish()
                }
            )

        }else{
            val intent = Intent(this, MainActivity::class.java)
            // No finish here, so pressing back from MainActivity returns to this screen.
            startActivity(intent)
        }

    }
}
