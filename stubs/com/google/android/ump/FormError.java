// Stand-in for a class of the User Messaging Platform SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.google.android.ump;

public class FormError {
}
