/*
 * Holds two observable Compose string states, both starting empty. Under structural equality,
 * writing a value equal to the current one is not treated as a change.
 */
package app.sports.ui;

public abstract class EmptyTexts {
    public static final androidx.compose.runtime.MutableState<String> noticeText = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public static final androidx.compose.runtime.MutableState<String> noticeUrl = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
