// Stand-in for Umeng share's platform list (the share SDK isn't served): the platforms the app
// shares to, with the keyword the share board hands on and the name it shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("weixin", "微信", "微信"),
    WEIXIN_CIRCLE("weixin_circle", "微信朋友圈", "微信"),
    QQ("qq", "QQ", "QQ"),
    SINA("sina", "新浪微博", "微博");

    private final String keyword;
    private final String showWord;
    private final String client;

    SHARE_MEDIA(String keyword, String showWord, String client) {
        this.keyword = keyword;
        this.showWord = showWord;
        this.client = client;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getShowWord() {
        return showWord;
    }

    /** The message of the error a share or sign-in answers: the platform's client isn't installed here. */
    public String notInstalledMessage() {
        return "没有安装" + client + "客户端";
    }
}
