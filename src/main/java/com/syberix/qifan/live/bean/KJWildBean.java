package com.syberix.qifan.live.bean;

import java.io.Serializable;

/**
 * 考级 command that arrives as a message: code is the command (20001 invite an examinee, 20002 stop
 * one, 21021 to 21024 room notices), data the examinee's user id, extra a number such as a queue
 * position.
 */
public class KJWildBean implements Serializable {
    private int code;
    private String data;
    private int extra;

    public KJWildBean(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
    public String getData() { return data; }
    public int getExtra() { return extra; }
}
