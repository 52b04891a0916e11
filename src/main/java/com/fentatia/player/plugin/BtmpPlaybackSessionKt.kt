package com.fentatia.player.plugin
