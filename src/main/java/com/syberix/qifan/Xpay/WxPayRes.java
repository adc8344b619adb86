package com.syberix.qifan.Xpay;

/**
 * WeChat pay result handed to PayKnife.dealPayRes: 1 paid, 0 failed, 2 cancelled.
 */
public class WxPayRes {
    private int payResStatus;

    public WxPayRes(int payResStatus) {
        this.payResStatus = payResStatus;
    }

    public int getPayResStatus() { return payResStatus; }
}
