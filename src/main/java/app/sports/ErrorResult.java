/*
 * Wraps a failure message as a FeedResult, and derives equality, hashing and text form from that
 * message.
 */
package app.sports;

public final class ErrorResult extends FeedResult {
    public final String message;

    public ErrorResult(String message) { this.message = message; }

    /**
     * The same instance is equal at once; otherwise only another ErrorResult with an equal message
     * matches.
     */
    public boolean equals(Object o) { if (this != o) { return o instanceof ErrorResult && message.equals(((ErrorResult) o).message); } return true; }

    public int hashCode() { return message.hashCode() * 31; }

    public String toString() { return new StringBuilder("Err(message=").append(message).append(", detail=)").toString(); }
}
