/*
 * Creates RPC proxies for a bug-track service and a data-report service, both configured with the
 * given app id. instance and lastResult are static and shared. ReportTask writes each upload's
 * outcome into lastResult.
 */
package report.upload;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.RpcConfig;
import com.alipay.android.phone.mrpc.core.RpcFactory;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/***
 * 远程调用数据上报
 * */
public final class ReportClient {
    public static ReportClient instance = null;
    public static DataReportResult lastResult;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService reportService = null;
    public ReportClient(Context context,String appId) {
        RpcConfig rpcConfig = new RpcConfig();
        rpcConfig.setAppId(appId);
        // One factory built from the context serves both proxies, so they share the same rpcConfig
        // and app id.
        RpcFactory rpcFactory = new RpcFactory(context);
        bugTrackService = rpcFactory.getRpcProxy(BugTrackMessageService.class, rpcConfig);
        reportService = rpcFactory.getRpcProxy(DataReportService.class, rpcConfig);
    }
}
