// Stand-in for a comparator subject of an unidentified library that the app's merged comparator
// class sorts (the library is not known); only the members that class reads.
package measure;

public class Measured {
    public Host host;

    public int position() {
        return 0;
    }

    public static class Host {
        public Params params;
    }

    public static class Params {
        public float weight;
    }
}
