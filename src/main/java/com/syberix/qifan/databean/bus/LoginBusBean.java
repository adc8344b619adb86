/*
 * Empty Serializable class; an instance carries no state, only its type.
 */
package com.syberix.qifan.databean.bus;

import java.io.Serializable;

public class LoginBusBean implements Serializable {
}
