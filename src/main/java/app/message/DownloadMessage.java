/*
 * Carries an int status with up to three untyped payloads. toString prints every field.
 */
package app.message;

public class DownloadMessage {
    public int status;
    public Object obj;
    public Object obj2;
    public Object tag;
    /**
     * This constructor leaves obj, obj2 and tag null. obj2 and tag are set only by assigning the
     * fields directly.
     */
    public DownloadMessage(int status) {
        this.status = status;
    }
    public DownloadMessage(int status, Object obj) {
        this.status = status;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "DownloadMessage{" +
                "status=" + status +
                ", obj=" + obj +
                ", obj2=" + obj2 +
                ", tag=" + tag +
                '}';
    }
}
