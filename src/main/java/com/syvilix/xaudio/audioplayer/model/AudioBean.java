package com.syvilix.xaudio.audioplayer.model;

/**
 * One audio for {@link com.syvilix.xaudio.XAudio}: where it plays from (a URL or a local path)
 * and what the caller knows about it.
 */
public class AudioBean {
    /** URL or file path handed to the player. */
    public String url;
    public String id;
    public String name;
    /** Cover picture of the album the audio belongs to. */
    public String albumPic;

    public AudioBean(String url) {
        this.url = url;
    }
}
