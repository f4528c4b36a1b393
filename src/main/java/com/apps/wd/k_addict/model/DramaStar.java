/*
 * Serializable record of one cast string, readable directly or through its getter and setter.
 */
package com.apps.wd.k_addict.model;

import java.io.Serializable;

public class DramaStar
        implements Serializable {
    
public String cast;

public String getCast() {
    return cast;
}

public void setCast(String cast) {
    this.cast = cast;
}
}
