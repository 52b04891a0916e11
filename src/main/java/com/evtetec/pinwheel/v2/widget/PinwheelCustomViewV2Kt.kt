package com.evtetec.pinwheel.v2.widget
