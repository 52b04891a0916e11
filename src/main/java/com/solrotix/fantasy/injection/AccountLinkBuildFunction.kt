/*
 * A function reference object whose zero-argument invoke builds the account link context from its
 * receiver.
 */
package com.solrotix.fantasy.injection

import com.evtetec.paywall.AccountLinkContextBuilder
import kotlin.jvm.internal.FunctionReferenceImpl

public class AccountLinkBuildFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
  /**
   * A receiver of any other type makes invoke throw ClassCastException.
   */
  public override operator fun invoke(): Any? = (receiver as AccountLinkContextBuilder).build()
}
