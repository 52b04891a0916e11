/*
 * Routes one argument to one of three handlers that use target, selected by kind; the first two
 * delegate to static helpers while the default branch builds a warning event inline.
 */
package com.evtetec.commerce.screen.view;

import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.prism.card.ComponentAction;
import com.evtetec.telx.event.WarningEvent;
import com.solrotix.articleviewer.view.ArticleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ScreenViewActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenViewActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 need target to be a ScreenView or ConfigRepository; any other kind assumes
        // an ArticleView target and a Throwable argument.
        switch (this.kind) {
            case 0:
                return ScreenView.sendActionEvent$lambda$7((ScreenView) this.target, (ComponentAction) obj);
            case 1:
                return ConfigRepository.generateAllExceptionHandlers$lambda$8((ConfigRepository) this.target, (Throwable) obj);
            default:
                {
                    ArticleView articleView = (ArticleView) this.target;
                    Throwable error = (Throwable) obj;
                    // The error is joined by string concatenation, so its toString text, or "null"
                    // for a null error, follows the fixed prefix.
                    articleView.courier.send(new WarningEvent("Error sharing article, " + error));
                    // Returns Unit because Function1 callers expect a value even when the handler
                    // only has side effects.
                    return Unit.INSTANCE;
                }
        }
    }
}
