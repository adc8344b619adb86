package com.syberix.qifan.ui.theater;

import com.syberix.qifan.databean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论 - a comment on a live show, or a reply (to_whom is the user replied to). comment holds the
 * first replies of a comment and how many there are in all.
 */
public class CommentBean implements Serializable {
    private String id;
    private String content;
    private long create_time;
    private UserBean user;
    private UserBean to_whom;
    private SubCommentBean comment;

    public String getId() { return id; }
    public String getContent() { return content; }
    public long getCreate_time() { return create_time; }
    public UserBean getUser() { return user; }
    public UserBean getTo_whom() { return to_whom; }
    public SubCommentBean getComment() { return comment; }

    public static class SubCommentBean implements Serializable {
        private int count;
        private List<Object> results;
        private List<Integer> resultsPosition = new ArrayList<>();

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public List<Object> getResults() { return results; }
        public List<Integer> getResultsPosition() { return resultsPosition; }
    }
}
