// Stand-in for a private track-info type of Media3's DefaultTrackSelector, which code outside
// Media3 cannot reach; only the members the app's merged comparator class reads.
package ranking;

public class Rank implements Comparable<Rank> {
    @Override
    public int compareTo(Rank other) {
        return 0;
    }
}
