/*
 * Read-only ring entry holding a name, a singer and the audio address; Serializable, so whole
 * entries can be put in a Bundle or Intent.
 */
package com.minerio.lrtsring.model;

import java.io.Serializable;

/**
 * 铃声
 */
public class RingModel implements Serializable {

    private String name;
    private String singer;
    private String url;

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getUrl() {
        return url;
    }
}
