/*
 * Groups the home page payload into one Serializable object. It holds separate lists of authors,
 * videos, courses and music entries, plus the version information from the networking library.
 * Each field has a plain getter and setter with no defaults, so a section the payload leaves out
 * stays null, and callers must check for null before iterating.
 */
package com.syberix.qifan.databean;

import com.syvilix.lib_net.bean.VersionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页  data 参数
 */
public class HomePageBean implements Serializable {

    // 权威名师
    private List<AuthorBean> famous_author;
    // 智选课程
    private List<VideoDataBean> select_video;
    // 推荐系列课
    private List<VideoDataBean> series_video;
    // 最新课程
    private List<VideoDataBean> latest_video;
    // 最新课程
    private List<CourseDataBean> latest_course;
    // 曲库
    private List<MusicDataBean> musiclibrary;
    // 版本信息
    private VersionBean version;

    public List<AuthorBean> getFamous_author() {
        return famous_author;
    }

    public void setFamous_author(List<AuthorBean> famous_author) {
        this.famous_author = famous_author;
    }

    public List<VideoDataBean> getSelect_video() {
        return select_video;
    }

    public void setSelect_video(List<VideoDataBean> select_video) {
        this.select_video = select_video;
    }

    public List<VideoDataBean> getSeries_video() {
        return series_video;
    }

    public void setSeries_video(List<VideoDataBean> series_video) {
        this.series_video = series_video;
    }

    public List<VideoDataBean> getLatest_video() {
        return latest_video;
    }

    public void setLatest_video(List<VideoDataBean> latest_video) {
        this.latest_video = latest_video;
    }

    /**
     * Unlike latest_video, which holds VideoDataBean items, this latest-items list holds
     * CourseDataBean entries, so the two sections cannot be handled by the same item code.
     */
    public List<CourseDataBean> getLatest_course() {
        return latest_course;
    }

    public void setLatest_course(List<CourseDataBean> latest_course) {
        this.latest_course = latest_course;
    }

    public List<MusicDataBean> getMusiclibrary() {
        return musiclibrary;
    }

    public void setMusiclibrary(List<MusicDataBean> musiclibrary) {
        this.musiclibrary = musiclibrary;
    }

    /**
     * The type comes from the separate networking library, so this bean only carries the object
     * and does no checks on it.
     */
    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }
}
