package app.stream;

public enum NetworkStatus {
    NONE,
    OFFLINE,
    PRIVATE_DNS,
    DNS_BLOCKED;

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final i9.a_2 entries = la.a_2.q(values());

    public static i9.a_2 getEntries() {
        return entries;
    }
}
