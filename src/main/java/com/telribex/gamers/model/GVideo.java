package com.telribex.gamers.model;

import java.io.Serializable;

/**
 * An entry of Game.gameVideos: the video URL and its picture.
 */
public class GVideo implements Serializable {
    /**
     * Both fields have getters only; nothing in this class sets them.
     */
    private String video;
    private String pic;

    public String getVideo() {
        return video;
    }

    public String getPic() {
        return pic;
    }
}
