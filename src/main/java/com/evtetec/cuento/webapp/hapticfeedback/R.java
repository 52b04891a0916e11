package com.evtetec.cuento.webapp.hapticfeedback;

public final class R
{
	private R () { }
}
