package com.solrotix.model.pinwheel

// Marker interface for the cards held by a content feed page.
interface Cardable
