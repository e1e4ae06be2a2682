// Stand-in for OneStore's IAP SDK (not served here): a product the store sells.
package com.onestore.iap.api;

public class ProductDetail {

    private final String productId;
    private final String title;
    private final String price;

    ProductDetail(String productId, String title, String price) {
        this.productId = productId;
        this.title = title;
        this.price = price;
    }

    @Override
    public String toString() {
        return "ProductDetail{productId=" + productId + ", title=" + title + ", price=" + price + "}";
    }
}
