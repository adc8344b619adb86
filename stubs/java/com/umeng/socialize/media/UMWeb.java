// Stand-in for Umeng share's web-page media (the share SDK isn't served): a link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMedia {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
