/*
 * Plain holder pairing an id string with a name, both set at construction.
 */
package app.model;

public class ItemInfo {
    public String id, name;

    public ItemInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
