package com.pellazo.kaikai.md.data;

import java.util.ArrayList;

public final class Folder {

    /**
     * The no-arg constructor leaves mode at MODE_OTHER (0).
     */
    public static final int MODE_ALL = 1, MODE_OTHER = 0;

    public String name, path;
    public Image cover;
    public ArrayList<Image> images;
    public int mode;

    public Folder() {

    }

    public Folder(String name, Image cover, int mode) {
        this.name = name;
        this.cover = cover;
        this.mode = mode;
    }

    /**
     * Folders are equal when their paths match ignoring case; a non-Folder, null or a Folder without
     * a path falls back to identity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal;
        try {
            Folder other = (Folder) obj;
            equal = path != null && other != null ? path.equalsIgnoreCase(other.path) : super.equals(obj);
        } catch (ClassCastException e) {
            e.printStackTrace();
            equal = super.equals(obj);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return path == null ? super.hashCode() : path.toLowerCase().hashCode();
    }

}
