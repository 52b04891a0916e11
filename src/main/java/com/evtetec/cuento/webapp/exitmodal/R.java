package com.evtetec.cuento.webapp.exitmodal;

public final class R {
	private R() {}

}
