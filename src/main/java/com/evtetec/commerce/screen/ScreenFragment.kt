/*
 * Hosts a screen as a plain MVI fragment backed by its own dependency graph.
 */
package com.evtetec.commerce.screen

import com.evtetec.commerce.screen.injection.ScreenDependencies
import com.evtetec.mvi.MviFragment

class ScreenFragment : MviFragment<ScreenDependencies>()
