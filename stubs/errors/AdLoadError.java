// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package errors;

public class AdLoadError {
    public String message;
    public AdLoadError(int code, String message) { }
}
