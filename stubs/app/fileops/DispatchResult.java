// Stand-in for a type of an unidentified library that the app's merged Runnable class
// DispatchTask (case 0) uses; the library is not known, so it does nothing.
package app.fileops;

public class DispatchResult {
}
