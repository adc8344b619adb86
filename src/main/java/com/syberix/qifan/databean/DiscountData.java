package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 圈子折扣 - one membership period of a circle with its discount factor.
 */
public class DiscountData implements Serializable {
    private String id;
    private double discount;        // 折扣，乘以原价
    private String period_tag;      // 时长标签

    public String getId() { return id; }
    public double getDiscount() { return discount; }
    public String getPeriod_tag() { return period_tag; }
}
