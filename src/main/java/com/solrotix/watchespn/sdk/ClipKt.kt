package com.solrotix.watchespn.sdk
