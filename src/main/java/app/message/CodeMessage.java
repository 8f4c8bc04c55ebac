/*
 * Message class whose constructor takes an int code but stores nothing.
 */
package app.message;

public class CodeMessage {
    public CodeMessage(int code) {
    }
}
