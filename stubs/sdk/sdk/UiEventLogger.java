// Stand-in for the QQ open SDK's event reporter: reports nothing.
package sdk;

public final class UiEventLogger {
    public static void log(String event, Object... keyValues) {
    }
}
