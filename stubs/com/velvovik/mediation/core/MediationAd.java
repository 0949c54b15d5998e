// Stand-in for the CAS ad SDK's loaded mediation ad (the SDK, renamed com.velvovik.*, is not
// available): only the fields the contents read. The stand-in never loads one.
package com.velvovik.mediation.core;

public class MediationAd {
    public boolean isExpired;
    public String sourceName = "";
    public Object extras;
}
