/*
 * Int type tag with optional text, which stays null under the one-argument constructor.
 */
package app.message;

public class TypeMessage {
    public int type;
    public String text;

    public TypeMessage(int type) {
        this.type = type;
    }

    public TypeMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
