/*
 * Empty serializable type with no fields or methods; it carries no data of its own.
 */
package com.syberix.qifan.ui.onlineCourse.extra;

import java.io.Serializable;

public class testBean implements Serializable {
}
