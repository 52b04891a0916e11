package com.evtetec.commerce.container.viewmodel
