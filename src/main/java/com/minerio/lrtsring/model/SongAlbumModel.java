/*
 * Read-only album entry with a numeric id, a name and a large cover image address; Serializable,
 * so it can be passed in a Bundle.
 */
package com.minerio.lrtsring.model;

import java.io.Serializable;

/**
 * 专辑
 */
public class SongAlbumModel implements Serializable {

    private int id;
    private String albumName;
    private String albumBigImageUrl;

    public int getId() {
        return id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumBigImageUrl() {
        return albumBigImageUrl;
    }
}
