/*
 * Describes one playable video: a main URL, a title, a duration, a placeholder image and ids. It
 * can also carry a list of titled alternative URLs, with playDefaultIndex choosing which entry of
 * multiVideoURLs plays first.
 */
package com.syberix.qifan.player.expand.model.entity;

import java.util.List;

public class VideoModel {
    public String videoURL;
    public String title;
    public int duration;
    public String placeholderImage;
    public String fileid;
    public int appid;
    public int playDefaultIndex; // 播放多分辨码率的默认码率下标值

    public List<VideoPlayerURL> multiVideoURLs; // 多分辨码率列表

    /**
     * One titled URL option in multiVideoURLs; the no-argument constructor leaves both fields
     * null.
     */
    public static class VideoPlayerURL {
        public String title;
        public String url;

        public VideoPlayerURL(){
        }

        public VideoPlayerURL(String title, String url){
            this.title = title;
            this.url = url;
        }

        /**
         * The label in the output reads "SuperPlayerUrl", not the class name.
         */
        @Override
        public String toString() {
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
