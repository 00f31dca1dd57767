// Stand-in for the Alipay security SDK's bug-track RPC service (com.alipay.tscenter.biz.rpc.deviceFp); nothing calls its methods.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
