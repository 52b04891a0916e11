package com.solrotix.application.pinwheel.model.data.mapping
