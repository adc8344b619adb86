/*
 * Holds one order as the server sends it, plus the pay method and coupon the pay screen picks
 * locally. The class is Serializable with no transient fields, so those local picks travel with
 * the object when it is passed between screens. Prices are strings, so any arithmetic must parse
 * them first.
 */
package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 订单 - what the pay screen ("orderBean") pays for, and one row of the user's order list.
 * good_type: 1 一对一, 2 一对多, 3 视频, 4 直播, 6 自定义金额充值, 2009 网页下单.
 * status: 1 待支付, 2 已完成, 3 已取消, 4 已过期.
 */
public class OrderBean implements Serializable {
    private String id;
    private String oid;             // 订单号，下单后才有
    /**
     * good_id names what is bought and is read together with good_type; id is a separate field.
     */
    private String good_id;
    private int good_type;
    private String name;
    private String intro;
    private String img;
    private String amount;          // 原价
    private String total_amount = "";    // 实付，"" 为未定
    private int status;
    private long start_time;        // 下单时间（秒）
    private String payMethod;       // 本地：选择的支付方式
    private YHQBean yhqBean;        // 本地：选择的优惠券

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOid() { return oid; }
    public void setOid(String oid) { this.oid = oid; }
    public String getGood_id() { return good_id; }
    public void setGood_id(String good_id) { this.good_id = good_id; }
    public int getGood_type() { return good_type; }
    public void setGood_type(int good_type) { this.good_type = good_type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    /**
     * With no setter, the paid amount changes only when the object is read from server data; a
     * freshly built object reports the empty string.
     */
    public String getTotal_amount() { return total_amount; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getStart_time() { return start_time; }
    public String getPayMethod() { return payMethod; }
    public void setPayMethod(String payMethod) { this.payMethod = payMethod; }
    public YHQBean getYhqBean() { return yhqBean; }
    public void setYhqBean(YHQBean yhqBean) { this.yhqBean = yhqBean; }
}
