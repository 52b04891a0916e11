package com.evtetec.cuento.webapp.externalwebview;

public final class R
{
	private R () { }
}
