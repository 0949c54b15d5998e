// Stand-in for a library class whose name was lost (not available): only the member the app's
// merged lambda class CallbackDispatch calls; it does nothing.
package app.match.ui;

public class MatchUiController {
    public void dispatch(Object value) {
    }
}
