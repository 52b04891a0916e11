package com.evtetec.prism.card.personalization

/** A personalization which represents no personalization. */
object NoPersonalization : Personalization
