/*
 * Pairs an int status with a LiveDataBean, both set in the constructor and changeable through
 * setters; as a Serializable type it can be written out whole only if the LiveDataBean it holds is
 * serializable too.
 */
package com.syberix.qifan.ui.institution.bean;

import com.syberix.qifan.live.bean.LiveDataBean;

import java.io.Serializable;

public class ClassLiveBean implements Serializable {

    private int status;
    private LiveDataBean live;

    public ClassLiveBean(int status, LiveDataBean live) {
        this.status=status;
        this.live=live;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LiveDataBean getLive() {
        return live;
    }

    public void setLive(LiveDataBean live) {
        this.live = live;
    }
}
