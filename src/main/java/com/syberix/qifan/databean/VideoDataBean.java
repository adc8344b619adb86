/*
 * Describes one course or video entry, with nested Serializable types for category, holiday live
 * tag and series section/id pairs. Most String fields start as "" and ints as 0 or 1, and author
 * starts as a new AuthorBean, so entries built without those keys still return usable values. The
 * extra list holds further VideoDataBean entries of the same type, which lets one entry carry
 * related entries. getImg rewrites CDN image addresses when read; every other accessor reads or
 * writes its field directly.
 */
package com.syberix.qifan.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class VideoDataBean implements Serializable {

    /**
     * Holds only an id and a name, and is reached through getCategory, which stays null when no
     * category was set because the field has no default.
     */
    public static class Category implements Serializable {
        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    //贺岁直播课标签
    public static class GtRecommend implements Serializable {
        private String id;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Field name and accessor names differ: getGtRecommend and setGtRecommend read and write this
     * field, which stays null until one is assigned.
     */
    private GtRecommend gt_recommend;//贺岁直播课标签

    /**
     * 主键id
     */
    private String id = "";

    /**
     * 封面
     */
    private String img = "";
    private String video_848 = "";
    private String video_1280 = "";
    /**
     * 是否是系列课中的单节课，如果有id就传id，没有就传null，像智选课程，推荐系列课
     */
    private int series_video = 0;
    /**
     * 名称
     */
    private String name = "";
    /**
     * 价格
     */
    private String price = "";
    //原价格
    private String old_price = "";
    /**
     * 分类
     */
    private int classify = 0;
    /**
     * 课程时长
     */
    private int duration = 0;
    /**
     * 观看量
     */
    private String read_num = "";

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    //系列最多的小节数量
    private int periods_num = 1;

    public int getPeriods_num() {
        return periods_num;
    }

    public void setPeriods_num(int periods_num) {
        this.periods_num = periods_num;
    }

    /**
     * 说明
     */
    private String intro = "";
    /**
     * 曲谱
     */
    private String aria = "";
    /**
     * 音频
     */
    private String mp3 = "";
    /**
     * 所属小节
     */
    private String periods = "";
    /**
     * 是否关注
     */
    private int like_video = 0;
    /**
     * 是否购买 1已经购买  没有则未购买
     */
    private int is_pay = 0;
    /**
     * 是否免费 1免费 无则收费
     */
    private int video_free = 0;

    private Category category;
    /**
     * 限时免费也是个抽象的接口 这个是结束时间
     */
    private long video_free_now_time = 0L;
    private long video_free_end_time = 0L;
    /**
     * 作者
     */
    private AuthorBean author = new AuthorBean();
    //系列课程对应的id和小节
    public List<PeriodsPeriodsIdBean> periods_periods_id;

    /**
     * Pairs a section number with an sid, both plain ints that default to 0 when absent.
     */
    public static class PeriodsPeriodsIdBean implements Serializable {
        private int section;
        private int sid;

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
    }

    public GtRecommend getGtRecommend() {
        return gt_recommend;
    }

    public void setGtRecommend(GtRecommend gt_recommend) {
        this.gt_recommend = gt_recommend;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The empty-string default of img lets this run when no image was supplied, but an explicit
     * null would still reach contains and throw. Addresses containing "oss.cdn.example" get
     * "?x-oss-process=style/webp" appended, leaving the field unchanged.
     */
    public String getImg() {


        if (img.contains("oss.cdn.example")) {
            return img + "?x-oss-process=style/webp";
        }

        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_848() {
        return video_848;
    }

    public void setVideo_848(String video_848) {
        this.video_848 = video_848;
    }

    public String getVideo_1280() {
        return video_1280;
    }

    public void setVideo_1280(String video_1280) {
        this.video_1280 = video_1280;
    }

    public int getSeries_video() {
        return series_video;
    }

    public void setSeries_video(int series_video) {
        this.series_video = series_video;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAria() {
        return aria;
    }

    public void setAria(String aria) {
        this.aria = aria;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public int getLike_video() {
        return like_video;
    }

    public void setLike_video(int like_video) {
        this.like_video = like_video;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public List<PeriodsPeriodsIdBean> getPeriods_periods_id() {
        return periods_periods_id;
    }

    public void setPeriods_periods_id(List<PeriodsPeriodsIdBean> periods_periods_id) {
        this.periods_periods_id = periods_periods_id;
    }

    public int getVideo_free() {
        return video_free;
    }

    public void setVideo_free(int video_free) {
        this.video_free = video_free;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public long getVideo_free_now_time() {
        return video_free_now_time;
    }

    public void setVideo_free_now_time(long video_free_now_time) {
        this.video_free_now_time = video_free_now_time;
    }

    public long getVideo_free_end_time() {
        return video_free_end_time;
    }

    public void setVideo_free_end_time(long video_free_end_time) {
        this.video_free_end_time = video_free_end_time;
    }

    /**
     * A list of the same type, so each element can carry its own extra list in turn; it is public
     * and null until assigned.
     */
    public List<VideoDataBean> extra;

    public List<VideoDataBean> getExtra() {
        return extra;
    }

    public void setExtra(List<VideoDataBean> extra) {
        this.extra = extra;
    }

    /**
     * Boxed Boolean with a false default, so setFree(null) is accepted and any caller that unboxes
     * getFree() must expect null.
     */
    private Boolean free = false;

    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }
}
