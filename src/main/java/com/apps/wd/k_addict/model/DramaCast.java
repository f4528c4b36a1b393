package com.apps.wd.k_addict.model;

import java.io.Serializable;

/**
 * A named entry (genre, year or cast member) that travels to the result screen as an extra.
 */
public class DramaCast implements Serializable {

    public String title, image;

    public DramaCast() {
    }

    public DramaCast(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
