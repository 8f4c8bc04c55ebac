/*
 * Pairs a pay type code with a result code, and toString prints both.
 */
package app.message;

public class PayMessage {
    public int payType;
    public int payResult;

    /**
     * Both codes are stored as given, without any check.
     */
    public PayMessage(int type, int result) {
        this.payType = type;
        this.payResult = result;
    }

    @Override
    public String toString() {
        return "PayMessage{" +
                "payType=" + payType +
                ", payResult=" + payResult +
                '}';
    }
}
