// Stand-in for the QQ open SDK's UIListenerManager: listeners registered per request code.
package ui;

import java.util.HashMap;

import sdk.IUiListener;

public final class UiListenerManager {
    private static final UiListenerManager instance = new UiListenerManager();
    private final HashMap<Integer, IUiListener> listeners = new HashMap<>();

    public static UiListenerManager getInstance() {
        return instance;
    }

    /**
     * Never filled here, so always null; the SDK returns registered listeners.
     */
    public IUiListener getListener(int requestCode) {
        return listeners.get(requestCode);
    }
}
