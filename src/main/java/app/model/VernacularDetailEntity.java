/*
 * Plain data holder for a detail entry: a title, an introduction, an isYiji flag and four raw
 * lists of titles and contents.
 */
package app.model;

import java.util.List;

public final class VernacularDetailEntity {
    public String title;
    public String introduction;
    public List yiTitles;
    public List contents;
    public boolean isYiji;
    public List jiTitles;
    public List titles;

    public final String toString() {
        // Null fields print as "null" through string concatenation instead of throwing.
        return "VernacularDetailEntity{title='" + this.title + "', isYiji=" + this.isYiji + ", introduction='" + this.introduction + "', " + "titles=" + this.titles + ", contents=" + this.contents + ", yiTitles=" + this.yiTitles + ", jiTitles=" + this.jiTitles + "}";
    }
}
