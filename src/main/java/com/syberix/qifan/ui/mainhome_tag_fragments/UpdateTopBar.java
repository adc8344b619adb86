/*
 * Single-method callback asking an implementer to refresh its top bar.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments;

/**
 * 更新根标题内容
 */
public interface UpdateTopBar {
    void update();
}
