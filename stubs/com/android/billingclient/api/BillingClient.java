// Stand-in for com.android.billingclient:billing (not served by any registry here): a billing client with no store behind it. It connects, but the store knows no products and no purchases: product and purchase queries answer OK with empty lists, a purchase flow answers BILLING_UNAVAILABLE, and acknowledging or consuming answers ITEM_NOT_OWNED. Callbacks run at once on the caller's thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        /**
         * Ignores the context, the listener and the pending-purchases flag and always builds a
         * NoStoreBillingClient, while the library's build throws when no purchases-updated
         * listener was set; the listener set here is never called.
         */
        public BillingClient build() {
            return new NoStoreBillingClient();
        }
    }

    /** The client of this stand-in: no store, so nothing to buy and nothing bought. */
    private static final class NoStoreBillingClient extends BillingClient {

        private int state = ConnectionState.DISCONNECTED;

        private static BillingResult result(int code, String message) {
            return new BillingResult(code, message);
        }

        private BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not ready.");
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Connects at once with no Play service to bind and always reports OK, unlike the
            // library, which binds asynchronously and can report a failed setup.
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                listener.onProductDetailsResponse(disconnected(), Collections.<ProductDetails>emptyList());
                return;
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, "No products in this store."),
                    Collections.<ProductDetails>emptyList());
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
                return;
            }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.<Purchase>emptyList());
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return disconnected();
            }
            // No purchase screen opens and no purchase update follows, where the library shows
            // Play's purchase screen and reports the outcome through the builder's listener.
            return result(BillingResponseCode.BILLING_UNAVAILABLE, "No store to buy from here.");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(isReady()
                    ? result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.") : disconnected());
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            listener.onConsumeResponse(isReady()
                    ? result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.") : disconnected(),
                    params.getPurchaseToken());
        }
    }
}
