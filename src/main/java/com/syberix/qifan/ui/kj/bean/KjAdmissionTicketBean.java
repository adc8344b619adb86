/*
 * Serializable holder pairing an examinee with a time string and a ticket string, stored and
 * returned through its getters and setters. The time is kept as text rather than a number, so no
 * date parsing happens here.
 */
package com.syberix.qifan.ui.kj.bean;

import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.io.Serializable;

public class KjAdmissionTicketBean implements Serializable {
    private String time;
    private ExamineeBean candidate;
    private String ticket;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ExamineeBean getCandidate() {
        return candidate;
    }

    public void setCandidate(ExamineeBean candidate) {
        this.candidate = candidate;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
