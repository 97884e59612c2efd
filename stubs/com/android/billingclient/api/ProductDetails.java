// Stand-in for Google Play Billing (not served here): a product as the store lists it. With no
// store there is no plan or price to offer, so a subscription lists no offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productType;

    ProductDetails(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for a one-time product, as in the real client; an empty list for a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType) ? Collections.emptyList() : null;
    }

    public abstract static class SubscriptionOfferDetails {
        public abstract String getBasePlanId();

        public abstract String getOfferId();

        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract int getRecurrenceMode();

        public abstract String getBillingPeriod();
    }

    public static final class RecurrenceMode {
        public static final int FINITE_RECURRING = 2;

        private RecurrenceMode() {
        }
    }
}
