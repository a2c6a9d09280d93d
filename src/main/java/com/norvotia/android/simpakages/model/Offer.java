package com.norvotia.android.simpakages.model;

import android.net.Uri;

/**
 * One offer category of a network, with its icon.
 */
public class Offer {
    public int id;
    public String name;
    public Uri image;

    public Offer(int id, String name, Uri image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
