/*
 * Builds a PayRecord tagged "NP" with the current time, app id and a stored sequence number. If
 * that throws, it falls back to an "EX" record with time 0, an empty id and sequence 0. If the
 * fallback also throws, the method returns null.
 */
package pay.launch;

import android.content.Context;

import env.AppContext;

import log.EventLogger;

import crypto.envelope.EmptyPayload;
import crypto.envelope.PayRecord;
import crypto.envelope.PayRecordInfo;

public final class PayRequestFactory {
    public static PayRecord buildRequest() {
        PayRecord rec = null;
        try {
            long now = System.currentTimeMillis();
            PayRecordInfo recInfo = new PayRecordInfo(AppContext.getInstance().getAppId());
            Context ctx = AppContext.getInstance().context;
            short seq;
            // Locking on a shared class serialises reads from the sequence store. The returned
            // number is narrowed to a short.
            synchronized (EventLogger.SequenceLock.class) {
                seq = (short) EventLogger.SequenceStore.nextSeqByStore(ctx, "alipay_cashier_ap_seq_v");
            }
            rec = PayRecord.build("NP", now, recInfo, seq, new EmptyPayload());

        } catch (Exception e) {
            try {
                rec = PayRecord.build("EX", 0, new PayRecordInfo(""), (short) 0, new EmptyPayload());
            } catch (Exception e1) {

            }
        }
        return rec;
    }

}
