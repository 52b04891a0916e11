package com.evtetec.dmp.sgai
