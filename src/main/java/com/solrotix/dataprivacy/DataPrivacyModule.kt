/*
 * Empty Dagger module, taken as a constructor argument by this package's factories.
 */
package com.solrotix.dataprivacy

import dagger.Module

@Module
class DataPrivacyModule
