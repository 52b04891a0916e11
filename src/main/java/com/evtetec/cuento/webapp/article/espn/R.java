package com.evtetec.cuento.webapp.article.espn;

public final class R {
	private R() { }
}
