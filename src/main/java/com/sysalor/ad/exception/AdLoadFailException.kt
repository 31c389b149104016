package com.sysalor.ad.exception

/** A load that is not made (the placement's strategy skips it); its result has been reported already. */
class AdLoadFailException(message: String) : Exception(message)
