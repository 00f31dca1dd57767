package report.upload;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/***
 * 远程调用数据上报
 * */
public final class ReportClient {
    /**
     * Holds RPC proxies for bug-track and data-report services, both created with the same appId
     * configuration.
     */
    public static ReportClient instance = null;
    public static DataReportResult lastResult;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService reportService = null;
    public ReportClient(Context context,String appId) {
        // The config must carry the appId before the factory builds proxies, since both services
        // share it.
        ab rpcConfig = new ab();
        rpcConfig.a(appId);
        h_2 rpcFactory = new h_2(context);
        bugTrackService = rpcFactory.a(BugTrackMessageService.class, rpcConfig);
        reportService = rpcFactory.a(DataReportService.class, rpcConfig);
    }
}
