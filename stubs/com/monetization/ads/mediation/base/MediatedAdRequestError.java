// Stand-in for the Yandex Mobile Ads mediation error type (the SDK itself is not available).
package com.monetization.ads.mediation.base;

public class MediatedAdRequestError {
}
