/*
 * Wraps the utilcode LogUtils so each JSON, error or debug message carries a fixed category tag
 * built from HintTag, which makes it easy to filter. The stack offset setters change the library's
 * shared config, so they affect every later log call, not just the next one.
 */
package com.syberix.lib_base_code.log;

import com.blankj.utilcode.util.LogUtils;

public class XLogUtils {
    public static String HintTag = "XFaner";
    /**
     * These three tags are built once at class initialization from HintTag, so reassigning HintTag
     * later does not change them.
     */
    public static String HintTagJson = HintTag+"Json";
    public static String HintTagError = HintTag+"Error";
    public static String HintTagDebug = HintTag+"Debug";

    public static void setStackOffset(int StackOffset){
        LogUtils.getConfig().setStackOffset(StackOffset);
    }
    public static void setDefaultStackOffset(){
        LogUtils.getConfig().setStackOffset(1);
    }
    public static void json(String printContent) {
        LogUtils.json(HintTagJson,printContent);
    }
    public static void json(String printTag, String printContent) {
        // The caller's tag is appended after two spaces to form one log tag; printTag "login"
        // gives "XFanerJson  login".
        LogUtils.json(HintTagJson+"  "+printTag,printContent);
    }
    public static void e(String printContent) {
        LogUtils.eTag(HintTagError,printContent);
    }
    public static void e(String printTag, String printContent) {
        // Unlike json, this overload does not merge printTag into the tag: the tag stays
        // HintTagError, and printTag is logged as content in front of printContent.
        LogUtils.eTag(HintTagError,printTag,printContent);
    }
    public static void e(String printHeader, String printTag, String printContent) {
        LogUtils.eTag(HintTagError,printHeader,printTag,printContent);
    }
    public static void d(String printContent) {
        LogUtils.dTag(HintTagDebug,printContent);
    }
    public static void d(String printTag, String printContent) {
        LogUtils.dTag(HintTagDebug,printTag,printContent);
    }
    public static void d(String printHeader, String printTag, String printContent) {
        LogUtils.dTag(HintTagDebug,printHeader,printTag,printContent);
    }
    public static void d(String printHeader,String printSuper, String printTag, String printContent) {
        LogUtils.dTag(HintTagDebug,printHeader,printSuper,printTag,printContent);
    }
}
