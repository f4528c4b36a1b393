/*
 * One episode in the list Post_Episode carries: an id, a title, two links and a type, read through
 * getters and set only through the public fields.
 */
package com.apps.wd.k_addict.model;

import java.io.Serializable;

public class DramaEpisode implements Serializable {

    public String id, title, link1, link2, type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getType() {
        return type;
    }
}
