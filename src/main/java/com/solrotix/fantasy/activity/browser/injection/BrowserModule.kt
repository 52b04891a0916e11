package com.solrotix.fantasy.activity.browser.injection

// metadata: package = com.solrotix.fantasy.activity.browser.injection
public class BrowserModule
