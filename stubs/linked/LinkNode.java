// Stand-in for the CAS ad SDK's linked-list node (the SDK, renamed com.velvovik.*, is not
// available).
package linked;

public class LinkNode {
    public Object next;
}
