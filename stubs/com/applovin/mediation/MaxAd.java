// Stand-in for the AppLovin SDK's ad interface (the SDK itself is not available): no members are used.
package com.applovin.mediation;

public interface MaxAd {
}
