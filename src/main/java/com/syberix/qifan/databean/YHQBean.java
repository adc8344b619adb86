package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 优惠券 - a coupon the user holds. status 2 is used; flag 3 marks one that can no longer be used.
 */
public class YHQBean implements Serializable {
    private String id;
    private int status;
    private int flag;
    private CouponBean coupon;
    private boolean selected;       // 本地：列表里是否选中

    public String getId() { return id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getFlag() { return flag; }
    public CouponBean getCoupon() { return coupon; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    /**
     * The coupon itself. type 1 fits all goods, type 2 only good_type; dtype 2 takes rebate off
     * the price, dtype 3 is a discount of rebate percent; both need at least fullnumber paid.
     */
    public static class CouponBean implements Serializable {
        private String name;
        private int type;
        private int dtype;
        private int good_type;
        private int rebate;
        private int fullnumber;
        private int status;             // 0 生效, 1 未开始, 2 已过期
        private long start_time;
        private long end_time;

        public String getName() { return name; }
        public int getType() { return type; }
        public int getDtype() { return dtype; }
        public int getGood_type() { return good_type; }
        public int getRebate() { return rebate; }
        public int getFullnumber() { return fullnumber; }
        public int getStatus() { return status; }
        public long getStart_time() { return start_time; }
        public long getEnd_time() { return end_time; }
    }
}
