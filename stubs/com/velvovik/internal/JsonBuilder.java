// Stand-in for the CAS ad SDK's JSON writer (the SDK, renamed com.velvovik.*, is not available).
package com.velvovik.internal;

public class JsonBuilder {
    public void key(String name) {
    }

    public void stringValue(String value) {
    }

    public void intValue(int value) {
    }
}
