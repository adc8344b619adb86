/*
 * Serializable payment result holding an int status and an order bean, set by either constructor
 * and replaceable through setters.
 */
package com.syberix.qifan.Xpay;

import com.syberix.qifan.databean.OrderBean;

import java.io.Serializable;

public class PayRes implements Serializable {
    /**
     * The 0 default is always overwritten by a constructor; orderBean stays null when the
     * one-argument constructor is used.
     */
    int payResStatus = 0;
    OrderBean orderBean;

    public PayRes(int payResStatus) {
        this.payResStatus = payResStatus;
    }

    public PayRes(int payResStatus, OrderBean orderBean) {
        this.payResStatus = payResStatus;
        this.orderBean = orderBean;
    }

    public int getPayResStatus() {
        return payResStatus;
    }

    public void setPayResStatus(int payResStatus) {
        this.payResStatus = payResStatus;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
