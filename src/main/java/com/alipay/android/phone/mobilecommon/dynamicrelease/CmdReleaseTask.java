package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.mobile.cmd.Cmd;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.DynamicResourceBizType;

import java.util.ArrayList;
import java.util.List;

final class CmdReleaseTask implements Runnable {
	final Cmd command;
	final Context context;
	CmdReleaseTask(Cmd command, Context context) {
		this.command = command;
		this.context = context;
	}

	@Override
	public final void run() {
		DynamicReleaseEntity entity = new DynamicReleaseEntity(null, null, command.id, null, null, null, this.command.content, this.command.md5, null);
		List<DynamicReleaseEntity> list = new ArrayList<>();
		list.add(entity);
		ProcessServiceConnection connection = ProcessServiceConnection.bindProcessService(context);
		IDynamicReleaseProcessor processor = connection.awaitProcessor();
		try {
			processor.processDynamicRelease(DynamicResourceBizType.CMD.name(), null, list);
		} catch (RemoteException e) {
			LoggerFactory.getTraceLogger().debug("DynamicRelease", e.toString());
		}
		ProcessServiceConnection.unbindProcessService(context, connection);
	}
}
