/*
 * Captures the generic type List of ClassBean so Gson can deserialize a JSON array of classes into
 * a typed list.
 */
package com.syberix.qifan.ui.institution.institution;

import com.google.gson.reflect.TypeToken;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;

import java.util.List;

class ClassBeanListTypeToken extends TypeToken<List<ClassBean>> {
}
