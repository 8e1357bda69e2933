/*
 * Declares the handle a provider returns for one activity: the host calls initApi first, as the
 * tests do, then onShare for each item, and forwards the activity's lifecycle, result and key
 * events.
 */
package com.welnefen.ads.internals.socialshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welnefen.ads.internals.sdk.SdkInitParams;

public interface ShareActivityBridge {

	void initApi(Bundle savedInstanceState, SdkInitParams params);
	void onShare(ShareContent sc);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onStart();
	void onStop();
	void onResume();
	void onPause();
	void onDestroy();
	void onBackPressed();
	boolean onKeyDown(int keyCode, KeyEvent event);
}
