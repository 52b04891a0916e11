/*
 * Paywall text item tagged Type.button that adds purchase data to the inherited text fields: a
 * SKU, a tracking string, a display price string and an RxJava Observable of the product. It only
 * stores these values, and nothing here subscribes to the product stream.
 */
package com.fentatia.paywall.model.item;

import com.calvetra.iap.CalvetraIAPProduct;

import io.reactivex.Observable;

public class PaywallButton extends PaywallText {
    public String localPrice;
    public Observable<CalvetraIAPProduct> product;
    public String sku;
    public String trackingString;

    public PaywallButton() {
        super(Type.button);
    }

    public String getLocalPrice() {
        return this.localPrice;
    }

    public Observable<CalvetraIAPProduct> getProduct() {
        return this.product;
    }

    public String getSku() {
        return this.sku;
    }

    public String getTrackingString() {
        return this.trackingString;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    /**
     * Only the stream reference is stored; this method does not subscribe to it.
     */
    public void setProduct(Observable<CalvetraIAPProduct> observable) {
        this.product = observable;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTrackingString(String trackingString) {
        this.trackingString = trackingString;
    }
}
