// Stand-in for an internal class of the Yandex Mobile Ads SDK whose name was lost (the SDK itself is
// not available): only the app's merged lambda class CallbackDispatch casts to it.
package match;

public class MatchUiState {
}
