/*
 * Holds a title and a selection flag; toString renders them as {title='…', isSelect=…}.
 */
package app.model;

public final class SelectableItem {
    public String title;
    public boolean isSelect;

    public final String toString() {
        StringBuilder sb = new StringBuilder("{title='");
        sb.append(this.title);
        sb.append("', isSelect=");
        sb.append(this.isSelect);
        sb.append('}');
        return sb.toString();
    }
}
