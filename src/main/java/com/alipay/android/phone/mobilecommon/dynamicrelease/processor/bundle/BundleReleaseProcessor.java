/*
 * Applies a bundle release by passing the file locations of updated bundles and the names of
 * removed bundles to the application's bundle manager. It then refreshes bundle descriptions and
 * arranges either a process kill or a restart. Both managers are reached through reflection:
 * getBundleManager on the application context, and a DescriptionManager created by class name. A
 * missing method therefore surfaces only as a Throwable caught at the end. On that failure path,
 * one behaviour-log entry per entity is written.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcessManager;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.DynamicResourceBizType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BundleReleaseProcessor
    implements DynamicReleaseProcessor
{
    private Context context;

    public BundleReleaseProcessor(Context context)
    {
        this.context = context;
    }

    public final boolean processDynamicRelease(List<DynamicReleaseEntity> removeEntities, List<DynamicReleaseEntity> updateEntities)
    {
        // Any pending kill is cancelled before bundle work starts; it is scheduled again below
        // only when updateBundles reports success.
        KillProcessManager.getInstance(this.context).cancelKillProcess();
        // Null or empty entity lists become empty name and path lists, so updateBundles always
        // receives non-null lists.
        List<String> removeNames = new ArrayList<String>();
        if ((removeEntities != null) && (!removeEntities.isEmpty()))
        {
            Iterator<DynamicReleaseEntity> removes = removeEntities.iterator();
            while (removes.hasNext()) {
                removeNames.add(removes.next().getName());
            }
        }
        List<String> updatePaths = new ArrayList<String>();
        if ((updateEntities != null) && (!updateEntities.isEmpty()))
        {
            Iterator<DynamicReleaseEntity> updates = updateEntities.iterator();
            while (updates.hasNext()) {
                updatePaths.add(updates.next().getLocation());
            }
        }
        boolean success = true;
        try
        {
            Context applicationContext = this.context.getApplicationContext();
            Object bundleManager = ReflectUtil.invokeMethod(applicationContext, "getBundleManager");
            TraceLogger.d("DynamicRelease", "BundleManager.updateBundles(updatePaths=" + StringUtil.collection2String(updatePaths) + ", removeNames=" + StringUtil.collection2String(removeNames) + "), begin.");
            // Filled by updateBundles as an out-parameter, then handed with the removed names to
            // updateDescriptionsFromMetaInfoCfg.
            HashSet updatedBundleNames = new HashSet<String>();
            // The returned Boolean is unboxed, so a null result throws and takes the catch path.
            success = (Boolean)ReflectUtil.invokeMethod(bundleManager, "updateBundles", new Class[] { List.class, List.class, Set.class, Boolean.TYPE }, new Object[] { updatePaths, removeNames, updatedBundleNames, Boolean.FALSE });
            TraceLogger.d("DynamicRelease", "BundleManager.updateBundles(), end. updatedBundleNames=" + StringUtil.collection2String(updatedBundleNames) + ", effect=" + success);
            Object descriptionManager = ReflectUtil.invokeMethod("com.alipay.mobile.framework.DescriptionManager", "createInstance", new Class[] { Context.class }, new Object[] { applicationContext });
            ReflectUtil.invokeMethod(descriptionManager, "updateDescriptionsFromMetaInfoCfg", new Class[] { Collection.class, Collection.class, Boolean.TYPE }, new Object[] { removeNames, updatedBundleNames, success});
            // A false result only sets the restart flag. Either way the method returns true, which
            // means the reflective calls finished without throwing, not that bundles changed.
            if (!success) {
                KillProcessManager.setNeedRestart2(this.context);
            } else {
                KillProcessManager.getInstance(this.context).scheduleKillProcess();
            }
            return true;
        }
        catch (Throwable throwable)
        {
            LoggerFactory.getTraceLogger().error("DynamicRelease", throwable);
            String msg = Log.getStackTraceString(throwable);
            String status = "Fail";
            // A stack trace containing this message turns the status into "Ignore" and drops the
            // throwable, so those log entries carry no exception.
            if ((msg != null) && (msg.contains("Last update not done, wait till next launch."))) {
                status = "Ignore";
                throwable = null;
            }
            Iterator<DynamicReleaseEntity> removes;
            Iterator<DynamicReleaseEntity> updates;
            // Removed entities are logged with 0 and updated ones with 1 as the fourth argument;
            // updates whose entity isFromRollback are not logged at all.
            if ((removeEntities != null) && (!removeEntities.isEmpty())) {
                for (removes = removeEntities.iterator(); removes.hasNext();)
                {
                    DynamicReleaseEntity entity = removes.next();
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.BUNDLE.name(), entity.getName(), entity.getVersion(), 0, status, throwable);
                }
            }
            if ((updateEntities != null) && (!updateEntities.isEmpty())) {
                for (updates = updateEntities.iterator(); updates.hasNext();)
                {
                    DynamicReleaseEntity entity = updates.next();
                    if (!entity.isFromRollback()) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.BUNDLE.name(), entity.getName(), entity.getVersion(), 1, status, throwable);
                    }
                }
            }
        }
        // Reached only from the catch block, since the try block always returns true.
        return false;
    }
}
