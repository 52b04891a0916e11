package com.solrotix.disney.media.player.ui.components.playercontrols
