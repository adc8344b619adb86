package com.syberix.qifan.Xpay;

/**
 * WeChat pay order as the server returns it (the order info of a pay request with pay_method WeChat).
 */
public class WxPayBean {
    private String id;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String sign;
    private int p_type;

    public String getId() { return id; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public long getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
    public int getP_type() { return p_type; }
}
