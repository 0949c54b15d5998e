// Stand-in for a class of the YSO Network SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ysocorp.ysonetwork.enums;

public class YNEnumPlacementType {
}
