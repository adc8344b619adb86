package com.syberix.qifan.Xpay;

/**
 * Result of a payment from the balance (银子), handed to PayKnife.dealPayRes: 1 paid.
 */
public class FanerPayRes {
    private int payResStatus;

    public FanerPayRes(int payResStatus) {
        this.payResStatus = payResStatus;
    }

    public int getPayResStatus() { return payResStatus; }
}
