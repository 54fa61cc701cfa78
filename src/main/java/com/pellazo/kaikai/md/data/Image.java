/*
 * Image entry that is either a camera placeholder carrying only a mode, or a file identified by
 * its path. Equality and hashing both compare the path case-insensitively, so Images whose paths
 * differ only in case count as one in sets and maps. Without a path, identity is used.
 */
package com.pellazo.kaikai.md.data;

public final class Image {

    public static final int MODE_CAMERA = 1, MODE_NORMAL = 0;

    public String path, name;
    public long time;
    public int mode;

    public Image(int mode) {
        this.mode = mode;
    }

    public Image(String path, String name, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
        mode = MODE_NORMAL;
    }

    public Image(String path) {
        this.path = path;
        mode = MODE_NORMAL;
    }

    /**
     * Equal by case-insensitive path; a non-Image, null or a path-less camera Image falls back to
     * identity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal;
        try {
            Image other = (Image) obj;
            // If other.path is null, equalsIgnoreCase returns false.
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
