// Stand-in for a private track-info type of Media3's DefaultTrackSelector, which code outside
// Media3 cannot reach; only the members the app's merged comparator class reads.
package ranking;

public class Glyph {
    public int order;
}
