package com.zalvaza.hobbyfarm.free.google;

public final class BuildConfig {

	public static final boolean DEBUG = false;
}
