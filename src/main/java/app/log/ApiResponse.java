package app.log;

/**
 * The converter API's answer: code 200 carries data, any other code a message.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }
}
