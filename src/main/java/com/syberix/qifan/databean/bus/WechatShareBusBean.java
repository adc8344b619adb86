/*
 * Serializable class without members; instances are distinguished only by type.
 */
package com.syberix.qifan.databean.bus;

import java.io.Serializable;

public class WechatShareBusBean implements Serializable {
}
