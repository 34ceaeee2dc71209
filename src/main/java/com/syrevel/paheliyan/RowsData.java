package com.syrevel.paheliyan;

/**
 * One row of a riddle table: the riddle (title), its answer (subtitle), a short hint
 * (description), and the read and bookmark flags, 0 or 1.
 */
public class RowsData {

    private String title;
    private String subTitle;
    private String description;
    private int read;
    private int bookmark;

    public RowsData(String title, String subTitle, String description, int read, int bookmark) {
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.read = read;
        this.bookmark = bookmark;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public int getRead() {
        return read;
    }

    public int getBookmark() {
        return bookmark;
    }
}
