package com.evtetec.cuento.webapp.auth.disney;

public final class R {
	private R() { }
}
