/*
 * Binds to a service by class name and hands its processor interface to threads that block until
 * the connection arrives. bindProcessService starts the bind and returns the connection object at
 * once; onServiceConnected stores the interface and wakes every thread waiting in awaitProcessor,
 * and onServiceDisconnected clears it. unbindProcessService must be given the same connection
 * object that the bind returned.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 进程服务
 */
public final class ProcessServiceConnection implements ServiceConnection {

    /**
     * Set on the binder callback and read by waiting threads; null before the first connection and
     * after a disconnect.
     */
    private IDynamicReleaseProcessor processor;

    ProcessServiceConnection() {

    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "onServiceConnected(resId=" + componentName
                + ", service=" + service + ")");

        processor = IDynamicReleaseProcessor.Stub.asInterface(service);
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "onServiceConnected(mIDynamicReleaseApplyService="
                + processor + ")");

        // notifyAll has to run while holding this object's monitor, the same one awaitProcessor
        // waits on.
        synchronized (this) {
            this.notifyAll();
        }

        LoggerFactory.getTraceLogger().debug("DynamicRelease", "onServiceConnected() -> notifyAll()");
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        processor = null;
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "onServiceConnected(resId=" + componentName + ")");
    }

    /**
     * Returns at once when already connected, otherwise waits with no timeout for
     * onServiceConnected. On interruption the exception is logged and the current value is
     * returned, which can be null, so callers must handle null.
     */
    public IDynamicReleaseProcessor awaitProcessor() {
        if(processor == null) {
            synchronized (this) {
                if (processor == null) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        LoggerFactory.getTraceLogger().error("DynamicRelease", e);
                    }
                }
            }
        }
        return processor;
    }

    /**
     * 绑定远程process service
     */
    public static ProcessServiceConnection bindProcessService(Context context) {

        Intent serviceIntent = new Intent();
        // setClassName with a context uses that context's package, so the bind targets the named
        // service inside the calling app.
        serviceIntent.setClassName(context, "com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessService");

        ProcessServiceConnection processServiceConnection = new ProcessServiceConnection();

        // 绑定远程服务
        boolean bOK = context.bindService(serviceIntent, processServiceConnection, Context.BIND_AUTO_CREATE);
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "bind service " + bOK);
        return processServiceConnection;
    }
    
    public static void unbindProcessService(Context context, ProcessServiceConnection connection) {
    	context.unbindService(connection);
    }
}
