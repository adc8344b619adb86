package com.syberix.qifan.Xpay;

/**
 * Alipay result handed to PayKnife.dealPayRes: 1 paid, 0 failed.
 */
public class AliPayRes {
    private int payResStatus;

    public AliPayRes(int payResStatus) {
        this.payResStatus = payResStatus;
    }

    public int getPayResStatus() { return payResStatus; }
}
