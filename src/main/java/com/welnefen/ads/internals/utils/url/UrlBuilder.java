package com.welnefen.ads.internals.utils.url;

import android.net.Uri;

/** Adds encoded query parameters; a null value is left out. */
public class UrlBuilder {

	private final Uri.Builder builder;

	public UrlBuilder(String url) {
		builder = Uri.parse(url).buildUpon();
	}

	public UrlBuilder appendParam(String name, String value) {
		if(value != null){
			builder.appendQueryParameter(name, value);
		}
		return this;
	}

	public String build() {
		return builder.build().toString();
	}
}
