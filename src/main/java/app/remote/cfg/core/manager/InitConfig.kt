package app.remote.cfg.core.manager

import app.remote.cfg.core.manager.options.InitOptions

/** The options the SDK config starts with, and the listener told of each config result. */
class InitConfig(val options: InitOptions, val listener: app.vendor.sdk.wrapper.core.listener.ConfigListener?)
