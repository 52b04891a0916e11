package com.evtetec.prism.card.personalization

/** A personalization which represents unknown values */
object UnknownPersonalization : Personalization
