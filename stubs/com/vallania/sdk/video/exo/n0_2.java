// Stand-in for a class of the Vallania ad SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vallania.sdk.video.exo;

public class n0_2 {
}
