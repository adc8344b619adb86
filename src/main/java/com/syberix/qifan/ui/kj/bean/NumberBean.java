/*
 * Serializable holder for exam result counts. The three category counts are kept as strings and
 * the total as an int, so the strings can go straight into text views while the total needs
 * converting first.
 */
package com.syberix.qifan.ui.kj.bean;

import java.io.Serializable;

public class NumberBean implements Serializable {
    /**
     * total : 1
     * good : 0
     * not_pass : 0
     * is_pass : 1
     */
    private String is_pass;
    private String good;
    private String not_pass;
    /**
     * Defaults to 0 when never set, while the three string counts stay null.
     */
    private int total;

    public String getNot_pass() {
        return not_pass;
    }

    public void setNot_pass(String not_pass) {
        this.not_pass = not_pass;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
