// Stand-in for the CAS ad SDK's ad sizes (the SDK, renamed com.velvovik.*, is not available).
package adsize;

public final class AdSizes {
    public final int widthDp;
    public final int heightDp;

    private AdSizes(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSizes fromDp(int widthDp, int heightDp) {
        return new AdSizes(widthDp, heightDp);
    }
}
