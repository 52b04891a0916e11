/*
 * Empty Dagger module that both builder factories receive but never call.
 */
package com.solrotix.fantasy.notifications.injection

import dagger.Module

@Module
class NotificationsModule
