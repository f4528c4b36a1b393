/*
 * Reply wrapper for dramas; data is null when the key is missing.
 */
package com.apps.wd.k_addict.model;

import java.util.ArrayList;

public class Post_Main {

    public ArrayList<DramaMain> data;
}
