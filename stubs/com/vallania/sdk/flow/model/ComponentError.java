// Stand-in for a flow error of an unidentified ad SDK (renamed com.vallania.*; not available).
package com.vallania.sdk.flow.model;

public class ComponentError {
}
