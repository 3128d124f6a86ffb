package com.talratia.sensing;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.talratia.probes.StringPool;
import com.talratia.taz.util.SysUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Exposes call state from a PhoneStateListener as strings. Every getter returns the NO_PERMISSION
 * text when phone state can't be read, and empty text when nothing applies. start must run first,
 * since it creates lock, info and contacts.
 */
public class PhoneStateReader {
	/**
	 * One enum serves call state, previous state, contact match and permission; stateToString maps
	 * each value to its text.
	 */
	enum ContactMatch
	{
		YES,
		NO,
		RINGING,
		NO_PERMISSION,
		ERROR
	}
	
	protected class CallInfo
	{
		public ContactMatch state;
		public ContactMatch previousState;
		public ContactMatch contactMatch;
		public ContactMatch contactState;
		public ContactMatch permissionState;
		public String name;
		public String number;
		public long startTime;
		
		public CallInfo()
		{
			state = ContactMatch.NO;
			previousState = ContactMatch.NO;
			contactMatch = ContactMatch.NO;
			contactState = ContactMatch.NO;
			permissionState = ContactMatch.NO;
			name = empty;
			number = empty;
			startTime = 0;
		}
		
		/**
		 * Used when publishing, so the shared info never aliases the CallInfo being filled in by
		 * the listener.
		 */
		public CallInfo(CallInfo other)
		{
			super();
			this.state = other.state;
			this.previousState = other.previousState;
			this.contactMatch = other.contactMatch;
			this.name = other.name;
			this.number = other.number;
			this.contactState = other.contactState;
			this.permissionState = other.permissionState;
			this.startTime = other.startTime;
		}

	}
	
	protected class CallStateListener extends PhoneStateListener
    {
		/**
		 * defaultState means "no recognised state seen yet"; lastState starts with it so the first
		 * event can be told apart.
		 */
		private final String defaultState = StringPool.constant324.getString();
		
		protected String lastState;
		protected boolean knownCaller;
		private ExecutorService executor;
		
		public CallStateListener()
		{
			super();
			lastState = defaultState;
			knownCaller = false;
			// Each callback runs on a pool thread, so contact provider queries never run on the
			// listener's thread.
			executor = Executors.newCachedThreadPool();
		}

        private String stateName(int state)
        {
        	switch (state)
        	{
        	    case TelephonyManager.CALL_STATE_IDLE:
        	        return StringPool.constant319.getString();
        	    case TelephonyManager.CALL_STATE_OFFHOOK:
        	        return StringPool.constant318.getString();
        	    case TelephonyManager.CALL_STATE_RINGING:
        	        return StringPool.constant317.getString();
        	    default:
        	    	return defaultState;
        	}
        }
        
        /**
         * Synchronized so events apply one at a time. A fresh CallInfo is built per event; idle
         * leaves it at its defaults.
         */
        private synchronized void handleCallState(int state, String incomingNumber)
        {
        	try
        	{
	        	String stateName = stateName(state);
	        	String sNumber = incomingNumber == null ? empty : incomingNumber;
	        	
	        	final CallInfo ci = new CallInfo();
	        	
	        	if (stateName.equalsIgnoreCase(StringPool.constant319.getString()))
	        	{
	        		ci.state = ContactMatch.NO;
	        	}
	        	else
	        	{
	        		if (stateName.equalsIgnoreCase(StringPool.constant318.getString()))
	        		{
	        			ci.state = ContactMatch.YES;
	        			ci.startTime = Calendar.getInstance().getTimeInMillis();
	        			// knownCaller is set only when offhook follows the default state, i.e. a
	        			// call already under way when listening began or after an unrecognised
	        			// state.
	        			knownCaller = false;
	        			if (lastState.equalsIgnoreCase(StringPool.constant317.getString()))
	        			{
	        				// Offhook straight after ringing: an answered incoming call.
	        				ci.previousState = ContactMatch.YES;
	        			}
	        			else if (lastState.equalsIgnoreCase(defaultState))
	        			{
	        				knownCaller = true;
	        			}
	        			
	        		}
	        		else
	        		{
	        			ci.state = ContactMatch.RINGING;
	        			ci.previousState = ContactMatch.YES;
	        		}
	        		
	        		ci.contactMatch = lookupContact(sNumber);
	        		
	        		if (hasPermission(StringPool.constant25.getString()))
	        		{
	        			// The number is kept only with this permission; otherwise permissionState
	        			// records the denial for getCallerName.
	        			ci.number = sNumber;
	        		}
	        		else
	        		{
	        			ci.permissionState = ContactMatch.NO_PERMISSION;
	        		}
	        		
	        		PhoneStateReader.this.parseContact(ci, sNumber);
	        	}
	        	
	        	// Readers take the same lock, so they see either the old or the new CallInfo,
	        	// never a half-built one.
	        	synchronized (lock)
	    		{
	        		info = new CallInfo(ci);
	    		}
	        	
	        	if (trackChanges)
	        	{
	        		// Only the pair "default state, then idle" is not forwarded; every other
	        		// transition is passed on when trackChanges is set.
	        		if (!
	        				(lastState.equalsIgnoreCase(defaultState)
	        					&& stateName.equalsIgnoreCase(StringPool.constant319.getString())
	        				)
	        		    )
	        		{
	        			PhoneStateReader.this.b(stateName);
	        		}
	        	}
	        	
	        	// Updated last, so an exception anywhere above leaves lastState unchanged.
	        	lastState=stateName;
        	}
        	catch (Exception e)
        	{
        		// strings are fetched but not logged
        		StringPool.constant332.getString();
        		StringPool.constant325.getString();
        		e.getMessage();
        	}
        }
        
        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
        	try
        	{
        		// After stop shuts the executor down, submit throws and the event is dropped by
        		// the catch below.
        		executor.submit(new Runnable() 
        		{
        			  public void run() 
        			  {
        				  handleCallState(state, incomingNumber);
        		      }
        		});
        	}
        	catch (Exception e)
        	{
        		StringPool.constant332.getString();
        		StringPool.constant326.getString();
        		e.getMessage();
        	}
        }
    }
	
	public PhoneStateReader()
	{
		empty = "";
	}

	private native void b(String state);
	
	private Context context;
	private boolean trackChanges;
	
	private CallInfo info;
	private ArrayList<String> contacts;
	private static CallStateListener callListener;
	private Object lock;
	private int targetSdk;
	
	protected final String empty;

	private boolean hasPermission(String permission)
	{
		return PermissionChecker.hasPermission(context, permission);
	}

	private boolean canReadPhoneState()
	{
		// Below API 31 on the device or as target, no check is made; only when both are 31 or
		// higher is the permission required.
		return Build.VERSION.SDK_INT < 31 || targetSdk < 31 ||
				hasPermission(StringPool.constant24.getString());
	}
	
	private String stateToString(ContactMatch cs)
	{
		switch (cs)
		{
		case YES:
			return StringPool.constant315.getString();
		case NO:
			return StringPool.constant316.getString();
		case RINGING:
			return StringPool.constant317.getString();
		case NO_PERMISSION:
			return StringPool.constant320.getString();
		case ERROR:
			return StringPool.constant321.getString();
			default:
				return empty;
		}
	}

	/**
	 * Needs the permission and a non-empty number; with an empty number contactState stays NO. Any
	 * failure in conversion sets ERROR.
	 */
	private void parseContact(CallInfo ci, String number)
	{
		if (!hasPermission(StringPool.constant25.getString()))
		{
			ci.contactState = ContactMatch.NO_PERMISSION;
			return;
		}
		
		if (number.isEmpty())
			return;
		
		try
		{
			ci.name = SysUtils.convertStream(
					new ByteArrayInputStream(number.getBytes(StringPool.constant323.getString())),
					StringPool.constant322.getString()
					);
			ci.contactState = ContactMatch.YES;
		}
		catch (Exception e)
		{
			ci.contactState = ContactMatch.ERROR;
		}
	}
	
	/**
	 * Needs both permissions. Only hits are cached in contacts, so a repeated known number skips
	 * the provider query while misses are queried again each time.
	 */
	private ContactMatch lookupContact(String phoneNumber)
	{
		if (
				hasPermission(StringPool.constant26.getString())
				&&
				hasPermission(StringPool.constant25.getString())
		   )
		{
			if (phoneNumber.isEmpty())
				return ContactMatch.NO;
			
		    if (contacts.contains(phoneNumber))
		    {
		    	return ContactMatch.YES;
		    }
			
		    try
		    {
			    Uri lookupUri = 
			    		Uri.withAppendedPath(
			    				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
			    				Uri.encode(phoneNumber)
			    		);
			    
			    ContentResolver cr = context.getContentResolver();
				// Any exception here, including a null cursor, yields ERROR rather than NO.
				Cursor cursor = cr.query(
						lookupUri,
						new String[]{StringPool.constant330.getString()},
						null,
						null
						);
				
		        // check cursor
		        if (cursor.getCount() > 0)
		        {
		            // cursor has at least one entry; phone is in contacts
		            contacts.add(phoneNumber);
		            return ContactMatch.YES;
		        }
		    }
		    catch (Exception e)
		    {
		    	return ContactMatch.ERROR;
		    }

	        return ContactMatch.NO;

		}
		
		return ContactMatch.NO_PERMISSION;
	}
	
	public String getCallState()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}
		synchronized (lock)
		{
			if (info != null)
			{
				return stateToString(info.state);
			}
		}
		
		return empty;
	}
	
	/**
	 * Milliseconds since offhook, only while the state is YES; otherwise empty. Example: startTime
	 * 10000, now 12500 gives "2500".
	 */
	public String getCallDuration()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}
		
		String sDuration = empty;
		synchronized (lock)
		{
			if (info != null)
			{
				if (info.state == ContactMatch.YES)
				{
					try
					{
						long duration = Calendar.getInstance().getTimeInMillis() - info.startTime; 
						sDuration = String.valueOf(duration);
					}
					catch (Exception e)
					{
						return stateToString(ContactMatch.ERROR);
					}
				}
			}
		}
		
		return sDuration;
	}
	
	public String getPreviousCallState()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}

		synchronized (lock)
		{
			
			if (info == null)
				return empty;
			if (info.state == ContactMatch.NO)
				return empty;
			// For a call already under way when listening began, the previous state is unknown, so
			// nothing is reported.
			if (info.state == ContactMatch.YES)
				if (callListener != null)
					if (callListener.knownCaller)
						return empty;
			
			return stateToString(info.previousState);
		}
	}
	
	public String getContactMatchText()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}

		synchronized (lock)
		{
			if (info == null || info.state == ContactMatch.NO)
				return empty;
		
			// Without the permission the stored value, which carries the NO_PERMISSION marker, is
			// reported; with it, only once a number was captured.
			if (!hasPermission(StringPool.constant25.getString()) || !info.number.isEmpty())
				return stateToString(info.contactMatch);
			else
				return empty;
		}
	}
	
	public String getContactName()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}
		
		synchronized (lock)
		{
			if (info == null || info.state == ContactMatch.NO)
				return empty;
		
			if (!hasPermission(StringPool.constant25.getString()) || !info.number.isEmpty())
				return info.contactState == ContactMatch.YES ? info.name : stateToString(info.contactState);
			else
				return empty;
		}
	}
	
	public String getCallerName()
	{
		if (!canReadPhoneState())
		{
			return stateToString(ContactMatch.NO_PERMISSION);
		}
		
		synchronized (lock)
		{
			if (info == null || info.state == ContactMatch.NO)
				return empty;
			
			if (!hasPermission(StringPool.constant25.getString()) || !info.number.isEmpty())
				return info.permissionState == ContactMatch.NO_PERMISSION ?
						stateToString(ContactMatch.NO_PERMISSION) :
						info.number;
			else
				return empty;
		}
	}
	
	/**
	 * Returns true once the registration is posted; the listener is registered later on the main
	 * thread, and only if phone state is readable then.
	 */
	public boolean start(Context c, boolean withCallbacks)
	{
		context = c;
		trackChanges = withCallbacks;
		info = new CallInfo();
		contacts = new ArrayList<String>();
		lock = new Object(); 
		
		try
		{
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			targetSdk = pi.applicationInfo.targetSdkVersion;
			Handler h = new Handler(Looper.getMainLooper());	
			boolean ok = h.post(new Runnable() 
			{
	    			@Override
	    			public void run()
	    			{
	    				try
	    				{
	    					// callListener is static, so it is shared by all instances and the
	    					// latest start replaces it.
	    					callListener = new CallStateListener();
	    					TelephonyManager telMan = getTelephonyManager(context);
	    					if (telMan != null && canReadPhoneState())
	    					{
	    						telMan.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
	    					}
	    					else
	    					{
	    						StringPool.constant332.getString();
	    						StringPool.constant327.getString();
	    					}
	    				}
	    				catch (Exception e)
	    				{
	    					StringPool.constant332.getString();
	    					StringPool.constant335.getString();
	    					e.getMessage();
	    				}
	    			}
			});
			
			if (!ok)
			{
				StringPool.constant332.getString();
				StringPool.constant329.getString();
				return false;
			}
		}
		catch (Exception e)
		{
			StringPool.constant332.getString();
			StringPool.constant335.getString();
			e.getMessage();
			return false;
		}
		
		return true;
	}

	private TelephonyManager getTelephonyManager(Context c)
	{
		return (c!=null) ? ((TelephonyManager)c.getSystemService(StringPool.constant331.getString())) : null;
	}
	
	/**
	 * The executor is shut down before unregistering; already queued events still run.
	 */
	public void stop()
	{
		if (callListener == null)
		{
			StringPool.constant332.getString();
			StringPool.constant333.getString();
			return;
		}
			
		if (callListener.executor == null)
		{
			StringPool.constant332.getString();
			StringPool.constant334.getString();
			return;
		}
		callListener.executor.shutdown();

		if (context == null)
			return;
		
		TelephonyManager telMan = getTelephonyManager(context);
		
		if (telMan != null)
		{
			try
			{
				telMan.listen(callListener, PhoneStateListener.LISTEN_NONE);
			}
			catch (Exception e)
			{
				StringPool.constant332.getString();
				StringPool.constant328.getString();
				e.getMessage();
			}
		}
		else
		{
			StringPool.constant332.getString();
			StringPool.constant327.getString();
		}
	}

}
