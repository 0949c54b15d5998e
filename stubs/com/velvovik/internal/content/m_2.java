// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.content;

public class m_2 {
    public void H(com.velvovik.internal.content.c_2 p0) { }
}
