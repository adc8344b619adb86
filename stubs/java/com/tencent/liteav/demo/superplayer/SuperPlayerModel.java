// Stand-in for the player component's SuperPlayerModel (a module of the video SDK's demo, not
// served): what SuperPlayerView plays: a url (or several, one per quality) or a cloud file id.
package com.tencent.liteav.demo.superplayer;

import java.util.List;

public class SuperPlayerModel {
    public int appId;
    public String title;
    public String url;
    public List<SuperPlayerURL> multiURLs;
    public SuperPlayerVideoId videoId;

    public static class SuperPlayerURL {
        public String url;
        public String title;

        public SuperPlayerURL(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }
}
