// Stand-in for the QQ open SDK's report manager: reports nothing.
package qqreport;

public final class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }
}
