// Stand-in for zxinglibrary's ZxingConfig (not served): the scanner settings the app passes to its
// scan screen.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    /** The colour resource of the scan frame's corners. */
    private int reactColor;

    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }
}
