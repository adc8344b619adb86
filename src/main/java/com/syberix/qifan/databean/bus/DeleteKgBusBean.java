/*
 * Holds one UserBean reference in a Serializable object; the constructor sets it and the setter
 * can replace it later.
 */
package com.syberix.qifan.databean.bus;

import com.syberix.qifan.databean.UserBean;

import java.io.Serializable;

public class DeleteKgBusBean implements Serializable {
    private UserBean kgBean;

    public DeleteKgBusBean(UserBean userBean){
        kgBean = userBean;
    }

    public UserBean getKgBean() {
        return kgBean;
    }

    public void setKgBean(UserBean kgBean) {
        this.kgBean = kgBean;
    }
}
