// Stand-in for Google Play Billing (not served here): a purchase. The stand-in client never reports
// one, so none is ever made.
package com.android.billingclient.api;

public abstract class Purchase {
    public abstract String getOriginalJson();

    public abstract int getPurchaseState();

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
