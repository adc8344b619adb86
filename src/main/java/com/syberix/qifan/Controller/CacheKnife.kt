/*
 * Wraps MMKV key-value storage: course values live in a separate MMKV instance per uid under the
 * key "course", while all other settings share the "faner_pref" instance. Readers return "-1",
 * which matches DEFAULT, when a key is absent, so contains is the way to tell a stored "-1" apart
 * from a missing key.
 */
package com.syberix.qifan.Controller

import com.tencent.mmkv.MMKV

object CacheKnife {
    const val POSITIVE = "p"
    const val NEGATIVE = "n"
    const val DEFAULT = "-1"

    fun putCourse(uid: String, value: String) {
        val mmkv: MMKV = MMKV.mmkvWithID(uid)
        mmkv.encode("course", value)
    }

    fun getCourse(uid: String): String? {
        val mmkv: MMKV = MMKV.mmkvWithID(uid)
        return mmkv.decodeString("course", "-1")
    }

    fun removeCourse(uid: String) {
        val mmkv: MMKV = MMKV.mmkvWithID(uid)
        mmkv.removeValueForKey("course")
    }

    fun put(name: String, value: String) {
        val mmkv: MMKV = MMKV.mmkvWithID("faner_pref")
        mmkv.encode(name, value)
    }

    fun get(name: String): String? {
        val mmkv: MMKV = MMKV.mmkvWithID("faner_pref")
        return mmkv.decodeString(name, "-1")
    }

    fun remove(name: String) {
        val mmkv: MMKV = MMKV.mmkvWithID("faner_pref")
        mmkv.removeValueForKey(name)
    }

    fun contains(key: String): Boolean {
        val mmkv: MMKV = MMKV.mmkvWithID("faner_pref")
        return mmkv.containsKey(key)
    }

    fun agreementAgreed(): Boolean {
        // An absent key reads as "-1", so only an explicitly stored "1" counts as agreed.
        val isAgreed = CacheKnife.get("protocal_v2")
        return isAgreed == "1"
    }
}
