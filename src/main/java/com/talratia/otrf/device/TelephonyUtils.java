package com.talratia.otrf.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.talratia.otrf.encoding.TextStreamDecoder;
import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * Reads SIM and subscription data. String results report failure in-band, either as an empty
 * string or as the decimal text of an ErrorCode value, so callers must tell a real value from text
 * such as "65536".
 */
public class TelephonyUtils {

	/**
	 * Valid slot indexes are 0 through 2. querySubscription and getSimState reject anything
	 * outside that range with WRONG_SLOT_INDEX.
	 */
	private static final int SLOT_COUNT = 3;
	private static final int MIN_SLOT_INDEX = 0;

	/**
	 * Each code is a single bit at or above bit 16 (65536, 131072, 262144, 524288), so codes never
	 * overlap and all exceed any 16-bit value.
	 */
	private enum ErrorCode {
		GENERAL_ERROR(65536), UNSUPPORTED_API(65536 * 2), WRONG_SLOT_INDEX(
				65536 * 4), NO_PERMISSION(65536 * 8);

		private final int value;

		private ErrorCode(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * This is a fixed count and is not read from the device.
	 */
	static int maxSlots() {
		return SLOT_COUNT;
	}

	/**
	 * Returns empty when getTelephonyManager yields null, and always on Q and later, where the
	 * call is skipped. Below Q the platform value passes through unchanged, including null.
	 */
	@SuppressWarnings("deprecation")
	static String getSubscriberId(Context context) {

		TelephonyManager tm = getTelephonyManager(context);

		if (null == tm) {
			Logger2.logMessage(StringTable.lazyString030.get());
			return "";
		}

		String subscriberId = "";

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			subscriberId = tm.getSubscriberId();
		}

		return subscriberId;
	}

	/**
	 * Follows the same rules as getSubscriberId: empty without a manager or on Q and later, and
	 * unchanged (possibly null) below Q.
	 */
	static String getSimSerialNumber(Context context) {

		TelephonyManager tm = getTelephonyManager(context);

		if (null == tm) {
			Logger2.logMessage(StringTable.lazyString030.get());
			return "";
		}

		String simSerialNumber = "";

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			simSerialNumber = tm.getSimSerialNumber();
		}

		return simSerialNumber;
	}

	/**
	 * Reads the first property and falls back to the second when it is null or empty. Each
	 * comma-separated entry keeps at most 4 characters, and entries are joined by ';'. For
	 * example, "ABCDEFG,XY" gives "ABCD;XY".
	 */
	static String getShortSimIds(Context context) {
		String iccids = DeviceInfo.getSystemPropertyByKey(context,
				StringTable.lazyString122.get());

		if (iccids == null || iccids.isEmpty()) {
			iccids = DeviceInfo.getSystemPropertyByKey(context,
					StringTable.lazyString123.get());
		}

		String result = "";

		if (iccids != null && !iccids.isEmpty()) {
			String[] parts = iccids.split(",");
			for (int i = 0; i < parts.length; ++i) {
				if (parts[i].length() > 4) {
					parts[i] = parts[i].substring(0, 4);
				}

				result += parts[i] + ";";
			}

			// Drops the ';' appended after the last entry.
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	/**
	 * Has no READ_PHONE_STATE gate, unlike getTelephonyManager. Returns empty unless the SIM state
	 * is READY.
	 */
	static String getSimOperatorName(Context context) {

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		if (null == tm) {
			Logger2.logMessage(StringTable.lazyString030.get());
			return "";
		}

		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return "";
		}

		return tm.getSimOperatorName();
	}

	static String getLine1Number(Context context) {
		Boolean hasNumbersPermission = false;

		// The device and the target SDK must both be R or later for READ_PHONE_NUMBERS to be the
		// only accepted permission. Otherwise READ_PHONE_STATE or READ_SMS suffices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PackageUtils2.getTargetSdkVersion(context) >= Build.VERSION_CODES.R) {
			hasNumbersPermission = PermissionUtils.hasPermission(
					context,
					Manifest.permission.READ_PHONE_NUMBERS);
		} else {
			hasNumbersPermission = PermissionUtils.hasPermission(
					context,
					Manifest.permission.READ_PHONE_STATE)
					|| PermissionUtils
					.hasPermission(context, Manifest.permission.READ_SMS);
		}

		if (hasNumbersPermission) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (null == tm) {
				Logger2.logMessage(StringTable.lazyString030.get());
				return "";
			}

			String number = tm.getLine1Number();
			// A null number is treated as empty, and empty is returned before any re-encoding.
			String ok = number != null ? number : "";
			if (ok.isEmpty()) {
				return ok;
			}
			// Encodes the number with one charset and decodes it through TextStreamDecoder with
			// another. An unsupported charset name yields empty.
			try {
				return TextStreamDecoder.decode(new ByteArrayInputStream(ok
						.getBytes(StringTable.lazyString087.get())),
						StringTable.lazyString086.get());

			} catch (UnsupportedEncodingException e) {
				return "";
			}
		}

		return "";
	}

	/**
	 * Returns the SIM operator code, or empty when the manager is unavailable or the operator is
	 * null or empty. The result is logged in every case except a missing manager.
	 */
	@SuppressWarnings("deprecation")
	static String getSimOperator(Context context, boolean isForVsid) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		String result = "";

		if (null == telephonyManager) {
			Logger2.logMessage(StringTable.lazyString030.get());
			return result;
		}

		String operator = telephonyManager.getSimOperator();

		if (operator != null && !operator.equals("")) {
			result += operator;
		}

		Logger2.logMessage(StringTable.lazyString182.get() + result);

		return result;
	}

	/**
	 * Checks run in order: context, slot range, subscription service, then permission (the named
	 * permission or carrier privileges). With permission, the info may still be null when the slot
	 * has no active subscription, and the code is then 0.
	 */
	@SuppressWarnings("deprecation")
	private static Pair<SubscriptionInfo, Integer> querySubscription(
			Context context, int slotIndex) {

		if (null == context) {
			return new Pair<SubscriptionInfo, Integer>(null,
					ErrorCode.GENERAL_ERROR.getValue());
		}

		if (slotIndex < MIN_SLOT_INDEX || slotIndex >= SLOT_COUNT) {
			return new Pair<SubscriptionInfo, Integer>(null,
					ErrorCode.WRONG_SLOT_INDEX.getValue());
		}

		SubscriptionManager subscriptionManager = (SubscriptionManager) context
				.getSystemService(StringTable.lazyString053.get());

		if (null == subscriptionManager) {
			return new Pair<SubscriptionInfo, Integer>(null,
					ErrorCode.UNSUPPORTED_API.getValue());
		}

		Boolean hasPermission = false;
		Integer errorCode = 0;

		if (PermissionUtils.hasPermission(context,
				StringTable.lazyString050.get())) {
			hasPermission = true;
		} else {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(StringTable.lazyString052.get());

			if (null != telephonyManager)
				if (telephonyManager.hasCarrierPrivileges()) {
					hasPermission = true;
				}
		}

		SubscriptionInfo subscriptionInfo = null;

		if (hasPermission) {
			subscriptionInfo = subscriptionManager
					.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
		} else {
			errorCode = ErrorCode.NO_PERMISSION.getValue();
		}

		return new Pair<SubscriptionInfo, Integer>(subscriptionInfo, errorCode);
	}

	static String getMnc2(Context context, int slotIndex) {
		int api = Build.VERSION.SDK_INT;

		// A null subscription falls through to the query code, which is "0" for an empty slot that
		// was permitted.
		Pair<SubscriptionInfo, Integer> pair = querySubscription(context,
				slotIndex);
		SubscriptionInfo subscriptionInfo = pair.first;

		if (null != subscriptionInfo) {
			if (api >= Build.VERSION_CODES.Q) {
				String mnc = subscriptionInfo.getMncString();
				if (null != mnc)
					return mnc;
			} else {
				// getMnc returns an int below Q, so leading zeros are lost: an MNC of "05" comes
				// back as "5".
				return String.valueOf(subscriptionInfo.getMnc());
			}

			return "";
		}

		return Integer.toString(pair.second);
	}

	/**
	 * On Q and later, reading the ICCID needs the named permission or carrier privileges again.
	 * Without either, it returns the NO_PERMISSION text "524288".
	 */
	static String getIccId2(Context context, int slotIndex) {
		int api = Build.VERSION.SDK_INT;

		Pair<SubscriptionInfo, Integer> pair = querySubscription(context,
				slotIndex);
		SubscriptionInfo subscriptionInfo = pair.first;

		if (null != subscriptionInfo) {
			if (api < Build.VERSION_CODES.Q) {
				return subscriptionInfo.getIccId();
			}

			if (PermissionUtils.hasPermission(context,
					StringTable.lazyString050.get())) {
				return subscriptionInfo.getIccId();
			}

			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(StringTable.lazyString052.get());

			if (null != telephonyManager)
				if (telephonyManager.hasCarrierPrivileges()) {
					return subscriptionInfo.getIccId();
				}

			return Integer.toString(ErrorCode.NO_PERMISSION.getValue());
		}

		return Integer.toString(pair.second);
	}

	@SuppressWarnings("deprecation")
	static String getMcc2(Context context, int slotIndex) {
		int api = Build.VERSION.SDK_INT;

		Pair<SubscriptionInfo, Integer> pair = querySubscription(context,
				slotIndex);
		SubscriptionInfo subscriptionInfo = pair.first;

		if (null != subscriptionInfo) {
			if (api >= Build.VERSION_CODES.Q) {
				String mcc = subscriptionInfo.getMccString();
				if (null != mcc) {
					return mcc;
				}
			} else {
				// The numeric getter drops leading zeros, just as getMnc2 does.
				return String.valueOf(subscriptionInfo.getMcc());
			}

			return "";
		}

		return Integer.toString(pair.second);
	}

	/**
	 * Returns "1" for embedded and "0" otherwise. An empty permitted slot also yields "0", through
	 * pair.second, which cannot be told apart from not embedded.
	 */
	@SuppressWarnings("deprecation")
	static String isEmbedded2(Context context, int slotIndex) {
		Pair<SubscriptionInfo, Integer> pair = querySubscription(context,
				slotIndex);
		SubscriptionInfo subscriptionInfo = pair.first;

		if (null != subscriptionInfo) {
			return String
					.valueOf(subscriptionInfo.isEmbedded() ? 1 : 0);
		}

		return Integer.toString(pair.second);
	}

	/**
	 * Applies only on TIRAMISU and later. Any exception from getPhoneNumber yields an empty number
	 * with GENERAL_ERROR.
	 */
	@SuppressWarnings("deprecation")
	private static Pair<String, Integer> getPhoneNumberApi33(Context context,
															 SubscriptionInfo subscriptionInfo) {

		if (null == context || null == subscriptionInfo) {
			return new Pair<String, Integer>("",
					ErrorCode.GENERAL_ERROR.getValue());
		}

		int api = Build.VERSION.SDK_INT;

		if (api < Build.VERSION_CODES.TIRAMISU) {
			return new Pair<String, Integer>("",
					ErrorCode.UNSUPPORTED_API.getValue());
		}

		Boolean hasPermission = false;
		Integer errorCode = 0;

		if (PermissionUtils.hasPermission(context,
				StringTable.lazyString051.get())) {
			hasPermission = true;
		} else {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(StringTable.lazyString052.get());

			if (null != telephonyManager)
				if (telephonyManager.hasCarrierPrivileges()) {
					hasPermission = true;
				}
		}

		String ok = "";

		if (hasPermission) {
			try {
				SubscriptionManager subscriptionManager = (SubscriptionManager) context
						.getSystemService(StringTable.lazyString053.get());

				if (null != subscriptionManager) {
					ok = subscriptionManager
							.getPhoneNumber(subscriptionInfo
									.getSubscriptionId());
				}
			} catch (Exception e) {
				errorCode = ErrorCode.GENERAL_ERROR.getValue();
			}
		} else {
			errorCode = ErrorCode.NO_PERMISSION.getValue();
		}

		return new Pair<String, Integer>(ok, errorCode);
	}

	/**
	 * Applies only below TIRAMISU. On R and later, access is granted by the first permission when
	 * the target SDK is Q or lower, by either of two other permissions, or by carrier privileges.
	 * Below R no check is made.
	 */
	@SuppressWarnings("deprecation")
	private static Pair<String, Integer> getSubscriptionNumber(Context context,
															   SubscriptionInfo subscriptionInfo) {

		if (null == context || null == subscriptionInfo) {
			return new Pair<String, Integer>("",
					ErrorCode.GENERAL_ERROR.getValue());
		}

		int api = Build.VERSION.SDK_INT;

		if (api >= Build.VERSION_CODES.TIRAMISU) {
			return new Pair<String, Integer>("",
					ErrorCode.UNSUPPORTED_API.getValue());
		}

		Boolean hasPermission = false;
		Integer errorCode = 0;

		if (api >= Build.VERSION_CODES.R) {
			if (PackageUtils2.getTargetSdkVersion(context) <= Build.VERSION_CODES.Q
					&& PermissionUtils.hasPermission(context,
					StringTable.lazyString050.get())) {
				hasPermission = true;
			} else if (PermissionUtils.hasPermission(context,
					StringTable.lazyString051.get())
					|| PermissionUtils.hasPermission(context,
					StringTable.lazyString049.get())) {
				hasPermission = true;
			} else {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(StringTable.lazyString052.get());

				if (null != telephonyManager)
					if (telephonyManager.hasCarrierPrivileges()) {
						hasPermission = true;
					}
			}
		} else {
			hasPermission = true;
		}

		String ok = "";

		if (hasPermission)
			ok = subscriptionInfo.getNumber();
		else {
			errorCode = ErrorCode.NO_PERMISSION.getValue();
		}

		return new Pair<String, Integer>(ok, errorCode);
	}

	// On Q+ logs when the first permission is missing; returns whether either of the other two is granted.
	private static boolean hasEitherPermission(Context context) {
		int pid = android.os.Process.myPid();
		int uid = android.os.Process.myUid();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				&& PackageUtils2.getTargetSdkVersion(context) >= Build.VERSION_CODES.Q
				&& context.checkPermission(StringTable.lazyString043.get(), pid, uid) != PackageManager.PERMISSION_GRANTED) {
			Logger2.logMessage(StringTable.lazyString179.get());
		}

		// The second permission is checked only when the first is denied, and both checks use this
		// process's pid and uid.
		int result = context.checkPermission(StringTable.lazyString041.get(), pid, uid);
		if (result != PackageManager.PERMISSION_GRANTED) {
			result = context.checkPermission(StringTable.lazyString042.get(), pid, uid);
		}

		return result == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * A null subscription returns empty with the query code, so an empty permitted slot gives ("",
	 * 0). Otherwise the work is dispatched by API level.
	 */
	static Pair<String, Integer> getPhoneNumber(Context context, int slotIndex) {

		int api = Build.VERSION.SDK_INT;

		Pair<SubscriptionInfo, Integer> pair = querySubscription(context,
				slotIndex);
		SubscriptionInfo subscriptionInfo = pair.first;

		if (null == subscriptionInfo) {
			return new Pair<String, Integer>("", pair.second);
		}

		if (api >= Build.VERSION_CODES.TIRAMISU) {
			return getPhoneNumberApi33(context, subscriptionInfo);
		}

		return getSubscriptionNumber(context, subscriptionInfo);
	}

	/**
	 * Returns a platform SIM state constant or an ErrorCode value. The manager is checked before
	 * the slot, so a missing manager reports GENERAL_ERROR even for a bad slot.
	 */
	static int getSimState(Context context, int slotIndex) {

		int result = ErrorCode.GENERAL_ERROR.getValue();

		if (null == context) {
			return result;
		}

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		if (null == tm) {
			Logger2.logMessage(StringTable.lazyString030.get());
			return result;
		}

		if (slotIndex < MIN_SLOT_INDEX || slotIndex >= SLOT_COUNT) {
			return ErrorCode.WRONG_SLOT_INDEX.getValue();
		}

		return tm.getSimState(slotIndex);
	}

	/**
	 * Returns null unless both READ_PHONE_STATE checks pass. Callers treat null as unavailable.
	 */
	@SuppressWarnings("deprecation")
	private static TelephonyManager getTelephonyManager(Context context) {
		TelephonyManager telephonyManager = null;
		if (PermissionUtils.checkPermissionReflective(context,
				Manifest.permission.READ_PHONE_STATE)) {
			if (PermissionChecker.hasPermission(context,
					Manifest.permission.READ_PHONE_STATE)) {
				telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
		}
		return telephonyManager;
	}
}
