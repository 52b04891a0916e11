package com.evtetec.cuento.webapp.betaccountlink;

public final class R {
	private R() {}

}
