/*
 * Reply wrapper for stars; a "{}" body leaves data null.
 */
package com.apps.wd.k_addict.model;

import java.util.ArrayList;

public class Post_Star {

    public ArrayList<DramaStar> data;
}
