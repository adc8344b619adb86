/*
 * Empty serializable type with no fields or methods; its instances carry no data beyond their
 * type.
 */
package com.syberix.qifan.ui.kj.bean;

import java.io.Serializable;

public class NeedFrsehWaitingBean implements Serializable {
}
