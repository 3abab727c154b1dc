/*
 * Holds a name and an integer tag, both changeable through setters.
 */
package app.list.model;

public final class ItemInfo {

    private String name;

    private int tag;

    /**
     * The tag keeps Java's default of zero when this constructor is used.
     */
    public ItemInfo(String name) {
        this.name = name;
    }

    public ItemInfo(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
