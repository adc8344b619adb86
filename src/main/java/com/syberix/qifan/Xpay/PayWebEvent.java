/*
 * Serializable event carrying a single int p_type, set at construction and read or replaced
 * through its getter and setter.
 */
package com.syberix.qifan.Xpay;

import java.io.Serializable;

public class PayWebEvent implements Serializable {
    int p_type = 0;

    public PayWebEvent(int p_type) {
        this.p_type = p_type;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }
}
