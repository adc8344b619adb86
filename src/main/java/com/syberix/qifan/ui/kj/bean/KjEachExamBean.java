/*
 * Serializable holder for one exam's result data: an int status, the list of institutions involved
 * and a NumberBean of counts. It does no work of its own; status defaults to 0, and the list and
 * counts stay null until set.
 */
package com.syberix.qifan.ui.kj.bean;

import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.io.Serializable;
import java.util.List;

public class KjEachExamBean implements Serializable {
    private int status;
    private List<InstitutionBean> institution;
    private NumberBean number;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<InstitutionBean> getInstitution() {
        return institution;
    }

    public void setInstitution(List<InstitutionBean> institution) {
        this.institution = institution;
    }

    public NumberBean getNumber() {
        return number;
    }

    public void setNumber(NumberBean number) {
        this.number = number;
    }
}
