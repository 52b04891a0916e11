package com.evtetec.webapp.core.engine.commands

import android.webkit.WebView
import com.evtetec.extension.rx.bufferUntil
import com.evtetec.extensions.executeJavaScript
import com.evtetec.log.DevLog
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject

/**
 * The prefix used for all commands sent to the WebApp.
 */
private const val PREFIX = "AppWrap"

abstract class WebAppCommands {

  private var webView: WebView? = null
  private val webViewReady = CompletableSubject.create()
  /**
   * This is reassigned in webAppNotReady; the other two queues stay bound to the single
   * webViewReady subject.
   */
  private var webAppReady = CompletableSubject.create()
  private val executeVariableQueue = PublishSubject.create<() -> Unit>()
  private val executePublishQueue = PublishSubject.create<() -> Unit>()

  private val executeCssQueue = PublishSubject.create<() -> Unit>()

  /**
   * LinkedHashMap keeps insertion order, so restoreVariables replays variables in the order they
   * were first set. Values are stored already formatted.
   */
  private val variableCache: MutableMap<String, Any> = LinkedHashMap()

  /**
   * Variable assignments are held until the WebView is ready, then run on the main thread in the
   * order they were queued.
   */
  private val variableDisposable = executeVariableQueue
      .hide()
      .toFlowable(BackpressureStrategy.BUFFER)
      .bufferUntil(webViewReady)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
          { it() },
          { throwable -> DevLog.warn("WebAppCommands executeVariableQueue error: ${throwable.message}") })

  private val cssDisposable = executeCssQueue
      .hide()
      .toFlowable(BackpressureStrategy.BUFFER)
      .bufferUntil(webViewReady)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
          { it() },
          { throwable -> DevLog.warn("WebAppCommands executeCssQueue error: ${throwable.message}") })

  /**
   * This is a var because webAppNotReady swaps in a new ready subject, and the publish chain must
   * be resubscribed to buffer against it.
   */
  private var publishDisposable = createPublishQueue()

  /**
   * Create the publish command queue observable to buffer publishes until the WebApp is ready.
   *
   * @return Disposable to dispose during cleanup.
   */
  private fun createPublishQueue(): Disposable {
    return executePublishQueue
        .hide()
        .toFlowable(BackpressureStrategy.BUFFER)
        .bufferUntil(webAppReady)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { it() },
            { throwable -> DevLog.warn("WebAppCommands executePublishQueue error: ${throwable.message}") }
        )
  }

  /**
   * Executes JavaScript for injecting a CSS variable into the WebApp for all child components.
   *
   * @param script The script to execute.
   *
   * @see String
   */
  private fun executeCssInjection(script: String) {
    executeCssQueue.onNext {
      DevLog.debug("WebApp CSS Injection: $script")
      webView?.evaluateJavascript(script, null)
    }
  }

  /**
   * Executes JavaScript for the publishing of a topic to the WebApp.
   *
   * @param publishArguments The arguments for the publishing of a topic.
   *
   * @see String
   */
  private fun executePublish(publishArguments: String) {
    // The guard skips the call when the page has not defined AppWrap.publish, so no error is
    // thrown.
    val script = "if (typeof $PREFIX.publish === 'function') $PREFIX.publish($publishArguments)"

    executePublishQueue.onNext {
      DevLog.debug("WebApp publish command: $script")
      webView?.executeJavaScript(script)
    }
  }

  /**
   * Executes JavaScript for the setting of a variable in the WebApp.
   *
   * @param name The name of the variable to set.
   * @param value The value that should be set for the variable.
   *
   * @see String
   * @see Any
   */
  private fun executeVariable(name: String, value: Any) {
    // The value is inserted without further escaping; strings arrive already quoted by
    // formatValue.
    val script = "$PREFIX.${name} = $value"

    executeVariableQueue.onNext {
      DevLog.debug("WebApp variable command: $script")
      webView?.executeJavaScript(script)
    }
  }

  /**
   * Formats the provided value for the WebApp.
   *
   * @param value The value to be formatted.
   *
   * @return The formatted value.
   */
  private fun formatValue(value: Any): String {
    // Only Strings are wrapped in double quotes; any quotes inside them are not escaped. Other
    // types use toString, so a JSONObject becomes a literal and a Boolean becomes true or false.
    val newValue = if ((value is String)) {
      "\"$value\""
    } else {
      value.toString()
    }

    return newValue
  }

  /**
   * Recreate the publish queue disposable.
   */
  private fun recreatePublishQueue() {
    // Publishes already queued on the disposed chain are dropped, not carried over to the new one.
    publishDisposable.dispose()
    publishDisposable = createPublishQueue()
  }

  /**
   * Go through the variable cache and recall each variable to restore it after **Javascript** is refreshed.
   */
  private fun restoreVariables() {
    variableCache.forEach {
      executeVariable(it.key, it.value)
    }
  }

  /**
   * Calls the [executeVariable] function after formatting the provided value.
   *
   * @param name The name of the variable to set.
   * @param value The value that should be set for the variable.
   *
   * @see String
   * @see Any
   */
  private fun setVariable(name: String, value: Any) {
    val newValue = formatValue(value)
    // The cache is filled even before the WebView is ready, so restoreVariables can replay it
    // after a reload.
    variableCache[name] = newValue

    executeVariable(name, newValue)
  }

  /**
   * Attach a [WebView] to allow commands to be executed on the view's JavaScript.
   *
   * @param webView The webView that should be attached to this WebAppCommands object.
   */
  fun attach(webView: WebView) {
    this.webView = webView
  }

  /**
   * Clear the cache.
   */
  fun clearCache() {
    variableCache.clear()
  }

  /**
   * Dispose the observable queues and clear the [webView] reference for cleanup.
   */
  fun detach() {
    // Once disposed, the queues are never recreated, so this object stops executing commands for
    // good, even if attach is called again.
    webView = null
    variableDisposable.dispose()
    publishDisposable.dispose()
    cssDisposable.dispose()
  }

  /**
   * Publishes the provided command which sets the CSS variable to the WebApp.
   *
   * @param key The name of the CSS variable to be injected.
   * @param value The value of the CSS variable to be injected.
   */
  fun injectCss(key: String, value: String) {
    val script = "document.documentElement.style.setProperty('$key', '$value');"
    executeCssInjection(script)
  }

  /**
   * Publishes the provided command with the publish topic and an optional publish content provided parameter. If the
   * publish content is not supplied by the caller, just publish the topic itself. If it is, publish the
   * topic id and publish content.
   *
   * @param topic The publish topic to go to JavaScript.
   * @param content The publish content to go to JavaScript.
   */
  fun publish(topic: String, content: Any? = null) {
    val publishContent = when {
      // With content present, the arguments look like "topic", value. For example, navigateWebApp
      // with a URL gives "navigateWebApp", {"url":"..."}.
      content != null -> "\"$topic\", ${formatValue(content)}"
      else -> "\"$topic\""
    }

    executePublish(publishContent)
  }

  /**
   * Publishes a variable's value to the WebApp, using the variable identifier as the publish topic.
   *
   * @param variableName The name of the `AppWrap` variable whose value is to be updated.
   * @param variableValue The value being published.
   * @param publishTopic The topic to be published. If not provided, the [variableName] is used.
   * @param publishContent The content to be published. If not provided, the [variableValue] is used.
   */
  fun publishVariable(
      variableName: String,
      variableValue: Any,
      publishTopic: String = variableName,
      publishContent: Any = variableValue
  ) {
    // Set the `AppWrap.{variableName}` variable.
    setVariable(variableName, variableValue)

    // Publish the variable name and value to the WebApp.
    publish(publishTopic, publishContent)
  }

  /**
   * Call when the WebApp is no longer ready, so publishes are buffered again.
   */
  fun webAppNotReady() {
    // The check on hasComplete makes this idempotent; calling it while already not ready does not
    // drop pending publishes.
    if (webAppReady.hasComplete()) {
      webAppReady = CompletableSubject.create()
      recreatePublishQueue()
    }
  }

  /**
   * Call on the complete of WebApp load to enable the queue.
   */
  fun webAppReady() {
    if (!webAppReady.hasComplete()) {
      webAppReady.onComplete()
    }
  }

  /**
   * Call on the complete of [WebView] load to continue with variable queue.
   */
  fun webViewReady() {
    // The first call releases the buffered variable queue. Later calls, for example after a page
    // reload, re-send every cached variable instead.
    if (webViewReady.hasComplete()) {
      restoreVariables()
    } else {
      webViewReady.onComplete()
    }
  }

}
