/*
 * Lists connectivity outcomes. NetworkStatusSuspend returns NONE, OFFLINE or DNS_BLOCKED, and
 * getEntries yields all four in declaration order.
 */
package app.stream;

public enum NetworkStatus {
    NONE,
    OFFLINE,
    PRIVATE_DNS,
    DNS_BLOCKED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
