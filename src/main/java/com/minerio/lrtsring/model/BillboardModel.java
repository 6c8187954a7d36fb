/*
 * Read-only billboard entry holding a name and an image address; Serializable, so it fits into a
 * Bundle.
 */
package com.minerio.lrtsring.model;

import java.io.Serializable;

/**
 * 榜单
 */
public class BillboardModel implements Serializable {

    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
