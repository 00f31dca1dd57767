/*
 * Sends one data-report request through the client's report service and stores the result in the
 * static ReportClient.lastResult, replacing the previous one.
 */
package report.upload;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 上报的数据封装执行任务的定义
 * */
public final class ReportTask implements Runnable {
    public final DataReportRequest request;
    public final ReportClient client;

    public ReportTask(ReportClient client, DataReportRequest request) {
        this.request = request;
        this.client = client;
    }

    @Override
    public void run() {
        try {
            ReportClient.lastResult = client.reportService.reportData(request);
        } catch (Throwable e) {
            // On any throwable, a failed result is built instead. Its success is false and its
            // result code holds a fixed prefix followed by the full stack trace, so lastResult
            // reflects this run either way.
            DataReportResult lastResult = new DataReportResult();
            ReportClient.lastResult = lastResult;
            lastResult.success = false;
            StringWriter stackTraceStringWriter = new StringWriter();
            PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
            e.printStackTrace(stackTracePrintWriter);
            lastResult.resultCode = "static data rpc upload error, " + stackTraceStringWriter.toString();
        }
    }
}
