// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class e_2 {
}
