package com.apps.wd.k_addict.model;

/**
 * One house ad from the ad list; saved as it arrives and not read back.
 */
public class MyAdData {

    public String title, image, link;
}
