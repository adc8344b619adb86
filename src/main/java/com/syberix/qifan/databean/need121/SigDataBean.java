/*
 * Mutable Serializable holder for three int values and one String, each with a plain getter and
 * setter; the ints read 0 until they are set.
 */
package com.syberix.qifan.databean.need121;

import java.io.Serializable;

public class SigDataBean implements Serializable {
    private int times;
    private int examiner_number;
    /**
     * Starts as an empty string, so getSign never returns null unless setSign is given null.
     */
    private String sign = "";
    private int room;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getExaminer_number() {
        return examiner_number;
    }

    public void setExaminer_number(int examiner_number) {
        this.examiner_number = examiner_number;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }
}
