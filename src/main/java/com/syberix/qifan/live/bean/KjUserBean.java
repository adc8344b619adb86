package com.syberix.qifan.live.bean;

import java.io.Serializable;

/**
 * Who the user is in the current exam room: 1 考生, 2 机构主, 3 考官.
 */
public class KjUserBean implements Serializable {
    private int identity;

    public KjUserBean(int identity) {
        this.identity = identity;
    }

    public int getIdentity() { return identity; }
}
