/*
 * Typed message that holds either text or a count. Each constructor sets one of them and leaves
 * the other null or 0.
 */
package app.message;

public class TextMessage {
    public CharSequence text;
    public int type;
    public int count;

    public TextMessage(CharSequence text, int type) {
        this.text = text;
        this.type = type;
    }

    public TextMessage(int count, int type) {
        this.count = count;
        this.type = type;
    }
}
