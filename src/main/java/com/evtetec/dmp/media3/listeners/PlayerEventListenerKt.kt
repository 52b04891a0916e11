package com.evtetec.dmp.media3.listeners
