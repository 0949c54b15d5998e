// Stand-in for a comparator subject of an unidentified library that the app's merged comparator
// class sorts (the library is not known); only the members that class reads.
package days;

public class DayItem {
    public int count;
    public float weight;
}
