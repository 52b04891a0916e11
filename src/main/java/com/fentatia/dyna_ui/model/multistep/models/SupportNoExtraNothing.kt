package com.fentatia.dyna_ui.model.multistep.models

// no-op marker interface for models that multistep action deserializers can handle
interface SupportNoExtraNothing
