/*
 * A plain data holder for one theme entry: five string fields, all null until set, with no checks.
 * ThemeAdapter draws thumbnail when it is non-null and themeImage otherwise.
 */
package com.melbetra.callername.CallerScreen;

/**
 * One caller-screen theme: a live video, a theme picture, a caller image or a custom photo. Gson
 * stores lists of it (the custom photos under "custom" in the "CUSTOM" preferences file).
 */
public class Theme {
    /**
     * Gson uses these field names as JSON keys, so renaming a field stops values in already saved
     * lists from being read back into it.
     */
    private String thumbnail;
    private String themeImage;
    private String name;
    private String sortVideoUrl;
    private String contentType;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThemeImage() {
        return themeImage;
    }

    public void setThemeImage(String themeImage) {
        this.themeImage = themeImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortVideoUrl() {
        return sortVideoUrl;
    }

    public void setSortVideoUrl(String sortVideoUrl) {
        this.sortVideoUrl = sortVideoUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
