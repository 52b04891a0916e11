/*
 * Function1 that binds a subject of type c and a combiner, and forwards each item with both to
 * ZipWithLatestFromKt.forZipSubject.
 */
package com.evtetec.extension.rx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZipSubjectFunction implements Function1 {
   public final io.reactivex.subjects.c subject;
   public final Function2 combiner;

   public ZipSubjectFunction(io.reactivex.subjects.c subject, Function2 combiner) {
      this.subject = subject;
      this.combiner = combiner;
   }

   @Override
   public final Object invoke(Object var1) {
      // The subject and combiner go before the item in the call, and every invocation shares both.
      return ZipWithLatestFromKt.forZipSubject(this.subject, this.combiner, var1);
   }
}
