// Stand-in for the QQ open SDK's report manager: reports nothing.
package qqreport;

public final class ShareManager {
    private static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }
}
