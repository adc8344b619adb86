// Stand-in for StarrySky's SongInfo (not served): the description of a song.
package com.lzx.starrysky.model;

/**
 * Unlike the library's SongInfo, only the URL can be read back.
 */
public class SongInfo {

    private String songId;
    private String songUrl;
    private String songCover;
    private String songName;
    private String artist;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
