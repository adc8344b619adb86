// Stand-in for what Umeng share's media (web page, image, video) have in common (the share SDK
// isn't served): the title, description and thumbnail of a share.
package com.umeng.socialize.media;

public abstract class BaseMedia {
    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
