// Stand-in for the CAS ad SDK's ad error (the SDK, renamed com.velvovik.*, is not available).
package errors;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + (message != null ? ", " + message : "") + ")";
    }
}
