/*
 * Wraps one BillingClient, held in static fields, for the single remove-ads item. init builds the
 * client and starts its connection, and it must run before every other method, since each of them
 * reads billingClient. isAdRemoved and consumePurchase look the item up again among the client's
 * in-app purchases on every call. purchase parks a callback in a static field, and
 * onPurchasesUpdated, the client's listener, runs or drops that callback when the flow ends.
 */
package com.torvivan.purchase;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.torvivan.helper.AppLog;

import java.util.List;

/** The remove-ads in-app item: ads stay on unless the store reports it owned. */
public class BillingManager {
    private static final String REMOVE_ADS = "remove_ads";
    private static BillingClient billingClient;
    /**
     * Holds only the latest caller's callback; a second purchase before the first flow ends
     * replaces it.
     */
    private static Runnable onPurchaseDone;

    public static void init(Application app) {
        billingClient = BillingClient.newBuilder(app).setListener(BillingManager::onPurchasesUpdated).build();
        // Connecting is asynchronous and both outcomes are only logged, so nothing here waits for
        // the connection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult result) {
                AppLog.log("Billing connected, response " + result.getResponseCode());
            }
            @Override public void onBillingServiceDisconnected() {
                AppLog.log("Billing disconnected");
            }
        });
    }

    /** The remove-ads purchase as the store reports it now, or null. */
    private static Purchase findRemoveAds() {
        for (Purchase purchase : billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList()) {
            if (REMOVE_ADS.equals(purchase.getSku())) return purchase;
        }
        return null;
    }

    public static boolean isAdRemoved() {
        return findRemoveAds() != null;
    }

    /** onDone runs only when the flow ends with the item bought or already owned. */
    public static void purchase(Activity activity, Runnable onDone) {
        onPurchaseDone = onDone;
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(REMOVE_ADS).build());
    }

    private static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        AppLog.log("Billing purchase flow ended, response " + code);
        // An item that is already owned counts as success too; any other code, such as a cancelled
        // flow, skips onDone.
        if ((code == BillingClient.BillingResponseCode.OK || code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                && onPurchaseDone != null) {
            onPurchaseDone.run();
        }
        // Cleared after every result, so a later flow's outcome cannot run an earlier caller's
        // callback.
        onPurchaseDone = null;
    }

    public static void consumePurchase(Runnable onDone) {
        Purchase owned = findRemoveAds();
        // With nothing owned, this returns at once and onDone never runs.
        if (owned == null) return;
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(owned.getPurchaseToken()).build(), (result, token) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) onDone.run();
        });
    }
}
