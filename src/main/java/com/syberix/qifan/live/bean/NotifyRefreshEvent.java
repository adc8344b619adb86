/*
 * Holds no fields, so an instance carries meaning only through its type.
 */
package com.syberix.qifan.live.bean;

public class NotifyRefreshEvent {

    public NotifyRefreshEvent() {
    }

}
