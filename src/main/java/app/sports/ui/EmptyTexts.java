package app.sports.ui;

public abstract class EmptyTexts {
    /**
     * Both values are set up once, when this class is first used.
     */
    public static final Z.W_2 emptyTitle = androidx.compose.runtime.d_2.g("");
    public static final Z.W_2 emptySubtitle = androidx.compose.runtime.d_2.g("");
}
