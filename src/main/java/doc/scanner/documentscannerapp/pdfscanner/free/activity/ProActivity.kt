/*
 * Shows a subscription upsell screen and drives Google Play Billing for a single monthly
 * subscription product. onCreate builds the billing client and then connects. A successful setup
 * queries owned subscriptions, and only when none are owned does it query details for SUBS_ID,
 * cache them in productDetailsList and fill the price label from the "monthly-buy" base plan. The
 * buy button reads that cached list to launch the billing flow. Results come back through the
 * PurchasesUpdatedListener into handlePurchase, which sets the ad-removal flag and shows a dialog
 * that leads to MainActivity.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.customview.AdsParameters
import com.example.customview.AppOpenManager

import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityProBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class ProActivity : AppCompatActivity() {
    /**
     * Null until setupBillingClient runs; every billing call goes through ?. so it quietly does
     * nothing while unset.
     */
    private var billingClient: BillingClient? = null
    lateinit var binding: ActivityProBinding
    /**
     * Set by launchPurchaseFlow to the base-plan price in currency units, e.g. 4,990,000 micros
     * becomes 4.99.
     */
    var mWeekValue: Float = 0f
    /**
     * Created on first access, which happens only in handlePurchase when a purchase arrives.
     */
    val adsParameters: Lazy<AdsParameters> = lazy { AdsParameters(this) }
    /**
     * Replaced with text such as "7 Days Free Trial." when a finite-recurring pricing phase is
     * found.
     */
    var monthlyfree="Monthly Subscription"
    /**
     * Product id sent in the product-details query; the base plan inside it is picked separately
     * by the id "monthly-buy".
     */
    private val SUBS_ID = "monthly_buy_subs"

    // To store the product details
    private val productDetailsList = mutableListOf<ProductDetails>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProBinding.inflate(layoutInflater)
        binding = ActivityProBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        AppOpenManager.getInstance().disableAppResume()
        // Set gradient color for the price text
        val textWidth = binding.tvPrice.paint.measureText(binding.tvPrice.text.toString())

        // The gradient runs from x=0 to the width the price text has at creation; with REPEAT it
        // tiles again if the text later set from billing is wider.
        val shader = LinearGradient(
            0f, 0f, textWidth, binding.tvPrice.textSize,
            intArrayOf(
                Color.parseColor("#FF743A"),
                Color.parseColor("#F8C00C")
            ),
            null, Shader.TileMode.REPEAT
        )

        // The client must be built before connecting, because connectToGooglePlayBilling uses
        // billingClient?. and would do nothing on null.
        setupBillingClient()
        connectToGooglePlayBilling()
        binding.tvPrice.paint.shader = shader

        // Close the activity on close button click
        binding.ivClose.setOnClickListener {
            finish()
        }

        // Subscription button starts the billing flow for the monthly plan
        binding.appbuy.setOnClickListener {
            // The string must match a basePlanId in the product details, or fetchData finds no
            // offers and launches nothing.
            fetchData("monthly-buy")
        }

        // Privacy and Terms clicks do nothing
        binding.tvPrivacy.setOnClickListener {
        }
        binding.tvTearm.setOnClickListener {
        }
    }


    private fun setupBillingClient() {
        // Set up the PurchasesUpdatedListener
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                for (purchase in purchases) {
                    purchase?.let {
                        handlePurchase(it)
                    }
                }
            }
        }

        // Initialize the BillingClient
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

    }

    /**
     * Starts the asynchronous connection; product and purchase queries run only after setup
     * reports OK.
     */
    private fun connectToGooglePlayBilling() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkProductSubscription(BillingClient.ProductType.SUBS)
                }
            }
            override fun onBillingServiceDisconnected() {
                // Reconnects at once on every disconnect, with no delay or retry limit.
                connectToGooglePlayBilling() // Retry connection
            }
        })
    }

    /**
     * Gates the product-details query on ownership of a purchase of the given type.
     */
    private fun checkProductSubscription(productTypeSubs: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productTypeSubs).build()
        billingClient?.queryPurchasesAsync(params) { billingResult, purchaseList ->
            //handle billing responses
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // When the user already holds a subscription, productDetailsList stays empty, so
                // the buy button has nothing to launch.
                if (purchaseList.isEmpty()) {
                    setupProductSubscription()
                }
            }
        }
    }



    private fun setupProductSubscription() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBS_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
        // Query product details asynchronously
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing first keeps a repeated query from adding the same product twice.
                productDetailsList.clear()
                productDetailsList.addAll(productDetails)
                // Despite the name, this call only fills the price UI; the billing flow is started
                // from fetchData.
                launchPurchaseFlow(productDetails)
            } else {
                Log.e("BillingError", "Failed to query product details: ${billingResult.debugMessage}")
            }
        }
    }
    /**
     * Builds billing params for offers whose basePlanId equals name. Offers with an offerId are
     * always added, and the base offer (null offerId) only while the list is still empty. For
     * example, offers [trial, base] give [trial], while [base, trial] give [base, trial].
     */
    private fun fetchData(name: String) {
        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
        for (plan in productDetailsList) {
            when (plan.productType) {
                BillingClient.ProductType.SUBS -> {
                    plan.subscriptionOfferDetails?.filter { name == it.basePlanId }?.forEachIndexed { index, offer ->
                        if (offer.offerId != null) {
                            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(plan).setOfferToken(offer.offerToken).build())
                        } else {
                            if (productDetailsParamsList.isEmpty()) {
                                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(plan).setOfferToken(offer.offerToken).build())
                            }
                        }
                    }
                }
            }
        }
        // Stays empty before product details load or after a purchase clears them, so the click
        // then does nothing.
        if (productDetailsParamsList.isNotEmpty()) {
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
            billingClient?.launchBillingFlow(this, billingFlowParams)
        }
    }

    /**
     * Reads purchaseState and acknowledged from the raw purchase JSON. It acts only on a purchase
     * that the library reports as PURCHASED and that is not yet acknowledged. A raw state of 0
     * turns ad removal on; any other value turns it off and shows a toast.
     */
    private fun handlePurchase(purchase: Purchase) {
        val data = JSONObject(purchase.getOriginalJson())
        val purchaseState = data.getInt("purchaseState")
        val acknowledge = data.getBoolean("acknowledged")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !acknowledge) {
            if (purchaseState == 0) {
                adsParameters.value.isRemoveAds=true
                // Emptying the cache means a later buy click builds no params and launches no
                // second flow.
                productDetailsList.clear()
                showDialog()
            } else {
                adsParameters.value.isRemoveAds=false
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Builds a non-cancelable premium dialog whose button leads to MainActivity. If the activity
     * is already finishing or destroyed, it navigates straight there without showing the dialog.
     */
    private fun showDialog() {
        val dialog = AlertDialog.Builder(this)
        val v = layoutInflater.inflate(R.layout.dialog_premium, null)
        dialog.setView(v)
        val alertDialog = dialog.create()
        alertDialog.setCancelable(false)
        val txtTitle = v.findViewById<TextView>(R.id.txtTitle)
        val txt = v.findViewById<TextView>(R.id.txt)
        val btnUpdate = v.findViewById<AppCompatButton>(R.id.btnUpdate)
        val txtCancel = v.findViewById<TextView>(R.id.txtCancel)
        // The layout's button text is overridden so the label reads as a step onward after
        // purchase.
        btnUpdate.text = "Continue"
        btnUpdate.setOnClickListener {
            alertDialog.dismiss()
            overridePendingTransition(0, 0)
            // CLEAR_TOP reuses an existing MainActivity in the task and drops activities above it.
            startActivity(Intent(this,MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            overridePendingTransition(0, 0)
            // The 50 ms delay lets MainActivity start before this screen finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 50)
            overridePendingTransition(0, 0)
        }
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Showing a dialog on a finishing or destroyed activity can fail, so that case skips the
        // dialog.
        if (!this@ProActivity.isFinishing && !isDestroyed) {
            alertDialog.show()
        }else{
            overridePendingTransition(0, 0)
            startActivity(Intent(this,MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            overridePendingTransition(0, 0)
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 50)
            overridePendingTransition(0, 0)
        }

    }
    /**
     * Runs on Dispatchers.Main so the TextView updates happen on the UI thread. It scans SUBS
     * products for the "monthly-buy" base plan and writes its price and trial text. The returned
     * Job is not kept by the caller.
     */
    private fun launchPurchaseFlow(productDetailsList: List<ProductDetails>): Job {

        return CoroutineScope(Dispatchers.Main).launch {
            for (plan in productDetailsList) {
                when (plan.productType) {

                    BillingClient.ProductType.SUBS -> {
                        plan.subscriptionOfferDetails?.let {
                            for (i in it) {
                                when (i.basePlanId) {

                                    "monthly-buy" -> {
                                        // A null offerId marks the plain base-plan offer. Each of
                                        // its pricing phases overwrites the price label, so the
                                        // last phase's price is what shows.
                                        if (i.offerId == null) {
                                            for ((j, k) in i.pricingPhases.pricingPhaseList.withIndex()) {

binding.tvPrice.text= k.formattedPrice
                                                try {
                                                    // Converts micros to units, e.g. 2,990,000 /
                                                    // 1,000,000 = 2.99; any exception in this block is
                                                    // swallowed and leaves the label as already set.
                                                    mWeekValue = (k.priceAmountMicros.toFloat() / 1000000f).toFloat()


                                                    val preprice1 = k.formattedPrice.substring(0, 1)

                                                    var b: Float = ((k.priceAmountMicros.toFloat() / 30) / 1000000f)
                                                    var text = String.format("%.2f", b)
                                                    text.split(".")
                                                    var preprice = text.split(".")[0] + "." + text.split(".")[1].substring(
                                                            0, 2
                                                        )

                                                } catch (e: java.lang.Exception) {
                                                }

                                            }
                                        } else {
                                            for ((j, k) in i.pricingPhases.pricingPhaseList.withIndex()) {

                                                // A finite-recurring phase is treated as the trial
                                                // and turned into days, e.g. billingPeriod "P1W"
                                                // gives "7 Days Free Trial."; every other phase sets
                                                // the price label.
                                                if (k.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                                    monthlyfree =
                                                        getDaysFromDuration(k.billingPeriod).toString() + " Days Free Trial."
                                                } else {
                                                    binding.tvPrice.text= k.formattedPrice
                                                    try {
                                                        var b: Float =
                                                            k.priceAmountMicros.toFloat() / 1000000f

                                                        val preprice1 = k.formattedPrice.substring(0, 1)

                                                        var b2: Float = ((k.priceAmountMicros.toFloat() / 30) / 1000000f)

                                                        var text = String.format("%.2f", b2)
                                                        text.split(".")
                                                        var preprice = text.split(".")[0] + "." + text.split(".")[1].substring(
                                                                0, 2
                                                            )

                                                    } catch (e: java.lang.Exception) {
                                                    }
                                                }


                                            }


                                        }
                                    }


                                }

                            }
                        }
                    }
                }
            }


        }

    }

    /**
     * Converts a single-unit ISO 8601 period such as "P3M" into approximate days, using 7 per
     * week, 30 per month and 365 per year. Combined periods like "P1Y2M" fail to parse and give 0.
     */
    fun getDaysFromDuration(isoDuration: String): Int {
        val iso8601DateExpression = Regex("P\\d+[DWMY]")
        val matchesIso8601DateExpression = iso8601DateExpression.matches(isoDuration)
        val durationUnit=isoDuration.last()

        try {
            // Drops the leading 'P' and the trailing unit letter, e.g. "P14D" leaves "14".
            val iso8601Number = isoDuration.substring(1, isoDuration.length - 1)
            var days=iso8601Number.toInt()

            when (durationUnit) {
                'W' -> {
                    // "P2W" gives 2 * 7 = 14 days; the month and year branches follow the same
                    // pattern with 30 and 365.
                    days *= 7
                    return days
                }
                'M' -> {
                    days *= 30
                    return days
                }
                'Y' -> {
                    days *= 365
                    return days
                }
                'D' -> {
                    // Number is already in days
                    return days
                }
                else -> {
                    // Invalid duration unit
                    return 0
                }
            }
        } catch (e: java.lang.Exception) {
            // A non-numeric middle part makes toInt throw, which ends up here as 0 days.
            return 0
        }
    }
}
