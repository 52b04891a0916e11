package com.evtetec.prism.card
