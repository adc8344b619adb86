package com.syberix.qifan.ui.institution.classroom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Header row of the task list: the day its tasks were created.
 */
public class FirstTimeBean implements Serializable, MultiItemEntity {
    private String create_time;

    public String getCreate_time() { return create_time; }

    /** The task adapters' ITEM_FIRST_LEVEL (TaskMultiListAdapter, TaskMultiListTeacherAdapter). */
    @Override
    public int getItemType() { return 1; }
}
