/*
 * Plain holder for two public strings, tags and content.
 */
package app.model;

public class ItemDetail {
    public String tags, content;
}
