// Stand-in for a class of the InMobi SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package com.inmobi.media;

public class Vf {
}
