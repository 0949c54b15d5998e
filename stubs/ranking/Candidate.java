// Stand-in for a private track-info type of Media3's DefaultTrackSelector, which code outside
// Media3 cannot reach; only the members the app's merged comparator class reads.
package ranking;

public class Candidate {
    public boolean withinLimits;
    public boolean supported;
    public Integer primaryRank;
    public Integer secondaryRank;

    public static int compare(Candidate first, Candidate second) {
        return 0;
    }
}
