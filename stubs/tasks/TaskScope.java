// Stand-in for an internal type of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only named as the parameter type of yads.sc3.a; it has no members.
package tasks;

public class TaskScope {
}
