/*
 * Plain mutable holder for one payment option: an image, a title and a type string, each read and
 * written through its own getter and setter with no checks, so every field starts as null and
 * stays null until its setter runs.
 */
package com.meldenia.cooppayments.payments_hub.pay_and_transfer.model;

import android.graphics.drawable.Drawable;

public final class TransferPaymentOptionsModel {
    public static final int $stable = 8;
    private Drawable paymentOptionImg;
    private String paymentOptionTitle;
    private String paymentOptionType;

    public final Drawable getPaymentOptionImg() {
        return this.paymentOptionImg;
    }

    public final String getPaymentOptionTitle() {
        return this.paymentOptionTitle;
    }

    public final String getPaymentOptionType() {
        return this.paymentOptionType;
    }

    public final void setPaymentOptionImg(Drawable paymentOptionImg) {
        this.paymentOptionImg = paymentOptionImg;
    }

    public final void setPaymentOptionTitle(String paymentOptionTitle) {
        this.paymentOptionTitle = paymentOptionTitle;
    }

    public final void setPaymentOptionType(String paymentOptionType) {
        this.paymentOptionType = paymentOptionType;
    }
}
