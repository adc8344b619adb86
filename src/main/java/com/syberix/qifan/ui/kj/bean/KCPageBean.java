/*
 * Carries a page of KCBean results with a count and a HeaderBean holding three counts. There are
 * no setters or constructors, so the fields are filled from outside this class, and absent values
 * stay 0 or null.
 */
package com.syberix.qifan.ui.kj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of an institution's exam rooms, with the institution's result counts in header.
 */
public class KCPageBean implements Serializable {
    private int count;
    private ArrayList<KCBean> results;
    private HeaderBean header;

    public int getCount() { return count; }
    public ArrayList<KCBean> getResults() { return results; }
    public HeaderBean getHeader() { return header; }

    /**
     * Static, so a header can be created and serialized without an enclosing KCPageBean.
     */
    public static class HeaderBean implements Serializable {
        private int low;
        private int middle;
        private int high;

        public int getLow() { return low; }
        public int getMiddle() { return middle; }
        public int getHigh() { return high; }
    }
}
