/*
 * Holds one video search result as Serializable fields with direct getters and setters. None of
 * the fields has an initializer, so missing values stay null, 0 or false. getImg is the only
 * accessor with logic: it rewrites CDN image addresses when read and does not check img for null
 * first.
 */
package com.syberix.qifan.databean;

import java.io.Serializable;

public class SearchVideoBean implements Serializable {

    private String id;
    private String video_848;
    private String video_1280;
    private String name;
    /**
     * Price is a double here, whereas VideoDataBean keeps its price as a String, so moving values
     * between the two types needs a conversion.
     */
    private double price;
    private int classify;
    private int duration;
    /**
     * The view count is kept as text, so any arithmetic or sorting on it requires parsing first.
     */
    private String read_num;
    private String intro;
    private String aria;
    private String mp3;
    private int size;
    private AuthorBean author;
    private int periods;
    /**
     * Declared as Object, so under Gson it becomes whatever generic structure the JSON holds: a
     * map for an object, a list for an array, a Double for a number or a String. Callers must
     * check the runtime type before casting.
     */
    private Object series;
    private int order_num;
    private boolean state;
    private boolean sift;
    private String img;
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public Object getSeries() {
        return series;
    }

    public void setSeries(Object series) {
        this.series = series;
    }

    /**
     * With no default for img, a result lacking an image makes contains throw. Otherwise addresses
     * containing "oss.cdn.example" come back with "?x-oss-process=style/webp" appended, and all
     * others are unchanged.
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isSift() {
        return sift;
    }

    public void setSift(boolean sift) {
        this.sift = sift;
    }

}
