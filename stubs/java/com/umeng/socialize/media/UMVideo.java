// Stand-in for Umeng share's video media (the share SDK isn't served): a video link to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMedia {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }
}
