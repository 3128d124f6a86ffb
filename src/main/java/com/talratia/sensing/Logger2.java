package com.talratia.sensing;

public class Logger2 
{
	public static void logInfo(String message) 
	{
		// Index 3 skips the two stack-capture frames and this method, giving the direct caller;
		// calling through another wrapper would report the wrapper instead.
		StackTraceElement callingFrame = Thread.currentThread().getStackTrace()[3];
		b(callingFrame.getClassName(), callingFrame.getMethodName(), message);
	}
	
	public static void logDebug(String message) 
	{
		StackTraceElement callingFrame = Thread.currentThread().getStackTrace()[3];
		d(callingFrame.getClassName(), callingFrame.getMethodName(), message);
	}
	
	public static void logWarning(String message) 
	{
		StackTraceElement callingFrame = Thread.currentThread().getStackTrace()[3];
		h(callingFrame.getClassName(), callingFrame.getMethodName(), message);
	}
	
	public static void logError(String message) 
	{
		StackTraceElement callingFrame = Thread.currentThread().getStackTrace()[3];
		o(callingFrame.getClassName(), callingFrame.getMethodName(), message);
	}

	public static void logVerbose(String message) 
	{
		StackTraceElement callingFrame = Thread.currentThread().getStackTrace()[3];
		r(callingFrame.getClassName(), callingFrame.getMethodName(), message);
	}
	
	private static native void b(String className, String methodName, String message);
	private static native void d(String className, String methodName, String message);
	private static native void h(String className, String methodName, String message);
	private static native void o(String className, String methodName, String message);
	private static native void r(String className, String methodName, String message);
}
