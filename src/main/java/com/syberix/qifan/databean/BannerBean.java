package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 轮播图 - one banner. classify says what a tap opens: 1 a video, 4 a piece of music, 5 a one-to-one
 * course (carousel_id is its id), 9 the web page url.
 */
public class BannerBean implements Serializable {
    private String carousel;        // 图片
    private String carousel_id;
    private int classify;
    private String url;

    public String getCarousel() { return carousel; }
    public String getCarousel_id() { return carousel_id; }
    public int getClassify() { return classify; }
    public String getUrl() { return url; }
}
