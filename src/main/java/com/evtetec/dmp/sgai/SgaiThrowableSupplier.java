/*
 * Zero-argument supplier chosen by the kind code. Kind 0 returns SGAIPlugin.assetEndMessage for a
 * captured Throwable.
 */
package com.evtetec.dmp.sgai;

import com.solrotix.articleviewer.view.ArticleViewHolder;

import kotlin.jvm.functions.Function0;

public final class SgaiThrowableSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public SgaiThrowableSupplier(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) target;
                return SGAIPlugin.assetEndMessage(th);
            default:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) target;
                // Other kinds read the holder's dssRepository field and call get on it each time,
                // so the value is fetched at invoke time rather than at construction.
                return articleViewHolder.dssRepository.get();
        }
    }
}
