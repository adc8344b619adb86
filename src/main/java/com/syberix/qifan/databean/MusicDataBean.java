/*
 * Models one music library entry as Serializable data, with Gson SerializedName annotations
 * binding two JSON keys to fields named differently. Besides the response fields, it carries
 * local-only state: a local path, published and localized flags, and a local song id. Each of
 * these has its own accessor and starts from a field default. getImg rewrites CDN image addresses
 * when read; every other accessor reads or writes its field directly.
 */
package com.syberix.qifan.databean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 音乐库
 */
public class MusicDataBean implements Serializable {

    /**
     * Gson fills this field from the JSON key "id", and getMudicId and setMudicId are its
     * accessors, so code that renames the field must keep the annotation or the id will stay null.
     */
    @SerializedName("id")
    private String MudicId;
    // 名称
    private String name;
    // 艺术家
    private String singer;
    // 封面
    private String img;
    // 曲谱
    private String aria;
    // 背景图
    private String bg_img;
    // 歌词
    private String lyric;
    // 访问量
    private String play_num;
    // 音频文件
    private String mp3;
    // 时长
    private int length_time;
    // 伴奏
    private String accompaniment;
    /**
     * Gson binds the JSON key "primary" here, and the accessors are getLucasPrimary and
     * setLucasPrimary rather than names derived from the field.
     */
    @SerializedName("primary")
    private String lucasprimary;          // 主旋律

    /*课程简介*/
    private String intro;
    // 课程精选
    private boolean featured;
    // 是否收藏 1收藏了 0没收藏
    private int collected;

    //歌曲添加 歌曲所属-精品还是演出曲目 1-精品 0-演出
    private boolean is_release=false;

    /**
     * Because the class has a no-argument constructor, Gson runs these initializers first, so when
     * the response has no such key, local_path stays an empty string and the flags stay false
     * instead of null.
     */
    private String local_path="";

    private boolean ispublished=false;

    private boolean islocaled=false;

    /**
     * No initializer, so this is null until setMyLocalSongId is called.
     */
    private String myLocalSongId;

    public boolean isIspublished() {
        return ispublished;
    }

    public void setIspublished(boolean ispublished) {
        this.ispublished = ispublished;
    }

    public boolean isIslocaled() {
        return islocaled;
    }

    public void setIslocaled(boolean islocaled) {
        this.islocaled = islocaled;
    }

    public String getMyLocalSongId() {
        return myLocalSongId;
    }

    public void setMyLocalSongId(String myLocalSongId) {
        this.myLocalSongId = myLocalSongId;
    }

    public String getLucasPrimary() {
        return lucasprimary;
    }

    public void setLucasPrimary(String lucasprimary) {
        this.lucasprimary = lucasprimary;
    }

    public String getMudicId() {
        return MudicId;
    }

    public void setMudicId(String mudicId) {
        this.MudicId = mudicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAria() {
        return aria;
    }

    public void setAria(String aria) {
        this.aria = aria;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Like the other beans, this calls contains on img without a null check, so an entry whose img
     * key was absent or null fails here. Addresses containing "oss.cdn.example" get
     * "?x-oss-process=style/webp" appended on each read, and the stored value stays raw.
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

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public int getLength_time() {
        return length_time;
    }

    public void setLength_time(int length_time) {
        this.length_time = length_time;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAccompaniment() {
        return accompaniment;
    }

    public void setAccompaniment(String accompaniment) {
        this.accompaniment = accompaniment;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Stored as an int, so callers compare against 1 for collected and 0 for not collected instead
     * of reading a boolean.
     */
    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    /**
     * Held as a boolean with a false default even though the note above speaks of 1 and 0, so the
     * value arrives here already converted to true or false.
     */
    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }
}
