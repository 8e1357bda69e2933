/*
 * Checks SocialShareProviderImp through AlipayShareExample's helpers, reading started intents,
 * toasts, callback records and broadcasts from Robolectric's shadows.
 */
package com.welnefen.ads.internals.socialshare.officialalipay;

import static org.junit.Assert.*;

import android.content.Intent;

import com.alipay.share.sdk.openapi.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialShareProviderImpTest {

	/**
	 * Created for each test, so its activity, provider and call records start fresh.
	 */
	final AlipayShareExample sdk = new AlipayShareExample();

	@Test
	public void sharesWebPageToAlipay() {
		sdk.installAlipay(true);
		var bridge = sdk.bridge();
		bridge.onShare(AlipayShareExample.content("http://a.cn/p?a=1", "http://a.cn/i"));
		Intent intent = sdk.app.getNextStartedActivity();
		// The existing a=1 stays first; sid, adspaceid, title and icon follow in that order, with
		// '&' as %26, space as %20 and the icon URL fully encoded.
		assertEquals("http://a.cn/p?a=1&sid=s&adspaceid=9&title=A%26B%201&icon=http%3A%2F%2Fa.cn%2Fi", intent.getStringExtra("webpageUrl"));
		assertEquals("A&B 1d", intent.getStringExtra("title") + intent.getStringExtra("description"));
		assertNull(sdk.app.getNextStartedActivity());

		bridge.onShare(AlipayShareExample.content("http://a.cn/p", null));
		// A null icon drops the icon parameter instead of adding it empty.
		assertEquals("http://a.cn/p?sid=s&adspaceid=9&title=A%26B%201", sdk.app.getNextStartedActivity().getStringExtra("webpageUrl"));
	}

	@Test
	public void toastsWhenAlipayCannotShare() {
		var sc = AlipayShareExample.content("http://a.cn/p", null);
		// With no Alipay package, the share is still tracked first and then refused with a toast.
		sdk.bridge().onShare(sc);
		assertEquals("支付宝未安装.", ShadowToast.getTextOfLatestToast());
		assertSame(sc, sdk.calls.get(0));

		// A package without a share activity gives another toast and starts nothing.
		sdk.installAlipay(false);
		sdk.bridge().onShare(sc);
		assertEquals("支付宝不支持分享.", ShadowToast.getTextOfLatestToast());
		assertNull(sdk.app.getNextStartedActivity());
	}

	@Test
	public void reportsFailedShareAndSharesAgain() {
		sdk.installAlipay(true);
		var bridge = sdk.bridge();
		bridge.onShare(AlipayShareExample.content(null, null));
		// The exception is the second record, after the tracked content; the same bridge then
		// shares normally.
		assertTrue(sdk.calls.get(1) instanceof NullPointerException);
		assertEquals("分享失败，请重试.", ShadowToast.getTextOfLatestToast());

		bridge.onShare(AlipayShareExample.content("http://a.cn/p", null));
		assertNotNull(sdk.app.getNextStartedActivity());
	}

	@Test
	public void relaysAlipayAnswers() {
		// && stops at the first false, so each answer must be handled for the next to be sent.
		assertTrue(sdk.answer(0) && sdk.answer(-2) && sdk.answer(-1));
		// Another event id, or params that are not a BaseResp, is refused and broadcasts nothing;
		// only three bundles arrive.
		assertFalse(sdk.provider.onSdkEvent(sdk.activity, 102, new BaseResp()));
		assertFalse(sdk.provider.onSdkEvent(sdk.activity, 101, "answer"));
		String extras = "";
		for(Intent sent : sdk.app.getBroadcastIntents()){
			assertEquals("com.welnefen.ads.internals.socialshare.ShareSDKEventReceiver", sent.getAction());
			extras += sent.getExtras();
		}
		assertEquals("Bundle[{errCode=200, errType=101}]Bundle[{errCode=201, errType=101}]"
				+ "Bundle[{errCode=202, errType=101, errAppMessage=java.lang.Exception: alipay errCode:-1,errMsg:bad}]", extras);
	}
}
