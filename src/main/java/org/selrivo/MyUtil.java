/*
 * Static helpers: local midnight as epoch milliseconds, conversion from dip to pixels rounded to
 * the nearest pixel, and a check that a string is not blank.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {
	// 当天零点（本地时间）的毫秒数，一天之内不变
	public static long getTodayTimestamp() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static int convertDipToPixels(Context context, int dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dip at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 非空且不全为空白
	public static boolean isValid(String str) {
		return str != null && !str.trim().equals("");
	}
}
