/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package com.welnefen.ads.internals.utils;

import android.util.Log;

public class Logger {

	public static void log(String msg) {
		Log.d("welnefen", msg);
	}
}
