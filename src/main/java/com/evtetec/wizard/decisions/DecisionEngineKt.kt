package com.evtetec.wizard.decisions
