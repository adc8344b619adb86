package com.syberix.qifan.ui.institution.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the home page's 考级 entry shows the user: identity 0 a visitor, 1 an examinee, 2 an
 * institution's owner, 3 an examiner; results holds the user's exam sites (count in all).
 */
public class HomepageKJBean implements Serializable {
    private int identity;
    private int count;
    private List<InstitutionBean> results;

    public int getIdentity() { return identity; }
    public int getCount() { return count; }
    public List<InstitutionBean> getResults() { return results; }
}
