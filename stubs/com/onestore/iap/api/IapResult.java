// Stand-in for OneStore's IAP SDK (not served here): why a request failed.
package com.onestore.iap.api;

public enum IapResult {
    RESULT_OK(0, "success"),
    RESULT_USER_CANCELED(1, "the payment was cancelled"),
    RESULT_ITEM_UNAVAILABLE(4, "the product is not sold"),
    RESULT_ITEM_NOT_OWNED(9, "the purchase is not owned");

    private final int code;
    private final String description;

    IapResult(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return name() + " (" + code + "): " + description;
    }
}
