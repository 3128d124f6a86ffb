/*
 * Holds the class, package and process names and the priority of one resolved broadcast receiver,
 * copied out of a ResolveInfo. The ResolveInfo constructor rejects null, keeps the original object
 * and runs each fill method. The no-argument constructor leaves the names null and the priority
 * zero for the setters to fill.
 */
package com.talratia.taz.util;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public class ReceiverInfo {

    private ResolveInfo resolveInfo = null;
    protected String className, packageName, processName;
    protected int priority;

    /**
     * Does nothing when ri or its activityInfo is null, leaving the current value in place; the
     * package and process fill methods follow the same rule.
     */
    public void fillClassName(ResolveInfo ri) {
        if ((ri != null) && (ri.activityInfo != null))
            setClassName(ri.activityInfo.name);
    }

    public void fillProcessName(ResolveInfo ri) {
        if ((ri != null) && (ri.activityInfo != null))
            setProcessName(ri.activityInfo.processName);
    }

    /**
     * Priority comes from the ResolveInfo itself, so only ri needs to be non-null here.
     */
    public void fillPriority(ResolveInfo ri) {
        if (ri != null)
            setPriority(ri.priority);
    }

    public void fillPackageName(ResolveInfo ri) {
        if ((ri != null) && (ri.activityInfo != null))
            setPackageName(ri.activityInfo.packageName);
    }

    public ReceiverInfo() {
    }

    public ReceiverInfo(ResolveInfo currentReceiverInfo) {
        // Failing early keeps getResolveInfo non-null for every object built through this
        // constructor.
        if (currentReceiverInfo == null)
            throw new NullPointerException();
        resolveInfo = currentReceiverInfo;
        fillClassName(currentReceiverInfo);
        fillPackageName(currentReceiverInfo);
        fillProcessName(currentReceiverInfo);
        fillPriority(currentReceiverInfo);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getProcessName() {
        return processName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
