/*
 * Carries one drama between the server reply, the local table and the screens. Being Serializable
 * lets a whole drama ride in an intent extra or in fragment arguments under "sampleObject", as the
 * About and Cast tabs and the tests use it. Each field has a plain getter and setter with no
 * checks or conversion.
 */
package com.apps.wd.k_addict.model;

import java.io.Serializable;

/**
 * A drama as the server sends it (Gson reads the fields by name) and as the local table stores
 * it. cast and about arrive only from the about request, so they start empty.
 */
public class DramaMain implements Serializable {

    /**
     * These stay null until Gson or a setter fills them, and a getter hands back null unchanged.
     */
    public String id, title, image, status, released, genre, type, other, subtitle, datetime;
    /**
     * The empty defaults let AboutFragment show text and CastFragment split before the about
     * request arrives: "".split("@") gives one empty piece, which CastFragment skips.
     */
    public String cast = "", about = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReleased() {
        return released;
    }

    public void setReleased(String released) {
        this.released = released;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * The raw "@"-separated string; the screens split it into names.
     */
    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
