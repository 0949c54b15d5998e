// Stand-in for the CAS ad SDK's mediation unit (the SDK, renamed com.velvovik.*, is not available).
package com.velvovik.mediation;

public class MediationUnit {
}
