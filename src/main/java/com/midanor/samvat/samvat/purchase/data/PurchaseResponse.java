package com.midanor.samvat.samvat.purchase.data;

/** The server's answer to a PurchaseRequest. */
public class PurchaseResponse {
    public boolean status;
    public String message;
}
